/*
 * Splash screen that checks connectivity, fetches Firebase Remote Config, copies its JSON values
 * into preferences and static fields of AppConstants2, and then hands off through
 * proceedToNextScreen. onCreate starts the check. With no network, a non-cancelable dialog offers
 * a retry that waits one second and checks again, repeating until the network is up.
 * loadInterstitialAd either hides the loading and start views, or creates an InterstitialManager,
 * starts the ad loads and reveals the pulsing start button. The start button shows the
 * interstitial if one was created, with HomeNavigator as its close listener; otherwise it opens
 * HomeActivity directly.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.AdHelper;
import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.AppInitializer;
import app.diwali.photoeditor.photoframe.MainApplication;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.RateUtils;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.lib.utils.AppUtils;
import prefs.PrefsHelper;
import app.diwali.photoeditor.photoframe.ui.util.ScreenSize;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ads.manager.AdLoader;
import com.ads.manager.InterstitialManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseActivity {

    /**
     * Container of the start button; it stays hidden until showStartButton makes it visible and
     * starts the repeating press animation on it.
     */
    @BindView(R.id.ly_btn_start)
    LinearLayout ly_btn_start;

    @BindView(R.id.btn_start)
    Button btn_start;

    /**
     * Loading indicator: visible during the fetch and the retry delay, and set to gone when the
     * no-internet dialog or the start button appears.
     */
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    /**
     * Null until loadInterstitialAd(false) runs; onStartClicked uses its nullness to choose
     * between showing the ad and opening HomeActivity at once.
     */
    InterstitialManager interstitialAd;
    /**
     * Loaded in onCreate with an infinite repeat count, so the start button keeps pulsing once it
     * is shown.
     */
    Animation pressAnimation;

    /**
     * checkNetworkAndProceed passes this activity to its load method when the network is
     * available.
     */
    AdHelper adHelper = new AdHelper();

    /**
     * Fetches remote config with the settings built below and, when the task completes, parses the
     * Diwali_Photo_Frame string as JSON. Each value is written to preferences and then read back
     * into AppConstants2, so later screens read the stored values. Both outcomes of onComplete end
     * in proceedToNextScreen, while onFailure only prints the message.
     */
    private void fetchRemoteConfig() {


        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .e(0).build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // The complete listener is not tied to this activity, so it still runs if the activity
        // stops before the fetch ends. onComplete runs on failure as well as success.
        remoteConfig.c().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.s()) {
                    remoteConfig.c();
                }

                // A malformed value makes the JSONObject constructor throw, and any missing key
                // makes its getter throw, which skips every put after that point.
                String json = remoteConfig.getString("Diwali_Photo_Frame");
                try {
                    JSONObject obj = new JSONObject(json);
                    // The API key comes from its own parameter rather than from obj, but it is
                    // only stored once the JSON has at least parsed.
                    PrefsHelper.putString(AppConstants2.KEY_API_KEY, remoteConfig.getString("Photo_Frame_Api_Key"));
                    PrefsHelper.putString(AppConstants2.KEY_DOMAIN, obj.getString("domain"));

                    Log.e("cdjioiasw", "onComplete: " + json);

                    PrefsHelper.putString(AppConstants2.KEY_PRIVACY_POLICY, obj.getString("privacy_policy"));
                    PrefsHelper.putString(AppConstants2.KEY_UPDATE_APP, obj.getString("update_app"));
                    PrefsHelper.putString(AppConstants2.KEY_ADS_DATA, obj.getString("ads_data"));
                    PrefsHelper.putString(AppConstants2.KEY_OWN_APP_URL, obj.getString("own_app_url"));
                    // getInt throws when a value can't be read as an int; keys written before that
                    // stay stored and the later ones are not written.
                    PrefsHelper.putInt(AppConstants2.KEY_BORDER_COUNT, obj.getInt("border_count"));
                    PrefsHelper.putInt(AppConstants2.KEY_OVERLAY_COUNT, obj.getInt("overlay_count"));
                    PrefsHelper.putInt(AppConstants2.KEY_TEXTURE_COUNT, obj.getInt("texture_count"));
                    PrefsHelper.putInt(AppConstants2.KEY_FILMY_OVERLAY_COUNT, obj.getInt("filmy_overlay_count"));
                    PrefsHelper.putInt(AppConstants2.KEY_FILTER_COUNT, obj.getInt("filter_count"));
                    PrefsHelper.putInt(AppConstants2.KEY_SCRATCHES_COUNT, obj.getInt("scratches_count"));

                    // The static fields are refreshed from preferences, not from obj, so they
                    // match what PrefsHelper holds; the second argument is passed as the default.
                    AppConstants2.borderCount = PrefsHelper.getInt(AppConstants2.KEY_BORDER_COUNT, 45);
                    AppConstants2.overlayCount = PrefsHelper.getInt(AppConstants2.KEY_OVERLAY_COUNT, 25);
                    AppConstants2.textureCount = PrefsHelper.getInt(AppConstants2.KEY_TEXTURE_COUNT, 23);
                    AppConstants2.filmyOverlayCount = PrefsHelper.getInt(AppConstants2.KEY_FILMY_OVERLAY_COUNT, 65);
                    AppConstants2.filterCount = PrefsHelper.getInt(AppConstants2.KEY_FILTER_COUNT, 10);
                    AppConstants2.scratchesCount = PrefsHelper.getInt(AppConstants2.KEY_SCRATCHES_COUNT, 50);
                    AppConstants2.ownAppUrl = PrefsHelper.getString(AppConstants2.KEY_OWN_APP_URL, "");
                    AppConstants2.domain = PrefsHelper.getString(AppConstants2.KEY_DOMAIN, "");
                    AppConstants2.privacyPolicy = PrefsHelper.getString(AppConstants2.KEY_PRIVACY_POLICY, "");

                    proceedToNextScreen();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Navigation continues when parsing fails, so bad config does not hold the
                    // user on this screen; the AppConstants2 fields are not refreshed on this
                    // path.
                    proceedToNextScreen();
                }

            }
        })
                .addOnFailureListener(this, new OnFailureListener() {
                    // Unlike the complete listener, this one is scoped to the activity and is
                    // removed if the activity stops. It only logs; navigation is left to
                    // onComplete.
                    @Override
                    public void onFailure(Exception e) {
                        System.out.println(e.getMessage());
                    }
                });
    }


    /**
     * onWindowFocusChanged calls this each time focus returns, so the immersive flags are
     * reapplied after something such as the no-internet dialog has held focus.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );
    }


    /**
     * The dialog is dismissed first so that a failed check can show a fresh one; the loader stays
     * visible for the one-second delay before the check.
     */
    private void onRetryClicked(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        linear_loading.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> retryConnectionCheck(context), 1000);
    }

    /**
     * On success this takes the same path as onCreate, fetchRemoteConfig. Otherwise it hides the
     * loader and opens a new dialog, so retries repeat until the network is up.
     */
    private void retryConnectionCheck(Context context) {
        if (AppUtils.getInstance().isNetworkAvailable(context)) {
            fetchRemoteConfig();
        } else {
            linear_loading.setVisibility(View.GONE);
            showNoInternetDialog(context);
        }
    }

    /**
     * When interstitialAd exists, opening HomeActivity is left to HomeNavigator, which was passed
     * to the manager's load call.
     */
    private void onStartClicked(View v) {
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    /**
     * Starts three loads for separate placements: the interstitial goes into
     * MainApplication.sharedObjects, and the native and banner ads into pendingObjects. The
     * callbacks are empty, so this screen does not wait for any of the results.
     */
    private void loadAds() {
        AdLoader.loadInterstitial(this, AdConstants.AD_PLACEMENT_1, MainApplication.sharedObjects, new AdLoader.OnLoadListener() {
            @Override
            public void onLoad(boolean b) {

            }
        });

        AdLoader.loadNative(this, AdConstants.AD_PLACEMENT_2, MainApplication.pendingObjects, new AdLoader.OnLoadListener() {
            @Override
            public void onLoad(boolean b) {

            }
        });

        AdLoader.loadBanner(this, AdConstants.AD_PLACEMENT_3, MainApplication.pendingObjects, new AdLoader.OnLoadListener() {
            @Override
            public void onLoad(boolean b) {

            }
        });
    }

    private void showStartButton() {
        linear_loading.setVisibility(View.GONE);
        ly_btn_start.setVisibility(View.VISIBLE);
        ly_btn_start.startAnimation(pressAnimation);
    }

    /**
     * Uses the same network check as onCreate, but on success it hands off to adHelper.load
     * instead of fetching remote config.
     */
    public void checkNetworkAndProceed() {
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            adHelper.load(this);
        } else {
            linear_loading.setVisibility(View.GONE);
            showNoInternetDialog(this);
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a window that is going
     * away. Because the dialog is not cancelable, Retry is the only way to close it.
     */
    void showNoInternetDialog(Context context) {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.no_internet_dialog);
            dialog.setCancelable(false);
            Button btnRetry = dialog.findViewById(R.id.btnretry);
            TextView txtTitle = dialog.findViewById(R.id.txttitle);
            TextView txtDesc = dialog.findViewById(R.id.txtDescription);
            btnRetry.setTypeface(Typeface.createFromAsset(context.getAssets(), AppConstants.FONT_PRIMARY));
            txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), AppConstants.FONT_PRIMARY));
            txtDesc.setTypeface(Typeface.createFromAsset(context.getAssets(), AppConstants.FONT_SECONDARY));
            AppUtils.styleButton(context, btnRetry);
            btnRetry.setOnClickListener(v -> onRetryClicked(dialog, context, v));
            dialog.show();
        }
    }

    /**
     * requestWindowFeature must come before setContentView, and ButterKnife.bind must come after
     * it, because binding looks up views in the inflated layout. The start button's listener is
     * attached at the end, and the button stays hidden until showStartButton.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pf_activity_loading);
        ButterKnife.bind(this);
        AppInitializer.initialize();

        pressAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_press);
        pressAnimation.setRepeatCount(Animation.INFINITE);

        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            linear_loading.setVisibility(View.VISIBLE);
            fetchRemoteConfig();
        } else {
            linear_loading.setVisibility(View.GONE);
            showNoInternetDialog(this);
        }
        // Screen size setup and recordLastOpen run whether or not the network is available.
        ScreenSize.initialize(this);
        recordLastOpen();
        btn_start.setOnClickListener(this::onStartClicked);
    }


    /**
     * With showAd true, the loader and the start button are both hidden and nothing else happens.
     * With false, a new InterstitialManager replaces any earlier one, and load runs only while its
     * loaded flag is false, with HomeNavigator as the close listener. Then the other ads start
     * loading and the start button appears.
     */
    public void loadInterstitialAd(boolean showAd) {
        if (showAd) {
            linear_loading.setVisibility(View.GONE);
            ly_btn_start.setVisibility(View.GONE);
        } else {
            interstitialAd = new InterstitialManager(this);

            if (interstitialAd != null) {
                if (!interstitialAd.loaded) {
                    interstitialAd.load(AdConstants.AD_INTERSTITIAL_PRIMARY, AdConstants.AD_INTERSTITIAL_SECONDARY, AdConstants.AD_INTERSTITIAL_TERTIARY, false, new HomeNavigator());
                }
            }
            loadAds();
            showStartButton();
        }
    }

    /**
     * Each close starts a new HomeActivity. Because finish is not called, this activity stays on
     * the back stack.
     */
    class HomeNavigator implements InterstitialManager.OnAdClosedListener {
        @Override
        public void onAdClosed() {
            Intent i2 = new Intent(LoadingActivity.this, HomeActivity.class);
            startActivity(i2);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * Stores the open time in milliseconds under LAST_OPEN_APP, then passes 86400000 ms, which is
     * 24 × 60 × 60 × 1000 or one day, to the rate check.
     */
    public void recordLastOpen() {
        PrefsHelper.putLong("LAST_OPEN_APP", System.currentTimeMillis());
        RateUtils.checkRateInterval(this, 86400000L);
    }

    /**
     * Called from both outcomes of the remote config callback; the next step is decided by
     * AdConstants.showAd.
     */
    public void proceedToNextScreen() {
        AdConstants.showAd(this, true);
    }
}
