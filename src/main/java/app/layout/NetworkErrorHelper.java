/*
 * Holds a photo editor activity and an index. Its inner ErrorTask, when applied, shows a
 * cancelable alert saying the network is not connected. The message is set in an asset font, and
 * the one Yes button has no listener, so it only dismisses the dialog.
 */
package app.layout;

import android.graphics.Typeface;
import android.text.SpannableString;

import androidx.appcompat.app.AlertDialog;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class NetworkErrorHelper implements HelperHolder {
    public final PhotoEditorActivity activity;
    public final int index;

    public final class ErrorTask implements CollageTask {
        @Override
        public final void apply() {
            PhotoEditorActivity photoEditorActivity = NetworkErrorHelper.this.activity;
            // Skipped while the activity is finishing, since a dialog cannot be shown on a window
            // that is going away.
            if (!photoEditorActivity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(photoEditorActivity);
                String string = photoEditorActivity.getString(R.string.pc_message_not_connect_network);
                SpannableString spannableString = new SpannableString(string);
                // reading the field initialises AppPaths
                String[] fontPaths = AppPaths.fontPaths;
                Typeface createFromAsset = Typeface.createFromAsset(photoEditorActivity.getAssets(), "fonts/f1.ttf");
                // Flags 0 apply the typeface from index 0 to the end of the message.
                spannableString.setSpan(new TypefaceStyleSpan(createFromAsset), 0, spannableString.length(), 0);
                builder.setCancelable(true);
                builder.setMessage(spannableString);
                builder.setPositiveButton(R.string.pc_text_button_yes, null);
                builder.create().show();
            }
        }
    }

    public NetworkErrorHelper(PhotoEditorActivity photoEditorActivity, int i) {
        this.activity = photoEditorActivity;
        this.index = i;
    }
}
