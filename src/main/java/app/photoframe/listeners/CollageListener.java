/*
 * Connects the text dialog to the collage screen. A finished text is rendered into a TextSticker
 * and added to the activity's collageView, and an empty-stickers notice backs out of the tool.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.dialog.DialogFactory;
import app.text.TextInfo;
import app.text.TextSticker;

/**
 * The collage screen's text dialog listener: each text becomes a sticker on the collage.
 */
public final class CollageListener implements DialogFactory.TextListener {

    public final CollageActivity activity;

    public CollageListener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    @Override
    public final void onStickerSelected(TextInfo textInfo) {
        // The sticker is given the application context, not the activity, for its resources.
        CollageActivity collageActivity = this.activity;
        collageActivity.collageView.addSticker(new TextSticker(collageActivity.getApplicationContext(), textInfo));
    }

    /**
     * Leaves the text tool when the collage holds no sticker.
     */
    @Override
    public final void onStickersEmpty() {
        CollageActivity collageActivity = this.activity;
        if (collageActivity.collageView.getStickers().isEmpty()) {
            collageActivity.onBackPressed();
        }
    }
}
