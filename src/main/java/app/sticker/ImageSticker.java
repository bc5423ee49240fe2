/*
 * Wraps a bitmap in a BitmapDrawable bounded to the bitmap's own size. Drawing therefore happens
 * in sticker-local pixels, and the inherited matrix alone moves, scales and turns the sticker.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.layout.StickerItem;

/**
 * A sticker showing a bitmap at its own size, placed through the item matrix.
 */
public class ImageSticker extends StickerItem {
    public final BitmapDrawable drawable;

    public ImageSticker(Context context, Bitmap bitmap) {
        this.drawable = new BitmapDrawable(context.getResources(), bitmap);
        this.drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from affecting whatever the canvas draws
        // next.
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        // Width and height come from the bitmap, not the matrix, so they are the unscaled size.
        return drawable.getBitmap().getWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getBitmap().getHeight();
    }

    @Override
    public StickerItem setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }
}
