/*
 * Shows a row of colour swatches from StickerUtils.getColorList and turns a tap into the editor's
 * brush colour. The tapped position is stored in selectedPosition, which onBindViewHolder compares
 * against to show the selection mark, and the whole list is then rebound so the previous mark
 * disappears.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import java.util.ArrayList;

public final class ColorAdapter2 extends RecyclerView.Adapter {
    public ArrayList colors = (ArrayList) utils.StickerUtils.getColorList();
    /**
     * Defaults to 0, so the first swatch is marked before any tap.
     */
    public int selectedPosition;
    public listener.BrushColorListener listener;

    public ColorAdapter2(listener.BrushColorListener brushColorListener) {
        listener = brushColorListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;

        // Each entry must be a string Color.parseColor accepts, such as "#FF0000"; otherwise it
        // throws IllegalArgumentException.
        viewHolder.colorView.setBackgroundColor(Color.parseColor((String) colors.get(position)));

        if (selectedPosition == position) {
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectedMark;
        public View colorView;

        public ColorViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.square_view);
            selectedMark = view.findViewById(R.id.view_selected);

            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorViewHolder.this.getOuter().selectedPosition = getLayoutPosition();

                    String color = (String) colors.get(selectedPosition);
                    // The listener passed to the constructor must be an EditorActivity, since the
                    // photo editor is reached through this cast.
                    app.drawing.PhotoEditor photoEditor = ((EditorActivity) listener).photoEditor;
                    int parsedColor = Color.parseColor(color);
                    app.drawing.BrushDrawingView brushView = photoEditor.brushDrawingView;
                    // With no brush view yet, the colour is only recorded as selected, not
                    // applied.
                    if (brushView != null) {
                        brushView.setBrushColor(parsedColor);
                    }

                    // A full rebind clears the old mark, since only the new position is known
                    // here.
                    notifyDataSetChanged();
                }
            });
        }

        final ColorAdapter2 getOuter() {
            return ColorAdapter2.this;
        }
    }
}
