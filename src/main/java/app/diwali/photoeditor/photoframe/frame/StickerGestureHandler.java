/*
 * Turns touches on a StickerView into live resizing and rotation of the sticker it is handling.
 * Down does nothing, and up only looks up the view's operation listener and current sticker. Move
 * rebuilds the sticker matrix from initialMatrix each time. It reads gesture state kept on
 * StickerView (initialMatrix, midPoint, oldDistance, oldRotation, lastScaleX and lastScaleY), so
 * that state must be set for the gesture before moves arrive.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.layout.StickerTouchListener;

import java.util.Objects;

public final class StickerGestureHandler implements StickerTouchListener {

    @Override
    public final void onStickerTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onStickerTouchUp(StickerView mainView, MotionEvent motionEvent) {
        if (mainView.getOnStickerOperationListener() != null) {
            StickerView.OnStickerOperationListener listener = mainView.getOnStickerOperationListener();
            mainView.getCurrentSticker();
            Objects.requireNonNull(listener);
        }
    }

    /**
     * The matrix is rebuilt from initialMatrix, so each move applies the whole gesture once
     * from its start. Scale is newDistance / oldDistance: 150 / 100 gives 1.5. An oldDistance of 0
     * gives an infinite or NaN factor.
     */
    @Override
    public final void onStickerTouchMove(StickerView mainView, MotionEvent motionEvent) {
        if (mainView.handlingSticker != null) {
            // Both values are measured from midPoint to the current touch point, and the rotation
            // used below is the change from oldRotation.
            float newDistance = mainView.calculateDistance(mainView.midPoint.x, mainView.midPoint.y, motionEvent.getX(), motionEvent.getY());
            float newRotation = mainView.calculateRotation(mainView.midPoint.x, mainView.midPoint.y, motionEvent.getX(), motionEvent.getY());
            mainView.currentMatrix.set(mainView.initialMatrix);
            // This copy is scaled about the origin only to measure the resulting size, because the
            // pivot does not change the scale entries read below.
            Matrix tempMatrix = new Matrix();
            tempMatrix.set(mainView.currentMatrix);
            float ns = newDistance / mainView.oldDistance;
            tempMatrix.postScale(ns, ns, 0, 0);
            float[] v = new float[9];
            tempMatrix.getValues(v);
            // abs keeps the size positive when the sticker is mirrored; with a scale of 0.5 and a
            // width of 200 this gives 100.
            float width = Math.abs(v[Matrix.MSCALE_X] * mainView.handlingSticker.getWidth());
            float height = Math.abs(v[Matrix.MSCALE_Y] * mainView.handlingSticker.getHeight());
            // below the minimum size while not enlarging: reapply the last scale first
            if (width <= mainView.minWidth || height <= mainView.minHeight) {
                // Example with minWidth 100 and a sticker width of 200: a current scale of 0.5
                // gives 100, so ns 0.8 takes this branch, while ns 1.2 skips it and enlarges
                // normally.
                if ((mainView.handlingSticker.getMatrixScale(mainView.handlingSticker.matrix) * mainView.handlingSticker.getWidth() <= mainView.minWidth
                        || mainView.handlingSticker.getMatrixScale(mainView.handlingSticker.matrix) * mainView.handlingSticker.getHeight() <= mainView.minHeight)
                        && !(ns > 1)) {

                    // A zero factor is skipped, since scaling by 0 would collapse the matrix.
                    if (mainView.lastScaleX != 0 && mainView.lastScaleY != 0) {
                        mainView.currentMatrix.postScale(mainView.lastScaleX, mainView.lastScaleY, mainView.midPoint.x, mainView.midPoint.y);
                    }
                    // Rotation is still applied, so the sticker keeps turning while its size is
                    // held.
                    mainView.currentMatrix.postRotate(newRotation - mainView.oldRotation, mainView.midPoint.x, mainView.midPoint.y);
                    mainView.handlingSticker.setMatrix(mainView.currentMatrix);
                    return;
                }
            }
            // This stores the factor for the next release. The scale and rotation below run only
            // when the branch above did not.
            mainView.lastScaleX = ns;
            mainView.lastScaleY = ns;
            mainView.currentMatrix.postScale(ns, ns, mainView.midPoint.x, mainView.midPoint.y);
            mainView.currentMatrix.postRotate(newRotation - mainView.oldRotation, mainView.midPoint.x, mainView.midPoint.y);
            mainView.handlingSticker.setMatrix(mainView.currentMatrix);
        }
    }
}
