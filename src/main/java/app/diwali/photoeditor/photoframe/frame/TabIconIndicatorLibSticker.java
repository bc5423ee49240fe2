/*
 * Shows a horizontally scrolling strip of tabs kept in step with a ViewPager, with one text tab
 * per page whose icon is loaded with Glide from FrameConstants.domainUrl joined to the matching
 * folderIcons entry. setViewPager builds the tabs from the pager's adapter and registers this view
 * as the pager's page listener. Page events are passed on to an optional outside listener, and
 * onPageSelected also moves the tab highlight. Selecting a tab posts a TabScrollRunnable, which is
 * cancelled on detach and posted again on attach. setFolderIcon must be called before
 * setViewPager, because the tab loop indexes folderIcons once per page.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.diwali.photoeditor.photoframe.R;

import app.layout.DividerLinearLayout;
import app.layout.FrameConstants;
import app.layout.TabScrollRunnable;

import com.bumptech.glide.Glide;

import indicator.IconTabAdapter;
import indicator.OnTabReselectedListener;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The view acts as the pager's own OnPageChangeListener, so any outside listener has to be set
 * through setOnPageChangeListener rather than on the pager.
 */
public class TabIconIndicatorLibSticker extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
  /**
   * Holds the tabs in page order, so child index i is page i; setCurrentItem and the click
   * listener both rely on this.
   */
  public final DividerLinearLayout tabContainer;
  public final TabClickListener tabClickListener;
  /**
   * The last scroll task that was posted, kept so it can be cancelled before a new one replaces it
   * and posted again after reattaching.
   */
  public Runnable scrollRunnable;
  public ViewPager.OnPageChangeListener pageChangeListener;
  /**
   * Set on every onMeasure pass; -1 means tabs are not given a fixed width.
   */
  public int tabWidth;
  /**
   * The page whose tab is marked selected, reapplied after re-measures and rebinding.
   */
  public int selectedIndex;
  public ViewPager viewPager;
  public int layoutHeight = 0;
  public String[] folderIcons;
  public OnTabReselectedListener reselectListener;

  public TabIconIndicatorLibSticker(Context context, AttributeSet attrs) {
    super(context, attrs);

    tabClickListener = new TabClickListener();

    setHorizontalScrollBarEnabled(false);

    tabContainer = new DividerLinearLayout(context);
    addView(tabContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageChangeListener = listener;
  }

  public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    reselectListener = listener;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (pageChangeListener != null) {
      pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public final void onPageSelected(int position) {
    // Swipes reach the tab strip here, so the highlight and scroll follow the pager as well as
    // clicks.
    setCurrentItem(position);
    if (pageChangeListener != null) {
      pageChangeListener.onPageSelected(position);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Detaching removes the pending scroll, so it is posted again here to finish once the view is
    // back in a window.
    if (scrollRunnable != null) {
      post(scrollRunnable);
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (scrollRunnable != null) {
      removeCallbacks(scrollRunnable);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // Only an EXACTLY width fills the viewport; AT_MOST or UNSPECIFIED widths let the strip
    // scroll.
    final boolean mayScroll = widthMode != MeasureSpec.EXACTLY;
    setFillViewport(!mayScroll);

    final int childCount = tabContainer.getChildCount();
    // Example: an exact 1000 px width gives 160 px with 5 tabs and 500 px with 2 tabs, while one
    // tab or an UNSPECIFIED width gives -1; TabTextView then widens any positive value by 1.3.
    if (childCount > 1
            && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
      if (childCount > 2) {
        tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.16F);
      } else {
        tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
      }
    } else {
      tabWidth = -1;
    }
    final int oldWidth = getMeasuredWidth();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int newWidth = getMeasuredWidth();

    // When a fixed width changes, the selected tab is reselected so its scroll position is
    // recomputed for the new width.
    if (!mayScroll && oldWidth != newWidth) {
      setCurrentItem(selectedIndex);
    }
  }

  public void setCurrentItem(int item) {
    if (viewPager == null) {
      // setViewPager must run first; this is also reached from onMeasure and onPageSelected.
      throw new IllegalStateException("ViewPager has not been bound.");
    }
    selectedIndex = item;
    viewPager.setCurrentItem(item);

    int tabCount = tabContainer.getChildCount();
    for (int i = 0; i < tabCount; i++) {
      View child = tabContainer.getChildAt(i);
      final boolean isSelected = (i == item);
      child.setSelected(isSelected);
      if (isSelected) {
        View currentItemTab = tabContainer.getChildAt(item);

        if (scrollRunnable != null) {
          removeCallbacks(scrollRunnable);
        }

        // Any earlier pending scroll was removed just above, so only the latest selection scrolls
        // the strip.
        scrollRunnable = new TabScrollRunnable(this, currentItemTab);

        post(scrollRunnable);
      }
    }
  }

  public void setViewPager(ViewPager view) {
    // Rebinding the same pager returns early, so its tabs are not rebuilt.
    if (viewPager == view) {
      return;
    }
    if (viewPager != null) {
      // Clears this view as the old pager's listener so that pager stops driving the strip.
      viewPager.setOnPageChangeListener(null);
    }
    PagerAdapter adapter = view.getAdapter();
    if (adapter == null) {
      throw new IllegalStateException("ViewPager does not have adapter instance.");
    }

    viewPager = view;
    viewPager.setOnPageChangeListener(this);
    // Tabs are rebuilt from scratch on every bind, one per adapter page.
    tabContainer.removeAllViews();

    adapter = viewPager.getAdapter();
    IconTabAdapter badgeAdapter =
            adapter instanceof IconTabAdapter ? (IconTabAdapter) adapter : null;
    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      CharSequence title = adapter.getPageTitle(i);
      if (title == null) {
        // A null page title is shown as empty text.
        title = "";
      }
      if (badgeAdapter != null) {
        badgeAdapter.getIconResId();
      }
      TabTextView tabView = new TabTextView(getContext());
      tabView.tabIndex = i;
      tabView.setFocusable(true);
      tabView.setOnClickListener(tabClickListener);
      tabView.setText(title);
      // folderIcons must hold at least one entry per page, or this indexing throws.
      String path = FrameConstants.domainUrl + "/" + folderIcons[i];

      // Icon loading is skipped when there is no context or the hosting activity is finishing or
      // destroyed.
      boolean showImage = true;
      Context ct = getContext();
      if (ct != null) {
        if (ct instanceof Activity) {
          Activity activity = (Activity) ct;
          if (activity.isDestroyed() || activity.isFinishing()) {
            showImage = false;
          }
        }
      } else {
        showImage = false;
      }
      if (showImage) {
        Glide.with(getContext()).asBitmap().load(path).into(new TabIconTarget(this, tabView));
      }

      // Zero width with weight 1 shares the space equally when the strip fills the viewport;
      // TabTextView overrides the width whenever tabWidth is positive.
      tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
    // Clamps a stale index after rebinding; for example, selectedIndex 5 with 3 pages becomes 2.
    if (selectedIndex > count) {
      selectedIndex = count - 1;
    }
    setCurrentItem(selectedIndex);
    requestLayout();
  }

  public void setFolderIcon(String[] folderIcon) {
    this.folderIcons = folderIcon;
  }

  public void setLayoutHeight(int height) {
    this.layoutHeight = height;
  }

  /**
   * Single-line tab label with marquee ellipsizing, styled by the vpiTabPageIndicatorStyle
   * attribute; tabIndex is its page position.
   */
  public final class TabTextView extends AppCompatTextView {
    public int tabIndex;

    public TabTextView(Context context) {
      super(context, null, R.attr.vpiTabPageIndicatorStyle);

      setEllipsize(TextUtils.TruncateAt.MARQUEE);
      setSingleLine();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // When tabWidth is set, every tab is measured at exactly 1.3 × tabWidth, whatever its text,
      // e.g. 160 px gives 208 px.
      if (tabWidth > 0) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                (int) (tabWidth + (tabWidth * 0.3F)), MeasureSpec.EXACTLY);
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Reads the pager's current page before switching, so a tap on the already selected tab can be
   * reported as a reselect.
   */
  public final class TabClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      final TabTextView tabView = (TabTextView) view;
      final int oldSelected = viewPager.getCurrentItem();
      final int newSelected = tabView.tabIndex;
      viewPager.setCurrentItem(newSelected);
      if (oldSelected == newSelected && reselectListener != null) {
        reselectListener.onTabReselected();
      }
    }
  }
}
