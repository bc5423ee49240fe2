/*
 * Tracks one photo's transform. setDrawable sizes the drawable to its intrinsic bounds, fill
 * builds a centre-crop matrix, and scaleAround and translate post further changes onto that
 * matrix. record copies the matrix into previousMatrix as the starting point for later moves. draw
 * clips to the area's rounded rectangle and paints through the matrix, while getScale, getAngle
 * and getCenterPoint read the current matrix back.
 */
package app.collage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One cell of a collage: its area on screen and the photo drawn into it through matrix. The photo
 * first fills the area (centre crop); it can then be moved, turned and flipped inside it.
 */
public class CollageGridView {
    public Drawable drawable;
    public final Area area = new Area();
    public final Matrix matrix = new Matrix();
    public final Matrix previousMatrix = new Matrix();
    /** The photo's corners (x, y pairs) before the matrix. */
    public float[] points = new float[8];
    /** The photo's corners after the matrix. */
    public final float[] mappedPoints = new float[8];
    private final Path clipPath = new Path();

    /**
     * The cell's rectangle on screen.
     */
    public static class Area extends RectF {
        public RectF getRect() {
            return this;
        }
    }

    public CollageGridView(Drawable drawable) {
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Setting the bounds to the intrinsic size makes the matrix map photo pixels straight onto
        // the screen.
        drawable.setBounds(0, 0, width, height);
        // Corners run clockwise from top-left: (0,0), (w,0), (w,h), (0,h).
        points = new float[]{0f, 0f, width, 0f, width, height, 0f, height};
    }

    /**
     * Scales and centres the photo so that it covers the whole area.
     */
    public void fill() {
        if (area.isEmpty()) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // Taking the larger factor covers the whole area and crops the overflow. A 1000x500 photo
        // in a 300x300 area scales by max(0.3, 0.6) = 0.6 to 600x300, losing 150 on each side.
        float scale = Math.max(area.width() / width, area.height() / height);
        matrix.reset();
        // Post operations apply in call order: first centre the photo on the origin, then scale
        // it, then move its centre to the area's centre.
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(area.centerX(), area.centerY());
        record();
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The length of the transformed x axis, so rotation does not change it. Turned 90 degrees
        // at scale 2, MSCALE_X is 0 and MSKEW_Y is 2, giving 2. A flip along x still gives a
        // positive value.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        // For a turn by θ at scale s, MSCALE_X is s·cosθ and MSKEW_X is -s·sinθ, so the negated
        // atan2 returns θ. For example, 90 degrees gives atan2(-s, 0) = -90, which is negated to
        // 90.
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    public PointF getCenterPoint() {
        float[] center = {drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f};
        // Maps the photo's own centre through the matrix, giving its current position on screen.
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    public void scaleAround(float scaleX, float scaleY, PointF center) {
        // A negative factor flips the photo about the pivot.
        matrix.postScale(scaleX, scaleY, center.x, center.y);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    /**
     * Keeps the current matrix as the one later moves start from.
     */
    public void record() {
        previousMatrix.set(matrix);
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public void draw(Canvas canvas, float radian) {
        canvas.save();
        clipPath.reset();
        // The clip path is reused across draws, and radian is the corner radius.
        clipPath.addRoundRect(area, radian, radian, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.concat(matrix);
        drawable.draw(canvas);
        // restore drops both the clip and the matrix, so the next cell drawn on the same canvas
        // starts clean.
        canvas.restore();
    }
}
