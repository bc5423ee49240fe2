/*
 * Reacts to an interstitial's show and close events by updating shared flags in AdManager,
 * reporting paid revenue, and requesting the next interstitial after close. On show it marks
 * loading as allowed again, resets the interstitial retry state to 1 and sets adShowing; on close
 * it sends the revenue event, logs the countdown flag, clears adShowing and calls
 * AdManager.reloadInterstitialAd. Load, click, video, deeplink and download callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;

import diagnostics.AttemptLog;
import logging.AppLogger;
import analytics.Analytics;

public final class InterstitialCloseListener implements ATInterstitialExListener {
    public final Activity activity;

    @Override
    public final void onInterstitialAdLoaded() {
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean deeplinkResult) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }

    public InterstitialCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo aTAdInfo) {
        StringBuilder sb = new StringBuilder("GOOGLE_INTERSTITIAL_AD - show  ad id number : ");
        AttemptLog.log(AdManager.interstitialRetryState, sb, "CustomInterstitial");
        // Setting interstitialCanLoad and resetting the retry state here, on show rather than on
        // load, ties both to an ad that was actually displayed.
        AdManager.interstitialCanLoad = true;
        AdManager.interstitialRetryState = 1;
        AdManager.adShowing = true;
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo entity) {
        // The revenue event is skipped when analytics is off or the network firm id is 2.
        if (AdManager.analyticsEnabled && entity.getNetworkFirmId() != 2) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", AdManager.getAdPlatformName(entity.getNetworkFirmId()));
            bundle.putString("ad_format", entity.getTopOnAdFormat());
            bundle.putString("ad_unit_name", entity.getNetworkPlacementId());
            bundle.putDouble("value", entity.getPublisherRevenue());
            bundle.putString("currency", entity.getCurrency());
            Analytics.logPaidEvent(this.activity, bundle);
        }
        AppLogger.log("CustomInterstitial", new StringBuilder("onAdDismissedFullScreenContent: isReadyToRefreshAd +++ ")
                .append(AdManager.isCountDownInProgressForShowTimer).toString());
        // adShowing is cleared before the reload so that, from the reload onward, the shared flag
        // already reports no ad on screen.
        AdManager.adShowing = false;
        AdManager.reloadInterstitialAd();
    }
}
