package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The strokes drawn over the photo, oldest first. Paint strokes are drawn with their paint;
 * magic strokes stamp their brush frames along the recorded points. Erase strokes clear what lies
 * under them, so the layer is drawn into its own canvas layer.
 */
public class MagicLayer {

    public static class Stroke {
        public Path path;
        public Paint paint;
        /** Extra paint drawn under the main one (the neon glow), or null. */
        public Paint glowPaint;
        /** Stamp positions and frames of a magic brush stroke; empty for other strokes. */
        public List<PointF> points = new ArrayList<>();
        public List<Bitmap> frames = new ArrayList<>();

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public final ArrayList<Stroke> strokes = new ArrayList<>();
    public final Stack<Stroke> redoStack = new Stack<>();
    public int paintOpacity = 255;
    public int magicOpacity = 255;
    private final Paint layerPaint = new Paint();
    private final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPaintOpacity(int opacity) {
        this.paintOpacity = opacity;
    }

    public void setMagicOpacity(int opacity) {
        this.magicOpacity = opacity;
    }

    public void add(Stroke stroke) {
        strokes.add(stroke);
        redoStack.clear();
    }

    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        redoStack.push(strokes.remove(strokes.size() - 1));
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) {
            return false;
        }
        strokes.add(redoStack.pop());
        return true;
    }

    public void draw(Canvas canvas) {
        layerPaint.setAlpha(paintOpacity);
        int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        stampPaint.setAlpha(magicOpacity);
        int paintSave = -1;
        for (Stroke stroke : strokes) {
            boolean painted = stroke.frames.isEmpty() && stroke.paint.getXfermode() == null;
            if (!painted && paintSave != -1) {
                canvas.restoreToCount(paintSave);
                paintSave = -1;
            }
            if (painted && paintSave == -1) {
                paintSave = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), layerPaint);
            }
            if (!stroke.frames.isEmpty()) {
                for (int i = 0; i < stroke.points.size(); i++) {
                    Bitmap frame = stroke.frames.get(i % stroke.frames.size());
                    PointF p = stroke.points.get(i);
                    canvas.drawBitmap(frame, p.x - frame.getWidth() / 2f, p.y - frame.getHeight() / 2f, stampPaint);
                }
                continue;
            }
            if (stroke.glowPaint != null) {
                canvas.drawPath(stroke.path, stroke.glowPaint);
            }
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(save);
    }
}
