/*
 * Shows brush groups in a RecyclerView and applies the tapped group to the editor's brush drawing
 * view. The groups live in a static list shared by every adapter instance. loadBrushes fills it
 * once with twelve BrushGroup entries, each an icon drawable plus its list of drawable ids, and
 * later calls return the filled list unchanged. onBindViewHolder draws each group's icon and shows
 * the selection marker only at selectedIndex. A tap moves selectedIndex, hands the group to the
 * editor and then rebinds every row so the marker follows; the EditorCallback given must be an
 * EditorActivity, because the tap handler casts to it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import com.github.siyamed.shapeimageview.RoundedImageView;

import listener.EditorCallback;
import brush.BrushGroup;

import java.util.ArrayList;
import java.util.List;

public final class BrushAdapter extends RecyclerView.Adapter {

    /**
     * Static, so groups built for one adapter are reused by later ones in the same process; it
     * starts empty so the first loadBrushes call fills it.
     */
    public static List<BrushGroup> brushes = new ArrayList<>();
    /**
     * Cast to EditorActivity on each tap to reach photoEditor.brushDrawingView.
     */
    public EditorCallback editorCallback;
    /**
     * Defaults to 0, so the first group shows as selected before any tap.
     */
    public int selectedIndex;

    /**
     * Inner rather than static, so the click listener can write the adapter's selectedIndex and
     * read its callback.
     */
    public final class BrushViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView brushImage;
        public View selectedView;

        public BrushViewHolder(View v) {
            super(v);
            selectedView = v.findViewById(R.id.view_selected);
            RoundedImageView roundedImageView = (RoundedImageView) v.findViewById(R.id.round_image_view_brush);
            this.brushImage = roundedImageView;
            roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position as currently laid out, and the
                    // code uses it directly as the index into brushes.
                    BrushAdapter.this.selectedIndex = BrushViewHolder.this.getLayoutPosition();
                    EditorCallback callback = BrushAdapter.this.editorCallback;
                    BrushGroup brushGroup = BrushAdapter.brushes.get(BrushAdapter.this.selectedIndex);
                    ((EditorActivity) callback).photoEditor.brushDrawingView.setCurrentMagicBrush(brushGroup);
                    // Rebinds every row so the old marker is hidden and the new one shown; the
                    // previous index is already overwritten above, so a two-row update has nothing
                    // to refer to.
                    BrushAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public BrushAdapter(Context context, EditorCallback callback) {
        this.editorCallback = callback;
        // loadBrushes fills and returns this same static list, so the assignment keeps a single
        // shared instance rather than creating a new one.
        brushes = loadBrushes(context);
    }

    /**
     * Returns the list at once when it already has entries, so only the first call builds the
     * groups and a second adapter does not append duplicates.
     */
    public static List<BrushGroup> loadBrushes(Context context) {
        if (brushes != null && !brushes.isEmpty()) {
            return brushes;
        }
        // Each group follows the same pattern: collect the drawable ids of its brush images, then
        // add a BrushGroup with the picker icon, those ids and the context. The picker lists
        // groups in the order they are added here.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.drawable.bg1));
        arrayList.add(Integer.valueOf(R.drawable.bg2));
        arrayList.add(Integer.valueOf(R.drawable.bg3));
        arrayList.add(Integer.valueOf(R.drawable.bg4));
        brushes.add(new BrushGroup(R.drawable.bg_icon, arrayList, context));
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(Integer.valueOf(R.drawable.bt1));
        arrayList2.add(Integer.valueOf(R.drawable.bt2));
        arrayList2.add(Integer.valueOf(R.drawable.bt3));
        arrayList2.add(Integer.valueOf(R.drawable.bt4));
        arrayList2.add(Integer.valueOf(R.drawable.bt5));
        arrayList2.add(Integer.valueOf(R.drawable.bt6));
        arrayList2.add(Integer.valueOf(R.drawable.bt7));
        arrayList2.add(Integer.valueOf(R.drawable.bt8));
        arrayList2.add(Integer.valueOf(R.drawable.bt9));
        brushes.add(new BrushGroup(R.drawable.bt_icon, arrayList2, context));
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(Integer.valueOf(R.drawable.bb1));
        arrayList3.add(Integer.valueOf(R.drawable.bb2));
        arrayList3.add(Integer.valueOf(R.drawable.bb3));
        arrayList3.add(Integer.valueOf(R.drawable.bb4));
        brushes.add(new BrushGroup(R.drawable.bb_icon, arrayList3, context));
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(Integer.valueOf(R.drawable.ba1));
        arrayList4.add(Integer.valueOf(R.drawable.ba2));
        arrayList4.add(Integer.valueOf(R.drawable.ba3));
        arrayList4.add(Integer.valueOf(R.drawable.ba4));
        arrayList4.add(Integer.valueOf(R.drawable.ba5));
        brushes.add(new BrushGroup(R.drawable.ba_icon, arrayList4, context));
        ArrayList arrayList5 = new ArrayList();
        arrayList5.add(Integer.valueOf(R.drawable.b21));
        arrayList5.add(Integer.valueOf(R.drawable.b22));
        arrayList5.add(Integer.valueOf(R.drawable.b23));
        arrayList5.add(Integer.valueOf(R.drawable.b24));
        // This group's icon is b26, a drawable that is not one of its own four ids.
        brushes.add(new BrushGroup(R.drawable.b26, arrayList5, context));
        ArrayList arrayList6 = new ArrayList();
        arrayList6.add(Integer.valueOf(R.drawable.bw1));
        arrayList6.add(Integer.valueOf(R.drawable.bw2));
        arrayList6.add(Integer.valueOf(R.drawable.bw3));
        arrayList6.add(Integer.valueOf(R.drawable.bw4));
        arrayList6.add(Integer.valueOf(R.drawable.bw5));
        arrayList6.add(Integer.valueOf(R.drawable.bw6));
        arrayList6.add(Integer.valueOf(R.drawable.bw7));
        arrayList6.add(Integer.valueOf(R.drawable.bw8));
        arrayList6.add(Integer.valueOf(R.drawable.bw9));
        arrayList6.add(Integer.valueOf(R.drawable.bw10));
        arrayList6.add(Integer.valueOf(R.drawable.bw11));
        arrayList6.add(Integer.valueOf(R.drawable.bw12));
        arrayList6.add(Integer.valueOf(R.drawable.bw13));
        arrayList6.add(Integer.valueOf(R.drawable.bw14));
        arrayList6.add(Integer.valueOf(R.drawable.bw15));
        arrayList6.add(Integer.valueOf(R.drawable.bw16));
        arrayList6.add(Integer.valueOf(R.drawable.bw17));
        arrayList6.add(Integer.valueOf(R.drawable.bw18));
        arrayList6.add(Integer.valueOf(R.drawable.bw19));
        // Largest group, with nineteen drawable ids.
        brushes.add(new BrushGroup(R.drawable.bw_icon, arrayList6, context));
        ArrayList arrayList7 = new ArrayList();
        arrayList7.add(Integer.valueOf(R.drawable.bc1));
        arrayList7.add(Integer.valueOf(R.drawable.bc2));
        arrayList7.add(Integer.valueOf(R.drawable.bc3));
        arrayList7.add(Integer.valueOf(R.drawable.bc4));
        brushes.add(new BrushGroup(R.drawable.bc_icon, arrayList7, context));
        ArrayList arrayList8 = new ArrayList();
        arrayList8.add(Integer.valueOf(R.drawable.be1));
        arrayList8.add(Integer.valueOf(R.drawable.be2));
        arrayList8.add(Integer.valueOf(R.drawable.be3));
        arrayList8.add(Integer.valueOf(R.drawable.be4));
        arrayList8.add(Integer.valueOf(R.drawable.be5));
        arrayList8.add(Integer.valueOf(R.drawable.be6));
        arrayList8.add(Integer.valueOf(R.drawable.be7));
        arrayList8.add(Integer.valueOf(R.drawable.be8));
        brushes.add(new BrushGroup(R.drawable.be_icon, arrayList8, context));
        ArrayList arrayList9 = new ArrayList();
        arrayList9.add(Integer.valueOf(R.drawable.bh1));
        arrayList9.add(Integer.valueOf(R.drawable.bh2));
        arrayList9.add(Integer.valueOf(R.drawable.bh3));
        arrayList9.add(Integer.valueOf(R.drawable.bh4));
        arrayList9.add(Integer.valueOf(R.drawable.bh5));
        arrayList9.add(Integer.valueOf(R.drawable.bh6));
        arrayList9.add(Integer.valueOf(R.drawable.bh7));
        arrayList9.add(Integer.valueOf(R.drawable.bh8));
        brushes.add(new BrushGroup(R.drawable.bh_icon, arrayList9, context));
        ArrayList arrayList10 = new ArrayList();
        arrayList10.add(Integer.valueOf(R.drawable.bd1));
        arrayList10.add(Integer.valueOf(R.drawable.bd2));
        arrayList10.add(Integer.valueOf(R.drawable.bd3));
        arrayList10.add(Integer.valueOf(R.drawable.bd4));
        arrayList10.add(Integer.valueOf(R.drawable.bd5));
        brushes.add(new BrushGroup(R.drawable.bd_icon, arrayList10, context));
        ArrayList arrayList11 = new ArrayList();
        arrayList11.add(Integer.valueOf(R.drawable.bf1));
        arrayList11.add(Integer.valueOf(R.drawable.bf2));
        arrayList11.add(Integer.valueOf(R.drawable.bf3));
        arrayList11.add(Integer.valueOf(R.drawable.bf4));
        brushes.add(new BrushGroup(R.drawable.bf_icon, arrayList11, context));
        ArrayList arrayList12 = new ArrayList();
        arrayList12.add(Integer.valueOf(R.drawable.bi1));
        arrayList12.add(Integer.valueOf(R.drawable.bi2));
        arrayList12.add(Integer.valueOf(R.drawable.bi3));
        arrayList12.add(Integer.valueOf(R.drawable.bi4));
        arrayList12.add(Integer.valueOf(R.drawable.bi5));
        arrayList12.add(Integer.valueOf(R.drawable.bi6));
        // Twelfth and last group; the value returned is the static field itself.
        brushes.add(new BrushGroup(R.drawable.bi_icon, arrayList12, context));
        return brushes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return new BrushViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brush, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BrushViewHolder holder2 = (BrushViewHolder) holder;
        // The position indexes the static list directly, so getItemCount and binding agree on its
        // size.
        holder2.brushImage.setImageResource(brushes.get(position).iconRes);
        // Set both ways because a recycled row may still carry the marker from an earlier
        // position.
        if (this.selectedIndex == position) {
            holder2.selectedView.setVisibility(View.VISIBLE);
        } else {
            holder2.selectedView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return brushes.size();
    }
}
