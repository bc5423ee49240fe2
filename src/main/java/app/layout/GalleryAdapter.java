/*
 * Feeds a GridView from a list of ImageItem2 cells. Each bind reuses or inflates a grid cell and
 * fills it with a rotated thumbnail, a name line and a pick badge. The item list is a public
 * field, so it can be swapped or edited; the grid shows the change once it is redrawn.
 */
package app.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.diwali.photoeditor.photoframe.R;

import java.util.List;

/** The album and photo grids of GalleryFragment: thumbnail, name with count, and the pick count. */
public final class GalleryAdapter extends BaseAdapter {
    public final Context context;
    public final FragmentActivity activity;
    /**
     * Not final, and getCount reads its size on each call, so it must not be null when the grid
     * asks.
     */
    public List<ImageItem2> items;

    public GalleryAdapter(Context context, FragmentActivity activity, List<ImageItem2> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's id, the same id its thumbnail is made from.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is filled again in full below, so nothing from its earlier item stays
        // visible.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gallery_grid, parent, false);
        ImageItem2 item = items.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewGalleryItem);
        // Made for every bind with the item's orientation, so a reused cell gets a fresh bitmap
        // each time.
        Bitmap thumbnail = ThumbnailRotator.createRotatedThumbnail(activity, item.id, item.orientation);
        imageView.setImageBitmap(thumbnail);
        TextView nameView = (TextView) view.findViewById(R.id.textViewGalleryItemName);
        // An empty name marks a photo, whose name line is hidden; an album reads like "Camera
        // (12)".
        nameView.setText(item.name.isEmpty() ? "" : item.name + " (" + item.count + ")");
        nameView.setVisibility(item.name.isEmpty() ? View.GONE : View.VISIBLE);
        TextView countView = (TextView) view.findViewById(R.id.textViewSelectedItemCount);
        countView.setText("" + item.selectedCount);
        // INVISIBLE rather than GONE keeps the badge's space, so cells keep their layout whether
        // or not a photo was picked.
        countView.setVisibility(item.selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
