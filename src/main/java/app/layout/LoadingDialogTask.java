/*
 * Shows a non-cancelable progress dialog with the loading message and stores it in the owner
 * UiHelper's progressDialog field, the same field FontProgressDialogTask fills. apply does nothing
 * while that field is set, so each owner shows at most one of these dialogs at a time.
 */
package app.layout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.SpannableString;

import app.diwali.photoeditor.photoframe.R;

/**
 * Shows generic loading progress dialog.
 */
public final class LoadingDialogTask implements CollageTask {

    public final UiHelper owner;
    public final Activity activity;
    public final DoneCallback cancelListener;

    public LoadingDialogTask(UiHelper owner,
                      Activity activity) {
        this.owner          = owner;
        this.activity       = activity;
        this.cancelListener = null;
    }

    @Override
    public void apply() {
        if (owner.progressDialog == null) {
            owner.progressDialog =
                    new ProgressDialog(activity,
                            R.style.CustomProgressbar) {
                        // The back key first gets the dialog's default handling, then notifies
                        // cancelListener when one is set.
                        @Override
                        public void onBackPressed() {
                            super.onBackPressed();
                            if (cancelListener != null) {
                                cancelListener.onDone();
                            }
                        }
                    };

            SpannableString message =
                    new SpannableString(
                            activity.getString(R.string.pc_message_loading));

            owner.progressDialog.setMessage(message);
            owner.progressDialog.setCancelable(false);
            owner.progressDialog.show();
        }
    }
}
