/*
 * Forwards clicks to the PhotoPickerAdapter's headerClickListener, read at click time so a later
 * assignment takes effect; while it is null, clicks do nothing.
 */
package app.adapter;

import android.view.View;

public final class DelegatingClickListener implements android.view.View.OnClickListener {
    public final PhotoPickerAdapter host;

    @Override
    public void onClick(View view) {
        android.view.View.OnClickListener listener = host.headerClickListener;

        if (listener != null) {
            listener.onClick(view);
        }
    }

    public DelegatingClickListener(PhotoPickerAdapter host) {
        this.host = host;
    }
}
