/*
 * Shows the saved creations in a two-column staggered grid, with an empty-state view when there
 * are none. On create it sets up the title, grid, native ad and back handler. It then loads photos
 * if read permission is held, or requests it with code 1111. Loading lists the creation folder on
 * a new thread, keeping names with image suffixes, and posts the grid update to the UI thread. The
 * static isFileChanged flag makes onResume reload the list once. Back shows an interstitial, and
 * the activity finishes only from its closed callback.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.layout.AppPaths;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.layout.PermissionUtils;
import app.diwali.photoeditor.photoframe.R;
import app.ads.AdManager;
import app.layout.ViewClickCallback;
import app.layout.CreationAdapter;
import app.diwali.photoeditor.photoframe.frame.PhotoDetailActivity;

import logging.AppLogger;
import util.AppUtils;
import app.layout.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.photoframe.listeners.AdDismissListener;
import rating.PermissionDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhotoGalleryActivity extends AdDismissListener implements AdapterView.OnItemClickListener, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Public and static, so any code can set it; onResume reloads once when it is true and then
     * clears it.
     */
    public static boolean isFileChanged = false;

    @BindView(R.id.btnBack)
    LinearLayout btnBack;

    @BindView(R.id.btnHome)
    ImageView btnHome;

    @BindView(R.id.grid_gallery_photo)
    RecyclerView gridPhoto;

    @BindView(R.id.linear_ad)
    LinearLayout linear_ad;

    @BindView(R.id.relative_no_photo)
    RelativeLayout relative_no_photo;

    @BindView(R.id.text_action_bar_title)
    TextView textTitle;

    /**
     * Replaced on each non-empty load and sent to the detail screen; an empty load does not clear
     * it, and it is null until the first successful load.
     */
    private List<File> photoFiles;
    CreationAdapter photoAdapter;

    NestedScrollView scrollView;

    private StaggeredGridLayoutManager layoutManager;


    public PhotoGalleryActivity() {
        String timestamp = System.currentTimeMillis() + "";
        new MainApplication();
    }

    /**
     * Matching uses String.endsWith, so it is case-sensitive; the directory argument is ignored,
     * and the first matching suffix accepts the name.
     */
    private class PhotoFileFilter implements FilenameFilter {
        private PhotoFileFilter() {
        }

        @Override
        public boolean accept(File file, String fileName) {
            for (String extension : AppPaths.imageSuffixes) {
                if (fileName.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }
    }

    @OnClick(R.id.image_back)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Returns null when the folder does not exist or cannot be listed. Reversing the Arrays.asList view writes through
     * to the array, so the returned array itself is reversed.
     */
    private File[] getPhotoFiles() {
        File photoFolder = new File(AppPaths.creationDirectory);
        if (!photoFolder.exists()) {
            return null;
        }
        File[] photoFiles = photoFolder.listFiles(new PhotoFileFilter());
        if (photoFiles == null) {
            return null;
        }
        // listFiles promises no order, so this reverses whatever order the file system returned.
        Collections.reverse(Arrays.asList(photoFiles));
        return photoFiles;
    }

    /**
     * Listing runs on a worker thread, and all view changes are posted to the UI thread. A null or
     * empty result shows the no-photo view and removes the current adapter.
     */
    private class PhotoLoader implements Runnable {
        private PhotoLoader() {
        }

        @Override
        public void run() {
            // File listing runs here, off the UI thread.
            final File[] loadedFiles = PhotoGalleryActivity.this.getPhotoFiles();
            PhotoGalleryActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadedFiles == null || loadedFiles.length <= 0) {
                        PhotoGalleryActivity.this.relative_no_photo.setVisibility(View.VISIBLE);
                        PhotoGalleryActivity.this.gridPhoto.setAdapter(null);
                        return;
                    }
                    PhotoGalleryActivity.this.relative_no_photo.setVisibility(View.GONE);
                    // A new ArrayList gives the activity its own list for the adapter and for the
                    // Serializable cast in openPhotoDetail.
                    PhotoGalleryActivity.this.photoFiles = new ArrayList<>(Arrays.asList(loadedFiles));
                    PhotoGalleryActivity.this.gridPhoto.setAdapter(new CreationAdapter(PhotoGalleryActivity.this, PhotoGalleryActivity.this.photoFiles));
                    AppLogger.log("PhotoGalleryActivity", "showListPhoto: DONE " + PhotoGalleryActivity.this.photoFiles.size());
                }
            });
        }
    }

    /**
     * Each call starts a separate thread; if two loads overlap, whichever posts its UI update last
     * decides what is shown.
     */
    private void loadPhotosInBackground() {
        new Thread(new PhotoLoader()).start();
    }

    /**
     * Sends the tapped path together with the whole list, so the detail screen can move through
     * the other photos.
     */
    private void openPhotoDetail(String selectedPhotoPath) {
        Bundle detailBundle = new Bundle();
        detailBundle.putString("IMAGE_SELECTED", selectedPhotoPath);
        detailBundle.putSerializable("LIST_PHOTO", (Serializable) this.photoFiles);
        Intent detailIntent = new Intent(this, PhotoDetailActivity.class);
        detailIntent.putExtras(detailBundle);
        startActivity(detailIntent);
    }

    private void requestStoragePermission() {
        // Request code 1111 is the only one handled in onRequestPermissionsResult.
        PermissionUtils.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1111);
    }

    class PermissionDialogListener implements DialogInterface.OnClickListener {
        PermissionDialogListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PhotoGalleryActivity.this.requestStoragePermission();
        }
    }

    private void showPermissionRationale() {
        // The OK button asks for the permission again, which brings the answer back to
        // onRequestPermissionsResult.
        new android.app.AlertDialog.Builder(this).setMessage(R.string.pc_permission_explanation).setPositiveButton(android.R.string.ok, new PermissionDialogListener()).show();
    }

    private void loadPhotos() {
        // The catch only covers starting the thread; exceptions thrown inside the worker thread
        // are not caught here.
        try {
            loadPhotosInBackground();
        } catch (Exception e) {
            e.printStackTrace();
            android.widget.Toast.makeText(this, "" + e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1111:
                // Granted loads the photos, a plain denial shows the rationale, and a "don't ask
                // again" denial shows PermissionDialog instead.
                if (PermissionUtils.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    loadPhotos();
                    return;
                } else if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    showPermissionRationale();
                    AppLogger.logInfo("PhotoGalleryActivity", "DENIED");
                    return;
                } else {
                    AppLogger.logInfo("PhotoGalleryActivity", "Click button REMEMBER DENIED");
                    PermissionDialog.showPermissionDialog(this);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_photo_gallery);
        ButterKnife.bind(this);

        textTitle.setText(R.string.pc_text_title_gallery);
        textTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPaths[0]));

        // gridPhoto is looked up again after ButterKnife bound it; scrollView has no binding, so
        // this is its only assignment.
        gridPhoto = (RecyclerView) findViewById(R.id.grid_gallery_photo);
        scrollView = (NestedScrollView) findViewById(R.id.scroll);

        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Two columns laid out vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridPhoto.setLayoutManager(layoutManager);
        gridPhoto.setItemAnimator(new DefaultItemAnimator());
        gridPhoto.setAdapter(photoAdapter);

        // Both calls start the screen scrolled to the top.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);

        btnHome.setVisibility(View.GONE);

        AppUtils.loadAdConfig(this, false);
        AdManager.loadNativeAd(this, linear_ad, null, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2,
                AppUtils.nativeGoogleId3, AppUtils.nativeHomeMyCreationShow, R.layout.top_on_185dp,
                null);

        UiHelper.getInstance().setPressScaleTouch(btnBack, new GalleryBackTouchListener());

        // Photos load straight away only when permission is already held; otherwise the load waits
        // for the permission callback.
        if (PermissionUtils.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            loadPhotos();
        } else {
            requestStoragePermission();
        }
    }

    class GalleryBackTouchListener implements ViewClickCallback {
        GalleryBackTouchListener() {
        }

        @Override
        public void onViewClicked(View view) {
            PhotoGalleryActivity.this.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Gets the File at the clicked position from the adapter and opens its absolute path in
        // the detail screen.
        openPhotoDetail(((File) adapterView.getAdapter().getItem(position)).getAbsolutePath());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is requested on every resume, ready for the back press.
        AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2,
                AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
        AppLogger.log("PhotoGalleryActivity", "FILE CHANGED: " + isFileChanged);
        // The flag is cleared after the load starts, so one change triggers one reload.
        if (isFileChanged) {
            loadPhotos();
            isFileChanged = false;
        }
    }

    class GalleryAdCloseListener implements AdManager.ShowCallback {
        public void onInterstitialFinished() {
        }

        @Override
        public void onInterstitialClosed() {
            // Finishing happens here, after the interstitial closes, and not in onBackPressed.
            PhotoGalleryActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen depends on AdManager calling
        // GalleryAdCloseListener.onInterstitialClosed.
        AdManager.showInterstitialAd(this, AppUtils.interstitialSavedPhotoShow, false, 0, false, new GalleryAdCloseListener());
    }
}
