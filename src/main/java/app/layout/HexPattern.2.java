package app.layout;

import java.util.ArrayList;

/**
 * A multi-variant additional layout.
 */
public final class HexPattern extends ShapeBase {

	/**
	 * Build a specific variant of the layout.
	 * @param index the desired variant
	 * @return the items for output, or null for an unknown variant
	 */	
	private ArrayList buildLayout(int index) {
		// The list is cleared before the range check, so an unknown variant also leaves it empty
		// while returning null. The list returned is this same items field, so the next call
		// replaces the contents of any list returned earlier.
		items.clear();
		// Only variants 1 to 24 are built; zero, negative or larger values fall through to null.
		// Each built variant adds exactly five items in step order 0 to 4, so list position equals
		// step.
		if (index >= 1 && index <= 24) {
			if (index == 1) {
				// Integer division truncates. With height 100, tileHeight is 33, so the bottom
				// band added last spans 66 to 99.
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 2) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 2; offsetY = 0;
				// The right column is split by height / 2 rather than in thirds, so its two items
				// meet at mid-height. With height 100 that seam falls at 50, beside the 2×2 block.
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth * 2; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 3) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth * 2; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight * 2;
				// The bottom row halves the width instead of using thirds, so its seam falls at
				// width / 2 below the 2×2 block. With width 100 the block spans 0 to 66 and the
				// seam falls at 50.
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = width / 2; offsetY = tileHeight * 2;
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 4) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				// The left column is split in halves of height; the right side holds a 2×2 block
				// over two single cells.
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = 0; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth * 2; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 5) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				// The top row halves the width. Below it, two single cells stack on the left and a
				// 2×2 block fills the right.
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = width / 2; offsetY = 0;
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 6) {
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				// The left column is split in halves of height and the right column in thirds, so
				// the rows on the two sides do not line up.
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = 0; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 7) {
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				// List order follows step, not position. The two right-hand halves are items 0 and
				// 1, and the left column of thirds follows them.
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 8) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = width / 3; offsetY = tileHeight;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Evaluated as (width / 3) * 2, so this edge equals the previous item's offset
				// plus its width. With width 101 it gives 66, matching 33 + 33, where width * 2 /
				// 3 would give 67.
				offsetX = width / 3 * 2; offsetY = tileHeight;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 9) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				// Variant 8 mirrored top to bottom. The two halves are still added first as items
				// 0 and 1, although they now form the bottom row.
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = 0;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = width / 3; offsetY = 0;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Same left-to-right evaluation as in variant 8. With width 101 the third cell
				// starts at 66, where the second one ends.
				offsetX = width / 3 * 2; offsetY = 0;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 10) {
				tileWidth = width / 2;
				tileHeight = height / 4;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				// The left half spans the full height, and the right column holds four quarters of
				// height.
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Anchored to the bottom edge rather than placed at three quarter-heights, so the
				// column always ends exactly at height. With height 103, tileHeight is 25 and this
				// row spans 78 to 103.
				offsetX = tileWidth; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 11) {
				tileWidth = width / 2;
				tileHeight = height / 4;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				// The fourth quarter is anchored to the bottom edge as in variant 10, so the
				// column ends exactly at height whatever height / 4 leaves over.
				offsetX = 0; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Variant 10 mirrored left to right, but here the full-height half is added last
				// as item 4.
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 12) {
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = 0; offsetY = tileHeight;
				// The left column holds one third on top and a two-thirds item below it; the right
				// column holds three thirds.
				itemWidth = tileWidth; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Anchored to the bottom edge. With height 100, tileHeight is 33, so this row
				// spans 67 to 100, while the tall item in the left column spans 33 to 99.
				offsetX = tileWidth; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 13) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				// centered item on top of the four quarters
				step = 4;
				// Both sizes are divided before they are multiplied. Width 1003 gives 200 * 4 =
				// 800, and the offset (1003 - 800) / 2 = 101 leaves a right margin of 102. This
				// item overlaps all four quarters, and it is the only item in this variant with
				// the mask enabled.
				itemWidth = width / 5 * 4;
				itemHeight = height / 5 * 4;
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.HEART);
				items.add(current);
			} else if (index == 14) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				itemWidth = width / 2;
				itemHeight = height / 2;
				// The centre item has half the width and half the height of the canvas and
				// overlaps all four quarters. With width 1000 it spans 250 to 750, covering a
				// quarter of each tile's area.
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				items.add(current);
			} else if (index == 15) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				// Same centring at three fifths. Width 1000 gives itemWidth 600 and offsetX 200,
				// so the circle's bounds span 200 to 800 across all four quarters.
				itemWidth = width / 5 * 3;
				itemHeight = height / 5 * 3;
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.CIRCLE);
				items.add(current);
			} else if (index == 16) { 
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				// The four bands together cover the outer eight cells of the 3×3 grid, and each
				// corner cell lies under two of them. None reaches the centre cell, which only the
				// fifth item occupies.
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_1);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_2);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_3);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_4);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_5);
				items.add(current);
			} else if (index == 17) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				// The two 2×2 blocks, item 0 at the top left and item 2 at the bottom right,
				// overlap on the centre cell, and item 4 covers that same cell again. The top
				// right and bottom left corners are single cells.
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.enableMask();
				current.setShape(ShapeType.PATH_5_55);
				items.add(current);
			} else if (index == 18) {
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				// Here the 2×2 blocks sit at the top right and bottom left and share the centre
				// cell with item 4. The other two corners are single cells.
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				current.enableMask();
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				current.enableMask();
				items.add(current);
				
				step = 2;
				offsetX = tileWidth * 2; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				current.enableMask();
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				current.enableMask();
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_66);
				current.enableMask();
				items.add(current);
			} else if (index == 19) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				current.enableMask();
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				current.enableMask();
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				current.enableMask();
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				current.enableMask();
				items.add(current);
				
				step = 4;
				// This fifth item spans the whole canvas, so it overlaps all four quarters added
				// before it.
				offsetX = 0; offsetY = 0;
				itemWidth = width; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_6);
				current.enableMask();
				items.add(current);
			} else if (index == 20) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.RECT);
				items.add(current);
				
				// update all tiles
				tileWidth = width / 4;
				tileHeight = height / 4;
				
				step = 4;
				// Measured in quarters, the fifth item runs from width / 4 to three quarters of
				// the width. Width 1000 gives 250 to 750, centred over the point where the four
				// tiles meet.
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_7);
				items.add(current);
			} else if (index == 21) {
				tileWidth = width / 4;
				tileHeight = height / 4;
				
				// 4×4
				step = 0;
				// The four outer items form a pinwheel on the 4×4 grid. Each is three tiles long
				// and two deep, overlaps its neighbours, and overlaps the centre 2×2 block given
				// to item 4.
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 3; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_8);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 3;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_9);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 3; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_10);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 3;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_11);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_12);
				items.add(current);
			} else if (index == 22) {
				tileWidth = width / 12;
				tileHeight = height / 2;
				
				// 12 HORIZONTAL MIX
				step = 0;
				// Each row is cut in twelfths, with one twelfth of overlap at every seam. The top
				// items span columns 0 to 7 and 6 to 12, and the bottom ones 0 to 4, 3 to 9 and 8
				// to 12. With width 1200, the top pair spans 0 to 700 and 600 to 1200.
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 7; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_13);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 6; offsetY = 0;
				itemWidth = tileWidth * 6; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_14);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth * 8; offsetY = tileHeight;
				itemWidth = tileWidth * 4; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_15);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 3; offsetY = tileHeight;
				itemWidth = tileWidth * 6; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_16);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 4; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_17);
				items.add(current);
			} else if (index == 23) {
				tileWidth = width / 12;
				tileHeight = height / 3;
				
				// 12 HORIZONTAL MIX
				step = 0;
				// The top and bottom bands overlap by one twelfth at their seams: columns 0 to 5
				// with 4 to 12, and 0 to 8 with 7 to 12. The middle band spans the full width.
				// With width 1200, the top pair spans 0 to 500 and 400 to 1200.
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 5; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_18);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 4; offsetY = 0;
				itemWidth = tileWidth * 8; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_19);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 7; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 5; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_21);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 8; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_22);
				items.add(current);
			} else if (index == 24) {
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				tileWidth = width / 7;
				tileHeight = height / 7;
				
				step = 4;
				// Built from sevenths and placed symmetrically about width / 2 and height / 2.
				// Width 700 gives an item from 150 to 550. Width 1000 gives tileWidth 142 and an
				// item from 216 to 784, four tiles wide.
				offsetX = width / 2 - tileWidth * 2; offsetY = height / 2 - tileHeight * 2;
				itemWidth = tileWidth * 4; itemHeight = tileHeight * 4;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShape(ShapeType.PATH_5_23);
				items.add(current);
			}
			return items;			
		}
		return null;
	}
}
