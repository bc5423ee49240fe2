/*
 * Plain holder for one cell of the gallery grid, read by GalleryAdapter for the thumbnail, the
 * name line and the pick badge.
 */
package app.layout;

import android.content.Context;

/**
 * One cell of the gallery grids: an album (its name, its photo count and its first photo) or a
 * photo (empty name and count). selectedCount is how many times the photo was picked.
 */
public final class ImageItem2 {
    public final Context context;
    public final String name;
    /**
     * Kept as text and shown as given inside the parentheses after the name.
     */
    public final String count;
    public final long id;
    public final int orientation;
    /**
     * Starts at 0 and is the only field that can change; GalleryAdapter shows the badge only when
     * it is above 0.
     */
    public int selectedCount;

    public ImageItem2(Context context, String name, String count, long id, int orientation) {
        this.context = context;
        this.name = name;
        this.count = count;
        this.id = id;
        this.orientation = orientation;
    }
}
