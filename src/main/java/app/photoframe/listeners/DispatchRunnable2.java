/*
 * One Runnable carries four unrelated actions, chosen by the kind passed with the target object,
 * which each case casts to the type it needs. Kind 0 closes the editor's overlay tool panel. Kind
 * 1 builds and shows a five-star rating dialog on an activity. Kind 2 downloads a text config for
 * the splash screen and hands it back on the UI thread. Kind 3 fills a creation fragment's ad slot
 * or hides its placeholders. A target of the wrong type for its kind throws ClassCastException,
 * and kinds outside 0 to 3 do nothing.
 */
package app.photoframe.listeners;

import app.dialog.CreationAdListener;
import app.dialog.CreationFragment;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.ads.AdManager;
import rating.RateClickListener;
import rating.RateDismissListener;
import rating.RatingDialog;
import prefs.PrefsHelper;
import app.network.NetworkUtils;
import util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import java.net.HttpURLConnection;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run; it is fixed at construction, so each instance performs exactly one
     * action.
     */
    public final int kind;
    /**
     * Owner of the action; each case casts it to its own type, so it must agree with the kind.
     */
    public final Object target;

    public DispatchRunnable2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Hides every overlay control, restores the top bar, swaps the overlay panel out
                // for the main tools, and re-sets the view's source to its current bitmap before
                // clearing the loading indicator.
                final EditorActivity editorActivity = (EditorActivity)this.target;
                editorActivity.editorController.setDrawingEnabled(false);
                editorActivity.overlayListView.setVisibility(View.GONE);
                editorActivity.overlaySeekLayout.setVisibility(View.GONE);
                editorActivity.overlayOptionLayout.setVisibility(View.GONE);
                editorActivity.overlayTitleView.setVisibility(View.GONE);
                editorActivity.topBarLayout.setVisibility(View.VISIBLE);
                editorActivity.viewSlideUp(editorActivity.mainToolsView);
                editorActivity.viewSlideDown(editorActivity.overlayPanel);
                editorActivity.onToolClosed();
                editorActivity.customView.setImageSource(editorActivity.customView.getCurrentBitmap());
                editorActivity.showLoading(false);
                return;
            }
            case 1: {
                final Activity shareActivity = (Activity)this.target;
                // The dialog is built only while the "rate" preference is still 0; any other
                // stored value skips everything and run returns with no effect.
                if (PrefsHelper.getInt("rate", 0) == 0) {
                    final RatingDialog ratingDialog = new RatingDialog();
                    ratingDialog.activity = shareActivity;
                    // Each view reference is stored on the RatingDialog so its listeners and
                    // handler can reach them; the rate button starts disabled with an upper-cased
                    // label.
                    final Dialog dialog = new Dialog(shareActivity, R.style.ThemeWithCorners2);
                    dialog.setContentView(R.layout.dialog_rateapp);
                    ratingDialog.hintText = (TextView)dialog.findViewById(R.id.rate_tip);
                    ratingDialog.titleText = (TextView)dialog.findViewById(R.id.rate_result_tip1);
                    ratingDialog.messageText = (TextView)dialog.findViewById(R.id.rate_result_tip2);
                    ratingDialog.footerText = (AppCompatTextView)dialog.findViewById(R.id.txtBestWeCan);
                    ratingDialog.actionButton = (AppCompatButton)dialog.findViewById(R.id.btn_rate);
                    ratingDialog.actionButton.setEnabled(false);
                    ratingDialog.actionButton.setText(shareActivity.getString(R.string.rate).toUpperCase());
                    ratingDialog.actionButton.setOnClickListener(new RateClickListener(ratingDialog, dialog, shareActivity));
                    dialog.setOnDismissListener(new RateDismissListener(ratingDialog));
                    ratingDialog.emojiView = (ImageView)dialog.findViewById(R.id.ivRateEmoJi);
                    ratingDialog.hintImage = (ImageView)dialog.findViewById(R.id.rate_hand);
                    ratingDialog.star1 = (LottieAnimationView)dialog.findViewById(R.id.lav_star1);
                    ratingDialog.star2 = (LottieAnimationView)dialog.findViewById(R.id.lav_star2);
                    ratingDialog.star3 = (LottieAnimationView)dialog.findViewById(R.id.lav_star3);
                    ratingDialog.star4 = (LottieAnimationView)dialog.findViewById(R.id.lav_star4);
                    ratingDialog.star5 = (LottieAnimationView)dialog.findViewById(R.id.lav_star5);
                    // Stars 1 to 4 go through configureStarAnimation, while star 5 is set up
                    // inline with an asset folder, an animation file and zero repeats, and a
                    // message 0 is queued on the dialog's handler 400 ms later. Any exception here
                    // is swallowed, so the dialog still opens with whatever stars were set up
                    // before the failure.
                    try {
                        RatingDialog.configureStarAnimation(ratingDialog.star1);
                        RatingDialog.configureStarAnimation(ratingDialog.star2);
                        RatingDialog.configureStarAnimation(ratingDialog.star3);
                        RatingDialog.configureStarAnimation(ratingDialog.star4);
                        final LottieAnimationView lottieAnimationView = ratingDialog.star5;
                        lottieAnimationView.setImageAssetsFolder("anim_res/");
                        lottieAnimationView.setAnimation("anim_rate_star.json");
                        lottieAnimationView.setRepeatCount(0);
                        ratingDialog.handler.sendEmptyMessageDelayed(0, 400L);
                    }
                    catch (Exception ignored) {}
                    // A single inner listener, bound to this RatingDialog as its outer instance,
                    // is shared by all five stars.
                    final RatingDialog.StarClickListener starClickListener = ratingDialog.new StarClickListener();
                    ratingDialog.star1.setOnClickListener(starClickListener);
                    ratingDialog.star2.setOnClickListener(starClickListener);
                    ratingDialog.star3.setOnClickListener(starClickListener);
                    ratingDialog.star4.setOnClickListener(starClickListener);
                    ratingDialog.star5.setOnClickListener(starClickListener);
                    // Showing a Dialog on a finishing activity can fail with a window token error,
                    // so the show is skipped then and the dialog is simply dropped.
                    if (!ratingDialog.activity.isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            }
            case 2: {
                final SplashActivity splashActivity = (SplashActivity)this.target;
                // Declared outside the try so the finally block can disconnect, and so a failed
                // request leaves response null.
                HttpURLConnection connection = null;
                String response = null;
                try {
                    // Blocking network I/O, so this kind must run off the main thread.
                    // The config address is a setting ("config_url"); without it the published address is used.
                    connection = (HttpURLConnection)new URL(PrefsHelper.getString("config_url", "https://store.example/storage/35/HappyDiwaliPhotoFrame2020DiwaliPhotoEditor.json")).openConnection();
                    connection.connect();
                    // Lines are decoded with the platform default charset and rejoined with "\n",
                    // so a body with any lines always ends in a newline, and an empty body gives
                    // "".
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    final StringBuilder builder = new StringBuilder();
                    while (true) {
                        final String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                        builder.append("\n");
                    }
                    reader.close();
                    response = builder.toString();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
                finally {
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Reached after success and after an IOException alike, so the splash activity
                // always receives a callback on its UI thread, with null when the download failed.
                splashActivity.runOnUiThread(new ActionRunnable(splashActivity, response, 0));
                return;
            }
            case 3: {
                final CreationFragment creationFragment = (CreationFragment)this.target;
                // Ads are considered only when a network is available and the is_premium_user flag
                // is false; otherwise both shimmer placeholders are hidden below.
                if (NetworkUtils.isNetworkAvailable() && !PrefsHelper.getBoolean("is_premium_user", false)) {
                    AppUtils.loadAdConfig(creationFragment.activity, false);
                    // The native placement wins: only when it is not "Google" is the banner
                    // placement checked, and when neither is "Google" no ad loads and both
                    // placeholders are hidden.
                    if (AppUtils.nativeHomeMyCreationShow.equals("Google")) {
                        // The small shimmer is the loading placeholder for a native ad, passed to
                        // loadNativeAd with three native ids, a layout and a listener bound to
                        // this fragment.
                        creationFragment.shimmerSmallLayout.setVisibility(View.VISIBLE);
                        creationFragment.shimmerMediumLayout.setVisibility(View.GONE);
                        AdManager.loadNativeAd(creationFragment.activity, creationFragment.adLayout, creationFragment.shimmerSmallLayout, AppUtils.nativeGoogleId1, AppUtils.nativeGoogleId2, AppUtils.nativeGoogleId3, AppUtils.nativeHomeMyCreationShow, R.layout.top_on_300dp, new CreationAdListener(creationFragment));
                        return;
                    }
                    if (AppUtils.bannerHomeMyCreationShow.equals("Google")) {
                        // For the banner the medium shimmer is shown instead, and the three
                        // medium-rectangle ids are passed.
                        creationFragment.shimmerMediumLayout.setVisibility(View.VISIBLE);
                        creationFragment.shimmerSmallLayout.setVisibility(View.GONE);
                        AdManager.loadBannerBigAd(creationFragment.activity, creationFragment.adLayout, creationFragment.shimmerMediumLayout, AppUtils.bannerMediumRectGoogleId1, AppUtils.bannerMediumRectGoogleId2, AppUtils.bannerMediumRectGoogleId3, AppUtils.bannerHomeMyCreationShow);
                        return;
                    }
                    creationFragment.shimmerMediumLayout.setVisibility(View.GONE);
                    creationFragment.shimmerSmallLayout.setVisibility(View.GONE);
                    return;
                }
                creationFragment.shimmerMediumLayout.setVisibility(View.GONE);
                creationFragment.shimmerSmallLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
