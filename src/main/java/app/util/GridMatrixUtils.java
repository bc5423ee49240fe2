/*
 * Computes geometry for collage cells: the scale at which a cell's photo covers its area, and the
 * bounding box of a set of points such as mapped corners.
 */
package app.util;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.collage.CollageGridView;

/**
 * Geometry helpers for collage cells.
 */
public final class GridMatrixUtils {
    public static final Matrix tempMatrix = new Matrix();

    /**
     * The smallest scale at which the cell's photo still covers its area; a photo turned a
     * quarter lies with its width upright.
     */
    public static float getMinScale(CollageGridView piece) {
        // The angle is rounded to the nearest quarter turn. 90 or 270 swap width and height, 180
        // does not, and 45 rounds up to one quarter.
        boolean turned = Math.round(Math.abs(piece.getAngle()) / 90f) % 2 == 1;
        float width = turned ? piece.drawable.getIntrinsicHeight() : piece.drawable.getIntrinsicWidth();
        float height = turned ? piece.drawable.getIntrinsicWidth() : piece.drawable.getIntrinsicHeight();
        // Taking the larger ratio makes both sides cover the area. A 600 by 800 photo in a 300 by
        // 200 area gives max(0.5, 0.25) = 0.5.
        return Math.max(piece.area.width() / width, piece.area.height() / height);
    }

    /**
     * The corners of the rectangle as x, y pairs: top left, top right, bottom right, bottom left.
     */
    public static float[] getCorners(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /**
     * The smallest rectangle holding all the points (x, y pairs), rounded to a tenth.
     */
    public static RectF trapToRect(float[] points) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // i steps through the y entries, so a trailing unpaired value is ignored.
        for (int i = 1; i < points.length; i += 2) {
            // Rounds to a tenth: 12.34 becomes 12.3.
            float x = Math.round(points[i - 1] * 10f) / 10f;
            float y = Math.round(points[i] * 10f) / 10f;
            rect.left = Math.min(rect.left, x);
            rect.top = Math.min(rect.top, y);
            rect.right = Math.max(rect.right, x);
            rect.bottom = Math.max(rect.bottom, y);
        }
        rect.sort();
        return rect;
    }
}
