/*
 * Handles the interstitial ad shown before a frame category opens. When the ad closes, it starts
 * loading the next interstitial with three Google ids and the configured timer. When the ad flow
 * finishes, it opens the category at the holder's current position, skipping NO_POSITION.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import util.AppUtils;

/**
 * Opens the frame after the interstitial ad and reloads the next one.
 */
public final class FrameAdCallback implements AdManager.ShowCallback {

    public final FrameCategoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FrameAdCallback(FrameCategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onInterstitialClosed() {
        AdManager.loadInterstitialAd(adapter.activity, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
    }

    @Override
    public void onInterstitialFinished() {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.openFrame(position);
        }
    }
}
