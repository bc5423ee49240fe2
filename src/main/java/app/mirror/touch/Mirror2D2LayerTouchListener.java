/*
 * Pans an enlarged Mirror2D_2Layer and applies its zoom, keeping all gesture state in the layer's
 * public fields. Each event updates touchMode and the drag offsets, then goes to the
 * ScaleGestureDetector. While dragging at scale 1.35 or more, or while a second finger is down,
 * the offset is clamped and applyTransform is called.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_2Layer;

public final class Mirror2D2LayerTouchListener implements View.OnTouchListener {

    public final Mirror2D_2Layer layer;
    public final ScaleGestureDetector scaleDetector;

    public Mirror2D2LayerTouchListener(Mirror2D_2Layer layer, ScaleGestureDetector scaleDetector) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // The comparison is strict, so at a scale of exactly 1.35 a new touch does not
                // start a drag.
                if (layer.scale > 1.35f) {
                    layer.touchMode = 2; // Enable dragging
                    // Subtracting the saved offset lets the image continue from where it was left:
                    // saved 40 and a touch at 100 give a start of 60, and a move to 130 then gives
                    // translationX 70.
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
                // The offset saved here is what the next ACTION_DOWN subtracts.
                layer.savedTranslationX = layer.translationX;
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                layer.touchMode = 3;
                break;
        }

        scaleDetector.onTouchEvent(event);

        // Apply boundaries to keep images visible
        if ((layer.touchMode == 2 && layer.scale >= 1.35f) || (layer.touchMode == 3)) {
            // Stops parent views from intercepting the rest of this gesture.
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
            // The clamp keeps each axis in the range from -bound to +bound: with a bound of 300,
            // 420 becomes 300 and -500 becomes -300.
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            // Apply scale and translation
            layer.applyTransform();
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
