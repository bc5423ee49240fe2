// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.core.api.NoAdDispatcher;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, unlike the SDK, which bounds
     * loading by the timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this(context, placementId, listener);
    }

    public void loadAd() {
        final ATSplashAdListener target = listener;
        if (target != null) {
            NoAdDispatcher.post(() -> target.onNoAdError(AdError.noAd()));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
