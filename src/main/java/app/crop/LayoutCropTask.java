/*
 * Follows the same load-or-build path as CropCallbackTask, but the result goes into a MotionLayout
 * instead of a callback. doInBackground loads the cached cut-out and mask or rebuilds them from
 * the original, saving them and the offsets through PhotoHelper. onPostExecute hides the progress
 * bar through LayoutProgressVisibility and, if a cut-out exists, stores it with its offsets on the
 * layout.
 */
package app.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import app.diwali.photoeditor.photoframe.layout.MotionLayout;

import app.bitmap.BitmapResizer;
import app.photo.PhotoHelper;

public final class LayoutCropTask extends AsyncTask<Void, Void, Void> {

    public MotionLayout host;
    public Bitmap maskBitmap, croppedBitmap;
    public Activity activity;
    /**
     * Copied from PhotoHelper, or recomputed with a fresh mask, and then passed to the layout.
     */
    public int offsetX, offsetY;
    public ProgressBar progressBar;

    public LayoutCropTask(MotionLayout host, Activity activity, ProgressBar progressBar) {

        this.host = host;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final Void doInBackground(Void[] objects) {

        // skipCache ignores both cached files and forces a rebuild.
        croppedBitmap = PhotoHelper.skipCache ? null : PhotoHelper.loadTempBitmap(activity, "temp_croped_bitmap.png");

        offsetX = PhotoHelper.offsetX;
        offsetY = PhotoHelper.offsetY;

        maskBitmap = PhotoHelper.skipCache ? null : PhotoHelper.loadTempBitmap(activity, "temp_croped_mask_bitmap.png");

        // A lone cached mask leaves croppedBitmap null, so nothing reaches the layout.
        if (croppedBitmap == null && maskBitmap == null) {
            BitmapProcessor bitmapProcessor = new BitmapProcessor();
            bitmapProcessor.init(activity.getApplicationContext());

            Bitmap originalBitmap = PhotoHelper.loadTempBitmap(activity, "temp_original_bitmap.png");
            if (originalBitmap != null) {
                int w = originalBitmap.getWidth();
                int h = originalBitmap.getHeight();

                // Example: 600x1200 gives 0.4275 and 257x513, with 256.5 rounding up.
                float scale = 513f / Math.max(originalBitmap.getWidth(), originalBitmap.getHeight());

                int cropWidth = Math.round(w * scale);
                int cropHeight = Math.round(h * scale);

                Bitmap resizedOriginalBitmap = BitmapResizer.resize(originalBitmap, cropWidth, cropHeight);

                maskBitmap = bitmapProcessor.process(resizedOriginalBitmap);
                if (maskBitmap != null) {
                    maskBitmap = BitmapUtils.cropRegion(maskBitmap, (maskBitmap.getWidth() - cropWidth) / 2, (maskBitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
                    maskBitmap = BitmapUtils.fitToSize(maskBitmap, w, h);

                    // Half the size difference between the fitted mask and the original. It is 0
                    // when they match and negative when the mask ended up smaller on that side.
                    offsetX = (maskBitmap.getWidth() - w) / 2;
                    offsetY = (maskBitmap.getHeight() - h) / 2;

                    PhotoHelper.offsetX = offsetX;
                    PhotoHelper.offsetY = offsetY;

                    PhotoHelper.saveMaskBitmap(activity, maskBitmap);

                    croppedBitmap = null;
                    if (maskBitmap != null) {
                        int bw = originalBitmap.getWidth();
                        int bh = originalBitmap.getHeight();
                        if (bw > 0 && bh > 0) {
                            Bitmap result = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(result);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                            // The original is drawn first at full size; the mask drawn after it
                            // with DST_IN cuts it out.
                            canvas.drawBitmap(originalBitmap, 0, 0, null);

                            // Use maskBitmap as mask
                            canvas.drawBitmap(maskBitmap, 0, 0, paint);

                            paint.setXfermode(null);
                            croppedBitmap = result;
                        }

                    }
                }
            }
            // Also called with null when no cut-out was built.
            PhotoHelper.saveCroppedBitmap(activity, croppedBitmap);
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // Without an activity, the progress bar stays as it is.
        if (activity != null)
            activity.runOnUiThread(new LayoutProgressVisibility(this, true));
    }

    @Override
    public final void onPostExecute(Void result) {

        if (activity != null)
            activity.runOnUiThread(new LayoutProgressVisibility(this, false));

        // Hand the cut-out and its offsets to the layout
        // Nothing is handed over when there is no cut-out.
        if (croppedBitmap != null) {
            MotionLayout layout = host;
            layout.cutoutBitmap = croppedBitmap;
            layout.cutoutOffsetX = offsetX;
            layout.cutoutOffsetY = offsetY;
            // The flag is set only after the bitmap and offsets are in place.
            layout.isCutoutReady = true;
            Color.parseColor("#FFFFFF");
            // Called once the cut-out fields are set, with zero for both arguments.
            host.updateMotion(0.0F, 0.0F);
        }
    }
}
