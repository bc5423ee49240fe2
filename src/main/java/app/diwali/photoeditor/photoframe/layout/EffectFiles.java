/*
 * Helpers shared by the effect screens. load reads a server image from a local cache file,
 * downloading it on a background thread the first time, and passes the decoded bitmap to the
 * screen on the UI thread. compose and drawLayer stack a screen's layers into a fresh bitmap the
 * size of the photo. finishWithResult shows an interstitial and then returns the picture to the
 * calling screen.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import app.ads.AdManager;
import analytics.Analytics;
import app.diwali.photoeditor.photoframe.R;
import prefs.PrefsHelper;
import util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the effect screens share: effect art from the server kept as local files, drawing the
 * layers of an effect into one bitmap, and handing the result back to the photo picker.
 */
public final class EffectFiles {

    public interface Loaded {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * The constructor is private so the class is not instantiated; it only holds static helpers.
     */
    private EffectFiles() {
    }

    /**
     * Decodes the local copy of a server image, downloading it first when it is missing, and
     * hands it over on the UI thread. loadingView shows while this runs.
     */
    public static void load(final Activity activity, final String url, final File file, final View loadingView, final Loaded loaded) {
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A file that exists is used as it is, so load fetches an image once and never
                // refreshes it.
                if (!file.exists()) {
                    download(url, file);
                }
                // Decoding happens here, off the UI thread. A missing or unreadable file gives
                // null.
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        // On failure the screen's callback is not called, so the layer it showed
                        // before stays.
                        if (bitmap == null) {
                            Toast.makeText(activity, R.string.effect_load_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loaded.onLoaded(bitmap);
                    }
                });
            }
        }).start();
    }

    private static void download(String url, File file) {
        // Bytes go to a .part file that is renamed only after a full copy. An interrupted download
        // therefore never leaves a half file at the cached name, which load would take as
        // complete.
        File part = new File(file.getPath() + ".part");
        try {
            // Creates folders such as DiwaliData/art on first use.
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 writes nothing, and load then reports the failure when
            // decoding finds no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            connection.disconnect();
            part.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes any partial .part file.
            part.delete();
        }
    }

    /** One layer of an effect: a bitmap stretched over the whole picture, with alpha and tint. */
    public static void drawLayer(Canvas canvas, Bitmap layer, int alpha, ColorFilter filter) {
        if (layer == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        paint.setColorFilter(filter);
        // A null source rect draws the whole layer, stretched to the canvas without keeping its
        // aspect ratio, so a layer of another size is scaled to fit the photo.
        canvas.drawBitmap(layer, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
    }

    /** A new bitmap of the base's size with the base and then each layer drawn over it. */
    public static Bitmap compose(Bitmap base, Bitmap... layers) {
        // base must not be null because its size sets the result's size. base itself is only read.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        for (Bitmap layer : layers) {
            // drawLayer skips null layers, so a screen can pass layers that have not arrived yet.
            drawLayer(canvas, layer, 255, null);
        }
        return result;
    }

    /**
     * Done on an effect screen: an interstitial first, then the result goes back to the photo
     * picker in Analytics.sharedBitmap with MESSAGE "done", which opens the editor.
     */
    public static void finishWithResult(final Activity activity, String interstitialShow, final Bitmap result) {
        AdManager.showInterstitialAd(activity, interstitialShow,
                PrefsHelper.getBoolean("showLoaderInAds", false),
                PrefsHelper.getInt("adsLoaderTime", 1500),
                PrefsHelper.getBoolean("adsLoaderFullScreen", false),
                new AdManager.ShowCallback() {
                    @Override
                    public void onInterstitialFinished() {
                        // A null result leaves Analytics.sharedBitmap as it was, and the caller
                        // still gets "done".
                        if (result != null) {
                            Analytics.sharedBitmap = result;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("MESSAGE", "done");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Loads the next interstitial once this one has been closed.
                        AdManager.loadInterstitialAd(activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                    }
                });
    }
}
