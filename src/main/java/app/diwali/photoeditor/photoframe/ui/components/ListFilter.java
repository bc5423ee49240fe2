/*
 * Shows a bottom strip of numbered filter thumbnails loaded with Glide from URLs built from
 * AppConstants2, and forwards each tap to the activity as a FilterListener selection. The
 * constructor binds views, sizes the strip from the screen height and starts a load task;
 * FilterListBuilder builds and attaches the items, and TaskCallback keeps the task for cancelLoad.
 * resultBitmap is the current candidate set through setResultBitmap, appliedBitmap is the last one
 * committed by Apply, and Cancel rolls back to it. The opacity seek bar sets the preview image's
 * alpha, and applyScaledBitmap together with filterApplied drives what isFilterOff reports.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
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
import app.diwali.photoeditor.photoframe.callback.Action;
import app.diwali.photoeditor.photoframe.callback.FilterTask;
import app.diwali.photoeditor.photoframe.callback.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.listener.FilterListener;
import app.diwali.photoeditor.photoframe.ui.utils.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import helper.util.AppLog;
import helper.util.AppUtils;

import java.util.Locale;

public class ListFilter
        implements SeekBar.OnSeekBarChangeListener, TouchListener {

    /**
     * Host activity; it is the Glide and inflater context, the filter listener, and the target of
     * the visibility and image updates.
     */
    PhotoEditorActivity activity;
    

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;
    @BindView(R.id.listFilter)
    LinearLayout listFilter;
    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;
    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;
    @BindView(R.id.filterCancel)
    ImageView filterCancel;
    @BindView(R.id.txtfilter)
    TextView txtfilter;
    @BindView(R.id.filterApply)
    ImageView filterApply;
    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;
    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;
    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    private Bitmap resultBitmap;
    /**
     * Committed filter image; it is null until the first Apply, and cancelEdit then hides the
     * layer instead of restoring an image.
     */
    private Bitmap appliedBitmap;
    /**
     * Placeholder decoded once from a bundled drawable; applyScaledBitmap also uses it as the
     * source image.
     */
    private Bitmap originalBitmap;

    private ImageView previewImage;

    private int listHeight;
    private int itemHeight;
    private FilterListener listener;
    private int itemWidth;
    FilterTask loadTask;
    private float heightRatio = 12; // <-> percent
    /**
     * Read through isFilterOff; only applyScaledBitmap sets it and Apply clears it.
     */
    private boolean filterApplied = false;


    public ListFilter(
            final PhotoEditorActivity activity,
            final ImageView previewImage
    ) {
        this.previewImage = previewImage;
        this.activity = activity;
        this.originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        setListener(this.activity);
        setupViews();
    }

    /**
     * With nothing applied, asks the activity to hide the filter layer; otherwise it puts
     * appliedBitmap back as the result and on the preview, which drops any unapplied pick. Then it
     * closes the panel and shows the top tool bar again.
     */
    private void cancelEdit() {
        if (appliedBitmap == null) {
            activity.updateFilterVisibility(false);
        } else {
            resultBitmap = appliedBitmap;
            previewImage.setImageBitmap(appliedBitmap);
            activity.updateFilterImage();
            activity.updateFilterVisibility(true);
        }
        setVisibilityAnimated(View.GONE);

        activity.getToolsTop().updateVisibility(View.VISIBLE);//cancelEdit
    }


    private void setupViews() {
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // The click listener makes the panel clickable, so background taps stop here and do not
        // fall through to views below.
        layoutListFilter.setOnClickListener(new EmptyClickListener());
        AppUtils.getInstance().attachTouchListener(filterCancel, this);
        AppUtils.getInstance().attachTouchListener(filterApply, this);
        AppUtils.getInstance().attachTouchListener(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // E.g. screenHeight 1600 gives 1600 / 100 * 12 = 192 px for strip and item height, and
        // itemWidth = 192 * 8 / 10 = 153 px after truncation.
        listHeight = (int) (ScreenSize.screenHeight / 100f * heightRatio);
        listFilter.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        itemWidth = (int) (itemHeight * 8.0F / 10.0F);


        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;



        loadFilterList();
    }

    private void loadFilterList() {
        AppUtils.getInstance().runLoadTask(new FilterListBuilder(), new TaskCallback());
    }

    /**
     * alpha 63.75 gives progress 25; alpha 200 gives 78.4, truncated to 78.
     */
    private void setAlphaProgress(float alpha) {
        int progress = (int) (alpha / 2.55f);
        AppLog.log("PHOTOFILTER", "PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Stores the task so cancelLoad can stop it; before this runs, loadTask is null.
     */
    class TaskCallback implements app.diwali.photoeditor.photoframe.callback.TaskCallback {
        @Override
        public void onTaskReady(FilterTask filterTask) {
            loadTask = filterTask;
        }
    }


    /**
     * onLoaded attaches the container created in buildItems, so it needs buildItems to have run
     * first; fromCache is not read.
     */
    class FilterListBuilder implements app.diwali.photoeditor.photoframe.callback.LoadCallback {
        LinearLayout container;
        @Override
        public void buildItems(boolean fromCache) {

            int itemCount = AppConstants2.FILTER_COUNT;

            container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < itemCount; i++) {
                RelativeLayout itemLayout = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Positions run from 1 to FILTER_COUNT; the same number goes to onFilterSelected
                // and into the thumbnail URL.
                bindItemClick(itemLayout, i + 1);
                container.addView(itemLayout);
                loadItemThumbnail(itemLayout, i + 1);
            }

        }

        @Override
        public void onLoaded() {
            loadingListFilter.setVisibility(View.GONE);
            loadingListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            listFilter.addView(container);
            listFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }
    }


        /**
         * Posts the request through AppUtils. Tile sizes are applied only when the bitmap arrives,
         * and the scaling call is given itemHeight for both dimensions.
         */
        void loadItemThumbnail(final RelativeLayout itemLayout, final int position) {
            AppUtils.getInstance().post(new Action() {
                @Override
                public void run() {

                    final ImageView imageFrie = itemLayout.findViewById(R.id.image_frame);
                    final ImageView imageSelected = itemLayout.findViewById(R.id.image_selected);
                    final ImageView imageIcon = itemLayout.findViewById(R.id.image_icon_check);

                    String path = String.format(Locale.US,AppConstants2.IMAGE_BASE_URL+AppConstants2.FILTER_THUMB_PATH,position);
                    // Logs each thumbnail URL at error level under the tag "TAG".
                    Log.e("TAG", "doWork: "+path );



                    try {
                        Glide.with(activity).asBitmap().load(path).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                Bitmap bmp = AppUtils.getInstance().scaleBitmap(bitmap, itemHeight, itemHeight);

                                imageFrie.getLayoutParams().width = itemWidth;
                                imageFrie.getLayoutParams().height = itemHeight;
                                imageFrie.setImageBitmap(bmp);

                                imageSelected.getLayoutParams().width = itemWidth;
                                imageSelected.getLayoutParams().height = itemHeight;

                                itemLayout.getLayoutParams().width = itemWidth;
                                itemLayout.getLayoutParams().height = itemHeight;

                                // The check icon is a quarter of the tile width, e.g. 153 / 100 *
                                // 25 = 38 px, and it starts hidden.
                                int iconSize = (int) (itemWidth  / 100f  * 25);
                                imageIcon.getLayoutParams().width = iconSize;
                                imageIcon.getLayoutParams().height = iconSize;
                                imageIcon.setVisibility(View.GONE);
                            }
                        });

                    } catch (IllegalArgumentException e) {
                        // The exception is printed to standard output and the item stays without a
                        // thumbnail.
                        System.out.println(e);
                    }
                }
            });
        }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    /**
     * True until applyScaledBitmap runs with an applied bitmap, and again after each Apply.
     */
    public boolean isFilterOff() {
        return !filterApplied;
    }

    /**
     * Closes the panel through cancelEdit and returns true only when it was visible, so the caller
     * can tell that the request was handled.
     */
    public boolean hideIfVisible() {
        if(!(layoutListFilter.getVisibility() == View.VISIBLE)) {
            return false;
        }
        cancelEdit();
        return true;
    }

    public void cancelLoad() {
        if (loadTask != null) {
            // true lets a running task be interrupted; clearing the field makes later calls do
            // nothing.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Cancel rolls back or hides the layer, Apply commits resultBitmap and closes the panel, and
     * Original clears the candidate and hides the layer while the panel stays open.
     */
    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.filterCancel:
                cancelEdit();
                break;
            case R.id.filterApply:
                // Apply clears filterApplied, so isFilterOff reports true until applyScaledBitmap
                // runs again.
                filterApplied = false;
                appliedBitmap = resultBitmap;
                setVisibilityAnimated(View.GONE);

                activity.getToolsTop().updateVisibility(View.VISIBLE);//applyEdit

                break;
            case R.id.filterOriginal:
                resultBitmap = null;
                activity.updateFilterVisibility(false);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (previewImage != null) {
            // Maps 0–100 to 0–255, e.g. progress 40 gives (int) 102.0 = 102, and shows the
            // percentage; nothing happens without a preview image.
            int alpha = (int)(progress * 2.55f);
            AppLog.log("PHOTOFILTER", "ALPHA: " + alpha);
            previewImage.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress+" %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Acts only after an Apply. It replaces both the applied and the current bitmap with
     * originalBitmap scaled to the applied bitmap's size, so a 1080×1350 applied bitmap becomes a
     * 1080×1350 copy of the placeholder, and it marks the filter as applied. With nothing applied,
     * it does nothing.
     */
    public void applyScaledBitmap() {
        if (appliedBitmap != null) {
            appliedBitmap = Bitmap.createScaledBitmap(originalBitmap, appliedBitmap.getWidth(), appliedBitmap.getHeight(), true);
            resultBitmap = appliedBitmap;
            filterApplied = true;
        }
    }

    public void setResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
    }

    /**
     * Each click is posted through AppUtils, and it is ignored while no listener is set.
     */
    void bindItemClick(final RelativeLayout layout, final int position) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().post(new ItemClickAction());
            }

            class ItemClickAction implements Action {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFilterSelected(position);
                    }
                }
            }
        });
    }

    private void setListener(FilterListener listener) {
        this.listener = listener;
    }

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Returns early when the panel is unbound or already in the requested state, so the fade-in is
     * not replayed.
     */
    public void setVisibilityAnimated(final int visibility) {
        if (layoutListFilter == null || layoutListFilter.getVisibility() == visibility) {
            return;
        }
        AppUtils.getInstance().post(new Action() {
            @Override
            public void run() {
                layoutListFilter.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    layoutListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                    if(previewImage == null) {
                        return;
                    }
                    // When the panel opens, the bar takes the preview's current alpha if a filter
                    // was applied, or else 255 * 0.25 = 63.75, i.e. 25 %. When the value changes,
                    // setProgress fires onProgressChanged, which applies that alpha to the preview
                    // and updates the label.
                    setAlphaProgress((appliedBitmap != null) ? previewImage.getImageAlpha() : 255 * 0.25f);
                }
            }
        });
    }

}
