/*
 * Runs once the loader delay is over and touches a dialog and an ad, so it runs on the main
 * thread. It reads the app-wide static AdManager.interstitialAd, so whichever ad is loaded at that
 * moment is the one shown.
 */
package app.photoframe.listeners;

import android.app.Activity;
import android.app.Dialog;

import app.ads.AdManager;
import app.ads.SlotInterstitialListener;

/**
 * Posted after the ad-loader dialog of a creations-grid tap: closes the loader, then shows the
 * interstitial with a listener that carries the tapped position, or goes on to the photo at once
 * when no ad is ready.
 */
public final class SlotLoaderDismissTask implements Runnable {
    public final int position;
    public final Activity activity;
    public final Dialog dialog;

    public SlotLoaderDismissTask(int position, Activity activity, Dialog dialog) {
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A finishing activity's dialog is left alone, because its window may already be going
        // away.
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdReady()) {
            // The listener is set before show, so the ad's events reach the one carrying this
            // position.
            AdManager.interstitialAd.setAdListener(new SlotInterstitialListener(activity, position));
            AdManager.interstitialAd.show(activity);
        } else {
            AdManager.notifyProgress(position);
        }
    }
}
