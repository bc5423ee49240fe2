/*
 * Reveals a coloured copy of the photo through strokes. The view draws its own image into an
 * offscreen layer and replays every stored stroke with a DST_OUT erase paint, which removes the
 * image along the path. After the layer is restored, a thin ring marks the finger while a touch is
 * in progress. A new stroke starts on touch down and is pushed onto strokes and undoStack, and
 * redoStack is cleared; moves extend the newest stroke's path.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.ColoredFilterAdapter;
import app.drawing.MagicLayer;

import java.util.Stack;

/**
 * The photo of the coloured brush. Each stroke is drawn with the erase paint (DST_OUT), so it wipes
 * the photo away and the coloured copy behind the view shows through; the brush paint marks the
 * finger while drawing. strokes is what is drawn, undoStack and redoStack hold the history.
 */
public class ColoredView extends AppCompatImageView {
    public Paint brushPaint = new Paint();
    /**
     * A template only: each stroke gets its own copy at touch down, so later changes affect only
     * new strokes.
     */
    public Paint erasePaint = new Paint();
    public int brushSize = 50;
    public Path path = new Path();
    /**
     * True from touch down until up or cancel; the cursor ring is drawn only while it is set.
     */
    public boolean touchStarted;
    public Stack<MagicLayer.Stroke> strokes = new Stack<>();
    public Stack<MagicLayer.Stroke> undoStack = new Stack<>();
    public Stack<MagicLayer.Stroke> redoStack = new Stack<>();
    /**
     * Stored and followed by a redraw; the shown drawing code doesn't read it.
     */
    public ColoredFilterAdapter.ColoredItem coloredItem;
    private float touchX, touchY;

    public ColoredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushSize);
        // The 15 px normal blur softens the edges of each stroke, so the coloured copy fades in
        // rather than cutting off sharply.
        erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(4);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public void setBrushBitmapSize(int size) {
        // Existing strokes keep the width their paint copy had when they were drawn; only strokes
        // started after this call use the new size.
        brushSize = size;
        erasePaint.setStrokeWidth(size);
        invalidate();
    }

    /** The effect the coloured copy now shows; the strokes keep revealing it. */
    public void setColoredItems(ColoredFilterAdapter.ColoredItem item) {
        coloredItem = item;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new Path object per stroke, because the stroke pushed below keeps a reference
                // to it.
                path = new Path();
                path.moveTo(touchX, touchY);
                // A tiny segment gives the path length, so a tap without moving still draws a
                // round dot.
                path.lineTo(touchX + 0.1f, touchY);
                touchStarted = true;
                // Copying the paint freezes this stroke's width and settings against later
                // setBrushBitmapSize calls.
                MagicLayer.Stroke stroke = new MagicLayer.Stroke(path, new Paint(erasePaint));
                strokes.push(stroke);
                undoStack.push(stroke);
                // Starting a new stroke drops any redo steps, as in common undo models.
                redoStack.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // Extends the path that the newest stroke in strokes refers to, so the stroke
                // grows without a new push.
                path.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchStarted = false;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The erase strokes must remove pixels only from the image drawn in this layer, not from
        // whatever lies beneath the view. Restoring the layer then composites the holed image onto
        // the screen.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        for (MagicLayer.Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
        if (touchStarted) {
            // Drawn after the layer is restored, so the SRC_OVER ring shows on top and is not
            // erased itself.
            canvas.drawCircle(touchX, touchY, brushSize / 2f, brushPaint);
        }
    }
}
