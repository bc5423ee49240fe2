/*
 * Completes a rewarded-ad unlock for one wing item, in the same way as the pix-lab callback. The
 * loader dialog is dismissed when the ad loads or fails to load. A rewarded close, or the close of
 * the fallback interstitial after a failed load, builds the wing's .webp URL, asks the layout to
 * use or download it into the wing view, hides the passed view, records the index and refreshes
 * the wing adapter. Without a reward nothing changes.
 */
package callbacks;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import util.AppUtils;

public final class WingAdCallback implements AdManager.RewardCallback {
    public final WingLayout layout;
    /**
     * Position in wingAdapter.wingFiles; also the value recorded in unlockedPositions.
     */
    public final int index;
    public final ImageView view;
    public final Dialog dialog;

    public WingAdCallback(WingLayout layout, int index, ImageView view, Dialog dialog) {
        this.layout = layout;
        this.index = index;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onRewardClosed(boolean rewarded) {
        if (rewarded) {
            StringBuilder sb = new StringBuilder();
            sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/wings/");
            // E.g. an entry "w3" yields domainUrl, the fixed data folder, "/wings/", then
            // "w3.webp".
            String url = sb.append(this.layout.wingAdapter.wingFiles.get(this.index)).append(".webp").toString();
            WingLayout wingLayout = this.layout;
            wingLayout.checkFileExistOrDownloadAndSetDownloadFile(url, wingLayout.wingAdapter.wingFiles.get(this.index), this.layout.wingView, this.layout.loadingView);
            // 8 is View.GONE: the passed view is hidden and takes no space.
            this.view.setVisibility(8);
            // Stored in a static set shared by every WingLayout instance.
            WingLayout.unlockedPositions.add(Integer.valueOf(this.index));
            RecyclerView.Adapter adapter = this.layout.wingAdapter;
            // Skipped when no adapter is set.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override     public final void onAdLoaded() {
        this.dialog.dismiss();
    }

    /**
     * With no rewarded video, an interstitial is shown, and its close unlocks the item anyway.
     */
    @Override
    public final void onRewardLoadFailed() {
        this.dialog.dismiss();
        // The wing show flag and the stored loader preferences (show loader, time 1500 by default,
        // full screen) control the interstitial.
        String showFlag = AppUtils.interstitialWingShow;
        int value = FrameConstants.intSlotA;
        AdManager.showInterstitialAd(this.layout, showFlag, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
            // Empty; all the work happens when the interstitial closes.
            @Override
            public final void onInterstitialFinished() {
            }

            @Override
            public final void onInterstitialClosed() {
                // Preloads another interstitial, then applies the same unlock as a rewarded close.
                AdManager.loadInterstitialAd(WingAdCallback.this.layout, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                StringBuilder sb = new StringBuilder();
                sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/wings/");
                String url = sb.append(WingAdCallback.this.layout.wingAdapter.wingFiles.get(WingAdCallback.this.index)).append(".webp").toString();
                WingAdCallback wingAdCallback = WingAdCallback.this;
                WingLayout wingLayout = wingAdCallback.layout;
                wingLayout.checkFileExistOrDownloadAndSetDownloadFile(url, wingLayout.wingAdapter.wingFiles.get(wingAdCallback.index), wingAdCallback.layout.wingView, wingAdCallback.layout.loadingView);
                wingAdCallback.view.setVisibility(8);
                WingLayout.unlockedPositions.add(Integer.valueOf(wingAdCallback.index));
                RecyclerView.Adapter adapter = wingAdCallback.layout.wingAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
