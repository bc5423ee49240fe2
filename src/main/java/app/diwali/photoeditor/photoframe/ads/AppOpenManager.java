/*
 * Loads one app-open ad and shows it when the observed lifecycle reaches ON_START. Loading tries
 * up to three configured ad unit ids in turn, tracked by retryState. A success stores the ad and
 * resets retryState to the first id. The activity lifecycle callbacks keep currentActivity up to
 * date, and both loading and showing use it as the host.
 */
package app.diwali.photoeditor.photoframe.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;

import t5.AdLoadError;
import t5.AdRequest;

import v5.AppOpenAd;

import util.AppUtils;

import logging.AppLogger;

import n2.FullScreenCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    // 1, 2 or 3: which of the three ad unit ids is tried next
    public int retryState = 1;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final void loadAd() {
        // Only one loaded ad is held, so nothing is requested while appOpenAd is set.
        if (appOpenAd != null) {
            return;
        }
        AdRequest request = new AdRequest(new AdRequest.Builder());


        String adId = "";

        // A retryState outside 1 to 3 leaves adId empty. The empty-id branch below then changes
        // nothing and does no load.
        switch (retryState) {
            case 1:
                adId = AppUtils.appOpenGoogleId1;
                break;
            case 2:
                adId = AppUtils.appOpenGoogleId2;
                break;
            case 3:
                adId = AppUtils.appOpenGoogleId3;
                break;
        }
        // adId is reassigned above, so the anonymous callback needs this final copy in order to
        // capture it.
        final String loadedAdId = adId;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {

                super.onAdLoaded(ad);
                AppLogger.log("CustomAppOpenAd", "GOOGLE_APP_OPEN_AD - Loaded  ad id : " + loadedAdId + " id number : " + retryState);

                appOpenAd = ad;
                // The next load chain starts from the first id again.
                retryState = 1;
            }

            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                AppLogger.logError("AppOpenManager", "onAppOpenAdFailedToLoad: ++");
                appOpenAd = null;
                // The chain works like this: id 1 fails, so state becomes 2 and id 2 loads at
                // once. If that fails, state becomes 3 and id 3 loads. If id 3 fails, state goes
                // back to 1 with no further request. A chain therefore sends at most three
                // requests, and the next one waits for a later loadAd call.
                switch (retryState) {
                    case 3:
                        retryState = 1;
                        break;
                    case 2:
                        retryState = 3;
                        loadAd();
                        break;
                    case 1:
                        retryState = 2;
                        loadAd();
                        break;
                }
            }

        };

        // An id that isn't configured is skipped without any request. For example, if id 2 is
        // empty, state 2 moves to 3 and id 3 loads right away. If all three are empty, the calls
        // stop once state is back at 1.
        if (adId == null || adId.equals("")) {
            AppLogger.log("CustomAppOpenAd", "GOOGLE_APP_OPEN_AD - Failed to load  ad id : " + adId + " id number : " + retryState);

            switch (retryState) {
                case 3:
                    retryState = 1;
                    break;
                case 2:
                    retryState = 3;
                    loadAd();
                    break;
                case 1:
                    retryState = 2;
                    loadAd();
                    break;
            }

        } else {

            AppOpenAd.load(
                    currentActivity,
                    adId, request,
                    1, // portrait orientation
                    loadCallback);


        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The constant is compared first, so a null setting simply fails the check.
        if ("Google".equals(AppUtils.appOpenShow)) {
            Activity activity = currentActivity;
            if (!(activity instanceof SplashActivity)) {
                // Refreshes the ad config on each start, apart from the splash screen.
                AppUtils.loadAdConfig(activity, false);
                // A cached ad is shown. Otherwise a load starts so that a later start has an ad
                // ready.
                if (!isShowingAd && appOpenAd != null) {
                    AppLogger.log("AppOpenManager", "Will show ad.");
                    FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);
                } else {
                    AppLogger.log("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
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
        // The field is cleared when any activity is destroyed, until the next start or resume sets
        // it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }
}
