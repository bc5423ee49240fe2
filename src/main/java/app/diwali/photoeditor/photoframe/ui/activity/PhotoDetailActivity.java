/*
 * Shows a swipeable full-screen pager over a list of photo files passed in the launching intent,
 * starting at the entry whose path matches the selected image, and offers delete, share,
 * set-as-wallpaper, edit and back actions on the photo in view. onCreate binds the views, sizes
 * the toolbar buttons, reads the extras, finds the start index and calls loadPhotos. loadPhotos
 * installs PhotoPagerAdapter only once read-storage permission is granted; until then the
 * permission request loops back through onRequestPermissionsResult. The adapter and the activity
 * share one photoList, so a delete removes the file from disk and from the list together, and
 * getCurrentFile reads the pager's current index against that same list.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.w;

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.HackyViewPager;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.PermissionUtils;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.listener.TouchListener;
import app.diwali.photoeditor.photoframe.ui.base.BaseFragment;
import app.diwali.photoeditor.photoframe.ui.components.LoadingHelper;
import app.diwali.photoeditor.photoframe.ui.types.EditorType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import adlib.ads.core.NativeAdLoader;
import adlib.ads.core.NativeAdSize;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import helper.utils.AppLog;
import helper.utils.AppUtils;
import helper.utils.BitmapSaver;
import helper.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public class PhotoDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Loading indicator created in onCreate; sharePhoto shows it before handing off the share.
     */
    LoadingHelper loader;
    @BindView
    HackyViewPager mPager;
    @BindView
    ImageView mImageBack;
    @BindView
    ImageView mImageDelete;
    @BindView
    ImageView mImageEdit;
    @BindView
    ImageView mImageSetWallpaper;
    @BindView
    ImageView mImageShare;
    @BindView
    LinearLayout linear_ad;

    /**
     * Set only by loadPhotos, so it stays null while permission is missing or the list is empty;
     * onDeleteConfirmed and getCurrentFile depend on it being installed.
     */
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Taken from the intent's issaved extra; when true, onCreate hides the delete button.
     */
    boolean isSaved;
    /**
     * Start page for the pager, found in onCreate by path match and reset to 0 after a delete.
     */
    private int currentPosition = 0;
    /**
     * Time of the last accepted toolbar click, shared by delete, wallpaper and share, so a tap on
     * any of them also blocks the other two for 2000 ms; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Files read from the LIST_PHOTO extra; the adapter reads and mutates this same list, so its
     * size is the page count.
     */
    private List<File> photoList;

    /**
     * Same view as mImageDelete, since both use image_delete_photo; it is looked up again in
     * onCreate.
     */
    ImageView deleteImage;

    private TouchListener toolbarTouchListener;

    // constructor
    public PhotoDetailActivity() {
        // Created here so the listener already exists when setupViews attaches it to the back and
        // edit buttons.
        toolbarTouchListener = new ToolbarTouchListener();
    }

    /**
     * Serves one PhotoFragment per entry in photoList, reading the activity's list directly rather
     * than a copy.
     */
    private class PhotoPagerAdapter extends w {


        // constructor
        PhotoPagerAdapter(n fm) {
            super(fm);

        }

        @Override
        public int d() {
            // Page count follows photoList, so a removal changes it as soon as the pager asks
            // again.
            return photoList.size();
        }

        @Override
        public int e(@NonNull Object object) {
            // POSITION_NONE, so pages are recreated after a removal
            return -2;
        }

        @Override
        public Fragment t(int position) {

            return PhotoFragment.newInstance(photoList.get(position));
        }

        /**
         * Removes from the shared list first and then calls j(); the position must be a valid
         * index into photoList.
         */
        void removeItem(int position) {
            photoList.remove(position);
            j();
        }
    }

    @OnClick
    void OnClick(View v) {
        // Each branch drops the click when under 2000 ms have passed since the last accepted one.
        // For example, after an accepted tap at 10,000 ms, a tap at 11,500 ms is ignored and one
        // at 12,000 ms goes through. The timestamp is updated even when the check below then skips
        // the action.
        switch (v.getId()) {
            case R.id.image_delete_photo:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (photoList != null && photoList.size() > 0)
                    showDeleteDialog(getCurrentFile());
                break;
            case R.id.image_set_wallpaper:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Checks the adapter rather than the list, because getCurrentFile casts the
                // pager's adapter.
                if (mPager.getAdapter() != null)
                    setAsWallpaper(getCurrentFile());
                break;
            case R.id.image_share_photo:
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (photoList != null && photoList.size() > 0)
                    sharePhoto(getCurrentFile());
                break;
        }
    }

    /**
     * Receives touch events from the back and edit images, which setupViews registers through
     * AppUtils.setOnTouchAction.
     */
    class ToolbarTouchListener implements TouchListener {

        @Override
        public void onTouched(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.image_back_gallery:
                    finish();
                    break;
                case R.id.image_edit_photo:
                    // Hands the editor the absolute path of the photo in view together with the
                    // PHOTO_EDITOR type; this screen stays on the back stack.
                    String pathFileEditor = getCurrentFile().getAbsolutePath();
                    Intent intent = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                    intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFileEditor);
                    intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
                    startActivity(intent);
                    break;
            }
        }
    }


    /**
     * The list and pager are updated only when File.delete returns true; on failure the photo
     * stays and the dialog still closes. A successful delete also sets
     * PhotoGalleryActivity.isFileChanged.
     */
    private void onDeleteConfirmed(File file, Dialog dialog, View btnDelete) {
        if (file.delete()) {

            BitmapSaver.refreshGallery(this, file.getAbsolutePath());
            // Removes the pager's current index at confirm time, the same index getCurrentFile
            // used when the dialog opened.
            pagerAdapter.removeItem(mPager.getCurrentItem());
            currentPosition = 0;
            PhotoGalleryActivity.isFileChanged = true;


            // Closes the screen once the last photo is gone, since there is no page left to show.
            if (photoList.size() == 0) {
                finish();
            }
        }
        dialog.dismiss();
    }

    private void setupViews() {

        DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();

        int widthDisplay = displayMetrics.widthPixels;
        int heightDisplay = displayMetrics.heightPixels;

        // sizes are scaled from a 720x1280 design
        int viewWidth = widthDisplay * 95 / 720;
        int viewHeight = heightDisplay * 85 / 1280;

        // On a 1080x1920 screen, share and delete become 1080*95/720 = 142 by 1920*85/1280 = 127
        // pixels (integer division drops the .5), and the wallpaper button becomes 1080*176/720 =
        // 264 wide at the same height.
        BitmapSaver.resizeView(mImageShare, viewWidth, viewHeight);
        BitmapSaver.resizeView(mImageDelete, viewWidth, viewHeight);

        int viewWidth1 = widthDisplay * 176 / 720;

        BitmapSaver.resizeView(mImageSetWallpaper, viewWidth1, viewHeight);

        // Back and edit respond to touches through toolbarTouchListener, while delete, wallpaper
        // and share get click handlers from the view binding.
        AppUtils.getInstance().setOnTouchAction(mImageBack, toolbarTouchListener);
        AppUtils.getInstance().setOnTouchAction(mImageEdit, toolbarTouchListener);


    }

    /**
     * Request code 2222 is the one onRequestPermissionsResult handles.
     */
    void requestStoragePermission() {
        PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 2222);
    }


    private void setAsWallpaper(File file) {

        if (BitmapSaver.getSdkVersion() >= Build.VERSION_CODES.N) {
            // allow handing a file:// Uri to other apps
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                // A reflection failure is only printed; the intent below is sent either way.
                e.printStackTrace();
            }
        }

        Intent attachImage = new Intent(Intent.ACTION_ATTACH_DATA);
        attachImage.setDataAndType(Uri.fromFile(file), "image/*");
        attachImage.putExtra("jpg", "image/*");
        // Started with request code 1.
        this.startActivityForResult(Intent.createChooser(attachImage, this.getString(R.string.pc_text_set_wallpaper)), 1);
    }

    /**
     * Passes the app name and a caption ending in the app's store page address, built from its
     * package name. The caption prefix is Vietnamese when PermissionUtils reports that locale and
     * English otherwise.
     */
    private void sharePhoto(File file) {
        loader.show();

        String caption = "https://play.google.com/store/apps/details?id=" + getPackageName();
        AppUtils.getInstance().shareImage(this, file.getAbsolutePath(), getString(R.string.app_name)
         , PermissionUtils.isVietnameseLocale() ? "Ảnh được tạo bởi: " + caption : "Photo create by: " + caption);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pf_activity_my_photo);

        // Binding must come before setupViews, which resizes the bound buttons.
        ButterKnife.bind(this);

        loader = new LoadingHelper();
        setupViews();

        Bundle extras = getIntent().getExtras();

        // Path of the photo the user tapped, used only to choose the start page.
        String photoPath = extras.getString("IMAGE_SELECTED");

        isSaved = extras.getBoolean("issaved");

        // Unchecked cast; the extra must hold a serializable List of File.
        photoList = (List<File>) extras.getSerializable("LIST_PHOTO");

        deleteImage = (ImageView) findViewById(R.id.image_delete_photo);

        //Hide button "Xoá ảnh' when open Saved list
        if (isSaved) {
            deleteImage.setVisibility(View.GONE);
        }

        AdConstants.loadAds(this, false);


        // Fills linear_ad with a small native ad, using the shared ad-unit settings.
        NativeAdLoader.loadNativeAd(this, linear_ad,
                AdConstants.nativeAdUnit, AdConstants.nativeAdBackupUnit, AdConstants.nativeAdOption,
                NativeAdSize.SMALL, R.layout.ad_google_layout_100_dp,
                R.layout.ad_facebook_layout_100_dp,
                MainApplication.sharedObjects, MainApplication.pendingObjects
        );


        if (photoList != null) {
            // calculate the initial position
            // by finding the match path in the photos list
            // if not, just use 0

            AppLog.log("PhotoDetailActivity", "INITIAL POSITION: " + currentPosition);
            // Matches by exact string equality with File.toString, which is the path as the File
            // was built. The same file written another way does not match, and the pager then
            // opens at 0.
            for (int i = 0, z = photoList.size(); i < z; i++) {
                if (photoList.get(i).toString().equals(photoPath)) {
                    currentPosition = i;
                    AppLog.log("PhotoDetailActivity", "INITIAL POSITION:" + currentPosition);
                    break;
                }
            }


            loadPhotos();
        }


    }

    /**
     * Positive action of the rationale dialog; asks for the permission again, which leads back to
     * onRequestPermissionsResult.
     */
    class PermissionDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int arg1) {
            requestStoragePermission();
        }
    }

    private void showPermissionRationale() {
        PermissionUtils.showRationaleDialog(this, new PermissionDialogListener());
    }

    /**
     * Either asks for permission and returns, with onRequestPermissionsResult calling back here
     * once it is granted, or installs the adapter and jumps to currentPosition. An empty list
     * shows a toast and closes the screen.
     */
    private void loadPhotos() {

        if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();
        } else {
            if (photoList != null && photoList.size() > 0) {
                pagerAdapter = new PhotoPagerAdapter(D0());
                mPager.setAdapter(pagerAdapter);
                // Called after setAdapter so that the index falls within the new page count.
                mPager.setCurrentItem(currentPosition);
            } else {
                ToastUtils.show(R.string.pc_message_no_photo);
                finish();
                return;
            }
        }
    }

    /**
     * Page content: a zoomable SubsamplingScaleImageView that shows one file, with the bitmap
     * decoded by Glide.
     */
    public static class PhotoFragment extends BaseFragment {
        private File file;
        private SubsamplingScaleImageView imageView;

        /**
         * The file is held in a field and also in fragment arguments, so a fragment the system
         * recreates through the no-arg constructor reads it back in onViewCreated.
         */
        static PhotoFragment newInstance(File file) {

            PhotoFragment myFragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putSerializable("file", file);
            myFragment.setArguments(args);
            myFragment.setFile(file);
            return myFragment;
        }

        File getFile() {
            return file;
        }

        void setFile(File file) {
            this.file = file;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            imageView = new SubsamplingScaleImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // With center-inside as the minimum scale, zooming out stops once the whole image fits
            // the view.
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            return imageView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Restores the file from the arguments when the fragment was rebuilt without
            // newInstance setting the field.
            if (file == null && getArguments() != null) {
                file = (File) getArguments().getSerializable("file");
            }
            if (file != null) {
                // Glide decodes the file in the background into a center-inside bitmap and caches
                // the transformed result on disk. Glide.with(this) ties the request to this
                // fragment's lifecycle.
                Glide.with(PhotoFragment.this)
                        .asBitmap()
                        .load(file.getAbsolutePath())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .apply(RequestOptions.centerInsideTransform()
                                .placeholder(R.drawable.mylibsutil_bg_null)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {


                                // Needs imageView, which onCreateView set before this request
                                // started.
                                imageView.setImage(ImageSource.bitmap(resource));


                            }
                        });
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission state instead of reading grantResults.
        switch (requestCode) {
            case 2222:
                if (PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    loadPhotos();
                    AppLog.print("Click button isPermissionAllow");
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppLog.print("DENIED");
                    showPermissionRationale();
                } else {
                    // Denied with no further prompt allowed, so the user is pointed to the app's
                    // settings.
                    AppLog.print("Click button DENIED");
                    PermissionUtils.showSettingsDialog(this);

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a fresh PhotoFragment for the pager's current index through the adapter and returns
     * its file, which is photoList at that index. The adapter must already be installed by
     * loadPhotos.
     */
    File getCurrentFile() {
        return ((PhotoFragment) ((PhotoPagerAdapter) mPager.getAdapter()).t(mPager.getCurrentItem())).getFile();
    }

    void showDeleteDialog(File file) {
        // No dialog when the activity is finishing, or when the file is null or already gone from
        // disk.
        if (isFinishing() || file == null || !file.exists()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.delete_dialog);
        // Not cancelable, so it closes only through Delete or Cancel.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // requireNonNull throws right away if the dialog has no window, instead of failing later
        // on a null.
        Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        TextView txtdesc = (TextView) dialog.findViewById(R.id.txtdesc);
        final Button btnDelete = (Button) dialog.findViewById(R.id.btnDelete);
        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        TextView txttitle = (TextView) dialog.findViewById(R.id.txttitle);
        txttitle.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_TITLE));
        txtdesc.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_TEXT));
        btnDelete.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_TITLE));
        btnCancel.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.FONT_TITLE));
        AppUtils.styleButton(this, btnCancel);
        AppUtils.styleButton(this, btnDelete);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Passes the file captured when the dialog opened, not one read again at click
                // time.
                onDeleteConfirmed(file, dialog, v);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
