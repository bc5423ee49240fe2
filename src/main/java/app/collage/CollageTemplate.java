/*
 * cells is filled with fractional rectangles, directly or through the add helpers. getCellRect
 * turns cell i into coordinates within the given bounds, using the current padding. Padding and
 * radius are plain settable values, and only padding enters the geometry here.
 */
package app.collage;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: its cells as fractions (0..1) of the collage's bounds, in photo order, with
 * the gap (padding) around each cell and the corner radius (radian) of the cells.
 */
public abstract class CollageTemplate {
    public final List<RectF> cells = new ArrayList<>();
    public float collagePadding;
    public float collageRadian;

    /**
     * A number that CollageTemplateFactory.createTemplate turns back into a fresh copy.
     */
    public abstract int getTemplateType();

    public int getCellCount() {
        return cells.size();
    }

    public float getCollagePadding() {
        return collagePadding;
    }

    public void setCollagePadding(float collagePadding) {
        this.collagePadding = collagePadding;
    }

    public float getCollageRadian() {
        return collageRadian;
    }

    public void setCollageRadian(float collageRadian) {
        this.collageRadian = collageRadian;
    }

    /**
     * The cell's rectangle inside bounds, less the padding on each side.
     */
    public RectF getCellRect(int index, RectF bounds) {
        RectF cell = cells.get(index);
        float width = bounds.width();
        float height = bounds.height();
        // Padding comes off every side of every cell, so neighbouring cells end 2 × padding apart.
        // With bounds (0, 0, 1000, 800), cell (0.5, 0, 1, 0.5) and padding 10, the result is (510,
        // 10, 990, 390).
        return new RectF(bounds.left + cell.left * width + collagePadding, bounds.top + cell.top * height + collagePadding,
                bounds.left + cell.right * width - collagePadding, bounds.top + cell.bottom * height - collagePadding);
    }

    /**
     * Splits the rectangle into count cells side by side.
     */
    public void addRow(float left, float top, float right, float bottom, int count) {
        for (int i = 0; i < count; i++) {
            // A count of 0 adds nothing. The last cell ends exactly at right, since (i + 1) /
            // count reaches 1.
            cells.add(new RectF(left + (right - left) * i / count, top, left + (right - left) * (i + 1) / count, bottom));
        }
    }

    /**
     * Splits the rectangle into count cells one above the other.
     */
    public void addColumn(float left, float top, float right, float bottom, int count) {
        for (int i = 0; i < count; i++) {
            cells.add(new RectF(left, top + (bottom - top) * i / count, right, top + (bottom - top) * (i + 1) / count));
        }
    }

    /**
     * Fills the rectangle with count cells in rows rows, the later rows taking the extra cells.
     */
    public void addRows(float left, float top, float right, float bottom, int count, int rows) {
        for (int row = 0; row < rows; row++) {
            // Each row gets the base share, and the last count % rows rows get one extra. 7 cells
            // in 3 rows give 2, 2, 3, and 5 cells in 2 rows give 2, 3. Zero rows adds nothing,
            // because the loop never runs.
            int inRow = count / rows + (row >= rows - count % rows ? 1 : 0);
            addRow(left, top + (bottom - top) * row / rows, right, top + (bottom - top) * (row + 1) / rows, inRow);
        }
    }

    /**
     * Fills the rectangle with count cells in columns columns, the later columns taking the extra
     * cells.
     */
    public void addColumns(float left, float top, float right, float bottom, int count, int columns) {
        for (int column = 0; column < columns; column++) {
            int inColumn = count / columns + (column >= columns - count % columns ? 1 : 0);
            // The same split applied across columns, with each column then stacked through
            // addColumn.
            addColumn(left + (right - left) * column / columns, top, left + (right - left) * (column + 1) / columns, bottom, inColumn);
        }
    }
}
