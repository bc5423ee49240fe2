// Stand-in for com.isseiaoki:simplecropview's CropImageView (not served): an ImageView that shows
// its bitmap with a crop frame (free, or fixed to a custom ratio), rotates the bitmap and crops it.
// Only the members the app calls. Drag inside the frame to move it, near a corner to resize it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Only two of the library's crop modes; its fixed ratios, square, circle and fit-image modes
     * are absent.
     */
    public enum CropMode { FREE, CUSTOM }

    /**
     * Only two of the library's rotation steps; its 180 and 270 degree steps are absent.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    private int ratioX = 1, ratioY = 1;
    /** The crop frame in bitmap coordinates. */
    private final RectF frame = new RectF();
    private float lastX, lastY;
    private int dragCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /** The bitmap of any BitmapDrawable set (as the library does), so a flipped drawable is what gets cropped. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        source = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The part of the bitmap inside the crop frame. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(frame.height())));
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    /** The whole bitmap when free, else the largest centred frame of the ratio. */
    private void resetFrame() {
        if (source == null) {
            return;
        }
        float w = source.getWidth(), h = source.getHeight();
        if (cropMode == CropMode.FREE) {
            frame.set(0, 0, w, h);
        } else {
            float fw = w, fh = w * ratioY / ratioX;
            if (fh > h) {
                fh = h;
                fw = h * ratioX / ratioY;
            }
            frame.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.left, frame.bottom, frame.right, frame.bottom};
                float reach = Math.max(source.getWidth(), source.getHeight()) / 12f;
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - corners[i * 2], p[1] - corners[i * 2 + 1]) < reach) {
                        dragCorner = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY;
                if (dragCorner < 0) {
                    dx = Math.max(-frame.left, Math.min(source.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(source.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    resizeCorner(p[0], p[1]);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    private void resizeCorner(float x, float y) {
        float min = Math.min(source.getWidth(), source.getHeight()) / 10f;
        boolean left = dragCorner == 0 || dragCorner == 2, top = dragCorner == 0 || dragCorner == 1;
        float ax = left ? frame.right : frame.left, ay = top ? frame.bottom : frame.top;
        x = Math.max(0, Math.min(source.getWidth(), x));
        y = Math.max(0, Math.min(source.getHeight(), y));
        float w = Math.max(min, Math.abs(ax - x)), h = Math.max(min, Math.abs(ay - y));
        if (cropMode == CropMode.CUSTOM) {
            h = w * ratioY / ratioX;
            float maxH = top ? ay : source.getHeight() - ay;
            if (h > maxH) {
                h = maxH;
                w = h * ratioX / ratioY;
            }
        }
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    /**
     * Draws just the shade and the frame rectangle; the library's corner handles and guide lines
     * are not drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        RectF image = new RectF(0, 0, source.getWidth(), source.getHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, shown.top, shadePaint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, shadePaint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, shadePaint);
        canvas.drawRect(shown, framePaint);
    }
}
