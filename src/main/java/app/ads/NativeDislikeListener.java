/*
 * Detaches a native ad view from its parent when the ad's close button is tapped. loadNativeAd
 * uses it, so the standalone container is left empty.
 */
package app.ads;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

// Dislike
public final class NativeDislikeListener extends ATNativeDislikeListener {
    @Override
    public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
