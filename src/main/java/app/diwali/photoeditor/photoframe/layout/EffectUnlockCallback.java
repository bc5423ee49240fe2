/*
 * Turns a reward-ad request into an unlock action. load shows a full-screen loader dialog that
 * cannot be cancelled, then hands a new callback to AdManager, which reports back through the
 * RewardCallback methods. The loader is dismissed when the reward ad either loads or fails to
 * load. The unlock Runnable runs in two cases: after a close that earned the reward, or, on a
 * failed load, after the fallback interstitial closes. A reward ad closed without the reward
 * unlocks nothing.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import prefs.PrefsHelper;
import util.AppUtils;

/**
 * Reward-ad outcome for one locked Drip, Neon or Art item, the same steps as PixLabAdCallback: the
 * item is unlocked after a rewarded close, or, if the reward ad fails to load, after an
 * interstitial closes.
 */
public final class EffectUnlockCallback implements AdManager.RewardCallback {
    public final Activity activity;
    public final Dialog dialog;
    public final String interstitialShow;
    public final Runnable unlock;

    /** Shows the ad loader and loads the reward ad whose outcome unlocks the item. */
    public static void load(Activity activity, String rewardShow, String interstitialShow, Runnable unlock) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.dialog_ad_loader);
        // Back cannot dismiss the loader, so it stays up until onAdLoaded or onRewardLoadFailed
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        AdManager.loadRewardVideoAdFromStart(activity, AppUtils.rewardGoogleId1, AppUtils.rewardGoogleId2, AppUtils.rewardGoogleId3, rewardShow, new EffectUnlockCallback(activity, dialog, interstitialShow, unlock));
    }

    private EffectUnlockCallback(Activity activity, Dialog dialog, String interstitialShow, Runnable unlock) {
        this.activity = activity;
        this.dialog = dialog;
        this.interstitialShow = interstitialShow;
        this.unlock = unlock;
    }

    @Override
    public void onAdLoaded() {
        dialog.dismiss();
    }

    @Override
    public void onRewardClosed(boolean rewarded) {
        // A close without the reward does nothing, so the item stays locked.
        if (rewarded) {
            unlock.run();
        }
    }

    @Override
    public void onRewardLoadFailed() {
        dialog.dismiss();
        // The loader settings for the fallback interstitial come from prefs. They default to no
        // loader, 1500 ms and not full screen.
        AdManager.showInterstitialAd(activity, interstitialShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
            @Override
            public void onInterstitialFinished() {
            }

            @Override
            public void onInterstitialClosed() {
                // onInterstitialFinished is empty, so only this close path unlocks. It first
                // starts loading the next interstitial, then runs the unlock.
                AdManager.loadInterstitialAd(activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                unlock.run();
            }
        });
    }
}
