/*
 * Runs the scratch-texture panel the same way `ListOverlay` runs overlays: a thumbnail strip, an
 * opacity seek bar and Apply, Cancel and Original buttons that act on the scratch image view
 * passed in. `currentBitmap` holds the pending texture and `savedBitmap` the applied one. Apply
 * commits one to the other, Cancel restores the applied texture through `revert`, and Original
 * clears the pending texture and hides the layer. The async `PanelLoader` inflates
 * `FrameConstants.scratchCount` rows and attaches them in `finish`, and `SourceReceiver` stores
 * the job's result.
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
import app.layout.ImageJob;
import app.layout.CollageTask;
import app.layout.ResultCallback;
import app.layout.ScratchClickListener;
import app.layout.EditorHost2;
import layout.ScratchItemLoader;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ListScratch
        implements SeekBar.OnSeekBarChangeListener, ViewClickCallback {
    public PhotoEditorActivity activity;
    /**
     * The scratch texture picked but not yet applied; set to null by the Original button.
     */
    public Bitmap currentBitmap;
    public EditorItem loadTask;
    @BindView(R.id.bgOriginScratch)
    public ImageView bgOriginScratch;
    @BindView(R.id.ScratchApply)
    public ImageView scratchApply;
    @BindView(R.id.ScratchCancel)
    public ImageView scratchCancel;
    @BindView(R.id.ScratchOriginal)
    public RelativeLayout scratchOriginal;
    @BindView(R.id.layoutListScratch)
    public RelativeLayout layoutListScratch;
    @BindView(R.id.listScratch)
    public LinearLayout listScratch;
    @BindView(R.id.loadingListScratch)
    public ProgressBar loadingListScratch;
    /**
     * Strip height and row height share one value, computed in the constructor.
     */
    public int itemHeight;
    public int panelHeight;
    public Bitmap placeholderBitmap;
    /**
     * The texture as of the last Apply; both `revert` and the seek bar reset read it.
     */
    public Bitmap savedBitmap;
    @BindView(R.id.seekBarAlphaScratch)
    public SeekBar seekBarAlphaScratch;
    /**
     * The same activity, held through its `EditorHost2` interface.
     */
    public EditorHost2 host;
    public ImageView targetView;
    public int thumbWidth;
    @BindView(R.id.txtscratches)
    public TextView txtAlphaScratch, txtTitleAlphaScratch, txtscratches;

    public ListScratch(PhotoEditorActivity activity, ImageView imageView) {
        this.activity = activity;
        targetView = imageView;
        this.placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        this.host = activity;
        // Binds against the activity's whole window, so the scratch panel views must already be in
        // the layout.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // The empty listener makes the panel consume taps over it.
        this.layoutListScratch.setOnClickListener(new EmptyClickListener());
        UiHelper.getInstance().setPressScaleTouch(scratchCancel, this);
        UiHelper.getInstance().setPressScaleTouch(scratchApply, this);
        UiHelper.getInstance().setPressScaleTouch(scratchOriginal, this);
        this.seekBarAlphaScratch.setOnSeekBarChangeListener(this);
        // The list takes 12% of the screen height.
        this.panelHeight = (int) (StickerUtils.screenHeight / 100.0f * 12.0f);
        this.listScratch.getLayoutParams().height = this.panelHeight;
        this.itemHeight = this.panelHeight;
        // 80% of the row height; e.g. a 240 px row gives a 192 px wide Original tile.
        this.thumbWidth = (int) (((float) this.itemHeight) / 10.0f * 8.0f);
        this.scratchOriginal.getLayoutParams().width = this.thumbWidth;
        this.scratchOriginal.getLayoutParams().height = this.itemHeight;
        UiHelper.getInstance().executeAsync(new PanelLoader(), new SourceReceiver());
    }

    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ScratchApply:
                // Applying keeps the pending texture, even null after Original, as the one Cancel
                // returns to.
                this.savedBitmap = this.currentBitmap;
                setPanelVisible(View.GONE);
                this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
                return;

            case R.id.ScratchCancel:
                revert();
                return;

            case R.id.ScratchOriginal:
                // Hides the scratch layer but leaves the panel open, so the user can pick again or
                // Cancel.
                this.currentBitmap = null;
                this.activity.showScratchLayer(false);
                return;

            default:
                return;
        }
    }

    public final void revert() {
        // No texture has been applied yet, so Cancel leaves the scratch layer hidden.
        if (this.savedBitmap == null) {
            this.activity.showScratchLayer(false);
        } else {
            // The view gets the applied bitmap back before the activity updates and shows the
            // layer.
            this.currentBitmap = this.savedBitmap;
            this.targetView.setImageBitmap(this.savedBitmap);
            this.activity.updateScratchLayer();
            this.activity.showScratchLayer(true);
        }
        setPanelVisible(View.GONE);
        this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    public final void setPanelVisible(final int visibility) {
        // Posts nothing when the panel is missing or already in the requested state.
        if (this.layoutListScratch != null && this.layoutListScratch.getVisibility() != visibility) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    ListScratch.this.layoutListScratch.setVisibility(visibility);
                    // Only when the panel is shown (0 is `View.VISIBLE`) does the seek bar follow
                    // the view: from its alpha after an Apply, otherwise the default of 25.
                    if (visibility == 0) {
                        ListScratch.this.layoutListScratch.startAnimation(AnimationUtils.loadAnimation(ListScratch.this.activity, R.anim.fade_in));
                        if (ListScratch.this.targetView != null) {
                            if (ListScratch.this.savedBitmap != null) {
                                // Image alpha 0..255 back to percent.
                                ListScratch.this.seekBarAlphaScratch.setProgress(Math.round(((float) ListScratch.this.targetView.getImageAlpha()) / 2.55f));
                                return;
                            }
                            ListScratch.this.seekBarAlphaScratch.setProgress((int) 25.0f);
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
            // The label shows the seek bar value followed by " %".
            this.txtAlphaScratch.setText(i + " %");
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
            // The row count comes from a constant rather than from assets.
            int itemCount = FrameConstants.scratchCount;
            this.container = (LinearLayout) View.inflate(ListScratch.this.activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < itemCount; i++) {
                RelativeLayout item = (RelativeLayout) View.inflate(ListScratch.this.activity, R.layout.pf_item_filter_mainactivity, null);
                // Item numbers start at 1 for both the click listener and the thumbnail loader.
                item.setOnClickListener(new ScratchClickListener(ListScratch.this, i + 1));
                this.container.addView(item);
                UiHelper.getInstance().post(new ScratchItemLoader(ListScratch.this, item, i + 1));
            }
        }

        @Override
        public final void finish() {
            // Called with the rows already built by `execute`; the spinner is hidden and the strip
            // fades in.
            ListScratch.this.loadingListScratch.setVisibility(View.GONE);
            ListScratch.this.loadingListScratch.startAnimation(AnimationUtils.loadAnimation(ListScratch.this.activity, R.anim.fade_out));
            ListScratch.this.listScratch.addView(this.container);
            ListScratch.this.listScratch.startAnimation(AnimationUtils.loadAnimation(ListScratch.this.activity, R.anim.fade_in));
        }
    }

    public final class SourceReceiver implements ResultCallback {
        @Override
        public final void onResult(EditorItem result) {
            ListScratch.this.loadTask = result;
        }
    }

    /**
     * Does nothing on click; it only makes the panel it is attached to consume taps.
     */
    public final class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View p1) {
        }
    }
}
