/*
 * A fixed list of editor tools, each with a name, an icon and a numeric id. Binding sets only the
 * label and icon. Each row's click listener is built with its holder, so the handler can look up
 * the tapped tool. The listener passed in must be the editor screen, because the handler casts it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.diwali.photoeditor.photoframe.R;

/**
 * The editor's main tool bar. Clicks go to EditorToolClickListener's default branch, which casts
 * the listener to EditorActivity and switches on AdState.ordinal(id).
 */
public final class MainToolAdapter extends RecyclerView.Adapter {
    public EditorToolListener listener;
    public ArrayList<EditorToolItem> tools = new ArrayList<>();

    /**
     * A marker interface with no methods; only the runtime class of the object matters to the
     * click handler's cast.
     */
    public interface EditorToolListener {
    }

    public final class EditorToolItem {
        public String name;
        public int iconRes;
        /**
         * Handed to the click handler, which switches on it rather than on the row position.
         */
        public int id;

        public EditorToolItem(String name, int iconRes, int id) {
            this.name = name;
            this.iconRes = iconRes;
            this.id = id;
        }
    }

    public final class EditorToolViewHolder extends RecyclerView.ViewHolder {
        public final MainToolAdapter adapter;
        public ImageView icon;
        public TextView label;

        /**
         * The wrapper view in item_effet_tool must be a RelativeLayout, as the cast below
         * requires. FilterAdapter's rows use the same layout and ids.
         */
        public EditorToolViewHolder(View view) {
            super(view);
            this.adapter = MainToolAdapter.this;
            this.icon = view.findViewById(R.id.image_view_adjust_icon);
            this.label = view.findViewById(R.id.text_view_adjust_name);
            ((RelativeLayout) view.findViewById(R.id.linear_layout_wrapper_adjust)).setOnClickListener(new EditorToolClickListener(this, 2));
        }
    }

    public MainToolAdapter(EditorToolListener listener) {
        this.listener = listener;
        // As in ToolAdapter, the id is one above the category the click handler switches on.
        this.tools.add(new EditorToolItem("Crop", R.drawable.ic_crop, 20));
        // Appending or reordering here changes which row shows which tool, while the click handler
        // still works from id.
        this.tools.add(new EditorToolItem("Filter", R.drawable.ic_filter, 5));
        this.tools.add(new EditorToolItem("Adjust", R.drawable.ic_adjust, 27));
        this.tools.add(new EditorToolItem("HSL", R.drawable.ic_hsl, 6));
        this.tools.add(new EditorToolItem("Overlay", R.drawable.ic_overlay, 28));
        this.tools.add(new EditorToolItem("Brush", R.drawable.ic_brush, 24));
        this.tools.add(new EditorToolItem("Text", R.drawable.ic_text, 16));
        this.tools.add(new EditorToolItem("Sticker", R.drawable.ic_sticker, 17));
        this.tools.add(new EditorToolItem("Frame", R.drawable.ic_frame, 29));
        this.tools.add(new EditorToolItem("Blur", R.drawable.ic_blur, 44));
        this.tools.add(new EditorToolItem("More", R.drawable.ic_more, 22));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditorToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effet_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no selection state, so every row binds the same way.
        EditorToolViewHolder viewHolder = (EditorToolViewHolder) holder;
        EditorToolItem item = tools.get(position);
        viewHolder.label.setText(item.name);
        viewHolder.icon.setImageResource(item.iconRes);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }
}
