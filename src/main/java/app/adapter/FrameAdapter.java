/*
 * Offers a fixed set of gradient drawables as tappable squares and applies the tapped gradient as
 * the background of a FrameFragment's frameWrapper. The constructor passes each gradient resource
 * to FrameResources.addDrawable along with the frames list. The list that results drives both
 * getItemCount and onBindViewHolder by index. selectedPosition is shared by the binder and the
 * click handler: a click writes it, the following notifyDataSetChanged rebinds all rows, and the
 * binder shows the selection marker on the matching row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FrameFragment;
import app.diwali.photoeditor.photoframe.R;

import java.util.ArrayList;
import java.util.Objects;

public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first gradient is marked as selected before the user taps anything.
     */
    public int selectedPosition;
    /**
     * Kept only as the declared interface type; the click handler casts it to FrameFragment, so
     * the value passed in must be one.
     */
    public FrameSelectListener listener;
    public ArrayList<FrameItem> frames = new ArrayList<>();

    public interface FrameSelectListener {
    }

    /**
     * resId is a drawable resource id, used as-is by setBackgroundResource in both the row and the
     * frameWrapper.
     */
    public static final class FrameItem {
        public int resId;

        public FrameItem(int resId) {
            this.resId = resId;
        }

    }

    public FrameAdapter(FrameSelectListener listener) {
        this.listener = listener;
        // Sixty-six calls run in numeric order from gradient_0 to gradient_65, each with the same
        // frames list. Reordering or removing a line here changes what the list holds and what
        // getItemCount reports.
        FrameResources.addDrawable(R.drawable.gradient_0, frames);
        FrameResources.addDrawable(R.drawable.gradient_1, frames);
        FrameResources.addDrawable(R.drawable.gradient_2, frames);
        FrameResources.addDrawable(R.drawable.gradient_3, frames);
        FrameResources.addDrawable(R.drawable.gradient_4, frames);
        FrameResources.addDrawable(R.drawable.gradient_5, frames);
        FrameResources.addDrawable(R.drawable.gradient_6, frames);
        FrameResources.addDrawable(R.drawable.gradient_7, frames);
        FrameResources.addDrawable(R.drawable.gradient_8, frames);
        FrameResources.addDrawable(R.drawable.gradient_9, frames);
        FrameResources.addDrawable(R.drawable.gradient_10, frames);
        FrameResources.addDrawable(R.drawable.gradient_11, frames);
        FrameResources.addDrawable(R.drawable.gradient_12, frames);
        FrameResources.addDrawable(R.drawable.gradient_13, frames);
        FrameResources.addDrawable(R.drawable.gradient_14, frames);
        FrameResources.addDrawable(R.drawable.gradient_15, frames);
        FrameResources.addDrawable(R.drawable.gradient_16, frames);
        FrameResources.addDrawable(R.drawable.gradient_17, frames);
        FrameResources.addDrawable(R.drawable.gradient_18, frames);
        FrameResources.addDrawable(R.drawable.gradient_19, frames);
        FrameResources.addDrawable(R.drawable.gradient_20, frames);
        FrameResources.addDrawable(R.drawable.gradient_21, frames);
        FrameResources.addDrawable(R.drawable.gradient_22, frames);
        FrameResources.addDrawable(R.drawable.gradient_23, frames);
        FrameResources.addDrawable(R.drawable.gradient_24, frames);
        FrameResources.addDrawable(R.drawable.gradient_25, frames);
        FrameResources.addDrawable(R.drawable.gradient_26, frames);
        FrameResources.addDrawable(R.drawable.gradient_27, frames);
        FrameResources.addDrawable(R.drawable.gradient_28, frames);
        FrameResources.addDrawable(R.drawable.gradient_29, frames);
        FrameResources.addDrawable(R.drawable.gradient_30, frames);
        FrameResources.addDrawable(R.drawable.gradient_31, frames);
        FrameResources.addDrawable(R.drawable.gradient_32, frames);
        FrameResources.addDrawable(R.drawable.gradient_33, frames);
        FrameResources.addDrawable(R.drawable.gradient_34, frames);
        FrameResources.addDrawable(R.drawable.gradient_35, frames);
        FrameResources.addDrawable(R.drawable.gradient_36, frames);
        FrameResources.addDrawable(R.drawable.gradient_37, frames);
        FrameResources.addDrawable(R.drawable.gradient_38, frames);
        FrameResources.addDrawable(R.drawable.gradient_39, frames);
        FrameResources.addDrawable(R.drawable.gradient_40, frames);
        FrameResources.addDrawable(R.drawable.gradient_41, frames);
        FrameResources.addDrawable(R.drawable.gradient_42, frames);
        FrameResources.addDrawable(R.drawable.gradient_43, frames);
        FrameResources.addDrawable(R.drawable.gradient_44, frames);
        FrameResources.addDrawable(R.drawable.gradient_45, frames);
        FrameResources.addDrawable(R.drawable.gradient_46, frames);
        FrameResources.addDrawable(R.drawable.gradient_47, frames);
        FrameResources.addDrawable(R.drawable.gradient_48, frames);
        FrameResources.addDrawable(R.drawable.gradient_49, frames);
        FrameResources.addDrawable(R.drawable.gradient_50, frames);
        FrameResources.addDrawable(R.drawable.gradient_51, frames);
        FrameResources.addDrawable(R.drawable.gradient_52, frames);
        FrameResources.addDrawable(R.drawable.gradient_53, frames);
        FrameResources.addDrawable(R.drawable.gradient_54, frames);
        FrameResources.addDrawable(R.drawable.gradient_55, frames);
        FrameResources.addDrawable(R.drawable.gradient_56, frames);
        FrameResources.addDrawable(R.drawable.gradient_57, frames);
        FrameResources.addDrawable(R.drawable.gradient_58, frames);
        FrameResources.addDrawable(R.drawable.gradient_59, frames);
        FrameResources.addDrawable(R.drawable.gradient_60, frames);
        FrameResources.addDrawable(R.drawable.gradient_61, frames);
        FrameResources.addDrawable(R.drawable.gradient_62, frames);
        FrameResources.addDrawable(R.drawable.gradient_63, frames);
        FrameResources.addDrawable(R.drawable.gradient_64, frames);
        // The final call covers gradient_65; adding a gradient means adding another call here with
        // its resource id.
        FrameResources.addDrawable(R.drawable.gradient_65, frames);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        FrameViewHolder holder = (FrameViewHolder) b0Var;
        FrameItem item = frames.get(i);
        // Fails fast with NullPointerException if the list holds a null entry at this position.
        Objects.requireNonNull(item);
        // The row square shows the same drawable that a tap applies to frameWrapper, so the
        // preview matches the result.
        holder.squareView.setBackgroundResource(item.resId);
        
        // Only the row whose index equals selectedPosition shows selectedView and all others are
        // hidden; both branches are needed because recycled rows keep their previous visibility.
        if (selectedPosition == i) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false);
        return new FrameViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return frames.size();
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View squareView;
        public View selectedView;

        public FrameViewHolder(View view) {
            super(view);
            squareView = view.findViewById(R.id.square_view);
            selectedView = view.findViewById(R.id.view_selected);
            ConstraintLayout constraintLayout = view.findViewById(R.id.constraint_layout_wrapper_square_view);
            // Each holder registers itself as the click handler once, at creation, so the position
            // is read at tap time rather than fixed at bind time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION for a holder that is being removed or while an
            // update is pending layout; the tap is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            FrameItem item = frames.get(selectedPosition);
            // The cast requires listener to be a FrameFragment; any other FrameSelectListener
            // throws ClassCastException here.
            FrameFragment fragment = (FrameFragment) listener;
            // The gradient goes straight onto the fragment's frameWrapper. invalidate requests a
            // redraw with the new background.
            fragment.frameWrapper.setBackgroundResource(item.resId);
            fragment.frameWrapper.invalidate();
            // Rebinds every row so the marker leaves the old position and appears on the new one.
            notifyDataSetChanged();
        }
    }
}
