/*
 * Continues a frame-category tap after an interstitial: closing the ad starts loading the next
 * interstitial, and finishing it opens the frame at the stored position.
 */
package app.adapter;

import app.ads.AdManager;
import util.AppUtils;

public final class FrameAdCallback implements AdManager.ShowCallback {
    public final FrameCategoryAdapter adapter;
    public final int position;

    public FrameAdCallback(FrameCategoryAdapter frameCategoryAdapter, int i) {
        FrameCategoryAdapter frameCategoryAdapter2 = frameCategoryAdapter;
        int i2 = i;
        adapter = frameCategoryAdapter2;
        position = i2;
    }

    @Override
    public final void onInterstitialClosed() {

        AdManager.loadInterstitialAd(adapter.activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);

    }

    @Override
    public final void onInterstitialFinished() {

        // Uses the position fixed at construction, not the current selection.
        adapter.openPhotoFrame(position);

    }
}
