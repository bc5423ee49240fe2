/*
 * Closes a dialog when its background is tapped, but only when the listener was built with kind 1.
 * Any other kind makes the click a no-op, so the dialog stays open.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** A tap on a dialog's outside area (its full-screen background); kind 1 closes the dialog. */
public final class DialogOutsideClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogOutsideClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            this.dialog.dismiss();
        }
    }
}
