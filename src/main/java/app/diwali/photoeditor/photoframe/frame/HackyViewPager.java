/*
 * A ViewPager for PhotoDetailActivity that catches the IllegalArgumentException its intercept step
 * can throw during a multi-touch gesture on a zoomable page.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo pager of PhotoDetailActivity: a ViewPager that ignores the "pointerIndex out of range"
 * error a zoomable page can raise while the pager intercepts a multi-touch gesture.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the gesture with the page instead of ending in a crash.
            return false;
        }
    }
}
