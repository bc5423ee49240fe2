/*
 * Builds and runs the bottom panel that lists layout thumbnails for one layout group. The
 * constructor binds the panel's views, sizes the list from the screen height and starts an async
 * job: `PanelLoader.execute` inflates one row per asset entry under "layout/<index>", and
 * `PanelLoader.finish` swaps the spinner for the finished row container. `SourceReceiver` stores
 * the job's result in `loadTask`. Apply and Cancel both go through `closePanel`, which hides the
 * panel with `animatePanel` and shows the top toolbar again. `firstItem` is shared between the
 * loader, which sets it, and `animatePanel`, which tints it.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;

import app.layout.EditorItem;
import app.layout.FrameClickListener;
import app.layout.ImageJob;
import app.layout.LayoutImageLoader;
import app.layout.CollageTask;
import app.layout.PanelHost;
import app.layout.ResultCallback;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

public class ListLayout
        implements ViewClickCallback {
    public PhotoEditorActivity activity;
    public PanelHost host;
    @BindView(R.id.layoutApply)
    public ImageView layoutApply;
    @BindView(R.id.layoutBottomLayout)
    public LinearLayout layoutBottomLayout;
    @BindView(R.id.layoutCancel)
    public ImageView layoutCancel;
    @BindView(R.id.layoutListLayout)
    public RelativeLayout layoutListLayout;
    @BindView(R.id.listLayout)
    public LinearLayout listLayout;
    @BindView(R.id.loadingListLayout)
    public ProgressBar loadingListLayout;
    /**
     * Filled in by `SourceReceiver` when the async load reports its result; stays null until then.
     */
    public EditorItem loadTask;
    /**
     * `itemHeight` is the height of the list strip; `panelHeight` holds the same value as
     * `listHeight`, both set once in the constructor.
     */
    public int itemHeight, panelHeight;
    public int layoutIndex, listHeight;
    /**
     * The first row the loader inflates; it is set only while null, so later rows never replace
     * it.
     */
    public RelativeLayout firstItem = null;

    public ListLayout(PhotoEditorActivity activity, FrameLayout listLayout, int index) {
        this.activity = activity;
        this.layoutIndex = index;
        this.host = activity;
        ButterKnife.bind(this, listLayout);
        // A click listener with an empty body makes the bottom bar clickable, so taps on it are
        // consumed instead of reaching views behind it.
        this.layoutBottomLayout.setOnClickListener(new EmptyClickListener());
        UiHelper.getInstance().setPressScaleTouch(this.layoutCancel, this);
        UiHelper.getInstance().setPressScaleTouch(this.layoutApply, this);
        // The list takes 12% of the screen height.
        this.itemHeight = (int) (StickerUtils.screenHeight / 100.0f * 12.0f);
        // 70% of the strip height, e.g. on a 2000 px screen `itemHeight` is 240 and both
        // `panelHeight` and `listHeight` are 168.
        this.panelHeight = this.listHeight = (int) ((((float) this.itemHeight) / 100.0f) * 70.0f);
        this.listLayout.getLayoutParams().height = this.itemHeight;
        // `PanelLoader` builds the rows; its result is handed to `SourceReceiver`.
        UiHelper.getInstance().executeAsync(new PanelLoader(), new SourceReceiver());
    }

    /**
     * Does nothing if the view or its drawable is null; the SRC_ATOP filter recolours the
     * drawable's opaque pixels while keeping its alpha, and the drawable is set again on the view.
     */
    public static void tintImage(ListLayout listLayout, ImageView view, int selectedColor) {
        if (view != null) {
            Drawable draw = view.getDrawable();
            if (draw != null) {
                draw.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
                view.setImageDrawable(draw);
            }
        }
    }

    @Override
    public final void onViewClicked(View view) {
        // Apply and Cancel have the same effect here: both only close the panel. Any other id is
        // ignored.
        switch (view.getId() ) {

            case R.id.layoutApply:
                closePanel();
                return;

            case R.id.layoutCancel:
                closePanel();
                return;

            default:
                break;
        }
    }

    public final void closePanel() {
        // Hides the list first, then brings the top toolbar back.
        animatePanel(View.GONE);
        this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    public final void animatePanel(final int visibility) {
        // Nothing is posted when the panel already has the requested visibility, so repeated calls
        // do not re-tint or re-animate.
        if (this.layoutListLayout.getVisibility() != visibility) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    // Tint the first item's image red.
                    if (ListLayout.this.firstItem != null) {
                        ListLayout.tintImage(ListLayout.this, (ImageView) ListLayout.this.firstItem.findViewById(R.id.imageLayout), -65536);
                    }
                    ListLayout.this.layoutListLayout.setVisibility(visibility);
                    // 0 is `View.VISIBLE`; the fade-in runs only when showing the panel.
                    if (visibility == 0) {
                        ListLayout.this.layoutListLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    public final class PanelLoader implements ImageJob {
        public LinearLayout container;

        @Override
        public final void execute() {
            int itemCount = 0;
            try {
                // The row count is the number of entries in the asset folder for this layout
                // group.
                itemCount = ListLayout.this.activity.getAssets().list("layout/" + ListLayout.this.layoutIndex).length;
            } catch (IOException e) {
                // If listing fails, the count stays 0, no rows are built and `finish` adds an
                // empty container.
                e.printStackTrace();
            }
            LayoutInflater inflater = LayoutInflater.from(ListLayout.this.activity);
            this.container = (LinearLayout) inflater.inflate(R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < itemCount; i++) {
                RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_list_layout, null);
                if (ListLayout.this.firstItem == null) {
                    ListLayout.this.firstItem = item;
                }
                // Item numbers are 1-based, so the first row is item 1 for both the click listener
                // and the image loader.
                item.setOnClickListener(new FrameClickListener(ListLayout.this, item, i + 1));
                this.container.addView(item);
                UiHelper.getInstance().post(new LayoutImageLoader(ListLayout.this, item, i + 1));
            }
        }

        @Override
        public final void finish() {
            // Runs after `execute` has filled `container`; the spinner fades out and the rows fade
            // in as one block.
            ListLayout.this.loadingListLayout.setVisibility(View.GONE);
            ListLayout.this.loadingListLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_out));
            ListLayout.this.listLayout.addView(this.container);
            ListLayout.this.listLayout.startAnimation(AnimationUtils.loadAnimation(ListLayout.this.activity, R.anim.fade_in));
        }
    }

    public final class SourceReceiver implements ResultCallback {
        @Override
        public final void onResult(EditorItem result) {
            ListLayout.this.loadTask = result;
        }
    }

    /**
     * Has no action; it only makes the view it is attached to consume clicks.
     */
    public final class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View p1) {
        }
    }
}
