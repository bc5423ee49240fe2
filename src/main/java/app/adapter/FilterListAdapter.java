/*
 * Shows precomputed preview bitmaps and hands the tapped entry of filterNames to the listener as
 * the filter config. bitmaps and filterNames are parallel lists; the item count follows bitmaps,
 * so filterNames must be at least as long.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.filter.OnFilterSelectedListener;

import java.util.List;

/**
 * Row of filter previews (one bitmap per filter, in the order of filterNames); a tap hands the
 * filter's config to the listener.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    public List<Bitmap> bitmaps;
    public OnFilterSelectedListener listener;
    public Context context;
    public List<String> filterNames;
    /**
     * Starts at 0, the entry labelled "Original".
     */
    public int selectedIndex = 0;

    public FilterListAdapter(List<Bitmap> bitmaps, OnFilterSelectedListener listener, Context context, List<String> filterNames) {
        this.bitmaps = bitmaps;
        this.listener = listener;
        this.context = context;
        this.filterNames = filterNames;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        // Labels come from the position alone, not from filterNames.
        holder.name.setText(position == 0 ? "Original" : "Filter " + position);
        holder.name.setTextColor(ContextCompat.getColor(context, position == selectedIndex ? R.color.theme_color : R.color.white));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView name;

        public FilterViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_view_filter_preview);
            name = view.findViewById(R.id.text_view_filter_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is reported while the row is being removed or not yet laid out; indexing
            // the lists with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = position;
            // Rebinds every row so that both the old and the new label change colour.
            notifyDataSetChanged();
            // The listener receives the tapped entry's config string after the highlight has
            // moved.
            listener.applyFilter(filterNames.get(selectedIndex));
        }
    }
}
