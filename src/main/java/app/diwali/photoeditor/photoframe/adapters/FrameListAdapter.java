/*
 * RecyclerView adapter for frame thumbnails of one folder, working in two modes. Preview mode
 * takes a frame count and a FrameSelectListener; grid mode takes an item list and a
 * BackgroundListener. Each bound cell is sized by the aspect ratio, loads its remote thumbnail
 * through Glide over a random placeholder color, and shows a download badge while the frame's PNG
 * is absent from app files. onItemClick saves the ratio and checks storage permission. It then
 * opens the frame directly for premium users, or after an interstitial with a
 * FrameDownloadCallback. openFrame passes a stored frame to the listener or starts
 * DownloadFrameActivity to fetch it.
 */
package app.diwali.photoeditor.photoframe.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;

import app.layout.BackgroundListener;
import app.layout.EmptySerializable;
import app.layout.FrameConstants;
import app.layout.UiHelper;

import app.ads.AdManager;

import app.adapter.CategoryClickListener;
import app.adapter.FrameDownloadCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import app.network.NetworkUtils;

import app.layout.PermissionUtils;
import prefs.PrefsHelper;

import util.AppUtils;

public final class FrameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 1-based number of the cell bound most recently; it holds only the last bind's value.
     */
    public int itemNumber;
    /**
     * 1-based index of the tapped frame, set by onItemClick before the permission and ad steps.
     */
    public int selectedPosition;
    /**
     * Thumbnail URL of the last bound cell. It stays null while folderName is null or empty, so
     * Glide then receives null.
     */
    public String frameUrl = null;
    public String folderName;
    public String ratio;
    /**
     * Decimal string parsed by getItemCount; a non-numeric value throws NumberFormatException
     * there.
     */
    public String frameCount;

    public Activity activity;
    public FrameSelectListener listener;
    public EmptySerializable pendingRequest;

    /**
     * Preview mode leaves items and clickListener null, so the count comes from frameCount and
     * taps go through CategoryClickListener.
     */
    public FrameListAdapter(Activity activity, final String folderName, String frameCount, FrameSelectListener listener, String ratio) {
        this.activity = activity;
        this.folderName = folderName;
        this.frameCount = frameCount;
        this.listener = listener;
        this.ratio = ratio;
    }

    /** The "see all" grid of one category (FrameListFragment): every frame of the list, tapped through clickListener. */
    public List<Object> items;
    public BackgroundListener clickListener;
    public String category;

    public FrameListAdapter(Activity activity, List<Object> items, BackgroundListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        // Grid mode reads the ratio saved by an earlier onItemClick and falls back to 3:4.
        this.ratio = PrefsHelper.getString("ratio", "3:4");
        // Each ListFrameModel overwrites folderName and category, so the last one wins. A list
        // without one leaves folderName null.
        for (Object item : items) {
            if (item instanceof app.diwali.photoeditor.photoframe.model.ListFrameModel) {
                this.category = this.folderName = ((app.diwali.photoeditor.photoframe.model.ListFrameModel) item).folder;
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * Static entry point that takes the adapter as an argument. i is 0-based, so tapping the first
     * cell selects frame 1.
     */
    public static void onItemClick(FrameListAdapter frameListAdapter, int i, View view) {
        Objects.requireNonNull(frameListAdapter);
        int unused = FrameConstants.intSlotA;
        // Saves this adapter's ratio, so a grid-mode adapter built afterwards reads the same value
        // in its constructor.
        PrefsHelper.putString("ratio", frameListAdapter.ratio);
        EmptySerializable emptySerializable = new EmptySerializable();
        final String str = frameListAdapter.folderName;
        frameListAdapter.pendingRequest = emptySerializable;
        frameListAdapter.selectedPosition = i + 1;
        // Without storage permission the tap only requests it with code 1212: media images on API
        // 33 and up, write storage from API 23. This tap does not open the frame.
        if (PermissionUtils.hasStoragePermission(frameListAdapter.activity)) {
            // If permission already granted, proceed with frame loading
            if (PrefsHelper.getBoolean("is_premium_user", false)) {
                frameListAdapter.openFrame(frameListAdapter.selectedPosition, str);  // Pass folderName here
                return;
            }
            // For non-premium users an interstitial comes first. Loader visibility, its duration
            // and its fullscreen mode come from prefs, with defaults false, 1000 and false.
            AdManager.showInterstitialAd(
                    frameListAdapter.activity, AppUtils.interstitialHomeFrameClickShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1000), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new FrameDownloadCallback(frameListAdapter, str, view)
            );
        } else {
            // Request the necessary permission
            if (Build.VERSION.SDK_INT >= 33) {
                // Request READ_MEDIA_IMAGES permission on Android 13 and above
                frameListAdapter.activity.requestPermissions(
                        new String[]{"android.permission.READ_MEDIA_IMAGES"},
                        1212  // Permission request code
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request WRITE_EXTERNAL_STORAGE permission on Android 6 (Marshmallow) to Android 12
                frameListAdapter.activity.requestPermissions(
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        1212  // Permission request code
                );
            }
        }
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_sticker_photo, parent, false));
    }

    /**
     * Grid mode shows every item. Preview mode caps the count at five: "12" gives 5, "3" gives 3,
     * and null or empty gives 0.
     */
    @Override
    public final int getItemCount() {
        if (items != null) {
            return items.size();
        }
        if (frameCount == null || frameCount.equals("")) {
            return 0;
        } else {
            return Math.min(Integer.parseInt(frameCount), 5);
        }


    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        // getItemViewType is not overridden, so it returns 0 and every cell takes this branch.
        if (getItemViewType(positions) == 0) {

            this.itemNumber = positions + 1;
            if (this.folderName != null && !this.folderName.equals("")) {
                String pathFormat = FrameConstants.domainUrl + FrameConstants.framePathFormat;
                String.format(Locale.US, pathFormat, this.folderName, this.itemNumber);

                // The format arguments are the folder name and the 1-based item number, in that
                // order.
                pathFormat = FrameConstants.domainUrl + FrameConstants.frameThumbPathFormat;
                this.frameUrl = String.format(Locale.US, pathFormat, this.folderName, this.itemNumber);
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            // The bar stays visible until GlideLoadListener hides it, whether the load succeeds or
            // fails.
            viewHolder.progressbar.setVisibility(View.VISIBLE);
            // A null or empty ratio falls back to 4:3 sizing here, while the grid constructor's
            // own default is 3:4.
            if (this.ratio != null && !this.ratio.equals("")) {
                this.applyRatioLayout(this.ratio, viewHolder);
            } else {
                this.applyRatioLayout("4:3", viewHolder);
            }
            Resources resources = this.activity.getResources();

            int[] randomColors = resources.getIntArray(R.array.randomColors);
            // A new random color is picked on every bind, so a rebound cell can change its
            // placeholder color.
            int randomColor = randomColors[new Random().nextInt(randomColors.length)];
            viewHolder.imgPhotoFrame.setBackgroundColor(randomColor);
            // A 5%-size thumbnail shows first and crossfades to the full image. Both the source
            // data and the decoded result are disk-cached.
            Glide.with(this.activity).load(this.frameUrl).thumbnail(0.05F).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).addListener(new GlideLoadListener(holder)).into(viewHolder.imgPhotoFrame);
        }

        // Grid mode reports the 1-based number to clickListener. Preview mode hands
        // CategoryClickListener the 0-based position and 1.
        if (clickListener != null) {
            final int number = positions + 1;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(number);
                }
            });
        } else
        holder.itemView.setOnClickListener(new CategoryClickListener(this, positions, 1));
        // The local copy lives at filesDir/folder/.image_N.png with N 1-based; folder "x" at
        // position 0 gives .../x/.image_1.png. A null folderName becomes the text "null" in the
        // path.
        String currentFilePath = String.format(Locale.US, new StringBuilder().append(this.activity.getFilesDir().getAbsolutePath()).append("/").append(this.folderName).append("/.image_%d.png").toString(), (positions + 1));
        File currentFile = new File(currentFilePath);
        if (!currentFile.exists()) {
            ((ViewHolder) holder).img_download_frame.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).img_download_frame.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the local PNG path, the folder name and the frame count once a frame exists on
     * disk.
     */
    public interface FrameSelectListener {
        void onFrameSelected(String filePath, String folderName, String frameCount);
    }

    // Inner ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.header)
        public CardView header;
        @BindView(R.id.image_sticker)
        public ImageView imgPhotoFrame;
        @BindView(R.id.img_download_frame)
        public RelativeLayout img_download_frame;
        @BindView(R.id.progress)
        public ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * positions is already 1-based here, because onItemClick passes selectedPosition, so it
     * matches the file name checked when binding.
     */
    public final void openFrame(int positions, String folderName) {
        // Check if the frame image exists in local storage

        String filePath = String.format(Locale.US, this.activity.getFilesDir().getAbsolutePath() + "/" + folderName + "/.image_%d.png", (positions));
        File imageFile = new File(filePath);

        // Debugging log to verify whether the frame file exists
        Log.e("TAG", "savePhotoFrameToTemp: " + imageFile.exists());

        // A stored frame updates folderName and goes straight to the listener with its path.
        if (imageFile.exists()) {
            // Frame is available locally, call the callback directly
            this.folderName = folderName;
            listener.onFrameSelected(filePath, folderName, frameCount);
        } else {
            // Frame not available locally, download it
            if (NetworkUtils.isNetworkAvailable()) {
                // With the network up, the frame is fetched through DownloadFrameActivity for
                // result with code 106. With no network the tap does nothing.
                Intent intent = new Intent(this.activity, DownloadFrameActivity.class);
                intent.putExtra("FOLDERNAME", folderName);
                intent.putExtra("POSITION", positions);
                intent.putExtra("FRAMENUMBER", frameCount);
                this.activity.startActivityForResult(intent, 106);
            }
        }
    }

    /**
     * Gives the card a fixed width of 120dp and a height chosen by ratio string: "1:1" gives
     * 140dp, "16:9" 101dp, and any unlisted string 110dp. A null ratio throws before the switch.
     */
    public final void applyRatioLayout(String ratio, ViewHolder holder) {
        Objects.requireNonNull(ratio);
        switch (ratio) {
            case "1:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 140)));
                break;
            case "2:3":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 200)));
                break;
            case "3:4":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 240)));
                break;
            case "4:3":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 135)));
                break;
            case "9:16":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 200)));
                break;

            case "16:9":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 101)));
                break;

            case "2:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 90)));
                break;
            case "3:2":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 120)));
                break;
            case "3:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 60)));
                break;
            case "16:7":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 80)));
                break;
            default:
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dp(this.activity, 120), UiHelper.dp(this.activity, 110)));
                break;
        }

    }
}
