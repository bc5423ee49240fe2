/*
 * Shows a one-page pager with a frame list and returns the chosen frame to the caller as an
 * activity result. selectFrame takes the picked position and folder: a frame file already in the
 * app's files directory is returned once the interstitial ad reports it is finished, otherwise
 * DownloadFrameActivity runs under request code 1 and onActivityResult forwards its path. Both
 * routes set RESULT_OK with the same four extras and finish. Missing storage permission leads to a
 * request with code 1212. Without a network connection, onCreate closes the screen at once.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.diwali.photoeditor.photoframe.R;

import app.ads.AdManager;
import app.photoframe.listeners.AdDismissListener;
import util.AppUtils;
import rating.PermissionDialog;
import app.layout.EmptySerializable;
import app.layout.FrameConstants;
import app.layout.FrameListFragment;
import app.layout.SortedLoadTask;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;
import logging.AppLogger;
import app.network.NetworkUtils;
import app.layout.PermissionUtils;
import prefs.PrefsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class PhotoFrameActivity extends AdDismissListener implements SortedLoadTask {
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R.id.btnHome)
    public ImageView btnHome;

    /**
     * Read from the "frame" extra; its title becomes the action bar title on pages after the
     * first.
     */
    public FrameCategory category;

    /**
     * Read from the "folder" extra and handed to the list fragment; selectFrame overwrites it with
     * the chosen folder when a stored frame is picked.
     */
    public String folder;

    /**
     * Read from the "framenumber" extra and sent back unchanged in every result intent.
     */
    public String frameNumber;

    /**
     * Path of the stored frame, set in selectFrame before the ad is shown and read by AdCallback.
     */
    public String framePath;

    @BindView(R.id.linear_ad)
    public LinearLayout linear_ad;

    @BindView(R.id.pager_frames)
    public NonSwipeableViewPager mViewPager;

    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;

    public int position;

    public PhotoFrameActivity() {
        System.currentTimeMillis();
        System.currentTimeMillis();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the one selectFrame uses to start DownloadFrameActivity. The result code is
        // not checked, so any returned intent is forwarded, while a null intent, as when the
        // download screen closes without a result, leaves this screen open.
        if (requestCode == 1 && intent != null) {
            String frameFilePath = intent.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            String folderName = intent.getStringExtra("foldername");
            Intent newIntent = new Intent();
            newIntent.putExtra("BUNDLE_KEY_FRAME_PATH", frameFilePath);
            newIntent.putExtra("foldername", folderName);
            // The frame number comes from this activity's own launch intent, not from the download
            // result.
            newIntent.putExtra("framenumber", frameNumber);
            newIntent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) null);
            setResult(RESULT_OK, newIntent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pf_activity_photo_frame);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getBoolean("MENU_GO_PHOTO_FRAME", true);
        }
        String photoFrameTitle = getString(R.string.pc_text_title_photo_frames);
        this.textTitle.setText(photoFrameTitle);
        this.btnHome.setVisibility(View.GONE);
        UiHelper.getInstance().setPressOnlyScaleTouch(this.btnBack, new BackClickListener());
        this.mViewPager.addOnPageChangeListener(new PageChangeListener());
        // The cast throws if the "frame" extra holds something other than a FrameCategory.
        this.category = (FrameCategory) getIntent().getSerializableExtra("frame");
        this.folder = getIntent().getStringExtra("folder");
        this.frameNumber = getIntent().getStringExtra("framenumber");
        // Without a network connection the screen finishes before any adapter is set, so the
        // caller receives no result.
        if (NetworkUtils.isNetworkAvailable()) {
            this.category.getId();
            this.mViewPager.setAdapter(new FramePagerAdapter(getSupportFragmentManager()));
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 1212 is the request code selectFrame uses for both storage permission variants; an empty
        // result array, as from a cancelled request, does nothing.
        if (i == 1212) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.log("", "permission granted");
            } else if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_DENIED) {
                // The permission checked matches the one requested: READ_MEDIA_IMAGES on API 33
                // and later, WRITE_EXTERNAL_STORAGE before. A false rationale after a denial
                // usually means the user chose not to be asked again, and only then is the dialog
                // shown.
                boolean showRationale = Build.VERSION.SDK_INT >= 33 ? shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES") : shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                if (!showRationale) {
                    PermissionDialog.showPermissionDialog(this);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void selectFrame(Object item, int position, String path) {
        EmptySerializable mitem = (EmptySerializable) item;
        this.position = position;
        if (PermissionUtils.hasStoragePermission(this)) {
            int pos = this.position;
            // Stored frames live at <files dir>/<folder>/.image_<position>.png; for folder "f1"
            // and position 3 this gives .../f1/.image_3.png. Locale.US keeps the digits ASCII
            // whatever the device locale is.
            String path2 = String.format(Locale.US, getFilesDir().getAbsolutePath() + "/" + path + "/.image_%d.png", Integer.valueOf(pos));
            // A frame already on disk is returned after the ad; otherwise it is downloaded first.
            if (new File(path2).exists()) {
                this.framePath = path2;
                this.folder = path;
                String str = AppUtils.interstitialPhotoFrameShow;
                int frameConstant = FrameConstants.intSlotA;
                // Loader options come from preferences, with defaults of no loader, 1500 ms and
                // not full screen; the result intent is built in AdCallback, not here.
                AdManager.showInterstitialAd(this, str, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdCallback());
            } else if (NetworkUtils.isNetworkAvailable()) {
                Intent intent = new Intent(this, DownloadFrameActivity.class);
                intent.putExtra("FOLDERNAME", path);
                intent.putExtra("POSITION", pos);
                startActivityForResult(intent, 1);
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1212);
        } else if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1212);
        }
    }

    /**
     * Sends the custom back button through onBackPressed, so it acts like the system back key.
     */
    public final class BackClickListener implements ViewClickCallback {
        @Override
        public final void onViewClicked(View view) {
            PhotoFrameActivity.this.onBackPressed();
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageScrollStateChanged(int i) {
        }

        @Override
        public final void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public final void onPageSelected(int i) {
            // Page 0 shows the generic frames title; other pages show the category title when a
            // category was supplied.
            if (i == 0) {
                PhotoFrameActivity photoFrameActivity = PhotoFrameActivity.this;
                photoFrameActivity.textTitle.setText(photoFrameActivity.getString(R.string.pc_text_title_photo_frames));
            } else if (PhotoFrameActivity.this.category != null) {
                PhotoFrameActivity photoFrameActivity2 = PhotoFrameActivity.this;
                photoFrameActivity2.textTitle.setText(photoFrameActivity2.category.getTitle());
            }
        }
    }

    /**
     * onInterstitialFinished returns the stored frame using the framePath and folder set in
     * selectFrame; onInterstitialClosed only loads the next interstitial.
     */
    public final class AdCallback implements AdManager.ShowCallback {
        @Override
        public final void onInterstitialFinished() {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_KEY_FRAME_PATH", PhotoFrameActivity.this.framePath);
            intent.putExtra("foldername", PhotoFrameActivity.this.folder);
            intent.putExtra("framenumber", PhotoFrameActivity.this.frameNumber);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) null);
            PhotoFrameActivity.this.setResult(RESULT_OK, intent);
            PhotoFrameActivity.this.finish();
        }

        @Override
        public final void onInterstitialClosed() {
            AdManager.loadInterstitialAd(PhotoFrameActivity.this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
        }
    }

    public final class FramePagerAdapter extends FragmentPagerAdapter {

        public FramePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(int i) {
            // Each call builds a new fragment and sets its fields directly; FragmentPagerAdapter
            // calls this only when the manager does not already hold a fragment for the page.
            FrameListFragment fragment = new FrameListFragment();
            fragment.frameCallback = PhotoFrameActivity.this;
            fragment.framePath = PhotoFrameActivity.this.folder;
            fragment.frameCount = PhotoFrameActivity.this.frameNumber;
            return fragment;
        }

        @Override
        public final int getCount() {
            // The pager has exactly one page, the frame list.
            return 1;
        }
    }
}
