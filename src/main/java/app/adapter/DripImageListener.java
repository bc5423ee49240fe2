/*
 * Glide callbacks for one DripAdapter row that set that row's progress spinner when a thumbnail
 * load ends.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DripImageListener implements RequestListener<Drawable> {
    public final DripAdapter.DripViewHolder holder;

    public DripImageListener(DripAdapter.DripViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the spinner stays visible; returning false lets Glide still apply its own
        // error handling to the target.
        holder.progressBar.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on the ImageView as usual.
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
