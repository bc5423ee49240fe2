/*
 * Prepares the wing screen from the static source bitmap. The bitmap is scaled to fit the main
 * image view, the image container is sized to match, and the scaled bitmap is shown. A
 * CropCallbackTask is then started, and its result goes to a WingBitmapCallback. If no source
 * bitmap is set, nothing happens.
 */
package callbacks;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.crop.CropCallbackTask;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.crop.BitmapUtils;

import java.util.Objects;

public final class WingBitmapTask implements Runnable {
    public final WingLayout layout;

    @Override
    public final void run() {
        WingLayout layout = this.layout;
        Bitmap bitmap = WingLayout.outputBitmap;
        Objects.requireNonNull(layout);
        if (WingLayout.sourceBitmap != null) {
            // Reads the view's current width and height, which are zero until the view has been
            // laid out; scaleToFit receives them as they are.
            this.layout.scaledBitmap = BitmapUtils.scaleToFit(WingLayout.sourceBitmap, layout.mainImage.getWidth(), this.layout.mainImage.getHeight());
            // The container is resized to the exact pixel size of the scaled bitmap.
            this.layout.imageContainer.setLayoutParams(new LinearLayout.LayoutParams(this.layout.scaledBitmap.getWidth(), this.layout.scaledBitmap.getHeight()));
            Bitmap bitmap2 = this.layout.scaledBitmap;
            if (bitmap2 != null) {
                AppCompatImageView imageView = this.layout.mainImage;
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap2);
                }
            }
            // Started only after scaledBitmap is set, because WingBitmapCallback reads it for its
            // sizes.
            new CropCallbackTask(new WingBitmapCallback(this.layout), this.layout, this.layout.loadingView).execute();
        }
    }

    public WingBitmapTask(WingLayout layout) {
        this.layout = layout;
    }
}
