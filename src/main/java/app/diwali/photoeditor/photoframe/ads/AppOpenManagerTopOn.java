/*
 * Manages the TopOn/AnyThink splash ad, used here as an app-open ad. The constructor registers
 * with the application's activity callbacks and with the process lifecycle, so onStateChanged sees
 * the whole app coming to the foreground. loadAd2 tries three ad unit ids in turn when no ad is
 * available. On each app start, a chain of guards decides whether a ready ad is shown. When it is,
 * a full-screen loading dialog goes up first, then the ad. Dismissing the ad closes the dialog,
 * logs paid-event analytics and loads the next ad. The static flags and AdManager.adShowing are
 * shared with other code to stop ads from overlapping.
 */
package app.diwali.photoeditor.photoframe.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;

import app.layout.FrameConstants;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import prefs.PrefsHelper;

import app.ads.AdManager;

import logging.AppLogger;

import analytics.Analytics;

import util.AppUtils;

public class AppOpenManagerTopOn implements Application.ActivityLifecycleCallbacks,
        LifecycleEventObserver {
    /**
     * When another part of the app sets this, the next foreground start consumes it and shows
     * nothing. It is reset at that point, so only one start is skipped.
     */
    public static boolean skipNextShow = false;
    /**
     * True from onAdShow until onAdDismiss.
     */
    public static boolean adShowing = false;
    public final Application application;
    public Activity currentActivity;
    // 1, 2 or 3: which of the three ad unit ids is tried next
    public int retryState = 1;
    public ATSplashAd splashAd;
    public Dialog loadingDialog;


    public AppOpenManagerTopOn(Application application) {


        this.application = application;
        // Both registrations are needed. Activity callbacks supply currentActivity, and the
        // process lifecycle supplies the app-wide ON_START in onStateChanged.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    public final void loadAd2() {


        // A splash ad that exists but isn't ready is replaced by a new load.
        if (splashAd != null && splashAd.isAdReady()) {
            return;
        }
        ATSplashExListener listener = new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onAdLoaded(boolean b) {
                AppLogger.log("CustomSplashAd", "Splash Ad Load");
            }

            @Override
            public void onNoAdError(AdError adError) {
                AppLogger.log("CustomSplashAd", "Failed to load " + adError);
                // Same three-step chain as the loader's other use: 1 to 2 to 3, each tried at
                // once. After 3 fails, the state is back at 1 and no further request is made until
                // the next loadAd2 call.
                switch (retryState) {
                    case 3:
                        retryState = 1;
                        break;
                    case 2:
                        retryState = 3;
                        loadAd2();
                        break;
                    case 1:
                        retryState = 2;
                        loadAd2();
                        break;
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // Both flags are set so that onStateChanged and AdManager skip any other
                // full-screen ad while this one is on screen.
                adShowing = true;
                AdManager.adShowing = true;
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdDismiss(ATAdInfo atad, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                // Paid-event revenue is logged only when AdManager's analytics flag is on and the
                // ad's network firm id is not 2.
                if (AdManager.analyticsEnabled && atad.getNetworkFirmId() != 2) {

                    Bundle params = new Bundle();
                    params.putString("ad_platform", AdManager.getAdPlatformName(atad.getNetworkFirmId()));
                    params.putString("ad_format", atad.getTopOnAdFormat());
                    params.putString("ad_unit_name", atad.getNetworkPlacementId());
                    params.putDouble("value", atad.getPublisherRevenue());
                    params.putString("currency", atad.getCurrency());

                    Analytics.logPaidEvent(currentActivity, params);
                }
                adShowing = false;
                AdManager.adShowing = false;
                // Closes the loading dialog opened before show. Any failure is swallowed so that
                // the flags above stay cleared and the reload below still runs.
                try {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                } catch (Exception e) {
                    AppLogger.log("", "");
                }

                // Loads again after each dismissal so an ad can be ready for the next start.
                loadAd2();
            }

            @Override
            public void onAdLoadTimeout() {

            }
        };

        String adID = "";

        switch (retryState) {
            case 1:
                adID = AppUtils.appOpenGoogleId1;
                break;
            case 2:
                adID = AppUtils.appOpenGoogleId2;
                break;
            case 3:
                adID = AppUtils.appOpenGoogleId3;
                break;
        }

        // Subscribed users get no request, and splashAd keeps whatever it held before.
        if (!PrefsHelper.getBoolean("is_subscribed", false)) {
            splashAd = new ATSplashAd(application, adID, listener);
            splashAd.loadAd();
        }
    }


    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event.equals(Lifecycle.Event.ON_START)) {
            int slotValue = FrameConstants.intSlotA;


            // Premium users leave before the config is even refreshed.
            if (PrefsHelper.getBoolean("is_premium_user", false)) {
                return;
            }
            // The config is refreshed first because appOpenShow is read on the next line.
            AppUtils.loadAdConfig(currentActivity, false);

            if (!AppUtils.appOpenShow.equals("Google"))
                return;

            // The guards run in this order: splash screen, an AdManager ad showing, this ad
            // showing, then the one-shot skip. Each one returns without loading.
            if (currentActivity instanceof SplashActivity) {
                Log.d("AppOpenManager", "from Splash");
                return;
            }


            if (AdManager.adShowing) {
                Log.d("AppOpenManager", "from Splash");
                return;
            }

            if (adShowing) {
                Log.d("AppOpenManager", "from Splash");
                return;
            }

            if (skipNextShow) {
                skipNextShow = false;
                AppLogger.log("AppOpenManager", "");

                return;
            }


            // adShowing is already known to be false here. Only a ready ad gets to the show path.
            if (!adShowing && splashAd != null && splashAd.isAdReady()) {
                AppLogger.log("AppOpenManager", "Will show ad.");
                try {
                    // The dialog needs a live activity window. With no activity, or one that is
                    // finishing, nothing is shown and no load starts.
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        loadingDialog = new Dialog(currentActivity, android.R.style.Theme_Black_NoTitleBar);
                        loadingDialog.setContentView(R.layout.dialog_ad_loader);
                        // The dialog can't be cancelled, so it stays until onAdDismiss closes it.
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();

                        // Show the Ad.
                        splashAd.show(currentActivity, new LinearLayout(application));
                    }
                } catch (Exception e) {
                    AppLogger.log("", "");
                }

            } else {
                // No ready ad, so one is requested for a later start.
                AppLogger.log("AppOpenManager", "Can not show ad.");
                loadAd2();
            }
            Log.d("AppOpenManager", "onStart");
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Tracks the foreground activity, which hosts the dialog and the ad and is passed to
        // config loading and analytics.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that isn't current, until the next
        // start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }


}
