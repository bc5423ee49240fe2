/*
 * Completes a rewarded-ad unlock for one pix-lab item. The loader dialog opened by the caller is
 * dismissed when the ad loads or fails to load. The unlock runs on a rewarded close, or on the
 * close of the interstitial shown after a failed reward load. It builds the item's .webp URL, asks
 * the layout to use the file or download it into its lab view, hides the passed view, records the
 * index and refreshes the adapter. A close without reward changes nothing.
 */
package callbacks;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.layout.PixLabLayout;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import util.AppUtils;

public final class PixLabAdCallback implements AdManager.RewardCallback {
    public final PixLabLayout layout;
    /**
     * Position in labAdapter.paths; the same value goes into unlockedPositions.
     */
    public final int index;
    public final ImageView view;
    public final Dialog dialog;

    public PixLabAdCallback(PixLabLayout layout, int index, ImageView view, Dialog dialog) {
        this.layout = layout;
        this.index = index;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onRewardClosed(boolean rewarded) {
        if (rewarded) {
            StringBuilder sb = new StringBuilder();
            sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/lab/");
            // E.g. a path entry "a1" yields domainUrl, the fixed data folder, "/lab/", then
            // "a1.webp".
            String url = sb.append(this.layout.labAdapter.paths.get(this.index)).append(".webp").toString();
            PixLabLayout pixLabLayout = this.layout;
            pixLabLayout.checkFileExistOrDownloadAndSetDownloadFile(url, pixLabLayout.labAdapter.paths.get(this.index), this.layout.labView, this.layout.loadingView);
            // 8 is View.GONE, so the view also stops taking layout space.
            this.view.setVisibility(8);
            // The set is static, so the unlock is kept beyond this callback and this layout
            // instance.
            PixLabLayout.unlockedPositions.add(Integer.valueOf(this.index));
            RecyclerView.Adapter adapter = this.layout.labAdapter;
            // Only refreshed when an adapter is present, which avoids a null dereference.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override     public final void onAdLoaded() {
        this.dialog.dismiss();
    }

    @Override
    public final void onRewardLoadFailed() {
        // If no rewarded video is available, an interstitial is shown instead, and its close
        // grants the same unlock.
        this.dialog.dismiss();
        String showFlag = AppUtils.interstitialPixLabShow;
        int value = FrameConstants.intSlotA;
        // Loader settings come from preferences: whether to show it (default false), its time
        // (default 1500) and whether it is full screen (default false).
        AdManager.showInterstitialAd(this.layout, showFlag, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdManager.ShowCallback() {
            // Nothing happens here; the unlock waits for onInterstitialClosed.
            @Override
            public final void onInterstitialFinished() {
            }

            @Override
            public final void onInterstitialClosed() {
                // Preloads the next interstitial before applying the unlock.
                AdManager.loadInterstitialAd(PixLabAdCallback.this.layout, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
                StringBuilder sb = new StringBuilder();
                sb.append(FrameConstants.domainUrl).append("/DiwaliData").append("/lab/");
                String url = sb.append(PixLabAdCallback.this.layout.labAdapter.paths.get(PixLabAdCallback.this.index)).append(".webp").toString();
                PixLabAdCallback pixLabAdCallback = PixLabAdCallback.this;
                PixLabLayout pixLabLayout = pixLabAdCallback.layout;
                pixLabLayout.checkFileExistOrDownloadAndSetDownloadFile(url, pixLabLayout.labAdapter.paths.get(pixLabAdCallback.index), pixLabAdCallback.layout.labView, pixLabAdCallback.layout.loadingView);
                pixLabAdCallback.view.setVisibility(8);
                PixLabLayout.unlockedPositions.add(Integer.valueOf(pixLabAdCallback.index));
                RecyclerView.Adapter adapter = pixLabAdCallback.layout.labAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
