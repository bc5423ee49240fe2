/*
 * One-method callback that reports a tapped sticker.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.ListSticker;

/**
 * The sticker store activity as seen by its grid pages: a tapped sticker (category and position
 * in it) is handed to it.
 */
public interface StickerSelectListener {
    /**
     * The receiver gets the whole ListSticker and an index into it, not a single sticker.
     */
    void onStickerSelected(ListSticker stickers, int position);
}
