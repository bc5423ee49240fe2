/*
 * Launch screen that applies app configuration, starts ad loading and checks for an update before
 * moving on. onCreate sets a fullscreen window, initializes the ad SDK and helpers, then calls
 * startLoading. When online, startLoading runs a background task; when offline, it applies stored
 * or bundled JSON through applyRemoteConfig, which copies settings and content counts into
 * PrefsHelper and FrameConstants and reloads the ad configuration. onAdsLoaded starts ad loads for
 * non-premium users and then calls checkUpdate. onResume restarts loading after a pause unless an
 * ad is showing, and openMainActivity leaves the screen.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.utils.NativeUtils;

import app.layout.FrameConstants;

import app.ads.AdManager;

import app.photoframe.listeners.DispatchRunnable2;
import app.photoframe.listeners.IndexedClickListener;

import com.anythink.core.api.ATSDK;

import startup.AppInitializer;
import utils.StickerUtils;

import java.util.concurrent.Executors;

import app.network.NetworkUtils;
import common.UpdateDialogRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;
import helpers.UpdateHelper;

import util.AppUtils;

public class SplashActivity extends AppCompatActivity {

    /**
     * wasPaused is set in onPause and consumed by onResume; while adShowing is true, onResume does
     * not restart loading.
     */
    public boolean isStarted = false;
    public boolean wasPaused = false;
    public LinearLayout startButtonLayout;
    public LinearLayout loadingLayout;
    public TextView appMessageText;
    public boolean adShowing = false;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Short-edge cutout mode exists only from API 28, so it is set only there; it lets the
        // fullscreen content extend into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(R.layout.activity_splash);

        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom_delay);
        startButtonLayout = (LinearLayout) findViewById(R.id.ly_btn_start);
        startButtonLayout.startAnimation(animation);

        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        appMessageText = (TextView) findViewById(R.id.txtAppMessage);

        AppInitializer.initialize(this);

        StickerUtils.loadScreenSize(this);

        // startLoading touches loadingLayout and appMessageText, so it must come after they are
        // looked up; calling it earlier would throw a NullPointerException.
        startLoading();

        startButtonLayout.setOnClickListener(new IndexedClickListener(this, 2));
    }

    /**
     * Called from onCreate and again from onResume after a pause, so it can run more than once.
     * Each online call creates a new single-thread executor for the task.
     */
    public final void startLoading() {

        loadingLayout.setVisibility(View.VISIBLE);
        // The app message is hidden for premium users and shown for everyone else.
        if (PrefsHelper.getBoolean("is_premium_user", false)) {
            appMessageText.setVisibility(View.GONE);
        } else {
            appMessageText.setVisibility(View.VISIBLE);
        }
        // Online, the work runs on a background thread; offline, configuration is applied
        // synchronously on the calling thread from the cached key_app_data JSON.
        if (NetworkUtils.isNetworkAvailable()) {
            Executors.newSingleThreadExecutor().execute(new DispatchRunnable2(this, 2));
        } else {
            if (PrefsHelper.getString("key_app_data", "").equals("")) {
                // Offline on first start: fall back to the config bundled in the native library
                String appData = NativeUtils.libsKey();
                PrefsHelper.putString("key_app_data", appData);
                applyRemoteConfig(appData);
            } else
                applyRemoteConfig(PrefsHelper.getString("key_app_data", ""));
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
    }

    /**
     * finish alone would leave the process alive; System.exit(0) ends it at once, so static values
     * such as those in AppUtils and FrameConstants are dropped too.
     */
    @Override
    public final void onBackPressed() {
        finish();
        System.exit(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending update takes priority. Its flag is cleared before checkUpdate so a second
        // resume does not prompt again. Only otherwise does a return from pause restart
        // startLoading, and not while adShowing is true.
        if (UpdateHelper.updatePending) {
            UpdateHelper.updatePending = false;
            checkUpdate();
        } else if (wasPaused && !adShowing) {
            wasPaused = false;
            startLoading();
        }
    }

    /**
     * Premium users skip all ad loading but still reach checkUpdate, so the update check and the
     * navigation it leads to happen for every user. The interstitial here is requested with an
     * empty timer string, while the other screens pass AppUtils.interstitialTimer.
     */
    public final void onAdsLoaded() {
        if (!PrefsHelper.getBoolean("is_premium_user", false)) {
            if (AppUtils.appOpenSplashShow.equals("Google")) {
                AdManager.loadSplashAd(this, AppUtils.appOpenGoogleId1, AppUtils.appOpenGoogleId2, AppUtils.appOpenGoogleId3);
            }
            AdManager.loadInterstitialAd(this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, "");
        }
        checkUpdate();
    }

    /**
     * Reads the update_app JSON stored by applyRemoteConfig. A missing or malformed value, or one
     * without version, update_message or redirect_link, throws JSONException and falls through to
     * openUpdateScreen(false).
     */
    private void checkUpdate() {
        String updateAppData = "";
        updateAppData = PrefsHelper.getString("updateAppData", "");
        try {
            JSONObject jSONObject = new JSONObject(updateAppData);
            int versionCode = jSONObject.getInt("version");
            String updateMsg = jSONObject.getString("update_message");
            String link = jSONObject.getString("redirect_link");
            // Offer the update only when the published version is newer than 27
            if (27 < versionCode) {
                runOnUiThread(new UpdateDialogRunnable(this, updateMsg, link, 1));
            } else {
                UpdateHelper.openUpdateScreen(SplashActivity.this, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UpdateHelper.openUpdateScreen(SplashActivity.this, false);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The flags are reapplied each time the window gains focus, because the system can reset
        // UI visibility flags, for example after a dialog closes.
        if (z) {
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    public final void applyRemoteConfig(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Optional keys are copied only when present, so a value stored earlier survives a
            // config that omits them.
            if (jSONObject.has("api_key")) {
                PrefsHelper.putString("api_key", jSONObject.getString("api_key"));
            }
            if (jSONObject.has("domain")) {
                PrefsHelper.putString("domain_url", jSONObject.getString("domain"));
            }
            if (jSONObject.has("domain_store")) {
                PrefsHelper.putString("domain_url_store", jSONObject.getString("domain_store"));
            }
            if (jSONObject.has("privacy_policy")) {
                PrefsHelper.putString("privacy_policy", jSONObject.getString("privacy_policy"));
            }
            if (jSONObject.has("terms_and_condition_url")) {
                PrefsHelper.putString(FrameConstants.termsUrlKey, jSONObject.getString("terms_and_condition_url"));
            }
            if (jSONObject.has("show_loader_in_ad")) {
                PrefsHelper.putBoolean("showLoaderInAds", jSONObject.getBoolean("show_loader_in_ad"));
            }
            if (jSONObject.has("ad_loader_time")) {
                PrefsHelper.putInt("adsLoaderTime", jSONObject.getInt("ad_loader_time"));
            }
            if (jSONObject.has("show_ad_loader_in_full_screen")) {
                PrefsHelper.putBoolean("adsLoaderFullScreen", jSONObject.getBoolean("show_ad_loader_in_full_screen"));
            }
            if (jSONObject.has("show_ad_revenue_event")) {
                // show_ad_revenue_event goes straight into the static AdManager.analyticsEnabled
                // and is not persisted, so it lasts only for this process.
                AdManager.analyticsEnabled = jSONObject.getBoolean("show_ad_revenue_event");
            }
            if (jSONObject.has("update_app")) {
                PrefsHelper.putString("updateAppData", jSONObject.getString("update_app"));
            }

            // The count keys from here on are required. The first missing one throws, which skips
            // the remaining puts, every FrameConstants assignment and the ad_data_id_top_on and
            // show_key_of_ads copies; loadAdConfig still runs in the catch.
            PrefsHelper.putInt("overlay_count", jSONObject.getInt("overlay_count"));
            PrefsHelper.putInt("filmy_count", jSONObject.getInt("filmy_overlay_count"));

            PrefsHelper.putInt("filter_count", jSONObject.getInt("filter_count"));
            PrefsHelper.putInt("scratch_count", jSONObject.getInt("scratches_count"));

            PrefsHelper.putInt("neon_count", jSONObject.getInt("neon_count"));
            PrefsHelper.putInt("shape_count", jSONObject.getInt("shape_count"));
            // Preference keys do not always match the JSON keys: frame_count is stored as
            // fram_count, sticker_cristmas_count as sticker_christmas_count, drip_background_Count
            // as drip_background_count and sticker_count as sticker_sticker_count. The read-backs
            // below use the preference names.
            PrefsHelper.putInt("fram_count", jSONObject.getInt("frame_count"));

            PrefsHelper.putInt("art_count", jSONObject.getInt("art_count"));
            PrefsHelper.putInt("pixlab_count", jSONObject.getInt("pixlab_count"));
            PrefsHelper.putInt("drip_count", jSONObject.getInt("drip_count"));
            PrefsHelper.putInt("drip_background_count", jSONObject.getInt("drip_background_Count"));
            PrefsHelper.putInt("wing_count", jSONObject.getInt("wing_count"));

            PrefsHelper.putInt("sticker_emoji_count", jSONObject.getInt("sticker_emoji_count"));
            PrefsHelper.putInt("sticker_bubble_count", jSONObject.getInt("sticker_bubble_count"));
            PrefsHelper.putInt("sticker_rage_count", jSONObject.getInt("sticker_rage_count"));
            PrefsHelper.putInt("sticker_cartoon_count", jSONObject.getInt("sticker_cartoon_count"));
            PrefsHelper.putInt("sticker_christmas_count", jSONObject.getInt("sticker_cristmas_count"));


            PrefsHelper.putInt("sticker_child_count", jSONObject.getInt("sticker_child_count"));
            PrefsHelper.putInt("sticker_delicious_count", jSONObject.getInt("sticker_delicious_count"));
            PrefsHelper.putInt("sticker_emoj_count", jSONObject.getInt("sticker_emoj_count"));
            PrefsHelper.putInt("sticker_flower_count", jSONObject.getInt("sticker_flower_count"));
            PrefsHelper.putInt("sticker_hand_count", jSONObject.getInt("sticker_hand_count"));


            PrefsHelper.putInt("sticker_popular_count", jSONObject.getInt("sticker_popular_count"));
            PrefsHelper.putInt("sticker_rainbow_count", jSONObject.getInt("sticker_rainbow_count"));
            PrefsHelper.putInt("sticker_sticker_count", jSONObject.getInt("sticker_count"));
            PrefsHelper.putInt("sticker_unicorn_count", jSONObject.getInt("sticker_unicorn_count"));
            PrefsHelper.putInt("sticker_valentine_count", jSONObject.getInt("sticker_valentine_count"));


            // The counts are read back from preferences into the static FrameConstants fields,
            // with a fallback count as the second argument, for example 14 neon items.
            FrameConstants.neonCount = PrefsHelper.getInt("neon_count", 14);
            FrameConstants.shapeCount = PrefsHelper.getInt("shape_count", 14);
            FrameConstants.frameCount = PrefsHelper.getInt("fram_count", 14);


            FrameConstants.artCount = PrefsHelper.getInt("art_count", 8);

            FrameConstants.pixlabCount = PrefsHelper.getInt("pixlab_count", 25);
            FrameConstants.dripCount = PrefsHelper.getInt("drip_count", 10);
            FrameConstants.dripBackgroundCount = PrefsHelper.getInt("drip_background_count", 20);
            FrameConstants.wingCount = PrefsHelper.getInt("wing_count", 20);


            FrameConstants.stickerEmojiCount = PrefsHelper.getInt("sticker_emoji_count", 46);
            FrameConstants.stickerBubbleCount = PrefsHelper.getInt("sticker_bubble_count", 28);
            FrameConstants.stickerRageCount = PrefsHelper.getInt("sticker_rage_count", 99);
            FrameConstants.stickerCartoonCount = PrefsHelper.getInt("sticker_cartoon_count", 30);
            FrameConstants.stickerChristmasCount = PrefsHelper.getInt("sticker_christmas_count", 26);


            FrameConstants.stickerChildCount = PrefsHelper.getInt("sticker_child_count", 28);
            FrameConstants.stickerDeliciousCount = PrefsHelper.getInt("sticker_delicious_count", 28);
            FrameConstants.stickerEmojCount = PrefsHelper.getInt("sticker_emoj_count", 30);
            FrameConstants.stickerFlowerCount = PrefsHelper.getInt("sticker_flower_count", 46);
            FrameConstants.stickerHandCount = PrefsHelper.getInt("sticker_hand_count", 25);


            FrameConstants.stickerPopularCount = PrefsHelper.getInt("sticker_popular_count", 18);
            FrameConstants.stickerRainbowCount = PrefsHelper.getInt("sticker_rainbow_count", 21);
            FrameConstants.stickerStickerCount = PrefsHelper.getInt("sticker_sticker_count", 31);
            FrameConstants.stickerUnicornCount = PrefsHelper.getInt("sticker_unicorn_count", 69);
            FrameConstants.stickerValentineCount = PrefsHelper.getInt("sticker_valentine_count", 24);



            FrameConstants.overlayCount = PrefsHelper.getInt("overlay_count", 25);
            FrameConstants.filmyCount = PrefsHelper.getInt("filmy_count", 65);
            FrameConstants.filterCount = PrefsHelper.getInt("filter_count", 10);
            FrameConstants.scratchCount = PrefsHelper.getInt("scratch_count", 50);

            // domainUrl comes from the domain_url preference, which keeps its earlier value when
            // this config has no domain key.
            FrameConstants.domainUrl = PrefsHelper.getString("domain_url", "");
            if (jSONObject.has("ad_data_id_top_on")) {
                PrefsHelper.putString(FrameConstants.adDataIdKey, jSONObject.getString("ad_data_id_top_on"));
            }
            if (jSONObject.has("show_key_of_ads")) {
                PrefsHelper.putString("show_key_of_ads", jSONObject.getString("show_key_of_ads"));
            }
            // The success path and the JSONException path both end in loadAdConfig(this, true), so
            // ad settings are refreshed even when the config stops partway.
            AppUtils.loadAdConfig(this, true);

        } catch (JSONException e) {
            AppUtils.loadAdConfig(this, true);
        }
    }


    /**
     * The isFromSplash extra is set to true. Finishing removes the splash from the back stack, and
     * the fade transition is applied right after startActivity and finish.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra("isFromSplash", true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


}
