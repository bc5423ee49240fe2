/*
 * Routes a button click to one of three actions picked by the int type given at construction, and
 * casts target and extra to types that depend on that type. Type 0 opens a frame category: premium
 * users get it at once, and others see an interstitial ad first, with FrameAdCallback opening it
 * afterwards. Type 1 closes a dialog and asks the editor to save. Any other type closes a dialog
 * and runs an optional confirm callback.
 */
package app.layout;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import util.ActionSet;
import prefs.PrefsHelper;
import util.AppUtils;

/**
 * Click listener shared by several actions, chosen by type.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int    type;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, Object extra, int type) {
        this.type   = type;
        this.target = target;
        this.extra  = extra;
    }

    @Override
    public void onClick(View v) {
        switch (type) {

            case 0: {
                FrameCategoryAdapter adapter = (FrameCategoryAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;

                if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    // The position is read at click time because the holder may have been rebound
                    // or removed since binding; NO_POSITION means the row no longer has an adapter
                    // position, so nothing opens.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.openFrame(position);
                    }
                } else {
                    AdManager.showInterstitialAd(adapter.activity, AppUtils.interstitialHomeFrameSeeAllShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new FrameAdCallback(adapter, holder));
                }
                break;
            }

            case 1: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                Dialog dialog = (Dialog) extra;

                dialog.dismiss();
                activity.onSaveRequested();
                break;
            }

            // Here target is the dialog and extra the callback, the reverse of the roles in case
            // 1; a null callback only dismisses the dialog.
            default: {
                Dialog dialog = (Dialog) target;
                ActionSet.Callback callback = (ActionSet.Callback) extra;
                
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }
        }
    }
}
