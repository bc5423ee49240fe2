/*
 * Callback that receives an image folder when the selection changes.
 */
package app.layout;

public interface ItemSelectionListener {
    void onItemChanged(ImageFolder item);
}
