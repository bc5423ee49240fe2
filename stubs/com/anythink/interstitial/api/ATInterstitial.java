// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.NoAdDispatcher;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, nothing is requested; only a listener set before this call gets
     * onInterstitialAdLoadFail.
     */
    public void load() {
        final ATInterstitialListener target = listener;
        if (target != null) {
            NoAdDispatcher.post(() -> target.onInterstitialAdLoadFail(AdError.noAd()));
        }
    }

    /** Nothing ever loads, so no ad is ever ready. */
    public boolean isAdReady() {
        return false;
    }

    /** Shows nothing: there is never a loaded ad. */
    public void show(Activity activity) {
    }
}
