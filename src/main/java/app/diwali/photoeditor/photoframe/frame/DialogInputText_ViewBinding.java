/*
 * Assigns the five view fields of DialogInputText by finding each id in the given root view and
 * casting the view to the field's type. Utils.findRequiredView throws when an id is absent, so
 * every one of these ids must exist in the dialog's layout.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.diwali.photoeditor.photoframe.R;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class DialogInputText_ViewBinding implements Unbinder {

  /**
   * The view is the root that is searched, here the dialog's decor view passed to
   * ButterKnife.bind.
   */
  public DialogInputText_ViewBinding(DialogInputText dialogInputText, View view) {
    dialogInputText.edtInput =
        Utils.castView(
            Utils.findRequiredView(view, R.id.edit_txt_dialog_text, "field 'edtInput'"),
            R.id.edit_txt_dialog_text,
            "field 'edtInput'",
            EditText.class);
    dialogInputText.listFont =
        Utils.castView(
            Utils.findRequiredView(view, R.id.list_font, "field 'listFont'"), R.id.list_font, "field 'listFont'", ListView.class);
    // These two are plain Views, so no cast is needed.
    dialogInputText.viewColor = Utils.findRequiredView(view, R.id.viewColor, "field 'viewColor'");
    dialogInputText.viewColorBg = Utils.findRequiredView(view, R.id.viewColorBg, "field 'viewColorBg'");
    dialogInputText.linear_ad =
            Utils.castView(
                    Utils.findRequiredView(view, R.id.linear_ad, "field 'linear_ad'"),
                    R.id.linear_ad,
                    "field 'linear_ad'",
                    LinearLayout.class);
  }

  /**
   * Nothing is cleared here, so the dialog's fields keep their view references after unbind.
   */
  public void unbind() {}
}
