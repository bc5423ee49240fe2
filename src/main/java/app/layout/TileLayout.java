/*
 * Computes the boxes of a collage's tiles inside a width-by-height area, choosing one arrangement
 * from a fixed catalogue by a layout number. buildTiles routes on the variant fixed at
 * construction. Variant 0 goes to buildFirstSet, which produces four tiles for each count it
 * handles, and every other variant goes to buildSecondSet, which produces three. Both builders
 * write into inherited scratch fields and into one inherited list, clearing that list first and
 * then returning it, so each call overwrites what the previous call returned. Some layouts attach
 * a ShapeType to their tiles, and one of them also calls buildPath on each tile.
 */
package app.layout;

import java.util.ArrayList;

/**
 * The class holds no per-call state of its own beyond variant. The area size, the scratch fields
 * and the items list all come from ShapeBase, so two builds running at the same time on one
 * instance would write into the same fields and the same list.
 */
public final class TileLayout extends ShapeBase {

    /**
     * The field is public and final, so the choice between the two catalogues is fixed for the
     * life of the object. A value of 0 picks the four-tile catalogue; any other value, negative
     * values included, picks the three-tile catalogue.
     */
    public final int variant;

    /**
     * Width and height go to the ShapeBase constructor, and every box below is computed from
     * this.width and this.height. A zero dimension gives zero-sized boxes, and no check on the
     * values is made here.
     */
    public TileLayout(float width, float height, int variant) {
        super(width, height);
        this.variant = variant;
    }

    /**
     * Returns the inherited items list as filled by the chosen builder, or null when count is
     * outside that builder's range: 1 to 22 for variant 0, 1 to 38 otherwise. The same list object
     * comes back on every call, so a caller that needs to keep a result across calls must copy it.
     * The list is raw-typed and its elements are CollageItem objects.
     */
    public final ArrayList buildTiles(int count) {
        // The switch has a single explicit case, and default catches every other variant. For
        // example, variant 1 and variant 7 both reach buildSecondSet with the same count and
        // produce identical tiles.
        switch (this.variant) {
            case 0:
                return buildFirstSet(count);
            default:
                return buildSecondSet(count);
        }
    }

    /**
     * Each branch first sets cellWidth and cellHeight to a fraction of the area. It then builds
     * four tiles whose offsets and sizes are whole multiples of those cells, except where a tile
     * spans the full width or height. Before each CollageItem is created, the branch reassigns
     * offsetX, offsetY, itemWidth and itemHeight, and the item receives the offset pair followed
     * by the size pair. index counts tiles 0 to 3 but is not passed to the item.
     */
    private ArrayList buildFirstSet(int count) {
        // The clear runs before the count is checked, so an unknown count empties the shared list
        // and then returns null. A caller still holding the list from a previous call sees it
        // become empty.
        items.clear();
        // Four equal columns. With an area of 800 by 600, cellWidth is 200, so the tiles start at
        // x 0, 200, 400 and 600, and each is 200 wide and 600 tall. cellHeight is set to 0 because
        // no tile in this case divides the height.
        if (count == 1) {
            cellWidth = this.width / 4.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            // The item is built from cellWidth and itemHeight. Because itemWidth equals cellWidth
            // here, the box matches the scratch fields exactly.
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
            index = 3;
            // Each offsetX is cellWidth times the column number, so the last column, at 3 times
            // cellWidth, ends exactly at the width: 600 + 200 = 800.
            offsetX = cellWidth * 3.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
        } else if (count == 2) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 3) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            // Tile 3 uses this.height rather than cellHeight, so it is three times as tall as its
            // neighbours: 600 against 200 for a 600-high area.
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
        } else if (count == 4) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 5) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = cellWidth * 2.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 6) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 7) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
        } else if (count == 8) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            // The two-row tile passes cellHeight * 2 directly rather than itemHeight, though both
            // hold the same value at this point.
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
        } else if (count == 9) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 10) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            items.add(item);
        } else if (count == 11) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 3;
            offsetX = cellWidth * 2.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 12) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            items.add(item);
        } else if (count == 13) {
            cellWidth = this.width / 8.0f;
            cellHeight = this.height / 8.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 4.0f;
            itemHeight = cellHeight * 5.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 4.0f, cellHeight * 5.0f);
            // The shape type is set after construction and before the item is added, so the list
            // only ever receives the item with its type already set.
            item.setShapeType(ShapeType.PATH_4_1);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 3.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_4_2);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 4.0f;
            offsetY = cellHeight * 3.0f;
            itemWidth = cellWidth * 4.0f;
            itemHeight = cellHeight * 5.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 4.0f, cellHeight * 5.0f);
            item.setShapeType(ShapeType.PATH_4_3);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 4.0f;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_4_4);
            items.add(item);
        } else if (count == 14) {
            cellWidth = this.width / 6.0f;
            cellHeight = this.height / 6.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 4.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 4.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_5);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 3.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_4_6);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = cellHeight * 3.0f;
            itemWidth = cellWidth * 4.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 4.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_7);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_4_8);
            items.add(item);
        } else if (count == 15) {
            cellWidth = this.width / 5.0f;
            cellHeight = this.height / 5.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_9);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 3.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            // Only the two 3 by 3 boxes in this layout get a shape type. The 2 by 2 corner tiles
            // are added without setShapeType.
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_11);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 3.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            items.add(item);
        } else if (count == 16) {
            cellWidth = this.width / 5.0f;
            cellHeight = this.height / 5.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_14);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 3.0f;
            offsetY = cellHeight * 3.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_4_16);
            items.add(item);
        } else if (count == 17) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_4_17);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_4_18);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_4_19);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_4_20);
            items.add(item);
        } else if (count == 18) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            item.setShapeType(ShapeType.PATH_4_21);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_22);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight * 2.0f);
            item.setShapeType(ShapeType.PATH_4_23);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_24);
            items.add(item);
        } else if (count == 19) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, this.height);
            item.setShapeType(ShapeType.PATH_4_25);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_26);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, this.height);
            item.setShapeType(ShapeType.PATH_4_27);
            items.add(item);
            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_28);
            items.add(item);
        } else if (count == 20) {
            cellWidth = this.width / 10.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_29);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 4.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 6.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 6.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_30);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 5.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_31);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth * 6.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 6.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_32);
            items.add(item);
        } else if (count == 21) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_33);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_34);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_35);
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2.0f;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth * 2.0f, cellHeight);
            item.setShapeType(ShapeType.PATH_4_36);
            items.add(item);
        } else if (count == 22) {
            cellWidth = this.width / 10.0f;
            cellHeight = this.height / 11.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight * 7.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight * 7.0f);
            item.setShapeType(ShapeType.PATH_4_37);
            // This is the only layout in the class that calls buildPath() on a tile. It is done after
            // setShapeType and before the tile is added.
            item.buildPath();
            items.add(item);
            index = 1;
            offsetX = cellWidth * 4.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 6.0f;
            itemHeight = cellHeight * 6.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 6.0f, cellHeight * 6.0f);
            item.setShapeType(ShapeType.PATH_4_38);
            item.buildPath();
            items.add(item);
            index = 2;
            offsetX = cellWidth * 5.0f;
            offsetY = cellHeight * 4.0f;
            itemWidth = cellWidth * 5.0f;
            itemHeight = cellHeight * 7.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 5.0f, cellHeight * 7.0f);
            item.setShapeType(ShapeType.PATH_4_39);
            item.buildPath();
            items.add(item);
            index = 3;
            offsetX = 0.0f;
            offsetY = cellHeight * 6.0f;
            itemWidth = cellWidth * 6.0f;
            itemHeight = cellHeight * 5.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 6.0f, cellHeight * 5.0f);
            item.setShapeType(ShapeType.PATH_4_40);
            item.buildPath();
            items.add(item);
        } else {
            // Zero, negative and larger counts return null instead of the list, so callers must
            // check for null before iterating.
            return null;
        }
        // Every handled branch reaches this line with exactly four items in the list.
        return items;
    }

    /**
     * Follows the same pattern as buildFirstSet, but every handled count yields three tiles.
     * Several branches compute sizes directly from this.width and this.height. Those branches set
     * cellWidth and cellHeight to 0 or leave them untouched, so those fields mean something only
     * inside the branch that sets them.
     */
    private ArrayList buildSecondSet(int count) {
        // As in buildFirstSet, the clear comes before the range check, so an unknown count also
        // empties the list the caller may still hold.
        items.clear();
        // Three equal columns. Width 900 gives tiles 300 wide at x 0, 300 and 600, each full
        // height.
        if (count == 1) {
            cellWidth = this.width / 3.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            items.add(item);
        } else if (count == 2) {
            cellWidth = 0.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            items.add(item);
        } else if (count == 3) {
            cellWidth = this.width / 3.0f;
            cellHeight = (this.height / 100.0f) * 90.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            // This centres the tile: half the area height minus half the tile height, which for
            // height 600 is 300 - 270 = 30. The third tile's offset, 600 - 540 = 60, puts its end
            // at the area height.
            offsetY = (this.height / 2.0f) - (cellHeight / 2.0f);
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 2.0f;
            offsetY = this.height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 4) {
            cellWidth = this.width / 3.0f;
            cellHeight = this.height / 100.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            items.add(item);
            index = 1;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 95.0f;
            offsetX = cellWidth;
            // itemHeight must be assigned before offsetY, because offsetY is derived from it.
            // Swapping the lines would compute the offset from the previous tile's height.
            offsetY = this.height - itemHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
            index = 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 85.0f;
            offsetX = cellWidth * 2.0f;
            offsetY = this.height - itemHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, itemHeight);
            items.add(item);
        } else if (count == 5) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = this.width / 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
        } else if (count == 6) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
            index = 1;
            offsetX = this.width / 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = this.width / 2.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
        } else if (count == 7) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = this.width / 2.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
        } else if (count == 8) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = this.width / 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
        } else if (count == 9) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            // (width / 3) * 2 is a float: for width 1000 it is about 666.67. The next tiles start
            // at the same expression, so the pieces meet without a gap even though the value is
            // not whole.
            itemWidth = (this.width / 3.0f) * 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, (this.width / 3.0f) * 2.0f, this.height);
            items.add(item);
            index = 1;
            offsetX = (this.width / 3.0f) * 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = (this.width / 3.0f) * 2.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, this.height / 2.0f);
            items.add(item);
        } else if (count == 10) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, this.height / 2.0f);
            items.add(item);
            index = 2;
            offsetX = this.width / 3.0f;
            offsetY = 0.0f;
            itemWidth = 2.0f * (this.width / 3.0f);
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, 2.0f * (this.width / 3.0f), this.height);
            items.add(item);
        } else if (count == 11) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 3.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            items.add(item);
        } else if (count == 12) {
            cellWidth = 0.0f;
            cellHeight = 0.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = this.height / 3.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, this.height / 3.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 3.0f;
            itemWidth = this.width / 3.0f;
            itemHeight = (this.height / 3.0f) * 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width / 3.0f, (this.height / 3.0f) * 2.0f);
            items.add(item);
            index = 2;
            offsetX = this.width / 3.0f;
            offsetY = 0.0f;
            itemWidth = (this.width / 3.0f) * 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, (this.width / 3.0f) * 2.0f, this.height);
            items.add(item);
        } else if (count == 13) {
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 2;
            // The centred tile is four fifths of each side. Width 1000 gives itemWidth 800 and
            // offsetX (1000 - 800) / 2 = 100, so the margins on both sides are equal. The sizes
            // are set before the offsets because the offsets are derived from them.
            itemWidth = (this.width / 5.0f) * 4.0f;
            itemHeight = (this.height / 5.0f) * 4.0f;
            offsetX = (this.width - itemWidth) / 2.0f;
            offsetY = (this.height - itemHeight) / 2.0f;
            // Unlike most branches, this item is built from the itemWidth and itemHeight fields
            // themselves.
            item = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.HEART);
            items.add(item);
        } else if (count == 14) {
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 2;
            itemWidth = (this.width / 5.0f) * 3.0f;
            itemHeight = (this.height / 5.0f) * 3.0f;
            offsetX = (this.width - itemWidth) / 2.0f;
            offsetY = (this.height - itemHeight) / 2.0f;
            item = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.CIRCLE);
            items.add(item);
        } else if (count == 15) {
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
            index = 1;
            offsetX = this.width / 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
            index = 2;
            itemWidth = (this.width / 5.0f) * 3.0f;
            itemHeight = (this.height / 5.0f) * 3.0f;
            offsetX = (this.width - itemWidth) / 2.0f;
            offsetY = (this.height - itemHeight) / 2.0f;
            item = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.CIRCLE);
            items.add(item);
        } else if (count == 16) {
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = this.height / 2.0f;
            itemWidth = this.width;
            itemHeight = this.height / 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, this.height / 2.0f);
            items.add(item);
            index = 2;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            offsetX = (this.width - itemWidth) / 2.0f;
            offsetY = (this.height - itemHeight) / 2.0f;
            item = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.RECT);
            items.add(item);
        } else if (count == 17) {
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
            index = 1;
            offsetX = this.width / 2.0f;
            offsetY = 0.0f;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width / 2.0f, this.height);
            items.add(item);
            index = 2;
            itemWidth = this.width / 2.0f;
            itemHeight = this.height / 2.0f;
            offsetX = (this.width - itemWidth) / 2.0f;
            offsetY = (this.height - itemHeight) / 2.0f;
            item = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
            item.setShapeType(ShapeType.RECT);
            items.add(item);
        } else if (count == 18) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_1);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_2);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_3);
            items.add(item);
        } else if (count == 19) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_4);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_5);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_6);
            items.add(item);
        } else if (count == 20) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_7);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_8);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_9);
            items.add(item);
        } else if (count == 21) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_10);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_11);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_12);
            items.add(item);
        } else if (count == 22) {
            cellWidth = this.width / 6.0f;
            cellHeight = this.height / 6.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_3_13);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight * 3.0f;
            itemWidth = cellWidth * 4.0f;
            itemHeight = cellHeight * 3.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 4.0f, cellHeight * 3.0f);
            item.setShapeType(ShapeType.PATH_3_14);
            items.add(item);
            index = 2;
            offsetX = cellWidth * 3.0f;
            offsetY = cellHeight * 2.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_3_15);
            items.add(item);
        } else if (count == 23) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_16);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_17);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_18);
            items.add(item);
        } else if (count == 24) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_19);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_20);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_21);
            items.add(item);
        } else if (count == 25) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_22);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_23);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_24);
            items.add(item);
        } else if (count == 26) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_25);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_26);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_27);
            items.add(item);
        } else if (count == 27) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_28);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            item.setShapeType(ShapeType.PATH_3_29);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_30);
            items.add(item);
        } else if (count == 28) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_31);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_32);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            item.setShapeType(ShapeType.PATH_3_33);
            items.add(item);
        } else if (count == 29) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_34);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_35);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            item.setShapeType(ShapeType.PATH_3_36);
            items.add(item);
        } else if (count == 30) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight);
            item.setShapeType(ShapeType.PATH_3_37);
            items.add(item);
            index = 1;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_38);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_39);
            items.add(item);
        } else if (count == 31) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_40);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_41);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_42);
            items.add(item);
        } else if (count == 32) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_43);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_44);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight);
            item.setShapeType(ShapeType.PATH_3_45);
            items.add(item);
        } else if (count == 33) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_46);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_47);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_48);
            items.add(item);
        } else if (count == 34) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_49);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_50);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_51);
            items.add(item);
        } else if (count == 35) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_52);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_53);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_54);
            items.add(item);
        } else if (count == 36) {
            cellWidth = this.width / 2.0f;
            cellHeight = this.height / 2.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_55);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = this.width;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, this.width, this.height);
            item.setShapeType(ShapeType.PATH_3_56);
            items.add(item);
            index = 2;
            offsetX = cellWidth;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = this.height;
            item = new CollageItem(offsetX, offsetY, cellWidth, this.height);
            item.setShapeType(ShapeType.PATH_3_57);
            items.add(item);
        } else if (count == 37) {
            cellWidth = this.width / 5.0f;
            cellHeight = this.height / 6.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 5.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 5.0f);
            item.setShapeType(ShapeType.PATH_3_58);
            items.add(item);
            index = 1;
            offsetX = cellWidth * 2.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth * 3.0f;
            itemHeight = cellHeight * 5.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth * 3.0f, cellHeight * 5.0f);
            item.setShapeType(ShapeType.PATH_3_59);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight * 4.0f;
            itemWidth = this.width;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight * 2.0f);
            item.setShapeType(ShapeType.PATH_3_60);
            items.add(item);
        } else if (count == 38) {
            cellWidth = this.width;
            cellHeight = this.height / 6.0f;
            index = 0;
            offsetX = 0.0f;
            offsetY = 0.0f;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, cellWidth, cellHeight * 2.0f);
            item.setShapeType(ShapeType.PATH_3_61);
            items.add(item);
            index = 1;
            offsetX = 0.0f;
            offsetY = cellHeight;
            itemWidth = this.width;
            itemHeight = cellHeight * 4.0f;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight * 4.0f);
            item.setShapeType(ShapeType.PATH_3_62);
            items.add(item);
            index = 2;
            offsetX = 0.0f;
            offsetY = cellHeight * 4.0f;
            itemWidth = this.width;
            itemHeight = cellHeight * 2.0f;
            item = new CollageItem(offsetX, offsetY, this.width, cellHeight * 2.0f);
            item.setShapeType(ShapeType.PATH_3_63);
            items.add(item);
        } else {
            return null;
        }
        // Every handled branch reaches this line with exactly three items in the list.
        return items;
    }
}
