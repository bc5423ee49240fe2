/*
 * A view pager that ignores all touch input and animates every page change at a fixed speed. It
 * can change pages only through calls from code, such as setCurrentItem.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {
  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    try {
      // Replace the pager's scroller so page changes use a fixed duration
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      // The field is private, so its access check must be lifted before it can be written; any
      // reflection failure is only printed, and the default scroller is kept.
      scroller.setAccessible(true);
      scroller.set(this, new FixedDurationScroller(getContext()));
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Never allow swiping to switch between pages
    return false;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Never allow swiping to switch between pages
    return false;
  }


  /**
   * Used only through the reflected field, so every programmatic page change runs through it.
   */
  public final class FixedDurationScroller extends Scroller {

    public FixedDurationScroller(Context context) {
      super(context, new DecelerateInterpolator());
    }

    @Override
    public final void startScroll(int startx, int starty, int dx, int dy, int duration) {
      // The caller's duration is discarded and replaced by 350 ms, so long and short jumps take
      // the same time, eased by the decelerate interpolator.
      super.startScroll(startx, starty, dx, dy, 350);
    }
  }
}
