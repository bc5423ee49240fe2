/*
 * Lets the user preview GPUImage filters on a photo whose path arrives in the intent extra
 * "PHOTO_APPLY_FILTER_PATH", tune some of them with a seek bar, and save the result as a JPEG
 * whose path is returned as the activity result. onCreate shows the photo in gpuImage and starts
 * LoadEffectsTask on a worker thread, which builds the effect list and posts the creation of one
 * LayoutEffects per effect back to the UI thread. Tapping apply checks storage permission and then
 * runs SaveFilteredImageTask off the UI thread, which renders, writes the file and posts the
 * result back. Each effect's click action is kept as JSON in preferences under "EFFECTS_LOCK".
 */
package app.diwali.photoeditor.photoframe.frame;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.diwali.photoeditor.photoframe.R;

import app.layout.AppPaths;
import app.layout.FilterAdjuster;
import app.layout.FilterType;
import app.layout.ImageUtils;
import app.layout.ProgressListener;
import app.layout.UiHelper;

import app.photoframe.listeners.AdDismissListener;
import app.ads.AdManager;
import util.AppUtils;

import app.layout.PermissionUtils;
import prefs.PrefsHelper;

import app.network.NetworkUtils;

import rating.PermissionDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;


import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * Serves as its own click, seek-bar, unlock-ads and progress listener, so the bound views and the
 * LayoutEffects items it creates all call back into this one instance.
 */
public class FilterEffectsActivity extends AdDismissListener implements View.OnClickListener, LayoutEffects.UnlockAdsListener, SeekBar.OnSeekBarChangeListener, ProgressListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Source image path read from the intent in onCreate; it must be non-null there, because new
     * File(null) throws a NullPointerException before any image loads.
     */
    public String photoPath;
    @BindView(R.id.gpuImage)
    public GPUImageView gpuImage;
    @BindView(R.id.effectProgress)
    public ProgressBar loadingEffect;
    @BindView(R.id.imageOrigin)
    public ImageView imageOrigin;
    @BindView(R.id.effectApply)
    public ImageView imageApply;
    @BindView(R.id.effectCancel)
    public ImageView imageCancel;

    @BindView(R.id.layoutSeekBar)
    public LinearLayout layoutSeerBar;
    @BindView(R.id.seekBarAdjuster)
    public SeekBar seekBarAdjuster;
    @BindView(R.id.textPercent)
    public TextView textPercent;
    @BindView(R.id.linearListEffects)
    public LinearLayout linearListEffects;

    /**
     * Filter last set on gpuImage by this class; the "original" button replaces it with a plain
     * GPUImageFilter.
     */
    public GPUImageFilter currentFilter;
    /**
     * Read by onProgressChanged; while it or its adjuster is null, seek-bar moves only trigger a
     * re-render.
     */
    public FilterAdjuster filterAdjuster;
    @BindView(R.id.layoutLoading)
    public LinearLayout layoutLoading;
    @BindView(R.id.aviLoading)
    public AVLoadingIndicatorView aviLoading;

    @BindView(R.id.relative_original)
    public RelativeLayout relativeOriginal;

    public FilterEffectsActivity() {
        System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_filter_effects);
        ButterKnife.bind(this);

        // Hides the save overlay up front, which also keeps onBackPressed working because
        // aviLoading is then not shown.
        hideLoading();
        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // INVISIBLE rather than GONE keeps the seek-bar row's space in the layout while no
        // adjustable effect is chosen.
        layoutSeerBar.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        photoPath = intent.getStringExtra("PHOTO_APPLY_FILTER_PATH");

        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
        // The Uri is built from a file, so gpuImage is handed a File for that path; CENTER_INSIDE
        // then fits the whole photo inside the view without cropping.
        Uri uri = Uri.fromFile(new File(photoPath));
        if ("file".equals(uri.getScheme())) {
            gpuImage.setImage(new File(uri.getPath()));
        } else {
            gpuImage.setImage(uri);
        }
        gpuImage.getGPUImage().requestRender();
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        loadingEffect.setVisibility(View.VISIBLE);
        // Effect creation runs on a worker thread; LoadEffectsTask itself posts every view change
        // back with runOnUiThread.
        new Thread(new LoadEffectsTask()).start();
        LinearLayout layoutAds = findViewById(R.id.layoutAds);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void deselectEffectsExcept(int index) {
        int count = linearListEffects.getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutEffects item = (LayoutEffects) linearListEffects.getChildAt(i);
            if (item.getIndex() != index) {
                item.setViewSelected(false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_original:
                // Showing the original replaces the filter with a plain GPUImageFilter and hides the
                // adjuster. Progress is set to 0 so the seek bar does not keep the last effect's
                // value.
                deselectEffectsExcept(-1);
                currentFilter = new GPUImageFilter();
                gpuImage.setFilter(currentFilter);
                seekBarAdjuster.setProgress(0);
                layoutSeerBar.setVisibility(View.INVISIBLE);
                break;
            // Saving goes ahead only with storage permission. Otherwise the API 33+ path asks for
            // READ_MEDIA_IMAGES, API 23 to 32 asks for WRITE_EXTERNAL_STORAGE, and below API 23
            // nothing is requested, so the tap has no effect. The answer comes back in
            // onRequestPermissionsResult under the same code 101.
            case R.id.effectApply:
                if (PermissionUtils.hasStoragePermission(this)) {
                    startApplyFilter();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 101);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        }
                    }
                }
                break;
            case R.id.effectCancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles only request code 101. A grant starts the save at once. A denial opens
     * PermissionDialog only when shouldShowRequestPermissionRationale returns false for the
     * permission that was asked on this API level. An empty grantResults array, as when the
     * request is interrupted, matches neither branch and does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startApplyFilter();
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                            PermissionDialog.showPermissionDialog(FilterEffectsActivity.this);
                        }
                    } else {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionDialog.showPermissionDialog(FilterEffectsActivity.this);
                        }
                    }
                }
            }
        }
    }

    /**
     * The overlay is shown before the thread starts, so onBackPressed is blocked for the whole
     * save; SaveFilteredImageTask hides it again on the UI thread.
     */
    public final void startApplyFilter() {
        showLoading();
        new Thread(new SaveFilteredImageTask()).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs for both user and programmatic changes, including the setProgress(0) from the
     * "original" button. With an adjuster present, progress 65 shows "65%" and passes 65 to
     * adjust. requestRender runs in every case so the preview redraws.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (filterAdjuster != null) {
            textPercent.setText(progress + "%");
            FilterAdjuster.Adjuster adjuster = filterAdjuster.adjuster;
            if (adjuster != null) {
                adjuster.adjust(progress);
            }
        }
        gpuImage.requestRender();
    }

    /**
     * While the save overlay's indicator is visible, back presses are swallowed so the activity
     * cannot close mid-save.
     */
    @Override
    public final void onBackPressed() {
        if (!aviLoading.isShown()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on a worker thread started by startApplyFilter: renders the current filter into a
     * bitmap, writes it as JPEG, then switches to the UI thread to report.
     */
    public final class SaveFilteredImageTask implements Runnable {
        @Override
        public final void run() {
            // The work directory is created before writing, so saveAsJpeg does not fail on a
            // missing folder.
            String path = AppPaths.workDir;
            ImageUtils.createDirectory(path);
            // The name is appended directly to AppPaths.workDir, so the directory string needs
            // its own trailing separator. Every save overwrites the same file.
            final String outputPath = path + ".ImageEffect.jpg";

            // Render the current filter off screen into a bitmap of the source size
            // The off-screen buffer takes the source bitmap's size, so the saved image keeps the
            // photo's pixel dimensions rather than the view's.
            Bitmap result = gpuImage.getGPUImage().getBitmapWithFilterApplied();

            // The boolean result is final so the UI-thread runnable below can read it.
            final boolean saved = ImageUtils.saveAsJpeg(result, outputPath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the result intent carries the saved path under the same extra key
                    // the activity received its input with. The cast of Math.random() * 4 gives 0
                    // to 3, for example 0.2 becomes 0.8 and then 0, which shows the ad, while 0.3
                    // becomes 1.2 and then 1, which returns directly.
                    if (saved) {
                        UiHelper.getInstance();
                        if ((int) (Math.random() * 4) == 0) {
                            // One save in four shows an interstitial first; touches stay blocked
                            // until it closes, then the result goes back as in the other branch.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // The loader flag, loader time (default 1500) and full-screen flag
                            // come from preferences. The result is set and the activity finishes
                            // only in onInterstitialClosed, so nothing is returned if that
                            // callback never runs.
                            AdManager.showInterstitialAd(FilterEffectsActivity.this, AppUtils.interstitialEditorShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                                @Override
                                public void onInterstitialFinished() {
                                }

                                @Override
                                public void onInterstitialClosed() {
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Intent intent = new Intent();
                                    intent.putExtra("PHOTO_APPLY_FILTER_PATH", outputPath);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("PHOTO_APPLY_FILTER_PATH", outputPath);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // On a failed save the activity stays open; the toast is the network
                        // message when NetworkUtils reports no connection and the save-error
                        // message otherwise.
                        if (NetworkUtils.isNetworkAvailable()) {
                            Toast.makeText(getApplicationContext(), R.string.pc_error_save_image, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.pc_message_not_connect_network, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after both outcomes. In the ad branch it runs right after the ad call
                    // rather than when the ad closes, while FLAG_NOT_TOUCHABLE keeps blocking
                    // touches.
                    hideLoading();
                }
            });
        }
    }

    /**
     * Builds the effect list off the UI thread and loads the click actions from preferences. It
     * then posts one runnable that creates and adds every LayoutEffects item, because views can
     * only be touched on the UI thread.
     */
    public final class LoadEffectsTask implements Runnable {
        @Override
        public final void run() {
            final EffectsBuilder builder = new EffectsBuilder();

            // Order here sets each item's index, title, default adjuster value and matching click
            // action. Each entry passes a title, a FilterType and an int that becomes the item's
            // defaultAdjuster; entries without a slider value pass -1.
            builder.addEffect("Contrast", FilterType.CONTRAST, 65);
            builder.addEffect("Brightness", FilterType.BRIGHTNESS, 55);
            builder.addEffect("Saturation", FilterType.SATURATION, 80);
            builder.addEffect("Gamma", FilterType.GAMMA, 40);
            builder.addEffect("Sepia", FilterType.SEPIA, 40);
            builder.addEffect("Lookup Amatorka", FilterType.LOOKUP_AMATORKA, -1);
            builder.addEffect("Emboss", FilterType.EMBOSS, 15);
            builder.addEffect("Posterize", FilterType.POSTERIZE, 40);
            builder.addEffect("Pixelation", FilterType.PIXELATION, 10);
            builder.addEffect("Sharpness", FilterType.SHARPEN, 70);
            builder.addEffect("Color Balance", FilterType.COLOR_BALANCE, 50);
            builder.addEffect("Grayscale", FilterType.GRAYSCALE, -1);
            builder.addEffect("Exposure", FilterType.EXPOSURE, 52);
            builder.addEffect("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW, 50);
            builder.addEffect("Levels Min Mid Adjust", FilterType.LEVELS_FILTER_MIN, 70);
            builder.addEffect("Monochrome", FilterType.MONOCHROME, 80);
            builder.addEffect("RGB", FilterType.RGB, 50);
            builder.addEffect("Sketch", FilterType.SKETCH, -1);
            builder.addEffect("Toon", FilterType.TOON, -1);
            builder.addEffect("Smooth Toon", FilterType.SMOOTH_TOON, -1);
            builder.addEffect("White Balance", FilterType.WHITE_BALANCE, 35);
            builder.addEffect("Vignette", FilterType.VIGNETTE, 25);
            builder.addEffect("ToneCurve", FilterType.TONE_CURVE, -1);
            builder.addEffect("Hue", FilterType.HUE, 50);
            builder.addEffect("Kuwahara", FilterType.KUWAHARA, -1);
            builder.addEffect("RGB Dilation", FilterType.RGB_DILATION, -1);
            builder.addEffect("Bulge Distortion", FilterType.BULGE_DISTORTION, 65);
            builder.addEffect("Swirl", FilterType.SWIRL, 20);
            builder.addEffect("Dilation", FilterType.DILATION, -1);
            builder.addEffect("Crosshatch", FilterType.CROSSHATCH, 10);
            builder.addEffect("Halftone", FilterType.HALFTONE, -1);
            builder.addEffect("Invert", FilterType.INVERT, -1);
            builder.addEffect("False Color", FilterType.FALSE_COLOR, -1);
            builder.addEffect("Laplacian", FilterType.LAPLACIAN, 50);

            List<LayoutEffects.ClickAction> clickActions = null;

            // Stored actions win over the built list whenever the preference holds JSON with
            // non-null items, so the lock state saved on the first run carries over to later runs.
            String effectsJson = PrefsHelper.getString("EFFECTS_LOCK", "");
            if (!TextUtils.isEmpty(effectsJson)) {
                EffectsLockData data = new Gson().fromJson(effectsJson, EffectsLockData.class);
                clickActions = data.items;
            }

            // Reached when the preference is empty or the stored JSON has no items; the built
            // actions are used and saved together with the titles for the next launch.
            if (clickActions == null) {
                clickActions = builder.clickActions;
                PrefsHelper.putString("EFFECTS_LOCK", new Gson().toJson(new EffectsLockData(builder.clickActions, builder.titles)));
            }

            // A final copy is needed because the anonymous runnable below cannot capture the
            // reassigned local.
            final List<LayoutEffects.ClickAction> finalClickActions = clickActions;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LayoutEffects layoutEffect;
                    // The loop runs over builder.types, and titles, defaults and finalClickActions
                    // are read at the same index, so each list needs at least as many entries as
                    // types or get throws IndexOutOfBoundsException.
                    for (int index = 0, length = builder.types.size(); index < length; index++) {
                        layoutEffect = new LayoutEffects(FilterEffectsActivity.this);
                        layoutEffect.setListenerForUnlockAds(FilterEffectsActivity.this);
                        layoutEffect.setIndex(index);
                        layoutEffect.setTitle(builder.titles.get(index));
                        FilterType type = builder.types.get(index);
                        int defaultAdjust = builder.defaults.get(index);
                        layoutEffect.filterType = type;
                        Context context = layoutEffect.getContext();
                        GPUImageFilter filter;
                        // The filter is chosen by the FilterType's ordinal, not by the constant
                        // itself, so reordering the enum changes which filter each effect gets.
                        // Ordinals without a case, 23 to 46 and above 71, reach the default branch
                        // and throw.
                        switch (layoutEffect.filterType.ordinal()) {
                            case 0:
                                filter = new GPUImageContrastFilter(2.0F);
                                break;
                            case 1:
                                filter = new GPUImageGrayscaleFilter();
                                break;
                            case 2: {
                                GPUImageSharpenFilter t0Filter = new GPUImageSharpenFilter();
                                filter = t0Filter;
                                t0Filter.setSharpness(2.0F);
                                break;
                            }
                            case 3:
                                filter = new GPUImageSepiaToneFilter();
                                break;
                            case 4:
                                filter = new GPUImageSobelEdgeDetectionFilter();
                                break;
                            case 5: {
                                GPUImage3x3ConvolutionFilter convolution = new GPUImage3x3ConvolutionFilter();
                                filter = convolution;
                                convolution.setConvolutionKernel(new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F});
                                break;
                            }
                            case 6: {
                                // A GPUImageFilterGroup runs its filters in list order: contrast
                                // first, then directional Sobel edge detection, then grayscale.
                                LinkedList<GPUImageFilter> filters = new LinkedList<>();
                                filters.add(new GPUImageContrastFilter());
                                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                                filters.add(new GPUImageGrayscaleFilter());
                                filter = new GPUImageFilterGroup(filters);
                                break;
                            }
                            case 7:
                                filter = new GPUImageEmbossFilter();
                                break;
                            case 8:
                                filter = new GPUImagePosterizeFilter();
                                break;
                            case 9:
                                filter = new GPUImageGammaFilter(2.0F);
                                break;
                            case 10:
                                filter = new GPUImageBrightnessFilter(1.5F);
                                break;
                            case 11:
                                filter = new GPUImageColorInvertFilter();
                                break;
                            case 12:
                                filter = new GPUImageHueFilter(90.0F);
                                break;
                            case 13:
                                filter = new GPUImagePixelationFilter();
                                break;
                            case 14:
                                filter = new GPUImageSaturationFilter(1.0F);
                                break;
                            case 15:
                                filter = new GPUImageExposureFilter(0.0F);
                                break;
                            case 16:
                                filter = new GPUImageHighlightShadowFilter(0.0F, 1.0F);
                                break;
                            case 17:
                                filter = new GPUImageMonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                                break;
                            case 18:
                                filter = new GPUImageOpacityFilter(1.0F);
                                break;
                            case 19:
                                filter = new GPUImageRGBFilter(1.0F, 1.0F, 1.0F);
                                break;
                            case 20:
                                filter = new GPUImageWhiteBalanceFilter(5000.0F, 0.0F);
                                break;
                            case 21: {
                                PointF center = new PointF();
                                center.x = 0.5F;
                                center.y = 0.5F;
                                filter = new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                                break;
                            }
                            case 22: {
                                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                                filter = toneCurve;
                                // The curve is read from a raw resource through the item's
                                // context. The stream is closed after a successful read; an
                                // IOException is only printed, and the filter is still used.
                                InputStream stream = context.getResources().openRawResource(R.raw.pc_tone_cuver_sample);
                                try {
                                    // The first value is skipped, then the curve count, then per curve
                                    // the point count and its (y, x) pairs stored as 0..255
                                    toneCurve.setFromCurveFileInputStream(stream);
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                            case 47: {
                                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                                filter = lookup;
                                // The lookup filter takes its lookup image decoded from the
                                // lookup_amatorka drawable.
                                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                                break;
                            }
                            case 48:
                                filter = new GPUImageGaussianBlurFilter();
                                break;
                            case 49:
                                filter = new GPUImageCrosshatchFilter();
                                break;
                            case 50:
                                filter = new GPUImageBoxBlurFilter();
                                break;
                            case 51:
                                filter = new GPUImageCGAColorspaceFilter();
                                break;
                            case 52:
                                filter = new GPUImageDilationFilter(1);
                                break;
                            case 53:
                                filter = new GPUImageKuwaharaFilter();
                                break;
                            case 54:
                                filter = new GPUImageRGBDilationFilter(1);
                                break;
                            case 55:
                                filter = new GPUImageSketchFilter();
                                break;
                            case 56:
                                filter = new GPUImageToonFilter();
                                break;
                            case 57:
                                filter = new GPUImageSmoothToonFilter();
                                break;
                            case 58:
                                filter = new GPUImageBulgeDistortionFilter();
                                break;
                            case 59:
                                filter = new GPUImageGlassSphereFilter();
                                break;
                            case 60:
                                filter = new GPUImageHazeFilter();
                                break;
                            case 61:
                                filter = new GPUImageLaplacianFilter();
                                break;
                            case 62:
                                filter = new GPUImageNonMaximumSuppressionFilter();
                                break;
                            case 63:
                                filter = new GPUImageSphereRefractionFilter();
                                break;
                            case 64:
                                filter = new GPUImageSwirlFilter();
                                break;
                            case 65:
                                filter = new GPUImageWeakPixelInclusionFilter();
                                break;
                            case 66:
                                filter = new GPUImageFalseColorFilter();
                                break;
                            case 67:
                                filter = new GPUImageColorBalanceFilter();
                                break;
                            case 68: {
                                GPUImageLevelsFilter i0Filter = new GPUImageLevelsFilter();
                                filter = i0Filter;
                                i0Filter.setMin(0.0F, 3.0F, 1.0F);
                                break;
                            }
                            case 69:
                                filter = new GPUImageBilateralBlurFilter(24.0F);
                                break;
                            case 70:
                                filter = new GPUImageHalftoneFilter();
                                break;
                            case 71:
                                filter = new GPUImageTransformFilter();
                                break;
                            default:
                                // Thrown on the UI thread inside the posted runnable, so an
                                // unmapped ordinal stops the whole effect list from being built.
                                throw new IllegalStateException("No filmyoverlay of that type!");
                        }
                        layoutEffect.filter = filter;
                        layoutEffect.defaultAdjuster = defaultAdjust;
                        layoutEffect.imagePath = String.format(Locale.getDefault(), "file:///android_asset/effects/%s.jpg",
                                layoutEffect.getTitle().replace(" ", ""));
                        ImageUtils.loadImage(layoutEffect.getContext(), layoutEffect.gpuImage, layoutEffect.imagePath, new LayoutEffects.ImageLoadListener());
                        // Each item gets the click action at its own index, from preferences when
                        // stored there and otherwise from the builder.
                        layoutEffect.clickAction = finalClickActions.get(index);
                        layoutEffect.setViewSelected(false);
                        layoutEffect.listener = FilterEffectsActivity.this;
                        // EffectClickListener is an inner class of LayoutEffects, so it is created
                        // through the item and tied to that item.
                        LayoutEffects.EffectClickListener clickListener = layoutEffect.new EffectClickListener();
                        layoutEffect.relativeRoot.setOnClickListener(clickListener);
                        linearListEffects.addView(layoutEffect);
                    }
                    // Hidden only after all items have been added, so the spinner covers the whole
                    // build.
                    loadingEffect.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Fades out the indicator and sets it and its container to GONE; after that isShown() is false
     * and onBackPressed works again.
     */
    public final void hideLoading() {
        Animation animation = AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_out);
        aviLoading.startAnimation(animation);
        aviLoading.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Makes the container visible before starting the indicator's fade-in, so the animation is on
     * screen. The indicator is set by name to BallSpinFadeLoaderIndicator each time the overlay
     * appears.
     */
    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        Animation animation = AnimationUtils.loadAnimation(aviLoading.getContext(), android.R.anim.fade_in);
        aviLoading.startAnimation(animation);
        aviLoading.setVisibility(View.VISIBLE);
    }


}
