/*
 * ButterKnife view binding for one colour-list cell: it stores the cell's view_color view in the
 * holder's viewColor field, throwing if that id is missing, and unbind releases nothing.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder viewHolder, View view) {
        viewHolder.viewColor = Utils.findRequiredView(view, R.id.view_color, "field 'viewColor'");
    }
}
