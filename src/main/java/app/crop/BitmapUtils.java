/*
 * Static helpers that resize, crop and alpha-mask bitmaps, each building a new Bitmap with the
 * Android Bitmap, Canvas and Matrix APIs. fitToSize chains scaleBitmap and cropRegion into a
 * centered crop; scaleBitmap, fitToSize and cropRegion return null for a null bitmap.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public final class BitmapUtils {

    /**
     * Scales the region (0, 0, newWidth, newHeight) of a Bitmap by a float factor.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The source region must lie inside the bitmap, and the result is about newWidth*scale by
        // newHeight*scale, with filtering on. For example, a 400x300 region at 0.5 gives 200x150.
        return Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true);
    }

    /**
     * Fits a bitmap to the given size: larger images are scaled and center-cropped,
     * smaller ones are stretched.
     */
    public static Bitmap fitToSize(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return null;
        }

        // Non-positive targets return the same bitmap unchanged.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return bitmap;
        }

        int orgWidth = bitmap.getWidth();
        int orgHeight = bitmap.getHeight();

        // There are four cases. If both sides are larger, it scales and then crops; if only the
        // width is larger, it crops the width; if only the height is larger, it crops the height;
        // if neither is larger, it stretches up.
        if (orgWidth > targetWidth) {
            if (orgHeight > targetHeight) {
                float scaleWidth = (float) targetWidth / (float) orgWidth;
                float scaleHeight = (float) targetHeight / (float) orgHeight;

                // Picking the larger factor makes the scaled image cover the target, so only one
                // axis needs cropping. Example: 400x300 into 200x200 gives 0.5 against about
                // 0.667, so the image scales by height to about 267x200 and the crop starts at x =
                // 33.
                if (scaleWidth > scaleHeight) {
                    Bitmap scaled = scaleBitmap(bitmap, scaleWidth, orgWidth, orgHeight);
                    if (scaled != null) {
                        bitmap = cropRegion(scaled, 0, (scaled.getHeight() - targetHeight) / 2, targetWidth, targetHeight);
                    }
                } else {
                    Bitmap scaled = scaleBitmap(bitmap, scaleHeight, orgWidth, orgHeight);
                    if (scaled != null) {
                        bitmap = cropRegion(scaled, (scaled.getWidth() - targetWidth) / 2, 0, targetWidth, targetHeight);
                    }
                }
            } else {
                // The height already fits, so only the width is centered down to the target and
                // the height is kept.
                bitmap = cropRegion(bitmap, (bitmap.getWidth() - targetWidth) / 2, 0, targetWidth, orgHeight);
            }
        } else if (orgWidth > targetWidth) {
            // No change
        } else {
            if (orgHeight > targetHeight) {
                bitmap = cropRegion(bitmap, 0, (bitmap.getHeight() - targetHeight) / 2, orgWidth, targetHeight);
            } else {
                // Both sides fit, so the whole bitmap is stretched to exactly the target size in
                // its own config, and the aspect ratio can change.
                Bitmap res = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
                Canvas canvas = new Canvas(res);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect dstRect = new Rect(0, 0, targetWidth, targetHeight);
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                return res;
            }
        }

        return bitmap;
    }

    /**
     * Crops a region from a bitmap
     */
    public static Bitmap cropRegion(Bitmap bitmap, int x, int y, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // A region outside the bitmap makes createBitmap throw IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * Scales a bitmap to the largest size that fits inside width x height, keeping its aspect
     * ratio.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        // The smaller ratio bounds both sides: 800x400 into 200x200 gives 0.25 and a 200x100
        // result.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is at least one pixel, because createScaledBitmap rejects zero sizes.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Returns a width x height copy of the bitmap that keeps its pixels only where the mask has
     * alpha.
     */
    public static Bitmap applyMask(Bitmap bitmap, Bitmap mask, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the pixels already drawn, scaled by the mask's alpha. Both bitmaps are
        // stretched to the same rect, so they line up.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, new Rect(0, 0, width, height), paint);
        return result;
    }
}
