/*
 * Shows each CollageTemplate as a small non-interactive preview in a SquareView filled with the
 * user's bitmaps, and highlights the selected template. Taps go to a CollageClickListener along
 * with the template and its position. layouts, bitmaps and selectedPosition are set from outside.
 * After changing selectedPosition, the caller must refresh the rows for the highlight to move.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.CollageTemplate;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.editor.SquareView;

import java.util.ArrayList;
import java.util.List;

public final class CollageAdapter extends RecyclerView.Adapter {
    public List<CollageTemplate> layouts = new ArrayList();
    public List<Bitmap> bitmaps = new ArrayList();
    public CollageListener listener;
    public int selectedPosition = 0;
    public interface CollageListener {
    }

    public final int getItemCount() {
        // A null template list counts as empty instead of failing.
        List<CollageTemplate> list = this.layouts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static final class CollageViewHolder extends RecyclerView.ViewHolder {
        public SquareView collageView;

        public CollageViewHolder(View view) {
            super(view);
            this.collageView = (SquareView) view.findViewById(R.id.squareCollageView);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollageViewHolder collageViewHolder = (CollageViewHolder) viewHolder;
        CollageTemplate quesShotCollageLayout = this.layouts.get(i);

        // Previews draw their cell lines and outer border at width 6 and have touch turned off, so
        // a preview can't be edited in place.
        collageViewHolder.collageView.setNeedDrawLine(true);
        collageViewHolder.collageView.setNeedDrawOuterLine(true);
        collageViewHolder.collageView.setTouchEnable(false);
        collageViewHolder.collageView.setLineSize(6);
        collageViewHolder.collageView.setQueShotLayout(quesShotCollageLayout);
        if (i == 0) {
            collageViewHolder.collageView.setBackgroundColor(Color.parseColor("#FFB43A"));
        }
        // This check runs after the position-0 one and sets the final color. The orange background
        // therefore ends up only on the selected row, and every other row, recycled ones included,
        // is reset to transparent.
        if (selectedPosition == i) {
            collageViewHolder.collageView.setBackgroundColor(Color.parseColor("#FFB43A"));
        } else {
            collageViewHolder.collageView.setBackgroundColor(Color.TRANSPARENT);
        }
        collageViewHolder.itemView.setOnClickListener(new CollageClickListener(this, quesShotCollageLayout, i));

        List<Bitmap> list = this.bitmaps;
        if (list != null) {
            int size = list.size();
            // Repeat the bitmaps when the layout has more cells than there are images
            if (quesShotCollageLayout.getCellCount() > size) {
                // For example, 4 cells and 3 bitmaps add bitmaps 0, 1, 2, 0. If the list were
                // non-null but empty, i2 % size would divide by zero, so bitmaps must hold at
                // least one image whenever it is set.
                int i2 = 0;
                while (i2 < quesShotCollageLayout.getCellCount()) {
                    collageViewHolder.collageView.addBitmap(this.bitmaps.get(i2 % size));
                    i2++;
                }
                return;
            }
            // When there are at least as many bitmaps as cells, the whole list is handed over
            // unchanged.
            collageViewHolder.collageView.setBitmaps(this.bitmaps);
        }
    }
}
