/*
 * Base adapter holding PhotoGroup entries and an index that picks the current group.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhotoGroup;
import app.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<PhotoItem> getCurrentItems() {
        // Clamps an index past the end to the last group, e.g. 5 with three groups becomes 2;
        // groups must hold at least one entry.
        if (groups.size() <= index) {
            index = groups.size() - 1;
        }
        return groups.get(index).photoItems;
    }

    public int index = 0;
    public List<PhotoGroup> groups = new ArrayList<>();
    public ArrayList items = new ArrayList<>();
}
