/*
 * Builds a cut-out of the stored original photo off the UI thread and hands it to a CropCallback.
 * doInBackground uses the cached cut-out and mask when present. Otherwise it runs BitmapProcessor
 * on a downscaled copy, fits the mask back to full size and masks the original with it, then saves
 * the mask, cut-out and offsets through PhotoHelper. CropProgressVisibility shows the progress bar
 * before the work and hides it after.
 */
package app.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import app.bitmap.BitmapResizer;
import app.photo.PhotoHelper;

public final class CropCallbackTask extends AsyncTask<Void, Void, Void> {

    public CropCallback callback;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     */
    public Bitmap maskBitmap, croppedBitmap;
    public Activity activity;
    public int offsetX, offsetY;
    public ProgressBar progressBar;

    public CropCallbackTask(CropCallback callback, Activity activity, ProgressBar progressBar) {

        this.callback = callback;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final Void doInBackground(Void[] objects) {

        croppedBitmap = PhotoHelper.skipCache ? null : PhotoHelper.loadTempBitmap(activity, "temp_croped_bitmap.png");

        offsetX = PhotoHelper.offsetX;
        offsetY = PhotoHelper.offsetY;

        maskBitmap = PhotoHelper.skipCache ? null : PhotoHelper.loadTempBitmap(activity, "temp_croped_mask_bitmap.png");

        // Rebuilds only when neither file loaded; if just one cached file loaded, it is kept as
        // is.
        if (croppedBitmap == null && maskBitmap == null) {
            BitmapProcessor bitmapProcessor = new BitmapProcessor();
            bitmapProcessor.init(activity.getApplicationContext());

            Bitmap originalBitmap = PhotoHelper.loadTempBitmap(activity, "temp_original_bitmap.png");
            if (originalBitmap != null) {
                int w = originalBitmap.getWidth();
                int h = originalBitmap.getHeight();

                // The longer side becomes 513: 1026x770 gives 0.5 and 513x385.
                float scale = 513f / Math.max(originalBitmap.getWidth(), originalBitmap.getHeight());

                int cropWidth = Math.round(w * scale);
                int cropHeight = Math.round(h * scale);

                Bitmap resizedOriginalBitmap = BitmapResizer.resize(originalBitmap, cropWidth, cropHeight);

                maskBitmap = bitmapProcessor.process(resizedOriginalBitmap);
                if (maskBitmap != null) {
                    // Keeps the centered cropWidth x cropHeight part, then fitToSize brings it to
                    // w x h. For 513x385 into 1026x770 it stretches, so both offsets come out 0.
                    maskBitmap = BitmapUtils.cropRegion(maskBitmap, (maskBitmap.getWidth() - cropWidth) / 2, (maskBitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
                    maskBitmap = BitmapUtils.fitToSize(maskBitmap, w, h);

                    offsetX = (maskBitmap.getWidth() - w) / 2;
                    offsetY = (maskBitmap.getHeight() - h) / 2;

                    // Stored so that later runs loading from the cache reuse them.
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

                            // The mask is drawn next, unscaled from the top-left corner with
                            // DST_IN, which keeps original pixels only where the mask has alpha.
                            canvas.drawBitmap(originalBitmap, 0, 0, null);

                            // Use maskBitmap as mask
                            canvas.drawBitmap(maskBitmap, 0, 0, paint);

                            paint.setXfermode(null);
                            croppedBitmap = result;
                        }

                    }
                }
            }
            // Also reached with null when the original or the mask is missing.
            PhotoHelper.saveCroppedBitmap(activity, croppedBitmap);
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        if (activity != null)
            activity.runOnUiThread(new CropProgressVisibility(this, true));
    }

    @Override
    public final void onPostExecute(Void result) {

        if (activity != null)
            activity.runOnUiThread(new CropProgressVisibility(this, false));

        // Invoked unconditionally, so callback must be set; it receives null when there is no
        // cut-out.
        callback.onCropped(croppedBitmap);

    }
}
