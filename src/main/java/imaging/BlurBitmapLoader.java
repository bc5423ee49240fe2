/*
 * Decodes an image from a Uri in two passes. A bounds-only read picks a power-of-two sample size,
 * then a second read decodes at that size, and the result is scaled to fit width by height with
 * its aspect ratio kept.
 */
package imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Decodes a picture from a content or file Uri, scaled to fit inside the given size. */
public final class BlurBitmapLoader {

    private BlurBitmapLoader() {
    }

    public static Bitmap loadScaledBitmap(Activity activity, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Halves only while both sides stay at least the target size. A 4000 by 3000 picture for
        // 1000 by 750 gives sample 4, which decodes to 1000 by 750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        // The smaller ratio fits the picture inside the box. A picture already smaller than the
        // box is scaled up.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
