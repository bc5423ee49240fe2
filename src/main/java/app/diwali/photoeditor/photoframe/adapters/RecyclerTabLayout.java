/*
 * Keeps a RecyclerView row of tabs in step with a ViewPager. The adapter takes the pager's current
 * page as its starting indicator position. It then listens for page selections and rebinds its
 * tabs each time, so the marked tab always follows the page shown. The scrollEnabled flag only
 * records whether sideways scrolling is allowed; the tab row itself does nothing with it.
 */
package app.diwali.photoeditor.photoframe.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, shown as a RecyclerView (the app's copy of the recycler tab
 * layout its sticker tabs were written for). The adapter follows the pager: the selected page's
 * tab is its indicator position.
 */
public class RecyclerTabLayout extends RecyclerView {

    /** Whether the tab row may be scrolled sideways (read by RecyclerTabLayoutManager). */
    public boolean scrollEnabled = true;

    public RecyclerTabLayout(Context context) {
        super(context);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tabs of one ViewPager; mIndicatorPosition is the tab of the page shown. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        public ViewPager viewPager;
        /**
         * The pager's page index for the marked tab. In the shown code it is written only by the
         * constructor and by the page listener below.
         */
        public int mIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
            // Starting from the pager's current item means the right tab is marked at the first
            // bind, before any page change has happened.
            this.mIndicatorPosition = viewPager.getCurrentItem();
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mIndicatorPosition = position;
                    // Rebinds every tab rather than only the old and new ones, so each holder can
                    // compare its position with the new index again.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
