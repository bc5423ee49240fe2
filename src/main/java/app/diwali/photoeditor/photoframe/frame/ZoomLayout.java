/*
 * Keeps pinch-zoom state for a frame and applies it to the frame's first child. A
 * ScaleGestureDetector built in the constructor reports pinches to onScale, which keeps scale
 * between 1 and MAX_SCALE. ZoomTouchListener does the touch handling and calls onTouchState.
 * applyScaleAndTranslation turns the stored scale and the dx, dy pan into the child's view
 * properties.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.layout.ViewClickCallback;
import app.layout.ZoomTouchListener;

/**
 * The editor's pinch-zoom frame: its first child is scaled (1 to MAX_SCALE) and panned by the
 * gestures ZoomTouchListener reads. A touch going down is reported to the listener.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final float MAX_SCALE = 8.0f;

    /** 1 idle, 2 drag, 3 pinch (see ZoomTouchListener). */
    public int mode = 1;
    public float scale = 1.0f;
    public float lastScaleFactor = 0.0f;
    public float startX, startY;
    public float dx, dy;
    public float prevDx, prevDy;
    public boolean zoomEnabled = true;
    public ViewClickCallback listener;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The detector calls back into this layout, so every pinch it reports changes the scale
        // field that applyScaleAndTranslation reads.
        setOnTouchListener(new ZoomTouchListener(this, new ScaleGestureDetector(context, this)));
    }

    /** Touch state from ZoomTouchListener: 1 = a finger went down, which the listener hears about. */
    public static void onTouchState(ZoomLayout layout, int state) {
        // Any other state is ignored, and so is state 1 when no listener is set.
        if (state == 1 && layout.listener != null) {
            layout.listener.onViewClicked(layout);
        }
    }

    public void setListener(ViewClickCallback listener) {
        this.listener = listener;
    }

    public void setEnableTouch(boolean enable) {
        this.zoomEnabled = enable;
    }

    /** Ends a zoom made with the zoom buttons: the pan stays where it is for the next gesture. */
    public void hide() {
        prevDx = dx;
        prevDy = dy;
    }

    public void setLastScale(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // A change of direction of the pinch resets the factor, so a reversal does not jump.
        if (lastScaleFactor == 0.0f || Math.signum(factor) == Math.signum(lastScaleFactor)) {
            // The factor is multiplied in and then clamped. Scale 7 with factor 1.5 gives 10.5,
            // which is held at 8. Scale 1 with factor 0.5 stays at 1.
            scale = Math.max(1.0f, Math.min(MAX_SCALE, scale * factor));
            lastScaleFactor = factor;
        } else {
            lastScaleFactor = 0.0f;
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /** Applies the scale to the child and pans it, kept inside the area the scale adds. */
    public void applyScaleAndTranslation() {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // Scaling about the centre makes the child stick out by w*(scale-1)/2 on each side, and
        // this works out to the same value. Width 1000 at scale 2 gives (1000-500)/2*2 = 500, so
        // dx stays within -500..500. At scale 1 the limit is 0 and no pan is possible.
        float maxDx = (child.getWidth() - child.getWidth() / scale) / 2.0f * scale;
        float maxDy = (child.getHeight() - child.getHeight() / scale) / 2.0f * scale;
        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(dx);
        child.setTranslationY(dy);
    }
}
