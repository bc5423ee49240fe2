/*
 * Backs a RecyclerView list of numbered photo frames from one remote folder, taking the item count
 * from the frameCount string. The row at position p loads image number p + 1, built from the base
 * URL, the image format and the folder name. Each row's header height follows the frame ratio in
 * AppConstants. The image shows a random placeholder colour and a progress bar until Glide
 * finishes. A row whose PNG already exists in the app's files folder is clickable and hides its
 * download overlay; otherwise only the overlay reacts to taps, through the holder's click handler.
 */
package app.diwali.photoeditor.photoframe.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.FrameItem;
import app.diwali.photoeditor.photoframe.ui.activity.PhotoFrameActivity;
import app.diwali.photoeditor.photoframe.ui.listener.FrameClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import core.utils.AppUtils;
import prefs.PrefsHelper;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * desc: Use for show list photo frame
 */

public class ListPhotoFramesAdapter extends RecyclerView.Adapter<ListPhotoFramesAdapter.ViewHolder> {

    String   folderName = "";
    /**
     * Keeps its previous value when folderName is empty, so a row then loads the URL from the last
     * bind, or null before any bind.
     */
    String imageUrl = null;
    String frameCount = "";
    FrameClickListener listener;
    PhotoFrameActivity activity;
    /**
     * Shared by all rows and overwritten at the start of each bind with the 1-based number used
     * for the URL and the file name.
     */
    int position;

    public ListPhotoFramesAdapter(PhotoFrameActivity activity, String folderName, String frameCount, FrameClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.folderName = folderName;
        this.frameCount = frameCount;
    }

    private void dispatchItemClick(int id, View view) {
        listener.onFrameClick(view, id);
    }

    /**
     * Sets a full-width header whose height is about 180 dp times height over width. For example,
     * "4:3" gives 180 × 3/4 = 135 dp and "16:9" gives 101 dp. Any unlisted ratio string gets 110
     * dp.
     */
    void applyHeaderHeight(String str, ViewHolder viewHolder) {
        RelativeLayout.LayoutParams layoutParams;
        switch (str) {
            case "1:1":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 180));
                break;
            case "4:3":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 135));
                break;
            case "2:3":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 270));
                break;
            case "3:2":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 120));
                break;
            case "3:1":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 60));
                break;
            case "16:9":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 101));
                break;
            case "16:7":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 80));
                break;
            case "9:16":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 320));
                break;
            case "2:1":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 90));
                break;
            case "3:4":
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 240));
                break;
            default:
                layoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(activity, 110));
                break;
        }
        viewHolder.header.setLayoutParams(layoutParams);
    }

    public String getFolderName() {
        return folderName;
    }

    public FrameItem createFrameInfo(int framePosition) {
        return new FrameItem();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int positions) {
        // The remote image and the local file are numbered from 1, so list position 0 maps to
        // number 1.
        this.position = positions + 1;
        if (folderName != null && !folderName.equals("")) {
            String.format(Locale.US, AppConstants2.baseUrl + AppConstants2.thumbnailFormat, folderName, position);
            // Locale.US keeps the formatted number in ASCII digits.
            imageUrl =   String.format(Locale.US, AppConstants2.baseUrl + AppConstants2.imageFormat, folderName, position);
        }
        // Writes the current folder name to preferences on every bind.
        PrefsHelper.putString("foldername", folderName);
        holder.progressbar.setVisibility(View.VISIBLE);
        // Uses 4:3 unless AppConstants holds a non-empty ratio.
        String frameRatio = "4:3";
        if (AppConstants.frameRatio != null && !AppConstants.frameRatio.equals("")) {
            frameRatio = AppConstants.frameRatio;
        }
        applyHeaderHeight(frameRatio, holder);
        int[] randomColors = activity.getResources().getIntArray(R.array.randomColors);

        //Get a Random generator
        Random random = new Random();

        //pick the next element from the array
        int color = randomColors[random.nextInt(randomColors.length)];
        holder.imgPhotoFrame.setBackgroundColor(color);
        // First shows a thumbnail at 5% of full size and caches data on disk with the ALL
        // strategy. The bar is hidden on success or failure, and returning false lets Glide still
        // set the image or handle the error itself.
        Glide.with(activity)
                .load(imageUrl)
                .thumbnail(0.05f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressbar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressbar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.imgPhotoFrame);

        // With position 1 this gives "<filesDir>/<folder>/.image_1.png", a hidden file inside the
        // folder.
        File file = new File(String.format(Locale.ROOT, activity.getFilesDir().getAbsolutePath() + "/" + this.folderName + "/.image_%d.png", position));
        if (file.exists()) {
            holder.img_download_frame.setVisibility(View.GONE);
            // The listener receives the zero-based adapter position captured at bind time, not the
            // 1-based file number.
            holder.itemView.setOnClickListener(view -> {
                dispatchItemClick(positions, view);
            });
        } else {
            holder.img_download_frame.setVisibility(View.VISIBLE);
            // Cleared so a recycled row that once had a downloaded frame does not keep an old
            // click handler.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_sticker_photo, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null or empty count means no rows; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (frameCount == null || frameCount.equals("")) {
            return 0;
        }
        return Integer.valueOf(frameCount);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView
        ImageView imgPhotoFrame;
        @BindView
        RelativeLayout img_download_frame;
        @BindView
        CardView header;
        @BindView
        ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once at creation, so overlay taps reach the frame listener however the
            // row itself is bound.
            img_download_frame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onFrameClick(view, s());
        }


    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
