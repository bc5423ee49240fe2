/*
 * Shows a non-cancelable progress dialog in the CustomProgressbar style, with the caller's message
 * drawn in the bundled bold asset font. The dialog goes into the owner UiHelper's progressDialog
 * field. apply does nothing while that field is set or while the activity is finishing, so each
 * owner keeps at most one such dialog and none opens for a closing activity.
 */
package app.layout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import app.diwali.photoeditor.photoframe.R;

/**
 * Shows a progress dialog with the given message in the app font.
 */
public final class FontProgressDialogTask implements CollageTask {

    public final UiHelper owner;
    public final Activity activity;
    public final String message;

    public FontProgressDialogTask(UiHelper owner,
                           Activity activity,
                           String message) {
        this.owner    = owner;
        this.activity = activity;
        this.message  = message;
    }

    @Override
    public void apply() {
        if (!activity.isFinishing()
                && owner.progressDialog == null) {

            SpannableString russian =
                    new SpannableString(message);

            Typeface fontBold =
            Typeface.createFromAsset(
                    activity.getAssets(),
                    "fonts/f1.ttf"
            );

            // A relative size of 1f leaves the text size unchanged; both spans run from 0 to the
            // message length.
            russian.setSpan(
                    new RelativeSizeSpan(1f),
                    0,
                    russian.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            russian.setSpan(
                    new TypefaceStyleSpan(fontBold),
                    0,
                    russian.length(),
                    0
            );

            owner.progressDialog =
                    new ProgressDialog(activity,
                            R.style.CustomProgressbar);

            owner.progressDialog.setMessage(russian);
            owner.progressDialog.setCancelable(false);
            owner.progressDialog.show();
        }
    }
}
