/*
 * Puts a loaded banner into its container and drives a short retry chain when loading fails, and
 * reports paid impressions to analytics. Each load attempt gets its own listener holding the
 * activity, container, loading placeholder and the four text strings, so a failure can call
 * AdManager.loadBannerBigAd again with the same arguments. Progress between attempts lives in the
 * static AdManager.bannerBigRetryState, shared by every instance: a success or the final failure
 * sets it back to 1, and earlier failures advance it before reloading. The placeholder is hidden
 * on load, on show, or after the last failure by a one-second slide-up fade.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

import diagnostics.AttemptLog;
import app.state.AdState;
import analytics.Analytics;

public final class BannerAdListener implements ATBannerExListener {
    public final String adId;
    public final Activity activity;
    public final View loadingView;
    public final LinearLayout container;
    public final ATBannerView bannerView;
    public final AdManager.BannerCallback listener;
    public final String titleText;
    public final String bodyText;
    public final String buttonText;
    public final String footerText;

    public BannerAdListener(String adId, Activity activity, LinearLayout container, ATBannerView bannerView, View loadingView,
                     String titleText, String bodyText, String buttonText, String footerText) {
        this.adId = adId;
        this.activity = activity;
        this.listener = null;
        this.container = container;
        this.bannerView = bannerView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.buttonText = buttonText;
        this.footerText = footerText;
    }

    @Override
    public final void onBannerLoaded() {
        // The message is left ending in the id-number label and handed to AttemptLog.log together
        // with the current retry state.
        StringBuilder sb = new StringBuilder("GOOGLE_BANNER_AD - Loaded and show ad id : ").append(this.adId)
                .append(" id number : ");
        AttemptLog.log(AdManager.bannerBigRetryState, sb, "CustomAdsBannerBiggerThan50");
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        // Clearing the container first leaves this banner as its only child, even when the same
        // container is reused across attempts.
        this.container.removeAllViews();
        this.container.setVisibility(View.VISIBLE);
        this.container.addView(this.bannerView);
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
        // Back to 1, the same value the final failure branch restores, so a later load failure is
        // handled from that starting state again.
        AdManager.bannerBigRetryState = 1;
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        StringBuilder append = new StringBuilder("GOOGLE_BANNER_AD - Failed to Load ").append(adError);
        append.append(" ad id : ");
        append.append(this.adId);
        append.append(" id number : ");
        AttemptLog.log(AdManager.bannerBigRetryState, append, "CustomAdsBannerBiggerThan50");
        // Retry twice with the next state, then give up and hide the placeholder
        switch (AdState.ordinal(AdManager.bannerBigRetryState)) {
            // AdState.ordinal turns the stored state into a branch index; from ordinal 0 the state
            // becomes 2 and the same banner is requested again, and the placeholder stays visible
            // for that attempt. An ordinal outside 0 to 2 matches no case, so the failure is only
            // logged.
            case 0:
                AdManager.bannerBigRetryState = 2;
                AdManager.loadBannerBigAd(this.activity, this.container, this.loadingView, this.titleText, this.bodyText, this.buttonText, this.footerText);
                return;
            case 1:
                AdManager.bannerBigRetryState = 3;
                AdManager.loadBannerBigAd(this.activity, this.container, this.loadingView, this.titleText, this.bodyText, this.buttonText, this.footerText);
                return;
            // The state is reset before anything else, and the placeholder then slides up by its
            // own height while fading to transparent over 1000 ms.
            case 2:
                AdManager.bannerBigRetryState = 1;
                if (this.listener != null) {
                    this.listener.onBannerFailed2();
                }
                if (this.loadingView != null) {
                    this.loadingView.animate().translationY((float) (-this.loadingView.getHeight())).alpha(0.0f)
                            .setDuration((long) 1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            BannerAdListener.this.loadingView.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
                return;
        }
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override
    public final void onBannerClicked(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onBannerShow(ATAdInfo entity) {
        // A paid-impression event is sent only when analytics is enabled and the network firm id
        // is not 2; the Bundle carries platform name, format, placement id, publisher revenue and
        // currency.
        if (AdManager.analyticsEnabled && entity.getNetworkFirmId() != 2) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", AdManager.getAdPlatformName(entity.getNetworkFirmId()));
            bundle.putString("ad_format", entity.getTopOnAdFormat());
            bundle.putString("ad_unit_name", entity.getNetworkPlacementId());
            bundle.putDouble("value", entity.getPublisherRevenue());
            bundle.putString("currency", entity.getCurrency());
            Analytics.logPaidEvent(this.activity, bundle);
        }
        // Showing hides the placeholder whether or not the analytics branch above ran.
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBannerClose(ATAdInfo aTAdInfo) {
    }

    @Override
    public final void onDeeplinkCallback(boolean autoRefresh, ATAdInfo aTAdInfo, boolean deeplinkResult) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }
}
