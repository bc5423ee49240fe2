/*
 * Connects a sticker picker to the collage screen: picking a sticker adds it to the collage view,
 * and cancelling goes back only if no sticker is placed.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.dialog.DialogFactory;
import app.layout.StickerItem;

public final class CloseMirrorClickListener implements DialogFactory.StickerListener {
    public final CollageActivity activity;

    @Override
    public final void onCancel() {
        // Cancelling with stickers placed keeps the collage open.
        if (this.activity.collageView.getStickers().isEmpty()) {
            this.activity.onBackPressed();
        }
    }

    public CloseMirrorClickListener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    @Override
    public final void onStickerSelected(StickerItem stickerItem) {
        CollageActivity collageActivity = this.activity;
        collageActivity.collageView.addSticker(stickerItem);
    }
}
