/*
 * When the native ad fails and `bannerHomeMyCreationShow` equals "Google", this listener swaps the
 * small shimmer placeholder for the medium one. It then asks `AdManager` to load a
 * medium-rectangle banner into the fragment's ad layout using three Google ids. A successful load
 * needs no action.
 */
package app.dialog;

import android.view.View;

import app.ads.AdManager;
import util.AppUtils;

public final class CreationAdListener implements AdManager.NativeCallback {
    public final CreationFragment fragment;

    public CreationAdListener(CreationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onNativeFailed() {
        if (AppUtils.bannerHomeMyCreationShow.equals("Google")) {
            fragment.shimmerMediumLayout.setVisibility(View.VISIBLE);
            fragment.shimmerSmallLayout.setVisibility(View.GONE);
            AdManager.loadBannerBigAd(fragment.activity, fragment.adLayout, fragment.shimmerMediumLayout, AppUtils.bannerMediumRectGoogleId1, AppUtils.bannerMediumRectGoogleId2, AppUtils.bannerMediumRectGoogleId3, AppUtils.bannerHomeMyCreationShow);
        }
    }
}
