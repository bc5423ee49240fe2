/*
 * Collage task that shows or hides a sticker tool's alpha controls by posting the visibility
 * change to that view.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.ToolsSticker;

public final class StickerVisibilityTask implements CollageTask {
    public final ToolsSticker sticker;
    public final boolean visible;

    public StickerVisibilityTask(ToolsSticker sticker, boolean visible) {
        this.sticker = sticker;
        this.visible = visible;
    }

    @Override
    public void apply() {
        // 0 shows the alpha controls, 4 hides them but keeps their space.
        final int visibility = visible ? 0 : 4;
        // Posting queues the change on the view's UI thread, so the update happens there whichever
        // thread calls apply.
        sticker.layoutAlpha.post(new Runnable() {
            @Override
            public void run() {
                sticker.layoutAlpha.setVisibility(visibility);
            }
        });
    }
}
