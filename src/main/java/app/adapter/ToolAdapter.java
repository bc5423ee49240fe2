/*
 * Shows four effect tools, each a name, an icon and an id, in a fixed order in a RecyclerView.
 * Each cell's wrapper gets an EditorToolClickListener with type 0. On a tap, that listener reads
 * this adapter's tools and listener fields through the holder, so the list and the listener must
 * stay in step with what the cells show.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import java.util.ArrayList;

public final class ToolAdapter extends RecyclerView.Adapter {
    public ToolSelectListener listener;
    public ArrayList<ToolItem> tools = new ArrayList();

    /**
     * Declares no methods. The click listener casts the instance to EditorActivity, so it must be
     * that activity.
     */
    public interface ToolSelectListener {
    }

    /**
     * An inner class, so creating one needs a ToolAdapter instance. The constructor below supplies
     * it.
     */
    public final class ToolItem {
        public int iconRes;
        public int id;
        public String name;

        public ToolItem(String name2, int iconRes2, int id2) {
            this.name = name2;
            this.iconRes = iconRes2;
            this.id = id2;
        }
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final ToolAdapter adapter;
        public ImageView icon;
        public TextView label;

        /**
         * Registers the click listener on the wrapper layout, not on the icon or label. The whole
         * cell area therefore reacts to a tap.
         */
        public ToolViewHolder(View view) {
            super(view);
            this.adapter = ToolAdapter.this;
            this.icon = (ImageView) view.findViewById(R.id.image_view_adjust_icon);
            this.label = (TextView) view.findViewById(R.id.text_view_adjust_name);
            ((RelativeLayout) view.findViewById(R.id.linear_layout_wrapper_adjust)).setOnClickListener(new EditorToolClickListener(this, 0));
        }
    }

    public ToolAdapter(ToolSelectListener toolSelectListener) {
        this.listener = toolSelectListener;
        // The third argument is the id that AdState.ordinal maps on click. It is not the
        // list position, and ids need not be contiguous.
        this.tools.add(new ToolItem("Paint", R.drawable.ic_paint, 2));
        this.tools.add(new ToolItem("Magic", R.drawable.ic_colored, 19));
        this.tools.add(new ToolItem("Neon", R.drawable.ic_neon, 3));
        this.tools.add(new ToolItem("Mosaic", R.drawable.ic_mosaic, 7));
    }

    /**
     * Binds the name and icon at position i. The id is not shown; it is read only on click.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) viewHolder;
        ToolItem toolItem = (ToolItem) this.tools.get(i);
        toolViewHolder.label.setText(toolItem.name);
        toolViewHolder.icon.setImageResource(toolItem.iconRes);
    }

    /**
     * Every cell uses the same layout, so view type i is ignored.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ToolViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effet_tool, viewGroup, false));
    }

    public final int getItemCount() {
        return this.tools.size();
    }
}
