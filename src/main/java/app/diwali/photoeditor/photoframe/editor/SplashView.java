/*
 * Shows a photo with a brushed colour-splash effect and lets the user paint where the second
 * picture shows through. Touches in mode 0 are mapped through the inverse of viewMatrix into
 * picture pixels and painted into maskBitmap. Each finished stroke is also kept with a copy of its
 * paint, so updateMask can redraw the whole mask. redrawCanvas then puts displayBitmap in
 * resultBitmap and, inside a layer, the revealed picture cut down to the mask's alpha. onDraw
 * shows resultBitmap through viewMatrix, which applyScale builds from the fit to the view and the
 * pinch zoom. initBitmaps (or onSizeChanged) and initBrush must run before brushing does anything.
 */
package app.diwali.photoeditor.photoframe.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.diwali.photoeditor.photoframe.layout.SplashLayout;

import java.util.ArrayList;

/**
 * The colour-splash canvas of SplashLayout. It shows displayBitmap (a grey or tinted copy, or the
 * original in colour mode) and, where the user brushes in mode 0, the other picture: the original
 * colours over a grey or tinted display, the grey copy over the original. resultBitmap holds what
 * is shown, at the picture's own size. Two fingers zoom; the brush keeps its size on screen.
 */
public class SplashView extends View {
    /**
     * Brush radius in screen pixels. onScale rescales it so that, after applyBrushSettings, the
     * stroke keeps the same size on screen at any zoom.
     */
    public float brushRadius = 40.0f;
    /**
     * The scaleFactor that brushRadius was last adjusted for, so the next pinch can undo that
     * adjustment.
     */
    public float brushScale = 1.0f;
    public Bitmap displayBitmap;
    /** -1 colour, -2 grey, otherwise the ARGB tint of the display. */
    public int filterMode = -2;
    /** 0 brushes; any other mode leaves one-finger touches alone. */
    public int mode = 0;
    public int opacity = 255;
    public Bitmap resultBitmap;
    /**
     * Pinch zoom around the view centre, clamped by onScale to 1..5. updateZoom copies zoomScale
     * in without that clamp.
     */
    public float scaleFactor = 1.0f;
    public float zoomScale = 1.0f;

    /**
     * Same size as the original picture. Its alpha decides where the revealed picture is kept, so
     * a stroke at opacity 128 reveals about half of it.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Paint brushPaint;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix viewMatrix = new Matrix();
    /**
     * strokes and strokePaints are parallel lists: index i of one belongs to index i of the other.
     * They survive resetView, and only clearHistory empties them.
     */
    private final ArrayList<Path> strokes = new ArrayList<>();
    private final ArrayList<Paint> strokePaints = new ArrayList<>();
    private Path currentPath;
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's step factor is multiplied in and the result is clamped. For
                // example, 4.5 × 1.2 = 5.4 gives 5.
                scaleFactor = Math.max(1.0f, Math.min(5.0f, scaleFactor * detector.getScaleFactor()));
                // Undoes the previous zoom and applies the new one. Radius 40 at brushScale 1,
                // pinched to 2, gives 20. With fit f the width is 2·20/f picture pixels, which is
                // 40/f·2 = 80 on screen, the same as before.
                brushRadius = brushRadius * brushScale / scaleFactor;
                brushScale = scaleFactor;
                applyScale();
                applyBrushSettings();
                return true;
            }
        });
    }

    /** Takes the pictures from SplashLayout and starts with an empty brush mask. */
    public void initBitmaps() {
        Bitmap original = SplashLayout.originalBitmap;
        displayBitmap = SplashLayout.currentBitmap;
        // The mask and the result use the original's size, because stroke coordinates are in
        // picture pixels. Any strokes already drawn into an earlier mask are lost here until
        // updateMask runs.
        maskBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        resultBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        applyBrushSettings();
    }

    public void initBrush() {
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setColor(Color.BLACK);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        applyBrushSettings();
    }

    /** Brush width in picture pixels, from brushRadius in screen pixels, and alpha from opacity. */
    public void applyBrushSettings() {
        if (brushPaint == null) {
            return;
        }
        // Converts the screen diameter into picture pixels by dividing by the fit scale only. The
        // zoom is already folded into brushRadius. Example: radius 40 with fit 0.5 gives a width
        // of 160. The lower bound keeps the division off zero.
        brushPaint.setStrokeWidth(2.0f * brushRadius / Math.max(fitScale(), 0.0001f));
        // Caps opacity at 255, the largest alpha.
        brushPaint.setAlpha(Math.min(255, opacity));
    }

    /** Rebuilds the view matrix: the picture fitted and centred, then zoomed by scaleFactor. */
    public void applyScale() {
        viewMatrix.reset();
        if (displayBitmap == null) {
            return;
        }
        float fit = fitScale();
        // The order matters: fit first, then centre, then zoom about the view centre. Example:
        // view 1000×1500, picture 2000×2000, fit = min(0.5, 0.75) = 0.5. The picture becomes
        // 1000×1000 and is moved by (0, 250), then zoomed about (500, 750).
        viewMatrix.postScale(fit, fit);
        viewMatrix.postTranslate((getWidth() - displayBitmap.getWidth() * fit) / 2.0f, (getHeight() - displayBitmap.getHeight() * fit) / 2.0f);
        viewMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2.0f, getHeight() / 2.0f);
        invalidate();
    }

    public void updateZoom() {
        // zoomScale is set from outside; this makes it the current zoom.
        scaleFactor = zoomScale;
        applyScale();
    }

    /**
     * Only resets the zoom values; applyFit must follow to rebuild the matrix and the brush width.
     */
    public void prepareFit() {
        scaleFactor = 1.0f;
        zoomScale = 1.0f;
    }

    public void applyFit() {
        applyScale();
        applyBrushSettings();
        refresh();
    }

    /** Draws every kept stroke into a cleared mask. */
    public void updateMask() {
        if (maskCanvas == null) {
            return;
        }
        // Erases first so that redrawing the kept strokes does not stack their alpha on what is
        // already there.
        maskBitmap.eraseColor(Color.TRANSPARENT);
        for (int i = 0; i < strokes.size(); i++) {
            maskCanvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
    }

    /** Drops the strokes and shows SplashLayout.currentBitmap again, unzoomed. */
    public void resetView() {
        displayBitmap = SplashLayout.currentBitmap;
        filterMode = -2;
        if (maskBitmap != null) {
            // The mask is cleared, but the kept strokes remain, so a later updateMask brings them
            // back.
            maskBitmap.eraseColor(Color.TRANSPARENT);
        }
        scaleFactor = 1.0f;
        brushScale = 1.0f;
    }

    public void clearHistory() {
        strokes.clear();
        strokePaints.clear();
    }

    /** Called after displayBitmap was replaced. */
    public void refreshDisplay() {
        // The bitmaps are rebuilt only when the result is missing or differs in size from the new
        // display. Otherwise the mask and strokes stay.
        if (resultBitmap == null || displayBitmap.getWidth() != resultBitmap.getWidth() || displayBitmap.getHeight() != resultBitmap.getHeight()) {
            initBitmaps();
        }
        applyScale();
    }

    /** Composes resultBitmap: the display, and the other picture where the mask is painted. */
    public void redrawCanvas() {
        if (resultBitmap == null || displayBitmap == null) {
            return;
        }
        // In colour mode (-1) the brush reveals SplashLayout.currentBitmap. In any other mode it
        // reveals originalBitmap.
        Bitmap revealed = filterMode == -1 ? SplashLayout.currentBitmap : SplashLayout.originalBitmap;
        Canvas canvas = new Canvas(resultBitmap);
        // Clears old content, since the display may have transparent pixels that would otherwise
        // keep showing the last frame.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(displayBitmap, 0, 0, null);
        // The layer keeps the DST_IN step to the revealed picture alone. Without it, the mask
        // would also cut away the display beneath.
        int layer = canvas.saveLayer(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), null);
        canvas.drawBitmap(revealed, 0, 0, null);
        // DST_IN keeps the revealed pixels scaled by the mask's alpha, so unpainted areas drop
        // out. restoreToCount then lays what is left over the display.
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }

    public void refresh() {
        redrawCanvas();
        invalidate();
    }

    public void refreshBitmap() {
        if (resultBitmap == null) {
            initBitmaps();
        }
        applyScale();
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Builds the bitmaps only the first time a size arrives and the original is known, then
        // replays any kept strokes.
        if (resultBitmap == null && SplashLayout.originalBitmap != null) {
            initBitmaps();
            updateMask();
        }
        // The fit scale depends on the view size, so the matrix and the brush width are both
        // recomputed on every resize.
        applyScale();
        applyBrushSettings();
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (resultBitmap != null) {
            // resultBitmap stays at picture size; only the matrix scales it on screen.
            canvas.drawBitmap(resultBitmap, viewMatrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the pinch detector first, even those that go on to paint.
        scaleDetector.onTouchEvent(event);
        // A second finger, a mode other than 0, or no mask ends the current stroke without keeping
        // it. A pinch therefore never leaves a stroke, and the rest of that gesture's moves are
        // ignored.
        if (event.getPointerCount() > 1 || mode != 0 || maskCanvas == null) {
            currentPath = null;
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        viewMatrix.invert(inverse);
        // The inverse matrix turns the screen point into maskBitmap coordinates, through both the
        // fit and the zoom.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                // The tiny segment gives the stored path a length, so that a single tap replayed
                // by updateMask still leaves a round dot.
                currentPath.lineTo(point[0], point[1] + 0.1f);
                // The mask is painted live with the current paint, while the path is kept for
                // later redraws.
                maskCanvas.drawPoint(point[0], point[1], brushPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath == null) {
                    return true;
                }
                currentPath.lineTo(point[0], point[1]);
                // Draws from the previous event's point. lastX and lastY are set at the end of
                // every handled event.
                maskCanvas.drawLine(lastX, lastY, point[0], point[1], brushPaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    strokes.add(currentPath);
                    // A copy of the paint is stored, so later size or opacity changes do not alter
                    // strokes already made.
                    strokePaints.add(new Paint(brushPaint));
                    currentPath = null;
                }
                break;
            default:
                return true;
        }
        lastX = point[0];
        lastY = point[1];
        refresh();
        return true;
    }

    private float fitScale() {
        // Before layout, or with no picture, 1 is returned so the callers' arithmetic stays
        // finite.
        if (displayBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0f;
        }
        return Math.min((float) getWidth() / displayBitmap.getWidth(), (float) getHeight() / displayBitmap.getHeight());
    }
}
