/*
 * Detaches a list-slot native ad view from its parent when its close button is tapped. The list
 * entry in mRecyclerViewItems still holds the ad view.
 */
package app.ads;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class RecyclerDislikeListener extends ATNativeDislikeListener {
    @Override
    public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
