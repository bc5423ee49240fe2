/*
 * Glide target that shows a bitmap in an ImageView and notifies a LoadCallback when the request
 * succeeds or fails; clearing the load sends no notification.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends BitmapImageViewTarget {
    public final LoadCallback callback;

    public ImageLoadTarget(ImageView imageView, LoadCallback callback2) {
        super(imageView);
        this.callback = callback2;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        this.callback.onLoadFinished();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The super call puts the bitmap on the view first, so the callback runs with the image
        // already displayed.
        super.onResourceReady(bitmap, transition);
        LoadCallback loadCallback = this.callback;
        // On success a null callback is skipped.
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }
}
