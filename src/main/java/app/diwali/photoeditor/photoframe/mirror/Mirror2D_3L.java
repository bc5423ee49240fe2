/*
 * Holds zoom and pan values for the first child of this RelativeLayout, with scale held between
 * 1.9 and 2.8. The constructor feeds a ScaleGestureDetector bound to this class into
 * Mirror2D3LayerShortTouchListener. attachMirrorTouch replaces that listener with one that tracks
 * drags itself, clamps the offsets and copies the result onto two other layers. In each touch
 * event the drag fields are updated first, then the detector runs onScale, then the transform is
 * applied, so the copies get the same values as this layer.
 */
package app.diwali.photoeditor.photoframe.mirror;

import app.dialog.ViewHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import app.mirror.touch.Mirror2D3LayerShortTouchListener;

public class Mirror2D_3L extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    // 1 = idle, 2 = dragging, 3 = pinching
    public int touchMode = 1;
    /**
     * Starts inside the 1.9 to 2.8 range, so a drag can begin before any pinch.
     */
    public float scale = 1.95f;
    public float lastScaleFactor = 1.95f;
    /**
     * Set to the finger position minus the saved offset at touch-down, so a move adds to where the
     * last drag ended.
     */
    public float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    public float savedTranslationX = 0f, savedTranslationY = 0f;

    public Mirror2D_3L(Context context, AttributeSet attrs) {
        super(context, attrs);

        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new Mirror2D3LayerShortTouchListener(this, mScaleDetector));
    }

    public final void applyTransform() {
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
        getChildAt(0).setTranslationX(translationX);
        getChildAt(0).setTranslationY(translationY);
    }

    /**
     * Sets the given scale and offsets on child 0 without changing this layer's own fields; a
     * negative scaleX draws the child flipped left to right.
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
        // Example: 2.5 times 1.2 is 3.0, which is cut to 2.8.
        scale = Math.max(1.9f, Math.min(scale, 2.8f));
        lastScaleFactor = scaleFactor;

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Replaces the listener set by the constructor, so after this call
     * Mirror2D3LayerShortTouchListener no longer gets this layer's touches.
     */
    public final void attachMirrorTouch(Context context, Mirror2D_3L mirrorLayer1, Mirror2D_3L mirrorLayer2) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        // At the clamped minimum, 1.9f is not greater than 1.90f, so a touch-down
                        // there starts no drag. Example: saved offset 20 and touch-down at x 100
                        // give dragStartX 80; a move to x 150 then gives translationX 70.
                        if (scale > 1.90f) {
                            touchMode = 2;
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
                        // Saved on the last finger up so the next drag continues from this offset.
                        savedTranslationX = translationX;
                        savedTranslationY = translationY;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:

                        // When one of two fingers lifts, drag mode resumes with the dragStart
                        // values from the first touch-down.
                        touchMode = 2;
                        break;
                }

                // Runs after the switch so onScale can change scale before the bounds and
                // transform below use it.
                mScaleDetector.onTouchEvent(event);

                if ((touchMode == 2 && scale >= 1.9f) || touchMode == 3) {

                    // Keeps the parent from taking over the gesture while this layer is dragged or
                    // pinched.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    // Each bound comes from ViewHelper.interpolateValue using child 0's size and
                    // the current scale; both offsets are then held between minus and plus that
                    // bound.
                    float maxTranslationX = ViewHelper.interpolateValue(getChildAt(0).getWidth(), scale, getChildAt(0).getWidth(), 2f, scale);
                    float maxTranslationY = ViewHelper.interpolateValue(getChildAt(0).getHeight(), scale, getChildAt(0).getHeight(), 2f, scale);

                    translationX = Math.min(Math.max(translationX, -maxTranslationX), maxTranslationX);
                    translationY = Math.min(Math.max(translationY, -maxTranslationY), maxTranslationY);

                    applyTransform();

                    // keep the mirrored copies in step with this layer
                    mirrorLayer1.applyTransformValues(-scale, scale, -translationX, translationY);
                    // mirrorLayer2 gets the same values unchanged, while mirrorLayer1 on the line
                    // above gets a negated scaleX and X offset, so it appears as a left-right
                    // reflection.
                    mirrorLayer2.applyTransformValues(scale, scale, translationX, translationY);

                }

                // Returning true consumes every event, including those that never reach the
                // transform step.
                return true;
            }
        });

    }
}
