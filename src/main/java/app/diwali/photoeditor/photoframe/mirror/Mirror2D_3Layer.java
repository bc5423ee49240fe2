/*
 * Holds zoom and pan values for the first child of this RelativeLayout, with scale held between
 * 3.0 and 3.5. Touch handling is delegated: the constructor wires Mirror2D3LayerTouchListener to a
 * ScaleGestureDetector bound to this view. attachSyncTouch swaps that listener for
 * Mirror2D3LayerPairTouchListener, which also receives a second layer. Both listeners get this
 * object, which exposes its public fields and applyTransform to them.
 */
package app.diwali.photoeditor.photoframe.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import app.mirror.touch.Mirror2D3LayerPairTouchListener;
import app.mirror.touch.Mirror2D3LayerTouchListener;

public class Mirror2D_3Layer extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {


    // 1 = idle, 2 = dragging, 3 = pinching
    public int touchMode = 1;
    /**
     * Starts just above the 3.0 lower bound used in onScale.
     */
    public float scale = 3.01f;
    public float lastScaleFactor = 3.01f;
    public float dragStartX = 0f, dragStartY = 0f;
    public float translationX = 0f, translationY = 0f;
    public float savedTranslationX = 0f, savedTranslationY = 0f;

    public Mirror2D_3Layer(Context context, AttributeSet attrs) {
        super(context, attrs);

        ScaleGestureDetector mScaleDetector =  new ScaleGestureDetector(context, this);
        this.setOnTouchListener(new Mirror2D3LayerTouchListener(this, mScaleDetector));

    }

    /**
     * Transforms child 0 only; the layout itself keeps its own size and position.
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
        // Example: 3.4 times 1.1 is 3.74, which is cut to 3.5; 3.01 times 0.95 is about 2.86,
        // which is raised to 3.0.
        scale = Math.max(3.0f, Math.min(scale, 3.5f));
        lastScaleFactor = scaleFactor;

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Replaces the constructor's listener. The new detector still reports to this layer, so
     * pinches keep changing this layer's scale.
     */
    public final void attachSyncTouch(Context context, Mirror2D_3Layer mirrorLayer) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new Mirror2D3LayerPairTouchListener(this, mScaleDetector, mirrorLayer));
    }

}
