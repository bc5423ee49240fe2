/*
 * Receives the crop result for the wing screen. It builds a cutout sized from the layout's scaled
 * bitmap and stores it in cutoutBitmap, then posts a HumanDetectTask to the UI thread to check and
 * show it. An exception while building is printed, and the UI task still runs.
 */
package callbacks;

import android.graphics.Bitmap;

import app.crop.CropCallback;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.crop.BitmapUtils;

public final class WingBitmapCallback implements CropCallback {
    public final WingLayout layout;

    @Override
    public final void onCropped(Bitmap bitmap) {
        this.layout.scaledBitmap.getWidth();
        this.layout.scaledBitmap.getHeight();
        int width = this.layout.scaledBitmap.getWidth();
        int height = this.layout.scaledBitmap.getHeight();
        // Pixel count for both int buffers, e.g. 1080 x 1350 gives 1,458,000 ints each.
        int i = width * height;
        try {
            int[] pixels = new int[i];
            this.layout.scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] emptyPixels = new int[i];
            Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            maskBitmap.setPixels(emptyPixels, 0, width, 0, 0, width, height);
            // The mask is a new ARGB_8888 bitmap the size of scaledBitmap; the masked result is
            // replaced on the next line, and only its width and height are kept.
            this.layout.cutoutBitmap = BitmapUtils.applyMask(this.layout.scaledBitmap, maskBitmap, width, height);
            // The crop output is stretched, without filtering, to those dimensions.
            this.layout.cutoutBitmap = Bitmap.createScaledBitmap(bitmap, this.layout.cutoutBitmap.getWidth(), this.layout.cutoutBitmap.getHeight(), false);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // View updates must run on the UI thread, so the check and display are posted there.
        this.layout.runOnUiThread(new HumanDetectTask(this));
    }

    public WingBitmapCallback(WingLayout layout) {
        this.layout = layout;
    }
}
