/*
 * Assigns a font-list row holder's two text fields from the row view by resource id, and unbind
 * leaves those references in place.
 */
package app.diwali.photoeditor.photoframe.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtContent = butterknife.b.c_2.c(view, R.id.txt_name, "field 'txtContent'", TextView.class);
        viewHolder.txtIndex = butterknife.b.c_2.c(view, R.id.txtStt, "field 'txtIndex'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
