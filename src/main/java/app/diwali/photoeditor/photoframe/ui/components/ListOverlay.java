/*
 * Drives the overlay panel: a strip of overlay thumbnails, an opacity seek bar, and Apply, Cancel
 * and Original buttons acting on a preview image. The constructor decodes a placeholder bitmap,
 * makes the activity the OverlayListener and binds views from the window. It then queues an
 * asynchronous load whose onPopulate builds one row per overlay and whose onLoaded swaps the
 * progress bar for those rows. Thumbnail clicks reach the activity through
 * OverlayItemClickListener, while OverlayItemLoader and ThumbnailTarget fill each row. Two bitmaps
 * hold the state: editedBitmap is the current choice, and pendingBitmap is the accepted one that
 * confirmOverlay restores.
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
import app.diwali.photoeditor.photoframe.listener.Action;
import app.diwali.photoeditor.photoframe.listener.FilterTask;
import app.diwali.photoeditor.photoframe.listener.LoadCallback;
import app.diwali.photoeditor.photoframe.listener.TaskCallback;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.callback.OverlayListener;
import app.diwali.photoeditor.photoframe.ui.util.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import utils.helper.AppLog;
import utils.helper.AppUtils;

public class ListOverlay implements SeekBar.OnSeekBarChangeListener, TouchListener {

    /**
     * Share of the screen height, in percent, given to the list; 12 gives 240 px on a 2000 px
     * screen.
     */
    float heightPercent = 12.0F;
    @BindView(R.id.layoutListOverlay)
    RelativeLayout layoutListOverlay;
    @BindView(R.id.OverlayCancel)
    ImageView overlayCancel;
    @BindView(R.id.OverlayApply)
    ImageView overlayApply;
    @BindView(R.id.listOverlay)
    LinearLayout listOverlay;
    @BindView(R.id.loadingListOverlay)
    ProgressBar loadingListOverlay;
    @BindView(R.id.txt_alpha_overlay)
    TextView txtAlphaOverlay;
    @BindView(R.id.seekbar_alpha_overlay)
    SeekBar seekBarAlphaOverlay;
    @BindView(R.id.OverlayOriginal)
    RelativeLayout overlayOriginal;
    @BindView(R.id.txt_title_alpha_overlay)
    TextView txtTitleAlphaOverlay;
    @BindView(R.id.txtoverlay)
    TextView txtoverlay;
    @BindView(R.id.bgOriginOverlay)
    ImageView bgOriginOverlay;
    PhotoEditorActivity activity;
    FilterTask task;
    int listHeight;
    /**
     * Thumbnail width, 80% of listHeight: a list height of 240 px gives 240 / 10 * 8 = 192 px.
     */
    int thumbWidth;
    /**
     * Thumbnail height, equal to listHeight; ThumbnailTarget also uses it as the square size the
     * bitmap is scaled to.
     */
    int panelHeight;
    ImageView previewImage;
    OverlayListener listener;
    /**
     * Decoded once from a drawable resource and only handed out through getPlaceholderBitmap.
     */
    Bitmap placeholderBitmap;
    /**
     * Overlay currently chosen; set from outside through setEditedBitmap, copied into
     * pendingBitmap on Apply and cleared by Original.
     */
    Bitmap editedBitmap;
    /**
     * Overlay last accepted with Apply; when it is non-null, confirmOverlay puts it back into
     * editedBitmap and the preview, and when it is null, confirmOverlay hides the overlay.
     */
    Bitmap pendingBitmap;


    public ListOverlay(PhotoEditorActivity photoEditorActivity, ImageView previewImage) {
        activity = photoEditorActivity;
        this.previewImage = previewImage;
        placeholderBitmap = BitmapFactory.decodeResource(photoEditorActivity.getResources(), R.drawable.mylibsutil_bg_null);
        setListener(photoEditorActivity);
        initViews();
    }

    /**
     * Shared by Cancel and hideIfVisible: restores the accepted overlay, or turns the overlay off
     * when none was accepted, then closes the panel and shows the top toolbar.
     */
    private void confirmOverlay() {
        if (pendingBitmap == null) {
            activity.updateOverlayVisibility(false);
        } else {
            editedBitmap = pendingBitmap;
            previewImage.setImageBitmap(pendingBitmap);
            activity.updateOverlayImage();
            activity.updateOverlayVisibility(true);
        }
        setPanelVisibility(View.GONE);
        activity.getToolsTop().setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Binds from the window's decor view, so the panel's views must already be part of the
        // activity's content when the constructor runs.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        layoutListOverlay.setOnClickListener(new OverlayEmptyClickListener());
        AppUtils.getHelper().setTouchListener(overlayCancel, this);
        AppUtils.getHelper().setTouchListener(overlayApply, this);
        AppUtils.getHelper().setTouchListener(overlayOriginal, this);
        seekBarAlphaOverlay.setOnSeekBarChangeListener(this);
        int height = (int) ((ScreenSize.height / 100.0F) * heightPercent);
        listHeight = height;
        listOverlay.getLayoutParams().height = height;
        panelHeight = this.listHeight;
        thumbWidth = (int) ((listHeight / 10.0F) * 8.0F);
        overlayOriginal.getLayoutParams().width = thumbWidth;
        overlayOriginal.getLayoutParams().height = panelHeight;
        // Runs last, so the loads it queues can read the sizes computed above.
        registerCallbacks();
    }

    private void registerCallbacks() {
        AppUtils.getHelper().loadAsync(new OverlayLoadCallback(), new OverlayTaskReadyCallback());
    }

    // Converts an alpha value (0-255) to a percentage for the seek bar.
    private void setAlphaProgress(float alpha) {
        // Example: the default alpha of 63.75 gives 63.75 / 2.55 = 25 %.
        int progress = (int) (alpha / 2.55F);
        AppLog.debug("PHOTOOverlay", "PROGRESS: " + progress);
        seekBarAlphaOverlay.setProgress(progress);
    }

    private void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouch(View z, MotionEvent z2) {

        // Original clears editedBitmap and hides the overlay but leaves pendingBitmap as it is, so
        // a later Cancel still restores the accepted overlay.
        switch (z.getId()) {

            case R.id.OverlayApply:
                // Apply accepts the current choice without touching the preview; a null
                // editedBitmap is accepted as no overlay.
                pendingBitmap = editedBitmap;
                setPanelVisibility(View.GONE);
                activity.getToolsTop().setVisibility(View.VISIBLE);
                break;
            case R.id.OverlayCancel:
                confirmOverlay();
                break;
            case R.id.OverlayOriginal:
                editedBitmap = null;
                activity.updateOverlayVisibility(false);
                break;

            default:
                break;
        }
    }

    /**
     * Queues one row's thumbnail load; i is the 1-based overlay number used in the thumbnail path.
     */
    void scheduleItemLoad(RelativeLayout item, int i) {
        AppUtils.getHelper().runAsync(new OverlayItemLoader(this, item, i));
    }

    public Bitmap getPlaceholderBitmap() {
        return placeholderBitmap;
    }

    public Bitmap getEditedBitmap() {
        return editedBitmap;
    }

    /**
     * Returns false when the panel is not visible; otherwise it closes the panel through
     * confirmOverlay, so closing this way behaves like Cancel, and returns true.
     */
    public boolean hideIfVisible() {

        if (layoutListOverlay.getVisibility() != View.VISIBLE) {
            return false;
        }
        confirmOverlay();
        return true;
    }

    /**
     * Cancels the loader's FilterTask if one arrived and drops the reference, so a second call
     * does nothing.
     */
    public void cancelTask() {

        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public void setEditedBitmap(Bitmap editedBitmap) {
        this.editedBitmap = editedBitmap;
    }

    /**
     * position is the 1-based overlay number later passed to onOverlaySelected.
     */
    void bindItemClick(RelativeLayout item, int position) {
        item.setOnClickListener(new OverlayItemClickListener(this, position));
    }

    public void setPanelVisibility(final int visibility) {

        // Skipped when the views are not bound yet or the panel already has the requested
        // visibility.
        if ((layoutListOverlay != null) && (layoutListOverlay.getVisibility() != visibility)) {
            AppUtils.getHelper().runAsync(new Action() {
                @Override
                public void execute() {
                    layoutListOverlay.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        layoutListOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        if (previewImage == null)
                            return;

                        // When an overlay has been accepted, the seek bar is set from the
                        // preview's current alpha; otherwise the bar starts at alpha 63.75, which
                        // is 25 %.
                        float alpha = pendingBitmap != null ? previewImage.getImageAlpha() : 63.75F;
                        setAlphaProgress(alpha);
                    }
                }
            });
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // setProgress from setAlphaProgress also lands here when it changes the value, so opening
        // the panel writes the seek bar's value back to the preview.
        if ((previewImage != null)) {
            // Converts the percentage to an alpha value (0-255).
            int pixelAlpha = (int) (progress * 2.55F);
            // Example: 25 % gives 25 * 2.55 = 63.75, truncated to 63, so a round trip from 63.75
            // ends one step lower.
            AppLog.debug("PHOTOOverlay", "ALPHA: " + pixelAlpha);
            previewImage.setImageAlpha(pixelAlpha);
            txtAlphaOverlay.setText(progress + " %");
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    class OverlayTaskReadyCallback implements TaskCallback {
        @Override
        public void onTaskReady(FilterTask task) {
            ListOverlay.this.task = task;
        }
    }

    class OverlayLoadCallback implements LoadCallback {

        /**
         * Built in onPopulate and attached in onLoaded, so onLoaded relies on onPopulate having
         * run first.
         */
        LinearLayout container;

        @Override
        public void onPopulate(boolean isLoaded) {

            // The row count comes from AppConstants2.filterCount, not from listing an asset
            // folder.
            int filterCount = AppConstants2.filterCount;

            container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);

            for (int i = 0; i < filterCount; i++) {

                RelativeLayout item = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Rows are numbered from 1, both for the click callback and for the thumbnail
                // path.
                bindItemClick(item, i + 1);
                container.addView(item);
                scheduleItemLoad(item, i + 1);
            }
        }

        @Override
        public void onLoaded() {

            loadingListOverlay.setVisibility(View.GONE);
            loadingListOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            listOverlay.addView(container);
            listOverlay.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }
    }

    /**
     * Consumes taps on the panel background so they don't reach views underneath.
     */
    class OverlayEmptyClickListener implements View.OnClickListener {
        OverlayEmptyClickListener() {
        }

        @Override
        public void onClick(View view) {
        }
    }
}
