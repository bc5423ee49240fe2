// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.NoAdDispatcher;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, no request is made; the listener only ever gets onNativeAdLoadFail.
     */
    public void makeAdRequest() {
        final ATNativeNetworkListener target = listener;
        if (target != null) {
            NoAdDispatcher.post(() -> target.onNativeAdLoadFail(AdError.noAd()));
        }
    }

    /** Nothing is ever loaded, so there is no ad to hand out. */
    public NativeAd getNativeAd() {
        return null;
    }
}
