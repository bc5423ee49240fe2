/*
 * Dismiss handler for dialogs shown from several screens. The kind passed at construction selects
 * one of five numbered branches or the default. Every branch dismisses the held dialog, so the
 * outcome is the same for any kind value.
 */
package app.photoframe.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.MainActivity;
import app.diwali.photoeditor.photoframe.frame.LockableScrollView;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Identifies the calling screen; values outside 0 to 4 take the default branch.
     */
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog must be non-null, because each branch calls dismiss on it and would throw
     * NullPointerException otherwise.
     */
    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = this.dialog;
                CollageActivity collageActivity = CollageActivity.instance;
                dialog.dismiss();
                break;
            case 1:
                Dialog dialog2 = this.dialog;
                ConstraintLayout constraintLayout = EditorActivity.rootLayout;
                dialog2.dismiss();
                break;
            case 2:
                Dialog dialog3 = this.dialog;
                int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;
                dialog3.dismiss();
                break;
            case 3:
                Dialog dialog4 = this.dialog;
                LockableScrollView lockableScrollView = PhotoEditorActivity.lockScrollView;
                dialog4.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
