/*
 * Ignores down and move on the delete icon. When the touch is lifted, it asks the StickerView to
 * remove its current sticker, so one touch removes at most one sticker.
 */
package icons;

import android.view.MotionEvent;

import app.diwali.photoeditor.photoframe.frame.StickerView;
import app.layout.StickerTouchListener;

/** The sticker's delete icon: releasing a touch on it removes the sticker being handled. */
public final class DeleteIconEvent implements StickerTouchListener {

    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
