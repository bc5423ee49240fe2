package app.grid;

import app.collage.CollageTemplate;

/**
 * Straight grids for count photos. index 0: balanced rows; 1: balanced columns; 2: one large cell
 * on top, the others below; 3: one large cell on the left, the others on the right; 4: one row;
 * 5: one column.
 */
public class GridTemplate extends CollageTemplate {
    public static final int VARIANTS = 6;
    public final int count;
    public final int index;

    public GridTemplate(int count, int index) {
        this.count = count;
        this.index = index;
        int lines = Math.max(1, Math.round((float) Math.sqrt(count)));
        int rest = Math.max(1, Math.round((float) Math.sqrt(count - 1)));
        if (count == 1) {
            addRow(0f, 0f, 1f, 1f, 1);
        } else if (index == 0) {
            addRows(0f, 0f, 1f, 1f, count, lines);
        } else if (index == 1) {
            addColumns(0f, 0f, 1f, 1f, count, lines);
        } else if (index == 2) {
            addRow(0f, 0f, 1f, 0.5f, 1);
            addRows(0f, 0.5f, 1f, 1f, count - 1, count - 1 > 3 ? rest : 1);
        } else if (index == 3) {
            addColumn(0f, 0f, 0.5f, 1f, 1);
            addColumns(0.5f, 0f, 1f, 1f, count - 1, count - 1 > 3 ? rest : 1);
        } else if (index == 4) {
            addRow(0f, 0f, 1f, 1f, count);
        } else {
            addColumn(0f, 0f, 1f, 1f, count);
        }
    }

    @Override
    public int getTemplateType() {
        return count * 100 + index;
    }
}
