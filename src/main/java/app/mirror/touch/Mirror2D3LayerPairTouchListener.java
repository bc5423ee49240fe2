/*
 * Pans a Mirror2D_3Layer vertically once its scale is above 3.0 and copies the result onto a
 * second Mirror2D_3Layer. The state flow is the same as in the other listeners: touchMode and the
 * offsets are updated, then the ScaleGestureDetector sees the event, and then the offset is
 * clamped. Here the scale and offset are written straight onto the first child of each view
 * instead of going through applyTransform.
 */
package app.mirror.touch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.mirror.Mirror2D_3Layer;

/**
 * Mirror2D 3-layer touch behavior, mirrored onto a second layer.
 */
public final class Mirror2D3LayerPairTouchListener implements View.OnTouchListener {

    public final Mirror2D_3Layer layer;
    public final ScaleGestureDetector scaleDetector;
    /**
     * The second view receives only derived values; none of its own fields are read or written.
     */
    public final Mirror2D_3Layer mirrorView;

    public Mirror2D3LayerPairTouchListener(Mirror2D_3Layer layer, ScaleGestureDetector scaleDetector, Mirror2D_3Layer mirrorView) {
        this.layer = layer;
        this.scaleDetector = scaleDetector;
        this.mirrorView = mirrorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if (layer.scale > 3.0f) {
                    layer.touchMode = 2;
                    // Only the Y offset follows the finger here, so horizontal movement of the
                    // finger is ignored.
                    layer.dragStartY = event.getY() - layer.savedTranslationY;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (layer.touchMode == 2) {
                    layer.translationY = event.getY() - layer.dragStartY;
                }
                break;

            case MotionEvent.ACTION_UP:
                layer.touchMode = 1;
                // Only Y is saved because X is never changed by dragging in this class.
                layer.savedTranslationY = layer.translationY;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                layer.touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                layer.touchMode = 3;
                break;
        }

        // The detector sees every event after touchMode has been updated, so any scale it sets is
        // used by the bound check below.
        scaleDetector.onTouchEvent(event);

        // Mode 3 applies the transform at any scale, so pinching also works below 3.0.
        if ((layer.touchMode == 2 && layer.scale >= 3.0f) || (layer.touchMode == 3)) {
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

            // translationX still gets clamped, even though dragging in this class never changes
            // it.
            layer.translationX = Math.min(Math.max(layer.translationX, -maxWidth), maxWidth);
            layer.translationY = Math.min(Math.max(layer.translationY, -maxHeight), maxHeight);

            // The transform is set on the layer's first child directly, so that child must exist
            // whenever this block runs.
            layer.getChildAt(0).setScaleX(layer.scale);
            layer.getChildAt(0).setScaleY(layer.scale);
            layer.getChildAt(0).setTranslationX(layer.translationX);
            layer.getChildAt(0).setTranslationY(layer.translationY);

            // The mirror flips horizontally and negates both offsets. Scale 3.5 and offset
            // (20, 60) give scaleX -3.5, scaleY 3.5 and offset (-20, -60).
            float mirrorScale = layer.scale * -1;
            float mirrorTranslateX = -layer.translationX;
            float mirrorTranslateY = -layer.translationY;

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
