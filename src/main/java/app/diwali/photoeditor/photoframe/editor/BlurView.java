/*
 * Lets the user brush blur onto a photo. Touches are mapped from view coordinates into photo
 * pixels and stroked into a mask of the same size as the photo. updateMask then rebuilds
 * resultBitmap by laying the blurred copy, cut by that mask, over the original. onDraw shows the
 * result through drawMatrix. initBitmaps must run before touches are drawn, and applyScale must
 * run after layout so the drawing and touch matrices match the view's size.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.diwali.photoeditor.photoframe.layout.BlurLayout;

/**
 * Shows BlurLayout.originalBitmap; where the user brushes, BlurLayout.blurredBitmap shows instead.
 * The brushed area is kept in a mask the size of the photo, and resultBitmap is the composite.
 */
public class BlurView extends View {
    public float blurRadius = 20f;
    /**
     * Multiplies the fit-to-view scale; applyScale must be called again for a change to take
     * effect.
     */
    public float scaleFactor = 1f;
    /**
     * Width of the brush on screen in view pixels; onTouchEvent converts it to photo pixels.
     */
    public float brushSize = 60f;
    /**
     * Only the alpha of the mask matters: where it is opaque the blurred copy shows. A fresh mask
     * is fully transparent, so nothing is blurred.
     */
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    private Canvas maskCanvas;
    /**
     * Maps photo pixels to view pixels; touchMatrix holds its inverse for mapping touches back
     * into the photo.
     */
    private final Matrix drawMatrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        // With DST_IN the layer keeps the blurred pixels only where the mask has alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** A fresh, empty mask and result at the size of the original. */
    public void initBitmaps() {
        // BlurLayout.originalBitmap must already be set. Calling this again replaces the mask and
        // loses earlier brushing.
        Bitmap original = BlurLayout.originalBitmap;
        maskBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        resultBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Fits the photo in the view, times scaleFactor, centred. */
    public void applyScale() {
        Bitmap original = BlurLayout.originalBitmap;
        // Example: a 1080x1920 view and a 2000x1000 photo give min(0.54, 1.92) = 0.54. The photo
        // is drawn 1080x540, and the translation centres it 690 px from the top.
        float fit = Math.min((float) getWidth() / original.getWidth(), (float) getHeight() / original.getHeight()) * scaleFactor;
        drawMatrix.setScale(fit, fit);
        drawMatrix.postTranslate((getWidth() - original.getWidth() * fit) / 2f, (getHeight() - original.getHeight() * fit) / 2f);
        // Call this only after layout: with a zero-sized view the scale is 0 and the matrix has no
        // inverse.
        drawMatrix.invert(touchMatrix);
    }

    /** Redraws the result: the original, with the blurred copy where the mask is set. */
    public void updateMask() {
        Canvas canvas = new Canvas(resultBitmap);
        // Clears the previous composite first, so transparent parts of the original don't keep old
        // pixels.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(BlurLayout.originalBitmap, 0, 0, bitmapPaint);
        // The blurred copy and the mask are combined in their own layer, so DST_IN cuts only the
        // blurred copy and not the original beneath it. Restoring the layer lays the cut blur over
        // the original.
        int layer = canvas.saveLayer(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), null);
        // Drawn into a rectangle of the result's size, so a blurred bitmap of another size is
        // stretched to cover the photo.
        canvas.drawBitmap(BlurLayout.blurredBitmap, null, new android.graphics.RectF(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight()), bitmapPaint);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskCanvas == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        // Converts the touch from view coordinates into photo pixel coordinates, the space the
        // mask uses.
        touchMatrix.mapPoints(p);
        // mapRadius(1) is view pixels per photo pixel. Example: at a fit of 0.54, a 60 px brush
        // becomes a stroke of about 111 photo pixels, so it still looks 60 px wide on screen.
        brushPaint.setStrokeWidth(brushSize / drawMatrix.mapRadius(1f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With a round cap, a point drawn at stroke width gives a filled dot, so a tap
                // without moving still blurs a spot.
                maskCanvas.drawPoint(p[0], p[1], brushPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Joins the previous touch point to this one, so fast moves leave no gaps.
                maskCanvas.drawLine(lastX, lastY, p[0], p[1], brushPaint);
                break;
            default:
                break;
        }
        // Updated for every action, including up and cancel, so the next move continues from the
        // latest point.
        lastX = p[0];
        lastY = p[1];
        // The whole composite is rebuilt on every touch event, not just the brushed area.
        updateMask();
        refresh();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, drawMatrix, bitmapPaint);
        }
    }
}
