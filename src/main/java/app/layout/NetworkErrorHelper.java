package app.layout;

import android.graphics.Typeface;
import android.text.SpannableString;

import androidx.appcompat.app.AlertController;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

/**
 * This holds the editor activity for the inner dialog action.
 */
public final class NetworkErrorHelper implements EditorAction {
    public final PhotoEditorActivity activity;
    public final int index;

    public final class NetworkErrorAction implements CollageTask {
        @Override
        public final void applyCollage() {
            PhotoEditorActivity photoEditorActivity = NetworkErrorHelper.this.activity;
            // The dialog is skipped for a finishing activity, because showing a dialog on one can
            // throw.
            if (!photoEditorActivity.isFinishing()) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(photoEditorActivity);
                String string = photoEditorActivity.getString(R.string.pc_message_not_connect_network);
                SpannableString spannableString = new SpannableString(string);
                // reading the field initialises AppPaths
                String[] fontPaths = AppPaths.fontPaths;
                // The font is loaded from assets each time the dialog is shown, and a missing
                // asset throws.
                Typeface createFromAsset = Typeface.createFromAsset(photoEditorActivity.getAssets(), "fonts/f1.ttf");
                // The span covers the whole message, from 0 to its length.
                spannableString.setSpan(new TypefaceStyleSpan(createFromAsset), 0, spannableString.length(), 0);
                AlertController.b_2 params = builder.a;
                params.i = true;
                params.f = spannableString;
                params.g = params.a.getText(R.string.pc_text_button_yes);
                builder.a.h = null;
                builder.a().show();
            }
        }
    }

    public NetworkErrorHelper(PhotoEditorActivity photoEditorActivity, int i) {
        this.activity = photoEditorActivity;
        this.index = i;
    }
}
