/*
 * Computes the rectangles of a collage of pieces from the object's width and height, choosing one
 * of many fixed layouts by two integers. The constructor fixes the variant. buildShapes then takes
 * the integer argument, clears the inherited pieces list, fills it with CollageItem objects and
 * returns that same list, or null when the argument matches no layout. Each piece's position and
 * size are first staged in the inherited fields x, y, pieceWidth and pieceHeight, with cellWidth
 * and cellHeight as grid units, and then passed to the CollageItem constructor. Those fields and
 * the list are shared instance state, so two calls on one object must not run at the same time,
 * and after a call the fields keep the last values written.
 */
package app.layout;

import java.util.ArrayList;

/**
 * The methods here write to fields inherited from ShapeBase rather than to locals, so an instance
 * is stateful: each call overwrites the previous layout in place.
 */
public final class TileLayout2 extends ShapeBase {
    /**
     * Picks the family of layouts. Exactly 1 sends buildShapes to buildVariantPieces; every other
     * value, 0 and negatives included, uses the two-piece table inside buildShapes. The field is
     * final, so one instance always serves a single family.
     */
    public final int variant;

    /**
     * Hands width and height to the ShapeBase constructor and records the variant. No pieces are
     * built until buildShapes is called.
     */
    public TileLayout2(float width, float height, int variant) {
        super( width, height );
        this.variant = variant;
    }

    /**
     * Returns this.pieces itself, so a caller that keeps the list from an earlier call sees it
     * cleared and refilled by the next call. Null comes back when the argument has no layout, and
     * by then the list has already been emptied. The declared type is a raw ArrayList, but the
     * elements added are CollageItem objects.
     */
    public final ArrayList buildShapes(int photoCount) {
        // The default label is written before case 1, but label order does not matter: only
        // variant 1 reaches case 1. Every path of the inner switch under default ends in a return,
        // so control can never fall through into the case 1 arm.
        switch (this.variant) {
            default:
                // A local alias of the inherited list. Adds through it and through this.pieces
                // reach the same object, which is why returning this.pieces also returns what was
                // added here.
                final ArrayList<CollageItem> pieces = this.pieces;
                // Shaped piece drawn over the background piece; not kept in this.piece
                CollageItem centerPiece;
                // Each layout value from 1 to 22 clears the list and adds exactly two
                // CollageItems. Values 1 to 4 split the area into two rectangles placed side by
                // side or stacked. Values 5 to 15 and 22 put a smaller shaped item over a
                // full-size background item. Values 16 to 21 add two overlapping path-shaped
                // items, both marked not visible.
                switch (photoCount) {

                    // Left and right halves, both full height.
                    case 1:
                        pieces.clear();
                        // pieceIndex starts at 0 for the first item and is advanced once between
                        // the two adds, so it ends at 1 here.
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width / 2F;
                        this.pieceHeight = this.height;
                        // x, y, pieceWidth and pieceHeight are primitive floats passed by value,
                        // so reassigning them for the next piece does not move an item that has
                        // already been created.
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.width / 2F;
                        this.y = 0F;
                        // Reuses x, which now holds width / 2, as the width. For width 800 the
                        // second item spans 400 to 800 and meets the first exactly.
                        this.pieceWidth = this.x;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        return this.pieces;

                    // Top and bottom halves, both full width.
                    case 2:
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height / 2F;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 0F;
                        this.y = this.height / 2F;
                        this.pieceWidth = this.width;
                        // pieceHeight takes y, which is already height / 2, so with height 600 the
                        // lower item covers 300 to 600.
                        this.pieceHeight = this.y;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        return this.pieces;

                    // Cuts the width into thirds, giving two to the left item and one to the
                    // right. Width 900 gives cellWidth 300, so the items run 0 to 600 and 600 to
                    // 900, both full height. Setting cellWidth before the clear has no effect on
                    // the list.
                    case 3:
                        this.cellWidth = this.width / 3F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = 2F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 2F * this.cellWidth;
                        this.y = 0F;
                        this.pieceWidth = this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        return this.pieces;

                    // The same split on the vertical axis, with the narrow band on top. Height 600
                    // gives cellHeight 200, so the items run 0 to 200 and 200 to 600.
                    case 4:
                        this.cellHeight = this.height / 3F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 0F;
                        this.y = this.cellHeight;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 2F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        return this.pieces;

                    // A full-size background first, then a square RECT item whose side comes from
                    // the width alone. For width 1000, cellWidth is 500 and the inset is 50, so
                    // the square sits at (50, 50) with side 450 and ends at 500 on both axes. Its
                    // bottom edge lies at width / 2 whatever the height is.
                    case 5:
                        // Both grid fields are zeroed first, so cellHeight is left at 0 after this
                        // case; only cellWidth is recomputed below.
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.cellWidth = this.width / 2F;
                        this.x = this.cellWidth / 10F;
                        this.y = this.cellWidth / 10F;
                        this.pieceWidth = this.cellWidth - this.cellWidth / 10F;
                        this.pieceHeight = this.cellWidth - this.cellWidth / 10F;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // The previous square mirrored across the vertical midline. x is cellWidth
                    // itself with no inset, while y keeps the inset. Width 1000 puts the 450
                    // square at (500, 50), ending at 950, so the 50 margin falls on the right
                    // instead of the left.
                    case 6:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.cellWidth = this.width / 2F;
                        this.pieceIndex++;
                        this.y = this.cellWidth / 10F;
                        this.pieceWidth = this.cellWidth - this.cellWidth / 10F;
                        this.pieceHeight = this.cellWidth - this.cellWidth / 10F;
                        this.x = this.cellWidth;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Square in the lower left. x keeps the inset and y is width / 2. Width 1000
                    // gives (50, 500) with side 450, so the vertical position also comes from the
                    // width.
                    case 7:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.cellWidth = this.width / 2F;
                        this.pieceIndex++;
                        this.x = this.cellWidth / 10F;
                        this.pieceWidth = this.cellWidth - this.cellWidth / 10F;
                        this.pieceHeight = this.cellWidth - this.cellWidth / 10F;
                        this.y = this.cellWidth;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Square in the lower right, with its corner at (width / 2, width / 2) and no
                    // inset on either side. It uses the local halfWidth, so cellWidth and
                    // cellHeight stay at 0 after the call, and pieceIndex is left at 0 here.
                    case 8:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        float halfWidth = this.width / 2F;
                        this.pieceWidth = halfWidth - halfWidth / 10F;
                        this.pieceHeight = halfWidth - halfWidth / 10F;
                        this.x = halfWidth;
                        this.y = halfWidth;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Wide RECT band in the top half, with one inset of width / 10 used on every
                    // side, vertical ones included. With 1000 × 800 the inset is 100, so the item
                    // sits at (100, 100), 800 wide and 400 − 100 = 300 tall, and ends exactly at
                    // the horizontal midline.
                    case 9:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.width / 10F;
                        this.y = this.width / 10F;
                        this.pieceWidth = this.width - 2F * (this.width / 10F);
                        this.pieceHeight = this.height / 2F - this.width / 10F;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Tall RECT band in the left half with the same width / 10 inset. With 1000 ×
                    // 800 the item sits at (100, 100), 500 − 100 = 400 wide and 800 − 200 = 600
                    // tall. It ends at the vertical midline and 100 above the bottom.
                    case 10:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.width / 10F;
                        this.y = this.width / 10F;
                        this.pieceWidth = this.width / 2F - this.width / 10F;
                        this.pieceHeight = this.height - 2F * (this.width / 10F);
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Counterpart of the top band for the bottom half: y starts at the midline
                    // with no inset. With 1000 × 800 the item sits at (100, 400), 800 by 300, so
                    // it ends at 700 and leaves the 100 inset below it.
                    case 11:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.width / 10F;
                        this.y = this.height / 2F;
                        this.pieceWidth = this.width - 2F * (this.width / 10F);
                        this.pieceHeight = this.height / 2F - this.width / 10F;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Right-half counterpart of the left band. x is width / 2 with no inset, while
                    // y and the size keep the width / 10 inset. With 1000 × 800 the item runs from
                    // x 500 to 900 and from y 100 to 700.
                    case 12:
                        this.cellWidth = 0F;
                        this.cellHeight = 0F;
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.y = this.width / 10F;
                        this.pieceWidth = this.width / 2F - this.width / 10F;
                        this.pieceHeight = this.height - 2F * (this.width / 10F);
                        this.x = this.width / 2F;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.RECT;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Centres a HEART item at four fifths of each dimension, with half the
                    // leftover as the margin on each side. With 1000 × 800 the item is 800 by 640
                    // at (100, 80). The shaped item goes into a local, so after the return
                    // this.piece still refers to the full-size background item.
                    case 13:
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.pieceWidth = this.width / 5F * 4F;
                        this.pieceHeight = this.height / 5F * 4F;
                        this.x = (this.width - this.pieceWidth) / 2F;
                        this.y = (this.height - this.pieceHeight) / 2F;
                        centerPiece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        centerPiece.shapeType = ShapeType.HEART;
                        pieces.add(centerPiece);
                        return this.pieces;

                    // The same centring rule at three fifths, with a CIRCLE item whose visible
                    // flag is set to false. With 1000 × 800 it is 600 by 480 at (200, 160).
                    case 14:
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.pieceWidth = this.width / 5F * 3F;
                        this.pieceHeight = this.height / 5F * 3F;
                        this.x = (this.width - this.pieceWidth) / 2F;
                        this.y = (this.height - this.pieceHeight) / 2F;
                        centerPiece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        centerPiece.visible = false;
                        centerPiece.shapeType = ShapeType.CIRCLE;
                        pieces.add(centerPiece);
                        return this.pieces;

                    // Centres a RECT item at half of each dimension, so its edges sit a quarter of
                    // the way in. With 1000 × 800 it is 500 by 400 at (250, 200).
                    case 15:
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.pieceWidth = this.width / 2F;
                        this.pieceHeight = this.height / 2F;
                        this.x = (this.width - this.pieceWidth) / 2F;
                        this.y = (this.height - this.pieceHeight) / 2F;
                        centerPiece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        centerPiece.shapeType = ShapeType.RECT;
                        pieces.add(centerPiece);
                        return this.pieces;

                    // This case is listed out of numeric order, which a switch allows. The centred
                    // hexagon item is sized from the height alone: its height is half the area's,
                    // and its width is that times 1000 / 866, about 1.155 times its height. With
                    // 1000 × 800, cellHeight is 400, cellWidth is about 461.9, and the item sits
                    // near (269.1, 200). These cellWidth and cellHeight values remain in the
                    // fields after the call.
                    case 22:
                        pieces.clear();
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.cellHeight = this.height / 2F;
                        this.cellWidth = (1000F * this.cellHeight) / 866F;
                        this.pieceWidth = this.cellWidth;
                        this.pieceHeight = this.cellHeight;
                        this.x = (this.width - this.pieceWidth) / 2F;
                        this.y = (this.height - this.pieceHeight) / 2F;
                        centerPiece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        centerPiece.shapeType = ShapeType.HEXAGON_SHAPE_2;
                        centerPiece.visible = false;
                        pieces.add(centerPiece);
                        return this.pieces;

                    // Two path-shaped items, both not visible, each four sixths of the height. The
                    // first spans rows 0 to 4 of a six-row grid and the second rows 2 to 6, so
                    // they overlap in the middle third. Height 600 gives cellHeight 100, with the
                    // items at 0 to 400 and 200 to 600. cellWidth is also set to width / 6 but
                    // neither rectangle uses it.
                    case 16:
                        pieces.clear();
                        this.cellWidth = this.width / 6F;
                        this.cellHeight = this.height / 6F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 4F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_1;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 0F;
                        this.y = 2F * this.cellHeight;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 4F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_2;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // The same vertical overlap built on thirds instead of sixths. Height 600
                    // gives cellHeight 200 and items at 0 to 400 and 200 to 600. These rectangles
                    // equal those of the previous case; only the path shapes differ.
                    case 17:
                        pieces.clear();
                        this.cellHeight = this.height / 3F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 2F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_3;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 0F;
                        this.y = this.cellHeight;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 2F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_4;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Rectangles identical to the previous case. The two cases differ only in the
                    // PATH_2_5 and PATH_2_6 shapes the items carry.
                    case 18:
                        pieces.clear();
                        this.cellHeight = this.height / 3F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 2F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_5;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 0F;
                        this.y = this.cellHeight;
                        this.pieceWidth = this.width;
                        this.pieceHeight = 2F * this.cellHeight;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_6;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Horizontal counterpart on thirds of the width. The first item covers columns
                    // 0 to 2 and the second columns 1 to 3, both full height, overlapping in the
                    // middle third. Width 900 gives 0 to 600 and 300 to 900.
                    case 19:
                        pieces.clear();
                        this.cellWidth = this.width / 3F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = 2F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_7;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.cellWidth;
                        this.y = 0F;
                        this.pieceWidth = 2F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_8;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // The same rectangles as the previous case, with the PATH_2_9 and PATH_2_10
                    // shapes instead.
                    case 20:
                        pieces.clear();
                        this.cellWidth = this.width / 3F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = 2F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_9;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = this.cellWidth;
                        this.y = 0F;
                        this.pieceWidth = 2F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_10;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Horizontal overlap on a six-column grid, each item four sixths wide, the
                    // first starting at column 0 and the second at column 2. Width 900 gives
                    // cellWidth 150 and items at 0 to 600 and 300 to 900, the same rectangles as
                    // the two cases above. cellHeight is set to height / 6 but not used.
                    case 21:
                        pieces.clear();
                        this.cellWidth = this.width / 6F;
                        this.cellHeight = this.height / 6F;
                        this.pieceIndex = 0;
                        this.x = 0F;
                        this.y = 0F;
                        this.pieceWidth = 4F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_11;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        this.pieceIndex++;
                        this.x = 2F * this.cellWidth;
                        this.y = 0F;
                        this.pieceWidth = 4F * this.cellWidth;
                        this.pieceHeight = this.height;
                        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
                        this.piece.shapeType = ShapeType.PATH_2_12;
                        this.piece.visible = false;
                        pieces.add(this.piece);
                        return this.pieces;

                    // Unknown layout values still empty the shared list before returning null, so
                    // a caller that keeps the list never sees the previous layout after a null
                    // result.
                    default:
                        pieces.clear();
                        return null;
                }

            // Both the layouts of variant 1 and its null result for values it does not accept come
            // from the helper below.
            case 1:
                return buildVariantPieces(photoCount);
        }
    }

    /**
     * Builds six pieces for each layout value from 1 to 15 and returns null for anything else.
     * Each block sets its own cellWidth and cellHeight first, so values left by an earlier call
     * have no effect on the result. pieceIndex finishes at 5 after the six adds.
     */
    private ArrayList buildVariantPieces(int photoCount) {
        // Clearing before any range check means a null return leaves the list empty.
        this.pieces.clear();
        // A 3 × 3 grid with one 2 × 2 block in the lower left and five single cells. The order is
        // the top row of three, then the block, then the two right-column cells below the top row.
        // With 900 × 600 each cell is 300 by 200, and the block sits at (0, 200), 600 by 400.
        if (photoCount == 1) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = 2F * this.cellWidth;
            this.pieceHeight = 2F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // The same 3 × 3 grid with the block moved to the upper left. The order is bottom-left
        // cell, bottom-middle cell, top-right cell, the block, then the two lower right-column
        // cells, so list order does not follow screen position.
        if (photoCount == 2) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = 2F * this.cellWidth;
            this.pieceHeight = 2F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Block in the upper right at (cellWidth, 0). The order is bottom-right cell,
        // bottom-middle cell, top-left cell, the block, then the left-column cells of rows 1 and
        // 2. With 900 × 600 the block spans x 300 to 900 and y 0 to 400.
        if (photoCount == 3) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = 2F * this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = 2F * this.cellWidth;
            this.pieceHeight = 2F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Block in the lower right at (cellWidth, cellHeight). The order is the top row from left
        // to right, the block, then the left-column cells of rows 1 and 2.
        if (photoCount == 4) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = 2F * this.cellWidth;
            this.pieceHeight = 2F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // A plain grid of two columns and three rows, filled row by row. With 900 × 600 each cell
        // is 450 by 200.
        if (photoCount == 5) {
            this.cellWidth = this.width / 2F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // A plain grid of three columns and two rows, filled row by row. With 900 × 600 each cell
        // is 300 by 300.
        if (photoCount == 6) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 2F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // The top half is split into two halves and the bottom half into four quarter-width cells.
        // The top row is added first, then the bottom row from left to right. With width 800 the
        // bottom cells start at 0, 200, 400 and 600; the third uses cellWidth because width / 2
        // equals two quarters.
        if (photoCount == 7) {
            this.cellWidth = this.width / 2F;
            this.cellHeight = this.height / 2F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.width / 4F;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.width / 4F;
            this.y = this.cellHeight;
            this.pieceWidth = this.width / 4F;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.width / 4F;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            // cellWidth + width / 4 is three quarters of the width, where the last bottom cell
            // starts.
            this.x = this.cellWidth + this.width / 4F;
            this.y = this.cellHeight;
            this.pieceWidth = this.width / 4F;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // The right half holds two half-height cells, added first, top then bottom. The left half
        // is cut into four quarter-height strips added from top to bottom. With height 600 the
        // strips start at y 0, 150, 300 and 450.
        if (photoCount == 8) {
            this.cellWidth = this.width / 2F;
            this.cellHeight = this.height / 2F;
            this.pieceIndex = 0;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.height / 4F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            // cellHeight + height / 4 is three quarters of the height, so the last strip ends at
            // the bottom edge.
            this.y = this.cellHeight + this.height / 4F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Mirror of the previous case. The two half-height cells are on the left and added first,
        // and the four quarter-height strips are on the right, added from top to bottom.
        if (photoCount == 9) {
            this.cellWidth = this.width / 2F;
            this.cellHeight = this.height / 2F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.height / 4F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight + this.height / 4F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.height / 4F;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // The bottom row of two halves comes first, then the top half as four quarter-width cells
        // from left to right. quarterWidth is a local, so afterwards the shared grid fields hold
        // only width / 2 and height / 2.
        if (photoCount == 10) {
            this.cellWidth = this.width / 2F;
            this.cellHeight = this.height / 2F;
            float quarterWidth = this.width / 4F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = quarterWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = quarterWidth;
            this.y = 0F;
            this.pieceWidth = quarterWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = quarterWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth + quarterWidth;
            this.y = 0F;
            this.pieceWidth = quarterWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Three rows of one, two and three cells, each cell a third of each dimension, added from
        // the top so that the rows are centred. The top cell's x, width / 2 − cellWidth / 2,
        // equals cellWidth, which places it in the middle column. The middle pair starts at width
        // / 2 − cellWidth. With width 900 the top cell is at 300, the middle pair at 150 and 450,
        // and the bottom row at 0, 300 and 600.
        if (photoCount == 11) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = (this.width / 2F) - (this.cellWidth / 2F);
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = (this.width / 2F) - this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.width / 2F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            // height − cellHeight places the bottom row at the same place as 2 × cellHeight, apart
            // from float rounding.
            this.y = this.height - this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.height - this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.width - this.cellWidth;
            this.y = this.height - this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // An inverted pyramid with the same cells. The single centred cell comes first but sits in
        // the bottom row, followed by the middle pair and then the top row of three. Index 0 is
        // the lone cell in both this case and the previous one.
        if (photoCount == 12) {
            this.cellWidth = this.width / 3F;
            this.cellHeight = this.height / 3F;
            this.pieceIndex = 0;
            this.x = (this.width / 2F) - (this.cellWidth / 2F);
            this.y = this.height - this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = (this.width / 2F) - this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.width / 2F;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.width - this.cellWidth;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Six PATH_6 shapes whose boxes overlap on a 12 × 12 grid. In grid units (x, y, w, h) the
        // boxes are (0,0,6,6), (4,0,8,5), (5,0,7,10), (6,6,6,6), (0,7,8,5) and (0,2,7,10), so the
        // box at index k + 3 is the box at index k turned half a turn about the centre. With 1200
        // × 1200 the second box sits at (400, 0), 800 by 500.
        if (photoCount == 13) {
            this.cellWidth = this.width / 12F;
            this.cellHeight = this.height / 12F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = 6F * this.cellWidth;
            this.pieceHeight = 6F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_1);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 4F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = 8F * this.cellWidth;
            this.pieceHeight = 5F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_2);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 5F * this.cellWidth;
            this.y = 0F;
            this.pieceWidth = 7F * this.cellWidth;
            this.pieceHeight = 10F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_3);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 6F * this.cellWidth;
            this.y = 6F * this.cellHeight;
            this.pieceWidth = 6F * this.cellWidth;
            this.pieceHeight = 6F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_4);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 7F * this.cellHeight;
            this.pieceWidth = 8F * this.cellWidth;
            this.pieceHeight = 5F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_5);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = 7F * this.cellWidth;
            this.pieceHeight = 10F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_6);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // A 4 × 4 grid with two 3 × 3 boxes offset diagonally, at cells (0,1) and (1,0), followed
        // by the four single cells of the main diagonal from (0,0) to (3,3), each with its own
        // PATH_6 shape. The large boxes overlap on the 2 × 2 block from (1,1) to (2,2), which also
        // holds two of the diagonal cells.
        if (photoCount == 14) {
            this.cellWidth = this.width / 4F;
            this.cellHeight = this.height / 4F;
            this.pieceIndex = 0;
            this.x = 0F;
            this.y = this.cellHeight;
            this.pieceWidth = 3F * this.cellWidth;
            this.pieceHeight = 3F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_7);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = 0F;
            this.pieceWidth = 3F * this.cellWidth;
            this.pieceHeight = 3F * this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_8);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 0F;
            this.y = 0F;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_9);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = this.cellWidth;
            this.y = this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_10);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 2F * this.cellWidth;
            this.y = 2F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_11);
            this.pieces.add(this.piece);
            this.pieceIndex++;
            this.x = 3F * this.cellWidth;
            this.y = 3F * this.cellHeight;
            this.pieceWidth = this.cellWidth;
            this.pieceHeight = this.cellHeight;
            this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
            this.piece.setShapeType( ShapeType.PATH_6_12);
            this.pieces.add(this.piece);
            return this.pieces;
        }
        // Anything outside 1 to 15 ends here. The list was cleared at the top, so the caller gets
        // null and an empty shared list.
        if (photoCount != 15) {
            return null;
        }
        // Layout 15 puts the two 3 × 3 boxes on the main diagonal, at cells (0,0) and (1,1). The
        // four single cells run along the other diagonal, from the top right (3,0) to the bottom
        // left (0,3). Width 800 gives cellWidth 200, so the single cells start at x 600, 400, 200
        // and 0.
        this.cellWidth = this.width / 4F;
        this.cellHeight = this.height / 4F;
        this.pieceIndex = 0;
        this.x = 0F;
        this.y = 0F;
        this.pieceWidth = 3F * cellWidth;
        this.pieceHeight = 3F * cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_13);
        this.pieces.add(this.piece);
        this.pieceIndex++;
        this.x = this.cellWidth;
        this.y = this.cellHeight;
        this.pieceWidth = 3F * cellWidth;
        this.pieceHeight = 3F * cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_14);
        this.pieces.add(this.piece);
        this.pieceIndex++;
        this.x = this.cellWidth * 3F;
        this.y = 0F;
        this.pieceWidth = cellWidth;
        this.pieceHeight = cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_15);
        this.pieces.add(this.piece);
        this.pieceIndex++;
        this.x = this.cellWidth * 2F;
        this.y = this.cellHeight;
        this.pieceWidth = cellWidth;
        this.pieceHeight = cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_16);
        this.pieces.add(this.piece);
        this.pieceIndex++;
        this.x = this.cellWidth;
        this.y = cellHeight * 2F;
        this.pieceWidth = cellWidth;
        this.pieceHeight = cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_17);
        this.pieces.add(this.piece);
        this.pieceIndex++;
        this.x = 0F;
        this.y = cellHeight * 3F;
        this.pieceWidth = cellWidth;
        this.pieceHeight = cellHeight;
        this.piece = new CollageItem(this.x, this.y, this.pieceWidth, this.pieceHeight);
        this.piece.setShapeType( ShapeType.PATH_6_18);
        this.pieces.add(this.piece);
        return this.pieces;
    }
}
