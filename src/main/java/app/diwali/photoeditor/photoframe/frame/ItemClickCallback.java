/*
 * Turns a tap on one background-list row into an editor action. The adapter's mContext is the
 * PhotoEditorActivity, and the stored number decides between opening the image picker and loading
 * a server background.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;

import app.layout.FrameConstants;
import app.layout.ViewClickCallback;

import java.util.Locale;

/**
 * A tap on a background picture of ListBackground: picture n is loaded from the server into the
 * editor's background layer (layer 3). Entry 0 opens the image picker, and the picked photo becomes
 * the background (PhotoEditorActivity.onActivityResult, pendingCollageAdd).
 */
public final class ItemClickCallback implements ViewClickCallback {
    public final ListBackground.ListBackgroundAdapter adapter;
    public final int position;
    public final Integer number;

    public ItemClickCallback(ListBackground.ListBackgroundAdapter adapter, int position, Integer number) {
        this.adapter = adapter;
        this.position = position;
        this.number = number;
    }

    @Override
    public void onViewClicked(View view) {
        // The cast needs the adapter's context to be a PhotoEditorActivity; any other context
        // throws ClassCastException here.
        PhotoEditorActivity activity = (PhotoEditorActivity) this.adapter.mContext;
        if (this.number == 0) {
            activity.pendingCollageAdd = true;
            activity.openImagePicker();
            return;
        }
        // Locale.US keeps the formatted digits ASCII whatever the device locale. For example,
        // number 7 fills the format's placeholder with 7.
        activity.loadImageWithCache(String.format(Locale.US, FrameConstants.backgroundPathFormat, this.number), 3);
    }
}
