/*
 * Applies a chosen GPU filter effect to a photo, lets the user tune its strength, and saves the
 * result. onCreate loads the photo named by the EXTRA_PHOTO_PATH extra into the GPU view and
 * starts LoadEffectsTask, which reads effect data on a worker thread and adds one LayoutEffects
 * row per effect on the UI thread. A row click reaches onFilterClicked, which updates the
 * selection, swaps the filter through setFilter and sets the seek bar, whose changes go to the
 * filter's adjuster. Apply first checks write permission; SaveImageTask then writes the image on a
 * worker thread and returnResult sends its path back.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.PermissionUtils;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ui.components.effect.LayoutEffects;
import app.diwali.photoeditor.photoframe.ui.components.effect.EffectsHelper;
import app.diwali.photoeditor.photoframe.ui.components.effect.SavedEffect;
import app.diwali.photoeditor.photoframe.ui.listener.OnFilterClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import helper.base.AppLog;
import helper.base.AppUtils;
import helper.base.BitmapSaver;
import prefs.PrefsHelper;
import helper.base.ToastUtils;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffectsActivity extends BaseActivity implements View.OnClickListener, LayoutEffects.FilterSelectListener, SeekBar.OnSeekBarChangeListener, OnFilterClickListener {
    /**
     * Key for the input photo path in start() and also for the saved path in returnResult.
     */
    public static String EXTRA_PHOTO_PATH = "PHOTO_APPLY_FILTER_PATH";
    /**
     * Adjuster for currentGpuFilter, replaced only in setFilter; while it is null, seek bar moves
     * change neither the label nor the filter.
     */
    private EffectsHelper.FilterAdjuster currentFilter;
    private GPUImageFilter currentGpuFilter;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    @BindView(R.id.gpu_image_photo)
    GPUImageView gpuImage;
    @BindView(R.id.effectApply)
    ImageView imageApply;
    @BindView(R.id.effectCancel)
    ImageView imageCancel;
    @BindView(R.id.imageOriginEffect)
    ImageView imageOrigin;
    @BindView(R.id.linear_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeerBar;
    @BindView(R.id.listEffect)
    LinearLayout linearListEffects;
    @BindView(R.id.loadingListEffect)
    ProgressBar loadingEffect;
    private String photoPath;
    @BindView(R.id.relative_original)
    RelativeLayout relativeOriginal;
    @BindView(R.id.seekBarAdjusterEffect)
    SeekBar seekBarAdjuster;
    @BindView(R.id.txtPercentageAdjuster)
    TextView textPercent;

    /**
     * Runs on the thread from loadEffects; the rows are built in the posted runnable because views
     * may only be touched on the UI thread.
     */
    class LoadEffectsTask implements Runnable {
        LoadEffectsTask() {
        }

        @Override
        public void run() {
            final EffectsHelper.EffectList data = EffectsHelper.getEffects();
            // Cached unlock types win over the fresh ones; when nothing is cached the fresh types
            // are used and written to the cache.
            List<LayoutEffects.UnlockType> unlockTypes = FilterEffectsActivity.this.loadCachedEffects();
            if (unlockTypes == null) {
                unlockTypes = data.unlockTypes;
                FilterEffectsActivity.this.saveEffectsCache(data);
            }
            final List<LayoutEffects.UnlockType> types = unlockTypes;
            FilterEffectsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FilterEffectsActivity filterEffectsActivity = FilterEffectsActivity.this;
                    int size = data.filters.size();
                    // titles, filters, intensities and types are all read at index i, so each must
                    // have at least data.filters.size() entries.
                    for (int i = 0; i < size; i++) {
                        LayoutEffects layoutEffects = new LayoutEffects(filterEffectsActivity);
                        layoutEffects.setListenerForUnlockAds(FilterEffectsActivity.this);
                        layoutEffects.setIndex(i);
                        layoutEffects.setTitle(data.titles.get(i));
                        layoutEffects.applyEffect(data.filters.get(i), data.intensities.get(i).intValue());
                        layoutEffects.setUnlockType((LayoutEffects.UnlockType) types.get(i));
                        layoutEffects.setSelectedVisible(false);
                        layoutEffects.createClickListener(filterEffectsActivity);
                        FilterEffectsActivity.this.linearListEffects.addView(layoutEffects);
                    }
                    FilterEffectsActivity.this.loadingEffect.setVisibility(4);
                }
            });
        }
    }

	/**
	 * Runs on the thread from applyFilter and hands the outcome to the UI thread, which hides the
	 * overlay whatever the outcome.
	 */
	class SaveImageTask implements Runnable {
		SaveImageTask() {
		}

		@Override
			public void run() {
				String dir = AppConstants.imageFolder;
				BitmapSaver.createFolder(dir);
				// The folder is joined without a separator: "/a/b/" gives "/a/b/.ImageEffect.jpg",
				// so imageFolder must end in one; every save writes over the same file.
				final String imgPath = dir + ".ImageEffect.jpg";
				final boolean saved = BitmapSaver.saveBitmap(FilterEffectsActivity.this.gpuImage.getGPUImage().h(), imgPath);
				FilterEffectsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (saved) {
							FilterEffectsActivity.this.onImageSaved(imgPath);
						} else {
							// On failure the toast depends on the network: when connected it shows
							// the save error, otherwise the no-network message.
							ToastUtils.show(AppUtils.getInstance().isNetworkConnected(FilterEffectsActivity.this.getBaseContext()) ? R.string.pc_error_save_image : R.string.pc_message_not_connect_network);
						}
						FilterEffectsActivity.this.hideLoading();
					}
				});
			}
	}

    class NoOpClickListener implements DialogInterface.OnClickListener {
        NoOpClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    }

    /**
     * Opens this app's system settings page so a permission refused for good can be granted there.
     */
    class OpenSettingsClickListener implements DialogInterface.OnClickListener {
        OpenSettingsClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int id) {
            BitmapSaver.openAppSettings(FilterEffectsActivity.this, FilterEffectsActivity.this.getPackageName());
        }
    }

    public FilterEffectsActivity() {
        String timestamp = "" + System.currentTimeMillis();
    }

    /**
     * Saves at once when write access is granted; otherwise a request with code 101 is sent and
     * onRequestPermissionsResult resumes the save.
     */
    private void checkStoragePermission() {
        if (checkPermission(101, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            applyFilter();
        }
    }

    /**
     * Stores the unlock types and titles under "EFFECTS_LOCK", the key loadCachedEffects reads.
     */
    private void saveEffectsCache(EffectsHelper.EffectList data) {
        PrefsHelper.putString("EFFECTS_LOCK", new c.f.e.e_2().r(new SavedEffect(data.unlockTypes, data.titles)));
    }

    private void resetEffectSelection() {
        // No row has index -1, since rows are numbered from 0, so every row is deselected.
        selectEffect(-1);
    }

    /**
     * Clears the selected marker on every row except the one with this index, which is left as it
     * is. Each child is cast to LayoutEffects, so the list must hold nothing else.
     */
    private void selectEffect(int index) {
        int count = this.linearListEffects.getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutEffects child = (LayoutEffects) this.linearListEffects.getChildAt(i);
            if (child.getIndex() != index) {
                child.setSelectedVisible(false);
            }
        }
    }

    private List<LayoutEffects.UnlockType> loadCachedEffects() {
        String data = PrefsHelper.getString("EFFECTS_LOCK", "");
        // The default "" means nothing was cached; null tells LoadEffectsTask to use and cache
        // fresh data.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new c.f.e.e_2().i(data, SavedEffect.class).getUnlockTypes();
    }

    private void loadPreviewImage(File file) {
        Uri uri = Uri.fromFile(file);
        // Uri.fromFile gives a "file" scheme, so the image is set from the path as a File.
        if ("file".equals(uri.getScheme())) {
            this.gpuImage.setImage(new File(uri.getPath()));
        } else {
            this.gpuImage.setImage(uri);
        }
        this.gpuImage.getGPUImage().l();
        this.gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    }

    private void hideLoading() {
        this.aviLoading.h();
        // 8 is GONE; with the overlay gone, aviLoading.isShown() turns false and onBackPressed
        // works again.
        this.layoutLoading.setVisibility(8);
    }

    private boolean checkPermission(int requestCode, String permission) {
        if (PermissionUtils.hasPermission(this, permission)) {
            return true;
        }
        // Returns false right away; the user's answer arrives later in onRequestPermissionsResult
        // with requestCode.
        PermissionUtils.requestPermission(this, permission, requestCode);
        return false;
    }

    private void loadEffects() {
        this.loadingEffect.setVisibility(0);
        new Thread(new LoadEffectsTask()).start();
    }

    private void bindClickListeners() {
        this.relativeOriginal.setOnClickListener(this);
        this.imageApply.setOnClickListener(this);
        this.imageCancel.setOnClickListener(this);
    }

    private void showSettingsDialog() {
        PermissionUtils.showSettingsDialog(this, new OpenSettingsClickListener(), new NoOpClickListener());
    }

    /**
     * -1 is RESULT_OK; the path travels under the same key used for the input photo.
     */
    private void returnResult(String path) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PHOTO_PATH, path);
        setResult(-1, data);
        finish();
    }

    private void showPermissionRationale(final String permission, final int requestCode) {
        PermissionUtils.showRationaleDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Asks again with the same permission and code, so the answer loops back through
                // onRequestPermissionsResult.
                PermissionUtils.requestPermission(FilterEffectsActivity.this, permission, requestCode);
            }
        }, new CancelClickListener());
    }

    private void showLoading() {
        this.layoutLoading.setVisibility(0);
        this.aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        this.aviLoading.i();
    }

    /**
     * Both branches return the path; when randomInt(0, 3) gives 0, window flag 16
     * (FLAG_NOT_TOUCHABLE) is set first so the window ignores touches while it finishes.
     */
    private void onImageSaved(String path) {
        if (AppUtils.getInstance().randomInt(0, 3) == 0) {
            getWindow().setFlags(16, 16);
            returnResult(path);
        } else {
            returnResult(path);
        }
    }


    private void applyFilter() {
        // The overlay goes up before the worker starts, so back presses are ignored for the whole
        // save.
        showLoading();
        new Thread(new SaveImageTask()).start();
    }

    private void setFilter(GPUImageFilter filter) {
		GPUImageFilter current = this.currentGpuFilter;
		// A filter is swapped in only when none is set or it is another instance. Clicking the
		// current effect again keeps the current instance and adjuster, and a null filter is
		// ignored once one exists.
		if (current == null || (filter != null && current != filter)) {
			this.currentGpuFilter = filter;
			this.gpuImage.setFilter(this.currentGpuFilter);
			this.currentFilter = new EffectsHelper.FilterAdjuster(this.currentGpuFilter);
			// The seek bar row is shown (0) only for adjustable filters, otherwise hidden but kept
			// in place (4).
			this.layoutSeerBar.setVisibility(this.currentFilter.canAdjust() ? 0 : 4);
		}
	}

    @Override
    public void onBackPressed() {
        // Back is ignored while the save overlay is showing.
        if (!this.aviLoading.isShown()) {
            super.onBackPressed();
        }
    }

    @Override 
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.effectApply:
                checkStoragePermission();
                return;
            case R.id.effectCancel:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
                return;
            case R.id.relative_original:
                resetEffectSelection();
                // "Original" installs a plain GPUImageFilter, which the next effect replaces.
                this.currentGpuFilter = new GPUImageFilter();
                this.gpuImage.setFilter(this.currentGpuFilter);
                this.seekBarAdjuster.setProgress(0);
                this.layoutSeerBar.setVisibility(4);
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_filter_effects);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        hideLoading();
        this.seekBarAdjuster.setOnSeekBarChangeListener(this);
        this.layoutSeerBar.setVisibility(4);
        // new File below throws NullPointerException if the extra is missing, so the screen must
        // be started with it, as start() does.
        this.photoPath = getIntent().getStringExtra(EXTRA_PHOTO_PATH);
        bindClickListeners();
        loadPreviewImage(new File(this.photoPath));
        loadEffects();
        LinearLayout layoutAds = (LinearLayout) findViewById(R.id.layoutAds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override 
    public void onPause() {
        super.onPause();
    }

    @Override 
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		EffectsHelper.FilterAdjuster adjuster = this.currentFilter;
		if (adjuster != null) {
			// The progress value goes straight to the label and the adjuster; 40 gives "40%" and
			// adjust(40).
			this.textPercent.setText(progress + "%");
			adjuster.adjust(progress);
		}
		gpuImage.b();
	}

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
		super.onRequestPermissionsResult(i, strArr, iArr);
		// 101 matches the code used by checkPermission. Granted saves; refused with a rationale
		// allowed explains and asks again; refused for good, where the rationale check returns
		// false, offers the settings page.
		if (i == 101) {
			if (PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				applyFilter();
			} else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
				showPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE", 101);
			} else {
				showSettingsDialog();
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onFilterClicked(String title, GPUImageFilter filter, int per, int index) {
        AppLog.debug("onFIlterClicked: " + index);
        selectEffect(index);
        setFilter(filter);
        this.gpuImage.b();
        SeekBar seekBar = this.seekBarAdjuster;
        // -1 becomes 0 for the seek bar; other values such as 60 are used as they are.
        if (per == -1) {
            per = 0;
        }
        // Set after setFilter so that a change here reaches the new effect's adjuster in
        // onProgressChanged.
        seekBar.setProgress(per);
    }

    /**
     * Launches the screen for a result with the photo path; the edited path comes back under the
     * same key.
     */
    public static void start(Activity activity, String photoPath2, int requestCode) {
        Intent starter = new Intent(activity, FilterEffectsActivity.class);
        starter.putExtra(EXTRA_PHOTO_PATH, photoPath2);
        activity.startActivityForResult(starter, requestCode);
    }
}
