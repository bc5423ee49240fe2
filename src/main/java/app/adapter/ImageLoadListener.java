/*
 * Hides a row's progress indicator once Glide finishes loading its image, whether the load
 * succeeded or failed.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
  public final AllAppsAdapter.AppViewHolder holder;

  public ImageLoadListener(final AllAppsAdapter.AppViewHolder holder) {
    this.holder = holder;
  }

  @Override public final boolean onLoadFailed(final GlideException glideException, final Object obj,
      final Target<Drawable> target, final boolean z) {
    holder.progress.setVisibility(View.GONE);
    // Returning false lets Glide go on with its normal handling, such as showing an error
    // drawable, instead of treating the event as consumed.
    return false;
  }

  @Override public final boolean onResourceReady(final Drawable drawable, final Object obj,
      final Target<Drawable> target, final DataSource dataSource, final boolean z) {
    holder.progress.setVisibility(View.GONE);
    return false;
  }
}
