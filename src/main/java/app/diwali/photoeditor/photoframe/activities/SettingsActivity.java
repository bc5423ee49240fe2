/*
 * Shows the app's version name and a screen of share, feedback and privacy rows, and fills the
 * shared ad container with a native ad or a medium-rectangle banner. onCreate binds the views,
 * reads versionName from the PackageManager and runs the ad choice. It then attaches listener
 * objects, each built from this activity and an index.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.ads.AdManager;

import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.ClickDispatcher;
import app.photoframe.listeners.IndexedClickListener;
import app.photoframe.listeners.SettingsClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.NetworkUtils;

import prefs.PrefsHelper;

import logging.AppLogger;

import util.AppUtils;

public class SettingsActivity extends AdDismissListener {
    /**
     * The view fields are looked up once in onCreate; the shimmer and container fields are used
     * only during the ad choice there.
     */
    public TextView versionTextView;
    public ImageView backImageView;
    public LinearLayout shareLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout privacyLayout;


    public ShimmerFrameLayout nativeShimmer;

    public ShimmerFrameLayout bannerShimmer;

    public LinearLayout adContainer;


    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        this.versionTextView = (TextView) findViewById(R.id.tv_version);
        this.backImageView = (ImageView) findViewById(R.id.imgBack);
        this.shareLayout = (LinearLayout) findViewById(R.id.linearLayoutShare);
        this.feedbackLayout = (LinearLayout) findViewById(R.id.linearLayoutFeedback);
        this.privacyLayout = (LinearLayout) findViewById(R.id.linearLayoutPrivacy);
        LinearLayout appsLayout = (LinearLayout) findViewById(R.id.linearLayoutApps);


        adContainer = findViewById(R.id.linear_ad);
        nativeShimmer = findViewById(R.id.shimmer_300);
        bannerShimmer = findViewById(R.id.shimmer_medium_rectangle);

        // If this package's own info cannot be read, the failure is logged with empty strings and
        // tv_version keeps the layout's text.
        try {
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            this.versionTextView.setText(str);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.log("", "");
        }


        // Unlike the share screen, every path that skips ads (offline, premium, or neither flag
        // "Google") explicitly hides both shimmer placeholders.
        if (NetworkUtils.isNetworkAvailable()) {

            if (!PrefsHelper.getBoolean("is_premium_user", false)) {

                // loadAdConfig must run first because it sets the AppUtils flags and ids that are
                // compared and passed below.
                AppUtils.loadAdConfig(this, false);
                // This screen reuses the home/my-creation show flags and the 300dp native layout.
                // A native failure falls back to a medium-rectangle banner only if
                // bannerHomeMyCreationShow is "Google".
                if (AppUtils.nativeHomeMyCreationShow.equals("Google")) {

                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);


                                                AdManager.loadNativeAd(
                                     this,
                                     adContainer,
                                     nativeShimmer,
                                     AppUtils.nativeGoogleId1,
                                     AppUtils.nativeGoogleId2,
                                     AppUtils.nativeGoogleId3,
                                     AppUtils.nativeHomeMyCreationShow,
                                     R.layout.top_on_300dp,
                                     new AdManager.NativeCallback() {
                                 @Override
                                                                                                                                                                           public void onAdLoaded() {
                                                                                                                                                                    }

                                 @Override
                                                                                                                                                                           public void onNativeFailed() {
                                        if (AppUtils.bannerHomeMyCreationShow.equals("Google")) {
                                     bannerShimmer.setVisibility(View.VISIBLE);
                                     nativeShimmer.setVisibility(View.GONE);

                                     AdManager.loadBannerBigAd(
                                                 SettingsActivity.this,
                                                 adContainer,
                                                 bannerShimmer,
                                                 AppUtils.bannerMediumRectGoogleId1,
                                                 AppUtils.bannerMediumRectGoogleId2,
                                                 AppUtils.bannerMediumRectGoogleId3,
                                                 AppUtils.bannerHomeMyCreationShow
                                     );
                                 }
                                   }
                             });


                } else if (AppUtils.bannerHomeMyCreationShow.equals("Google")) {
                    bannerShimmer.setVisibility(View.VISIBLE);
                    nativeShimmer.setVisibility(View.GONE);

                    // This is the banner-only path, taken when the native flag is not "Google":
                    // the medium-rectangle placeholder is shown while the banner loads into
                    // adContainer.
                    AdManager.loadBannerBigAd(
                            this,
                            adContainer,
                            bannerShimmer,
                            AppUtils.bannerMediumRectGoogleId1,
                            AppUtils.bannerMediumRectGoogleId2,
                            AppUtils.bannerMediumRectGoogleId3,
                            AppUtils.bannerHomeMyCreationShow
                    );
                } else {
                    nativeShimmer.setVisibility(View.GONE);
                    bannerShimmer.setVisibility(View.GONE);
                }
            } else {

                nativeShimmer.setVisibility(View.GONE);
                bannerShimmer.setVisibility(View.GONE);

            }
        } else {

            nativeShimmer.setVisibility(View.GONE);
            bannerShimmer.setVisibility(View.GONE);
        }

        // The same listener classes are reused with different indices, for example
        // SettingsClickListener with 0 on the back icon and 1 on the privacy row, so only the
        // index tells those two taps apart.
        this.backImageView.setOnClickListener(new SettingsClickListener(this, 0));
        this.shareLayout.setOnClickListener(new IndexedClickListener(this, 1));
        this.feedbackLayout.setOnClickListener(new ClickDispatcher(this, 0));
        this.privacyLayout.setOnClickListener(new SettingsClickListener(this, 1));
    }
}
