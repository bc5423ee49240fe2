/*
 * Builds a confirm dialog from one layout and fills its title, message and both buttons. The two
 * showDialog overloads differ only in the listener put on the confirm button: DialogActionListener
 * wraps a Callback and MultiActionClickListener wraps an Action. The cancel button only dismisses.
 * The views exist only after setContentView, so buildDialog runs before either listener is
 * attached.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;
import app.photoframe.listeners.DialogActionListener;
import app.photoframe.listeners.MultiActionClickListener;

/**
 * A two-button confirm dialog and the two kinds of handler its confirm button runs. The dialog is
 * dismissed first; an empty button or title text hides that view.
 */
public final class ActionSet {

    /**
     * Handler type that the Action overload hands to MultiActionClickListener.
     */
    public interface Action {
        void perform();
    }

    /**
     * Handler type that the Callback overload hands to DialogActionListener.
     */
    public interface Callback {
        void onConfirm();
    }

    private ActionSet() {
    }

    /**
     * A literal null as the last argument matches both overloads, so such a call does not compile
     * without a cast.
     */
    public static void showDialog(Activity activity, String cancelText, String title, String message, String confirmText, boolean cancelable, Callback callback) {
        Dialog dialog = buildDialog(activity, cancelText, title, message, confirmText, cancelable);
        dialog.findViewById(R.id.txtConfirm).setOnClickListener(new DialogActionListener(dialog, callback));
        dialog.show();
    }

    public static void showDialog(Activity activity, String cancelText, String title, String message, String confirmText, boolean cancelable, Action action) {
        Dialog dialog = buildDialog(activity, cancelText, title, message, confirmText, cancelable);
        dialog.findViewById(R.id.txtConfirm).setOnClickListener(new MultiActionClickListener(dialog, action));
        dialog.show();
    }

    private static Dialog buildDialog(Activity activity, String cancelText, String title, String message, String confirmText, boolean cancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_action_set);
        // When false, the back key and outside touches don't cancel the dialog; only the buttons
        // close it.
        dialog.setCancelable(cancelable);
        setText(dialog.findViewById(R.id.txtDialogTitle), title);
        setText(dialog.findViewById(R.id.txtDialogMessage), message);
        setText(dialog.findViewById(R.id.txtConfirm), confirmText);
        setText(dialog.findViewById(R.id.txtCancelAction), cancelText);
        // Cancel only dismisses, so neither a Callback nor an Action learns that the user
        // cancelled.
        dialog.findViewById(R.id.txtCancelAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * The text is set even when the view is then hidden; null or empty text gives GONE, so a
     * cancelText of "" removes the cancel button and frees its layout space.
     */
    private static void setText(View view, String text) {
        ((TextView) view).setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
