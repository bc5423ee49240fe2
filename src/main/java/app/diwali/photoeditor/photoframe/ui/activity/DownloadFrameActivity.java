/*
 * Shows a preview of one remote frame, downloads the full frame image into app-private storage,
 * and hands its local path back to the calling screen after an interstitial ad closes. onCreate
 * reads the folder name and position extras and passes them to loadFrame, which sizes the preview
 * card from AppConstants.frameRatio, shows the thumbnail with Glide and starts the download. Byte
 * counts update a percent label, and the handler that writes the completion text reveals the
 * download button, whose click shows the ad. FrameSavedCallback then rebuilds the same file path,
 * sets it as the result and finishes.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.FrameUrls;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;

import com.adkit.core.InterstitialHelper;

import com.bumptech.glide.Glide;

import helper.base.AppUtils;

import java.io.File;
import java.util.Locale;

public class DownloadFrameActivity extends AppCompatActivity {

    /**
     * Frame index from the POSITION extra; it appears both in the download file name and in the
     * path rebuilt in onAdClosed.
     */
    int position;
    InterstitialHelper downloader;
    CardView frameCard;
    ImageView frameImage;
    ImageView closeButton;
    Button downloadButton;
    TextView downloadText;
    TextView progressText;
    /**
     * Folder from the FOLDERNAME extra; it names the subfolder of getFilesDir() and is returned to
     * the caller as "foldername".
     */
    String folderName;

    public DownloadFrameActivity() {
        new MainApplication();
    }

    /**
     * Builds the full and thumbnail URLs, fits the card height to the current ratio, shows the
     * thumbnail, then starts the full download.
     */
    private void loadFrame(String folderName, int position) {
        // Both URLs are format strings filled with the folder name and position; Locale.US keeps
        // the number in ASCII digits.
        String str = String.format(Locale.US, FrameUrls.baseUrl + FrameUrls.framePath, folderName, Integer.valueOf(position));
        String thumbURl = String.format(Locale.US, FrameUrls.baseUrl + FrameUrls.thumbPath, folderName, Integer.valueOf(position));
        // A null or empty ratio skips resizing, so the card keeps the height from the layout.
        if (AppConstants.frameRatio != null && !AppConstants.frameRatio.equals("")) {
            String str3 = AppConstants.frameRatio;
            int i = -1;
            // Ratio text maps to an index; any ratio not listed, such as "5:4", leaves i at -1 and
            // falls to the default height of 140 dp.
            switch (str3) {
                case "1:1":
                    i = 0;
                    break;
                case "2:1":
                    i = 1;
                    break;
                case "2:3":
                    i = 2;
                    break;
                case "3:1":
                    i = 3;
                    break;
                case "3:2":
                    i = 4;
                    break;
                case "3:4":
                    i = 5;
                    break;
                case "4:3":
                    i = 6;
                    break;
                case "16:7":
                    i = 7;
                    break;
                case "16:9":
                    i = 8;
                    break;
                case "9:16":
                    i = 9;
                    break;
            }
            // Height of the frame card follows the selected aspect ratio
            switch (i) {
                case 0:
                    // Width -1 is MATCH_PARENT; heights track about 180 dp scaled by the ratio's
                    // second term over its first.
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 180)));
                    break;
                case 1:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 90)));
                    break;
                case 2:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 270)));
                    break;
                case 3:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 60)));
                    break;
                case 4:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 120)));
                    break;
                case 5:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 240)));
                    break;
                case 6:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 135)));
                    break;
                case 7:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 80)));
                    break;
                case 8:
                    // 16:9 gives 180 × 9 / 16 = 101.25, kept as 101 dp.
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 101)));
                    break;
                case 9:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 320)));
                    break;
                default:
                    this.frameCard.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(this, 140)));
                    break;
            }
        }
        Glide.with(this).load(thumbURl).into(this.frameImage);
        downloadFrame(str);
    }

    private void bindViews() {
        this.frameImage = (ImageView) findViewById(R.id.img_frame);
        this.closeButton = (ImageView) findViewById(R.id.imgClose);
        this.downloadButton = (Button) findViewById(R.id.btn_dowmload);
        this.downloadText = (TextView) findViewById(R.id.txt_download);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_download);
        this.frameCard = (CardView) findViewById(R.id.card_frame);
        this.progressText = (TextView) findViewById(R.id.txtProgress);
    }

    /**
     * Shows the share done as a percentage; 512 of 2048 bytes gives 51200 / 2048 = 25%. A total of
     * zero or less is skipped, which avoids dividing by zero when the size is unknown.
     */
    private void updateProgress(long downloaded, long total) {
        if (total > 0) {
            try {
                this.progressText.setText(((int) ((downloaded * 100) / total)) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the image at url into <filesDir>/<folderName>/ and registers two listeners on the
     * task: one forwarding byte counts, the other holding the handlers below.
     */
    public void downloadFrame(String url) {
        String folderPath = getFilesDir().getAbsolutePath() + "/" + this.folderName + "/";
        File folder = new File(folderPath);
        // mkdir creates only this last level, which is enough because getFilesDir() already
        // exists.
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The name starts with a dot, so position 3 gives .image_3.png; onAdClosed rebuilds this
        // exact name, so the two formats must stay in step.
        c.c.b.a_2 downloadTask = c.c.a_2.a(url, folder.getPath(), ".image_" + this.position + ".png").n();

        downloadTask.J((bytesDownloaded, totalBytes) -> {
            this.updateProgress(bytesDownloaded, totalBytes);
        });

        downloadTask.O(new c.c.f.d_2() {
            @Override
            public void a(c.c.d.a_2 error) {
            }

            @Override
            public void b() {
                // Reveals the download button (0 is VISIBLE), the only control here that shows the
                // ad and so leads to the result.
                DownloadFrameActivity.this.downloadText.setText(" Download Complete");
                DownloadFrameActivity.this.downloadButton.setVisibility(0);
            }
        });
    }


    /**
     * Left empty so the system back action does nothing; the close button leaves through the
     * superclass method instead.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_frame);
        setRequestedOrientation(1);
        bindViews();
        // Created here so the ad load in onResume, which runs after onCreate, finds a non-null
        // helper.
        this.downloader = new InterstitialHelper(this);
        // Without extras nothing is downloaded and folderName stays null.
        if (getIntent().getExtras() != null) {
            this.folderName = getIntent().getExtras().getString("FOLDERNAME");
            this.position = getIntent().getExtras().getInt("POSITION");
            loadFrame(this.folderName, this.position);
        }
        this.downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The result is set only later, when the ad closes and FrameSavedCallback runs.
                DownloadFrameActivity.this.downloader.showAd();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handler directly, skipping the empty override, so the
                // screen closes with no result set.
                DownloadFrameActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialHelper helper = this.downloader;
        // Runs on every resume, so an ad is requested again whenever the helper reports none
        // loaded.
        if (helper != null && !helper.isAdLoaded) {
            helper.loadAd(AdConstants.primaryAdId, AdConstants.secondaryAdId, AdConstants.tertiaryAdId, false, new FrameSavedCallback());
        }
    }

    /**
     * Ad listener whose close handler completes the flow by returning the downloaded frame's path
     * and folder name.
     */
    class FrameSavedCallback implements InterstitialHelper.AdListener {
        FrameSavedCallback() {
        }

        @Override
        public void onAdClosed() {
            // Same path downloadFrame wrote: folder "abc" and position 3 give
            // <filesDir>/abc/.image_3.png.
            String str = String.format(Locale.ROOT, DownloadFrameActivity.this.getFilesDir().getAbsolutePath() + "/" + DownloadFrameActivity.this.folderName + "/.image_%d.png", new Object[]{Integer.valueOf(DownloadFrameActivity.this.position)});
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", str);
            intent.putExtra("foldername", DownloadFrameActivity.this.folderName);
            // -1 is RESULT_OK; finish() then delivers the intent to the caller.
            DownloadFrameActivity.this.setResult(-1, intent);
            DownloadFrameActivity.this.finish();
        }
    }
}
