/*
 * Activity for brush editing of a photo. It takes the source bitmap from Analytics.sharedBitmap
 * and shows it in a SplashView as the original, as a grayscale copy, or as a grayscale copy tinted
 * by a color swatch, while two seek bars set brush size and opacity. onCreate must run first,
 * because it fills the static fields (drawingView, sizeSeekBar, opacitySeekBar, brushView,
 * originalBitmap) that the listeners here and SplashLayout$FitClickListener read. After an
 * interstitial, the save button returns drawingView.resultBitmap through Analytics.sharedBitmap
 * with RESULT_OK. A banner loads at start, and a handler loop runs until onDestroy removes it.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.draw.SplashBrushView;
import app.diwali.photoeditor.photoframe.editor.SplashView;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.ClickDispatcher;
import app.adapter.ColorSwatchAdapter;
import app.ads.AdManager;
import util.AppUtils;
import app.layout.FrameConstants;

import callbacks.SplashLoadTask;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.NetworkUtils;

import app.bitmap.BitmapResizer;
import utils.CrashHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import prefs.PrefsHelper;

import analytics.Analytics;

/**
 * A single instance serves as the listener for both seek bars and for the swatch adapter, so
 * onProgressChanged tells the bars apart by view id.
 */
public class SplashLayout extends AdDismissListener implements SeekBar.OnSeekBarChangeListener, ColorSwatchAdapter.ColorSwatchListener {

    /**
     * Brush preview. onProgressChanged pushes the current radius and opacity into it.
     */
    public static SplashBrushView brushView;
    /**
     * Static so SplashLayout$FitClickListener can reach it. It is null until onCreate assigns it.
     */
    public static SplashView drawingView;
    /**
     * Display width in pixels, read from the default display in onCreate.
     */
    public static int screenWidth;
    /**
     * Raw Vector, replaced with an empty one on every onCreate.
     */
    public static Vector brushStrokes;
    public ImageView colorIcon;
    public ImageView grayIcon;
    public TextView colorLabel;
    public ImageView manualIcon;
    public LinearLayout adLayout;
    public RelativeLayout containerLayout;
    public RelativeLayout viewLayout;
    /**
     * Range 0..100. Progress plus 10, divided by brushScale, gives the brush radius.
     */
    public static SeekBar sizeSeekBar;
    /**
     * Range 0..240. Progress plus 15 becomes drawingView.opacity, giving 15..255.
     */
    public static SeekBar opacitySeekBar;
    public TextView textViewGray;
    public TextView textViewManual;
    public ShimmerFrameLayout shimmerBanner;
    public RecyclerView recyclerViewColor;
    /**
     * Swatches in the order they were applied. Undo reads the last one, and no code here removes
     * entries.
     */
    public ArrayList<ColorSwatchAdapter.ColorItem> history = new ArrayList<>();
    public ColorSwatchAdapter colorAdapter;
    /**
     * Source image. It is never drawn into here, and every grayscale or tinted view is rebuilt
     * from it. Being static, it keeps its last value across launches unless Analytics.sharedBitmap
     * replaces it.
     */
    public static Bitmap originalBitmap;
    /**
     * Latest grayscale or tinted copy, rebuilt on each swatch pick or undo.
     */
    public static Bitmap currentBitmap;

    /**
     * Kept so onDestroy can cancel it. AdRefreshRunnable re-posts this field, not itself.
     */
    public SplashLayout.AdRefreshRunnable adRefreshRunnable;

    /**
     * A banner is requested only when the network is up, the user is not premium, and the splash
     * banner setting is "Google". Every other path hides the shimmer placeholder so it does not
     * stay on screen.
     */
    private void LoadAdd() {
        if (NetworkUtils.isNetworkAvailable()) {
            int slotA = FrameConstants.intSlotA;
            if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                // The ad configuration is loaded before AppUtils.bannerSplashShow is read below.
                AppUtils.loadAdConfig(this, false);
                if (AppUtils.bannerSplashShow.equals("Google")) {
                    AdManager.loadBannerAd(this, this.adLayout, this.shimmerBanner,
                            AppUtils.bannerGoogleId1,
                            AppUtils.bannerGoogleId2,
                            AppUtils.bannerGoogleId3,
                            AppUtils.bannerSplashShow,
                            null);
                } else {
                    this.shimmerBanner.setVisibility(View.GONE);
                }
            } else {
                this.shimmerBanner.setVisibility(View.GONE);
            }
        } else {
            this.shimmerBanner.setVisibility(View.GONE);
        }
    }

    // Tints a grayscale copy of the original with the chosen color's channels.
    @Override
    public final void onColorSelected(ColorSwatchAdapter.ColorItem color) {
        if (!color.isColor) {
            // Starts from a fresh grayscale copy of the original each time, so tints never stack
            // on earlier ones.
            currentBitmap = toGrayscale(originalBitmap);
            Canvas canvas = new Canvas(currentBitmap);
            Paint paint = new Paint();
            // ColorMatrix is 4 rows by 5 columns in row-major order. Index 0 scales red, 6 green,
            // 12 blue and 18 alpha, and every other entry, including the column-4 offsets, is
            // zero. For example, color 0xFF804000 gives red 128/256 = 0.5, green 64/256 = 0.25,
            // blue 0 and alpha 255/256 ≈ 0.996, so a gray pixel of 200 becomes (100, 50, 0).
            float[] colormatrix = new float[20];
            colormatrix[0] = (float) ((color.color >> 16) & 0xff) / 256;
            colormatrix[1] = 0;
            colormatrix[2] = 0;
            colormatrix[3] = 0;
            colormatrix[4] = 0;
            colormatrix[5] = 0;
            colormatrix[6] = (float) ((color.color >> 8) & 0xff) / 256;
            colormatrix[7] = 0;
            colormatrix[8] = 0;
            colormatrix[9] = 0;
            colormatrix[10] = 0;
            colormatrix[11] = 0;
            colormatrix[12] = (float) (color.color & 0xff) / 256;
            colormatrix[13] = 0;
            colormatrix[14] = 0;
            colormatrix[15] = 0;
            colormatrix[16] = 0;
            colormatrix[17] = 0;
            colormatrix[18] = (float) ((color.color >> 24) & 0xff) / 256;
            colormatrix[19] = 0;

            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colormatrix);
            paint.setColorFilter(colorMatrixColorFilter);
            // Draws the grayscale bitmap back onto its own canvas through the filter, so
            // currentBitmap itself ends up tinted.
            canvas.drawBitmap(currentBitmap, 0, 0, paint);
            // The display bitmap is set before refreshDisplay and redrawCanvas so both calls see
            // the new image.
            drawingView.displayBitmap = currentBitmap;
            drawingView.refreshDisplay();
            drawingView.redrawCanvas();
            // filterMode takes the swatch's ARGB int here, while the Color and Gray tabs write -1
            // and -2.
            drawingView.filterMode = color.color;
            // Recorded so the undo button can rebuild this tint.
            history.add(color);
        } else {
            currentBitmap = toGrayscale(originalBitmap);
            Canvas canvas = new Canvas(currentBitmap);
            Paint paint = new Paint();
            float[] colormatrix = new float[20];
            colormatrix[0] = (float) ((color.color >> 16) & 0xff) / 256;
            colormatrix[1] = 0;
            colormatrix[2] = 0;
            colormatrix[3] = 0;
            colormatrix[4] = 0;
            colormatrix[5] = 0;
            colormatrix[6] = (float) ((color.color >> 8) & 0xff) / 256;
            colormatrix[7] = 0;
            colormatrix[8] = 0;
            colormatrix[9] = 0;
            colormatrix[10] = 0;
            colormatrix[11] = 0;
            colormatrix[12] = (float) (color.color & 0xff) / 256;
            colormatrix[13] = 0;
            colormatrix[14] = 0;
            colormatrix[15] = 0;
            colormatrix[16] = 0;
            colormatrix[17] = 0;
            colormatrix[18] = (float) ((color.color >> 24) & 0xff) / 256;
            colormatrix[19] = 0;

            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colormatrix);
            paint.setColorFilter(colorMatrixColorFilter);
            canvas.drawBitmap(currentBitmap, 0, 0, paint);
            drawingView.displayBitmap = currentBitmap;
            drawingView.refreshDisplay();
            drawingView.redrawCanvas();
            drawingView.filterMode = color.color;
            history.add(color);
        }
    }

    /**
     * Returns a new bitmap of the same size with saturation 0 and does not draw into the input.
     * ARGB_4444 uses 2 bytes per pixel, so a 100x100 image takes 20,000 bytes instead of 40,000
     * with ARGB_8888, with 16 levels per channel.
     */
    public final Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 2 with RESULT_OK (-1) takes this branch. Any other result reaches the else
        // branch only if its intent carries data.
        if (i2 == -1 && i == 2) {
            if (BitmapResizer.isValidSource(null)) {
                File file = new File((String) null);
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT < 24) {
                        Uri.fromFile(file);
                    } else {
                        FileProvider.getUriForFile(this, "app.diwali.photoeditor.photoframe.provider", file);
                    }
                    // Posting to the container runs SplashLoadTask later on the UI thread instead
                    // of inside this callback.
                    containerLayout.post(new SplashLoadTask(this));
                }
            }
        } else if (intent != null && intent.getData() != null) {
            if (i == 3) {
                intent.getData();
            }
            if (BitmapResizer.isValidSource(null)) {
                containerLayout.post((new SplashLoadTask(this)));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below.
        this.setContentView(R.layout.layout_splash);
        // Installs CrashHandler as the process-wide default for uncaught exceptions on every
        // thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        this.adLayout = this.findViewById(R.id.linear_ad);
        this.shimmerBanner = this.findViewById(R.id.shimmerBanner);
        // Ad loading needs adLayout and shimmerBanner, so it runs right after both are found.
        this.LoadAdd();
        this.containerLayout = this.findViewById(R.id.relativeLayoutContainer);
        brushView = this.findViewById(R.id.brushView);
        brushStrokes = new Vector<>();
        Display i = this.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        i.getSize(p);
        screenWidth = p.x;
        drawingView = this.findViewById(R.id.drawingImageView);
        // A bitmap handed over through Analytics.sharedBitmap replaces the static original;
        // otherwise the one from an earlier launch stays.
        if (Analytics.sharedBitmap != null) {
            originalBitmap = Analytics.sharedBitmap;
        }
        // With no source image, toGrayscale would fail on null, so the activity closes before any
        // bitmap work.
        if (originalBitmap == null) {
            this.finish();
            return;
        }
        currentBitmap = toGrayscale(originalBitmap);
        this.colorIcon = this.findViewById(R.id.imageViewColor);
        this.grayIcon = this.findViewById(R.id.imageViewGray);
        this.manualIcon = this.findViewById(R.id.imageViewManual);

        this.colorLabel = this.findViewById(R.id.textViewColor);
        this.textViewGray = this.findViewById(R.id.textViewGray);
        this.textViewManual = this.findViewById(R.id.textViewManual);
        this.viewLayout = this.findViewById(R.id.relativeLayoutView);
        sizeSeekBar = this.findViewById(R.id.seekBarSize);
        opacitySeekBar = this.findViewById(R.id.seekBarOpacity);
        // Maximums are set before the progress values so that an opacity above 100 is not clamped
        // to the default maximum.
        sizeSeekBar.setMax(100);
        opacitySeekBar.setMax(240);
        // Starting positions come from the view's current radius and opacity. Listeners attach
        // afterwards, so these setProgress calls do not run onProgressChanged.
        sizeSeekBar.setProgress((int) drawingView.brushRadius);
        opacitySeekBar.setProgress(drawingView.opacity);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        drawingView.initBrush();
        // The handler is bound to the looper of the thread running onCreate. The runnable is
        // posted once here and then keeps re-posting itself.
        final Handler handler = new Handler();
        adRefreshRunnable = new SplashLayout.AdRefreshRunnable(this, handler);
        handler.post(adRefreshRunnable);
        recyclerViewColor = findViewById(R.id.recyclerViewColor);
        // A horizontal swatch strip. The adapter receives this activity, which implements
        // ColorSwatchListener.
        recyclerViewColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewColor.setAdapter(new ColorSwatchAdapter(this));
        recyclerViewColor.setVisibility(View.VISIBLE);

        // Saving waits for the interstitial flow; the editor only returns when
        // onInterstitialFinished is called.
        this.findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String interstitialShow = AppUtils.interstitialSplashShow;
                int slotA = FrameConstants.intSlotA;
                // Loader settings come from preferences, defaulting to no loader, 1500 ms, and not
                // full screen.
                AdManager.showInterstitialAd(SplashLayout.this,
                        interstitialShow,
                        PrefsHelper.getBoolean("showLoaderInAds", false),
                        PrefsHelper.getInt("adsLoaderTime", 1500),
                        PrefsHelper.getBoolean("adsLoaderFullScreen", false),
                        new AdManager.ShowCallback() {
                            @Override
                            public final void onInterstitialFinished() {
                                // A null result leaves whatever Analytics.sharedBitmap already
                                // held.
                                Bitmap bitmap = SplashLayout.drawingView.resultBitmap;
                                if (bitmap != null) {
                                    Analytics.sharedBitmap = bitmap;
                                }

                                Intent intent = new Intent();
                                intent.putExtra("MESSAGE", "done");
                                // -1 is RESULT_OK, and the result intent carries MESSAGE=done.
                                SplashLayout.this.setResult(-1, intent);
                                SplashLayout.this.finish();
                            }

                            @Override
                            public final void onInterstitialClosed() {
                                // Requests another interstitial with the configured ids and timer
                                // once the shown one closes.
                                AdManager.loadInterstitialAd(SplashLayout.this,
                                        AppUtils.interstitialGoogleId1,
                                        AppUtils.interstitialGoogleId2,
                                        AppUtils.interstitialGoogleId3,
                                        AppUtils.interstitialTimer);
                            }
                        });
            }
        });
        // Close goes through onBackPressed, the same path as the system back button.
        this.findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplashLayout.this.onBackPressed();
            }
        });

        // Manual tab: highlights its own icon and label, hides viewLayout, shows a grayscale copy,
        // sets filterMode -2 and moves the swatch selection back to position 0.
        this.findViewById(R.id.relativeLayoutManual).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplashLayout.this.colorIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.grayIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.manualIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));
                SplashLayout.this.colorLabel.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.textViewGray.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.textViewManual.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));

                SplashLayout.this.viewLayout.setVisibility(View.GONE);
                drawingView.mode = 0;
                drawingView.displayBitmap = toGrayscale(originalBitmap);
                drawingView.refreshDisplay();
                drawingView.redrawCanvas();
                drawingView.filterMode = -2;
                // The adapter is read from the RecyclerView on each click, and the null checks
                // skip the reset when no adapter is set.
                SplashLayout.this.colorAdapter = (ColorSwatchAdapter) SplashLayout.this.recyclerViewColor.getAdapter();
                if (SplashLayout.this.colorAdapter != null) {
                    SplashLayout.this.colorAdapter.selectedPosition = 0;
                }

                if (SplashLayout.this.colorAdapter != null) {
                    // Rebinds every row so the swatches redraw with the new selectedPosition.
                    SplashLayout.this.colorAdapter.notifyDataSetChanged();
                }
            }
        });

        // Color tab: shows the original bitmap itself and sets filterMode -1. History and the
        // swatch selection are left as they are.
        this.findViewById(R.id.relativeLayoutColor).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplashLayout.this.colorIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));
                SplashLayout.this.grayIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.manualIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.colorLabel.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));
                SplashLayout.this.textViewGray.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.textViewManual.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));

                SplashLayout.this.viewLayout.setVisibility(View.VISIBLE);
                drawingView.mode = 0;
                drawingView.displayBitmap = originalBitmap;
                drawingView.refreshDisplay();
                drawingView.redrawCanvas();
                drawingView.filterMode = -1;
            }
        });

        // Gray tab: the same grayscale display and filterMode -2 as the manual tab, but it keeps
        // viewLayout visible and does not touch the swatch selection.
        this.findViewById(R.id.relativeLayoutGray).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SplashLayout.this.colorIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.grayIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));
                SplashLayout.this.manualIcon.setColorFilter(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.colorLabel.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));
                SplashLayout.this.textViewGray.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.mainColor));
                SplashLayout.this.textViewManual.setTextColor(ContextCompat.getColor(SplashLayout.this, R.color.white));

                SplashLayout.this.viewLayout.setVisibility(View.VISIBLE);
                drawingView.mode = 0;
                drawingView.displayBitmap = toGrayscale(originalBitmap);
                drawingView.refreshDisplay();
                drawingView.redrawCanvas();
                drawingView.filterMode = -2;
            }
        });


        // Rebuilds the tint from the newest history entry with the same matrix as onColorSelected.
        // The entry is not removed, so repeated presses reapply the same color, and an empty
        // history leaves the view unchanged.
        this.findViewById(R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (history.isEmpty()) {
                    return;
                }
                ColorSwatchAdapter.ColorItem lastColor = history.get(history.size() - 1);
                currentBitmap = toGrayscale(originalBitmap);
                Canvas canvas = new Canvas(currentBitmap);
                Paint paint = new Paint();
                float[] colormatrix = new float[20];
                colormatrix[0] = (float) ((lastColor.color >> 16) & 0xff) / 256;
                colormatrix[1] = 0;
                colormatrix[2] = 0;
                colormatrix[3] = 0;
                colormatrix[4] = 0;
                colormatrix[5] = 0;
                colormatrix[6] = (float) ((lastColor.color >> 8) & 0xff) / 256;
                colormatrix[7] = 0;
                colormatrix[8] = 0;
                colormatrix[9] = 0;
                colormatrix[10] = 0;
                colormatrix[11] = 0;
                colormatrix[12] = (float) (lastColor.color & 0xff) / 256;
                colormatrix[13] = 0;
                colormatrix[14] = 0;
                colormatrix[15] = 0;
                colormatrix[16] = 0;
                colormatrix[17] = 0;
                colormatrix[18] = (float) ((lastColor.color >> 24) & 0xff) / 256;
                colormatrix[19] = 0;

                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colormatrix);
                paint.setColorFilter(colorMatrixColorFilter);
                canvas.drawBitmap(currentBitmap, 0, 0, paint);
                drawingView.displayBitmap = currentBitmap;
                drawingView.refreshDisplay();
                drawingView.redrawCanvas();
                drawingView.filterMode = lastColor.color;
            }
        });

        this.findViewById(R.id.imageViewRedo).setOnClickListener(new SplashLayout$RedoClickListener());
        this.findViewById(R.id.imageViewReset).setOnClickListener(new ClickDispatcher(this, 6));
        // Fit reads the static drawingView and sizeSeekBar, which are assigned earlier in this
        // method.
        this.findViewById(R.id.imageViewFit).setOnClickListener(new SplashLayout$FitClickListener());
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        int id = seekBar.getId();
        if (id == R.id.seekBarOpacity) {
            // Opacity bar: the preview brush gets the current radius and opacity, then is redrawn.
            brushView.isActive = false;
            brushView.setShapeRadiusRatio(drawingView.brushRadius);
            brushView.opacityController.setOpacity(opacitySeekBar.getProgress());
            brushView.invalidate();
            // Maps progress 0..240 to opacity 15..255; for example, progress 100 gives 115.
            drawingView.opacity = i + 15;
            // Called after the field changes so the view picks up the new value.
            drawingView.applyBrushSettings();
        } else if (id == R.id.seekBarSize) {
            sizeSeekBar.getProgress();
            // Radius is (progress + 10) / brushScale. For example, progress 40 gives 50 / 2 = 25
            // with brushScale 2, and 50 after Fit resets the scale to 1.
            drawingView.brushRadius = (sizeSeekBar.getProgress() + 10) / drawingView.brushScale;
            drawingView.applyBrushSettings();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Paint paint = new Paint(1);
        paint.setColor(Color.GREEN);
    }

    // Re-posts itself every two seconds on the given handler.
    private static class AdRefreshRunnable implements Runnable {

        /**
         * The activity whose adRefreshRunnable field is re-posted. It stays reachable from the
         * handler's queue until onDestroy removes the pending post.
         */
        private final SplashLayout adBanner;
        /**
         * The handler it re-posts to, which onDestroy also uses to cancel it.
         */
        private final Handler handler;

        AdRefreshRunnable(SplashLayout adBanner, Handler handler) {
            this.adBanner = adBanner;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Posts the activity's field rather than this, so reassigning the field changes what
            // runs next.
            handler.postDelayed(adBanner.adRefreshRunnable, 2000L);
        }
    }

    /**
     * Nothing happens when a drag ends; size and opacity are applied live in onProgressChanged.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Delegates to the superclass; the close button also ends up here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending post so the two-second loop stops; otherwise the handler keeps
        // posting and keeps this activity reachable after destroy.
        if (adRefreshRunnable != null) {
            adRefreshRunnable.handler.removeCallbacks(adRefreshRunnable);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
