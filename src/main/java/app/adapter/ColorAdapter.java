/*
 * Offers a row of color swatches built from StickerUtils.getColorList and marks the chosen one
 * with a checkmark. A tap stores the position as selected, reports that ColorItem to the
 * ColorSelectionListener, and rebinds every row so only the new choice shows its checkmark. The
 * listener passed to the constructor must not be null, because every valid tap calls it.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import utils.StickerUtils;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first swatch shows the checkmark before any tap.
     */
    public int selected = 0;
    public ArrayList colors = new ArrayList();
    public ColorSelectionListener listener;

    public interface ColorSelectionListener {
        void onArtColorSelected(ColorItem colorItem);
    }

    /**
     * When isColor is true, color holds an ARGB value; otherwise onBindViewHolder treats it as a
     * drawable resource id.
     */
    public static final class ColorItem {
        public int color;
        public boolean isColor;

        public ColorItem(int color2) {
            this.color = color2;
            this.isColor = true;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View swatch;
        public ImageView checkmark;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.swatch = itemView.findViewById(R.id.square_view);
            this.checkmark = (ImageView) itemView.findViewById(R.id.view_selected);
            ConstraintLayout textWrapper = (ConstraintLayout) itemView.findViewById(R.id.constraint_layout_wrapper_square_view);
            itemView.setOnClickListener(this);
        }

        public final void onClick(View view) {
            int position = getAdapterPosition();
            // A tap can arrive while the row has no adapter position, for example during removal
            // or rebinding; such taps are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ColorAdapter.this.selected = position;
            ColorAdapter.this.listener.onArtColorSelected((ColorItem) ColorAdapter.this.colors.get(ColorAdapter.this.selected));
            // The whole list is refreshed because the previously selected position isn't kept
            // anywhere to update just that row.
            ColorAdapter.this.notifyDataSetChanged();
        }
    }

    public ColorAdapter(ColorSelectionListener listener2) {
        this.listener = listener2;
        List palette = StickerUtils.getColorList();
        // The last two palette entries are left out
        for (int i = 0; i < palette.size() - 2; i++) {
            this.colors.add(new ColorItem(Color.parseColor((String) palette.get(i))));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_drip, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorItem colorCollageItem = (ColorItem) this.colors.get(i);
        if (colorCollageItem.isColor) {
            colorViewHolder.swatch.setBackgroundColor(colorCollageItem.color);
        } else {
            // Reached only for items whose isColor is false; every item built by the constructor
            // sets it to true.
            colorViewHolder.swatch.setBackgroundResource(colorCollageItem.color);
        }
        if (this.selected == i) {
            colorViewHolder.checkmark.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the checkmark has to be cleared explicitly on rows that aren't
            // selected.
            colorViewHolder.checkmark.setVisibility(View.GONE);
        }
    }

    public final int getItemCount() {
        return this.colors.size();
    }
}
