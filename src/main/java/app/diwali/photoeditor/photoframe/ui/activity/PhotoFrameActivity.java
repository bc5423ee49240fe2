/*
 * Lets the user pick a photo frame and hands the chosen frame back to the calling screen as a
 * result. On create it reads the category, folder and frame number from the intent, then builds a
 * one-page pager if the network is up; otherwise it shows a toast and finishes. A frame click
 * stores the selection, checks the storage permission (request code 1212), then looks for the
 * frame image in internal storage. If the image is there, an interstitial is shown and the result
 * is returned from the ad-closed callback. If not, DownloadFrameActivity runs with request code 1
 * and its result is passed on in onActivityResult.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;
import androidx.viewpager.widget.ViewPager;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppInitializer;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.PermissionUtils;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.model.FrameCategory;
import app.diwali.photoeditor.photoframe.model.FrameItem;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.ui.event.ClickEventType;
import app.diwali.photoeditor.photoframe.ui.fragment.FramePageFragment;
import app.diwali.photoeditor.photoframe.ui.listener.FrameClickListener2;
import app.diwali.photoeditor.photoframe.ui.custom.NonSwipeableViewPager;

import lib.util.AppLog;
import lib.util.AppUtils;
import lib.util.BitmapSaver;
import lib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.lib.core.InterstitialAdHelper;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class PhotoFrameActivity extends BaseActivity
        implements FrameClickListener2 {

    @BindView(R.id.btnBack)
    LinearLayout btnBack;

    @BindView(R.id.linear_ad)
    LinearLayout linear_ad;

    @BindView(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.text_action_bar_title)
    TextView textTitle;

    @BindView(R.id.btnHome)
    ImageView btnHome;

    InterstitialAdHelper adHelper;

    /**
     * Stays true unless the "MENU_GO_PHOTO_FRAME" extra says otherwise; when false, leaving this
     * screen starts MenuActivity on a fresh task.
     */
    private boolean fromMenu = true;
    String folderName, framePath, frameNumber;
    List<FrameItem> frameList;
    /**
     * One-based frame index (adapter position + 1), used in the ".image_%d.png" file name and the
     * POSITION extra; kept in a field so the permission callback can resume the same open.
     */
    private int framePosition;
    private FrameItem selectedFrame;
    /**
     * Both keys come from the construction time with "1" or "2" appended; within this class they
     * are only written to the log in onCreate.
     */
    public final String adCategoryKey = System.currentTimeMillis() + "1", adListKey = System.currentTimeMillis() + "2";

    private FrameCategory currentFrame;

    public PhotoFrameActivity() {
        new MainApplication();
    }

    /**
     * Supplies the single frame page; t ignores its position and builds a new FramePageFragment
     * from the current frameList, folderName and frameNumber, passing this activity both as
     * context and as the FrameClickListener2 that receives clicks.
     */
    private class FramePagerAdapter extends s {

        public FramePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment t(int position) {
            return FramePageFragment.newInstance(PhotoFrameActivity.this, frameList, folderName, frameNumber, PhotoFrameActivity.this);
        }

        @Override
        public int d() {
            return 1;
        }
    }

    /**
     * Runs after the interstitial closes and returns RESULT_OK with the fields stored by
     * setFrameSelection, so those fields must be set before the ad is shown.
     */
    class AdCloseListener implements InterstitialAdHelper.OnAdClosedListener {
        @Override
        public void onAdClosed() {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", framePath);
            intent.putExtra("foldername", folderName);
            intent.putExtra("framenumber", frameNumber);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) frameList);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * The fields are assigned before showAd because AdCloseListener reads them when building the
     * result intent.
     */
    private void setFrameSelection(String mPhotoFramePath, String folderName) {
        this.framePath = mPhotoFramePath;
        this.folderName = folderName;

        adHelper.showAd();

    }

    /**
     * NEW_TASK with CLEAR_TASK drops the existing back stack before MenuActivity starts;
     * super.onBackPressed is called directly because this class's onBackPressed calls goBack and
     * would recurse.
     */
    private void goBack() {
        if (!fromMenu) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * The argument is not used; the pager content comes from the fields read in onCreate.
     */
    private void loadFrames(String str) {
        setupViewPager();
    }

    private void showSettingsDialog() {
        PermissionUtils.showGoToSettingsDialog(this, new SettingsDialogListener(), null);
    }

    class SettingsDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            BitmapSaver.openAppSettings(PhotoFrameActivity.this, PhotoFrameActivity.this.getPackageName());
        }
    }

    /**
     * For folder "gold" and pos 3 the path is <filesDir>/gold/.image_3.png; Locale.ROOT keeps the
     * digits ASCII whatever the device locale is. A missing file sends the user to the download
     * screen, whose result comes back under request code 1.
     */
    private void openFrame(FrameItem item, int pos, String folderName) {
        String mPhotoFramePath = String.format(Locale.ROOT,
                getFilesDir().getAbsolutePath() + "/" + folderName + "/.image_%d.png", pos);

        if (new File(mPhotoFramePath).exists()) {
            setFrameSelection(mPhotoFramePath, folderName);
        } else {
            Intent i = new Intent(this, DownloadFrameActivity.class);
            i.putExtra("FOLDERNAME", folderName);
            i.putExtra("POSITION", pos);
            startActivityForResult(i, 1);
        }


    }

    /**
     * Each call installs a new adapter built from the support fragment manager.
     */
    private void setupViewPager() {
        mViewPager.setAdapter(new FramePagerAdapter(getSupportFragmentManager()));
    }

    private void setTitleText(String title) {
        textTitle.setText(title);
        // The typeface is loaded from assets again on every title change.
        textTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_PATH));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_photo_frame);
        ButterKnife.bind(this);

        AppLog.info("PhotoFrameActivity", "");
        AppLog.info("PhotoFrameActivity", "keyManagerAdCategoryFrame = " + adCategoryKey);
        AppLog.info("PhotoFrameActivity", "keyManagerAdListFrame = " + adListKey);
        AppLog.info("PhotoFrameActivity", "");

        Bundle extras = getIntent().getExtras();
        // With no extras at all, fromMenu keeps its default of true.
        if (extras != null) {
            fromMenu = extras.getBoolean("MENU_GO_PHOTO_FRAME", true);
        }

        adHelper = new InterstitialAdHelper(this);

        setTitleText(getString(R.string.pc_text_title_photo_frames));
        btnHome.setVisibility(View.GONE);
        AppUtils.getInstance().setTouchAction(btnBack, new BackTouchListener());

        mViewPager.c(new FramePageChangeListener());
        // These extras must be read before loadFrameData, which calls currentFrame.getId() when
        // online, so the "frame" extra has to be present.
        currentFrame = (FrameCategory) getIntent().getSerializableExtra("frame");
        folderName = getIntent().getStringExtra("folder");
        frameNumber = getIntent().getStringExtra("framenumber");
        loadFrameData(this);
    }

    class BackTouchListener implements TouchListener {

        @Override
        public void onTouched(View view, MotionEvent motionEvent) {
            PhotoFrameActivity.this.onBackPressed();
        }

    }


    /**
     * Returns true only when the permission is already held; otherwise it starts a request and
     * returns false, and the flow continues in onRequestPermissionsResult.
     */
    boolean checkStoragePermission(int permissionRequestCode, String permissionType) {
        boolean isPermissionGranted = PermissionUtils.hasPermission(this, permissionType);
        if (!isPermissionGranted) {
            PermissionUtils.requestPermission(this, permissionType, permissionRequestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used by onPhotoFrameClick is handled here.
        if (requestCode != 1212) {
            return;
        }
        if (PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Resumes the open with selectedFrame and framePosition saved by the click, together
            // with the folderName field.
            openFrame(selectedFrame, framePosition, folderName);
        } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The rationale dialog asks again with the same code, so the answer returns to this
            // method; a permanent denial falls through to the settings dialog.
            showPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE", 1212);
        } else {
            showSettingsDialog();
        }
    }

    private void showPermissionRationale(final String permission, final int requestCode) {
        // The positive button repeats the permission request.
        PermissionUtils.showRationaleDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.requestPermission(PhotoFrameActivity.this, permission, requestCode);
            }
        }, null);
    }


    @Override
    public void onPhotoFrameClick(ClickEventType actionType, Object data, int position, String folderName) {
        // Only FrameItem payloads with PHOTO_FRAME_ITEM_CLICK are acted on; other data or action
        // types return without effect.
        if (data instanceof FrameItem) {
            switch (actionType) {
                case PHOTO_FRAME_ITEM_CLICK:
                    selectedFrame = (FrameItem) data;
                    // Adapter position 0 becomes frame 1, matching the one-based file names.
                    framePosition = position + 1;
                    AppLog.info("PhotoFrameActivity", "mPhotoFramePosition = " + framePosition);
                    if (checkStoragePermission(1212, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        openFrame(selectedFrame, framePosition, folderName);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * AppInitializer.init runs before the connectivity check; when offline the pager is never set
     * up and the activity finishes after the toast.
     */
    public void loadFrameData(Activity activity) {
        AppInitializer.init();
        if (AppUtils.getInstance().isNetworkConnected(activity.getApplicationContext())) {
            loadFrames(currentFrame.getId());
            return;
        }
        ToastUtils.showMessageRes(R.string.pc_message_not_connect_network);
        finish();
    }

    private class FramePageChangeListener implements ViewPager.OnPageChangeListener {
        private FramePageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Position 0 shows the default title; any other position uses the category title, or
         * leaves the title unchanged when no category was passed.
         */
        @Override
        public void c(int position) {
            String string;
            if (position == 0) {
                string = PhotoFrameActivity.this.getString(R.string.pc_text_title_photo_frames); // default text title
            } else if (PhotoFrameActivity.this.currentFrame == null) {
                return;
            } else {
                string = PhotoFrameActivity.this.currentFrame.getTitle();
            }
            PhotoFrameActivity.this.setTitleText(string);
        }

        @Override
        public void b(int state) {
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the download request with a non-null result intent is handled; the path and folder
        // come from the download screen, while frameNumber and frameList come from this activity.
        if (requestCode == 1 && data != null) {
            String framePathResult = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            String foldernameResult = data.getStringExtra("foldername");

            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", framePathResult);
            intent.putExtra("foldername", foldernameResult);
            intent.putExtra("framenumber", frameNumber);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) frameList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial loads only when it is not already loaded, and AdCloseListener is
        // attached at this point, so the close callback exists only once onResume has run.
        if (adHelper != null) {
            if (!adHelper.loaded) {
                adHelper.loadAd(AdConstants.photoFrameInterstitialKey, AdConstants.photoFrameInterstitialGoogleId,
                        AdConstants.photoFrameInterstitialFacebookId, false, new AdCloseListener());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System back and the back button both go through goBack, so the menu-relaunch rule
        // applies to each.
        goBack();

    }
}
