/*
 * A CollageTask that, when applied, rebuilds the activity's collage at screen width from its
 * current image paths, grid style and image index, then shows the stored bitmap unchanged as the
 * main image.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import utils.StickerUtils;

public final class CollageApplyTask implements CollageTask {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public CollageApplyTask(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void apply() {
        activity.managerCollage.initCollage(activity, StickerUtils.screenWidth,
                activity.imagePaths, activity.gridStyle, activity.imageIndex, 2, activity);

        activity.showMainBitmap(bitmap);
    }
}
