/*
 * Pans and zooms a Mirror3D_4Layer, and dragging starts only above scale 2.6. Each event updates
 * touchMode and the drag offsets held on the layer, then goes to the ScaleGestureDetector. While
 * dragging at 2.6 or more, or while a second finger is down, the offset is clamped to a bound
 * computed from the child's size and scale, and applyTransform is called.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror3D_4Layer;

public final class Mirror3D4LayerTouchListener implements View.OnTouchListener {

    public final Mirror3D_4Layer layer;
    public final ScaleGestureDetector scaleDetector;

    public Mirror3D4LayerTouchListener(Mirror3D_4Layer layer, ScaleGestureDetector scaleDetector) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Because this test is strict, a scale of exactly 2.6 does not start a drag.
                if (layer.scale > 2.6f) {
                    layer.touchMode = 2; // Enable dragging
                    // Storing the touch point minus the saved offset keeps the pan continuous:
                    // saved 0 and a touch at 200 give a start of 200, and a move to 240 gives
                    // translationX 40.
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
                // The next ACTION_DOWN subtracts these values.
                layer.savedTranslationX = layer.translationX;
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // When one finger of a pinch lifts, the listener goes back to drag mode.
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to mode 3, so ACTION_MOVE stops changing the offset.
                layer.touchMode = 3;
                break;
        }

        scaleDetector.onTouchEvent(event);

        // Apply boundaries to keep images visible
        if ((layer.touchMode == 2 && layer.scale >= 2.6f) || (layer.touchMode == 3)) {
            // Stops parent views from intercepting this gesture.
            layer.getParent().requestDisallowInterceptTouchEvent(true);

            // Calculate the boundary based on scale and image dimensions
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

            // Apply boundaries
            layer.translationX = Math.min(Math.max(layer.translationX, -maxWidth), maxWidth);
            // Both axes are clamped to the range from -bound to +bound: a bound of 500 turns 650
            // into 500.
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            // Apply scale and translation
            layer.applyTransform();
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
