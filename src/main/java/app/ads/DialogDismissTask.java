/*
 * Closes a dialog when run and, for kind 0, first tries to show the shared
 * AdManager.interstitialAd instead.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.anythink.interstitial.api.ATInterstitial;

public final class DialogDismissTask implements Runnable {
    // 0: show the interstitial if it is ready, otherwise dismiss the dialog; anything else: just dismiss the dialog
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissTask(Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                Dialog dialog = this.dialog;
                ATInterstitial interstitial = AdManager.interstitialAd;
                // A missing or unready interstitial ends the flow at once: the dialog is dismissed
                // and AdManager is told the ad finished and then closed, as if one had been shown.
                if (interstitial == null || !interstitial.isAdReady()) {
                    // Dismissing only while the activity is alive and the dialog is showing avoids
                    // acting on a window that is already going away.
                    if (!activity.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    AdManager.notifyAdFinished();
                    AdManager.notifyAdClosed();
                    return;
                }
                AdManager.notifyAdFinished();
                AdManager.interstitialAd.show(activity);
                // The dialog stays up while the interstitial opens; 500 ms later a
                // DispatchRunnable with code 10 gets the same activity and dialog. new Handler()
                // binds to the calling thread's Looper, so run must execute on a thread that has
                // one.
                new Handler().postDelayed(new app.dialog.DispatchRunnable(activity, dialog, 10), 500);
                return;
            }
            default: {
                Activity activity = this.activity;
                Dialog dialog = this.dialog;
                if (!activity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
}
