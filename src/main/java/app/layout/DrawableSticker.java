/*
 * A sticker backed by a Drawable: drawing concatenates the inherited matrix onto the canvas and
 * paints the drawable into bounds sized from its intrinsic width and height, optionally over a
 * circle at centerX, centerY with a default radius of 30. Touch down, move and up events are
 * passed on to iconEvent when one is set. release drops the drawable, so width, height, alpha and
 * drawing must not be used after it.
 */
package app.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.diwali.photoeditor.photoframe.frame.StickerView;

public final class DrawableSticker extends StickerItem implements StickerTouchListener {
    
    public Drawable drawable;
    public Rect bounds2;
    public int index;
    public StickerTouchListener iconEvent;
    public float centerX;
    public float centerY;
    public float radius;

    public DrawableSticker(Drawable drawable, int index) {
        this.drawable = drawable;
        // Bounds are taken once from the intrinsic size, so drawable must be assigned first; a
        // drawable with no intrinsic size reports -1, giving an empty rect, and later size changes
        // are not picked up.
        this.bounds2 = new Rect(0, 0, getWidth(), getHeight());
        this.radius = 30.0f;
        this.index = index;
    }

    private void drawDrawable(Canvas canvas) {
        // save and restore keep the sticker matrix from leaking into anything drawn on the same
        // canvas afterwards.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        // The field is read once into a local so the null check and the call see the same
        // listener.
        StickerTouchListener stickerListener = iconEvent;
        if (stickerListener != null) {
            stickerListener.onStickerTouchDown(stickerView, motionEvent);
        }
    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener stickerListener = iconEvent;
        if (stickerListener != null) {
            stickerListener.onStickerTouchUp(stickerView, motionEvent);
        }
    }

    @Override
    public void release() {
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    public void onStickerTouchMove(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener stickerListener = iconEvent;
        if (stickerListener != null) {
            stickerListener.onStickerTouchMove(stickerView, motionEvent);
        }
    }

    public void drawWithCircle(Canvas canvas, Paint paint) {
        // The circle is drawn in plain canvas coordinates, outside the sticker matrix, and before
        // the drawable so the drawable paints over it.
        canvas.drawCircle(centerX, centerY, radius, paint);
        drawDrawable(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        drawDrawable(canvas);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public StickerItem setAlpha(int alpha) {
        // Returns this so calls can be chained; Drawable alpha runs from 0 to 255.
        drawable.setAlpha(alpha);
        return this;
    }
}
