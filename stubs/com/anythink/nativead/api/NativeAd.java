// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.nativead.api;

import android.view.View;

/** A loaded native ad. The stand-in never loads one (ATNative.getNativeAd() returns null), so no instance exists. */
public abstract class NativeAd {
    public abstract ATNativeMaterial getAdMaterial();

    public abstract boolean isNativeExpress();

    public abstract void setNativeEventListener(ATNativeEventListener listener);

    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);

    public abstract void renderAdContainer(ATNativeAdView view, View customView);

    public abstract void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo);
}
