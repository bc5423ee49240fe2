package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.dialog.MirrorEditorFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists mirror layouts. main_array_list is a raw list whose entries are read back as MirrorItem.
 */
public final class MirrorAdapter extends RecyclerView.Adapter {

    public MirrorActionListener listener;
    public ArrayList main_array_list = new ArrayList();
    public int selectedPosition;

    /**
     * Must be implemented by MirrorEditorFragment, because clicks cast the listener to it.
     */
    public interface MirrorActionListener {
    }

    public final class MirrorItem {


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
            // The selection is stored before the three 3D layouts are hidden.
            MirrorAdapter.this.selectedPosition = getAdapterPosition();
            MirrorActionListener mirrorActionListener = MirrorAdapter.this.listener;
            MirrorItem data = (MirrorItem) MirrorAdapter.this.main_array_list.get(MirrorAdapter.this.selectedPosition);
            MirrorEditorFragment activityEditMirror = (MirrorEditorFragment) mirrorActionListener;
            activityEditMirror.layout3DFrame.setVisibility(View.GONE);
            activityEditMirror.squareLayout3D1.setVisibility(View.GONE);
            activityEditMirror.squareLayout3D3.setVisibility(View.GONE);
            Objects.requireNonNull(data);
            throw null;
        }
    }

    public MirrorAdapter(MirrorActionListener mirrorActionListener) {
        this.listener = mirrorActionListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MirrorViewHolder(com.anythink.expressad.advanced.c.d_2.f(parent, R.layout.item_mirror, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.main_array_list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MirrorViewHolder mirrorViewHolder = (MirrorViewHolder) holder;
        View view = mirrorViewHolder.squareView;
        // A null entry at this position throws here, before the view is touched.
        Objects.requireNonNull((MirrorItem) this.main_array_list.get(position));
        // Resource 0 clears any background a recycled holder still carries.
        view.setBackgroundResource(0);
        // Both branches are set because holders are recycled.
        if (this.selectedPosition == position) {
            mirrorViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            mirrorViewHolder.selectedView.setVisibility(View.GONE);
        }
    }
}
