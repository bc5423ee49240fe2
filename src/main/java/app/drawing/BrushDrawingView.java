package app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import brush.BrushGroup;

/**
 * Transparent layer over the photo that records finger strokes while drawing is on. Brush type 1
 * paints with a colour, 2 draws a neon line (coloured glow round a white core), 3 stamps the
 * current magic brush and 4 paints the mosaic copy of the photo. Mode 2 erases instead.
 */
public class BrushDrawingView extends View {

    public MagicLayer brushLayer = new MagicLayer();
    public boolean drawingEnabled;
    public int brushType = 1;
    public int mode = 1;
    public boolean opacityEnabled;
    public int brushColor = Color.RED;
    public float brushSize = 25f;
    public float eraserSize = 50f;
    public BrushGroup currentMagicBrush;
    public Bitmap mosaicBitmap;
    private MagicLayer.Stroke current;
    private float lastX, lastY;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBrushDrawingMode(boolean enabled) {
        this.drawingEnabled = enabled;
        this.mode = 1;
    }

    /** Choosing a brush type starts drawing with it. */
    public void setBrushType(int type) {
        this.brushType = type;
        this.mode = 1;
        this.drawingEnabled = true;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void enableEraser() {
        setMode(2);
    }

    public void setOpacityEnabled(boolean enabled) {
        this.opacityEnabled = enabled;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
        this.mode = 1;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    public void setEraserSize(float size) {
        this.eraserSize = size;
    }

    public void setCurrentMagicBrush(BrushGroup brushGroup) {
        this.currentMagicBrush = brushGroup;
        this.mode = 1;
    }

    public void refresh() {
        invalidate();
    }

    public boolean undo() {
        boolean done = brushLayer.undo();
        invalidate();
        return done;
    }

    public void clearAll() {
        brushLayer.strokes.clear();
        brushLayer.redoStack.clear();
        invalidate();
    }

    /** The photo is refitted when panels open and close: strokes keep their place on it. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 || oldh == 0) {
            return;
        }
        float sx = w / (float) oldw, sy = h / (float) oldh;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        ArrayList<MagicLayer.Stroke> all = new ArrayList<>(brushLayer.strokes);
        all.addAll(brushLayer.redoStack);
        for (MagicLayer.Stroke stroke : all) {
            stroke.path.transform(matrix);
            for (PointF p : stroke.points) {
                p.set(p.x * sx, p.y * sy);
            }
            for (Paint paint : new Paint[]{stroke.paint, stroke.glowPaint}) {
                if (paint == null) {
                    continue;
                }
                paint.setStrokeWidth(paint.getStrokeWidth() * sx);
                if (paint.getShader() != null) {
                    Matrix local = new Matrix();
                    paint.getShader().getLocalMatrix(local);
                    local.postScale(sx, sy);
                    paint.getShader().setLocalMatrix(local);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        brushLayer.draw(canvas);
    }

    private MagicLayer.Stroke newStroke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        MagicLayer.Stroke stroke = new MagicLayer.Stroke(new Path(), paint);
        if (mode == 2) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return stroke;
        }
        paint.setStrokeWidth(brushSize);
        paint.setColor(brushColor);
        if (opacityEnabled) {
            paint.setAlpha(brushLayer.paintOpacity);
        }
        if (brushType == 2) {
            Paint glow = new Paint(paint);
            glow.setStrokeWidth(brushSize * 1.6f);
            glow.setMaskFilter(new BlurMaskFilter(brushSize, BlurMaskFilter.Blur.NORMAL));
            stroke.glowPaint = glow;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(brushSize / 2f);
        } else if (brushType == 3 && currentMagicBrush != null) {
            int size = Math.max(1, (int) (brushSize * 2));
            for (Bitmap frame : currentMagicBrush.frames) {
                stroke.frames.add(Bitmap.createScaledBitmap(frame, size, size, true));
            }
        } else if (brushType == 4 && mosaicBitmap != null && getWidth() > 0) {
            BitmapShader shader = new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(getWidth() / (float) mosaicBitmap.getWidth(), getHeight() / (float) mosaicBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
        return stroke;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = newStroke();
                current.path.moveTo(x, y);
                current.points.add(new PointF(x, y));
                brushLayer.add(current);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // Magic stamps are spaced by the brush size along the finger path.
                PointF last = current.points.get(current.points.size() - 1);
                if (Math.hypot(x - last.x, y - last.y) >= brushSize) {
                    current.points.add(new PointF(x, y));
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                current = null;
                break;
        }
        invalidate();
        return true;
    }
}
