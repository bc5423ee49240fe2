/*
 * Runnable that swaps the editor activity's main bitmap for the one given at construction, then
 * clears its stickers and makes the top area visible, in that order.
 */
package app.layout;

import android.graphics.Bitmap;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class BitmapApplyRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        activity.setMainBitmap(bitmap);
        activity.clearStickers();
        activity.setTopVisible(true);
    }

    public BitmapApplyRunnable(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
