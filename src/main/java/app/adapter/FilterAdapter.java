/*
 * Keeps five adjust settings, each mapping a degree bar position onto its own range, and joins
 * their current values into one config string. The owner reads getCurrentItem to find which
 * setting the bar drives, calls setDegree on it, and then calls getFilterConfig to render all
 * settings at once. selectedPosition is shared between those calls and the label highlight.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.FilterListener;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.photoframe.listeners.ClickDispatcher;

/**
 * The adjust list: one item per "@adjust" setting, each with its value in [minValue, maxValue].
 * A tap selects the item and moves the degree bar to its value (ClickDispatcher kind 1).
 */
public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * The editor screen passed to the constructor, kept for the click path.
     */
    public FilterListener listener;
    public ArrayList<FilterItem> items = new ArrayList<>();
    /**
     * Index into items. It starts at 0, so Brightness is selected before any tap, and it must stay
     * within items for getCurrentItem to work.
     */
    public int selectedPosition;
    public Context context;

    public final class FilterItem {
        public String name;
        public String command;
        public int iconRes;
        public float minValue;
        public float maxValue;
        /**
         * Neutral value. Every item's originValue is the midpoint of its range, so degree 0
         * reproduces it.
         */
        public float originValue;
        public float value;

        public FilterItem(String name, String command, int iconRes, float minValue, float originValue, float maxValue) {
            this.name = name;
            this.command = command;
            this.iconRes = iconRes;
            this.minValue = minValue;
            this.originValue = originValue;
            this.maxValue = maxValue;
            this.value = originValue;
        }

        /** Degree bar position -50..50 onto [minValue, maxValue]. */
        public void setDegree(int degree) {
            // Linear map in which -50 gives minValue and 50 gives maxValue. Hue (-180..180) at
            // degree 25 gives -180 + 75 * 360 / 100 = 90, and Contrast at 0 gives 0.1 + 50 * 1.8 /
            // 100 = 1.0. Degrees outside -50..50 are not clamped and land past the range.
            value = minValue + (degree + 50) * (maxValue - minValue) / 100f;
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final FilterAdapter outer;
        public ImageView icon;
        public TextView label;

        public ViewHolder(View view) {
            super(view);
            this.outer = FilterAdapter.this;
            this.icon = view.findViewById(R.id.image_view_adjust_icon);
            this.label = view.findViewById(R.id.text_view_adjust_name);
            view.findViewById(R.id.linear_layout_wrapper_adjust).setOnClickListener(new ClickDispatcher(this, 1));
        }
    }

    public FilterAdapter(Context context, EditorActivity editorActivity) {
        this.context = context;
        this.listener = editorActivity;
        // The order here fixes both the list order and the order of entries in getFilterConfig.
        items.add(new FilterItem("Brightness", "brightness", R.drawable.ic_brightness, -1.0f, 0.0f, 1.0f));
        items.add(new FilterItem("Contrast", "contrast", R.drawable.ic_contrast, 0.1f, 1.0f, 1.9f));
        items.add(new FilterItem("Saturation", "saturation", R.drawable.ic_saturation, 0.0f, 1.0f, 2.0f));
        items.add(new FilterItem("Exposure", "exposure", R.drawable.ic_exposure, -2.0f, 0.0f, 2.0f));
        items.add(new FilterItem("Hue", "hue", R.drawable.ic_hue, -180.0f, 0.0f, 180.0f));
    }

    public FilterItem getCurrentItem() {
        return items.get(selectedPosition);
    }

    /** Every item as one config, e.g. "@adjust brightness 0.00 @adjust contrast 1.00 ...". */
    public String getFilterConfig() {
        StringBuilder builder = new StringBuilder();
        for (FilterItem item : items) {
            // Locale.US keeps the decimal separator a dot whatever the device locale. The trailing
            // space is cut by trim below, and an empty list gives an empty string.
            builder.append(String.format(Locale.US, "@adjust %s %.2f ", item.command, item.value));
        }
        return builder.toString().trim();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effet_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FilterItem item = items.get(position);
        viewHolder.label.setText(item.name);
        viewHolder.icon.setImageResource(item.iconRes);
        // Only the label colour shows the selection, and it changes only when rows are rebound.
        viewHolder.label.setTextColor(position == selectedPosition ? Color.WHITE : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
