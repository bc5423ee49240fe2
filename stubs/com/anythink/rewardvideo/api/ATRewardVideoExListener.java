// Stand-in for the TopOn/AnyThink ads SDK (com.anythink, not served): it loads nothing and reports "no ad" through the SDK's own failure callbacks.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoExListener extends ATRewardVideoListener {
    void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess);
    void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo);
    void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo);
    void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo);
    void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo);
    void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo);
    void onAgainReward(ATAdInfo atAdInfo);
}
