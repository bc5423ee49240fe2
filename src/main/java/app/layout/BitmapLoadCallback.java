package app.layout;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The editor's Universal-Image-Loader listener: a loaded bitmap goes to onBitmapReady, a failed
 * or empty load to onFinish.
 */
public abstract class BitmapLoadCallback extends SimpleImageLoadingListener {

    public abstract void onBitmapReady(Bitmap bitmap);

    public abstract void onFinish();

    public abstract void onPathReady(String path);

    public final void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            onBitmapReady(bitmap);
        } else {
            onFinish();
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onLoaded(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onFinish();
    }
}
