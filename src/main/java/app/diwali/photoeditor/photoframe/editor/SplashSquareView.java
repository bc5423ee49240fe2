/*
 * Shows a photo only inside a shape mask and draws the shape's frame bitmap on top; outside the
 * mask the view is transparent. stickerMatrix places the mask and frame in view coordinates. It is
 * centred over the photo the first time it is drawn, and dragging moves it. renderSplash maps that
 * placement into the photo's own pixels and composites background, masked photo and frame at full
 * size.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.frame.FrameMask;

/**
 * Shows its photo only inside the mask of the current FrameMask, with the frame drawn over it;
 * the view behind it shows through elsewhere. Dragging moves the shape.
 */
public class SplashSquareView extends AppCompatImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Maps mask and frame bitmap pixels to view coordinates.
     */
    private final Matrix stickerMatrix = new Matrix();
    private FrameMask frameMask;
    /**
     * False until placeSticker runs; a new mask resets it so the new shape is centred again.
     */
    private boolean placed;
    private float lastX, lastY;

    public SplashSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFrameMask(FrameMask frameMask) {
        this.frameMask = frameMask;
        placed = false;
        invalidate();
    }

    public FrameMask getSticker() {
        return frameMask;
    }

    /** Centres the shape over the photo at 70 % of the photo's shorter side. */
    private void placeSticker() {
        RectF photo = photoRect();
        Bitmap mask = frameMask.mask;
        // Example: a photo shown at 1000x800 with a 500x500 mask gives 0.7 x 800 / 500 = 1.12, a
        // 560 px shape. A drawable and a laid-out view are needed.
        float scale = 0.7f * Math.min(photo.width(), photo.height()) / Math.max(mask.getWidth(), mask.getHeight());
        stickerMatrix.setScale(scale, scale);
        stickerMatrix.postTranslate(photo.centerX() - mask.getWidth() * scale / 2f, photo.centerY() - mask.getHeight() * scale / 2f);
        placed = true;
    }

    private RectF photoRect() {
        // The drawable's bounds mapped through the image matrix give where the photo actually sits
        // in the view.
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a shape or photo the plain image is shown.
        if (frameMask == null || frameMask.mask == null || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        if (!placed) {
            placeSticker();
        }
        // The photo is isolated in a layer, so masking and clearing remove its pixels and the view
        // behind shows through.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // DST_IN keeps the photo only where the mask has alpha.
        canvas.drawBitmap(frameMask.mask, stickerMatrix, maskPaint);
        clearOutside(canvas, frameMask.mask, stickerMatrix);
        canvas.restoreToCount(layer);
        // Drawn after the layer is restored, so the frame itself is not masked.
        if (frameMask.frame != null) {
            canvas.drawBitmap(frameMask.frame, stickerMatrix, bitmapPaint);
        }
    }

    /** DST_IN reaches only the pixels the mask bitmap covers, so the photo outside its bounds is cleared here. */
    private static void clearOutside(Canvas canvas, Bitmap mask, Matrix matrix) {
        RectF bounds = new RectF(0, 0, mask.getWidth(), mask.getHeight());
        matrix.mapRect(bounds);
        canvas.save();
        canvas.clipOutRect(bounds);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a shape, touches go to the image view's default handling.
        if (frameMask == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the shape moves; the photo stays in place.
                stickerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Draws the result at the size of the shown photo: background scaled to it, the photo inside
     * the mask, and the frame on top, with the shape where the user left it.
     */
    public Bitmap renderSplash(Bitmap background) {
        // The drawable must be a BitmapDrawable; its bitmap sets the output size.
        Bitmap photo = ((BitmapDrawable) getDrawable()).getBitmap();
        int width = photo.getWidth();
        int height = photo.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background is stretched to exactly the photo's size.
        canvas.drawBitmap(background, null, new RectF(0, 0, width, height), bitmapPaint);
        if (frameMask == null || frameMask.mask == null) {
            // Without a mask the whole photo covers the background.
            canvas.drawBitmap(photo, 0, 0, bitmapPaint);
            return result;
        }
        if (!placed) {
            placeSticker();
        }
        Matrix toPhoto = new Matrix();
        getImageMatrix().invert(toPhoto);
        Matrix shape = new Matrix(stickerMatrix);
        // Mask pixels to view coordinates, then back through the inverse image matrix into photo
        // pixels. Example: a photo shown at half size and a shape scale of 1.12 give 2.24 in photo
        // pixels.
        shape.postConcat(toPhoto);
        // The same layer steps as onDraw, at photo resolution.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        canvas.drawBitmap(photo, 0, 0, bitmapPaint);
        canvas.drawBitmap(frameMask.mask, shape, maskPaint);
        clearOutside(canvas, frameMask.mask, shape);
        canvas.restoreToCount(layer);
        if (frameMask.frame != null) {
            canvas.drawBitmap(frameMask.frame, shape, bitmapPaint);
        }
        return result;
    }
}
