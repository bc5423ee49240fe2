/*
 * Shows a one-time pinch-to-zoom hint: two hand images slide diagonally in opposite directions,
 * back and forth, until the user taps the overlay. show() checks the TUT_ZOOM_DONE preference and
 * hides at once if it is set; otherwise it becomes visible and starts the animation after a 300 ms
 * delay. A tap goes through hideOverlay, which stores the flag so later show() calls skip the
 * hint, while hide() only hides.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.diwali.photoeditor.photoframe.R;

import prefs.PrefsHelper;

public class TutPinchZoomOverlay extends LinearLayout {

    private ImageView pinchOneView;
    private ImageView pinchTwoView;

    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.pf_layout_tut_zoom, this);

        pinchOneView = (ImageView) findViewById(R.id.image_pinch_one);
        pinchTwoView = (ImageView) findViewById(R.id.image_pinch_two);

        setOnClickListener(new ClickListener());
    }

    /**
     * new Handler() binds to the calling thread's looper, so show() needs a thread that has one,
     * normally the UI thread.
     */
    private void scheduleAnimation() {

        // schedule through handler for deley
        new Handler().postDelayed(new AnimateTask(), 300);

    }

    /**
     * Travel is a tenth of the screen width sideways and an eighth vertically, in integer pixels,
     * played back in reverse forever at 500 ms per leg; on a 1080 px wide screen the right-sliding
     * image reaches (+108, -135) and the other (-108, +135), so the two move apart and together.
     */
    private void animatePinch(View pinchView, boolean slideRight) {

        int slideSpace = getResources().getDisplayMetrics().widthPixels;
        float fromXDelta = 0;
        float toXDelta = 0;
        float fromYDelta = 0;
        float toYDelta = 0;

        if (slideRight) {
            toXDelta = slideSpace / 10;
            toYDelta = -(slideSpace / 8);
        } else {
            toXDelta = -(slideSpace / 10);
            toYDelta = +slideSpace / 8;
        }

        TranslateAnimation trAnimation =
                new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);

        trAnimation.setRepeatMode(Animation.REVERSE);
        trAnimation.setRepeatCount(Animation.INFINITE);
        trAnimation.setDuration(500);
        pinchView.startAnimation(trAnimation);

    }

    public class AnimateTask implements Runnable {
        @Override
        public void run() {
            animatePinch(pinchOneView, true);
            animatePinch(pinchTwoView, false);
        }
    }

    class ClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            hideOverlay();
        }
    }

    /**
     * Unlike hideOverlay(), this does not store the flag, so the next show() displays the tutorial
     * again.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void hideOverlay() {
        setVisibility(GONE);
        PrefsHelper.putBoolean("TUT_ZOOM_DONE", true);
    }

    public void show() {
        // if already shown
        if (PrefsHelper.getBoolean("TUT_ZOOM_DONE", false) == true) {
            hideOverlay();
            return;
        }
        setVisibility(VISIBLE);
        scheduleAnimation();
    }

}
