/*
 * Builds and runs the bottom panel that lists the frame layouts of one layout group. The
 * constructor binds views, sizes the list from the screen height and registers a loader. The
 * loader's onPopulate inflates one row per asset file found under layout/<layoutIndex>, wires each
 * row's click listener and queues its thumbnail load, then onLoaded swaps the progress bar for the
 * built rows. The picked row lives in firstItem, which LayoutItemClickListener shares to retint
 * rows and report picks. Apply, Cancel and hideIfVisible all close the panel and show the
 * activity's top toolbar again.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.listener.Action;
import app.diwali.photoeditor.photoframe.listener.FilterTask;
import app.diwali.photoeditor.photoframe.listener.LoadCallback;
import app.diwali.photoeditor.photoframe.listener.TaskCallback;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.callback.SelectionListener;
import app.diwali.photoeditor.photoframe.ui.util.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import utils.helper.AppLog;
import utils.helper.AppUtils;

import java.io.IOException;

public class ListLayout implements TouchListener {
    private FilterTask task;
    /**
     * Receives the 1-based index of each newly picked layout; LayoutItemClickListener reads it
     * directly and skips the callback while it is null.
     */
    SelectionListener listener;
    /**
     * Row whose image is tinted red as the current pick: onPopulate sets it to the first row,
     * LayoutItemClickListener replaces it on each new pick, and setPanelVisibility reapplies the
     * red tint on every visibility change.
     */
    RelativeLayout firstItem = null;
    @BindView(R.id.layoutBottomLayout)
    LinearLayout layoutBottomLayout;
    @BindView(R.id.layoutApply)
    ImageView layoutApply;
    @BindView(R.id.layoutCancel)
    ImageView layoutCancel;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;
    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;
    /**
     * Thumbnail width and height, both 70% of listHeight; they are assigned together in one
     * statement and so always hold the same value.
     */
    private int thumbWidth;
    private int thumbSize;
    /**
     * Layout group number; selects the asset folder layout/<layoutIndex> that both countLayouts
     * and loadLayoutImage read.
     */
    private int layoutIndex = -1;
    private float heightPercent = 12F;
    private int listHeight;
    private PhotoEditorActivity activity;

    /**
     * The listener is set before initViews starts the asynchronous load, so the activity must
     * implement SelectionListener and the parent layout must contain every bound view.
     */
    public ListLayout(PhotoEditorActivity activity, FrameLayout parentLayout, int index) {
        this.activity = activity;
        layoutIndex = index;
        setListener(activity);
        initViews(parentLayout);
    }

    /**
     * Hands each thumbnail load to the helper's runAsync instead of loading it inline while
     * onPopulate builds the rows.
     */
    private void scheduleLayoutLoad(RelativeLayout item, int i) {
        AppUtils.getHelper().runAsync(() -> loadLayoutImage(item, i));
    }

    private void initViews(View v) {
        ButterKnife.bind(this, v);
        // Giving the bottom bar a click listener makes it clickable, so taps on it are consumed
        // instead of reaching views behind the panel.
        layoutBottomLayout.setOnClickListener(new EmptyClickListener());
        AppUtils.getHelper().setTouchListener(layoutCancel, this);
        AppUtils.getHelper().setTouchListener(layoutApply, this);
        // Example: a 2000 px tall screen gives 2000 / 100 * 12 = 240 px for the list, and
        // thumbnails of 240 / 100 * 70 = 168 px.
        listHeight = (int) ((ScreenSize.height / 100.0f) * heightPercent);
        listLayout.getLayoutParams().height = listHeight;
        // Thumbnails take 70% of the list height.
        thumbWidth = thumbSize = (int) (((float) listHeight / 100.0f) * 70f);
        // Comes after the sizes above are set, because the thumbnail loads the loader queues read
        // thumbWidth and thumbSize.
        registerLoader();
    }

    /**
     * Row count for the panel; if listing the folder throws an IOException, the stack trace is
     * printed and 0 is returned, which leaves the list empty.
     */
    private int countLayouts() {
        try {
            return activity.getAssets().list("layout/" + layoutIndex).length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Requests asset <i>.png at its original size through Glide, then scales it to a thumbSize
     * square and sizes the row's image view to match; since i starts at 1, rows map to files 1.png
     * through count.png.
     */
    private void loadLayoutImage(RelativeLayout item, final int i) {
        final ImageView layoutThumb = item.findViewById(R.id.imageLayout);
        final String file = "file:///android_asset/layout/" + layoutIndex + "/" + i + ".png";
        AppLog.info("TAG", "displayLayouts path = " + file);

        Glide.with(activity).asBitmap().load(Uri.parse(file)).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Bitmap thumb = AppUtils.getHelper().resizeBitmap(bitmap, thumbSize, thumbSize);
                layoutThumb.getLayoutParams().width = thumbWidth;
                layoutThumb.getLayoutParams().height = thumbSize;
                layoutThumb.setImageBitmap(thumb);
            }
        });
    }

    /**
     * Goes through setPanelVisibility, so the hide is skipped when already hidden, but the top
     * toolbar is shown in every case.
     */
    private void hideLayoutPanel() {
        setPanelVisibility(View.GONE);
        activity.getToolsTop().setVisibility(View.VISIBLE);
    }

    /**
     * Passes the helper LayoutLoadCallback, which builds and attaches the rows, and
     * TaskReadyCallback, which stores the FilterTask that cancelTask later cancels.
     */
    private void registerLoader() {
        AppUtils.getHelper().loadAsync(new LayoutLoadCallback(), new TaskReadyCallback());
    }

    /**
     * Tints the drawable in place with SRC_ATOP, which paints the colour only where the image is
     * opaque; a null view or a view with no drawable yet is left untouched.
     */
    final void tintImage(ImageView imageView, int color) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageView.setImageDrawable(drawable);
            }
        }
    }

    private void setItemClickListener(RelativeLayout item, int position) {
        item.setOnClickListener(new LayoutItemClickListener(this, item, position));
    }

    @Override
    public void onTouch(View v, MotionEvent m) {
        switch (v.getId()) {
            case R.id.layoutApply:
                hideLayoutPanel();
                return;
            case R.id.layoutCancel:
                hideLayoutPanel();
        }
    }

    /**
     * Returns true only when the panel was visible and has now been asked to hide, so the caller
     * knows the request was handled.
     */
    public boolean hideIfVisible() {
        if (layoutListLayout.getVisibility() != View.VISIBLE)
            return false;
        hideLayoutPanel();
        return true;
    }

    /**
     * Cancels the FilterTask handed back by the loader, if one arrived; the field keeps its
     * reference afterwards.
     */
    public void cancelTask() {
        if (task != null)
            task.cancel(true);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the panel already has the requested visibility. The highlighted item is
     * tinted only once the list has been populated.
     */
    public void setPanelVisibility(final int visibility) {
        if (layoutListLayout.getVisibility() != visibility) {
            AppUtils.getHelper().runAsync(new Action() {
                @Override
                public void execute() {
                    if (firstItem != null)
                        tintImage(firstItem.findViewById(R.id.imageLayout), Color.RED);
                    layoutListLayout.setVisibility(visibility);
                    if (visibility == View.VISIBLE)
                        layoutListLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                }
            });
        }
    }

    class TaskReadyCallback implements TaskCallback {
        @Override
        public void onTaskReady(FilterTask filterTask) {
            task = filterTask;
        }
    }

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    class LayoutLoadCallback implements LoadCallback {

        /**
         * Built in onPopulate and attached in onLoaded, so onLoaded relies on onPopulate having
         * run first.
         */
        LinearLayout listContainer;

        @Override
        public void onPopulate(boolean loadedJson) {
            int count = countLayouts();
            LayoutInflater inflater = LayoutInflater.from(activity);
            listContainer = (LinearLayout) inflater.inflate(R.layout.pf_layout_linearlayout, null);

            for (int i = 0; i < count; i++) {

                RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.pf_item_list_layout, null);
                // Only the first row becomes the initial pick; it is not reported to the listener,
                // and its red tint comes later from setPanelVisibility or a click.
                if (firstItem == null) {
                    firstItem = item;
                }
                // Both the click index and the asset file number are i + 1, so the first row is
                // layout 1.
                setItemClickListener(item, i + 1);
                listContainer.addView(item);
                scheduleLayoutLoad(item, i + 1);
            }
        }

        @Override
        public void onLoaded() {
            loadingListLayout.setVisibility(View.GONE);
            loadingListLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
            listLayout.addView(listContainer);
            listLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }
    }
}
