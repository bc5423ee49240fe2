/*
 * Close-button handler for dialogs: whatever kind it is built with, a click dismisses the dialog
 * it holds and does nothing else.
 */
package app.photoframe.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;

public final class DialogCloseClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogCloseClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch, including the default, ends in dismiss, so every int kind closes the dialog
        // the same way. The dialog must be non-null, or the click throws NullPointerException.
        switch (kind) {
            case 0:
                Dialog dialog = this.dialog;
                CollageActivity collageActivity = CollageActivity.instance;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                ConstraintLayout constraintLayout = EditorActivity.rootLayout;
                dialog2.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
