/*
 * Builds and shows a non-cancelable update dialog when run, and does nothing once the activity is
 * finishing. Update marks an update as pending and opens the link in a viewer. Later hands over to
 * UpdateHelper, which shows the start button with nothing pending.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import app.diwali.photoeditor.photoframe.R;
import helpers.UpdateHelper;

/** Shows the update dialog on the UI thread: update opens the store link, later goes on to the start button. */
public final class UpdateDialogRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final String link;
    public final int kind;

    public UpdateDialogRunnable(Activity activity, String message, String link, int kind) {
        this.activity = activity;
        this.message = message;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // Because the dialog is not cancelable, back or a tap outside cannot close it without a
        // choice.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    UpdateHelper.updatePending = true;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                })
                .setNegativeButton(R.string.later, (dialog, which) -> UpdateHelper.openUpdateScreen(activity, false))
                .show();
    }
}
