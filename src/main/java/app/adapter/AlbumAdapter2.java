/*
 * Fills an AdapterView with photo albums, one row per PhotoGroup showing its cover, name and photo
 * count. Rows are recycled, and the AlbumViewHolder kept in each row's tag means the child views
 * are looked up once per inflated row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import app.model.PhotoGroup;

public final class AlbumAdapter2 extends BaseAdapter {
    public List<PhotoGroup> albums;
    public RequestManager requestManager;

    public AlbumAdapter2(RequestManager manager, List<PhotoGroup> albums2) {
        albums = albums2;
        requestManager = manager;
    }

    @Override
    public final int getCount() {
        return albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the PhotoGroup's hashCode widened to long, not from the position.
        return (long) albums.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        // Only a freshly inflated row gets a new holder; recycled rows recover theirs from the tag
        // set here.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false);
            viewHolder = new AlbumViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) view.getTag();
        }

        PhotoGroup album = albums.get(position);
        StringBuilder sb = new StringBuilder();

        RequestOptions options = new RequestOptions();
        // Covers load at most 800 by 800 pixels with no animation or transformation, and a
        // tenth-size thumbnail shows first; setDefaultRequestOptions stores these options on the
        // shared RequestManager itself.
        options.dontAnimate().dontTransform().override(800, 800);

        requestManager.setDefaultRequestOptions(options).load(album.coverPath).thumbnail(0.1f).into(viewHolder.coverView);

        viewHolder.nameView.setText(album.name);
        // The empty prefix turns the count into text, e.g. an album with 12 photos shows "12"; a
        // bare int passed to setText would be taken as a string resource id.
        viewHolder.countView.setText(sb.append("").append(album.photoItems.size()).toString());
        return view;
    }

    public final class AlbumViewHolder {
        public ImageView coverView;
        public TextView countView;
        public TextView nameView;

        public AlbumViewHolder(View view) {
            coverView = view.findViewById(R.id.image_view_cover_album);
            nameView = view.findViewById(R.id.text_view_name);
            countView = view.findViewById(R.id.text_view_count);
        }
    }
}
