/*
 * Pans a Mirror2D_2Layer horizontally once its scale is above 1.35 and copies the result onto a
 * second Mirror2D_2Layer. Each event updates touchMode and the X drag offset, then goes to the
 * ScaleGestureDetector. While dragging at 1.35 or more, or while a second finger is down, the
 * offsets are clamped, applyTransform updates this layer, and the first child of the second view
 * gets the same scale with both offsets negated.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_2Layer;

/**
 * Mirror2D pair touch/zoom/pan behavior, mirrored onto a second layer.
 */
public final class Mirror2DLayerPairTouchListener implements View.OnTouchListener {

    public final Mirror2D_2Layer layer;
    public final ScaleGestureDetector scaleDetector;
    /**
     * The second view is only written to; this listener never reads its own fields.
     */
    public final Mirror2D_2Layer mirrorView;

    public Mirror2DLayerPairTouchListener(Mirror2D_2Layer layer, ScaleGestureDetector scaleDetector, Mirror2D_2Layer mirrorView) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
        this.mirrorView = mirrorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Because this test is strict, a touch at exactly 1.35 does not start a drag.
                if (layer.scale > 1.35f) {
                    layer.touchMode = 2; // Enable dragging
                    // Only X is tracked: saved 30 and a touch at 100 give a start of 70, and a
                    // move to 120 gives translationX 50.
                    layer.dragStartX = event.getX() - layer.savedTranslationX;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.touchMode == 2) {
                    // translationY is not driven by the finger here, so a drag moves the image
                    // only sideways.
                    layer.translationX = event.getX() - layer.dragStartX;
                }
                break;

            case MotionEvent.ACTION_UP:
                layer.touchMode = 1;
                layer.savedTranslationX = layer.translationX;
                // Only X is saved because dragging never changes Y in this class.
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                layer.touchMode = 3;
                break;
        }

        // The detector sees each event after touchMode is updated, so any scale it sets is used by
        // the check below.
        scaleDetector.onTouchEvent(event);

        // Apply boundaries and update both layers
        if ((layer.touchMode == 2 && layer.scale >= 1.35f) || (layer.touchMode == 3)) {
            // Stops parents from intercepting this gesture while the layers are moved.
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

            layer.translationX = Math.min(Math.max(layer.translationX, -maxWidth), maxWidth);
            // translationY still gets clamped, even though dragging here never changes it.
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            // Apply scale and translation
            layer.applyTransform();

            // Update mirror view with inverted transforms
            float mirrorScale = layer.scale;
            // The offsets are taken after clamping, so the second view stays within the same
            // bound.
            float mirrorTranslateX = -layer.translationX;
            float mirrorTranslateY = -layer.translationY;

            // The mirror child's bitmap is already flipped (MirrorEditorFragment), so it keeps the
            // scale and both offsets are negated. Scale 2 and offset (50, 30) give scale 2 and
            // offset (-50, -30).
            mirrorView.getChildAt(0).setScaleX(mirrorScale);
            mirrorView.getChildAt(0).setScaleY(layer.scale);
            mirrorView.getChildAt(0).setTranslationX(mirrorTranslateX);
            mirrorView.getChildAt(0).setTranslationY(mirrorTranslateY);
        }

        // Returning true consumes the event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
