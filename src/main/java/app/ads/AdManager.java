/*
 * Runs each ad format the app uses through the AnyThink SDK: banners, native ads (on their own or
 * in a list slot), rewarded video, interstitials and splash ads. Each loader picks one of three
 * placement ids from a static retry counter and builds a new SDK object. On a failure callback the
 * loader advances the counter and calls itself again, so one request can try up to three
 * placements before the counter goes back to 1. All state is public static and shared across
 * screens, so two loads of the same format share one counter. Interstitials must be loaded with
 * loadInterstitialAd before showInterstitialAd can show the loaded interstitialAd, and listeners
 * send paid-event bundles when analyticsEnabled is set.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.layout.CreationAdapter;
import app.diwali.photoeditor.photoframe.R;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import analytics.Analytics;
import diagnostics.AttemptLog;
import logging.AppLogger;
import app.state.AdState;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Used only through static members in this document, so every field below is shared by all callers
 * and by every SDK listener created here.
 */
public final class AdManager {

    // ========================================================================
    // Store Retry State to Handle Backup Networks
    // ========================================================================

    public static int interstitialRetryState = 1; // Default state → First Ad
    public static int splashRetryState       = 1; // Default state → First Ad

    /**
     * Guards against overlapping interstitial loads. loadInterstitialAd returns at once while this
     * is false and sets it false before requesting. A failure, an empty id or a show sets it back
     * to true, so an ad that has loaded but not yet shown blocks further loads.
     */
    public static boolean interstitialCanLoad  = true;
    /**
     * Same guard for loadSplashAd. A loaded splash keeps it false until the ad shows or a later
     * load fails.
     */
    public static boolean splashCanLoad        = true;

    /**
     * Set when loadInterstitialAd gets no timer string. showInterstitialAd then shows without
     * waiting on the countdown, and clears this flag at the end of any call that gets past its
     * first checks.
     */
    public static boolean interstitialIntervalDisabled      = false;
    /**
     * showInterstitialAd shows only when this is true or the interval is disabled.
     * onInterstitialAdLoaded sets it false before starting the countdown, and showInterstitialAd
     * forces it true when the interval is disabled.
     */
    public static boolean isCountDownInProgressForShowTimer = false;
    /**
     * Countdown length in milliseconds for InterstitialCountdownTimer. loadInterstitialAd replaces
     * it with the timer string in seconds times 1000, e.g. "30" gives 30000.
     */
    public static long interstitialShowCounter = 10_000L;

    /**
     * True from a full-screen ad's show until its close or dismiss callback, for interstitial,
     * splash and rewarded ads. The rewarded loader sets it just before calling show.
     */
    public static boolean adShowing = false;

    /**
     * Overwritten on every showInterstitialAd call, so only the latest caller hears about finish
     * and close.
     */
    public static ShowCallback   interstitialCallback = null;
    /**
     * Gates the paid-event bundles that the show and close listeners in this class send to
     * Analytics.logPaidEvent.
     */
    public static boolean analyticsEnabled = false;
    /**
     * notifyProgress and reloadInterstitialAd cast this to CreationAdapter.DetailClickListener, so
     * whatever is stored here must be of that type.
     */
    public static CountCallback mCountCallback= null;

    /**
     * Has no methods of its own. Values are only used after the cast to
     * CreationAdapter.DetailClickListener.
     */
    public interface CountCallback {
    }
    /**
     * Forwards to the callback registered by the latest showInterstitialAd. It does nothing when
     * none is set.
     */
    public static void notifyAdFinished() {
        if (interstitialCallback != null) {
            interstitialCallback.onInterstitialFinished();
        }
    }

    /**
     * Passes a progress value to the registered listener's onProgressChanged. It does nothing when
     * no count callback is stored.
     */
    public static void notifyProgress(int progress) {
        if (mCountCallback != null) {
            ((CreationAdapter.DetailClickListener) mCountCallback).onProgressChanged(progress);
        }
    }

    /**
     * When showInterstitialAd can't or won't show, both methods are called back to back, finished
     * first. notifyAdFinished and notifyAdClosed also reach them.
     */
    public interface ShowCallback {
        void onInterstitialFinished();
        void onInterstitialClosed();
    }
    /**
     * Called from the close callback that loadInterstitialAd attaches, after adShowing is cleared.
     */
    public static void notifyAdClosed() {
        if (interstitialCallback != null) {
            interstitialCallback.onInterstitialClosed();
        }
    }
    /**
     * Turns an SDK network firm id into the label sent as ad_platform in paid events, using a
     * plain if-else chain over 1 to 66. Ids outside that range, and many inside it, return the
     * empty string, so the bundle then carries an empty platform name. Firm id 2 is never looked
     * up in practice, because every paid-event sender here skips it.
     */
    public static String getAdPlatformName(int id) {
        String str = "";
        if (id == 1) {
            str = "Facebook(Meta)";
        } else if (id == 2) {
            str = "Admob";
        } else if (id == 3) {
            str = "Inmobi";
        } else if (id == 4) {
            str = "Flurry";
        } else if (id == 5) {
            str = "Applovin";
        } else if (id == 6) {
            str = "Mintegral";
        } else if (id == 7) {
            str = "Mopub";
        } else if (id == 8) {
            str = "Tencent Ads（GDT";
        } else if (id == 9) {
            str = "Chartboost";
        } else if (id == 10) {
            str = "Tapjoy";
        } else if (id == 11) {
            str = "Ironsource";
        } else if (id == 12) {
            str = "UnityAds";
        } else if (id == 13) {
            str = "Vungle";
        } else if (id == 14) {
            str = "Adcolony";
        } else if (id == 15) {
            str = "Pangle（CSJ";
        } else if (id == 16) {
            str = "聚量传媒";
        } else if (id == 17) {
            str = "Oneway";
        } else if (id == 18) {
            str = "";
        } else if (id == 19) {
            str = "金山云";
        } else if (id == 20) {
            str = "";
        } else if (id == 21) {
            str = "Appnext";
        } else if (id == 22) {
            str = "Baidu";
        } else if (id == 23) {
            str = "Nend";
        } else if (id == 24) {
            str = "Maio";
        } else if (id == 25) {
            str = "Start.io";
        } else if (id == 26) {
            str = "SuperAwesome";
        } else if (id == 27) {
            str = "";
        } else if (id == 28) {
            str = "Kuaishou Ads";
        } else if (id == 29) {
            str = "Sigmob";
        } else if (id == 30) {
            str = "";
        } else if (id == 31) {
            str = "";
        } else if (id == 32) {
            str = "myTarget";
        } else if (id == 33) {
            str = "Google Ad Manager";
        } else if (id == 34) {
            str = "Yandex";
        } else if (id == 35) {
            str = "交叉推广(MyOffer)";
        } else if (id == 36) {
            str = "Ogury";
        } else if (id == 37) {
            str = "Fyber";
        } else if (id == 38) {
            str = "";
        } else if (id == 39) {
            str = "Huawei";
        } else if (id == 40) {
            str = "Helium";
        } else if (id == 41) {
            str = "";
        } else if (id == 42) {
            str = "";
        } else if (id == 43) {
            str = "";
        } else if (id == 44) {
            str = "";
        } else if (id == 45) {
            str = "Kidoz";
        } else if (id == 46) {
            str = "";
        } else if (id == 47) {
            str = "";
        } else if (id == 48) {
            str = "";
        } else if (id == 49) {
            str = "米盟";
        } else if (id == 50) {
            str = "Pangle";
        } else if (id == 51) {
            str = "游可赢(Klevin)";
        } else if (id == 52) {
            str = "";
        } else if (id == 53) {
            str = "";
        } else if (id == 54) {
            str = "";
        } else if (id == 55) {
            str = "";
        } else if (id == 56) {
            str = "";
        } else if (id == 57) {
            str = "";
        } else if (id == 58) {
            str = "PubNative";
        } else if (id == 59) {
            str = "Bigo";
        } else if (id == 60) {
            str = "";
        } else if (id == 61) {
            str = "";
        } else if (id == 62) {
            str = "";
        } else if (id == 63) {
            str = "";
        } else if (id == 64) {
            str = "";
        } else if (id == 65) {
            str = "";
        } else if (id == 66) {
            str = "TopOn Adx";
        }
        return str;
    }

    /**
     * Only loadBannerAd uses this. onAdLoaded fires before the banner is attached. onBannerFailed2
     * fires on rejected arguments or after the third placement fails.
     */
    public interface BannerCallback {
        void onAdLoaded();
        void onBannerFailed2();
    }

    // ========================================================================
    // IMPLEMENT BANNER AD
    // ========================================================================

    public static int bannerRetryState = 1;
    /**
     * Kept apart from bannerRetryState so that the large banner's placement choice doesn't follow
     * the small banner's failures. In this class it is only read, when loadBannerBigAd picks its
     * id.
     */
    public static int bannerBigRetryState = 1;

    /**
     * Loads one banner placement and, once it loads, replaces the container's children with it.
     * Retries are recursive: the failure listener advances bannerRetryState and calls this again
     * with the same arguments, so each attempt builds a new ATBannerView and listener. Only
     * adsType "Google" proceeds.
     */
    public static void loadBannerAd(
            final Activity activity,
            final LinearLayout layoutContainer,
            final View loaderView,
            final String admobId1,
            final String admobId2,
            final String admobId3,
            final String adsType,
            final BannerCallback callback) {

        // A null activity or container, or any adsType other than "Google" (null and empty
        // included), takes this failure path. The callback hears onBannerFailed2 right away, and
        // the loader slides up by its own height while fading out over one second.
        if (activity == null || layoutContainer == null ||
                adsType == null || adsType.equals("") || !adsType.equals("Google")) {

            AppLogger.logError("CustomAdsBanner", "Require parameter is null");
            if (callback != null) callback.onBannerFailed2();

            if (loaderView != null) {
                loaderView.animate()
                        .translationY(-loaderView.getHeight())
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                // The view is set to GONE only after the animation ends, so the
                                // slide-out stays visible. Translation and zero alpha stay on the
                                // view afterwards.
                                loaderView.setVisibility(View.GONE);
                            }
                        });
            }
            return;
        }

        String bannerUnitID;

        // Retry state 1, 2 and 3 pick the first, second and third placement
        int adIndex = AdState.ordinal(bannerRetryState);
        // A null id becomes "" so the SDK always gets a string. Per the retry comment, index 1
        // picks admobId2, index 2 admobId3, and anything else admobId1. For example, index 1 with
        // admobId2 null requests placement "".
        if (adIndex == 1) bannerUnitID = admobId2 != null ? admobId2 : "";
        else if (adIndex == 2) bannerUnitID = admobId3 != null ? admobId3 : "";
        else bannerUnitID = admobId1 != null ? admobId1 : "";

        // Captured by the listener below so success and failure logs name the placement this
        // attempt used.
        final String bannerAdId = bannerUnitID;

        ATBannerView mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(bannerUnitID);

        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {

                StringBuilder builder = new StringBuilder("GOOGLE_BANNER_AD - Loaded and show ad id : ")
                        .append(bannerAdId).append(" id number : ");
                // Logged with the retry state still at its attempt value. The reset to 1 happens
                // at the end of this callback.
                AttemptLog.log(bannerRetryState, builder, "CustomAdsBanner");

                if (callback != null) callback.onAdLoaded();

                // Handle UI
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.VISIBLE);
                layoutContainer.addView(mBannerView);

                if (loaderView != null) loaderView.setVisibility(View.GONE);
                // The next loadBannerAd call starts again from admobId1.
                bannerRetryState = 1;
            }

            @Override
            public void onBannerFailed(AdError errorCode) {
                StringBuilder builder = new StringBuilder().append("GOOGLE_BANNER_AD - Failed to Load ").append(errorCode)
                        .append(" ad id : ").append(bannerAdId).append(" id number : ");
                AttemptLog.log(bannerRetryState, builder, "CustomAdsBanner");
                // Three failures in a row make three requests (admobId1, admobId2, admobId3) and
                // then one onBannerFailed2. An index outside 0 to 2 matches no case, so there is
                // neither a retry nor a failure callback.
                switch (AdState.ordinal(bannerRetryState)) {
                    case 0: // Retry with the second placement
                        bannerRetryState = 2;
                        loadBannerAd(activity, layoutContainer, loaderView,
                                admobId1, admobId2, admobId3,
                                adsType, callback);
                        break;
                    case 1: // Retry with the third placement
                        bannerRetryState = 3;
                        loadBannerAd(activity, layoutContainer, loaderView,
                                admobId1, admobId2, admobId3,
                                adsType, callback);
                        break;
                    case 2: // Last attempt fail → hide banner loader

                        // The reset comes before the callback, so a callback that starts a new
                        // banner load begins at the first placement.
                        bannerRetryState = 1;
                        if (callback != null) callback.onBannerFailed2();

                        if (loaderView != null) {
                            loaderView.animate()
                                    .translationY(-loaderView.getHeight())
                                    .alpha(0f)
                                    .setDuration(1000)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(android.animation.Animator animation) {
                                            super.onAnimationEnd(animation);
                                            loaderView.setVisibility(View.GONE);
                                        }
                                    });
                        }
                        break;
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(boolean isSuc, ATAdInfo entity, boolean isDeeplink) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {

                // Firm id 2, which getAdPlatformName labels Admob, is never sent as a paid
                // event. Every other network is sent when analyticsEnabled is on.
                if (AdManager.analyticsEnabled && atAdInfo.getNetworkFirmId() != 2) {
                    // Keys describe a paid ad event: platform label, ad format, network placement
                    // id, publisher revenue as a double, and currency. The same five keys are used
                    // in every listener in this class.
                    Bundle params = new Bundle();
                    params.putString("ad_platform", getAdPlatformName(atAdInfo.getNetworkFirmId()));
                    params.putString("ad_format", atAdInfo.getTopOnAdFormat());
                    params.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                    params.putDouble("value", atAdInfo.getPublisherRevenue());
                    params.putString("currency", atAdInfo.getCurrency());
                    Analytics.logPaidEvent(activity, params);

                }
                // The loader is hidden on every show callback, not only the first one.
                if (loaderView != null) loaderView.setVisibility(View.GONE);
            }
        });

        // The banner is as wide as the screen and height is width / 6.4. For example, 1080 px
        // gives 1080 / 6.4 = 168.75, which the int cast cuts to 168.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = (int)((float)screenWidth / 6.4f);

        // Size hints handed to the SDK before loadAd. key_width and key_height match the layout
        // params set below, and adaptive_width repeats the screen width.
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", screenWidth);
        localExtra.put("key_height", screenHeight);
        localExtra.put("adaptive_type", 0);
        localExtra.put("adaptive_orientation", 0);
        localExtra.put("adaptive_width", screenWidth);


        mBannerView.setLocalExtra(localExtra);
        // Fixes the view's size to the computed width and height before the request.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        mBannerView.loadAd();
    }

    /**
     * Chooses a placement the same way as loadBannerAd, keyed on bannerBigRetryState, with no
     * callback. Only adaptive width hints are set, with no fixed height. Load results go to
     * BannerAdListener, which is given the container, loader, banner view, all three ids and
     * adsType.
     */
    public static void loadBannerBigAd(
            final Activity activity,
            final LinearLayout layoutContainer,
            final View loaderView,
            final String admobId1,
            final String admobId2,
            final String admobId3,
            final String adsType) {

        if (activity == null || layoutContainer == null ||
                adsType == null || adsType.equals("") || !adsType.equals("Google")) {

            AppLogger.logError("CustomAdsBannerBiggerThan50", "Require parameter is null");

            // Same one-second slide-and-fade as the other failure paths, with the end step handled
            // by HideViewOnAnimationEnd. No callback exists here to notify.
            if (loaderView != null) {
                loaderView.animate()
                        .translationY(-loaderView.getHeight())
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new HideViewOnAnimationEnd(loaderView));
            }
            return;
        }

        String bannerUnitID;

        int adIndex = AdState.ordinal(bannerBigRetryState);
        if (adIndex == 1) bannerUnitID = admobId2 != null ? admobId2 : "";
        else if (adIndex == 2) bannerUnitID = admobId3 != null ? admobId3 : "";
        else bannerUnitID = admobId1 != null ? admobId1 : "";



        final String bannerAdId = bannerUnitID;

        ATBannerView mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(bannerUnitID);

        mBannerView.setBannerAdListener(new BannerAdListener(bannerAdId, activity,
                layoutContainer, mBannerView, loaderView, admobId1, admobId2, admobId3,
                adsType));

        // Unlike loadBannerAd, no key_width or key_height is passed and no layout params are set,
        // so the height isn't tied to width / 6.4.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put("adaptive_type", 0);
        localExtra.put("adaptive_orientation", 0);
        localExtra.put("adaptive_width", screenWidth);

        mBannerView.setLocalExtra(localExtra);
        mBannerView.loadAd();
    }

    // ========================================================================
    // IMPLEMENT NATIVE AD
    // ========================================================================

    public static int nativeRetryState = 1;
    /**
     * Retry counter for loadRecyclerNativeAd, separate from nativeRetryState, so list slots and
     * standalone native ads walk their placements independently.
     */
    public static int recyclerRetryState = 1;
    /**
     * Both native loaders assign a new requester here before makeAdRequest, and their load
     * listeners read the ad back through this field. A listener therefore reads whichever
     * requester was created most recently.
     */
    public static ATNative nativeAds;
    /**
     * Overwritten by each successful load in either native loader, so it holds the last native ad
     * rendered anywhere.
     */
    public static NativeAd nativeAd;
    /**
     * onNativeFailed fires on rejected arguments, on an exception while building the request, or
     * after the last placement fails. The recycler loader also fires it when a load callback
     * yields no ad.
     */
    public interface NativeCallback {
        void onAdLoaded();
        void onNativeFailed();
    }

    /**
     * Fills a custom layout from the ad material and records each filled view in
     * nativePrepareInfo, which the caller then passes to NativeAd.prepare. The title, description,
     * CTA and from-text views are null-checked. The icon and media containers are used without
     * checks, and so is the logo view whenever a logo URL exists, so the layout must contain
     * native_ad_image and native_ad_content_image_area.
     */
    public static void bindNativeAdView(Context context, ATNativeMaterial atNativeMaterial,
                                        View mNativeAdView, ATNativePrepareInfo nativePrepareInfo) {
        TextView titleView = mNativeAdView.findViewById(R.id.native_ad_title);
        TextView descView = mNativeAdView.findViewById(R.id.native_ad_desc);
        TextView ctaView = mNativeAdView.findViewById(R.id.native_ad_install_btn);
        TextView fromView = mNativeAdView.findViewById(R.id.native_ad_from);
        FrameLayout iconView = mNativeAdView.findViewById(R.id.native_ad_image);
        FrameLayout mediaView = mNativeAdView.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView logoView = mNativeAdView.findViewById(R.id.native_ad_logo);
        ArrayList<View> clickViews = new ArrayList<>();

        // Get Ad Data
        String titleStr = atNativeMaterial.getTitle();
        String descStr = atNativeMaterial.getDescriptionText();
        View iconViewAdded = atNativeMaterial.getAdIconView();
        String imageUrl = atNativeMaterial.getIconImageUrl();
        String ctaStr = atNativeMaterial.getCallToActionText();
        // The media container is passed as the parent argument. A non-null media view from the
        // network takes priority over the video and image fallbacks below.
        View mediaViewAdded = atNativeMaterial.getAdMediaView(mediaView);
        String logoUrlStr = atNativeMaterial.getAdChoiceIconUrl();
        String adFromStr = atNativeMaterial.getAdFrom();
        atNativeMaterial.getAdLogoView();


        // Title
        if (titleView != null) {
            titleView.setText(titleStr);
            nativePrepareInfo.setTitleView(titleView);
            clickViews.add(titleView);
        }

        // Desc
        if (descView != null) {
            descView.setText(descStr);
            nativePrepareInfo.setDescView(descView);
            clickViews.add(descView);
        }

        //Cta
        if (ctaView != null) {
            // An empty call-to-action hides the button, but it is still registered as the CTA view
            // and as a click view.
            if(!TextUtils.isEmpty(ctaStr)) {
                ctaView.setText(ctaStr);
            } else {
                ctaView.setVisibility(View.GONE);
            }

            nativePrepareInfo.setCtaView(ctaView);
            clickViews.add(ctaView);
        }

        //Icon
        ATNativeImageView atNativeImageView = new ATNativeImageView(context);
        if (iconViewAdded == null) {
            iconView.addView(atNativeImageView);
            atNativeImageView.setImage(imageUrl);
            nativePrepareInfo.setIconView(atNativeImageView);
            clickViews.add(atNativeImageView);

        } else {
            iconView.addView(iconViewAdded);
            nativePrepareInfo.setIconView(iconViewAdded);
            clickViews.add(iconViewAdded);
        }

        //MainView
        if (mediaViewAdded != null) {
            // Detaches the view first, because ViewGroup.addView throws IllegalStateException for
            // a child that already has a parent, and the network's media view may arrive attached.
            if (mediaViewAdded.getParent() != null) {
                ((ViewGroup) mediaViewAdded.getParent()).removeView(mediaViewAdded);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mediaViewAdded.setLayoutParams(layoutParams);
            mediaView.addView(mediaViewAdded, layoutParams);
            clickViews.add(mediaViewAdded);

        } else {

            // With no network media view, a video URL wins over the main image. The VideoView
            // starts at once, and its prepared listener does nothing.
            if (!TextUtils.isEmpty(atNativeMaterial.getVideoUrl())) {
                final String videoUrl = atNativeMaterial.getVideoUrl();
                VideoView videoView = new VideoView(context);
                videoView.setVideoURI(Uri.parse(videoUrl));
                videoView.setOnPreparedListener(mediaPlayer -> {
                });
                videoView.start();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                videoView.setLayoutParams(layoutParams);
                mediaView.addView(videoView, layoutParams);
                clickViews.add(videoView);

            } else {
                // Only this branch sets a main image view on nativePrepareInfo. The media-view and
                // video branches just add their view to the click list.
                ATNativeImageView mainImageView = new ATNativeImageView(context);
                mainImageView.setImage(atNativeMaterial.getMainImageUrl());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mainImageView.setLayoutParams(layoutParams);
                mediaView.addView(mainImageView, layoutParams);
                nativePrepareInfo.setMainImageView(mainImageView);
                clickViews.add(mainImageView);
            }
        }

        //AdFromView
        if (fromView != null) {
            // An empty source label hides the view, but it is still registered as the from-view.
            // It is never added to the click list.
            if (!TextUtils.isEmpty(adFromStr)) {
                fromView.setText(adFromStr);
            } else {
                fromView.setVisibility(View.GONE);
            }
            nativePrepareInfo.setAdFromView(fromView);
        }

        //Logo
        if (!TextUtils.isEmpty(logoUrlStr)) {
            logoView.setImage(logoUrlStr);
            nativePrepareInfo.setAdLogoView(logoView);

        }

        //set choice's layout params
        FrameLayout.LayoutParams layoutParamsChoice = new FrameLayout.LayoutParams((int) (40 * context.getResources().getDisplayMetrics().density + 0.5f), (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f));
        layoutParamsChoice.gravity = Gravity.BOTTOM | Gravity.END;
        nativePrepareInfo.setChoiceViewLayoutParams(layoutParamsChoice);

        // Set after all views are bound. The list holds title, description, CTA, icon and main
        // media, but not the from-text or logo.
        nativePrepareInfo.setClickViewList(clickViews);

        // Only the extended prepare-info type takes a separate creative-click list, which here
        // holds just the CTA view.
        if (nativePrepareInfo instanceof ATNativePrepareExInfo) {
            ArrayList<View> clickViewList = new ArrayList<>();
            clickViewList.add(ctaView);
            ((ATNativePrepareExInfo)nativePrepareInfo).setCreativeClickViewList(clickViewList);
        }


    }

    /**
     * Requests a native ad for the chosen placement and renders it into a new ATNativeAdView that
     * replaces the container's children. Express ads are drawn by the SDK. Other ads are inflated
     * from layoutId and filled by bindNativeAdView. Failures walk the three placements through
     * nativeRetryState in the same way as the banner loader.
     */
    public static void loadNativeAd(
            final Activity activity,
            final LinearLayout layoutContainer,
            final View loaderView,
            final String admobId1, final String admobId2,
            final String admobId3, final String adsType, final int layoutId, final NativeCallback callback) {

        // Same argument rule as the banner: only adsType "Google" with a non-null activity and
        // container goes on. Any other case reports onNativeFailed and slides the loader away.
        if (activity == null || layoutContainer == null || adsType == null || adsType.equals("") || !adsType.equals("Google")) {
            AppLogger.logError("CustomAdsNative", "Require parameter is null");

            if (callback != null) {
                callback.onNativeFailed();
            }

            if (loaderView != null) {
                loaderView.animate()
                        .translationY(-loaderView.getHeight())
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                loaderView.setVisibility(View.GONE);
                            }
                        });
            }


            return;
        }

        String admobKey;
        // Same placement choice as the banner: index 1 takes admobId2, index 2 admobId3, anything
        // else admobId1, and null ids become "".
        int adIndex = AdState.ordinal(nativeRetryState);
        if (adIndex == 1) admobKey = admobId2 != null ? admobId2 : "";
        else if (adIndex == 2) admobKey = admobId3 != null ? admobId3 : "";
        else admobKey = admobId1 != null ? admobId1 : "";

        final String adId = admobKey;
        try {
            ATNativeNetworkListener mNativeNetworkListener = new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // Reads through the static field, which is assigned before makeAdRequest
                    // below, so the field already refers to an ATNative when this callback runs.
                    NativeAd loadedAd = nativeAds.getNativeAd();
                    if (loadedAd != null) {

                        StringBuilder builder = new StringBuilder("NATIVE_AD_WITH_CALLBACK - Ad Loaded  ad id : ")
                                .append(adId).append(" id number : ");
                        AttemptLog.log(nativeRetryState, builder, "CustomAdsNative");

                        if (callback != null) {
                            callback.onAdLoaded();
                        }

                        // Added to the container before any rendering, so renderAdContainer and
                        // prepare work on a view that is already in the layout.
                        ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(activity);
                        layoutContainer.removeAllViews();
                        layoutContainer.setVisibility(View.VISIBLE);
                        layoutContainer.addView(anyThinkNativeAdView);


                        if (loaderView != null) {
                            loaderView.setVisibility(View.GONE);
                        }

                        // Replaces any earlier native ad held statically, including one placed by
                        // loadRecyclerNativeAd.
                        nativeAd = loadedAd;

                        // Set event listener for ad
                        loadedAd.setNativeEventListener(new ATNativeEventListener() {
                            @Override
                            public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
                                AppLogger.logInfo("CustomAdsNative", "native ad onAdImpressed:\n" + adInfo.toString());
                                // Same paid-event rule as the banner, but it is sent on
                                // impression. It is sent only when analyticsEnabled is on and the
                                // firm id isn't 2.
                                if (AdManager.analyticsEnabled && adInfo.getNetworkFirmId() != 2) {
                                    Bundle params = new Bundle();
                                    params.putString("ad_platform", getAdPlatformName(adInfo.getNetworkFirmId()));
                                    params.putString("ad_format", adInfo.getTopOnAdFormat());
                                    params.putString("ad_unit_name", adInfo.getNetworkPlacementId());
                                    params.putDouble("value", adInfo.getPublisherRevenue());
                                    params.putString("currency", adInfo.getCurrency());
                                    Analytics.logPaidEvent(activity, params);
                                }
                            }

                            @Override
                            public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
                                AppLogger.logInfo("CustomAdsNative", "native ad onAdClicked:\n" + adInfo.toString());
                            }

                            @Override
                            public void onAdVideoStart(ATNativeAdView arg0) {
                                AppLogger.logInfo("CustomAdsNative", "native ad onAdVideoStart");
                            }

                            @Override
                            public void onAdVideoProgress(ATNativeAdView arg0, int arg1) {
                                AppLogger.logInfo("CustomAdsNative", "native ad onAdVideoProgress:" + arg1);
                            }

                            @Override
                            public void onAdVideoEnd(ATNativeAdView arg0) {
                                AppLogger.logInfo("CustomAdsNative", "native ad onAdVideoEnd");
                            }
                        });

                        // Dislike
                        nativeAd.setDislikeCallbackListener(new NativeDislikeListener());

                        // Render Ad in AnyThinkNativeAdView
                        ATNativePrepareInfo atNativePrepareInfo = null;
                        if (nativeAd.isNativeExpress()) {
                            // Let SDK Draw Ad View
                            nativeAd.renderAdContainer(anyThinkNativeAdView, null);
                        } else {
                            // Render Ad Yourself
                            atNativePrepareInfo = new ATNativePrepareInfo();
                            // Inflated without a parent, so the layout's root layout params are
                            // not applied until renderAdContainer places it.
                            View yourCustomView = LayoutInflater.from(activity).inflate(layoutId, null);
                            bindNativeAdView(activity, nativeAd.getAdMaterial(), yourCustomView, atNativePrepareInfo);
                            nativeAd.renderAdContainer(anyThinkNativeAdView, yourCustomView);
                        }

                        // Prepare Native Ad For Click
                        nativeAd.prepare(anyThinkNativeAdView, atNativePrepareInfo);
                    }

                    else {
                        AppLogger.logError("CustomAdsNative", "NATIVE_AD_WITH_CALLBACK - Ad Loaded  nativeAd null");
                        loadNativeAd(activity, layoutContainer, loaderView, admobId1, admobId2, admobId3, adsType, layoutId, callback);
                    }
                    // Reset after either branch, so the next standalone native load starts from
                    // admobId1.
                    nativeRetryState = 1;
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {

                    StringBuilder builder = new StringBuilder("GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load ")
                            .append(adError.getFullErrorInfo()).append(" ad id : ").append(adId).append(" id number : ");
                    AttemptLog.log(nativeRetryState, builder, "CustomAdsNative");
                    // The failed index picks the next state and reloads. The third failure resets
                    // to 1, calls onNativeFailed and slides the loader away. The message uses
                    // getFullErrorInfo where the other loaders append the AdError itself.
                    switch (AdState.ordinal(nativeRetryState)) {
                        case 0: // Retry with the second placement
                            nativeRetryState = 2;
                            loadNativeAd(activity, layoutContainer, loaderView, admobId1, admobId2, admobId3, adsType, layoutId, callback);
                            break;
                        case 1: // Retry with the third placement
                            nativeRetryState = 3;
                            loadNativeAd(activity, layoutContainer, loaderView, admobId1, admobId2, admobId3, adsType, layoutId, callback);
                            break;
                        case 2: // Last attempt fail → hide loader

                            nativeRetryState = 1;

                            if (callback != null) {
                                callback.onNativeFailed();
                            }

                            if (loaderView != null) {
                                loaderView.animate()
                                        .translationY(-loaderView.getHeight())
                                        .alpha(0f)
                                        .setDuration(1000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(android.animation.Animator animation) {
                                                super.onAnimationEnd(animation);
                                                loaderView.setVisibility(View.GONE);
                                            }
                                        });
                            }
                            break;
                    }
                }
            };
            // The requester is stored in the shared field before the request is made, so the load
            // listener can fetch the ad from it.
            nativeAds = new ATNative(activity, adId, mNativeNetworkListener);

            // Make Request
            nativeAds.makeAdRequest();

        } catch (Exception e) {
            // An exception while creating the requester or making the request is handled like a
            // final failure: the callback and loader get the same treatment, but nativeRetryState
            // is left unchanged.
            AppLogger.logError("CustomAdsNative", e.getMessage());

            if (callback != null) {
                callback.onNativeFailed();
            }

            if (loaderView != null) {
                loaderView.animate()
                        .translationY(-loaderView.getHeight())
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                loaderView.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }

    /**
     * Native ad for one list slot. On success the ad view replaces the item at pubPosition in
     * mRecyclerViewItems and is also shown in layoutContainer. After a final failure, or a load
     * that yields no ad, the slot becomes null. A slot that already holds an ATNativeAdView is
     * left alone, and a null slot hides the loader and returns, so a slot set to null is not
     * requested again.
     */
    public static void loadRecyclerNativeAd(
            final Activity activity,
            final LinearLayout layoutContainer,
            final View loaderView,
            final String admobId1, final String admobId2,
            final String admobId3, final String adsType, final int layoutId,
            final List<Object> mRecyclerViewItems, final int pubPosition, final NativeCallback callback) {

        // Same argument check as the other native loader. It runs before the list checks, so a
        // rejected call reports failure even when the list is empty.
        if (activity == null || layoutContainer == null || adsType == null || adsType.equals("") || !adsType.equals("Google")) {
            AppLogger.logError("CustomAdsNative", "Require parameter is null");

            if (callback != null) {
                callback.onNativeFailed();
            }

            if (loaderView != null) {
                loaderView.animate()
                        .translationY(-loaderView.getHeight())
                        .alpha(0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                loaderView.setVisibility(View.GONE);
                            }
                        });
            }
            return;
        }

        // An empty list or a position at or past the end returns without touching the loader or
        // the callback. For example, size 5 accepts positions 0 to 4.
        if (mRecyclerViewItems == null) return;
        if (mRecyclerViewItems.size() <= 0) return;
        if (!(mRecyclerViewItems.size() > pubPosition)) return;

        // A slot already filled with an ad view is only logged, and no new request is made.
        if (mRecyclerViewItems.get(pubPosition) instanceof ATNativeAdView) {
            AppLogger.logError("", "");
        }

        else {

            if (mRecyclerViewItems.get(pubPosition) == null) {
                if (loaderView != null) loaderView.setVisibility(View.GONE);
                return;
            }

            // The loader is shown and the container emptied before the request, so the old
            // contents are gone while it loads.
            if (loaderView != null) loaderView.setVisibility(View.VISIBLE);
            layoutContainer.removeAllViews();
            String adLoaderId;
            int adIndex = AdState.ordinal(recyclerRetryState);
            if (adIndex == 1) adLoaderId = admobId2 != null ? admobId2 : "";
            else if (adIndex == 2) adLoaderId = admobId3 != null ? admobId3 : "";
            else adLoaderId = admobId1 != null ? admobId1 : "";

            final String adId = adLoaderId;

            try {
                ATNativeNetworkListener mNativeNetworkListener = new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        // The list may change while the request is in flight, so the bounds are
                        // checked again. If the slot no longer exists, only the loader is hidden:
                        // no callback runs and recyclerRetryState is not reset.
                        if (mRecyclerViewItems.size() > 0 && mRecyclerViewItems.size() > pubPosition) {
                            NativeAd loadedAd = nativeAds.getNativeAd();
                            ATNativePrepareInfo atNativePrepareInfo = null;
                            if (loadedAd != null) {
                                StringBuilder builder = new StringBuilder("GOOGLE_NATIVE_AD_WITH_CALLBACK - Ad Loaded in recyclerview ad id : ")
                                        .append(adId).append(" id number : ");
                                AttemptLog.log(recyclerRetryState, builder, "CustomAdsNative");

                                if (callback != null) {
                                    callback.onAdLoaded();
                                }

                                ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(activity);
                                // Removing and then adding at the same index replaces the item in
                                // place without shifting its neighbours.
                                mRecyclerViewItems.remove(pubPosition);
                                mRecyclerViewItems.add(pubPosition, anyThinkNativeAdView);
                                layoutContainer.setVisibility(View.VISIBLE);
                                layoutContainer.removeAllViews();
                                layoutContainer.addView(anyThinkNativeAdView);

                                if (loaderView != null) loaderView.setVisibility(View.GONE);

                                nativeAd = loadedAd;

                                // Set event listener for ad
                                loadedAd.setNativeEventListener(new ATNativeEventListener() {
                                    @Override
                                    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
                                        AppLogger.logInfo("CustomAdsNative", "native ad onAdImpressed:\n" + adInfo.toString());
                                        if (AdManager.analyticsEnabled && adInfo.getNetworkFirmId() != 2) {
                                            Bundle params = new Bundle();
                                            params.putString("ad_platform", getAdPlatformName(adInfo.getNetworkFirmId()));
                                            params.putString("ad_format", adInfo.getTopOnAdFormat());
                                            params.putString("ad_unit_name", adInfo.getNetworkPlacementId());
                                            params.putDouble("value", adInfo.getPublisherRevenue());
                                            params.putString("currency", adInfo.getCurrency());
                                            Analytics.logPaidEvent(activity, params);
                                        }
                                    }

                                    @Override
                                    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
                                        AppLogger.logInfo("CustomAdsNative",  "native ad onAdClicked:\n" + adInfo.toString());
                                    }

                                    @Override
                                    public void onAdVideoStart(ATNativeAdView arg0) {
                                        AppLogger.logInfo("CustomAdsNative",  "native ad onAdVideoStart");
                                    }

                                    @Override
                                    public void onAdVideoProgress(ATNativeAdView arg0, int arg1) {
                                        AppLogger.logInfo("CustomAdsNative",  "native ad onAdVideoProgress:" + arg1);
                                    }

                                    @Override
                                    public void onAdVideoEnd(ATNativeAdView arg0) {
                                        AppLogger.logInfo("CustomAdsNative",  "native ad onAdVideoEnd");
                                    }
                                });

                                // Dislike
                                nativeAd.setDislikeCallbackListener(new RecyclerDislikeListener());

                                // Render Ad in AnyThinkNativeAdView
                                if (nativeAd.isNativeExpress()) {
                                    // Let SDK Draw Ad View
                                    nativeAd.renderAdContainer(anyThinkNativeAdView, null);
                                } else {
                                    // Render Ad Yourself
                                    atNativePrepareInfo = new ATNativePrepareInfo();
                                    View yourCustomView = LayoutInflater.from(activity).inflate(layoutId, null);
                                    bindNativeAdView(activity, nativeAd.getAdMaterial(), yourCustomView, atNativePrepareInfo);
                                    nativeAd.renderAdContainer(anyThinkNativeAdView, yourCustomView);
                                }

                                // Prepare Native Ad For Click
                                nativeAd.prepare(anyThinkNativeAdView, atNativePrepareInfo);
                            } else {
                                // A load callback with no ad sets the slot to null, so later calls
                                // skip it, and the callback reports failure. The bounds are
                                // checked again first.
                                if (mRecyclerViewItems.size() > 0 && mRecyclerViewItems.size() > pubPosition) {
                                    mRecyclerViewItems.remove(pubPosition);
                                    mRecyclerViewItems.add(pubPosition, null);
                                }
                                AppLogger.logError("CustomAdsNative",  "NATIVE_AD_WITH_CALLBACK in recyclerview - Ad Loaded  nativeAd null");

                                if (callback != null) {
                                    callback.onNativeFailed();
                                }
                            }
                            // Reset after success or an empty load. The out-of-range branch below
                            // leaves the counter as it is.
                            recyclerRetryState = 1;
                        } else {
                            if (loaderView != null) {
                                loaderView.animate()
                                        .translationY(-loaderView.getHeight())
                                        .alpha(0f)
                                        .setDuration(1000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(android.animation.Animator animation) {
                                                super.onAnimationEnd(animation);
                                                loaderView.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        StringBuilder builder = new StringBuilder()
                                .append("GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load in recyclerview ")
                                .append(adError).append(" ad id : ").append(adId).append("id number : ");
                        AttemptLog.log(recyclerRetryState, builder, "CustomAdsNative");
                        // Same three-step walk on recyclerRetryState. Only the last failure sets
                        // the slot to null, and it does so before onNativeFailed so the callback
                        // sees the updated list.
                        switch (AdState.ordinal(recyclerRetryState)) {
                            case 0: // Retry with the second placement
                                recyclerRetryState = 2;
                                loadRecyclerNativeAd(activity, layoutContainer, loaderView, admobId1, admobId2, admobId3, adsType, layoutId, mRecyclerViewItems, pubPosition, callback);
                                break;
                            case 1: // Retry with the third placement
                                recyclerRetryState = 3;
                                loadRecyclerNativeAd(activity, layoutContainer, loaderView, admobId1, admobId2, admobId3, adsType, layoutId, mRecyclerViewItems, pubPosition, callback);
                                break;
                            case 2: // Last attempt fail → hide loader
                                recyclerRetryState = 1;
                                if (mRecyclerViewItems.size() > 0 && mRecyclerViewItems.size() > pubPosition) {
                                    mRecyclerViewItems.remove(pubPosition);
                                    mRecyclerViewItems.add(pubPosition, null);
                                }
                                if (callback != null) {
                                    callback.onNativeFailed();
                                }

                                if (loaderView != null) {
                                    loaderView.animate()
                                            .translationY(-loaderView.getHeight())
                                            .alpha(0f)
                                            .setDuration(1000)
                                            .setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(android.animation.Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    loaderView.setVisibility(View.GONE);
                                                }
                                            });
                                }
                                break;
                        }
                    }
                };

                nativeAds = new ATNative(activity, adId, mNativeNetworkListener);

                // Make Request
                nativeAds.makeAdRequest();

            } catch (Exception e) {
                // An exception while building the request reports failure and hides the loader.
                // The slot and recyclerRetryState stay as they were.
                AppLogger.logError("CustomAdsNative",  e.getMessage());

                if (callback != null) {
                    callback.onNativeFailed();
                }

                if (loaderView != null) {
                    loaderView.animate()
                            .translationY(-loaderView.getHeight())
                            .alpha(0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    loaderView.setVisibility(View.GONE);
                                }
                            });
                }
            }

        }
    }

    // REWARD AD IMPLEMENTATION

    public static int rewardRetryState = 1;
    /**
     * Replaced on every load call, retries included. The loaded callback shows whatever object
     * this field holds at that moment.
     */
    public static ATRewardVideoAd rewardVideoAd = null;
    /**
     * Set by onReward and read by the close callback, which clears it only when it was true.
     * Because it is static, an earned flag belongs to no particular ad object.
     */
    public static boolean isRewardEarned = false;

    /**
     * onAdLoaded comes just before the ad is shown. onRewardClosed reports whether onReward fired
     * before the close. onRewardLoadFailed follows rejected arguments or the third failed
     * placement.
     */
    public interface RewardCallback {
        void onAdLoaded();
        void onRewardClosed(boolean isEarned);
        void onRewardLoadFailed();
    }

    /**
     * Loads a rewarded video and shows it as soon as it loads; this class has no separate show
     * method for it. Placement choice and the three-step retry follow rewardRetryState as in the
     * other loaders, and null ids become "".
     */
    public static void loadRewardVideoAd(final Activity activity,
                                         final String admobId1,
                                         final String admobId2,
                                         final String admobId3,
                                         final String adsType,
                                         final RewardCallback callback) {

        // There is no loader view here. Rejected arguments only log and call onRewardLoadFailed.
        if (activity == null || adsType == null || adsType.equals("") || !adsType.equals("Google")) {
            AppLogger.logError("CustomAdsReward",  "Require parameter is null");
            if (callback != null) callback.onRewardLoadFailed();
            return;
        }

        String unitId;

        int adIndex = AdState.ordinal(rewardRetryState);
        if (adIndex == 1) unitId = admobId2 != null ? admobId2 : "";
        else if (adIndex == 2) unitId = admobId3 != null ? admobId3 : "";
        else unitId = admobId1 != null ? admobId1 : "";

        final String admobUnitId = unitId;

        rewardVideoAd = new ATRewardVideoAd(activity, unitId);
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {

                // The paid event for rewarded video is sent on close, under the same
                // analyticsEnabled and firm id 2 rule.
                if (AdManager.analyticsEnabled && entity.getNetworkFirmId() != 2) {
                    Bundle params = new Bundle();
                    params.putString("ad_platform", getAdPlatformName(entity.getNetworkFirmId()));
                    params.putString("ad_format", entity.getTopOnAdFormat());
                    params.putString("ad_unit_name", entity.getNetworkPlacementId());
                    params.putDouble("value", entity.getPublisherRevenue());
                    params.putString("currency", entity.getCurrency());
                    Analytics.logPaidEvent(activity, params);
                }
                adShowing = false;
                // Reports true only if onReward fired during this show. The flag is cleared after
                // the callback runs. The false branch leaves it as it is, which is already false.
                if (isRewardEarned) {
                    if (callback != null) callback.onRewardClosed(true);
                    isRewardEarned = false;

                } else {
                    if (callback != null) callback.onRewardClosed(false);
                }

            }

            @Override
            public void onReward(ATAdInfo entity) {
                isRewardEarned = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isDeeplinkOpen) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                StringBuilder builder = new StringBuilder("GOOGLE_REWARD_AD - Loaded ad id : ")
                        .append(admobUnitId).append("id number : ");
                AttemptLog.log(rewardRetryState, builder, "CustomAdsReward");

                if (callback != null) callback.onAdLoaded();

                // Readiness is checked before showing. If the ad is not ready, onAdLoaded has
                // still been called, but nothing is shown and adShowing stays false.
                if (rewardVideoAd.isAdReady()) {
                    adShowing = true;
                    rewardVideoAd.show(activity);
                }
                rewardRetryState = 1;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                StringBuilder builder = new StringBuilder().append("GOOGLE_REWARD_AD - Failed to load ").append(adError)
                        .append(" ad id : ").append(admobUnitId).append(" id number : ");
                AttemptLog.log(rewardRetryState, builder, "CustomAdsReward");
                // Index 0 moves to state 2 and index 1 to state 3, each reloading with the same
                // arguments. The third failure resets to 1 and calls onRewardLoadFailed.
                switch (AdState.ordinal(rewardRetryState)) {
                    case 0: // Retry with the second placement
                        rewardRetryState = 2;
                        loadRewardVideoAd(activity, admobId1, admobId2, admobId3, adsType, callback);
                        break;
                    case 1: // Retry with the third placement
                        rewardRetryState = 3;
                        loadRewardVideoAd(activity, admobId1, admobId2, admobId3, adsType, callback);
                        break;
                    case 2: // Last attempt fail
                        rewardRetryState = 1;
                        if (callback != null) callback.onRewardLoadFailed();
                        break;
                }
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }


            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }


            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }


            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }


        });

        // Listener is attached before load, so no callback can be missed.
        rewardVideoAd.load();
    }

    /**
     * Resets rewardRetryState so the request starts at the first id, even if an earlier request
     * left the counter at 2 or 3.
     */
    public static void loadRewardVideoAdFromStart(Activity activity, String admobUnitId1, String admobUnitId2, String admobUnitId3,
                                                  String adsType, RewardCallback callback) {
        rewardRetryState = 1;
        loadRewardVideoAd(activity, admobUnitId1, admobUnitId2, admobUnitId3, adsType, callback);
    }

    // INTERSTITIAL AD IMPLEMENTATION

    public static ATInterstitial interstitialAd = null;

    /**
     * Preloads an interstitial for a later showInterstitialAd and sets the show interval from
     * counter. Unlike the other loaders it checks the chosen id itself: a null or empty id moves
     * straight to the next placement without an SDK request. interstitialCanLoad blocks
     * overlapping loads until a failure or a show frees it.
     */
    public static void loadInterstitialAd(final Activity activity,
                                          String adId1, String adId2, String adId3, String counter) {

        if (activity == null) {
            return;
        }

        // counter is in seconds, so "15" becomes 15000 ms. A non-numeric string makes parseInt
        // throw NumberFormatException before any state changes. Null or empty disables the
        // interval instead, and a valid counter does not clear an earlier disable.
        if (counter != null && !counter.equals("")) {
            interstitialShowCounter = Integer.parseInt(counter) * 1000L;
        } else {
            interstitialIntervalDisabled = true;
        }

        // Claims the load slot before choosing the id. Every failure path below frees it before
        // retrying, otherwise the recursive call would stop at this check.
        if (!interstitialCanLoad) return;
        else interstitialCanLoad = false;

        String adUnitId;

        int adIndex = AdState.ordinal(interstitialRetryState);
        // Ids are not turned into "" here. Null and empty ids are both caught by the check below.
        if (adIndex == 1) {
            adUnitId = adId2;
        } else if (adIndex == 2) {
            adUnitId = adId3;
        } else {
            adUnitId = adId1;
        }

        if (adUnitId != null && !adUnitId.equals("")) {
            final String adId = adUnitId;
            // Assigned to the shared field that showInterstitialAd reads, so a new load replaces
            // any earlier loaded but unshown ad.
            interstitialAd = new ATInterstitial(activity, adUnitId);
            interstitialAd.setAdListener(new ATInterstitialExListener() {

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {

                    StringBuilder builder = new StringBuilder("GOOGLE_INTERSTITIAL_AD - show  ad id : ")
                            .append(adId).append(" id number : ");
                    AttemptLog.log(interstitialRetryState, builder, "CustomInterstitial");

                    // A show frees the slot and resets the counter, so a new preload may start
                    // while this ad is still on screen.
                    interstitialCanLoad = true;
                    interstitialRetryState = 1;
                    adShowing = true;
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {

                    if (AdManager.analyticsEnabled && entity.getNetworkFirmId() != 2) {
                        Bundle params = new Bundle();
                        params.putString("ad_platform", getAdPlatformName(entity.getNetworkFirmId()));
                        params.putString("ad_format", entity.getTopOnAdFormat());
                        params.putString("ad_unit_name", entity.getNetworkPlacementId());
                        params.putDouble("value", entity.getPublisherRevenue());
                        params.putString("currency", entity.getCurrency());
                        Analytics.logPaidEvent(activity, params);
                    }

                    // adShowing is cleared before the registered ShowCallback's
                    // onInterstitialClosed runs.
                    AppLogger.logError("CustomInterstitial",  "onAdDismissedFullScreenContent: Now GOOGLE_INTERSTITIAL_AD is ready to refresh +++ " + isCountDownInProgressForShowTimer);
                    adShowing = false;
                    notifyAdClosed();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    StringBuilder builder = new StringBuilder().append("GOOGLE_INTERSTITIAL_AD - Failed to load ")
                            .append(adError).append(" ad id : ").append(adId).append(" id number : ");
                    AttemptLog.log(interstitialRetryState, builder, "CustomInterstitial");
                    // Freed before the retry, because the recursive loadInterstitialAd would
                    // otherwise return at its guard.
                    interstitialCanLoad = true;

                    switch (AdState.ordinal(interstitialRetryState)) {
                        case 0: // Retry with the second placement
                            interstitialRetryState = 2;
                            loadInterstitialAd(activity, adId1, adId2, adId3, counter);
                            break;
                        case 1: // Retry with the third placement
                            interstitialRetryState = 3;
                            loadInterstitialAd(activity, adId1, adId2, adId3, counter);
                            break;
                        case 2: // Last attempt fail
                            // After the third failure the counter returns to 1 with the slot
                            // already free. No caller callback exists on this path.
                            interstitialRetryState = 1;
                            break;
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                }


                @Override
                public void onInterstitialAdLoaded() {

                    StringBuilder builder = new StringBuilder("GOOGLE_INTERSTITIAL_AD - Loaded  ad id : ")
                            .append(adId).append(" id number : ");
                    AttemptLog.log(interstitialRetryState, builder, "CustomInterstitial");

                    // Stays false after a load, so the loaded ad is not replaced until it has been
                    // shown.
                    interstitialCanLoad = false;

                    // The countdown starts only when an interval was set.
                    // InterstitialCountdownTimer runs for interstitialShowCounter ms. With the
                    // interval disabled, showInterstitialAd doesn't wait on it.
                    if (!interstitialIntervalDisabled) {
                        isCountDownInProgressForShowTimer = false;
                        InterstitialCountdownTimer countDownTimer = new InterstitialCountdownTimer(interstitialShowCounter);
                        countDownTimer.start();
                    }
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo entity, boolean isDeeplinkOpen) {
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                }

            });
            // Listener attached first, then load. This listener stays until showInterstitialAd
            // swaps in InterstitialListener.
            interstitialAd.load();

        } else {
            // A null or empty id is logged like a failed load and retried without an SDK request.
            // For example, ids "", "b", "" skip the first id and request "b".
            StringBuilder builder = new StringBuilder("GOOGLE_INTERSTITIAL_AD - Failed to load  ad id : ")
                    .append(adUnitId).append(" id number : ");
            AttemptLog.log(interstitialRetryState, builder, "CustomInterstitial");
            interstitialCanLoad = true;

            switch (AdState.ordinal(interstitialRetryState)) {
                case 0: // Retry with the second placement
                    interstitialRetryState = 2;
                    loadInterstitialAd(activity, adId1, adId2, adId3, counter);
                    break;
                case 1: // Retry with the third placement
                    interstitialRetryState = 3;
                    loadInterstitialAd(activity, adId1, adId2, adId3, counter);
                    break;
                case 2: // Last attempt fail
                    interstitialRetryState = 1;
                    break;
            }
        }
    }

    // APP OPEN IMPLEMENTATION

    public static ATSplashAd splashAd = null;

    /**
     * Only loads a splash ad into splashAd; nothing in this method shows it. It uses the same
     * guard and three-step pattern as the interstitial loader, with splashCanLoad as the guard and
     * splashRetryState as the counter.
     */
    public static void loadSplashAd(
            final Activity activity,
            final String admobUnitId1, final String admobUnitId2, final String admobUnitId3) {

        if (activity == null)
            return;

        if (!splashCanLoad) return;
        else splashCanLoad = false;

        String adUnitId;

        int adIndex = AdState.ordinal(splashRetryState);
        if (adIndex == 1) {
            adUnitId = admobUnitId2;
        } else if (adIndex == 2) {
            adUnitId = admobUnitId3;
        } else {
            adUnitId = admobUnitId1;
        }

        if (adUnitId != null && !adUnitId.equals("")) {

            final String adId = adUnitId;

            ATSplashExListener atSplashExListener = new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean b) {
                    StringBuilder builder = new StringBuilder("APP_OPEN_SPLASH_AD - Loaded  ad id : ")
                            .append(adId).append(" id number : ");
                    AttemptLog.log(splashRetryState, builder, "CustomAppOpenSplash");

                    // Stays false after a load, so no second splash load starts until this one
                    // shows or a later load fails.
                    splashCanLoad = false;
                    splashRetryState = 1;
                }

                @Override
                public void onNoAdError(AdError adError) {

                    StringBuilder builder = new StringBuilder().append("APP_OPEN_SPLASH_AD - Failed to load ")
                            .append(adError).append(" ad id : ").append(adId).append(" id number : ");
                    AttemptLog.log(splashRetryState, builder, "CustomAppOpenSplash");
                    // Freed before retrying, so the recursive loadSplashAd is not stopped by its
                    // own guard.
                    splashCanLoad = true;

                    switch (AdState.ordinal(splashRetryState)) {

                        case 0: // Retry with the second placement
                            splashRetryState = 2;
                            loadSplashAd(activity, admobUnitId1, admobUnitId2, admobUnitId3);
                            break;

                        case 1: // Retry with the third placement
                            splashRetryState = 3;
                            loadSplashAd(activity, admobUnitId1, admobUnitId2, admobUnitId3);
                            break;

                        case 2: // Last attempt fail
                            splashRetryState = 1;
                            break;
                    }
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    // A show frees the slot and resets the counter, as with interstitials.
                    splashCanLoad = true;
                    splashRetryState = 1;
                    adShowing = true;
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // The paid event is sent on dismiss, under the same analyticsEnabled and firm
                    // id 2 rule.
                    if (AdManager.analyticsEnabled && atAdInfo.getNetworkFirmId() != 2) {
                        Bundle params = new Bundle();
                        params.putString("ad_platform", getAdPlatformName(atAdInfo.getNetworkFirmId()));
                        params.putString("ad_format", atAdInfo.getTopOnAdFormat());
                        params.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                        params.putDouble("value", atAdInfo.getPublisherRevenue());
                        params.putString("currency", atAdInfo.getCurrency());
                        Analytics.logPaidEvent(activity, params);
                    }
                    adShowing = false;
                }

                @Override
                public void onAdLoadTimeout() {
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            };
            
            // The listener goes into the constructor, so it is in place before loadAd.
            splashAd = new ATSplashAd(activity, adUnitId, atSplashExListener, 5000, "");
            splashAd.loadAd();

        } else {
            // For a null or empty id, the guard is freed and the next placement is tried without
            // an SDK call or a log entry.
            splashCanLoad = true;

            switch (AdState.ordinal(splashRetryState)) {
                case 0: // Retry with the second placement
                    splashRetryState = 2;
                    loadSplashAd(activity, admobUnitId1, admobUnitId2, admobUnitId3);
                    break;
                case 1: // Retry with the third placement
                    splashRetryState = 3;
                    loadSplashAd(activity, admobUnitId1, admobUnitId2, admobUnitId3);
                    break;
                case 2: // Last attempt fail
                    splashRetryState = 1;
                    break;
            }
        }
    }

    /**
     * Starts a new interstitial load with the activity held by the registered listener's adapter
     * and the ids and timer stored in AppUtils. It does nothing without a count callback, and the
     * load still stops at once if interstitialCanLoad is false.
     */
    public static void reloadInterstitialAd() {
        CountCallback countCallback = mCountCallback;
        if (countCallback != null) {
            AdManager.loadInterstitialAd(
                    ((CreationAdapter.DetailClickListener) countCallback).creationAdapter.activity,
                    AppUtils.interstitialGoogleId1,
                    AppUtils.interstitialGoogleId2,
                    AppUtils.interstitialGoogleId3,
                    AppUtils.interstitialTimer);
        }
    }
    /**
     * Shows the preloaded interstitial if it is ready and the interval allows it, optionally after
     * a modal loader dialog lasting adLoaderDuration ms. Before showing, it replaces the ad's
     * listener with InterstitialListener, which replaces the one set in loadInterstitialAd. A
     * rejected argument, a not-ready ad, an exception or a closed interval calls finished and then
     * closed at once.
     */
    public static void showInterstitialAd(
            final Activity activity,
            String type, boolean isShowLoader, int adLoaderDuration, boolean isFullScreenLoader, ShowCallback mCallback) {

        // Stored before the checks, so even an immediate rejection reports to this caller.
        interstitialCallback = mCallback;

        // Readiness is checked on the shared interstitialAd. If nothing has been loaded yet, or
        // the ad has already been shown, the caller gets finished and closed straight away.
        if (activity == null || type == null || type.equals("") || !type.equals("Google") || interstitialAd == null || !interstitialAd.isAdReady()) {
            AppLogger.logError("CustomInterstitial",  "Require parameter is null or ad id not ready for show");
            if (interstitialCallback != null) interstitialCallback.onInterstitialFinished();
            if (interstitialCallback != null) interstitialCallback.onInterstitialClosed();
            return;
        }

        // Shows only when the interval is disabled or the countdown flag is set. Otherwise the
        // else branch reports finished and closed without showing.
        if (interstitialIntervalDisabled || isCountDownInProgressForShowTimer) {
            if (interstitialIntervalDisabled) {
                // Forcing the flag true here lets later calls show even after
                // interstitialIntervalDisabled is cleared at the end of this call.
                isCountDownInProgressForShowTimer = true;
            }

            // Create and Show Ads Loader Dialog
            try {
                if (isShowLoader) {

                    final Dialog dialog;
                    if (isFullScreenLoader) {
                        // The full-screen loader uses the platform black no-title theme. The
                        // windowed one gets a transparent background instead.
                        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                    } else {
                        dialog = new Dialog(activity);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }

                    // Not cancelable, so the user can't close the loader before the delayed show.
                    dialog.setContentView(R.layout.dialog_ad_loader);
                    dialog.setCancelable(false);
                    dialog.show();
                    // The no-argument Handler binds to the calling thread's Looper, so this must
                    // be called from a thread that has one, normally the main thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                // The activity may finish during the delay. Dismissing is then
                                // skipped, and any dismissal error is swallowed so the show step
                                // still runs.
                                if (dialog != null && activity != null && !activity.isFinishing()) {
                                    dialog.dismiss();
                                }
                            } catch (Exception ignored) {
                            }

                            // Display Ad
                            if (interstitialAd.isAdReady()) {
                                interstitialAd.setAdListener(new InterstitialListener(activity));
                                interstitialAd.show(activity);
                            }
                        }

                    }, adLoaderDuration);

                } else {
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.setAdListener(new InterstitialListener(activity));
                        interstitialAd.show(activity);
                    }
                }

            } catch (Exception e) {
                if (interstitialCallback != null) interstitialCallback.onInterstitialFinished();
                if (interstitialCallback != null) interstitialCallback.onInterstitialClosed();
            }

        } else {
            if (interstitialCallback != null) interstitialCallback.onInterstitialFinished();
            if (interstitialCallback != null) interstitialCallback.onInterstitialClosed();
        }

        // Reached by every branch that gets past the first check. An interval turned off by a
        // missing timer therefore applies to one show call, until the next loadInterstitialAd
        // without a timer sets it again.
        interstitialIntervalDisabled = false;
    }
}
