/*
 * Backs a RecyclerView grid of saved files, one card per File in the shared list. Binding shows
 * the video overlay icons for paths containing ".mp4", attaches a MultiActionClickListener to each
 * row, and has Glide load the file's path as a bitmap into a ThumbnailTarget. DetailClickListener
 * turns a row position into a PhotoDetailActivity launch that carries the tapped path and the
 * whole list.
 */
package app.layout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.PhotoDetailActivity;
import app.photoframe.listeners.MultiActionClickListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * activity and files are public and can be replaced from outside; RecyclerView only shows changes
 * to files after the adapter is notified of them.
 */
public final class CreationAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<File> files;

    public static final class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView imgVideo;
        public ImageView imgtrans;
        public CardView card_view;

        /**
         * The ids must exist in the inflated row layout, or the later setVisibility calls in
         * onBindViewHolder fail on a null view.
         */
        public CreationViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image_sticker);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbLoading);
            this.imgVideo = (ImageView) view.findViewById(R.id.imgVideo);
            this.imgtrans = (ImageView) view.findViewById(R.id.imgtrans);
            this.card_view = (CardView) view.findViewById(R.id.card_view);
        }
    }

    public final class DetailClickListener implements AdManager.CountCallback {
        public final CreationAdapter creationAdapter = CreationAdapter.this;

        /** Called by AdManager.notifyProgress with the tapped position once the interstitial is done. */
        public final void onProgressChanged(int position) {
            openDetail(position);
        }

        /**
         * position must be a valid index into files. The (Serializable) cast throws
         * ClassCastException if the list's class is not Serializable.
         */
        public final void openDetail(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_SELECTED", CreationAdapter.this.files.get(position).toString());
            // The detail screen receives the full list, so it gets the same files as this adapter,
            // not just the tapped one.
            bundle.putSerializable("LIST_PHOTO", (Serializable) CreationAdapter.this.files);
            Intent intent = new Intent(CreationAdapter.this.activity, PhotoDetailActivity.class);
            intent.putExtras(bundle);
            CreationAdapter.this.activity.startActivity(intent);
        }
    }

    public CreationAdapter(Activity activity, List<File> list) {
        this.activity = activity;
        this.files = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pf_item_sticker_photo_my_creation, viewGroup, false);
        return new CreationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) viewHolder;
        // Any path containing ".mp4" anywhere, not only at the end, shows the video overlays. Both
        // branches set visibility because holders are reused for other rows.
        if (this.files.get(position).getAbsolutePath().contains(".mp4")) {
            creationViewHolder.imgVideo.setVisibility(View.VISIBLE);
            creationViewHolder.imgtrans.setVisibility(View.VISIBLE);
        } else {
            creationViewHolder.imgVideo.setVisibility(View.GONE);
            creationViewHolder.imgtrans.setVisibility(View.GONE);
        }
        // A new listener is created on every bind so it holds the holder now showing this
        // position; the 2 is passed through unchanged.
        creationViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, creationViewHolder, 2));
        // Glide.with(activity) ties the load to the activity's lifecycle, and the path is read
        // again rather than reused from the check above.
        Glide.with(this.activity).asBitmap().load(this.files.get(position).getAbsolutePath()).into(new ThumbnailTarget(this, creationViewHolder));
    }

    @Override
    public final int getItemCount() {
        // The count is read from the list each time, so it tracks the list's current size.
        return this.files.size();
    }
}
