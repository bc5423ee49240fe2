/*
 * Shows a bottom strip of numbered filmy-overlay thumbnails fetched with Glide from URLs built
 * from AppConstants2, and reports each tap to the activity as an ItemListener selection. The
 * constructor binds the views, sizes the strip from the screen height and starts a load task;
 * FilterListBuilder fills the strip, and TaskCallback keeps the task so cancelLoad can stop it.
 * resultBitmap holds the current candidate, set from outside through setResultBitmap, and Apply
 * copies it into appliedBitmap so Cancel can restore it later. The opacity seek bar drives the
 * preview image's alpha, and opening the panel syncs the bar back from the preview.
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
import app.diwali.photoeditor.photoframe.callback.Action;
import app.diwali.photoeditor.photoframe.callback.FilterTask;
import app.diwali.photoeditor.photoframe.callback.TouchListener;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.listener.ItemListener;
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

public class ListFilmy
        implements SeekBar.OnSeekBarChangeListener, TouchListener {

    /**
     * Host activity; it is the Glide and inflater context, the item listener, and the target of
     * the overlay visibility and image updates.
     */
    private PhotoEditorActivity activity;

    @BindView(R.id.layoutListFilmy)
    RelativeLayout layoutListFilmy;
    @BindView(R.id.listFilmy)
    LinearLayout listFilmy;
    @BindView(R.id.loadingListFilmy)
    ProgressBar loadingListFilmy;

    @BindView(R.id.FilmyCancel)
    ImageView FilmyCancel;
    @BindView(R.id.FilmyApply)
    ImageView FilmyApply;
    @BindView(R.id.txtFlimy)
    TextView txtFlimy;
    @BindView(R.id.FilmyOriginal)
    RelativeLayout FilmyOriginal;
    @BindView(R.id.bgOriginFilmy)
    ImageView bgOriginFilmy;
    @BindView(R.id.seekBarAlphaFilmy)
    SeekBar seekBarAlphaFilmy;
    @BindView(R.id.txtTitleAlphaFilmy)
    TextView txtTitleAlphaFilmy;
    @BindView(R.id.txtAlphaFilmy)
    TextView txtAlphaFilmy;

    /**
     * Last committed overlay, copied from resultBitmap on Apply; while it is null, cancelEdit
     * hides the layer instead of restoring an image.
     */
    private Bitmap appliedBitmap;
    private Bitmap resultBitmap;
    /**
     * Placeholder decoded once from a bundled drawable in the constructor and handed out by
     * getOriginalBitmap.
     */
    private Bitmap originalBitmap;

    private ImageView previewImage;
    private int listHeight;
    private int itemHeight;
    private ItemListener listener;
    private int itemWidth;
    private FilterTask loadTask;
    /**
     * Strip height as a percentage of ScreenSize.screenHeight, applied in setupViews.
     */
    private float heightRatio = 12; // <-> percent


    public ListFilmy(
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
     * Posts the thumbnail request through AppUtils; position is 1-based and is put into the thumb
     * path format, so item 1 loads the first numbered thumbnail.
     */
    private void loadItemThumbnail(final RelativeLayout itemLayout, final int position) {
        AppUtils.getInstance().post(new Action() {
            @Override
            public void run() {

                final ImageView imageFrie = itemLayout.findViewById(R.id.image_frame);
                final ImageView imageSelected = itemLayout.findViewById(R.id.image_selected);
                final ImageView imageIcon = itemLayout.findViewById(R.id.image_icon_check);

                // Locale.US keeps the number formatting the same whatever the device locale is.
                String path = String.format(Locale.US,AppConstants2.IMAGE_BASE_URL+AppConstants2.FILMY_THUMB_PATH,position);

                try {
                    // SIZE_ORIGINAL asks Glide for the full-size bitmap, and scaling to the tile
                    // happens in onResourceReady; an IllegalArgumentException thrown while
                    // starting the load is caught and ignored, so that item stays blank.
                    Glide.with(activity).asBitmap().load(path).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Sizes are set only once the image arrives, so until then an item
                            // keeps the sizes from its inflated layout.
                            Bitmap bmp = AppUtils.getInstance().scaleBitmap(bitmap, itemHeight, itemHeight);

                            imageFrie.getLayoutParams().width = itemWidth;
                            imageFrie.getLayoutParams().height = itemHeight;
                            imageFrie.setImageBitmap(bmp);

                            imageSelected.getLayoutParams().width = itemWidth;
                            imageSelected.getLayoutParams().height = itemHeight;

                            itemLayout.getLayoutParams().width = itemWidth;
                            itemLayout.getLayoutParams().height = itemHeight;

                            // The check icon is a quarter of the item width, e.g. itemWidth 192
                            // gives 192 / 100 * 25 = 48 px, and it starts hidden.
                            int iconSize = (int) (itemWidth  / 100f  * 25);
                            imageIcon.getLayoutParams().width = iconSize;
                            imageIcon.getLayoutParams().height = iconSize;
                            imageIcon.setVisibility(View.GONE);
                        }
                    });

                } catch (IllegalArgumentException e) {
                }


            }
        });
    }


    /**
     * With nothing applied, tells the activity to hide the filmy layer; otherwise it rolls
     * resultBitmap back to appliedBitmap and redisplays it, which drops any unapplied selection.
     * Either way the panel closes and the top tool bar comes back.
     */
    private void cancelEdit() {
        if (appliedBitmap == null) {
            activity.updateFilmyVisibility(false);
        } else {
            resultBitmap = appliedBitmap;
            previewImage.setImageBitmap(appliedBitmap);
            activity.updateFilmyImage();
            activity.updateFilmyVisibility(true);
        }
        setVisibilityAnimated(View.GONE);

        activity.getToolsTop().updateVisibility(View.VISIBLE);//cancelEdit

    }


    private void setupViews() {
        // Binding to the decor view needs the activity's content to be set before this object is
        // built, because every later step uses the bound fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // A click listener makes the panel clickable, so taps on its background are consumed and
        // do not reach the views beneath it.
        layoutListFilmy.setOnClickListener(new EmptyClickListener());
        AppUtils.getInstance().attachTouchListener(FilmyCancel, this);
        AppUtils.getInstance().attachTouchListener(FilmyApply, this);
        AppUtils.getInstance().attachTouchListener(FilmyOriginal, this);
        seekBarAlphaFilmy.setOnSeekBarChangeListener(this);

        // E.g. screenHeight 2000 gives 2000 / 100 * 12 = 240 px for the strip and each item, and
        // itemWidth = 240 * 8 / 10 = 192 px, a 4:5 tile.
        listHeight = (int) (ScreenSize.screenHeight / 100f * heightRatio);
        listFilmy.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        itemWidth = (int) (itemHeight * 8.0F / 10.0F);


        // The Original tile gets the thumbnail size so it lines up with the loaded items.
        FilmyOriginal.getLayoutParams().width = itemWidth;
        FilmyOriginal.getLayoutParams().height = itemHeight;



        loadFilterList();
    }

    private void loadFilterList() {
        AppUtils.getInstance().runLoadTask(new FilterListBuilder(), new TaskCallback());
    }

    /**
     * Reverses the mapping in onProgressChanged: alpha 63.75 gives progress 25. Truncation can
     * lose a step on a round trip; alpha 127 gives 49.8, so progress 49.
     */
    private void setAlphaProgress(float alpha) {
        int progress = (int)(alpha / 2.55f);
        AppLog.log("PHOTOOverlay", "PROGRESS: " + progress);
        seekBarAlphaFilmy.setProgress(progress);
    }

    /**
     * Receives the running load task for cancelLoad; until this runs, cancelLoad does nothing.
     */
    class TaskCallback implements app.diwali.photoeditor.photoframe.callback.TaskCallback {
        @Override
        public void onTaskReady(FilterTask filterTask) {
            loadTask = filterTask;
        }
    }


    /**
     * buildItems builds every item into a new container and onLoaded attaches it, so onLoaded
     * relies on buildItems having run first; the fromCache flag is not read.
     */
    class FilterListBuilder implements app.diwali.photoeditor.photoframe.callback.LoadCallback {
        LinearLayout container;
        @Override
        public void buildItems(boolean fromCache) {

            int itemCount = AppConstants2.FILMY_COUNT;

            container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            for (int i = 0; i < itemCount; i++) {
                RelativeLayout itemLayout = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                // Items are numbered 1 to FILMY_COUNT, and that number is both the selection sent
                // to the listener and the index in the thumbnail URL.
                bindItemClick(itemLayout, i + 1);
                container.addView(itemLayout);
                loadItemThumbnail(itemLayout, i + 1);
            }
        }

        @Override
        public void onLoaded() {
            // Hides the spinner, then attaches the built row with a fade-in.
            loadingListFilmy.setVisibility(View.GONE);
            loadingListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            listFilmy.addView(container);
            listFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));



        }
    }

    /**
     * Clicks are posted through AppUtils instead of being handled inline, and are dropped while no
     * listener is set.
     */
    private void bindItemClick(final RelativeLayout layout, final int position) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance().post(new ItemClickAction());
            }

            class ItemClickAction implements Action {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            }
        });
    }

    private void setListener(ItemListener listener) {
        this.listener = listener;
    }

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }


    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public void setResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
    }

    /**
     * Cancel restores or hides the overlay. Apply commits resultBitmap as the applied overlay and
     * closes the panel. Original clears the candidate and hides the layer but leaves the panel
     * open. Other ids are ignored.
     */
    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.FilmyCancel:
                cancelEdit();
                break;
            case R.id.FilmyApply:

                appliedBitmap = resultBitmap;
                setVisibilityAnimated(View.GONE);
                activity.getToolsTop().updateVisibility(View.VISIBLE);//applyEdit

                break;
            case R.id.FilmyOriginal:
                resultBitmap = null;
                activity.updateFilmyVisibility(false);
                break;
        }
    }

    /**
     * Maps progress 0–100 to image alpha 0–255, e.g. 50 gives (int) 127.5 = 127, and shows the
     * percentage; with no preview image, moving the bar changes nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (previewImage != null) {
            int alpha = (int) (progress * 2.55f);
            AppLog.log("PHOTOOverlay", "ALPHA: " + alpha);
            previewImage.setImageAlpha(alpha);
            txtAlphaFilmy.setText(progress +" %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Returns false when the panel is not visible; otherwise it closes the panel through
     * cancelEdit and returns true, so the caller knows the request was handled here.
     */
    public boolean hideIfVisible() {
        if(!(layoutListFilmy.getVisibility() == View.VISIBLE)) {
            return false;
        }
        cancelEdit();
        return true;
    }

    public void cancelLoad() {
        if (loadTask != null) {
            // Passing true lets a task that is already running be interrupted; clearing the field
            // makes repeated calls do nothing.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Returns early when the panel is unbound or already in the requested state, which also keeps
     * the fade-in from replaying.
     */
    public void setVisibilityAnimated(final int visibility) {
        if (layoutListFilmy == null || layoutListFilmy.getVisibility() == visibility) {
            return;
        }
        AppUtils.getInstance().post(new Action() {
            @Override
            public void run() {
                layoutListFilmy.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    layoutListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                    if(previewImage == null) {
                        return;
                    }
                    // When the panel opens, the bar follows the preview's current alpha if an
                    // overlay was applied, or else a default of 255 * 0.25 = 63.75, i.e. 25 %.
                    // setProgress fires onProgressChanged when the value changes, and that sets
                    // the preview alpha and label.
                    setAlphaProgress((appliedBitmap != null) ? previewImage.getImageAlpha() : 255 * 0.25f);
                }
            }
        });
    }


}
