/*
 * Runs a deferred unlock action chosen by mode. Mode 0 passes the drip layout, index and view to
 * DripLayout.showRewardAd. Any other mode treats the target as a PixLabLayout, shows a loader
 * dialog that cannot be cancelled, and requests a rewarded video. The request carries a
 * PixLabAdCallback, which holds the dialog and dismisses it later.
 */
package callbacks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ads.AdManager;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.DripLayout;
import app.diwali.photoeditor.photoframe.layout.PixLabLayout;
import app.photoframe.listeners.AdDismissListener;
import util.ActionSet;
import util.AppUtils;

import java.util.Objects;

public final class DripPixLabAction implements ActionSet.Action {
    /**
     * 0 selects the drip screen; any other value selects the pix-lab screen.
     */
    public final int mode;
    public final AdDismissListener target;
    public final int index;
    public final ImageView view;

    @Override
    public final void perform() {
        switch (mode) {
            case 0:
                DripLayout.showRewardAd((DripLayout) target, index, view);
                break;
            default: {
                // Throws ClassCastException when mode is nonzero but the target is not a
                // PixLabLayout.
                PixLabLayout layout = (PixLabLayout) target;
                int index2 = index;
                ImageView subImage = view;
                {
                    Bitmap bitmap = PixLabLayout.outputBitmap;
                    Objects.requireNonNull(layout);
                    Dialog dialog = new Dialog(layout, android.R.style.Theme_Black_NoTitleBar);
                    dialog.setContentView(R.layout.dialog_ad_loader);
                    // The user cannot back out while the ad request is pending; the callback
                    // dismisses the dialog when the ad loads or fails to load.
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.show();
                    AdManager.loadRewardVideoAdFromStart(layout, AppUtils.rewardGoogleId1, AppUtils.rewardGoogleId2, AppUtils.rewardGoogleId3, AppUtils.rewardPixLabShow, new PixLabAdCallback(layout, index2, subImage, dialog));
                    return;
                }
            }
        }
    }

    public DripPixLabAction(AdDismissListener target, int index, ImageView view, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.view = view;
    }
}
