/*
 * One-method callback that reports the tapped album by its position.
 */
package app.listener;

/**
 * Told which album of the grid picker was tapped.
 */
public interface AlbumSelectListener {
    void onAlbumSelected(int position);
}
