// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.NoAdDispatcher;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATRewardVideoListener target = listener;
        if (target != null) {
            // No request is made; the listener only gets onRewardedVideoAdFailed, and show does
            // nothing.
            NoAdDispatcher.post(() -> target.onRewardedVideoAdFailed(AdError.noAd()));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
