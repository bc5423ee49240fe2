/*
 * Click handler whose behavior depends on actionType; owner and dialog are held as Object and cast
 * differently in each branch. Types 0 and 1 dismiss a dialog, reset the activity's edit count and
 * finish it. Type 2 opens a saved creation from CreationAdapter: premium users go straight to
 * PhotoDetailActivity, and others go through an interstitial step that relies on static state in
 * AdManager (the saved callback, the loaded ad and two timing flags). Type 3 dismisses a dialog
 * and runs an optional action.
 */
package app.photoframe.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoDetailActivity;

import app.layout.CreationAdapter;

import app.ads.AdManager;
import app.ads.InterstitialCloseListener;
import app.ads.SlotInterstitialListener;

import com.anythink.interstitial.api.ATInterstitial;

import java.io.Serializable;

import logging.AppLogger;

import util.AppUtils;

import util.ActionSet;
import prefs.PrefsHelper;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int actionType;
    /**
     * In branch 2 this holds a CreationViewHolder rather than a Dialog, so it is typed as Object.
     */
    public final Object dialog;
    public final Object owner;

    public MultiActionClickListener(Object owner, Object dialog, int action) {
        this.actionType = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CollageActivity collageActivity = (CollageActivity) this.owner;
                Dialog dialog = (Dialog) this.dialog;
                dialog.dismiss();
                collageActivity.editCount = 0;
                collageActivity.finish();
                collageActivity.finish();
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.owner;
                Dialog editor = (Dialog) this.dialog;
                editor.dismiss();
                editorActivity.editCount = 0;
                editorActivity.finish();
                editorActivity.finish();
                return;
            case 2:
                CreationAdapter adapter = (CreationAdapter) this.owner;
                RecyclerView.ViewHolder view_ = (CreationAdapter.CreationViewHolder) this.dialog;
                // The check looks at the whole absolute path, so any path containing ".mp4",
                // including one in a folder name, is only logged and never opened.
                if (adapter.files.get(view_.getAdapterPosition()).getAbsolutePath().contains(".mp4")) {
                    AppLogger.log("", "");
                } else if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    int position = view_.getAdapterPosition();
                    Bundle data = new Bundle();
                    // The chosen file goes in as a string, while the full list goes in as a
                    // Serializable; the cast requires adapter.files to be a Serializable list,
                    // such as an ArrayList.
                    data.putString("IMAGE_SELECTED", adapter.files.get(position).toString());
                    data.putSerializable("LIST_PHOTO", (Serializable) adapter.files);
                    Intent intent = new Intent(adapter.activity, PhotoDetailActivity.class);
                    intent.putExtras(data);
                    adapter.activity.startActivity(intent);
                } else {
                    Activity hostActivity = adapter.activity;
                    String adNetwork = AppUtils.interstitialSavedPhotoShow;
                    int adapterPosition = view_.getAdapterPosition();
                    boolean showLoader = PrefsHelper.getBoolean("showLoaderInAds", false);
                    int loaderTime = PrefsHelper.getInt("adsLoaderTime", 1000);
                    // Stored in a static field before any ad decision, so it is already set on
                    // every path below, including the fallbacks.
                    AdManager.mCountCallback = adapter.new DetailClickListener();
                    // An ad is considered only when the host exists and the configured network
                    // name equals one specific value. A null, empty or different value, or an ad
                    // that isn't ready, goes to the log and notifyProgress at the end.
                    if (hostActivity != null && adNetwork != null && !adNetwork.equals("") && adNetwork.equals("Google")) {
                        ATInterstitial interstitial = AdManager.interstitialAd;
                        if (interstitial != null && interstitial.isAdReady()) {
                            boolean firstClick = AdManager.interstitialIntervalDisabled;
                            // Case by case: if both flags are false, no ad is shown and the flow
                            // continues at once. If either flag is true, the ad path runs, and a
                            // first click also starts the countdown flag.
                            if (!firstClick && !AdManager.isCountDownInProgressForShowTimer) {
                                // No ad this time: continue directly
                                AdManager.notifyProgress(adapterPosition);
                            } else {
                                if (firstClick) {
                                    AdManager.isCountDownInProgressForShowTimer = true;
                                }
                                // The no-loader path below replaces this listener with a
                                // SlotInterstitialListener that also knows the clicked position.
                                AdManager.interstitialAd.setAdListener(new InterstitialCloseListener(hostActivity));
                                try {
                                    if (showLoader) {
                                        Dialog loaderDialog = new Dialog(hostActivity, android.R.style.Theme_Black_NoTitleBar);
                                        loaderDialog.setContentView(R.layout.dialog_ad_loader);
                                        loaderDialog.setCancelable(false);
                                        loaderDialog.show();
                                        // With the loader on, a non-cancelable full-screen dialog
                                        // is shown, and SlotLoaderDismissTask runs after
                                        // loaderTime (1000 by default here) with the position,
                                        // host and dialog.
                                        new Handler().postDelayed(new SlotLoaderDismissTask(adapterPosition, hostActivity, loaderDialog), loaderTime);
                                    } else if (AdManager.interstitialAd.isAdReady()) {
                                        AdManager.interstitialAd.setAdListener(new SlotInterstitialListener(hostActivity, adapterPosition));
                                        AdManager.interstitialAd.show(hostActivity);
                                    }
                                } catch (Exception e) {
                                    // If showing fails, the flow falls back to the same
                                    // continuation used when no ad is shown, so the click still
                                    // gets handled.
                                    AdManager.notifyProgress(adapterPosition);
                                }
                            }
                            // Cleared whenever a ready ad was found, whichever branch ran, so
                            // later clicks depend only on the countdown flag.
                            AdManager.interstitialIntervalDisabled = false;
                            return;
                        }
                    }
                    AppLogger.log("CustomInterstitial", "Require parameter is null or ad id not ready for show");
                    AdManager.notifyProgress(adapterPosition);
                }
                return;
            default:
                MultiActionClickListener setListAction = this;
                ActionSet.Action exitListener = (ActionSet.Action) this.owner;
                ((Dialog) setListAction.dialog).dismiss();
                if (exitListener != null) {
                    exitListener.perform();
                    return;
                }
                return;
        }
    }

    /**
     * Sets actionType to 3, so listeners built this way always take the default branch.
     */
    public MultiActionClickListener(Dialog dialog, ActionSet.Action exitListener) {
        this.actionType = 3;
        this.dialog = dialog;
        this.owner = exitListener;
    }
}
