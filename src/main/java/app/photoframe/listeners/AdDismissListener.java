/*
 * A base activity that gives screens an empty onDialogDismiss hook to override.
 */
package app.photoframe.listeners;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: told when a dialog or full-screen ad shown over the screen goes away. */
public class AdDismissListener extends AppCompatActivity {

    public void onDialogDismiss() {
    }
}
