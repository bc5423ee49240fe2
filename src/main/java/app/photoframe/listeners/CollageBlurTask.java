/*
 * Blurs a picked item's image off the main thread, then sets the result as the collage view's
 * background once the task finishes.
 */
package app.photoframe.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;

import app.adapter.ShotGridAdapter;
import util.AppUtils;

public final class CollageBlurTask extends AsyncTask {

    public final CollageActivity activity;
    public final ShotGridAdapter.Item source;

    /**
     * Runs on a worker thread with blur intensity 5.0. The item's drawable must be a
     * BitmapDrawable, or the cast throws.
     */
    public final Object doInBackground(Object[] objArr) {
        return AppUtils.applyBlurWithIntensity(((BitmapDrawable) this.source.drawable).getBitmap(), 5.0f);
    }

    public final void onPostExecute(Object obj) {
        // Runs on the main thread, where changing the view is allowed.
        this.activity.collageView.setBackground(new BitmapDrawable(this.activity.getResources(), (Bitmap) obj));
    }

    public CollageBlurTask(CollageActivity collageActivity, ShotGridAdapter.Item item) {
        super();
        this.activity = collageActivity;
        this.source = item;
    }
}
