/*
 * Creates and shows a horizontal-style, non-cancelable progress dialog whose download message is
 * set in the bundled bold asset font. The dialog is stored in the owner UiHelper's loadingDialog
 * field, which is shared state. apply does nothing while that field is set, so repeated calls
 * never stack dialogs, and the dialog stays reachable through the owner.
 */
package app.layout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.SpannableString;

import app.diwali.photoeditor.photoframe.R;

/**
 * Shows loading dialog during downloads.
 */
public final class DownloadProgressDialogTask implements CollageTask {

    public final UiHelper owner;
    public final Activity activity;

    public DownloadProgressDialogTask(UiHelper owner,
                               Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void apply() {
        if (owner.loadingDialog == null) {

            owner.loadingDialog =
                    new ProgressDialog(activity);

            String html =
                    activity.getString(
                            R.string.pc_message_download
                    );

            SpannableString russian =
                    new SpannableString(html);

            Typeface fontBold =
                    Typeface.createFromAsset(
                            activity.getAssets(),
                            "fonts/f1.ttf"
                    );

            // The span runs from index 0 to the message length, so every character uses the asset
            // font.
            russian.setSpan(
                    new TypefaceStyleSpan(
                            fontBold),
                    0,
                    russian.length(),
                    0
            );

            owner.loadingDialog
                    .setProgressStyle(
                            ProgressDialog.STYLE_HORIZONTAL
                    );

            owner.loadingDialog
                    .setMessage(russian);

            owner.loadingDialog
                    .setCancelable(false);

            owner.loadingDialog.show();
        }
    }
}
