/*
 * Binds photos from the current page of grouped pictures into a grid. On the first page it can add
 * an extra first cell. groups, index, items and getCurrentItems come from PagedAdapter. items
 * holds the selected paths, copied from the list given to the constructor. A photo cell loads its
 * file through Glide as a square of itemWidth pixels, marks itself selected when its path is in
 * items, and gets a PhotoItemClickListener. The extra cell gets a DelegatingClickListener and a
 * fixed border image.
 */
package app.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.listener.EditorListener;
import app.model.PhotoGroup;
import app.model.PhotoItem;
import utils.StickerUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoPickerAdapter extends PagedAdapter {
    /**
     * Shared by every adapter instance. PhotoItemClickListener sets it to stop repeat taps.
     */
    public static boolean isClickLocked = false;
    /**
     * Screen width in pixels divided by the column count. It is also used as both the width and
     * height of each Glide request.
     */
    public int itemWidth;
    public EditorListener listener = null;
    public RequestManager glide;
    public View.OnClickListener headerClickListener = null;
    /**
     * When true, page index 0 shows the extra first cell and shifts every photo one position down.
     */
    public boolean showCameraItem = true;

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PhotoViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image_view_picker);
        }
    }

    /**
     * The last call to computeItemWidth decides itemWidth, so i is the column count. For example,
     * a 1080-pixel-wide screen with i = 3 gives 360. A null selection list starts items empty.
     */
    public PhotoPickerAdapter(Context context, RequestManager requestManager, List<PhotoGroup> list, ArrayList<String> arrayList, int i) {
        this.groups = list;
        this.glide = requestManager;
        computeItemWidth(context, 4);
        computeItemWidth(context, i);
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        if (arrayList != null) {
            arrayList2.addAll(arrayList);
        }
    }

    /**
     * i must not be 0, or the integer division throws ArithmeticException.
     */
    public final void computeItemWidth(Context context, int i) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.itemWidth = displayMetrics.widthPixels / i;
    }

    /**
     * Counts the current page's photos, plus one for the extra cell. For example, 12 photos on
     * page 0 with showCameraItem gives 13. With no groups it returns 0, or 1 on page 0 with the
     * extra cell. getCurrentItems must return an ArrayList.
     */
    public final int getItemCount() {
        int i;
        if (this.groups.size() == 0) {
            i = 0;
        } else {
            i = ((ArrayList) getCurrentItems()).size();
        }
        return hasCameraItem() ? i + 1 : i;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhotoItem photoItem;
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        // With the extra cell present, adapter position i maps to photo i - 1. Position 5 shows
        // photo 4.
        if (getItemViewType(i) == 101) {
            List<PhotoItem> currentItems = getCurrentItems();
            if (hasCameraItem()) {
                photoItem = (PhotoItem) ((ArrayList) currentItems).get(i - 1);
            } else {
                photoItem = (PhotoItem) ((ArrayList) currentItems).get(i);
            }
            // Skips the Glide load when the cell's context is not usable. The selection state and
            // click listener are still set.
            if (StickerUtils.isContextUsable(photoViewHolder.image.getContext())) {
                this.glide.load(new File(photoItem.path)).apply((BaseRequestOptions<?>) ((RequestOptions) new RequestOptions().override(this.itemWidth, this.itemWidth))).placeholder(R.drawable.image_show).into(photoViewHolder.image);
            }
            photoViewHolder.image.setSelected(this.items.contains(photoItem.path));
            photoViewHolder.image.setOnClickListener(new PhotoItemClickListener(this, photoViewHolder, photoItem));
            return;
        }
        // Only the extra first cell reaches here.
        photoViewHolder.image.setImageResource(R.drawable.black_border);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
        // Type 100 is the extra first cell. Its click goes to a DelegatingClickListener built on
        // this adapter, and its image is centered without scaling.
        if (i == 100) {
            photoViewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            photoViewHolder.image.setOnClickListener(new DelegatingClickListener(this));
        }
        return photoViewHolder;
    }

    /**
     * Cancels any Glide request still bound to the image, so a recycled cell does not receive a
     * photo meant for its old position.
     */
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        this.glide.clear(photoViewHolder.image);
        super.onViewRecycled(photoViewHolder);
    }

    /**
     * True only on page index 0 with showCameraItem set. Other pages list photos from position 0.
     */
    public final boolean hasCameraItem() {
        return this.showCameraItem && this.index == 0;
    }

    // 100 is the extra first cell on the first page, 101 a photo
    public final int getItemViewType(int i) {
        return (hasCameraItem() && i == 0) ? 100 : 101;
    }
}
