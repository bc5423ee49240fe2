/*
 * Turns the palette strings from StickerUtils.getColorList() into ColorItem swatches once, in the
 * constructor, and shows them as squares with a marker on the selected one. A tap stores the
 * tapped position in selectedPosition, passes that swatch to the listener given at construction,
 * then rebinds every row so only the new swatch shows the marker.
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

/**
 * Color swatches built once from StickerUtils.getColorList(). selectedPosition starts at 0, so
 * the first swatch is initially marked.
 */
public final class ColorAdapter3 extends RecyclerView.Adapter {
    /**
     * Filled only by the constructor; index i is the swatch bound at adapter position i, and its
     * size is the item count.
     */
    public ArrayList colors = new ArrayList();
    public OnColorSelectedListener listener;
    public int selectedPosition;

    public interface OnColorSelectedListener {
        void onColorSelected(ColorItem colorItem);
    }

    public final class ColorItem {
        public int color;
        public boolean isColor;

        public ColorItem(int i) {
            this.color = i;
            this.isColor = true;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView selectedIndicator;
        public View squareView;

        public ColorViewHolder(View view) {
            super(view);
            this.squareView = view.findViewById(R.id.square_view);
            this.selectedIndicator = (ImageView) view.findViewById(R.id.view_selected);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraint_layout_wrapper_square_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A holder whose item is gone or not yet laid out reports NO_POSITION (-1); returning
            // here keeps colors.get from being called with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ColorAdapter3.this.selectedPosition = position;
            OnColorSelectedListener onColorSelectedListener = ColorAdapter3.this.listener;
            onColorSelectedListener.onColorSelected((ColorItem) ColorAdapter3.this.colors.get(ColorAdapter3.this.selectedPosition));
            // A full rebind is used because the previously marked position is not kept, so every
            // row must recheck selectedPosition to hide the old marker.
            ColorAdapter3.this.notifyDataSetChanged();
        }
    }

    public ColorAdapter3(OnColorSelectedListener onColorSelectedListener) {
        this.listener = onColorSelectedListener;
        ArrayList colorPalette = (ArrayList) StickerUtils.getColorList();
        // The last two palette entries are left out
        for (int i = 0; i < colorPalette.size() - 2; i++) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
            // aborts construction. With a ten-entry palette, i runs 0 to 7 and eight swatches are
            // built; a palette of two or fewer entries yields none.
            this.colors.add(new ColorItem(Color.parseColor((String) colorPalette.get(i))));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        ColorItem colorItem = (ColorItem) this.colors.get(i);
        if (colorItem.isColor) {
            colorViewHolder.squareView.setBackgroundColor(colorItem.color);
        } else {
            // In this branch the color field is read as a drawable resource id, not as a color
            // value; the constructor always sets isColor to true.
            colorViewHolder.squareView.setBackgroundResource(colorItem.color);
        }
        // Set on every bind because a recycled holder may still show the marker from an earlier
        // position.
        colorViewHolder.selectedIndicator.setVisibility(this.selectedPosition == i ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_drip, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
