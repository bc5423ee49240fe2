/*
 * Pans and zooms a Mirror3D_2Layer, and dragging starts above scale 1.2. Each event updates
 * touchMode and the drag offsets stored on the layer, then goes to the ScaleGestureDetector. While
 * dragging at 1.2 or more, or while a second finger is down, the offset is clamped to a bound
 * computed from the child's size and scale, and applyTransform is called.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror3D_2Layer;

public final class Mirror3D2LayerTouchListener implements View.OnTouchListener {

    public final Mirror3D_2Layer layer;
    public final ScaleGestureDetector scaleDetector;

    public Mirror3D2LayerTouchListener(Mirror3D_2Layer layer, ScaleGestureDetector scaleDetector) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Because this test is strict, a touch at exactly 1.2 does not begin a drag.
                if (layer.scale > 1.2f) {
                    layer.touchMode = 2; // Enable dragging
                    // Subtracting the saved offset continues the previous pan: saved 25 and a
                    // touch at 75 give a start of 50, and a move to 60 gives translationX 10.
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
                // These saved values are the base for the next drag.
                layer.savedTranslationX = layer.translationX;
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // After one finger of a pinch lifts, the listener returns to drag mode.
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to mode 3, which stops ACTION_MOVE from changing the
                // offset.
                layer.touchMode = 3;
                break;
        }

        scaleDetector.onTouchEvent(event);

        // Apply boundaries to keep images visible
        if ((layer.touchMode == 2 && layer.scale >= 1.2f) || (layer.touchMode == 3)) {
            // Parent views are stopped from intercepting the rest of this gesture.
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
            // The clamp is symmetric: with a bound of 120, -300 becomes -120.
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            // Apply scale and translation
            layer.applyTransform();
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
