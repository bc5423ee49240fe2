/*
 * Static helpers for the editor that draw a view into a new bitmap, read a drawable's alpha and
 * hand a saved file to the media scanner. The private constructor keeps the class from being
 * instantiated.
 */
package app.layout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.view.View;

/** View helpers of the editor: draw a view into a bitmap, a drawable's alpha, and announce a saved file. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The view as it is drawn now, at its laid-out size. */
    public static Bitmap captureView(View view) {
        // Bitmap.createBitmap throws when the width or height is 0, so this must run after the
        // view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int getAlpha(Drawable drawable) {
        // Drawables that do not override getAlpha report the base class's fully opaque 255.
        return drawable.getAlpha();
    }

    /** Has the media scanner index a saved picture, so the gallery and the share targets see it. */
    public static void openSavedImage(Activity activity, String path) {
        // The scan runs asynchronously with no MIME type and no completion callback, so this
        // returns before the file is indexed.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }
}
