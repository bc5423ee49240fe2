/*
 * Builds one swatch per parsed palette color and redraws the grid so a check mark sits on the last
 * tapped swatch. selectedPosition starts at 0, so the first swatch shows as selected before any
 * tap. Each tap records the position and then rebinds every row after the paint step.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FrameFragment;
import app.diwali.photoeditor.photoframe.R;
import utils.StickerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of palette swatches. A tap paints the frameWrapper of the FrameFragment that was passed
 * in as the listener.
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public ColorSelectListener listener;
    public ArrayList<ColorItem> colors = new ArrayList<>();

    public interface ColorSelectListener {
    }

    /**
     * isColor picks whether color is drawn as an ARGB value or used as a drawable resource id; the
     * one constructor sets it to true.
     */
    public final class ColorItem {
        public boolean isColor;
        public int color;

        public ColorItem(int color) {
            this.color = color;
            isColor = true;
        }

    }

    public ColorPickerAdapter(ColorSelectListener listener) {
        this.listener = listener;
        List<String> hexColors = StickerUtils.getColorList();
        // The loop stops two entries before the end of the color list, so a list of 12 hex strings
        // yields 10 swatches. A string Color.parseColor cannot read throws
        // IllegalArgumentException here.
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
        // Every row is checked against selectedPosition, so only one check mark is visible after a
        // full rebind.
        if (selectedPosition == i) {
            colorViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paint, viewGroup, false);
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
            // NO_POSITION comes back while the holder is being removed or the list has an update
            // pending layout; the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            ColorItem colorItem = colors.get(selectedPosition);
            // The listener given to the constructor must be a FrameFragment, or this cast throws
            // ClassCastException.
            FrameFragment fragment = (FrameFragment) listener;
            if (colorItem.isColor) {
                fragment.frameWrapper.setBackgroundColor(colorItem.color);
            } else {
                fragment.frameWrapper.setBackgroundResource(colorItem.color);
            }
            fragment.frameWrapper.invalidate();
            // Rebinding all rows clears the check mark from the previously chosen swatch.
            notifyDataSetChanged();
        }
    }
}
