/*
 * Rebuilds the collage from the activity's current image paths, grid style and image index at
 * screen width, and then shows the given bitmap as the main image; the activity is passed both as
 * the context and as the last argument.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import utils.StickerUtils;

public final class CollageApplyAction implements CollageTask {

    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public CollageApplyAction(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void apply() {
        activity.managerCollage.initCollage(activity, StickerUtils.screenWidth, activity.imagePaths, activity.gridStyle, activity.imageIndex, 2, activity);

        activity.showMainBitmap(bitmap);
    }
}
