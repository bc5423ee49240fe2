/*
 * Fills list rows with an album name and a thumbnail loaded from the album's file path, and
 * reports taps by row position. getView inflates a row only when no recycled view is offered. It
 * caches the row's views in an AlbumViewHolder stored as the view's tag, then rebinds the text,
 * image and click handler for the current position. A tap goes through AlbumClickListener to
 * selectListener; until a caller assigns that field it stays null and taps are ignored.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.ImageModel;
import app.listener.AlbumSelectListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class AlbumAdapter extends ArrayAdapter<ImageModel> {
    public int layoutId = R.layout.item_album;
    public Context context;
    public ArrayList<ImageModel> albums;
    public AlbumSelectListener selectListener;

    public static final class AlbumViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
    }

    public AlbumAdapter(Context context, ArrayList array) {
        super(context, R.layout.item_album, array);
        this.context = context;
        // albums is the same list object handed to super, so reads here and the count ArrayAdapter
        // reports come from one list.
        albums = array;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            // The cast means context must be an Activity; any other Context throws
            // ClassCastException on the first inflate.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new AlbumViewHolder();
            holder.nameView = convertView.findViewById(R.id.text_view_name_album);
            holder.thumbnail = convertView.findViewById(R.id.image_view_album);
            RelativeLayout layout = convertView.findViewById(R.id.relative_layout_root);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups, as
            // the else branch does.
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        
        ImageModel album = albums.get(position);
        holder.nameView.setText(album.getName());
        Glide.with(context)
                .load(new File(album.getPathFile()))
                .placeholder(R.drawable.image_show)
                .into(holder.thumbnail);
                
        // A new listener is set on every bind so a recycled row reports the position it shows now,
        // not the one it showed before.
        convertView.setOnClickListener(new AlbumClickListener(this, position, 0));
        return convertView;
    }

    /**
     * Tells the adapter's selectListener which album row was tapped.
     */
    public static final class AlbumClickListener implements View.OnClickListener {
        public final AlbumAdapter adapter;
        public final int position;

        public AlbumClickListener(AlbumAdapter adapter, int position, int kind) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (adapter.selectListener != null) {
                adapter.selectListener.onAlbumSelected(position);
            }
        }
    }
}
