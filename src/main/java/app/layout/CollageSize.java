/*
 * Hands out the cells of a collage of width by height for one to nine photos. One photo gets a
 * single cell at the origin that covers everything. Every other count builds a fresh template
 * object with the same size and a fixed variant number, then asks it for the cells of the given
 * index. Nothing is cached, so each call returns a new list that the caller may change freely.
 */
package app.layout;

import java.util.ArrayList;

/**
 * The collage layout provider of one collage size: the cells of layout `index` for 1 to 9 photos,
 * taken from the templates (TileLayout2: 2 and 6 photos, TileLayout: 3 and 4, HexPattern: 5, 7, 8
 * and 9). One photo fills the whole collage.
 */
public class CollageSize {
    /**
     * Collage size in the same units as the cells; every template is built from these two values
     * unchanged.
     */
    public final float width;
    public final float height;
    public final int type;

    public CollageSize(float width, float height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public ArrayList<CollageItem> getLayout1() {
        ArrayList<CollageItem> items = new ArrayList<>();
        // The single cell starts at (0, 0) and spans the full width and height, so there is no
        // index to choose from.
        items.add(new CollageItem(0, 0, width, height));
        return items;
    }

    public ArrayList<CollageItem> getLayout2(int index) {
        // Two and six photos share TileLayout2 and differ only in its third argument: 0 for two
        // photos, 1 for six.
        return new TileLayout2(width, height, 0).buildShapes(index);
    }

    public ArrayList<CollageItem> getLayout3(int index) {
        // Three and four photos share TileLayout with variants 1 and 0; index goes to buildTiles
        // as given.
        return new TileLayout(width, height, 1).buildTiles(index);
    }

    public ArrayList<CollageItem> getLayout4(int index) {
        return new TileLayout(width, height, 0).buildTiles(index);
    }

    public ArrayList<CollageItem> getLayout5(int index) {
        // HexPattern variants run 1, 3, 0 and 2 for five, seven, eight and nine photos.
        return new HexPattern(width, height, 1).buildTiles(index);
    }

    public ArrayList<CollageItem> getLayout6(int index) {
        return new TileLayout2(width, height, 1).buildShapes(index);
    }

    public ArrayList<CollageItem> getLayout7(int index) {
        return new HexPattern(width, height, 3).buildTiles(index);
    }

    public ArrayList<CollageItem> getLayout8(int index) {
        return new HexPattern(width, height, 0).buildTiles(index);
    }

    public ArrayList<CollageItem> getLayout9(int index) {
        return new HexPattern(width, height, 2).buildTiles(index);
    }
}
