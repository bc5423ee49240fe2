/*
 * Binds the two text views of a font-list row (txtContent from txt_name, txtIndex from txtStt) for
 * the nested ListFontAdapter.ViewHolder, whose binary name gives this class its dollar sign; a
 * missing id throws during binding.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
   public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder viewHolder, View view) {
      viewHolder.txtContent = Utils.castView(Utils.findRequiredView(view, R.id.txt_name, "field 'txtContent'"), R.id.txt_name, "field 'txtContent'", TextView.class);
      viewHolder.txtIndex = Utils.castView(Utils.findRequiredView(view, R.id.txtStt, "field 'txtIndex'"), R.id.txtStt, "field 'txtIndex'", TextView.class);
   }

    @Override
    public void unbind() {
    }
}
