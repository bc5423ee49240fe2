/*
 * Drives the scratch picker panel of the photo editor. It binds its views from the activity window
 * and sizes a thumbnail strip from the screen height, then inflates one item per scratch asset
 * asynchronously and loads each preview through Glide. Tapping a thumbnail reports its 1-based
 * index through the EditorCallback, and the seek bar sets the preview image's alpha. scratchBitmap
 * holds the current choice and pendingBitmap the last applied one, which Apply copies in and
 * Cancel restores. The constructor sets the callback before setupViews, which binds the views
 * before using them and starts loading last.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.callbacks.Action;
import app.diwali.photoeditor.photoframe.callbacks.FilterTask;
import app.diwali.photoeditor.photoframe.callbacks.LoadCallback;
import app.diwali.photoeditor.photoframe.callbacks.TaskCallback;
import app.diwali.photoeditor.photoframe.callbacks.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.listeners.EditorCallback;
import app.diwali.photoeditor.photoframe.ui.utils.ScreenSize;

import common.util.AppLog;
import common.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

public class ListScratch implements SeekBar.OnSeekBarChangeListener, TouchListener {
    /**
     * Percentage of the screen height given to the thumbnail strip; read once in setupViews.
     */
    private float heightPercent = 12f;
    /**
     * Pixel sizes computed in setupViews and read later by each thumbnail load, so loading must
     * start only after they are set.
     */
    private int listHeight, itemWidth, itemHeight;
    /**
     * The bitmap last confirmed with Apply. Cancel restores it; null means nothing has been
     * applied, so cancel hides the scratch layer instead.
     */
    private Bitmap pendingBitmap;

    private PhotoEditorActivity activity;
    private EditorCallback editorCallback;
    /**
     * Set through LoadTaskCallback when the async load starts, and cleared by cancelLoading.
     */
    private FilterTask loadTask;
    private ImageView previewImage;
    /**
     * Decoded once from a drawable in the constructor and only handed out through
     * getDefaultBitmap.
     */
    private Bitmap defaultBitmap;
    /**
     * The current, not yet confirmed choice. setScratchBitmap writes it, Apply copies it to
     * pendingBitmap and Original sets it to null.
     */
    private Bitmap scratchBitmap;


    @BindView(R.id.ScratchCancel) ImageView scratchCancel;
    @BindView(R.id.ScratchApply) ImageView scratchApply;
    @BindView(R.id.txtscratches) TextView txtscratches;
    @BindView(R.id.ScratchOriginal) RelativeLayout scratchOriginal;
    @BindView(R.id.bgOriginScratch) ImageView bgOriginScratch;
    @BindView(R.id.loadingListScratch) ProgressBar loadingListScratch;
    @BindView(R.id.listScratch) LinearLayout listScratch;
    @BindView(R.id.seekBarAlphaScratch) SeekBar seekBarAlphaScratch;
    @BindView(R.id.txtAlphaScratch) TextView txtAlphaScratch;
    @BindView(R.id.txtTitleAlphaScratch) TextView txtTitleAlphaScratch;
    @BindView(R.id.layoutListScratch) RelativeLayout layoutListScratch;
    /**
     * The activity serves both as the host and as the EditorCallback. The callback is stored
     * before setupViews so thumbnail clicks can reach it.
     */
    public ListScratch(PhotoEditorActivity activity, ImageView previewImage) {
        this.activity = activity;
        this.previewImage = previewImage;

        defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setEditorCallback(activity);
        setupViews();
    }

    /**
     * Builds the asset path for a 1-based index and loads it through Glide at full size on the UI
     * thread. When it arrives, the result is scaled to a square of itemHeight, and the frame, the
     * selection overlay and the item itself are sized to itemWidth by itemHeight.
     */
    private void loadFilterPreview(final RelativeLayout item, final int index) {
        AppUtils.getInstance().runOnUi(new Action() {
            @Override
            public void run() {
                final ImageView imageFrame = item.findViewById(R.id.image_frame);
                final ImageView image_selected = item.findViewById(R.id.image_selected);

                final ImageView imageCheck = item.findViewById(R.id.image_icon_check);
                // Locale.US keeps the formatted index in ASCII digits whatever the device language
                // is.
                String uri = String.format(Locale.US,AppConstants2.assetPathPrefix+AppConstants2.scratchFileFormat, index);
                // An IllegalArgumentException thrown while starting the load is swallowed, leaving
                // that thumbnail empty.
                try {
                    Glide.with(activity)
                            .asBitmap()
                            .load(uri)
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = AppUtils.getInstance().resizeBitmap(resource, itemHeight, itemHeight);
                                    imageFrame.getLayoutParams().width = itemWidth;
                                    imageFrame.getLayoutParams().height = itemHeight;
                                    imageFrame.setImageBitmap(bitmap);
                                    image_selected.getLayoutParams().width = itemWidth;
                                    image_selected.getLayoutParams().height = itemHeight;
                                    item.getLayoutParams().width = itemWidth;
                                    item.getLayoutParams().height = itemHeight;
                                    // The check icon is a square a quarter of the item width; for
                                    // example, itemWidth 184 gives 46 pixels. It starts hidden.
                                    int mWidthSize = (int)((itemWidth / 100f) * 25f);
                                    imageCheck.getLayoutParams().width = mWidthSize;
                                    imageCheck.getLayoutParams().height = mWidthSize;

                                    imageCheck.setVisibility(View.GONE);
                                }
                            });
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
    }

    private void setupViews() {
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // Registering any click listener makes the panel clickable, so taps on its empty area are
        // consumed by it rather than reaching views behind it.
        layoutListScratch.setOnClickListener(new NoOpClickListener());
        AppUtils.getInstance().setTouchListener(scratchCancel, this);
        AppUtils.getInstance().setTouchListener(scratchApply, this);
        AppUtils.getInstance().setTouchListener(scratchOriginal, this);
        seekBarAlphaScratch.setOnSeekBarChangeListener(this);

        // The list takes a fixed share of the screen height; items are 4:5 (width:height).
        listHeight = (int)(ScreenSize.height / 100f * heightPercent);
        listScratch.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        // Example: a 1920-pixel screen gives listHeight 230 (230.4 truncated), itemHeight 230 and
        // itemWidth 184.
        itemWidth = (int)(listHeight / 10f * 8f);
        scratchOriginal.getLayoutParams().width = itemWidth;
        scratchOriginal.getLayoutParams().height = itemHeight;

        // Loading starts last because the thumbnail callbacks read itemWidth and itemHeight.
        startLoading();
    }

    private void startLoading() {
        // LoadCallbackImpl builds and attaches the thumbnail row, and LoadTaskCallback records the
        // running task so cancelLoading can stop it.
        AppUtils.getInstance().loadAsync(new LoadCallbackImpl(), new LoadTaskCallback());
    }

    // Converts a 0-255 alpha value to the 0-100 seek bar range.
    private void syncSeekBar(float alpha) {
        // The int cast truncates: alpha 63.75 gives 25, and alpha 255 gives 100.
        int progress = (int) (alpha / 2.55f);
        AppLog.debug("PHOTOOverlay", "PROGRESS: " + progress);
        seekBarAlphaScratch.setProgress(progress);
    }
    /**
     * With nothing applied, the scratch layer is hidden. Otherwise the last applied bitmap goes
     * back on the preview, and the activity is asked to refresh and show it. Either way the panel
     * closes and the top tools return.
     */
    private void restoreOnCancel() {
        if (pendingBitmap == null) {
            activity.updateScratchVisibility(false);
        } else {
            scratchBitmap = pendingBitmap;
            previewImage.setImageBitmap(scratchBitmap);
            activity.updateScratchImage();
            activity.updateScratchVisibility(true);
        }
        setVisibilityAnimated(View.GONE);
        activity.getToolsTop().setToolsVisibility(View.VISIBLE);
    }
    /**
     * The index is the same 1-based number used for the thumbnail's asset, so the callback
     * receives the scratch the user saw. With no callback set, the tap is ignored.
     */
    private void bindFilterClick(RelativeLayout item, final int index) {
        item.setOnClickListener(new View.OnClickListener(){
            class FilterSelectTask implements Action {
                @Override
                public void run() {
                    if (editorCallback != null) {
                        editorCallback.onScratchSelected(index);
                    }
                }
            }
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().runOnUi(new FilterSelectTask());
            }
        });
    }

    private void setEditorCallback(EditorCallback editorCallback) {
        this.editorCallback = editorCallback;
    }

    /**
     * Reached through AppUtils.setTouchListener for the three views registered in setupViews.
     * Apply makes the current choice the one cancel restores. Original clears only the current
     * choice, so a later cancel still brings back the last applied bitmap.
     */
    @Override
    public void onViewTouched(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ScratchCancel:
                restoreOnCancel();
                break;
            case R.id.ScratchApply:
                pendingBitmap = scratchBitmap;
                setVisibilityAnimated(View.GONE);
                activity.getToolsTop().setToolsVisibility(View.VISIBLE);
                break;
            case R.id.ScratchOriginal:
                scratchBitmap = null;
                activity.updateScratchVisibility(false);
                break;
        }
    }

    public Bitmap getDefaultBitmap() { return defaultBitmap; }

    public Bitmap getScratchBitmap() { return scratchBitmap; }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (previewImage != null) {
            // Maps the 0-100 % progress to a 0-255 alpha value.
            int alpha = (int) (progress * 2.55f);
            AppLog.debug("PHOTOOverlay", "ALPHA: " + alpha);
            previewImage.setImageAlpha(alpha);
            txtAlphaScratch.setText(progress + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Returns true only when the panel was visible. In that case it also runs the cancel path,
     * restoring the applied bitmap and closing the panel.
     */
    public boolean isShowing() {
        if (layoutListScratch.getVisibility() != View.VISIBLE)
            return false;
        restoreOnCancel();
        return true;
    }
    public void cancelLoading() {
        if (loadTask != null) {
            // cancel(true) may interrupt a running task. The field is cleared so a second call
            // does nothing.
            loadTask.cancel(true);
            loadTask = null;
        }
    }
    public void setScratchBitmap(Bitmap bitmap) {
        scratchBitmap = bitmap;
    }
    public void setVisibilityAnimated(int visible) {
        // Nothing happens when the panel already has the requested visibility, so the fade and the
        // seek bar sync run only on a real change.
        if (layoutListScratch != null && layoutListScratch.getVisibility() != visible) {
            AppUtils.getInstance().runOnUi(new Action() {
                @Override
                public void run() {
                    layoutListScratch.setVisibility(visible);
                    if (visible == View.VISIBLE) {
                        layoutListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                        if (previewImage == null) return;
                        // With nothing applied, the seek bar starts at a quarter: 255 / 4 = 63.75,
                        // which syncSeekBar turns into 25. Otherwise it reflects the preview's
                        // current alpha.
                        float alpha = pendingBitmap != null ? previewImage.getImageAlpha() : 255f / 4f;
                        syncSeekBar(alpha);
                    }
                }
            });
        }
    }

    class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {}
    }

    /**
     * onInflate builds the row into container and onLoaded attaches it. The container field
     * carries the row between the two calls, so onLoaded relies on onInflate having run.
     */
    class LoadCallbackImpl implements LoadCallback {
        LinearLayout container;
        @Override
        public void onInflate(boolean multiThreads) {
            // One item per scratch asset, numbered 1 to scratchCount for both clicks and previews.
            int cols = AppConstants2.scratchCount;
            container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < cols; ++i) {
                RelativeLayout item = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                bindFilterClick(item, i + 1);
                container.addView(item);
                loadFilterPreview(item, i + 1);
            }
        }
        @Override
        public void onLoaded() {
            // The spinner is hidden before the row is added and faded in.
            loadingListScratch.setVisibility(View.GONE);
            loadingListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            listScratch.addView(container);
            listScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }

    }
    /**
     * Receives the task from loadAsync so cancelLoading can cancel it.
     */
    class LoadTaskCallback implements TaskCallback {
        @Override
        public void onTaskStarted(FilterTask direction) {
            loadTask = direction;
        }
    }
}
