/*
 * Shows two 3D mirror thumbnails whose positions index both THUMBS and LAYOUTS. A tap works
 * directly on the fragment's view: it hides every 2D square layout, shows layout3DFrame, and
 * leaves only the chosen 3D layout visible. It then rebinds to move the selection mark. The
 * fragment's view must exist when a tap arrives, since the lookups run on getView()'s result.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.MirrorEditorFragment;
import app.diwali.photoeditor.photoframe.R;

/** The 3D tab of the mirror editor: a tap hides the 2D squares and shows the chosen 3D one. */
public final class SecondTabAdapter extends RecyclerView.Adapter<SecondTabAdapter.ThumbnailViewHolder> {

    /** Must be implemented by MirrorEditorFragment, because clicks cast the listener to it. */
    public interface MirrorThumbnailListener {
    }

    /**
     * Index-aligned with LAYOUTS: thumbnail i goes with 3D layout i, so the two arrays must keep
     * the same length and order.
     */
    private static final int[] THUMBS = {R.drawable.mirror_3d_1, R.drawable.mirror_3d_3};
    private static final int[] LAYOUTS = {R.id.squareLayout3d_1, R.id.squareLayout3d_3};
    /**
     * All six are hidden on any 3D tap, whichever one was showing.
     */
    private static final int[] LAYOUTS_2D = {R.id.squareLayout2d_1, R.id.squareLayout2d_3, R.id.squareLayout2d_5,
            R.id.squareLayout2d_7, R.id.squareLayout2d_9, R.id.squareLayout2d_11};

    public MirrorThumbnailListener listener;
    /**
     * Starts at 0, so the first thumbnail is marked before any tap.
     */
    public int selectedPosition;

    public SecondTabAdapter(MirrorThumbnailListener listener) {
        this.listener = listener;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        holder.squareView.setBackgroundResource(THUMBS[position]);
        holder.selectedView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return THUMBS.length;
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView squareView;
        public View selectedView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            squareView = itemView.findViewById(R.id.square_view);
            selectedView = itemView.findViewById(R.id.view_selected);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            MirrorEditorFragment fragment = (MirrorEditorFragment) listener;
            View root = fragment.getView();
            for (int id : LAYOUTS_2D) {
                root.findViewById(id).setVisibility(View.GONE);
            }
            fragment.layout3DFrame.setVisibility(View.VISIBLE);
            for (int i = 0; i < LAYOUTS.length; i++) {
                // For example, tapping position 1 shows squareLayout3d_3 and hides
                // squareLayout3d_1.
                root.findViewById(LAYOUTS[i]).setVisibility(i == selectedPosition ? View.VISIBLE : View.GONE);
            }
            notifyDataSetChanged();
        }
    }
}
