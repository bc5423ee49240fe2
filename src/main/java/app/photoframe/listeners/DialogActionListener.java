/*
 * Click handler for confirmation dialogs. Every branch dismisses the dialog first and then acts on
 * the owner, which each branch casts to a different type. Type 0 notifies a CollageActivity, and
 * type 1 notifies an EditorActivity at once for premium users or goes through an interstitial
 * otherwise. Type 2 finishes a PhotoEditorActivity, and type 3, set only by the second
 * constructor, runs an optional callback.
 */
package app.photoframe.listeners;

import android.app.Dialog;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

import app.layout.EditorType;

import app.ads.AdManager;

import util.AppUtils;

import util.ActionSet;
import prefs.PrefsHelper;

public final class DialogActionListener implements View.OnClickListener {

    public final int actionType;
    public final Dialog dialog;
    /**
     * Stored as Object because each branch needs a different type, so the owner must match
     * actionType or the cast in onClick throws ClassCastException.
     */
    public final Object owner;

    /**
     * Branches 0 to 2 each cast this owner to a concrete activity, so the action must match the
     * owner's real class.
     */
    public DialogActionListener(AdDismissListener activity, Dialog dialog, int action) {
        this.actionType = action;
        this.owner = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CollageActivity activity = (CollageActivity) this.owner;
                Dialog dialog = this.dialog;
                dialog.dismiss();
                activity.onDialogConfirmed();
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.owner;
                Dialog editor = this.dialog;
                editor.dismiss();
                // The premium flag defaults to false, so if the key is missing the user gets the
                // ad path.
                if (PrefsHelper.getBoolean("is_premium_user", false)) {
                    editorActivity.onDialogConfirmed();
                } else {
                    // The activity's AdClosedCallback takes over once the ad flow ends. Whether a
                    // loader shows, the loader time (1500 by default) and full-screen mode all
                    // come from preferences.
                    AdManager.showInterstitialAd(editorActivity, AppUtils.interstitialEditorShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), editorActivity.new AdClosedCallback());
                }
                return;
            case 2:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.owner;
                Dialog frame = this.dialog;
                frame.dismiss();
                if (photoEditorActivity.editorType == EditorType.PHOTO_EDITOR) {
                    photoEditorActivity.finish();
                } else {
                    photoEditorActivity.finish();
                }
                return;
            default:
                DialogActionListener setListAction = this;
                // A null callback is accepted: the dialog still closes and nothing else runs.
                ActionSet.Callback exitListener = (ActionSet.Callback) this.owner;
                setListAction.dialog.dismiss();
                if (exitListener != null) {
                    exitListener.onConfirm();
                    return;
                }
                return;
        }
    }

    /**
     * Sets actionType to 3, so listeners built this way always take the default branch.
     */
    public DialogActionListener(Dialog dialog, ActionSet.Callback exitListener) {
        this.actionType = 3;
        this.dialog = dialog;
        this.owner = exitListener;
    }
}
