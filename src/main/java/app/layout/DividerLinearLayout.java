/*
 * LinearLayout that draws its own dividers. At construction it reads the divider, showDividers and
 * dividerPadding values from the vpiTabPageIndicatorStyle theme attribute. During measurement it
 * gives each child that follows a visible sibling a leading margin equal to the divider size, and
 * in horizontal orientation onDraw paints the divider into that gap. hasDividerAfter decides which
 * children get a divider in both steps, so margins and drawing stay in step. setDividerDrawable
 * caches the drawable's intrinsic size, which the margins use.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import app.diwali.photoeditor.photoframe.R;

public final class DividerLinearLayout extends LinearLayout {
    /**
     * Positions in this array are the indexes read from the TypedArray in the constructor: 0 is
     * divider, 1 is showDividers and 2 is dividerPadding.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };
    public Drawable divider;
    public int dividerWidth;
    public int dividerHeight;
    public int showDividers;
    public int dividerPadding;

    public DividerLinearLayout(Context context) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(null, ATTRS, R.attr.vpiTabPageIndicatorStyle, 0);
        // Going through setDividerDrawable caches the intrinsic width and height before any
        // measure pass.
        this.setDividerDrawable(a.getDrawable(0));
        this.dividerPadding = a.getDimensionPixelSize(2, 0);
        this.showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    /**
     * The bounds span dividerWidth from left, and the inner height less dividerPadding at both
     * ends; for example, height 100 with padding 10 at top and bottom and dividerPadding 5 gives
     * top 15 and bottom 85.
     */
    public final void drawDivider(Canvas canvas, int left) {
        this.divider.setBounds(left, this.getPaddingTop() + this.dividerPadding, this.dividerWidth + left, this.getHeight() - this.getPaddingBottom() - this.dividerPadding);
        this.divider.draw(canvas);
    }

    /**
     * Returns true only for an index from 1 to childCount - 1, with the SHOW_DIVIDER_MIDDLE bit
     * (value 2) set, when some earlier child is not GONE. For children [A gone, B, C], index 1 is
     * false because only A precedes it, and index 2 is true because B is visible.
     */
    public final boolean hasDividerAfter(int childIndex) {

        if (childIndex != 0 && childIndex != this.getChildCount() && (this.showDividers & 2) != 0) {
            for (int i = childIndex - 1; i >= 0; --i) {
                if (this.getChildAt(i).getVisibility() != GONE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec,
                                           int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int index = this.indexOfChild(child);
        int orientation = this.getOrientation();
        LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
        // The margin is assigned rather than added, so the divider size replaces any leading
        // margin set on the child in XML; super then measures with the gap reserved.
        if (this.hasDividerAfter(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = this.dividerHeight;
            } else {
                params.leftMargin = this.dividerWidth;
            }
        }

        int count = this.getChildCount();
        if (index == count - 1 && this.hasDividerAfter(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = this.dividerHeight;
            } else {
                params.rightMargin = this.dividerWidth;
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With no drawable nothing custom is drawn, and setDividerDrawable also turns on
        // willNotDraw in that case.
        if (this.divider != null) {
            int count;
            int i;
            View child;
            if (this.getOrientation() == VERTICAL) {
                count = this.getChildCount();

                for (i = 0; i < count; ++i) {
                    child = this.getChildAt(i);
                    if (child != null && child.getVisibility() != GONE && this.hasDividerAfter(i)) {
                        child.getTop();
                        int margin = ((LinearLayout.LayoutParams) child.getLayoutParams()).topMargin;
                        this.divider.setBounds(0, 0, 0, 0);
                        this.divider.draw(canvas);
                    }
                }

                if (this.hasDividerAfter(count)) {
                    child = this.getChildAt(count - 1);
                    if (child == null) {
                        this.getHeight();
                        this.getPaddingBottom();
                    } else {
                        child.getBottom();
                    }

                    this.divider.setBounds(0, 0, 0, 0);
                    this.divider.draw(canvas);
                }
            } else {
                count = this.getChildCount();

                for (i = 0; i < count; ++i) {
                    child = this.getChildAt(i);
                    if (child != null && child.getVisibility() != GONE && this.hasDividerAfter(i)) {
                        LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                        // Subtracting the left margin puts the divider at the start of the gap
                        // reserved in measureChildWithMargins, just after the previous child.
                        int left = child.getLeft() - params.leftMargin;
                        this.drawDivider(canvas, left);
                    }
                }

                if (this.hasDividerAfter(count)) {
                    child = this.getChildAt(count - 1);
                    int right;
                    if (child == null) {
                        right = this.getWidth() - this.getPaddingRight() - this.dividerWidth;
                    } else {
                        right = child.getRight();
                    }

                    this.drawDivider(canvas, right);
                }
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Overrides LinearLayout's version without calling super, so the platform's own divider
     * drawing is never set up and only this class's margins and onDraw show dividers. Passing the
     * current drawable again does nothing.
     */
    @Override
    public final void setDividerDrawable(Drawable drawable) {
        if (drawable != this.divider) {
            this.divider = drawable;
            boolean willDraw = false;
            if (drawable != null) {
                this.dividerWidth = drawable.getIntrinsicWidth();
                this.dividerHeight = drawable.getIntrinsicHeight();
            } else {
                this.dividerWidth = 0;
                this.dividerHeight = 0;
            }

            if (drawable == null) {
                willDraw = true;
            }

            // Drawing is skipped entirely when there is no divider; requestLayout is needed
            // because the margins set during measurement depend on the new width and height.
            this.setWillNotDraw(willDraw);
            this.requestLayout();
        }
    }
}
