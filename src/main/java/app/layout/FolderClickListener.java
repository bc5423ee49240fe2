/*
 * Click listener that passes the tapped folder to its adapter's listener through onFolderClick,
 * reading that listener at click time.
 */
package app.layout;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final ImageFolder item;

    public FolderClickListener(FolderAdapter owner, ImageFolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onFolderClick(item);
    }
}
