/*
 * Glide callback for one WingAdapter row that hides the row's progressBar once the drawable is
 * ready and keeps it visible when the load fails. Both methods return false, so Glide still sets
 * the loaded or failure drawable on the target as usual.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final WingAdapter.WingViewHolder holder;

    public ImageLoadListener2(WingAdapter.WingViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.VISIBLE);
        return false;
    }

    public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
