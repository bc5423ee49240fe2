/*
 * Builds the cells of a mosaic collage in the constructor, in fractions of the collage from 0 to
 * 1, through CollageTemplate's addRow and addColumn. One photo always fills the whole area. Index
 * 0 stacks equal-height rows that alternate between two cells and one. Any other index sets a
 * large cell in the top left two thirds, with the rest split between a column on its right and a
 * row below. getTemplateType encodes count and index into one number.
 */
package app.mosaic;

import app.collage.CollageTemplate;

/**
 * Uneven collages for count photos. index 0: rows of two and one cells in turn; 1: a large cell
 * (two thirds) with the others around its right and bottom edges.
 */
public class MosaicTemplate extends CollageTemplate {
    public static final int VARIANTS = 2;
    public final int count;
    public final int index;

    public MosaicTemplate(int count, int index) {
        this.count = count;
        this.index = index;
        if (count == 1) {
            addRow(0f, 0f, 1f, 1f, 1);
        } else if (index == 0) {
            int rows = 0;
            // Counts the rows by taking away 2, 1, 2, … until no photo is left: 5 goes 3, 2, 0, so
            // there are 3 rows.
            for (int left = count; left > 0; rows++) {
                left -= rows % 2 == 0 ? 2 : 1;
            }
            int placed = 0;
            for (int row = 0; row < rows; row++) {
                // The last row may hold fewer than its turn allows: 4 photos give rows of 2, 1 and
                // then min(2, 1) = 1.
                int inRow = Math.min(row % 2 == 0 ? 2 : 1, count - placed);
                addRow(0f, (float) row / rows, 1f, (float) (row + 1) / rows, inRow);
                placed += inRow;
            }
        } else {
            // The right column gets the smaller half of the other photos: 4 gives 1 on the right
            // and 2 below.
            int right = (count - 1) / 2;
            int bottom = count - 1 - right;
            // With two photos nothing goes on the right, so the top cell takes the full width over
            // the single bottom cell.
            if (right == 0) {
                addRow(0f, 0f, 1f, 2f / 3f, 1);
            } else {
                addRow(0f, 0f, 2f / 3f, 2f / 3f, 1);
                addColumn(2f / 3f, 0f, 1f, 2f / 3f, right);
            }
            addRow(0f, 2f / 3f, 1f, 1f, bottom);
        }
    }

    @Override
    public int getTemplateType() {
        // 4 photos with index 1 give 10401.
        return 10000 + count * 100 + index;
    }
}
