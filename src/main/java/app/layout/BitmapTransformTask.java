/*
 * Builds a rotated or mirrored copy of the editor's main bitmap in execute() and hands it to the
 * activity in finish(), which also hides the tools; finish() relies on execute() having run first
 * to set the result.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import app.state.AdState;

/**
 * Rotates or flips the current bitmap.
 */
public final class BitmapTransformTask implements ImageJob {

    public final PhotoEditorActivity activity;

    public final int rotation;
    public  Bitmap transformed; // set by execute()

    public BitmapTransformTask(PhotoEditorActivity activity, int rotation) {
        this.activity = activity;
        this.rotation = rotation;
    }

    @Override
    public void execute() {
        // Works on a mutable copy with the same config, so the activity's own bitmap is never the
        // source passed to createBitmap.
        Bitmap copy = activity.mainBitmap.copy(activity.mainBitmap.getConfig(), true);
        Matrix matrix = new Matrix();

        // Values other than 0, 1 and 2 leave the matrix as identity, so the result is an unchanged
        // copy.
        switch (AdState.ordinal(rotation)) {
            case 0: { // Rotate
                matrix.setRotate(90f);
                break;
            }
            case 1: { // Flip vertical
                matrix.postScale(1f, -1f);
                break;
            }
            case 2: { // Flip horizontal
                matrix.postScale(-1f, 1f);
                break;
            }
        }
        // If copying failed, transformed stays null and finish() passes null to the activity.
        if (copy != null) {
            transformed = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, true);
        }
    }

    @Override
    public void finish() {
        activity.setMainBitmap(transformed);
        activity.setToolsVisible(false);
    }
}
