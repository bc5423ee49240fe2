// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
    String getIconImageUrl();
    String getMainImageUrl();
    String getAdChoiceIconUrl();
    String getAdFrom();
    String getVideoUrl();
    View getAdIconView();
    View getAdLogoView();
    View getAdMediaView(Object... args);
}
