package app.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of grid columns; used to compute row boundaries.
     */
    public int spanCount;

    /**
     * Creates a new grid spacing decoration.
     *
     * @param spanCount number of columns in the grid
     */
    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position;
        // A view with no holder gets position -1. In Java, -1 % spanCount is -1, so column is
        // negative then.
        if (holder != null) {
            position = holder.getAdapterPosition();
        } else {
            position = -1;
        }

        // horizontal spacing
        int column = position % spanCount;
        // One pixel is split across the columns with integer division. With spanCount 3, columns 0
        // and 1 get right 1 and column 2 gets right 0. left is 0 throughout.
        outRect.left = 1 * column / spanCount;
        outRect.right = 1 - 1 * (1 + column) / spanCount;

        // vertical spacing for all but first row
        if (position >= spanCount) {
            outRect.top = 1;
        }
    }
}
