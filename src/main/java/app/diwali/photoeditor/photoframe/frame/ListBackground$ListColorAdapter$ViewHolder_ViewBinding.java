package app.diwali.photoeditor.photoframe.frame;

import android.view.View;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;

import binding.ViewFinder;

/**
 * Binds the colour swatch. unbind() clears nothing.
 */
public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder viewHolder, View view) {
        // No cast here, so view_color may be any View type.
        viewHolder.viewColor = ViewFinder.findView(view, R.id.view_color, "field 'viewColor'");
    }
}
