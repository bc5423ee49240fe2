/*
 * Pans and zooms a Mirror2D_3Layer, and dragging begins only when the scale is above 3.0. Each
 * event updates touchMode and the drag offsets kept on the layer, and then goes to the
 * ScaleGestureDetector. While dragging at a scale of at least 3.0, or while a second finger is
 * down, the offset is clamped to a bound computed from the child's size and scale, and
 * applyTransform is called.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_3Layer;

/**
 * Mirror2D 3-layer touch behavior.
 */
public final class Mirror2D3LayerTouchListener implements View.OnTouchListener {

    public final Mirror2D_3Layer layer;
    public final ScaleGestureDetector scaleDetector;

    public Mirror2D3LayerTouchListener(Mirror2D_3Layer layer, ScaleGestureDetector scaleDetector) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Because this test is strict, a scale of exactly 3.0 does not start a drag.
                if (layer.scale > 3.0f) {
                    layer.touchMode = 2;
                    // Subtracting the saved offset keeps the drag relative: saved 10 and a touch
                    // at 50 give a start of 40, and a move to 90 gives translationX 50.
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
                // The next ACTION_DOWN subtracts these saved values.
                layer.savedTranslationX = layer.translationX;
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch sets mode 2, so a remaining finger can keep
                // dragging.
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                layer.touchMode = 3;
                break;
        }

        scaleDetector.onTouchEvent(event);

        if ((layer.touchMode == 2 && layer.scale >= 3.0f) || (layer.touchMode == 3)) {
            // Parents are stopped from intercepting the rest of the gesture.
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

            // Each axis is clamped to the range from -bound to +bound: a bound of 150 turns -400
            // into -150.
            layer.translationX = Math.min(Math.max(layer.translationX, -maxWidth), maxWidth);
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            layer.applyTransform();
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
