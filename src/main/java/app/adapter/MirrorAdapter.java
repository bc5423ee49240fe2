/*
 * Lists six 2D mirror layouts and, on a tap, shows only the matching layout inside the
 * MirrorEditorFragment. Each MirrorItem pairs a thumbnail drawable with the id of a layout view in
 * that fragment. The listener passed to the constructor must be a MirrorEditorFragment whose view
 * already exists, since the tap handler casts to it and searches that view. A tap also hides the
 * fragment's 3D layouts, and selectedPosition decides which row shows the selection marker on
 * bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.dialog.MirrorEditorFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class MirrorAdapter extends RecyclerView.Adapter {

    /**
     * Typed as the empty interface below, but the tap handler requires it to be a
     * MirrorEditorFragment.
     */
    public MirrorActionListener listener;
    /**
     * Raw list of MirrorItem entries, cast back on each read.
     */
    public ArrayList main_array_list = new ArrayList();
    /**
     * Starts at 0, so the first row is marked as selected before any tap.
     */
    public int selectedPosition;

    /**
     * Has no methods and only gives the listener a type.
     */
    public interface MirrorActionListener {
    }

    public final class MirrorItem {
        public int thumbRes;
        public int layoutId;

        public MirrorItem(int thumbRes, int layoutId) {
            this.thumbRes = thumbRes;
            this.layoutId = layoutId;
        }
    }

    public final class MirrorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView squareView;
        public View selectedView;

        public MirrorViewHolder(View itemView) {
            super(itemView);
            this.squareView = (ImageView) itemView.findViewById(R.id.square_view);
            this.selectedView = itemView.findViewById(R.id.view_selected);
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.constraint_layout_wrapper_square_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A click can arrive while the adapter is changing and the holder has no position;
            // going on would index the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MirrorAdapter.this.selectedPosition = position;
            MirrorActionListener mirrorActionListener = MirrorAdapter.this.listener;
            MirrorItem data = (MirrorItem) MirrorAdapter.this.main_array_list.get(MirrorAdapter.this.selectedPosition);
            MirrorEditorFragment activityEditMirror = (MirrorEditorFragment) mirrorActionListener;
            // Hides the 3D frame and two 3D layouts first, so a 2D choice replaces any 3D view
            // currently showing.
            activityEditMirror.layout3DFrame.setVisibility(View.GONE);
            activityEditMirror.squareLayout3D1.setVisibility(View.GONE);
            activityEditMirror.squareLayout3D3.setVisibility(View.GONE);
            Objects.requireNonNull(data);
            // Only the tapped 2D square stays visible.
            for (Object item : MirrorAdapter.this.main_array_list) {
                // Hides every listed 2D layout, including the tapped one, which the next line
                // shows again; with these steps swapped, the tapped layout would end up hidden.
                activityEditMirror.getView().findViewById(((MirrorItem) item).layoutId).setVisibility(View.GONE);
            }
            activityEditMirror.getView().findViewById(data.layoutId).setVisibility(View.VISIBLE);
            // Rebinds every row so the marker moves to the new selectedPosition.
            notifyDataSetChanged();
        }
    }

    public MirrorAdapter(MirrorActionListener mirrorActionListener) {
        this.listener = mirrorActionListener;
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_1, R.id.squareLayout2d_1));
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_3, R.id.squareLayout2d_3));
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_5, R.id.squareLayout2d_5));
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_7, R.id.squareLayout2d_7));
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_9, R.id.squareLayout2d_9));
        main_array_list.add(new MirrorItem(R.drawable.mirror_2d_11, R.id.squareLayout2d_11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MirrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mirror, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.main_array_list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MirrorViewHolder mirrorViewHolder = (MirrorViewHolder) holder;
        View view = mirrorViewHolder.squareView;
        MirrorItem item = (MirrorItem) this.main_array_list.get(position);
        Objects.requireNonNull(item);
        // The thumbnail is set as the background rather than as the image source.
        view.setBackgroundResource(item.thumbRes);
        // Set both ways because a recycled holder may still show an old marker.
        if (this.selectedPosition == position) {
            mirrorViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            mirrorViewHolder.selectedView.setVisibility(View.GONE);
        }
    }
}
