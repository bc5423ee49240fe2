/*
 * Handles a click by setting the shared request manager's isActive flag, dismissing the held
 * dialog and starting SplashActivity from the held context; all three come from the constructor.
 */
package app.layout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final app.diwali.photoeditor.photoframe.frame.ServerRequestManager frame;
    public final Dialog dialog;
    public final Context context;

    @Override
    public final void onClick(View view) {
        app.diwali.photoeditor.photoframe.frame.ServerRequestManager frame = this.frame;
        Dialog dialog2 = this.dialog;
        Context context2 = this.context;

        frame.isActive = true;
        dialog2.dismiss();
        Intent mStartActivity = new Intent(context2, SplashActivity.class);
        // setFlags replaces any earlier flags with CLEAR_TOP, so addFlags must come after it;
        // NEW_TASK lets the start succeed when the context is not an Activity.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context2.startActivity(mStartActivity);
    }

    public DialogDismissListener(app.diwali.photoeditor.photoframe.frame.ServerRequestManager frame, Dialog dialog, Context context) {
        this.frame = frame;
        this.dialog = dialog;
        this.context = context;
    }
}
