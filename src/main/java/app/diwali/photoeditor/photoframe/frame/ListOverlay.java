/*
 * Runs the overlay panel: a horizontal strip of overlay thumbnails plus an opacity seek bar for
 * the overlay image view the activity passes in. It keeps two bitmaps: `currentBitmap` is the
 * pending choice and `savedBitmap` is the last applied one. Apply copies current into saved.
 * Cancel calls `revert`, which restores the saved overlay or hides the layer when none was
 * applied. The seek bar maps a percent to image alpha; when the panel is shown, `setPanelVisible`
 * sets it back from the view's alpha. An async `PanelLoader` builds `FrameConstants.overlayCount`
 * rows and attaches them in `finish`.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorItem;
import app.layout.FrameConstants;
import app.layout.FrameItemLoader;
import app.layout.ImageJob;
import app.layout.OverlayClickListener;
import app.layout.EditorLayerHost;
import app.layout.CollageTask;
import app.layout.ResultCallback;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ListOverlay
        implements SeekBar.OnSeekBarChangeListener, ViewClickCallback {
    public PhotoEditorActivity activity;
    /**
     * The overlay picked but not yet applied; cleared by the Original button.
     */
    public Bitmap currentBitmap;
    public EditorItem loadTask;
    @BindView(R.id.bgOriginOverlay)
    public ImageView bgOriginOverlay;
    @BindView(R.id.OverlayApply)
    public ImageView overlayApply;
    @BindView(R.id.OverlayCancel)
    public ImageView overlayCancel;
    @BindView(R.id.OverlayOriginal)
    public RelativeLayout overlayOriginal;
    @BindView(R.id.layoutListOverlay)
    public RelativeLayout layoutListOverlay;
    @BindView(R.id.listOverlay)
    public LinearLayout listOverlay;
    @BindView(R.id.loadingListOverlay)
    public ProgressBar loadingListOverlay;
    public int itemHeight, panelHeight, thumbWidth;
    public Bitmap placeholderBitmap;
    /**
     * The overlay as of the last Apply; `revert` falls back to it and `setPanelVisible` reads it
     * to pick the seek bar value.
     */
    public Bitmap savedBitmap;
    @BindView(R.id.seekBarAlphaOverlay)
    public SeekBar seekBarAlphaOverlay;
    /**
     * The same activity, held through its `EditorLayerHost` interface.
     */
    public EditorLayerHost host;
    /**
     * The overlay image view whose bitmap and alpha this panel changes.
     */
    public ImageView targetView;
    @BindView(R.id.txtoverlay)
    public TextView txtAlphaOverlay, txtTitleAlphaOverlay, txtoverlay;

    public ListOverlay(PhotoEditorActivity activity, ImageView imageView) {
        this.activity = activity;
        targetView = imageView;
        this.placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        this.host = activity;
        // Views are looked up in the whole activity window, so the panel's ids must already be in
        // the activity layout when this runs.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // An empty listener makes the panel consume taps so they do not pass through to views
        // under it.
        this.layoutListOverlay.setOnClickListener(new EmptyClickListener());
        UiHelper.getInstance().setPressScaleTouch(overlayCancel, this);
        UiHelper.getInstance().setPressScaleTouch(overlayApply, this);
        UiHelper.getInstance().setPressScaleTouch(overlayOriginal, this);
        this.seekBarAlphaOverlay.setOnSeekBarChangeListener(this);
        // The list takes 12% of the screen height.
        this.panelHeight = (int) (StickerUtils.screenHeight / 100.0f * 12.0f);
        this.listOverlay.getLayoutParams().height = this.panelHeight;
        this.itemHeight = this.panelHeight;
        // Thumbnails are 80% as wide as they are tall; e.g. a 2000 px screen gives a 240 px strip
        // and a 192 x 240 Original tile.
        this.thumbWidth = (int) (((float) this.itemHeight) / 10.0f * 8.0f);
        this.overlayOriginal.getLayoutParams().width = this.thumbWidth;
        this.overlayOriginal.getLayoutParams().height = this.itemHeight;
        UiHelper.getInstance().executeAsync(new PanelLoader(), new SourceReceiver());
    }

    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.OverlayApply:
                // Commits the pending overlay, so a later Cancel returns to this one.
                this.savedBitmap = this.currentBitmap;
                setPanelVisible(View.GONE);
                this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
                return;

            case R.id.OverlayCancel:
                revert();
                return;

            case R.id.OverlayOriginal:
                // Clears the pending choice and hides the overlay layer, but the panel stays open.
                this.currentBitmap = null;
                this.activity.showOverlayLayer(false);
                return;

            default:
                return;
        }
    }

    public final void revert() {
        // With nothing applied yet, Cancel just hides the overlay layer.
        if (this.savedBitmap == null) {
            this.activity.showOverlayLayer(false);
        } else {
            // Restores the applied overlay into the view before the activity refreshes and shows
            // the layer.
            this.currentBitmap = this.savedBitmap;
            this.targetView.setImageBitmap(this.savedBitmap);
            this.activity.updateOverlayLayer();
            this.activity.showOverlayLayer(true);
        }
        setPanelVisible(View.GONE);
        this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    public final void setPanelVisible(final int visibility) {
        // The null check and the visibility check both return without posting, so a panel that is
        // already in the requested state is not animated again.
        if (this.layoutListOverlay != null && this.layoutListOverlay.getVisibility() != visibility) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    ListOverlay.this.layoutListOverlay.setVisibility(visibility);
                    // 0 is `View.VISIBLE`. When showing, the seek bar is set from the view's
                    // current alpha if an overlay was applied, or otherwise to 25. `setProgress`
                    // calls `onProgressChanged` when the value changes.
                    if (visibility == 0) {
                        ListOverlay.this.layoutListOverlay.startAnimation(AnimationUtils.loadAnimation(ListOverlay.this.activity, R.anim.fade_in));
                        if (ListOverlay.this.targetView != null) {
                            if (ListOverlay.this.savedBitmap != null) {
                                // Image alpha 0..255 back to percent.
                                ListOverlay.this.seekBarAlphaOverlay.setProgress(Math.round(((float) ListOverlay.this.targetView.getImageAlpha()) / 2.55f));
                                return;
                            }
                            ListOverlay.this.seekBarAlphaOverlay.setProgress((int) 25.0f);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (this.targetView != null) {
            // Percent to image alpha 0..255.
            this.targetView.setImageAlpha((int) (((float) i) * 2.55f));
            // Shows the raw progress value, e.g. "25 %".
            this.txtAlphaOverlay.setText(i + " %");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final class PanelLoader implements ImageJob {
        public LinearLayout container;

        @Override
        public final void execute() {
            // The row count is a fixed constant, not read from assets.
            int itemCount = FrameConstants.overlayCount;
            this.container = (LinearLayout) View.inflate(ListOverlay.this.activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < itemCount; i++) {
                RelativeLayout item = (RelativeLayout) View.inflate(ListOverlay.this.activity, R.layout.pf_item_filter_mainactivity, null);
                // Overlay numbers are 1-based for both the click listener and the thumbnail
                // loader.
                item.setOnClickListener(new OverlayClickListener(ListOverlay.this, i + 1));
                this.container.addView(item);
                UiHelper.getInstance().post(new FrameItemLoader(ListOverlay.this, item, i + 1));
            }
        }

        @Override
        public final void finish() {
            // Uses the container built by `execute`; the spinner fades out and the whole strip
            // fades in at once.
            ListOverlay.this.loadingListOverlay.setVisibility(View.GONE);
            ListOverlay.this.loadingListOverlay.startAnimation(AnimationUtils.loadAnimation(ListOverlay.this.activity, R.anim.fade_out));
            ListOverlay.this.listOverlay.addView(this.container);
            ListOverlay.this.listOverlay.startAnimation(AnimationUtils.loadAnimation(ListOverlay.this.activity, R.anim.fade_in));
        }
    }

    public final class SourceReceiver implements ResultCallback {
        @Override
        public final void onResult(EditorItem result) {
            ListOverlay.this.loadTask = result;
        }
    }

    public final class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View p1) {
        }
    }
}
