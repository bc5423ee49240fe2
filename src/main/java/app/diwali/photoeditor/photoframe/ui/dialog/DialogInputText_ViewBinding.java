/*
 * Binds the dialog's annotated fields to views from its layout, using the field names in error
 * messages for any lookup that fails.
 */
package app.diwali.photoeditor.photoframe.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogInputText_ViewBinding implements Unbinder {
    /**
     * Fills the five fields by ID; each lookup is required, so a missing or wrongly typed view
     * fails here instead of later.
     */
    public DialogInputText_ViewBinding(DialogInputText dialogInputText, View view) {
        dialogInputText.edtInput = Utils.findRequiredViewAsType(view, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
        dialogInputText.listFont = Utils.findRequiredViewAsType(view, R.id.list_font, "field 'listFont'", ListView.class);
        dialogInputText.viewColor = Utils.findRequiredView(view, R.id.viewColor, "field 'viewColor'");
        dialogInputText.viewColorBg = Utils.findRequiredView(view, R.id.viewColorBg, "field 'viewColorBg'");
        dialogInputText.linear_ad = Utils.findRequiredViewAsType(view, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
