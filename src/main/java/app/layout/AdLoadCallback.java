/*
 * Reacts to the image picker's native ad result: nothing happens on success, and on failure a
 * large banner takes its place, but only when the picker banner setting is "Google".
 */
package app.layout;

import android.view.View;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.frame.ImagePickerActivity;
import util.AppUtils;

/**
 * Falls back to a banner ad in the image picker when the native ad fails.
 */
public final class AdLoadCallback implements AdManager.NativeCallback {

    public final ImagePickerActivity activity;

    public AdLoadCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onNativeFailed() {
        if (AppUtils.bannerImagePickerShow.equals("Google")) {
            // The shimmer shows as a placeholder while the banner loads, and the failed native
            // container is hidden.
            activity.bannerShimmer.setVisibility(View.VISIBLE);
            activity.nativeAdContainer.setVisibility(View.GONE);

            AdManager.loadBannerBigAd(activity, activity.bannerContainer, activity.bannerShimmer, AppUtils.bannerLargeGoogleId1, AppUtils.bannerLargeGoogleId2, AppUtils.bannerLargeGoogleId3, AppUtils.bannerImagePickerShow);
        }
    }
}
