/*
 * Presents the palette as swatches for a text background and, on a tap, writes the chosen color
 * into a DialogFactory's textBackground state and its preview view. The click handler updates the
 * state first and switches on the alpha slider and checkbox. It then rebuilds the preview
 * background from textBackground's color, alpha and radius, so the preview follows those stored
 * values rather than the raw swatch. selectedPosition starts at 0 and drives the check mark on
 * each rebind.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogFactory;
import app.diwali.photoeditor.photoframe.R;
import utils.StickerUtils;

import java.util.ArrayList;
import java.util.List;

public final class TextColorAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public TextColorListener listener;
    public ArrayList<ColorItem> colors = new ArrayList<>();

    public interface TextColorListener {
    }

    /**
     * When isColor is false, onBindViewHolder reads color as a drawable resource id; the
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

    public TextColorAdapter(TextColorListener listener) {
        this.listener = listener;
        List<String> hexColors = StickerUtils.getColorList();
        // Two entries at the end of the color list get no swatch, and an unparseable string throws
        // from Color.parseColor.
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
        // Rows are recycled, so the mark is shown or hidden explicitly on every bind.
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
            // A holder without an adapter position, for example during removal, ignores the tap.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            ColorItem colorItem = colors.get(selectedPosition);
            // listener must be the DialogFactory itself, or the cast throws ClassCastException.
            DialogFactory dialog = (DialogFactory) listener;
            // Apply the picked color as a rounded, semi-transparent text background
            if (colorItem.isColor) {
                // This flat color is replaced a few lines below by the rounded drawable;
                // textBackground.color is the value that drawable is built from.
                dialog.textBackgroundView.setBackgroundColor(colorItem.color);
                dialog.textBackground.color = colorItem.color;
                dialog.backgroundAlphaSlider.setEnabled(true);
                // Marking the background enabled and ticking the checkbox means choosing a color
                // also turns the background on.
                dialog.textBackground.enabled = true;
                if (!dialog.backgroundCheckBox.isChecked()) {
                    dialog.backgroundCheckBox.setChecked(true);
                }
                // Only the RGB channels are taken from the swatch and alpha comes from
                // textBackground.alpha. So 0xFFFF0000 with alpha 128 becomes Color.argb(128, 255,
                // 0, 0), which is 0x80FF0000.
                int red = Color.red(dialog.textBackground.color);
                int green = Color.green(dialog.textBackground.color);
                int blue = Color.blue(dialog.textBackground.color);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.argb(dialog.textBackground.alpha, red, green, blue));
                // radius is treated as dp and converted to pixels for the dialog's display
                // density.
                drawable.setCornerRadius(StickerUtils.dpToPx(dialog.requireContext(), dialog.textBackground.radius));
                dialog.textBackgroundView.setBackground(drawable);
            } else {
                dialog.textBackgroundView.setBackgroundColor(colorItem.color);
                dialog.textBackground.color = colorItem.color;
                dialog.backgroundAlphaSlider.setEnabled(true);
                dialog.textBackground.enabled = true;
                if (!dialog.backgroundCheckBox.isChecked()) {
                    dialog.backgroundCheckBox.setChecked(true);
                }
                int red = Color.red(dialog.textBackground.color);
                int green = Color.green(dialog.textBackground.color);
                int blue = Color.blue(dialog.textBackground.color);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.argb(dialog.textBackground.alpha, red, green, blue));
                drawable.setCornerRadius(StickerUtils.dpToPx(dialog.requireContext(), dialog.textBackground.radius));
                dialog.textBackgroundView.setBackground(drawable);
            }
            // Rebinds every swatch so the mark moves to the new selection.
            notifyDataSetChanged();
        }
    }
}
