/*
 * Pans and zooms a Mirror2D_3L, using 1.90 as the scale at which dragging starts. Each event
 * updates touchMode and the drag offsets stored on the layer, and then goes to the
 * ScaleGestureDetector. While dragging at that scale or above, or while a second pointer is down,
 * the offset is clamped to a bound computed from the child's size and scale, and applyTransform is
 * called.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_3L;

/**
 * Mirror2D short-form 3-layer touch behavior.
 */
public final class Mirror2D3LayerShortTouchListener implements View.OnTouchListener {

    public final Mirror2D_3L layer;
    public final ScaleGestureDetector scaleDetector;

    public Mirror2D3LayerShortTouchListener(Mirror2D_3L layer, ScaleGestureDetector scaleDetector) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Because this test is strict, a touch at exactly 1.90 does not start a drag, even
                // though the check below uses >=.
                if (layer.scale > 1.90f) {
                    layer.touchMode = 2;
                    // The start point is the touch minus the saved offset: saved -20 and a touch
                    // at 80 give a start of 100, and a move to 150 gives translationX 50.
                    layer.dragStartX = event.getX() - layer.savedTranslationX;
                    layer.dragStartY = event.getY() - layer.savedTranslationY;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.touchMode == 2) {
                    layer.translationX = event.getX() - layer.dragStartX;
                    layer.translationY = event.getY() - layer.dragStartY;
                }
                break;

            case MotionEvent.ACTION_UP:
                layer.touchMode = 1;
                // Keeping the last offset on lift means the next drag continues from it instead of
                // jumping back.
                layer.savedTranslationX = layer.translationX;
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch puts the listener back into drag mode.
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                layer.touchMode = 3;
                break;
        }

        scaleDetector.onTouchEvent(event);

        if ((layer.touchMode == 2 && layer.scale >= 1.90f) || (layer.touchMode == 3)) {
            // Parents are stopped from intercepting while this view pans or pinches.
            layer.getParent().requestDisallowInterceptTouchEvent(true);

            float maxWidth = ViewHelper.interpolateValue(
                    layer.getChildAt(0).getWidth(),
                    layer.scale,
                    layer.getChildAt(0).getWidth(),
                    2,
                    layer.scale
            );

            float maxHeight = ViewHelper.interpolateValue(
                    layer.getChildAt(0).getHeight(),
                    layer.scale,
                    layer.getChildAt(0).getHeight(),
                    2,
                    layer.scale
            );

            // Both offsets are clamped to a symmetric range: a bound of 200 turns 260 into 200.
            layer.translationX = Math.min(Math.max(layer.translationX, -maxWidth), maxWidth);
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            layer.applyTransform();
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
