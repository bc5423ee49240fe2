/*
 * Holds the fixed collage size and the shared, mutable state that every template subclass fills
 * while it lays out its cells. All fields are public and start at 0 or null, and only the cell
 * list is final.
 */
package app.layout;

import java.util.ArrayList;

/**
 * Base of the collage templates (HexPattern, TileLayout, TileLayout2): the collage size, the list
 * of cells a template fills (items, also named pieces) and the scratch fields the templates work
 * through while they place one cell after another.
 */
public class ShapeBase {
    public final float width;
    public final float height;
    public final ArrayList<CollageItem> items = new ArrayList<>();
    /**
     * The same list object as items, not a copy, so a cell added under either name shows up under
     * both.
     */
    public final ArrayList<CollageItem> pieces = items;

    /**
     * Scratch values that the subclasses write and read as they work; they keep whatever the last
     * layout left in them.
     */
    public float cellWidth, cellHeight;
    public float tileX, tileY, tileWidth, tileHeight;
    public float originX, originY, itemWidth, itemHeight;
    public float offsetX, offsetY;
    public float unitWidth, unitHeight;
    public float x, y, pieceWidth, pieceHeight;
    public int index, pieceIndex, step;
    public CollageItem item, current, currentItem, lastItem, piece;

    public ShapeBase(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
