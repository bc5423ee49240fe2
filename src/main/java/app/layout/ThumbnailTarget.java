/*
 * Glide target that shows a loaded bitmap in one creation cell's image view and puts the
 * placeholder back when Glide clears the load. It owns no bitmap itself; Glide keeps that.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide target that puts a creation's decoded thumbnail into its grid cell. */
public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final CreationAdapter adapter;
    public final CreationAdapter.CreationViewHolder holder;

    public ThumbnailTarget(CreationAdapter adapter, CreationAdapter.CreationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The bitmap is set as is, with no transition run.
        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the bitmap after clearing, so the view has to stop showing it here; the
        // placeholder, which may be null, takes its place.
        holder.image.setImageDrawable(placeholder);
    }
}
