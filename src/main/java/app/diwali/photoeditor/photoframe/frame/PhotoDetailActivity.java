/*
 * Shows a list of photo files in a pager, one zoomable image per page, and offers edit, share,
 * set-as-wallpaper and delete actions for the page currently shown. onCreate reads the file list
 * and the selected path from the intent extras, picks the starting page, and decides which ad
 * placeholder to show from network state, a premium preference and two configured ad settings.
 * Every action finds its target through getCurrentFile, which indexes photoFiles by the pager's
 * current item, so the list, the adapter count and the pager position must stay in step. A
 * deletion goes through the media store and may detour through a consent screen, using request
 * code 777, before its page is removed.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.ads.AppOpenManagerTopOn;

import app.ads.AdManager;

import app.dialog.BaseFragment;

import app.layout.EditorType;
import app.layout.ImageUtils;
import app.photo.PhotoHelper;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import app.photoframe.listeners.AdDismissListener;

import app.network.NetworkUtils;

import util.ActionSet;
import prefs.PrefsHelper;

import util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class PhotoDetailActivity extends AdDismissListener {

    /**
     * Starting page index. It stays 0 when no file matches the selected path and is set back to 0
     * after each deletion.
     */
    public int currentIndex = 0;

    @BindView(R.id.pager_photo)
    public HackyViewPager mPager;
    @BindView(R.id.image_edit_photo)
    public ImageView mImageEdit;
    @BindView(R.id.image_share_photo)
    public ImageView mImageShare;
    @BindView(R.id.image_delete_photo)
    public ImageView mImageDelete;
    @BindView(R.id.image_set_wallpaper)
    public ImageView mImageSetWallpaper;
    @BindView(R.id.image_back_gallery)
    public ImageView mImageBack;

    /**
     * Comes from the LIST_PHOTO extra. The adapter and getCurrentFile both read its entries and
     * size live, and removeItem deletes from it in place.
     */
    public List<File> photoFiles;
    public PhotoPagerAdapter pagerAdapter;
    public ActionClickListener clickListener = new ActionClickListener();
    public PhotoHelper photoHelper;
    /**
     * A single timestamp shared by the delete, wallpaper and share buttons, so an accepted click
     * on any of them blocks all three for 1000 ms.
     */
    public long lastClickTime = 0L;

    /**
     * Read from the issaved extra; when true, the delete button is hidden for the whole session.
     */
    public boolean isSaved;

    /**
     * Refers to the same view as mImageDelete, since both are looked up by the image_delete_photo
     * id.
     */
    public ImageView deleteButton;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerNativeAd;
    public ShimmerFrameLayout shimmerBannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_my_photo);
        // Binding has to come before initViews, which sizes the bound image views and attaches
        // listeners to them.
        ButterKnife.bind(this);

        initViews();
        Bundle bundle = getIntent().getExtras();

        // Compared against each file's toString below to choose the page the pager opens on.
        String pathSelected = bundle.getString("IMAGE_SELECTED");

        isSaved = bundle.getBoolean("issaved");

        photoFiles = (List<File>) bundle.getSerializable("LIST_PHOTO");
        deleteButton = findViewById(R.id.image_delete_photo);

        adContainer = findViewById(R.id.linear_ad);
        shimmerNativeAd = findViewById(R.id.shimmer_native_100);
        shimmerBannerAd = findViewById(R.id.shimmer_banner_large);

        if (isSaved){
            deleteButton.setVisibility(View.GONE);
        }


        // Without a network connection no ad is requested and both placeholders are hidden.
        if (!NetworkUtils.isNetworkAvailable()){
            shimmerBannerAd.setVisibility(View.GONE);
            shimmerNativeAd.setVisibility(View.GONE);

        } else {
            int configValue = app.layout.FrameConstants.intSlotA;

            // A stored premium flag, defaulting to false, skips all ad loading.
            if (!PrefsHelper.getBoolean("is_premium_user", false) ) {

                // The native ad is tried first, but only when its configured source equals the
                // literal checked here.
                if (AppUtils.nativeViewSavedPhotoShow.equals("Google")){
                    shimmerNativeAd.setVisibility(View.VISIBLE);
                    shimmerBannerAd.setVisibility(View.GONE);

                    AdManager.loadNativeAd(
                            PhotoDetailActivity.this,
                            adContainer,
                            shimmerNativeAd,
                            AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3,
                            AppUtils.nativeViewSavedPhotoShow,
                            R.layout.top_on_100dp,
                            new AdManager.NativeCallback() {
                                // When the native ad fails, the large banner is tried next,
                                // provided the banner setting matches the same literal; otherwise
                                // nothing more is loaded.
                                @Override
                                public final void onNativeFailed() {
                                    if (AppUtils.bannerViewSavedPhotoShow.equals("Google")){
                                        shimmerBannerAd.setVisibility(View.VISIBLE);
                                        shimmerNativeAd.setVisibility(View.GONE);
                                        AdManager.loadBannerBigAd(PhotoDetailActivity.this,
                                                adContainer,
                                                shimmerBannerAd,
                                                AppUtils.bannerLargeGoogleId1,
                                                AppUtils.bannerLargeGoogleId2,
                                                AppUtils.bannerLargeGoogleId3,
                                                AppUtils.bannerViewSavedPhotoShow
                                        );
                                    }
                                }

                                @Override
                                public final void onAdLoaded() {
                                }
                            }
                    );
                } else if (AppUtils.bannerViewSavedPhotoShow.equals("Google")){

                    // Reached only when the native setting does not match but the banner setting
                    // does.
                    shimmerBannerAd.setVisibility(View.VISIBLE);
                    shimmerNativeAd.setVisibility(View.GONE);

                    AdManager.loadBannerBigAd(
                            PhotoDetailActivity.this,
                            adContainer,
                            shimmerBannerAd,
                            AppUtils.bannerLargeGoogleId1,
                            AppUtils.bannerLargeGoogleId2,
                            AppUtils.bannerLargeGoogleId3,
                            AppUtils.bannerViewSavedPhotoShow
                    );
                } else {
                    // Neither ad setting matches, so no ad is shown.
                    shimmerBannerAd.setVisibility(View.GONE);
                    shimmerNativeAd.setVisibility(View.GONE);

                }
            }else {

                shimmerBannerAd.setVisibility(View.GONE);
                shimmerNativeAd.setVisibility(View.GONE);
            }
        }


        if (photoFiles != null) {

            // Linear search for the selected path. For example, with files [a.jpg, b.jpg, c.jpg]
            // and a selected path equal to c.jpg, currentIndex becomes 2. The loop stops at the
            // first match.
            for (int i = 0, size = photoFiles.size(); i < size; i++) {

                if (photoFiles.get(i).toString().equals(pathSelected)) {
                    currentIndex = i;
                    break;
                }
            }

            // An empty list shows a message and closes the screen instead of attaching an adapter
            // with no pages.
            if (photoFiles != null && photoFiles.size() > 0) {
                pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
                mPager.setAdapter(pagerAdapter);
                mPager.setCurrentItem(currentIndex);
            } else {
                Toast.makeText(getApplicationContext(), R.string.pc_message_no_photo, Toast.LENGTH_SHORT).show();
              finish();
            }
        }
    }

    /**
     * Scales the action buttons from a 720x1280 reference layout using integer division. On a
     * 1080x1920 screen, the share and delete buttons get 1080*95/720 = 142 by 1920*85/1280 = 127,
     * and the wallpaper button gets 1080*176/720 = 264 wide.
     */
    private void initViews() {
        final DisplayMetrics screenRect = ImageUtils.getScreenMetrics();
        int screenWidth = screenRect.widthPixels;
        int screenHeight = screenRect.heightPixels;

        int widthImageTab = screenWidth * 95 / 720;
        int heightImageTab = screenHeight * 85 / 1280;
        ImageUtils.setSize(mImageShare, widthImageTab, heightImageTab);

        widthImageTab = screenWidth * 95 / 720;
        heightImageTab = screenHeight * 85 / 1280;
        ImageUtils.setSize(mImageDelete, widthImageTab, heightImageTab);


        widthImageTab = screenWidth * 176 / 720;
        heightImageTab = screenHeight * 85 / 1280;
        ImageUtils.setSize(mImageSetWallpaper, widthImageTab, heightImageTab);

        // The back and edit buttons are wired through UiHelper to ActionClickListener, while the
        // other three use the @OnClick method.
        UiHelper.getInstance().setPressOnlyScaleTouch(mImageBack, clickListener);
        UiHelper.getInstance().setPressOnlyScaleTouch(mImageEdit, clickListener);

    }

    /**
     * Each branch ignores a click that comes within 1000 ms of the last accepted one. For example,
     * an accepted click at 5000 ms makes one at 5600 ms return early, while one at 6100 ms goes
     * through and becomes the new reference.
     */
    @OnClick({R.id.image_delete_photo, R.id.image_set_wallpaper, R.id.image_share_photo})
    public void OnClick(View view) {

        switch (view.getId()) {


            case R.id.image_delete_photo:
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                if (photoFiles != null && photoFiles.size() > 0) {

                    // The file is checked to exist on disk before a confirmation is offered, since
                    // the list may name files that have since disappeared.
                    final File file = getCurrentFile();
                    if (!isFinishing()) {

                        if ( file != null && file.exists()) {

                            // Only a confirmation dialog is shown here. The deletion itself is
                            // left to DeleteFileCallback, which receives this activity and the
                            // chosen file.
                            ActionSet.showDialog(this,
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.delete),
                                    getResources().getString(R.string.are_you_sure_you_want_delete),
                                    getResources().getString(R.string.delete), true,
                                    new DeleteFileCallback(this, file));
                        } else {
                            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;
            case R.id.image_set_wallpaper:

                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Unlike delete and share, this branch reads the current file without first
                // checking that photoFiles is non-empty.
                File file = getCurrentFile();
                if (file.exists()) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            Method staticMethod = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            staticMethod.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    AppOpenManagerTopOn.skipNextShow = true;
                    // ACTION_ATTACH_DATA lets the user choose an app to use the image with, such
                    // as a wallpaper setter. Request code 111 makes onActivityResult close this
                    // screen when the chooser returns.
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(Uri.fromFile(file), "image/*");
                    intent.putExtra("jpg", "image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.pc_text_set_wallpaper)), 111);
                } else {
                    Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_share_photo:

                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (photoFiles != null && photoFiles.size() > 0) {
                    File path = getCurrentFile();
                    if (path.exists()) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                Method staticMethod = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                staticMethod.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        String linkApp = "https://play.google.com/store/apps/details?id="
                                + this.getPackageName();
                        UiHelper uiHelper = UiHelper.getInstance();
                        String subject = getString(R.string.app_name);
                        // The share text is localized only when the default locale's language is
                        // "vi"; every other language gets the English text.
                        String text = Locale.getDefault().getLanguage().equalsIgnoreCase("vi") ?
                                "Ảnh được tạo bởi: " + linkApp :
                                "Photo create by: " + linkApp;

                        try {
                            File shareFile = new File(path.getAbsolutePath());
                            // The MIME type comes from the text after the last dot, so "IMG_1.jpg"
                            // gives "jpg" and then "image/jpeg". A name with no dot makes
                            // lastIndexOf return -1, so the whole name is looked up.
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                    shareFile.getName().substring(shareFile.getName().lastIndexOf(".") + 1));
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType(mimeType);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                            // When no installed activity can handle the share, the store page for
                            // this package is opened through UiHelper instead.
                            if (getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                startActivity(Intent.createChooser(shareIntent,
                                        getResources().getString(R.string.pc_title_share_file)));
                            } else {
                                uiHelper.openPlayStore(this, getPackageName());
                            }
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 is the consent request launched from deleteMediaFile. Once approved, the delete is
        // retried for whatever page is current now.
        if (requestCode == 777 && resultCode == RESULT_OK) {

            File file = getCurrentFile();
            deleteImage(file);

        }

        // The wallpaper chooser closes this screen on return, whatever the result code.
        if (requestCode == 111){
            finish();
        }
    }


    /**
     * Finds the media-store row whose DATA column equals the file's absolute path and deletes it
     * by its content URI. When no row matches, nothing is deleted and the page stays.
     */
    public final void deleteImage(File file) {
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = this.getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
        // Only the first matching row is used; its _ID is appended to the external images URI to
        // address that single image.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            try {
                deleteMediaFile(deleteUri,file);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        cursor.close();

    }

    /**
     * Deletes through the content resolver, asks the media scanner to rescan the path, then drops
     * the current page from the adapter. The page removed is the pager's current item, which must
     * still be the deleted file's position.
     */
    public final void deleteMediaFile(Uri imageUri, File fileDelete) throws IntentSender.SendIntentException {

        try {
            getContentResolver().delete(imageUri, null, null);
            MediaScannerConnection.scanFile(this, new String[]{fileDelete.getAbsolutePath()}, null,new  ImageUtils.MediaScanListener() );
            pagerAdapter.removeItem(mPager.getCurrentItem());


            currentIndex = 0;
            // Removing the last photo leaves nothing to show, so the screen closes.
            if (photoFiles.size() == 0 ){
                finish();
            }

        } catch (SecurityException e) {
            // On API 29 and later, deleting media the app does not own throws
            // RecoverableSecurityException, which carries an intent asking the user for
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;

                    PendingIntent intentSender = recoverableSecurityException.getUserAction().getActionIntent();

                    // The result returns to onActivityResult with code 777, which calls
                    // deleteImage again.
                    startIntentSenderForResult(intentSender.getIntentSender(), 777, null, 0, 0, 0, null);


                } else {
                    // Any other security failure, and any security failure below API 29, is
                    // rethrown unchecked and is not handled here.
                    throw new RuntimeException(e.getMessage(), e);
                }
            } else {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }
    /**
     * The returned file is photoFiles at the pager's current item, so the list must be non-empty
     * and in step with the adapter, or get fails with an out-of-range index.
     */
    public final File getCurrentFile() {

        PhotoPagerAdapter adapter = (PhotoPagerAdapter) mPager.getAdapter();

        PhotoFragment fragment = new PhotoFragment();
        return fragment.imageFile = photoFiles.get(mPager.getCurrentItem());
    }

    /**
     * Builds each page from photoFiles by position, and reads getCount from the same list, so
     * removals show up after notifyDataSetChanged.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public final int getCount() {
            return photoFiles.size();
        }

        @Override
        public final Fragment getItem(int position) {
            PhotoFragment fragment = new PhotoFragment();
            fragment.imageFile = photoFiles.get(position);
            // The path is also stored as an argument, because a fragment the framework recreates
            // keeps its arguments but not the imageFile field.
            Bundle args = new Bundle();
            args.putString("image_path", fragment.imageFile.getAbsolutePath());
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Removes from the activity's own photoFiles list, so getCount() shrinks with it. The rebuild of
         * every page after the change relies on getItemPosition returning -2.
         */
        public final void removeItem(int position) {
            photoFiles.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE: pages are recreated after the data set changes
            return -2;
        }

    }

    /**
     * Shows one photo. imageFile, or the image_path argument, must be set before the view is
     * created, or the page stays empty.
     */
    public static class PhotoFragment extends BaseFragment {

        /**
         * Set directly by the adapter and rebuilt from the image_path argument when it is null.
         */
        public File imageFile;
        public SubsamplingScaleImageView imageView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The image view is created in code rather than inflated. It fills the parent, and
            // CENTER_INSIDE as the minimum scale keeps the whole image visible at the lowest zoom.
            imageView = new SubsamplingScaleImageView(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            return imageView;
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Restores the file from the argument when the field was lost, as happens after the
            // fragment is recreated.
            if (imageFile == null && getArguments() != null && getArguments().getString("image_path") != null) {
                imageFile = new File(getArguments().getString("image_path"));
            }
            if (imageFile != null) {
                // The photo is decoded as a bitmap, shown centered inside with a placeholder and a
                // fade-in, and cached on disk in its transformed form.
                Glide.with(this)
                        .asBitmap()
                        .load(imageFile.getAbsolutePath())
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .apply(RequestOptions.centerInsideTransform().placeholder(R.drawable.mylibsutil_bg_null).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        Transition<? super Bitmap> transition) {
                                // The loaded bitmap is handed to the zoomable view only when it is
                                // ready; until then the view shows nothing.
                                imageView.setImage(ImageSource.bitmap(resource));
                            }
                        });

            }
        }
    }


    /**
     * Handles the back and edit buttons registered in initViews. Back closes the screen, and edit
     * opens the editor on the current photo.
     */
    public final class ActionClickListener implements ViewClickCallback {
        @Override
        public final void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.image_back_gallery:
                    finish();
                    break;
                case R.id.image_edit_photo:

                    String pathEdit = getCurrentFile().getAbsolutePath();

                    // The editor receives the current file's absolute path and the PHOTO_EDITOR
                    // type as extras. This screen stays open underneath.
                    Intent intentEdit = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                    intentEdit.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathEdit);
                    intentEdit.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
                    PhotoDetailActivity.this.startActivity(intentEdit);

                    break;
            }
        }
    }



    /**
     * Back navigation is not intercepted here; this only delegates to the default behavior.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
