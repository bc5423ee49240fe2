package app.layout;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed through matrix. The arrays are reused buffers: eight floats for four x,y
 * corners, two for a centre and nine for Matrix.getValues.
 */
public abstract class StickerItem {

    public final float[] dstPoints = new float[8];

    public final float[] srcPoints = new float[8];

    public final Matrix matrix = new Matrix();

    public final float[] matrixValues = new float[9];

    public final RectF bounds = new RectF();

    public final float[] centerPoints = new float[2];

    public final float[] tmpPoints = new float[8];

    /**
     * When flipped is set, fillCorners swaps the left and right x values.
     */
    public boolean flipped;

    public abstract void draw(final Canvas canvas);

    /**
     * Returns the item drawable.
     *
     * @return drawable
     */
    public abstract Drawable getDrawable();

    /**
     * Returns the item width.
     *
     *@return width value
     */
    public abstract int getWidth();

    /**
     * Returns the item height.
     *
     * @return height value
     */
    public abstract int getHeight();

    /**
     * Changes the item alpha value.
     *
     * @param alpha alpha value
     * @return current instance
     */
    public abstract StickerItem setAlpha(int alpha);

    public void release() {}

    /**
     * Sets a new transformation matrix.
     *
     * @param matrix new matrix value
     * @return current instance
     */
    public final StickerItem setMatrix(Matrix matrix) {
        // The values are copied, so later changes to the argument do not move this item.
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Fills the array with current rectangle corners.
     *
     * @param array array to fill with points
     */
    public final void fillCorners(float[] array) {
        // Corners are written top-left, top-right, bottom-left, bottom-right. array needs at least
        // eight entries. Flipping mirrors the x values, so mapped corners follow the mirrored
        // image.
        if (flipped) {
            array[0] = getWidth();
            array[1] = 0f;
            array[2] = 0f;
            array[3] = 0f;
            array[4] = getWidth();
            array[5] = getHeight();
            array[6] = 0f;
            array[7] = getHeight();
        } else {
            array[0] = 0f;
            array[1] = 0f;
            array[2] = getWidth();
            array[3] = 0f;
            array[4] = 0f;
            array[5] = getHeight();
            array[6] = getWidth();
            array[7] = getHeight();
        }
    }

    /**
     * Maps points using internal matrix.
     *
     * @param dst destination array
     * @param src source array
     */
    public final void mapPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * Matrix scale.
     *
     * @param matrix matrix to compute scale
     * @return computed scale value
     */
    public final float getMatrixScale(Matrix matrix) {
        // Scale is the length of the first matrix column, sqrt(scaleX² + skewY²), and this
        // survives rotation. A 2x scale turned 90° has scaleX 0 and skewY 2, which gives 2. This
        // overwrites matrixValues.
        matrix.getValues(matrixValues);
        double x = Math.pow(matrixValues[Matrix.MSCALE_X], 2.0);
        double y = Math.pow(matrixValues[Matrix.MSKEW_Y], 2.0);
        return (float) Math.sqrt(y + x);
    }

    /**
     * Sets the point at the item center.
     *
     * @param point the point to store the center
     */
    public final void getCenter(PointF point) {
        point.set(0.5f * getWidth(), 0.5f * getHeight());
    }

    /**
     * Maps the item center through the matrix into the given point.
     *
     * @param point point to map
     * @param mappedCenterPoint array to store computed values
     * @param dstPoints array to perform matrix mapping
     */
    public final void mapCenterPoint(PointF point, float[] mappedCenterPoint, float[] dstPoints) {
        // Only the first two entries of dstPoints are used, as input. mappedCenterPoint receives
        // the mapped centre and needs at least two entries.
        getCenter(point);
        dstPoints[0] = point.x;
        dstPoints[1] = point.y;
        mapPoints(mappedCenterPoint, dstPoints);
        point.set(mappedCenterPoint[0], mappedCenterPoint[1]);
    }
}
