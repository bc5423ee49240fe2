/*
 * Runs the "filmy" overlay panel. The constructor binds views, sizes a thumbnail row to 12% of the
 * screen height and passes FilterLoader to UiHelper.executeAsync. FilterLoader's execute inflates
 * one numbered cell per item and posts a thumbnail loader for each; its finish swaps the spinner
 * for the built row. FilterSelectListener stores the EditorItem it receives in loadTask.
 * savedBitmap holds the overlay last applied and currentBitmap the one in use. Apply copies
 * current into saved, cancel restores saved or hides the layer, and "original" clears current and
 * hides the layer. Seek bar percent maps to image alpha.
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
import app.layout.FilmyItemClickListener;
import app.layout.FilmyThumbnailLoader;
import app.layout.FrameConstants;
import app.layout.ImageJob;
import app.layout.CollageTask;
import app.layout.PanelHost;
import app.layout.ResultCallback;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ListFilmy implements SeekBar.OnSeekBarChangeListener, ViewClickCallback {

    public PhotoEditorActivity activity;

    public PanelHost panelHost;

    /**
     * Overlay image view whose bitmap and alpha this panel changes.
     */
    public ImageView targetImage;
    public Bitmap placeholderBitmap;

    /**
     * Overlay kept by the last apply; null means none has been applied, so cancel hides the layer.
     */
    public Bitmap savedBitmap;
    public Bitmap currentBitmap;

    public int originalWidth;
    public int originalHeight;
    public int itemHeight;

    public EditorItem loadTask;

    @BindView(R.id.layoutListFilmy)
    public RelativeLayout layoutListFilmy;
    @BindView(R.id.FilmyApply)
    public ImageView FilmyApply;
    @BindView(R.id.FilmyCancel)
    public ImageView FilmyCancel;
    @BindView(R.id.listFilmy)
    public LinearLayout listFilmy;
    @BindView(R.id.txtFlimy)
    public TextView txtFlimy;
    @BindView(R.id.loadingListFilmy)
    public ProgressBar loadingListFilmy;
    @BindView(R.id.FilmyOriginal)
    public RelativeLayout FilmyOriginal;
    @BindView(R.id.bgOriginFilmy)
    public ImageView bgOriginFilmy;
    @BindView(R.id.seekBarAlphaFilmy)
    public SeekBar seekBarAlphaFilmy;
    @BindView(R.id.txtAlphaFilmy)
    public TextView txtAlphaFilmy;
    @BindView(R.id.txtTitleAlphaFilmy)
    public TextView txtTitleAlphaFilmy;

    public ListFilmy(PhotoEditorActivity photoEditorActivity, ImageView imageView) {
        this.activity = photoEditorActivity;
        this.targetImage = imageView;
        this.placeholderBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.mylibsutil_bg_null);
        this.panelHost = this.activity;

        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        layoutListFilmy.setOnClickListener(new NoOpClickListener());
        UiHelper.getInstance().setPressScaleTouch(FilmyCancel, this);
        UiHelper.getInstance().setPressScaleTouch(FilmyApply, this);
        UiHelper.getInstance().setPressScaleTouch(FilmyOriginal, this);
        seekBarAlphaFilmy.setOnSeekBarChangeListener(this);

        // Row height is 12% of the screen height. The "original" tile is that tall and 8/10 as
        // wide: for a 1920 px screen, the height is 230 and the width 184.
        itemHeight = (int) (((float) StickerUtils.screenHeight / 100.0f) * 12.0f);
        listFilmy.getLayoutParams().height = itemHeight;

        originalHeight = itemHeight;
        originalWidth = (int) (((float) itemHeight / 10.0f) * 8.0f);
        FilmyOriginal.getLayoutParams().width = originalWidth;
        FilmyOriginal.getLayoutParams().height = originalHeight;

        // FilterLoader builds the row and FilterSelectListener receives the resulting EditorItem.
        UiHelper.getInstance().executeAsync(new FilterLoader(), new FilterSelectListener());
    }

    public final class FilterSelectListener implements ResultCallback {
        @Override
        public final void onResult(EditorItem filter) {
            ListFilmy.this.loadTask = filter;
        }
    }

    /**
     * filterContainer is created in execute and added to the panel in finish, so finish must run
     * after execute.
     */
    public final class FilterLoader implements ImageJob {
        public LinearLayout filterContainer;

        @Override
        public final void execute() {
            // One item per FrameConstants.filmyCount. The index given to listeners and thumbnail
            // loaders starts at 1, not 0.
            int totalItems = FrameConstants.filmyCount;
            // Inflated without a parent, so the container is detached until finish adds it to
            // listFilmy.
            filterContainer = (LinearLayout) View.inflate(ListFilmy.this.activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < totalItems; i++) {
                RelativeLayout layout = (RelativeLayout) View.inflate(ListFilmy.this.activity, R.layout.pf_item_filter_mainactivity, null);
                layout.setOnClickListener(new FilmyItemClickListener(ListFilmy.this, i + 1));
                filterContainer.addView(layout);
                // Each cell's thumbnail is filled by its own posted task, with the same 1-based
                // index as its click listener.
                UiHelper.getInstance().post(new FilmyThumbnailLoader(ListFilmy.this, layout, i + 1));
            }
        }

        @Override
        public final void finish() {
            // The spinner is hidden, and the built row is added and faded in.
            ListFilmy.this.loadingListFilmy.setVisibility(View.GONE);
            ListFilmy.this.loadingListFilmy.startAnimation(AnimationUtils.loadAnimation(ListFilmy.this.activity, R.anim.fade_out));
            ListFilmy.this.listFilmy.addView(filterContainer);
            ListFilmy.this.listFilmy.startAnimation(AnimationUtils.loadAnimation(ListFilmy.this.activity, R.anim.fade_in));
        }
    }

    public final class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    @Override
    public final void onViewClicked(View view) {
        View view2 = view;
        switch (view2.getId()) {
            case R.id.FilmyApply:
                // Commits the overlay in use, so a later cancel returns to it.
                savedBitmap = currentBitmap;
                setPanelVisibility(View.GONE);
                this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
                return;
            case R.id.FilmyCancel:
                revertChanges();
                return;
            case R.id.FilmyOriginal:
                // Drops the current overlay and hides the layer; savedBitmap is kept, so cancel
                // can still bring back the last applied overlay.
                currentBitmap = null;
                this.activity.showFilmyLayer(false);
                return;
            default:
                return;
        }
    }

    /**
     * With nothing applied, the layer is hidden. Otherwise the saved overlay is put back on the
     * image and the layer refreshed and shown. Either way the panel closes and the toolbar
     * returns.
     */
    public final void revertChanges() {
        if (savedBitmap == null) {
            activity.showFilmyLayer(false);
        } else {
            currentBitmap = savedBitmap;
            targetImage.setImageBitmap(currentBitmap);
            activity.updateFilmyLayer();
            activity.showFilmyLayer(true);
        }
        setPanelVisibility(View.GONE);
        activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    public final void setPanelVisibility(final int i) {
        // The null check skips the call when the panel view is absent. The visibility check skips
        // it when the panel is already in the requested state.
        if (layoutListFilmy != null && layoutListFilmy.getVisibility() != i) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    layoutListFilmy.setVisibility(i);
                    if (i == View.VISIBLE) {
                        layoutListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                        if (targetImage == null) {
                            return;
                        }
                        if (savedBitmap != null) {
                            // Turns the image alpha back into the seek bar's percent: alpha 127
                            // gives 127 / 2.55 = 49.8, rounded to 50.
                            int imageAlpha = Math.round(((float) targetImage.getImageAlpha()) / 2.55f);
                            seekBarAlphaFilmy.setProgress(imageAlpha);
                        } else {
                            // With nothing applied yet, the seek bar starts at 25%, which
                            // onProgressChanged turns into alpha 63.
                            seekBarAlphaFilmy.setProgress(25);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Runs for programmatic setProgress calls as well as drags, since the fromUser flag is
        // ignored. Progress i becomes alpha i × 2.55 truncated, so 50 gives 127 and 100 gives 255.
        if (targetImage != null) {
            targetImage.setImageAlpha((int) (((float) i) * 2.55f));
            txtAlphaFilmy.setText(i + " %");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
