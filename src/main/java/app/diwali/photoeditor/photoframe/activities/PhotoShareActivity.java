/*
 * Shows the image file whose path arrives in the launching intent, and lets the user preview it,
 * open it full screen, go home or share it. onCreate reads that path into photoPath and photoFile,
 * which every later handler reads. It then loads an ad into the shared container, loads the
 * preview with Glide, wires the preview, back and home buttons, and sends a local REMOVE_WATERMARK
 * broadcast. onClick routes share-row taps by view id and builds ACTION_VIEW or ACTION_SEND
 * intents with FileProvider content URIs. shareToPackage sends the image to one named app, but
 * only if that app is installed.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.diwali.photoeditor.photoframe.R;

import app.ads.AdManager;

import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.DispatchRunnable2;
import app.photoframe.listeners.IndexedClickListener;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.network.NetworkUtils;

import share.SharePackages;

import prefs.PrefsHelper;

import util.AppUtils;

/**
 * photoFile and photoPath are assigned once in onCreate and then read by the click listeners and
 * shareToPackage, so they must be set before any of those can run.
 */
public class PhotoShareActivity extends AdDismissListener implements View.OnClickListener {

    public TextView pathTextView;

    public File photoFile;

    public String photoPath;

    public ShimmerFrameLayout nativeShimmer;
    public ShimmerFrameLayout bannerShimmer;
    public LinearLayout adContainer;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_photo);

        nativeShimmer = findViewById(R.id.shimmer_native_160_top_install);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);
        adContainer = findViewById(R.id.linear_ad);

        this.pathTextView = (TextView) findViewById(R.id.tv_Path);

        // Ads are requested only when the network is available and the is_premium_user preference
        // is false; otherwise this block leaves both shimmers as the layout sets them.
        if (NetworkUtils.isNetworkAvailable()) {

            if (!PrefsHelper.getBoolean("is_premium_user", false)) {


                // loadAdConfig fills the AppUtils show flags and ad unit ids read just below, so
                // it must run before those comparisons.
                AppUtils.loadAdConfig(this, false);
                // The native placement is tried first when its show flag equals "Google". The
                // banner is reached either through onNativeFailed or when the native flag has
                // another value.
                if (AppUtils.nativeShareScreenShow.equals("Google")) {

                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);

                                                AdManager.loadNativeAd(
                                     this,
                                     adContainer,
                                     nativeShimmer,
                                     AppUtils.nativeGoogleId1,
                                     AppUtils.nativeGoogleId2,
                                     AppUtils.nativeGoogleId3,
                                     AppUtils.nativeShareScreenShow,
                                     R.layout.top_on_160_top_install,
                                     new AdManager.NativeCallback() {
                                 @Override
                                                                                                                                                                           public void onAdLoaded() {
                                                                                                                                                                    }

                                 @Override
                                                                                                                                                                           public void onNativeFailed() {
                                        // On native failure the same container is reused for a
                                        // large banner, but only when the banner flag is also
                                        // "Google"; otherwise this callback changes no visibility.
                                        if (AppUtils.bannerPhotoShareShow.equals("Google")) {
                                     bannerShimmer.setVisibility(View.VISIBLE);
                                     nativeShimmer.setVisibility(View.GONE);
                                     AdManager.loadBannerBigAd(
                                                 PhotoShareActivity.this,
                                                 adContainer,
                                                 bannerShimmer,
                                                 AppUtils.bannerLargeGoogleId1,
                                                 AppUtils.bannerLargeGoogleId2,
                                                 AppUtils.bannerLargeGoogleId3,
                                                 AppUtils.bannerPhotoShareShow
                                     );
                                 }
                                   }
                             });
                } else if (AppUtils.bannerPhotoShareShow.equals("Google")) {
                    bannerShimmer.setVisibility(View.VISIBLE);
                    nativeShimmer.setVisibility(View.GONE);
                    AdManager.loadBannerBigAd(
                            this,
                            adContainer,
                            bannerShimmer,
                            AppUtils.bannerLargeGoogleId1,
                            AppUtils.bannerLargeGoogleId2,
                            AppUtils.bannerLargeGoogleId3,
                            AppUtils.bannerPhotoShareShow
                    );
                } else {
                    // Neither placement is enabled, so both placeholders are hidden and no empty
                    // loading frame stays on screen.
                    nativeShimmer.setVisibility(View.GONE);
                    bannerShimmer.setVisibility(View.GONE);
                }
            }
        }


        // Precondition: the launching intent must carry extras with BUNDLE_KEY_PHOTO_SAVED_PATH.
        // getExtras() returns null when there are no extras, and new File(null) throws, so either
        // gap crashes onCreate.
        Bundle extras = getIntent().getExtras();
        this.photoPath = extras.getString("BUNDLE_KEY_PHOTO_SAVED_PATH");
        photoFile = new File(photoPath);
        pathTextView.setText(photoPath);
        Uri.parse(photoPath);
        // The no-argument Handler binds to the current thread's looper, so the runnable runs on
        // the main thread two seconds after onCreate.
        new Handler().postDelayed(new DispatchRunnable2(this, 1), 2000);
        // Glide loads only an existing file; if the file is missing the preview stays empty, while
        // the path text above is still shown.
        if (photoFile.exists()) {

            Glide.with(getApplicationContext())
                    .load(photoFile)
                    .into((ImageView) findViewById(R.id.image_view_preview));
        }

        findViewById(R.id.image_view_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loader settings come from preferences written by
                // SplashActivity.applyRemoteConfig. If the config never supplied them, the
                // defaults are no loader, 1500 ms and not full screen.
                AdManager.showInterstitialAd(PhotoShareActivity.this, AppUtils.interstitialPhotoShareShow,
                        PrefsHelper.getBoolean("showLoaderInAds", false),
                        PrefsHelper.getInt("adsLoaderTime", 1500),
                        PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                            @Override
                            public void onInterstitialFinished() {
                                // Existence is checked again at tap time because the file may have
                                // been removed after onCreate; FullScreenActivity receives the
                                // path under the key "path".
                                if (photoFile.exists()) {
                                    Intent intent = new Intent(PhotoShareActivity.this, FullScreenActivity.class);
                                    intent.putExtra("path", photoPath);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(PhotoShareActivity.this, "No Image Found", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onInterstitialClosed() {
                                // Requests the next interstitial with the shared ids and timer, so
                                // a later tap has one ready.
                                AdManager.loadInterstitialAd(PhotoShareActivity.this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                            }
                        });
            }
        });

        findViewById(R.id.imageViewBack).setOnClickListener(new IndexedClickListener(this, 0));

        findViewById(R.id.imageViewHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.showInterstitialAd(PhotoShareActivity.this, AppUtils.interstitialPhotoShareShow,
                        PrefsHelper.getBoolean("showLoaderInAds", false),
                        PrefsHelper.getInt("adsLoaderTime", 1500),
                        PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
                            @Override
                            public void onInterstitialFinished() {

                                Intent intent = new Intent(PhotoShareActivity.this, MainActivity.class);
                                PhotoShareActivity.this.startActivity(intent);
                                // Finishing here drops this screen from the back stack, so
                                // pressing back in MainActivity does not return to the share
                                // screen.
                                PhotoShareActivity.this.finish();

                            }

                            @Override
                            public void onInterstitialClosed() {
                                AdManager.loadInterstitialAd(PhotoShareActivity.this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                            }
                        });

            }
        });
        // The broadcast goes through LocalBroadcastManager, so only receivers registered with it
        // inside this process get the REMOVE_WATERMARK action.
        Intent intent = new Intent("REMOVE_WATERMARK");
        LocalBroadcastManager.getInstance(PhotoShareActivity.this).sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            if (id == R.id.image_view_preview) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Here the FileProvider authority comes from the file_provider string resource,
                // while the share paths build it as the package name plus ".provider". Each must
                // match a provider authority declared for the app, or getUriForFile throws.
                intent.setDataAndType(FileProvider.getUriForFile(
                        getApplicationContext(),
                        getResources().getString(R.string.file_provider), this.photoFile), "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent);
            } else if (id == R.id.linearLayoutShareOne) {
            } else if (id == R.id.linear_layout_share_more) {
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", this.photoFile));
                // The text extra carries a store link built from this app's package name, followed
                // by a newline.
                intent2.putExtra("android.intent.extra.TEXT", "Download this awesome app\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
                intent2.setType("image/*");
                startActivity(Intent.createChooser(intent2, "Share Image"));
            } else if (id == R.id.linear_layout_instagram) {
                shareToPackage("com.instagram.android", "Instagram");
            } else if (id == R.id.linear_layout_twitter) {
                shareToPackage(SharePackages.twitterPackage, "Twitter");
            } else if (id != R.id.linear_layout_facebook) {
                switch (id) {
                    case R.id.linear_layout_messenger:
                        shareToPackage("com.facebook.orca", "Messenger");
                        return;
                    case R.id.linear_layout_whatsapp:
                        shareToPackage(SharePackages.whatsappPackage, "whatsapp");
                        return;
                    default:
                        return;
                }
            } else {
                shareToPackage("com.facebook.katana", "Facebook");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();


    }

    /**
     * Shares photoFile to a single app: pkg restricts the target, and name is used only in the
     * not-installed toast. Nothing happens when photoFile is null.
     */
    public final void shareToPackage(String pkg, String name) {
        try {
            if (this.photoFile != null) {
                File file = new File(this.photoFile.getPath());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");

                boolean installed;
                // getApplicationInfo throws NameNotFoundException when pkg is not installed, so
                // the exception serves as the install test.
                try {
                    getPackageManager().getApplicationInfo(pkg, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                if (installed) {
                    // setPackage limits the chooser to activities of that package, for example
                    // "com.instagram.android" for the Instagram row.
                    intent.setPackage(pkg);
                    startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please Install " + name, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any other failure, such as getUriForFile rejecting a file outside the provider's
            // configured paths, is only printed, and the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
