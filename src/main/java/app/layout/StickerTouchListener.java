/*
 * Callbacks for the down, move and up phases of a touch on a StickerView; each receives the view
 * and the MotionEvent.
 */
package app.layout;

import android.view.MotionEvent;

import app.diwali.photoeditor.photoframe.frame.StickerView;

public interface StickerTouchListener {
    void onStickerTouchMove(StickerView stickerView, MotionEvent event);

    void onStickerTouchUp(StickerView stickerView, MotionEvent event);

    void onStickerTouchDown(StickerView stickerView, MotionEvent event);
}
