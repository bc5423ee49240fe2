/*
 * Holds zoom and pan values for the first child of this RelativeLayout and applies them as view
 * scale and translation. The constructor builds a ScaleGestureDetector that reports to this class
 * and passes it, with this view, to Mirror2D2LayerTouchListener. onScale updates the shared scale
 * field, and applyTransform pushes it onto the child.
 */
package app.diwali.photoeditor.photoframe.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import app.mirror.touch.Mirror2D2LayerTouchListener;

public class Mirror2D_2Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {

    // 1 = idle, 2 = dragging, 3 = pinching
    public int touchMode = 1;
    /**
     * Starts just inside the 1.35 to 2.0 range that onScale clamps to.
     */
    public float scale = 1.36f;
    public float lastScaleFactor = 1.4f;
    public float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    public float savedTranslationX = 0f, savedTranslationY = 0f;

    public Mirror2D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);

        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener(new Mirror2D2LayerTouchListener(this, mScaleDetector));

    }

    /**
     * Writes the current fields onto child 0 only, so a scale change from onScale shows only once
     * this runs.
     */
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
        // Example: scale 1.36 with factor 0.9 gives 1.224, which is raised to 1.35; with factor
        // 1.1 it gives 1.496, which is kept.
        scale = Math.max(1.35f, Math.min(scale, 2.0f));
        lastScaleFactor = scaleFactor;

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }
}
