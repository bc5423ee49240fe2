/*
 * Interstitial callback for the splash flow: it ignores the finished event and, on close, opens
 * MainActivity and then requests the next interstitial.
 */
package app.diwali.photoeditor.photoframe.activities;

import app.ads.AdManager;

import util.AppUtils;

public final class SplashNavigationCallback implements AdManager.ShowCallback {
    public final SplashActivity activity;

    public SplashNavigationCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on finish; navigation waits for the close event.
     */
    @Override
    public void onInterstitialFinished() {
    }

    @Override
    public void onInterstitialClosed() {
        activity.openMainActivity();
        AdManager.loadInterstitialAd(
                activity,
                AppUtils.interstitialGoogleId1,
                AppUtils.interstitialGoogleId2,
                AppUtils.interstitialGoogleId3,
                AppUtils.interstitialTimer
        );
    }
}
