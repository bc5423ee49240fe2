/*
 * Handles the confirm of the remove-watermark dialog. It shows a blocking loader dialog first,
 * then starts a rewarded video ad load with the app's reward ids. The loader dialog goes to
 * WatermarkAdListener together with the activity, and from then on that listener alone holds the
 * dialog.
 */
package app.layout;

import android.app.Dialog;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import util.ActionSet;
import util.AppUtils;

/**
 * Confirm of the remove-watermark dialog: waits on the ad loader dialog while a rewarded video
 * loads; the reward removes the watermark (WatermarkAdListener).
 */
public final class RemoveWatermarkListener implements ActionSet.Callback {
    public final PhotoEditorActivity activity;

    public RemoveWatermarkListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ad_loader);
        // Not cancelable, so back presses and outside taps cannot close the loader while the ad is
        // loading.
        dialog.setCancelable(false);
        dialog.show();
        // The three Google reward ids and the frame-save reward id all come from AppUtils.
        AdManager.loadRewardVideoAd(activity, AppUtils.rewardGoogleId1, AppUtils.rewardGoogleId2, AppUtils.rewardGoogleId3, AppUtils.rewardFrameSave, new WatermarkAdListener(activity, dialog));
    }
}
