/*
 * Static helpers for image and view work: screen metrics, removing layout listeners across API
 * levels, resizing views, saving bitmaps to files, turning photos upright from EXIF data, and
 * loading images into ImageViews through Glide. Saving creates any missing parent directory before
 * writing. Loading shows a shared empty drawable while waiting or on error, and reports completion
 * through ImageLoadTarget.
 */
package app.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

    /**
     * Reads system resources, so the values describe the whole display and not any activity's
     * configuration.
     */
    public static DisplayMetrics getScreenMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Below API 16 only the older removeGlobalOnLayoutListener method exists.
        if (Build.VERSION.SDK_INT < 16) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Changes the existing layout params in place; a view without params throws
     * NullPointerException here.
     */
    public static void setSize(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
    }

    /**
     * Quality 100 is applied inside saveBitmap.
     */
    public static boolean saveAsJpeg(Bitmap source, String path) {
        return saveBitmap(source, path, Bitmap.CompressFormat.JPEG);
    }

    // Turns the bitmap upright according to the EXIF orientation of the file at path.
    public static Bitmap rotateByExif(Bitmap source, String path) {
        try {
            // A file without an orientation tag reads as normal and falls through to return the
            // source unchanged.
            int exif = new ExifInterface(path)
                    .getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);

            // Only the 90, 180 and 270 rotations are handled; flipped or transposed orientations
            // also return the source as it is.
            if (exif == ExifInterface.ORIENTATION_ROTATE_90) {
                return UiHelper.getInstance().rotateBitmap(source, 90f);
            } else if (exif == ExifInterface.ORIENTATION_ROTATE_180) {
                return UiHelper.getInstance().rotateBitmap(source, 180f);
            } else if (exif == ExifInterface.ORIENTATION_ROTATE_270) {
                return UiHelper.getInstance().rotateBitmap(source, 270f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return source;
    }

    public static boolean saveBitmap(Bitmap source, String path, Bitmap.CompressFormat format) {
        // The parent is everything before the last slash, e.g. /a/b/c.jpg gives /a/b; a path with
        // no slash makes lastIndexOf return -1, and substring throws.
        int index = path.lastIndexOf("/");
        String parent = path.substring(0, index);
        createDirectory(parent);
        // Becomes true only when opening the stream and compressing both run without throwing.
        boolean success = false;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(path);
            source.compress(format, 100, out);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException it) {
                it.printStackTrace();
            }
        }
        return success;
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        // mkdirs also creates missing ancestors; its result is not checked here.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void loadImage(Context context, ImageView view, String source, LoadCallback callback) {
        // Error, placeholder and null-source fallback all use the same empty background drawable;
        // DiskCacheStrategy.ALL caches both the source and the transformed data.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .error(R.drawable.mylibsutil_bg_null)
                .placeholder(R.drawable.mylibsutil_bg_null)
                .fallback(R.drawable.mylibsutil_bg_null);

        // The target forwards both success and failure to callback.
        Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new ImageLoadTarget(view, callback));
    }

    public static final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        /**
         * Does nothing when a scan finishes.
         */
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }
}
