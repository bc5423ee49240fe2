/*
 * Ignores down and move on the flip icon. When the touch is lifted, it asks the StickerView to
 * flip its current sticker, so one touch flips it exactly once.
 */
package icons;

import android.view.MotionEvent;

import app.diwali.photoeditor.photoframe.frame.StickerView;
import app.layout.StickerTouchListener;

/** The sticker's flip icon: releasing a touch on it mirrors the sticker being handled left to right. */
public final class FlipIconEvent implements StickerTouchListener {

    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
