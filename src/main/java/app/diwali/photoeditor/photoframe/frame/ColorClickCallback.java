/*
 * Forwards a tap on a colour cell of ListBackground's colour list, as the colour's string, to the
 * adapter's listener.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;

import app.layout.ViewClickCallback;

/** A tap on a cell of ListBackground's colour list: the colour goes to the list's listener. */
public final class ColorClickCallback implements ViewClickCallback {
    public final ListBackground.ListColorAdapter adapter;
    public final int position;
    public final String color;

    public ColorClickCallback(ListBackground.ListColorAdapter adapter, int position, String color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onViewClicked(View view) {
        // The listener gets the colour string as stored for the cell; position is not used here.
        this.adapter.listener.onColorPicked(this.color);
    }
}
