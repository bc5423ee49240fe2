/*
 * Routes clicks from several screens through one class. The constructor stores a target object and
 * an int kind, and onClick casts the target to the screen that kind stands for before acting.
 * Kinds other than 0, 1, 2, 5 and 6 do nothing, and a target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;
import app.diwali.photoeditor.photoframe.activities.SettingsActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.activities.SplashNavigationCallback;
import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import prefs.PrefsHelper;
import util.AppUtils;

/**
 * One click handler for several screens; kind says which: 0 share screen back, 1 settings share-app,
 * 2 splash start, 5 splash-square title, 6 frame download done.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, so it must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public IndexedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PhotoShareActivity) target).onBackPressed();
                return;
            case 1: {
                SettingsActivity settings = (SettingsActivity) target;
                // The share text carries the store link built from this app's package name, and
                // the chooser lets the user pick the sharing app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Download this awesome app\n https://play.google.com/store/apps/details?id=" + settings.getPackageName() + " \n");
                settings.startActivity(Intent.createChooser(intent, "Share App"));
                return;
            }
            case 2: {
                SplashActivity splash = (SplashActivity) target;
                // The splash is leaving: its onResume must not start loading again behind the ad.
                splash.adShowing = true;
                // The loader flag, its time (1500 ms when unset) and its full-screen mode are read
                // from the prefs on every click, and the SplashNavigationCallback is given the
                // splash it belongs to.
                AdManager.showInterstitialAd(splash, AppUtils.interstitialSplashScreen, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new SplashNavigationCallback(splash));
                return;
            }
            case 5:
                // The title only takes the click, so it does not reach the editor under the dialog.
                return;
            case 6: {
                DownloadFrameActivity activity = (DownloadFrameActivity) target;
                // Uses the same prefs as the splash branch. ReturnResultCallback is an inner
                // class, so it is bound to this activity.
                AdManager.showInterstitialAd(activity, AppUtils.interstitialDownloadFrame, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), activity.new ReturnResultCallback());
                return;
            }
        }
    }
}
