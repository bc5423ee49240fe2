/*
 * Paints a two-tone checkerboard once into a bitmap the size of the drawable's bounds, then copies
 * that bitmap into the bounds on each draw. The bitmap is rebuilt only when the bounds change, so
 * a draw costs one bitmap copy.
 */
package app.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The grey and white checkerboard drawn behind a colour swatch, so that a colour's transparency
 * shows (squares of rectSize px; as the colour picker's alpha pattern drawable).
 */
public class ColorSliderDrawable extends Drawable {
    private final int rectSize;
    private final Paint paint = new Paint();
    private final Paint paintWhite = new Paint();
    private final Paint paintGray = new Paint();
    private Bitmap bitmap;

    public ColorSliderDrawable(int rectSize) {
        // Clamped to at least 1 so the loop limits, height / rectSize and width / rectSize, can
        // never divide by zero.
        this.rectSize = Math.max(1, rectSize);
        paintWhite.setColor(0xFFFFFFFF);
        paintGray.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        // Before the first bounds change with a non-empty size there is no bitmap, and nothing is
        // drawn.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bitmap.createBitmap throws on a zero width or height, so empty bounds keep the previous
        // bitmap.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect r = new Rect();
        // Each row starts on the colour opposite to the row above, which turns alternating stripes
        // into a checkerboard.
        boolean verticalStartWhite = true;
        // The loops use <= so a partial last row and column are still painted and clipped by the
        // bitmap: height 25 with rectSize 10 paints rows 0, 1 and 2.
        for (int i = 0; i <= bounds.height() / rectSize; i++) {
            boolean isWhite = verticalStartWhite;
            for (int j = 0; j <= bounds.width() / rectSize; j++) {
                r.top = i * rectSize;
                r.left = j * rectSize;
                r.bottom = r.top + rectSize;
                r.right = r.left + rectSize;
                canvas.drawRect(r, isWhite ? paintWhite : paintGray);
                isWhite = !isWhite;
            }
            verticalStartWhite = !verticalStartWhite;
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
