package app.layout;

import java.util.ArrayList;

/* 拼贴模板 - 每种变体把区域划分为八个格子 */
public final class HexPattern extends ShapeBase {
    /**
     * buildSegments does not read this field; it uses its own parameter of the same name.
     */
    public final int variant;

    /**
     * Fills items with exactly eight CollageItems, given as (originX, originY, itemWidth,
     * itemHeight), for variant 1 to 13, and returns that same list. The parameter shadows the
     * field of the same name, and only the parameter is read. The f literals keep every division
     * fractional even if width is an integer type: width 100 gives 33.333 for width/3f rather than
     * 33.
     */
    private ArrayList buildSegments(int variant) {
        // The list is cleared and refilled on every call, so a list returned by an earlier call
        // changes with it. For an unknown variant it stays empty.
        items.clear();

        // Three rows of height/3: three tiles on top, two half-width tiles in the middle, three at
        // the bottom. With 300 × 300 the outer rows are 100 × 100 tiles and the middle pair 150 ×
        // 100.
        if (variant == 1) {
            cellWidth = width / 3f;
            cellHeight = height / 3f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = cellWidth;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            // Measured back from the right edge rather than as 2 × cellWidth, so the last tile is
            // anchored to width. The same width - w and height - h form is used below for the last
            // tile of a row or column.
            originX = width - cellWidth;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = 0;
            originY = cellHeight;
            itemWidth = width / 2f;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width / 2f;
            originY = cellHeight;
            itemWidth = width / 2f;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = 0;
            originY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = cellWidth;
            originY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - cellWidth;
            originY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 2) {
            // Four quadrants in alternating orientation. Top-left and bottom-right each split into
            // two quarter-width columns, and top-right and bottom-left each into two
            // quarter-height strips. cellWidth and cellHeight are set to 0 in variants that do not
            // use them, so no value from an earlier call stays behind.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = width / 2f;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 2f;
            originY = height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 2f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = 0;
            originY = height - height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width / 2f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 4f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 3) {
            // Three columns of width/3. Left and right split into thirds of the height, the middle
            // into halves. Items run down each column, left column first, then middle, then right.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = 0;
            originY = height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width / 3f;
            originY = height / 2f;
            itemWidth = width / 3f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width - width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width - width / 3f;
            originY = height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 3f;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 4) {
            // Three bands of height/4, height/2 and height/4. The top band is a half-width tile
            // followed by two quarters. The bottom band is the reverse, two quarters then a half.
            // The middle band is two halves.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 2f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = width - width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = 0;
            originY = height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width / 2f;
            originY = height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = 0;
            originY = height - height / 4f;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width / 4f;
            originY = height - height / 4f;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width / 2f;
            originY = height - height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 5) {
            // Columns of width/4, width/2 and width/4. In the outer columns the items run bottom
            // to top. Index 0 is the lower half of the left column, and index 7 is the upper half
            // of the right column, so the two outer columns are 180° turns of each other.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = 0;
            originY = height / 4f;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 4f;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width / 4f;
            originY = height / 2f;
            itemWidth = width / 2f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width - width / 4f;
            originY = height - height / 4f;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width - width / 4f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 6) {
            // cellWidth here is the width of the left block, two thirds of the total. With width
            // 300 it is 200: indices 0 to 3 form a 2 × 2 grid of 100 × height/4 tiles over its top
            // half, index 4 spans its bottom half, and indices 5 to 7 stack in the right 100.
            cellWidth = width * 2f / 3f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = cellWidth / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = cellWidth / 2f;
            originY = 0;
            itemWidth = cellWidth / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = height / 4f;
            itemWidth = cellWidth / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = cellWidth / 2f;
            originY = height / 4f;
            itemWidth = cellWidth / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 2f;
            itemWidth = cellWidth;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width - width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width - width / 3f;
            originY = height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 3f;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 7) {
            // A plain grid of two columns and four rows, each tile width/2 × height/4, filled row
            // by row.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 2f;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 2f;
            originY = height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 2f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width / 2f;
            originY = height / 2f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = 0;
            originY = height - height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width / 2f;
            originY = height - height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 8) {
            // A plain grid of four columns and two rows, each tile width/4 × height/2, filled row
            // by row.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = width / 2f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width - width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width / 4f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width / 2f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 4f;
            originY = height / 2f;
            itemWidth = width / 4f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 9) {
            // Upper two thirds: a half-width tile on the left and a 2 × 2 grid of quarter-width
            // tiles on the right. Lower third: three equal tiles. With height 600, index 0 is 400
            // tall and every other tile is 200.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 2f;
            itemHeight = height / 3f * 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 2f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = width - width / 4f;
            originY = 0;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 2f;
            originY = height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width - width / 4f;
            originY = height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = 0;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width / 3f;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 3f;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 10) {
            // The left third is split into three rows. The right two thirds hold one tile over the
            // top half, then a 2 × 2 grid of width/3 × height/4 below it. With 300 × 400, index 3
            // is 200 × 200 and indices 4 to 7 are 100 × 100.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = 0;
            originY = height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = height - height / 3f;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 3f;
            originY = 0;
            itemWidth = width / 3f * 2f;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width / 3f;
            originY = height / 2f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width - width / 3f;
            originY = height / 2f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width / 3f;
            originY = height - height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 3f;
            originY = height - height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 11) {
            // The top third holds three equal tiles. Below it, the right half is one tile
            // 2·height/3 tall and the left half a 2 × 2 grid of width/4 × height/3. With 400 ×
            // 300, index 3 is 200 × 200 and indices 4 to 7 are 100 × 100.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 1;
            originX = width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = width - width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 2f;
            originY = height / 3f;
            itemWidth = width / 2f;
            itemHeight = height / 3f * 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width / 4f;
            originY = height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = 0;
            originY = height - height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width / 4f;
            originY = height - height / 3f;
            itemWidth = width / 4f;
            itemHeight = height / 3f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 12) {
            // The left two thirds hold two stacked tiles over a row of two width/3 tiles. The
            // right third stacks four tiles of height/4, top to bottom.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 3f * 2f;
            // The first two tiles take their heights from width, not height: 3·width/8 each,
            // stacked to 3·width/4. That meets the bottom row at height - height/4 only when width
            // equals height. With 400 × 400 each is 150 tall, and the pair ends at 300, where the
            // bottom row starts.
            itemHeight = width / 4f * 3f / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            // cellHeight is set only after index 0, which writes the same width/4 inline. The
            // value is left at width/4 on return instead of 0.
            cellHeight = width / 4f;
            index = 1;
            originX = 0;
            originY = cellHeight * 3f / 2f;
            itemWidth = width / 3f * 2f;
            itemHeight = cellHeight * 3f / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 2;
            originX = 0;
            originY = height - height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = width / 3f;
            originY = height - height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = width - width / 3f;
            originY = 0;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = width - width / 3f;
            originY = height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            originX = width - width / 3f;
            originY = height / 2f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 7;
            originX = width - width / 3f;
            originY = height - height / 4f;
            itemWidth = width / 3f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            return items;
        }

        else if (variant == 13) {
            // Each quadrant holds two items with identical bounds, told apart only by the shape
            // type set on them: 0 and 1 top-left, 2 and 3 top-right, 4 and 5 bottom-left, 6 and 7
            // bottom-right. With 400 × 300 every item is 200 × 150.
            cellWidth = width / 2f;
            cellHeight = height / 2f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            // The PATH_8_n number runs one above the index, from PATH_8_1 for index 0 to PATH_8_8
            // for index 7. Without these calls the two items of a quadrant would have nothing set
            // here to tell them apart.
            item.setShapeType(ShapeType.PATH_8_1);
            items.add(item);

            index = 1;
            originX = 0;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_2);
            items.add(item);

            index = 2;
            originX = cellWidth;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_3);
            items.add(item);

            index = 3;
            originX = cellWidth;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_4);
            items.add(item);

            index = 4;
            originX = 0;
            originY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_5);
            items.add(item);

            index = 5;
            originX = 0;
            originY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_6);
            items.add(item);

            index = 6;
            originX = cellWidth;
            originY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_7);
            items.add(item);

            index = 7;
            originX = cellWidth;
            originY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.PATH_8_8);
            items.add(item);

            return items;
        }
        
        // Reached only for a variant outside 1 to 13. items has already been cleared at this
        // point, so callers get null and an empty list.
        return null;
    }
}
