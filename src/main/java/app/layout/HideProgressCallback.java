/*
 * Hides a sticker cell's progress spinner once its image load reports that it has finished.
 */
package app.layout;

import android.view.View;

public final class HideProgressCallback implements LoadCallback {
    public final StickerGridAdapter.StickerViewHolder holder;

    public HideProgressCallback(StickerGridAdapter.StickerViewHolder hold) {
        this.holder = hold;
    }

    @Override
    public final void onLoadFinished() {
        holder.progress.setVisibility(View.GONE);
    }
}
