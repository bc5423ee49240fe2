/*
 * When applied, rebuilds the editor's collage at screen width from the activity's image paths,
 * grid style and selected index, then shows the bitmap captured at construction.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import utils.StickerUtils;

public final class CollageCallback implements CollageTask {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public CollageCallback(PhotoEditorActivity photoEditorActivity, Bitmap bitmap) {
        this.activity = photoEditorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void apply() {
        PhotoEditorActivity photoEditorActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        photoEditorActivity.managerCollage.initCollage(photoEditorActivity, StickerUtils.screenWidth, photoEditorActivity.imagePaths, photoEditorActivity.gridStyle, photoEditorActivity.imageIndex, 2, photoEditorActivity);
        // Runs only after initCollage returns, so the bitmap is shown on the collage just set up.
        photoEditorActivity.showMainBitmap(bitmap);
    }
}
