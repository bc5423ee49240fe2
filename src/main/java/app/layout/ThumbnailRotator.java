/*
 * Loads a MediaStore thumbnail for an image id and rotates it by 90, 180 or 270 degrees, returning
 * null if no thumbnail is available.
 */
package app.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

public final class ThumbnailRotator {

    public static Bitmap createRotatedThumbnail(Context context, long imageId, int angle) {
        Bitmap bitmap = null;

        try {
            // Kind 1 is MediaStore's MINI_KIND; any exception is printed and leaves the bitmap
            // null.
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                    context.getContentResolver(),
                    imageId,
                    1,
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) return null;
        Bitmap result = null;
        Matrix matrix = new Matrix();
        if (angle == 90)
            matrix.postRotate(90);
        else if (angle == 180)
            matrix.postRotate(180);
        else if (angle == 270)
            matrix.postRotate(270);

        // For angle 0, no copy is made and the thumbnail is returned as is; any other angle
        // outside the three handled ones goes through createBitmap with an identity matrix.
        if (angle != 0) {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (result == null) return bitmap;
        // createBitmap can return its source, so the thumbnail is recycled only when a distinct
        // bitmap was produced.
        if (result == bitmap) {
            return result;
        } else {
            bitmap.recycle();
        }
        return  result;
    }
}
