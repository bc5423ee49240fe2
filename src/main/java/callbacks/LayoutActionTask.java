/*
 * Routes a deferred unlock action to one of three screens. Modes 0 and 1 delegate to the static
 * showRewardAd of the art and neon layouts. Any other mode opens a loader dialog over the wing
 * layout that cannot be cancelled, then requests a rewarded video with a WingAdCallback that holds
 * the index, the view to hide and the dialog.
 */
package callbacks;

import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.layout.ArtLayout;
import app.diwali.photoeditor.photoframe.layout.NeonLayout;
import app.diwali.photoeditor.photoframe.layout.WingLayout;
import app.photoframe.listeners.AdDismissListener;
import app.ads.AdManager;
import android.app.Dialog;
import android.graphics.Bitmap;
import util.AppUtils;
import util.ActionSet;

import java.util.Objects;

/**
 * One action type serves several layouts: mode picks the branch in perform().
 */
public final class LayoutActionTask implements ActionSet.Action {

    public final int mode;
    /**
     * Stored as Object even though the constructor takes an AdDismissListener; each branch casts
     * it to the layout its mode expects.
     */
    public final Object target;
    public final int index;
    public final Object view;

    public LayoutActionTask(AdDismissListener target, int index, ImageView view, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void perform() {
        switch (mode) {
            case 0:
                ArtLayout.showRewardAd((ArtLayout) target, index, (ImageView) view);
                break;
            case 1:
                NeonLayout.showRewardAd((NeonLayout) target, index, (ImageView) view);
                break;
            default: {
                WingLayout layout = (WingLayout) target;
                int index2 = index;
                ImageView subImage = (ImageView) view;
                {
                    Bitmap bitmap = WingLayout.outputBitmap;
                    // Throws if the target is null, before the dialog uses it as context.
                    Objects.requireNonNull(layout);
                    Dialog dialog = new Dialog(layout, android.R.style.Theme_Black_NoTitleBar);
                    dialog.setContentView(R.layout.dialog_ad_loader);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.show();
                    // From here the callback owns the dialog and dismisses it once the ad loads or
                    // fails to load.
                    AdManager.loadRewardVideoAdFromStart(layout, AppUtils.rewardGoogleId1, AppUtils.rewardGoogleId2, AppUtils.rewardGoogleId3, AppUtils.rewardWingShow, new WingAdCallback(layout, index2, subImage, dialog));
                    return;
                }
            }
        }
    }
}
