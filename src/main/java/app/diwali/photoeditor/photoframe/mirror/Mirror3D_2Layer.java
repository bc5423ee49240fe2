/*
 * Holds zoom and horizontal pan values for the first child of this RelativeLayout, with scale held
 * between 1.2 and 3.0. By default Mirror3D2LayerTouchListener gets the touches, together with a
 * ScaleGestureDetector bound to this view. attachMirrorTouch replaces it with a listener that pans
 * along X only, clamps the offsets, applies them here and writes a reflected copy onto a second
 * layer. In each event the drag state is updated first, then the detector may change scale, then
 * the transform is applied.
 */
package app.diwali.photoeditor.photoframe.mirror;

import app.dialog.ViewHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import app.mirror.touch.Mirror3D2LayerTouchListener;

public class Mirror3D_2Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {


    // 1 = idle, 2 = dragging, 3 = pinching
    public int touchMode = 1;
    /**
     * Begins just above the 1.2 minimum, which ACTION_DOWN requires the scale to exceed before a
     * drag starts.
     */
    public float scale = 1.21f;
    public float lastScaleFactor = 1.21f;
    public float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    public float savedTranslationX = 0f, savedTranslationY = 0f;


    public Mirror3D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new Mirror3D2LayerTouchListener(this, mScaleDetector));

    }

    public final void applyTransform() {
        getChildAt(0).setScaleX(scale);
        getChildAt(0).setScaleY(scale);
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
        // Example: 1.21 times 0.9 is about 1.09, which is raised to 1.2; 2.8 times 1.2 is 3.36,
        // which is cut to 3.0.
        scale = Math.max(1.2f, Math.min(scale, 3.0f));
        lastScaleFactor = scaleFactor;

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Only the X drag fields are updated here, so translationY keeps the value it held before this
     * call, yet it is still clamped and copied below.
     */
    public final void attachMirrorTouch(Context context, Mirror3D_2Layer mirrorLayer) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        if (scale > 1.2f) {
                            touchMode = 2;
                            // Example: saved offset 30 and touch-down at x 200 give dragStartX
                            // 170; a move to x 260 gives translationX 90.
                            dragStartX = event.getX() - savedTranslationX;
                        }

                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:

                        touchMode = 3;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (touchMode == 2) {
                            translationX = event.getX() - dragStartX;
                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        touchMode = 1;
                        savedTranslationX = translationX;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:

                        // Dragging after a finger lifts reuses the dragStartX from the first
                        // touch-down.
                        touchMode = 2;
                        break;
                }

                // Called after the switch so any scale change from onScale is in place before the
                // bounds are computed.
                mScaleDetector.onTouchEvent(event);

                if ((touchMode == 2 && scale >= 1.2f) || touchMode == 3) {

                    getParent().requestDisallowInterceptTouchEvent(true);

                    // The bounds come from ViewHelper.interpolateValue with child 0's size and the
                    // current scale; both offsets are then limited to that range around zero.
                    float maxTranslationX = ViewHelper.interpolateValue(getChildAt(0).getWidth(), scale, getChildAt(0).getWidth(), 2f, scale);
                    float maxTranslationY = ViewHelper.interpolateValue(getChildAt(0).getHeight(), scale, getChildAt(0).getHeight(), 2f, scale);

                    translationX = Math.min(Math.max(translationX, -maxTranslationX), maxTranslationX);
                    translationY = Math.min(Math.max(translationY, -maxTranslationY), maxTranslationY);

                    applyTransform();

                    // the mirrored copy is flipped horizontally and offset the opposite way
                    mirrorLayer.getChildAt(0).setScaleX(-scale);
                    mirrorLayer.getChildAt(0).setScaleY(scale);
                    mirrorLayer.getChildAt(0).setTranslationX(-translationX);
                    // The Y offset is negated as well as X, even though only the X scale is
                    // flipped.
                    mirrorLayer.getChildAt(0).setTranslationY(-translationY);

                }

                // Every event is consumed, whether or not the transform step ran.
                return true;
            }
        });

    }


}
