/*
 * Handles rewarded-ad callbacks for the photo editor. When a closed ad granted the reward, both
 * watermark views are hidden and the activity's watermarkRemoved flag is set. Both a successful
 * load and a failed load close the waiting dialog.
 */
package app.layout;

import android.app.Dialog;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class WatermarkAdListener implements AdManager.RewardCallback {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public WatermarkAdListener(PhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRewardClosed(boolean rewarded) {
        if (rewarded) {
            // 8 is View.GONE.
            this.activity.lottieWatermarkAnimation.setVisibility(8);
            this.activity.imgWatermark.setVisibility(8);
            this.activity.watermarkRemoved = true;
        }
    }

    @Override
    public final void onAdLoaded() {
        // isShowing avoids dismissing a dialog that is already closed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onRewardLoadFailed() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
