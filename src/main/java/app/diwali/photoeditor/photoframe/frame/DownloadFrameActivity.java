/*
 * Shows a preview of a remote frame, downloads its full image into app storage, and returns the
 * saved file's path to the caller. onCreate reads the folder name, position and frame number from
 * the intent, sizes the preview card by the stored aspect ratio, loads the thumbnail with Glide,
 * and starts a DownloadTask that reports through DownloadFrameCallback. When the device is online
 * and the user is not premium, it fills the ad slot with a native ad or a medium banner, depending
 * on the ad settings. ReturnResultCallback builds the result intent once an interstitial closes
 * and finishes the activity.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.handlers.ItemClickHandler;
import download.DownloadTask;
import app.layout.DownloadFrameCallback;
import app.layout.FrameConstants;
import app.layout.UiHelper;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.ClickDispatcher;
import app.photoframe.listeners.IndexedClickListener;
import app.network.NetworkUtils;
import prefs.PrefsHelper;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.Locale;

public class DownloadFrameActivity extends AdDismissListener {

    public ImageView frameImage;
    public TextView progressText;
    public ImageView closeImage;
    public ImageView doneImage;
    public TextView txtDownload;
    /**
     * folderName, position and frameNumber come from the intent extras, and ReturnResultCallback
     * uses them again to rebuild the saved path and the result extras.
     */
    public String folderName;
    public int position;
    public String frameNumber;
    public CardView cardFrame;
    public ShimmerFrameLayout nativeShimmer;
    public ShimmerFrameLayout bannerShimmer;
    public LinearLayout adLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_frame);

        frameImage = (ImageView) findViewById(R.id.img_frame);
        closeImage = (ImageView) findViewById(R.id.imgClose);
        doneImage = (ImageView) findViewById(R.id.imgDone);
        txtDownload = (TextView) findViewById(R.id.txt_download);
       ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_download);
        cardFrame = (CardView) findViewById(R.id.card_frame);
        progressText = (TextView) findViewById(R.id.txtProgress);
        nativeShimmer = findViewById(R.id.shimmer_native_265_no_media_view);
        adLayout = findViewById(R.id.linear_ad);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);

        // Without extras no preview or download starts, and these fields stay null or 0; the ads
        // and the buttons are still set up.
        if (getIntent().getExtras() != null) {
            folderName = getIntent().getExtras().getString("FOLDERNAME");
            position = getIntent().getExtras().getInt("POSITION");
            frameNumber = getIntent().getExtras().getString("FRAMENUMBER");

            // Locale.ROOT keeps the formatted position in ASCII digits whatever the device locale
            // is; each format gets the folder name first and then the position.
            String url = String.format(Locale.ROOT, FrameConstants.domainUrl + FrameConstants.framePathFormat, folderName, position);
            String resUrl = String.format(Locale.ROOT, FrameConstants.domainUrl + FrameConstants.frameThumbPathFormat, folderName, position);

            // The card height follows the stored ratio, with 3:4 used when nothing is stored; the
            // width of -1 is MATCH_PARENT. For example 9:16 gives 320 dp, and a ratio not in the
            // list gives 140 dp.
            String ratio = PrefsHelper.getString("ratio", "3:4");

            // An empty stored ratio leaves the card at its layout size.
            if (!ratio.equals("")) {
                switch (ratio) {
                    case "1:1" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 180)));
                        break;
                    case "3:4" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 240)));
                        break;
                    case "9:16" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 320)));
                        break;
                    case "16:9" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 101)));
                        break;
                    case "4:3" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 135)));
                        break;
                    case "3:2" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 120)));
                        break;
                    case "2:3" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 270)));
                        break;
                    case "16:7" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 80)));
                        break;
                    case "3:1" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 60)));
                        break;
                    case "2:1" :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 90)));
                        break;
                    default :
                        cardFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dp(this, 140)));
                }
            }

            Glide.with(this).load(resUrl).into(frameImage);

            // Each folder gets its own directory under the app's internal files dir; mkdir creates
            // only that last level, whose parent is the files dir.
            File dir = new File(getFilesDir().getAbsolutePath() + "/" + folderName + "/");
            if (!dir.exists()) {
                dir.mkdir();
            }

            // The name starts with a dot, for example position 3 gives ".image_3.png";
            // ReturnResultCallback builds the same name, so the two must stay in step.
            String saveName = ".image_" + position + ".png";

            DownloadTask downloadTask = new DownloadTask<>(new DownloadTask.Params<>(url, dir.getPath(), saveName));
            downloadTask.clickHandler = new ItemClickHandler(this, 2);
            downloadTask.execute(new DownloadFrameCallback(this));

        }

        // Ads load only when the network is available and is_premium_user is false or unset.
        if (NetworkUtils.isNetworkAvailable()) {
            if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                // With native set to Google, the native shimmer shows while the ad loads.
                if (AppUtils.nativeDownloadFrameShow.equals("Google")) {
                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);
                    AdManager.loadNativeAd(this, adLayout, nativeShimmer,
                            AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3,
                            AppUtils.nativeDownloadFrameShow, R.layout.top_on_265_no_media_view, new AdManager.NativeCallback() {
                                @Override
                                public final void onAdLoaded() {

                                }

                                @Override
                                public final void onNativeFailed() {
                                    // If the native ad fails, a medium banner takes its place, but
                                    // only when the banner setting is also Google.
                                    if (AppUtils.bannerDownloadFrameShow.equals("Google")) {
                                        bannerShimmer.setVisibility(View.VISIBLE);
                                        nativeShimmer.setVisibility(View.GONE);
                                        AdManager.loadBannerBigAd(DownloadFrameActivity.this, adLayout, bannerShimmer,
                                                AppUtils.bannerMediumRectGoogleId1, AppUtils.bannerMediumRectGoogleId2,
                                                AppUtils.bannerMediumRectGoogleId3, AppUtils.bannerDownloadFrameShow);
                                    }

                                }
                            });

                } else {
                    // When native is not set to Google, the banner is tried directly; if neither
                    // is set to Google, both shimmers are hidden.
                    if (AppUtils.bannerDownloadFrameShow.equals("Google")) {
                        bannerShimmer.setVisibility(View.VISIBLE);
                        nativeShimmer.setVisibility(View.GONE);
                        AdManager.loadBannerBigAd(DownloadFrameActivity.this, adLayout, bannerShimmer,
                                AppUtils.bannerMediumRectGoogleId1, AppUtils.bannerMediumRectGoogleId2,
                                AppUtils.bannerMediumRectGoogleId3, AppUtils.bannerDownloadFrameShow);
                    } else {
                        bannerShimmer.setVisibility(View.GONE);
                        nativeShimmer.setVisibility(View.GONE);
                    }
                }
            }
        }

        doneImage.setOnClickListener(new IndexedClickListener(this, 6));
        closeImage.setOnClickListener(new ClickDispatcher(this, 4));


    }

    // Goes back through the inherited handler, bypassing the override that only finishes
    public static void invokeSuperBackPressed(DownloadFrameActivity activity) {
        activity.callSuperBackPressed();
    }

    /**
     * Back only finishes, and setResult was never called, so the caller receives RESULT_CANCELED.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final class ReturnResultCallback implements AdManager.ShowCallback {
        @Override
        public final void onInterstitialClosed() {
            // This is the same file the download saved, for example files/diwali/.image_3.png.
            String path = String.format(Locale.ROOT, getFilesDir().getAbsolutePath() + "/" + folderName + "/.image_%d.png", position);
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", path);
            intent.putExtra("foldername", folderName);
            intent.putExtra("framenumber", frameNumber);
            // The result is set before finish so it is delivered to the caller.
            setResult(RESULT_OK, intent);
            finish();
            // The next interstitial is loaded after the result is returned.
            AdManager.loadInterstitialAd(DownloadFrameActivity.this,
                    AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3,AppUtils.interstitialTimer);
        }

        @Override
        public final void onInterstitialFinished() {

        }
    }

    /**
     * This private helper lets the static invokeSuperBackPressed reach the inherited back
     * handling, which the final override above replaces.
     */
    private void callSuperBackPressed() {
        super.onBackPressed();
    }

}
