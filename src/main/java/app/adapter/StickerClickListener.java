/*
 * Loads the tapped sticker as a Bitmap through Glide and, when it is ready, passes it to the
 * adapter's StickerListener.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StickerClickListener implements View.OnClickListener {
  public final StickerAdapter adapter;
  public final int position;
  public final StickerAdapter.StickerViewHolder holder;

  public StickerClickListener(final StickerAdapter adapter, final int position,
      final StickerAdapter.StickerViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void onClick(final View v) {
    // The load is asynchronous, so onBitmapSelected runs later on the main thread, and position is
    // the value captured at bind time.
    Glide.with(adapter.context)
        .asBitmap()
        .load(adapter.stickers.get(position))
        .into(new CustomTarget<Bitmap>() {
          @Override public void onResourceReady(@NonNull final Bitmap resource,
              @Nullable final Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            StickerAdapter.StickerListener listener = adapter.listener;
            holder.getAdapterPosition();
            // adapter.listener must be non-null when the bitmap arrives, as it is called without a
            // check.
            listener.onBitmapSelected(bitmap);
          }

          // No reference to the bitmap is kept here, so there is nothing to release when Glide
          // clears the target.
          @Override public void onLoadCleared(@Nullable final Drawable placeholder) {
          }
        });
  }
}
