/*
 * Glide callback bound to one ArtAdapter row that toggles the row's spinner: it is hidden once the
 * drawable is ready and stays visible if loading fails. Both methods return false, so Glide still
 * puts the loaded or failure drawable on the target as usual.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ArtImageLoadListener implements RequestListener<Drawable> {
    public final ArtAdapter.ArtViewHolder holder;

    public ArtImageLoadListener(ArtAdapter.ArtViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        holder.progress.setVisibility(View.VISIBLE);
        return false;
    }

    public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
