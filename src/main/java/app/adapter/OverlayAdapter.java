/*
 * Shows overlay preview bitmaps and, on a tap, applies the matching filter by name to the editor's
 * photo. bitmaps and filters are parallel lists read by the same index, with the count taken from
 * bitmaps, so filters needs at least as many entries. The click handler stores the tapped
 * position, applies the filter, resets the intensity controls and rebinds every row to move the
 * selection mark.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public final class OverlayAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first overlay is marked before any tap.
     */
    public int selectedPosition = 0;
    public listener.OverlayListener listener;
    public List<Bitmap> bitmaps;
    public List<app.filter.FilterGroup.FilterInfo> filters;

    public OverlayAdapter(List<Bitmap> arrayList, listener.OverlayListener layoutClickListener, List<app.filter.FilterGroup.FilterInfo> list) {
        listener = layoutClickListener;
        bitmaps = arrayList;
        filters = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OverlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OverlayViewHolder viewHolder = (OverlayViewHolder) holder;

        viewHolder.thumbnail.setImageBitmap(bitmaps.get(position));

        if (selectedPosition == position) {
            viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return bitmaps.size();
    }

    public final class OverlayViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnail;
        public View selectedMark;

        public OverlayViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.round_image_view_filter_item);
            selectedMark = view.findViewById(R.id.view_selected);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the position as currently drawn, which is the index
                    // then used into filters.
                    getOuter().selectedPosition = getLayoutPosition();

                    String filterName = filters.get(selectedPosition).name;
                    // The listener passed to the constructor must be an EditorActivity, since the
                    // editor and its controls are reached through this cast.
                    EditorActivity activity = (EditorActivity) listener;
                    activity.photoEditor.applyFilter(filterName);
                    // Each new overlay restarts at seek bar progress 50; only when currentMode is
                    // 23 is the GL surface's intensity also set, to 0.5.
                    activity.intensitySeekBar.setProgress(50);
                    if (activity.currentMode == 23) {
                        activity.photoEditorView.getGLSurfaceView().setFilterIntensity(0.5F);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        final OverlayAdapter getOuter() {
            return OverlayAdapter.this;
        }
    }
}
