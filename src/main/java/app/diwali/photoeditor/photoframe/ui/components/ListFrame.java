/*
 * Shows a horizontally scrolling panel of downloadable frames and reports the chosen frame's file
 * path to the editor activity. ListFrame binds its views, sizes items, and shows or hides the
 * panel with a fade. Its nested FrameAdapter builds each item's thumbnail and remote URLs from a
 * folder name and a one-based index. It then attaches a FrameClickListener that either selects a
 * saved frame or downloads it. Closing the panel always shows the editor's top toolbar again.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.listener.Action;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.model.FrameItem;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.ui.callback.FrameSelectListener;
import app.diwali.photoeditor.photoframe.ui.utils.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import common.utils.AppUtils;
import prefs.PrefsHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class ListFrame implements TouchListener {

    @BindView(R.id.frameApply)
    ImageView frameApply;

    @BindView(R.id.frameCancel)
    ImageView frameCancel;

    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;

    @BindView(R.id.layoutListFrame)
    RelativeLayout layoutListFrame;

    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;

    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;

    @BindView(R.id.txtframe)
    TextView txtframe;

    /**
     * The same activity object is held twice: once as the editor and once as the receiver of
     * selected frame paths.
     */
    private PhotoEditorActivity activity;
    private FrameSelectListener frameListener;
    /**
     * The share of the screen width, in percent, given to each item; frameWidth holds the
     * resulting pixel value.
     */
    private float widthPercent = 12.0f;
    private int frameWidth;

    /**
     * frames is handed to the adapter, but the item count comes from frameCount rather than from
     * the list's size. folderName names the remote folder used in the frame and thumbnail URLs.
     */
    public ListFrame(PhotoEditorActivity photoEditorActivity, View view, List<FrameItem> frames, String folderName, String frameCount) {
        this.activity = photoEditorActivity;
        // PhotoEditorActivity must implement FrameSelectListener for this assignment to compile.
        this.frameListener = photoEditorActivity;
        // This must run before the adapter is created, because it binds the RecyclerView and
        // computes frameWidth.
        bindViews(view);
        this.recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerViewListFrame.setAdapter(new FrameAdapter(photoEditorActivity, frames, frameWidth, frameListener, folderName, frameCount));
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Giving the panel background a click listener makes it clickable, so taps on empty space
        // are consumed instead of reaching views behind it.
        this.layoutBottomListFrame.setOnClickListener(new EmptyClickListener());
        AppUtils.getInstance().setTouchListener(this.frameCancel, this);
        AppUtils.getInstance().setTouchListener(this.frameApply, this);
        // item width as a percentage of the screen width
        this.frameWidth = (int) (ScreenSize.width / 100.0f * widthPercent);
    }

    @Override
    public void onViewTouched(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.frameApply:
            case R.id.frameCancel:
                closePanel();
                return;
            default:
                return;
        }
    }

    /**
     * 8 and 0 are the values of View.GONE and View.VISIBLE: the frame list hides and the editor's
     * top tools come back.
     */
    private void closePanel() {
        setPanelVisibility(8);
        this.activity.getToolsTop().setPanelVisibility(0);
    }

    /**
     * Returns true only when the panel was visible and has now been closed; false means nothing
     * changed.
     */
    public boolean hideIfVisible() {
        if (this.layoutListFrame.getVisibility() != 0) {
            return false;
        }
        closePanel();
        return true;
    }

    /**
     * Takes a View visibility constant. It does nothing when the panel already has that value, so
     * repeated calls neither queue actions nor restart the fade.
     */
    public void setPanelVisibility(int i) {
        if (this.layoutListFrame.getVisibility() != i) {
            AppUtils.getInstance().runAction(new Action() {
                @Override
                public void run() {
                    ListFrame.this.layoutListFrame.setVisibility(i);
                    if (i == 0) {
                        ListFrame.this.layoutListFrame.startAnimation(AnimationUtils.loadAnimation(ListFrame.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    // Sizes the item header to match the given aspect ratio, falling back to 100x80 dp
    static void applyAspectRatio(String aspectRatio, FrameAdapter.FrameViewHolder holder, Activity activity) {
        // Each known width:height ratio keeps a 100 dp width and a height near 100 * height /
        // width dp. For example, "3:2" gives 66 dp, "9:16" gives 178 dp, and an unknown string
        // gives 80 dp.
        RelativeLayout relativeLayout = holder.header;
        switch (aspectRatioToInt(aspectRatio)) {
            case 0:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 100)));
                return;
            case 1:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 50)));
                return;
            case 2:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 150)));
                return;
            case 3:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 33)));
                return;
            case 4:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 66)));
                return;
            case 5:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 133)));
                return;
            case 6:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 75)));
                return;
            case 7:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 43)));
                return;
            case 8:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 56)));
                return;
            case 9:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 178)));
                return;
            default:
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(activity, 100), AppUtils.dpToPx(activity, 80)));
                return;
        }
    }

    /**
     * Maps a ratio string to the case index used by applyAspectRatio. The string must not be null,
     * because a switch on a null String throws NullPointerException. Any other text, such as
     * "5:4", gives -1 and so the default size.
     */
    private static int aspectRatioToInt(String aspectRatio) {
        switch (aspectRatio) {
            case "1:1": return 0;
            case "2:1": return 1;
            case "2:3": return 2;
            case "3:1": return 3;
            case "3:2": return 4;
            case "3:4": return 5;
            case "4:3": return 6;
            case "16:7": return 7;
            case "16:9": return 8;
            case "9:16": return 9;
            default: return -1;
        }
    }

    /**
     * Binds one item per index from 0 up to the number in itemCountText. downloading is shared by
     * every FrameClickListener the adapter creates, so only one download runs across the whole
     * list.
     */
    static class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        /**
         * The item count as decimal text; an empty string means no items.
         */
        String itemCountText = "";
        boolean downloading = false;

        PhotoEditorActivity activity;
        String folderName;
        FrameSelectListener frameListener;
        private List<FrameItem> frames;

        /**
         * Caches the thumbnail, its spinner, the ratio-sized header, and the download overlay with
         * its spinner.
         */
        class FrameViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbImage;
            ProgressBar progressBar;
            RelativeLayout header;
            RelativeLayout downloadLayout;
            ProgressBar downloadProgress;

            FrameViewHolder(View view) {
                super(view);
                this.thumbImage = (ImageView) view.findViewById(R.id.image_thumb_frame);
                this.progressBar =  (ProgressBar) view.findViewById(R.id.progress);
                this.header =  (RelativeLayout) view.findViewById(R.id.header);
                this.downloadLayout =  (RelativeLayout) view.findViewById(R.id.img_download_frame);
                this.downloadProgress =  (ProgressBar) view.findViewById(R.id.frame_progress);
            }
        }

        FrameAdapter(PhotoEditorActivity activity, List<FrameItem> frames, int width,
                     FrameSelectListener listener, String folderName, String frameCount) {
            this.activity = activity;
            this.frames = frames;
            this.frameListener = listener;
            this.folderName = folderName;
            this.itemCountText = frameCount;
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pf_item_list_frame, parent, false));
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, final int position) {
            // Items are numbered from one on the server and on disk: position 4 uses index 5 in
            // both URLs and in .image_5.png.
            int frameIndex = position + 1;
            final String lockedUrl = String.format(Locale.US,
                    AppConstants2.baseUrl + AppConstants2.framePath,
                    folderName, frameIndex);
            final String thumbUrl = String.format(Locale.US,
                    AppConstants2.baseUrl + AppConstants2.thumbPath,
                    folderName, frameIndex);
            // The saved copy sits under the folder name stored in preferences, inside the app's
            // private files directory.
            final String localPath = String.format(Locale.ROOT,
                    activity.getFilesDir().getAbsolutePath() + "/" +
                            PrefsHelper.getString("foldername", "") +
                            "/.image_%d.png", frameIndex);

            File localFile = new File(localPath);
            // The visibility is set in both branches because recycled holders keep the previous
            // item's visibility.
            if (localFile.exists()) {
                holder.downloadLayout.setVisibility(View.GONE);
            } else {
                holder.downloadLayout.setVisibility(View.VISIBLE);
            }
            // A fresh listener is built on each bind so it carries this item's file, position and
            // URL.
            holder.itemView.setOnClickListener(new FrameClickListener(this, localFile, localPath, position, holder, lockedUrl));

            // Without a set aspect ratio the header falls back to 4:3, which is 100 by 75 dp.
            if (AppConstants.aspectRatio != null && !AppConstants.aspectRatio.equals("")) {
                applyAspectRatio(AppConstants.aspectRatio, holder, activity);
            } else {
                applyAspectRatio("4:3", holder, activity);
            }

            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
            // scrolling back does not fetch the thumbnail again.
            Glide.with(activity).load(thumbUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The spinner hides on success and on failure alike. Returning false
                            // lets Glide go on to set the image or handle the error itself.
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.thumbImage);
        }

        @Override
        public int getItemCount() {
            // For example, "12" gives 12 items, while non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            if (!this.itemCountText.equals("")) {
                return Integer.valueOf(this.itemCountText);
            }
            return 0;
        }
    }

    /**
     * Its empty body means a tap on the panel background is consumed with no effect.
     */
    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            /* empty */
        }
    }
}
