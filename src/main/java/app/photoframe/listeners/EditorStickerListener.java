/*
 * Receives text-dialog results for the editor. Each confirmed text becomes a new TextSticker on
 * the sticker view. An empty result leaves text mode only if no stickers remain.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import app.dialog.DialogFactory;
import app.text.TextInfo;
import app.text.TextSticker;

public final class EditorStickerListener implements DialogFactory.TextListener {

    public final EditorActivity activity;

    public EditorStickerListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onStickerSelected(TextInfo textInfo) {
        EditorActivity editorActivity = this.activity;
        editorActivity.stickerView.addSticker(new TextSticker(editorActivity.getApplicationContext(), textInfo));
    }

    @Override
    public final void onStickersEmpty() {
        EditorActivity editorActivity = this.activity;
        // Checks the sticker view itself, so an empty dialog result with stickers still placed
        // leaves the editor as it is.
        if (editorActivity.stickerView.getStickers().isEmpty()) {
            editorActivity.onBackPressed();
        }
    }
}
