// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
