/*
 * Shows the palette as colored squares and hands the tapped ColorItem to a ColorSwatchListener,
 * which decides what the color is applied to. selectedPosition starts at 0, so the first square is
 * marked before any tap. Each tap moves the mark and rebinds every row.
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

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public ColorSwatchListener listener;
    public ArrayList<ColorItem> colors = new ArrayList<>();

    public interface ColorSwatchListener {
        /**
         * Receives the item itself, so the listener can read both isColor and color.
         */
        void onColorSelected(ColorItem colorItem);
    }

    /**
     * color holds an ARGB value when isColor is true and a drawable resource id otherwise; the
     * constructor sets isColor to true.
     */
    public final class ColorItem {
        public boolean isColor;
        public int color;

        public ColorItem(int color) {
            this.color = color;
            isColor = true;
        }

    }

    public ColorSwatchAdapter(ColorSwatchListener listener) {
        this.listener = listener;
        List<String> hexColors = StickerUtils.getColorList();
        // Two entries at the end of the color list are left out, so 12 strings give 10 squares.
        for (int i = 0; i < hexColors.size() - 2; i++) {
            colors.add(new ColorItem(Color.parseColor(hexColors.get(i))));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) b0Var;
        ColorItem colorItem = colors.get(i);
        if (colorItem.isColor) {
            colorViewHolder.squareView.setBackgroundColor(colorItem.color);
        } else {
            colorViewHolder.squareView.setBackgroundResource(colorItem.color);
        }
        if (selectedPosition == i) {
            colorViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color_text, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View squareView;
        public ImageView selectedIcon;

        public ColorViewHolder(View view) {
            super(view);
            squareView = view.findViewById(R.id.square_view);
            selectedIcon = view.findViewById(R.id.view_selected);
            ConstraintLayout constraintLayout = view.findViewById(R.id.constraint_layout_wrapper_square_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A holder with no adapter position, such as one being removed, ignores the tap.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // listener must be non-null by the time a square is tapped, since it is called without
            // a check.
            listener.onColorSelected(colors.get(selectedPosition));
            notifyDataSetChanged();
        }
    }
}
