/*
 * Glide listener for one frame row's thumbnail: however the load ends, the row's progress view is
 * hidden, so a spinner never stays over a finished or failed image.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a frame row's progress once its thumbnail has loaded or failed.
 */
public final class ThumbRequestListener implements RequestListener<Drawable> {
    public final ListFrame.FrameAdapter.FrameViewHolder holder;

    public ThumbRequestListener(ListFrame.FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        // Returning false leaves Glide to go on as usual and put its error drawable, if one is
        // set, on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
