/*
 * Stacks the editable photo as a GL filter view with a brush-drawing layer aligned over it, and
 * draws stickers on top in dispatchDraw. setImageSource records each new source bitmap in a linear
 * history, dropping redo steps; setImageSourceUndoRedo shows a bitmap without touching the
 * history. Stickers can be dragged only after setLocked(false). drawToBitmap renders children and
 * stickers scaled to the filtered bitmap's size.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import app.layout.StickerItem;
import app.drawing.BrushDrawingView;

/**
 * The photo being edited: the filtered image, the brush layer over it and the stickers on top.
 * Each new image source is kept in undoHistory; undoIndex points at the one shown.
 */
public class CustomView extends RelativeLayout {

    /**
     * Source bitmaps in the order they were set. undoIndex is the one shown; -1 means none yet.
     */
    public final ArrayList<Bitmap> undoHistory = new ArrayList<>();
    public int undoIndex = -1;
    private final ImageGLSurfaceView glSurfaceView;
    private final BrushDrawingView brushDrawingView;
    private final List<StickerItem> stickers = new ArrayList<>();
    private StickerItem handlingSticker;
    /**
     * Starts locked: touches go to RelativeLayout's own handling until setLocked(false).
     */
    private boolean locked = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip their own drawing by default; this clears that flag.
        setWillNotDraw(false);
        glSurfaceView = new ImageGLSurfaceView(context);
        brushDrawingView = new BrushDrawingView(context);
        // The image view takes the picture's aspect ratio and the brush layer lies exactly over it.
        glSurfaceView.setId(generateViewId());
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(glSurfaceView, imageParams);
        LayoutParams brushParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        brushParams.addRule(ALIGN_TOP, glSurfaceView.getId());
        brushParams.addRule(ALIGN_BOTTOM, glSurfaceView.getId());
        addView(brushDrawingView, brushParams);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    /** Shows a new photo with no filter and records it in the history (dropping any redo steps). */
    public void setImageSource(Bitmap bitmap) {
        // Example: with history [A, B, C] and undoIndex 0 after two undos, C and B are removed,
        // then D is added, giving [A, D] with undoIndex 1.
        while (undoHistory.size() > undoIndex + 1) {
            undoHistory.remove(undoHistory.size() - 1);
        }
        undoHistory.add(bitmap);
        undoIndex = undoHistory.size() - 1;
        setImageSourceUndoRedo(bitmap);
    }

    public void setImageSourceUndoRedo(Bitmap bitmap) {
        glSurfaceView.setFilterWithConfig("");
        glSurfaceView.setFilterIntensity(1.0f);
        glSurfaceView.setImageBitmap(bitmap);
    }

    /** The photo as shown, with the current filter applied. */
    public Bitmap getCurrentBitmap() {
        final Bitmap[] result = new Bitmap[1];
        // The one-element array lets the callback hand the bitmap out, since an anonymous class
        // can't assign a local variable.
        glSurfaceView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
            @Override
            public void get(Bitmap bitmap) {
                result[0] = bitmap;
            }
        });
        return result[0];
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void addSticker(StickerItem sticker) {
        // New stickers sit in the middle at a third of the view's width.
        float scale = getWidth() > 0 ? getWidth() / 3f / Math.max(1, sticker.getWidth()) : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Centres the scaled sticker; at zero view width the scale falls back to 1.
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        // Replaces any transform the sticker had before.
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(StickerItem sticker) {
        this.handlingSticker = sticker;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        // The border is drawn only for a selected sticker that is still in the list.
        if (handlingSticker != null && stickers.contains(handlingSticker)) {
            RectF rect = new RectF(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight());
            handlingSticker.matrix.mapRect(rect);
            canvas.drawRect(rect, borderPaint);
        }
    }

    /** Draws the photo, the brush layer and the stickers at the photo's own size. */
    public Bitmap drawToBitmap() {
        Bitmap base = getCurrentBitmap();
        // Before layout there is no scale to use, so only the filtered photo is returned, without
        // brush or stickers.
        if (getWidth() == 0 || getHeight() == 0) {
            return base;
        }
        StickerItem selected = handlingSticker;
        // Hidden during the draw so the selection border isn't saved.
        handlingSticker = null;
        Bitmap out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Maps view pixels to photo pixels. Example: a 1080 px wide view and a 3000 px photo scale
        // by about 2.78.
        canvas.scale(base.getWidth() / (float) getWidth(), base.getHeight() / (float) getHeight());
        draw(canvas);
        handlingSticker = selected;
        return out;
    }

    private StickerItem stickerAt(float x, float y) {
        // From the end of the list, so the top-most sticker under the point wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            RectF rect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
            sticker.matrix.mapRect(rect);
            if (rect.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /** Unlocked, a touch picks the top sticker under the finger and drags it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch down that misses every sticker clears the selection.
                handlingSticker = stickerAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                break;
        }
        // Updated on every event, so the first move measures from the touch down.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
