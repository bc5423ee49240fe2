/*
 * Lists fixed aspect ratios and marks one. A tap stores the position, hands the AspectRatio to
 * listener, and then rebinds all rows to move the mark. listener is a public field that neither
 * constructor sets, so it must be assigned before the first tap.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.model.AspectRatio;

import java.util.ArrayList;

/** Aspect ratio choices for the crop and ratio dialogs; a tap hands the ratio to listener. */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    public interface RatioAdapterListener {
        void applyRatio(AspectRatio ratio);
    }

    public RatioAdapterListener listener;
    public ArrayList<AspectRatio> ratios = new ArrayList<>();
    /**
     * Starts at 0: the Free entry in the crop list, or 1:1 in the ratio-only list.
     */
    public int selectedPosition;

    public RatioAdapter() {
        // The default is the crop list, which includes Free.
        this(false);
    }

    /** The crop list starts with the free entry (10x10); the ratio canvas (ratioOnly) has none. */
    public RatioAdapter(boolean ratioOnly) {
        if (!ratioOnly) {
            // 10x10 is a sentinel rather than a ratio; onBindViewHolder labels it "Free", and the
            // true square is the 1:1 entry.
            ratios.add(new AspectRatio(10, 10));
        }
        // 1:1 is followed by five shapes, each in both orientations, so the list holds 12 entries
        // with Free and 11 without.
        ratios.add(new AspectRatio(1, 1));
        ratios.add(new AspectRatio(4, 5));
        ratios.add(new AspectRatio(5, 4));
        ratios.add(new AspectRatio(3, 4));
        ratios.add(new AspectRatio(4, 3));
        ratios.add(new AspectRatio(2, 3));
        ratios.add(new AspectRatio(3, 2));
        ratios.add(new AspectRatio(9, 16));
        ratios.add(new AspectRatio(16, 9));
        ratios.add(new AspectRatio(1, 2));
        ratios.add(new AspectRatio(2, 1));
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        AspectRatio ratio = ratios.get(position);
        boolean free = ratio.getWidth() == 10 && ratio.getHeight() == 10;
        // Other entries show width:height, for example "9:16".
        holder.name.setText(free ? "Free" : ratio.getWidth() + ":" + ratio.getHeight());
        holder.selectedView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public View selectedView;

        public RatioViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_view_name);
            selectedView = view.findViewById(R.id.view_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // The listener is told first; the rebind then moves the mark.
            listener.applyRatio(ratios.get(selectedPosition));
            notifyDataSetChanged();
        }
    }
}
