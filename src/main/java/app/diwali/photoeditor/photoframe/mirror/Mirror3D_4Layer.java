/*
 * Holds zoom and pan values for the first child of this RelativeLayout, with scale held between
 * 2.6 and 3.0, and can drive three more layers of the same type. The constructor passes a
 * ScaleGestureDetector bound to this view to Mirror3D4LayerTouchListener. attachMirrorTouch swaps
 * in a listener that tracks the drag, lets the detector update scale through onScale and clamps
 * the offsets. It then applies one transform here and derived ones on the other layers.
 * applyTransformValues lets another instance set this layer's child without changing its fields.
 */
package app.diwali.photoeditor.photoframe.mirror;

import app.dialog.ViewHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import app.mirror.touch.Mirror3D4LayerTouchListener;

public class Mirror3D_4Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {


    // 1 = idle, 2 = dragging, 3 = pinching
    public int touchMode = 1;
    /**
     * Starts just above 2.6, so a touch-down can begin a drag before any pinch.
     */
    public float scale = 2.61f;
    public float lastScaleFactor = 2.61f;
    public float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    public float savedTranslationX = 0f, savedTranslationY = 0f;

    public Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);

        ScaleGestureDetector mScaleDetector =  new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new Mirror3D4LayerTouchListener(this, mScaleDetector));

    }

    public final void applyTransform() {
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
        getChildAt(0).setTranslationX(translationX);
        getChildAt(0).setTranslationY(translationY);
    }

    /**
     * Sets the given values on child 0 only; the fields stay as they are, so a later
     * applyTransform on this layer would overwrite them.
     */
    public final void applyTransformValues(float scaleX, float scaleY, float translationX, float translationY) {
        getChildAt(0).setScaleX(scaleX);
        getChildAt(0).setScaleY(scaleY);
        getChildAt(0).setTranslationX(translationX);
        getChildAt(0).setTranslationY(translationY);
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {

        // calculate scale
        float scaleFactor = detector.getScaleFactor();

        // handle flick out
        if (lastScaleFactor != 0 && (Math.signum(scaleFactor) != Math.signum(lastScaleFactor))) {
            lastScaleFactor = 0.0f;
            return true;
        }

        // clamp the scale to the allowed range
        scale *= scaleFactor;
        // Example: 2.61 times 0.9 is about 2.35, which is raised to 2.6; 2.9 times 1.1 is 3.19,
        // which is cut to 3.0.
        scale = Math.max(2.6f, Math.min(scale, 3.0f));
        lastScaleFactor = scaleFactor;

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Replaces the listener set in the constructor. The three passed layers only receive values;
     * their own fields are not changed.
     */
    public final void attachMirrorTouch(Context context, Mirror3D_4Layer mirrorLayer1, Mirror3D_4Layer mirrorLayer2, Mirror3D_4Layer mirrorLayer3) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        // At the clamped minimum 2.6f is not greater than itself, so no drag
                        // starts until the scale has grown.
                        if (scale > 2.6f) {
                            touchMode = 2;
                            // Example: saved offset 40 and touch-down at x 300 give dragStartX
                            // 260; a move to x 250 then gives translationX -10.
                            dragStartX = event.getX() - savedTranslationX;
                            dragStartY = event.getY() - savedTranslationY;
                        }

                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:

                        touchMode = 3;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (touchMode == 2) {
                            translationX = event.getX() - dragStartX;
                            translationY = event.getY() - dragStartY;
                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        touchMode = 1;
                        // Saved on the last finger up so the next touch-down continues from here.
                        savedTranslationX = translationX;
                        savedTranslationY = translationY;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:

                        // After one of two fingers lifts, dragging resumes with the start values
                        // from the first touch-down.
                        touchMode = 2;
                        break;
                }

                mScaleDetector.onTouchEvent(event);

                if ((touchMode == 2 && scale >= 2.6f) || touchMode == 3) {

                    // Stops the parent from intercepting the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    // The bounds come from ViewHelper.interpolateValue with child 0's size and the
                    // current scale; the offsets are then held within them.
                    float maxTranslationX = ViewHelper.interpolateValue(getChildAt(0).getWidth(), scale, getChildAt(0).getWidth(), 2f, scale);
                    float maxTranslationY = ViewHelper.interpolateValue(getChildAt(0).getHeight(), scale, getChildAt(0).getHeight(), 2f, scale);

                    translationX = Math.min(Math.max(translationX, -maxTranslationX), maxTranslationX);
                    translationY = Math.min(Math.max(translationY, -maxTranslationY), maxTranslationY);

                    applyTransform();

                    // keep the mirrored copies in step with this layer
                    mirrorLayer1.applyTransformValues(-scale, scale, -translationX, translationY);
                    mirrorLayer2.applyTransformValues(scale, scale, translationX, translationY);
                    // Layers 1 and 3 get a negated scaleX and X offset, so they appear as
                    // left-right reflections, while layer 2 copies this layer directly.
                    mirrorLayer3.applyTransformValues(-scale, scale, -translationX, translationY);

                }

                // All events are consumed, even when no transform is applied.
                return true;
            }
        });

    }

}
