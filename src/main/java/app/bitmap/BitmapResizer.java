/*
 * Two static helpers with no shared state.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.io.File;

/** Bitmap size helper and the check that a picked file path can be read. */
public final class BitmapResizer {

    private BitmapResizer() {
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Scales to exactly width by height with filtering, ignoring the source's aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** True when the path names an existing file. */
    public static boolean isValidSource(String path) {
        // Null fails without touching the file system. A directory path also passes, since only
        // existence is checked.
        return path != null && new File(path).exists();
    }
}
