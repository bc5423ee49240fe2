/*
 * Stores and reads the three work bitmaps as PNG files with fixed names in the activity's cache
 * folder, where a later screen or task can load them by the same name. Each save replaces the
 * previous file, a null bitmap removes it, and loading a missing file gives null. offsetX, offsetY
 * and skipCache are plain static values shared by the callers.
 */
package app.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Temp-bitmap store shared by the effect screens and the crop tasks: the picked photo, its person
 * cut-out and the cut-out mask, kept as PNG files in the app's cache folder. Saving null deletes
 * the file, so the next crop task computes the cut-out again.
 */
public final class PhotoHelper {
    public static int offsetX;
    public static int offsetY;
    /** When set, the crop tasks ignore the stored cut-out and mask. */
    public static boolean skipCache;

    private PhotoHelper() {
    }

    public static void saveSourceBitmap(Activity activity, Bitmap bitmap) {
        saveTempBitmap(activity, "temp_original_bitmap.png", bitmap);
    }

    public static void saveCroppedBitmap(Activity activity, Bitmap bitmap) {
        saveTempBitmap(activity, "temp_croped_bitmap.png", bitmap);
    }

    public static void saveMaskBitmap(Activity activity, Bitmap bitmap) {
        saveTempBitmap(activity, "temp_croped_mask_bitmap.png", bitmap);
    }

    /** Returns null when the file is missing or unreadable. */
    public static Bitmap loadTempBitmap(Activity activity, String name) {
        File file = new File(activity.getCacheDir(), name);
        if (!file.exists()) {
            return null;
        }
        // decodeFile also gives null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private static void saveTempBitmap(Activity activity, String name, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), name);
        if (bitmap == null) {
            // The result of delete is ignored, so deleting a file that is already gone is not an
            // error.
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and loadTempBitmap gets back
            // the same pixels. A write error is only printed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
