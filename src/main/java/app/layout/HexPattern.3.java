package app.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Builds the numbered collage layouts by cutting boxes out of width and height. Work goes through
 * the fields unitWidth, originX, tileWidth and the like, so after a call they hold the values of
 * the last tile built.
 */
public final class HexPattern extends ShapeBase
{
    // Fills the item list with the nine tiles of the given layout; unknown layouts give null.
    private ArrayList<CollageItem> buildPaths(int pattern)
    {
        // The list returned is the items field itself, not a copy, so clearing it here also
        // empties any list an earlier call returned. A later call therefore changes what an
        // earlier caller holds.
        items.clear();

        // This is a 3 by 3 grid of quarter, half and quarter columns and rows. For 400 by 800 the
        // columns start at x 0, 100 and 300, the rows at y 0, 200 and 600, and the center tile is
        // 200 by 400.
        if (pattern == 1)
        {
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 4;
            originY = 0.0f;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            // width - width / 4 puts the last column flush with the right edge even when the width
            // does not split evenly.
            originX = width - (width / 4);
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0;
            originY = height / 4;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 4;
            originY = height / 4;
            tileWidth = width / 2;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 4);
            originY = height / 4;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0;
            originY = height - (height / 4);
            tileWidth = width / 4;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 4;
            originY = height - (height / 4);
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 4);
            originY = height - (height / 4);
            tileWidth = width / 4;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        // One row of three thirds sits on top, then three rows of two halves, each row height / 4.
        // For 300 by 800 the top tiles are 100 by 200 and the lower ones 150 by 200.
        if (pattern == 2)
        {
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 3;
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0;
            originY = height / 4;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 2;
            originY = height / 4;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = 0;
            originY = height / 2;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = width / 2;
            originY = height / 2;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = 0;
            originY = height - (height / 4);
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width / 2;
            originY = height - (height / 4);
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }        
        if (pattern == 3)
        {
            // Here the units are three quarters of the frame. With 400 by 800 they are 300 and
            // 600, so tiles 0 and 1 are 150 by 200 and center tile 4 is 200 by 400 at (100, 200).
            unitWidth = width * 3 / 4;
            unitHeight = height * 3 / 4;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = unitWidth / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = unitWidth / 2;
            originY = 0.0f;
            tileWidth = unitWidth / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            // The right column starts at the top and the left column at height / 4, so the side
            // tiles are staggered around the center tile. Each side tile is 300 high in the 400 by
            // 800 case.
            originX = unitWidth;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = unitHeight / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0.0f;
            originY = height / 4;
            tileWidth = width / 4;
            tileHeight = unitHeight / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 4;
            originY = height / 4;
            tileWidth = unitWidth * 2 / 3;
            tileHeight = unitHeight * 2 / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = unitWidth;
            originY = unitHeight / 2;
            tileWidth = width / 4;
            tileHeight = unitHeight / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0.0f;
            originY = height - (unitHeight / 2);
            tileWidth = width / 4;
            tileHeight = unitHeight / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 4;
            originY = height - (height / 4);
            tileWidth = unitHeight / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (unitWidth / 2);
            originY = height - (height / 4);
            tileWidth = unitHeight / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 4)
        {
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            // The large top left tile spans two thirds of the width and half the height, with the
            // division done before the multiplication. For 300 by 800 it is 200 by 400, and the
            // two tiles beside it are 100 by 200.
            tileWidth = width / 3 * 2;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);

            index = 2;
            originX = width - (width / 3);
            originY = height / 4;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0.0f;
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 3;
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 3);
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0.0f;
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 3;
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 3);
            originY = height - (height / 4);
            // Tile 8 sets no size of its own and reuses tileWidth and tileHeight left by tile 7.
            // Those two tiles must therefore stay width / 3 by height / 4 together.
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 5)
        {
            // This is a uniform 3 by 3 grid. For 300 by 600 every tile is 100 by 200.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 3;
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0;
            originY = height / 3;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 3;
            originY = height / 3;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 3);
            originY = height / 3;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0;
            originY = height - (height / 3);
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 3;
            originY = height - (height / 3);
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 3);
            originY = height - (height / 3);
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }

        if (pattern == 6)
        {
            // The rows hold three, two and four tiles, each row a third of the height. For 400 by
            // 300 the bottom tiles are 100 wide at x 0, 100, 200 and 300.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 3;
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0;
            originY = height / 3;
            tileWidth = width / 2;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 2;
            originY = height / 3;
            tileWidth = width / 2;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = 0;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = width / 4;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width /2;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 4);
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 7)
        {
            // Tiles are listed by column, not by row: three thirds on the left, two halves in the
            // middle and four quarters on the right.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = 0;
            originY = height / 3;
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = 0;
            originY = height - (height / 3);
            tileWidth = width / 3;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = width/3;
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width/3;
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = width - (width / 3);
            originY = height / 4;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width - (width / 3);
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 3);
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }

        if (pattern == 8)
        {
            // Tiles are listed by column, top before bottom. Three quarter-width columns are split
            // in half, then the right column is split in thirds.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = 0;
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width / 4;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = width / 4;
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
           
            index = 4;
            originX = width /2;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width /2;
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = width - (width / 4);
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width - (width / 4);
            originY = height / 3;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 4);
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 9)
        {
            // Three rows of two halves, each height / 4, sit above a bottom row of three thirds.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width /2;
            originY = 0.0f;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = 0;
            originY = height / 4;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = width / 2;
            originY = height / 4;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
           
            index = 4;
            originX = 0;
            originY = height / 2;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width /2;
            originY = height / 2;
            tileWidth = width / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0;
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 3;
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width - (width / 3);
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 10)
        {
            // The first tile starts at width / 4, not at the origin. The left column, split in
            // thirds, is listed last as tiles 6 to 8.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = width / 4;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 4;
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width / 2;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = width / 2;
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
           
            index = 4;
            originX = width - (width / 4);
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 4);
            originY = height / 2;
            tileWidth = width / 4;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = 0;
            originY = height / 3;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = 0;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }

        if (pattern == 11)
        {
            // Tiles 0 to 5 fill the left half as two columns by three rows. Tiles 6 and 7 fill the
            // bottom third of the right half, and tile 8 takes the rest.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 4;
            originY = 0.0f;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = 0;
            originY = height / 3;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = width / 4;
            originY = height / 3;
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
           
            index = 4;
            originX = 0;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width / 4;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = width /2;
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width - (width / 4);
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width / 2;
            originY = 0;
            tileWidth = width / 2;
            // (height / 3) * 2 makes tile 8 end exactly where tiles 6 and 7 begin. For height 900
            // both fall at 600.
            tileHeight = (height/3)*2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 12)
        {
            // Two full rows of thirds at height / 4 come first. Then tiles 6 and 7 run down the
            // left column with the large tile 8 beside them.
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 1;
            originX = width / 3;
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 2;
            originX = width - (width / 3);
            originY = 0.0f;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 3;
            originX = 0;
            originY = (height / 4);
            tileWidth = width  / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 4;
            originX = width / 3;
            originY = height / 4;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 5;
            originX = width - (width / 3);
            originY = height / 4;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 6;
            originX = 0;
            originY = height / 2;
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = 0;
            originY = height - (height / 4);
            tileWidth = width / 3;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            originX = width / 3;
            originY = height / 2;
            // Tile 8 covers two thirds of the width and the lower half. For 300 by 800 it is 200
            // by 400 at (100, 400).
            tileWidth = width / 3 * 2;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }        
        
        if (pattern == 13)
        {
            // The frame is twelve columns by three rows of units, and the boxes in each row
            // overlap by one unit. With width 1200 the top row spans 0 to 300, 200 to 1000 and 900
            // to 1200, still ending at the full width.
            unitWidth = width / 12;
            unitHeight = height / 3;
            index = 0;
            originX = originY = 0.0f;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_1);
            items.add(currentItem);
            
            index = 1;
            originX = unitWidth * 2;
            originY = 0.0f;
            tileWidth = unitWidth * 8;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_2);
            items.add(currentItem);
            
            index = 2;
            originX = unitWidth * 9;
            originY = 0.0f;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_3);
            items.add(currentItem);
            
            index = 3;
            // The middle row uses boxes of 4, 6 and 4 units starting at 0, 3 and 8, again ending
            // at unit 12.
            originX = 0.0f;
            originY = unitHeight;
            tileWidth = unitWidth * 4;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_4);
            items.add(currentItem);
            
            index = 4;
            originX = unitWidth * 3;
            originY = unitHeight;
            tileWidth = unitWidth * 6;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_5);
            items.add(currentItem);
           
            index = 5;
            originX = unitWidth * 8;
            originY = unitHeight;
            tileWidth = unitWidth * 4;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_6);
            items.add(currentItem);
            
            index = 6;
            // The bottom row uses boxes of 5, 4 and 5 units starting at 0, 4 and 7, again ending
            // at unit 12.
            originX = 0;
            originY = unitHeight * 2;
            tileWidth = unitWidth * 5;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_7);
            items.add(currentItem);
            
            index = 7;
            originX = unitWidth * 4;
            originY = unitHeight * 2;
            tileWidth = unitWidth * 4;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_8);
            items.add(currentItem);
            
            index = 8;
            originX = unitWidth * 7;
            originY = unitHeight * 2;
            tileWidth = unitWidth * 5;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_9);
            items.add(currentItem);
            
            return items;
        }
        
        if (pattern == 14)
        {
            unitWidth = width / 2;
            unitHeight = height / 2;
            // The first eight tiles come in pairs sharing one quadrant box: 0 and 1 top left, 2
            // and 3 top right, 4 and 5 bottom left, 6 and 7 bottom right. Only the shape type
            // tells each pair apart.
            index = 0;
            originX = originY = 0.0f;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_9_10);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 1;
            originX = originY = 0.0f;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_2);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 2;
            originX = unitWidth;
            originY = 0.0f;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_3);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 3;
            originX = unitWidth;
            originY = 0.0f;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_4);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 4;
            originX = 0;
            originY = unitHeight;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_5);
            currentItem.buildPath();
            items.add(currentItem);
           
            index = 5;
            originX = 0;
            originY = unitHeight;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_6);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 6;
            originX = unitWidth;
            originY = unitHeight;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_7);
            currentItem.buildPath();
            items.add(currentItem);
            
            index = 7;
            originX = unitWidth;
            originY = unitHeight;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            currentItem.setShapeType(ShapeType.PATH_8_8);
            currentItem.buildPath();
            items.add(currentItem);
            
            // The units switch from halves to thirds for the center tile only. They stay thirds
            // after the call returns.
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
            // The center tile spans the middle third each way. For 900 by 900 it is a 300 square
            // at (300, 300), lying across all four quadrant boxes.
            originX = unitWidth;
            originY = unitHeight;
            tileWidth = unitWidth;
            tileHeight = unitHeight;
            // The last tile is kept local; the current item stays the previous one.
            CollageItem centerItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            centerItem.setShapeType(ShapeType.PATH_9_11);
            centerItem.buildPath();
            items.add(centerItem);
            
            return items;
        }
        
        if (pattern == 15)
        {
            // These are tenths of the frame, used here only to size the center tile. This layout
            // never sets currentItem, so it keeps the item from whatever was built before.
            unitWidth = width / 10;
            unitHeight = height / 10;
            index = 0;       
            // The center tile is 4.5 tenths of each side and centered. A 1000 by 1000 frame gives
            // a 450 square at (275, 275).
            float sideWidth = unitWidth * 4.5f;
            tileWidth = sideWidth;
            float sideHeight = unitHeight * 4.5f;
            tileHeight = sideHeight;
            // This is a tenth of the center tile's side. With a 450 side it is 45, so the points
            // below fall at 135 and 315.
            float hexWidth = tileWidth / 10;
            float hexHeight = tileHeight / 10;
            float originCenterX = (width / 2) - (sideWidth / 2);
            float originCenterY = (height / 2) - (sideHeight / 2);
            originX = originCenterX;
            originY = originCenterY;
            // The center tile is built first because the tiles around it take their sizes and
            // offsets from it.
            CollageItem centerItem = new CollageItem(originCenterX, originCenterY, sideWidth, sideHeight);
            centerItem.setShapeType(ShapeType.PATH_9_29);
            centerItem.buildPath();
            // These are eight points on the center tile's edges, at 3/10 and 7/10 of each side, in
            // the tile's own coordinates rather than the frame's.
            PointF topRight = new PointF(hexWidth * 3, 0.0f);
            PointF rightTop = new PointF(hexWidth * 7, 0.0f);
            PointF rightBottom = new PointF(tileWidth, hexHeight * 3);
            PointF bottomRight = new PointF(tileWidth, hexHeight * 7);
            PointF bottomLeft = new PointF(hexWidth * 7, tileHeight);
            PointF leftBottom = new PointF(hexWidth * 3, tileHeight);
            PointF leftTop = new PointF(0.0f, hexHeight * 7);
            PointF topLeft = new PointF(0.0f, hexHeight * 3);
            
            index = 1;
            originX = originY = 0.0f;
            // The corner triangle runs from the frame corner down to the center tile's upper left
            // point. In the 1000 by 1000 case it is 275 wide and 275 + 135 = 410 high.
            tileWidth = topLeft.x + originCenterX;
            tileHeight = topLeft.y + originCenterY;
            CollageItem topLeftTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            topLeftTriangle.setShapeType(ShapeType.PATH_9_21);
            topLeftTriangle.buildPath();
            items.add(topLeftTriangle);
            
            index = 2;
            originX = originCenterX;
            originY = 0.0f;
            // From here on, sizes are read back from earlier tiles through getWidth and getHeight.
            // These tiles follow whatever size those report, not sideWidth directly.
            tileWidth = centerItem.getWidth();
            tileHeight = originCenterY;
            // This tile is built now but added after the corner tiles. The bottom rhombus copies
            // its size further down.
            CollageItem topCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            topCenterRhombus.setShapeType(ShapeType.PATH_9_22);
            topCenterRhombus.buildPath();
            
            index = 3;
            originX = topLeft.x + originCenterX;
            originY = 0.0f;
            tileWidth = topLeftTriangle.getWidth();
            tileHeight = topLeftTriangle.getHeight();
            CollageItem topRightTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            topRightTriangle.setShapeType(ShapeType.PATH_9_23);
            topRightTriangle.buildPath();
            items.add(topRightTriangle);
            
            index = 4;
            // The right rhombus starts at the center tile's right edge: 450 + 275 = 725 in the
            // 1000 by 1000 case. Its strip is 275 wide, the same as the left rhombus.
            originX = centerItem.getWidth() + originCenterX;
            originY = originCenterY;
            tileWidth = originCenterX;
            tileHeight = centerItem.getHeight();
            CollageItem rightCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            rightCenterRhombus.setShapeType(ShapeType.PATH_9_24);
            rightCenterRhombus.buildPath();
            
            index = 5;
            tileWidth = topLeftTriangle.getWidth();
            tileHeight = topLeftTriangle.getHeight();
            // This triangle is anchored to the far corner by subtracting its size. At 1000 by 1000
            // it lands at (725, 590).
            originX = width - tileWidth;
            originY = height - tileHeight;
            CollageItem bottomRightTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            bottomRightTriangle.setShapeType(ShapeType.PATH_9_25);
            bottomRightTriangle.buildPath();
            items.add(bottomRightTriangle);
            
            index = 6;
            tileWidth = topCenterRhombus.getWidth();
            tileHeight = topCenterRhombus.getHeight();
            originX = originCenterX;
            // height - originCenterY puts the rhombus right under the center tile. 1000 - 275
            // gives 725, so it fills 725 to 1000.
            originY = height - originCenterY;
            CollageItem bottomCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            bottomCenterRhombus.setShapeType(ShapeType.PATH_9_26);
            bottomCenterRhombus.buildPath();
            
            index = 7;
            tileWidth = topLeftTriangle.getWidth();
            tileHeight = topLeftTriangle.getHeight();
            originX = 0.0f;
            // This triangle mirrors the bottom right one on the left edge: (0, 590) in the 1000 by
            // 1000 case.
            originY = height - tileHeight;
            CollageItem bottomLeftTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            bottomLeftTriangle.setShapeType(ShapeType.PATH_9_27);
            bottomLeftTriangle.buildPath();
            items.add(bottomLeftTriangle);
            
            // Both units end as thirds, and that is what the fields hold once this layout returns.
            // Nothing later in this branch reads them.
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
            originX = 0.0f;
            originY = originCenterY;
            tileWidth = rightCenterRhombus.getWidth();
            tileHeight = rightCenterRhombus.getHeight();
            CollageItem leftCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            leftCenterRhombus.setShapeType(ShapeType.PATH_9_28);
            leftCenterRhombus.buildPath();
            
            // The rhombi and the center tile come after the corner triangles.
            items.add(topCenterRhombus);
            items.add(rightCenterRhombus);
            items.add(bottomCenterRhombus);
            items.add(leftCenterRhombus);
            items.add(centerItem);
            
            return items;
        }

        if (pattern == 16)
        {
            // The frame is six columns by twelve rows of units. For 600 by 1200 each unit is 100
            // by 100, so tile 0 is 200 by 400 at the origin and tile 1 is 200 by 500 at x 200.
            // This layout never sets currentItem either.
            unitWidth = width / 6;
            unitHeight = height / 12;
            
            index = 0;
            originX = 0.0f;
            originY = 0.0f;
            tileWidth = unitWidth * 2;
            tileHeight = unitHeight * 4;
            CollageItem item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 1;
            originX = unitWidth * 2;
            originY = 0.0f;
            tileWidth = unitWidth * 2;
            tileHeight = unitHeight * 5;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 2;
            originX = unitWidth * 4;
            originY = 0.0f;
            // Tile 2 copies tile 1's size through getWidth and getHeight, so a change to tile 1's
            // height carries over to it.
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            // No tile is created for index 3.
            index = 3;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight * 6;
            originX = width - tileWidth;
            originY = unitHeight * 3;
            ShapeType shapeObj = ShapeType.NONE;
            shapeObj = ShapeType.PATH_9_34;
            
            index = 4;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight * 6;
            // This tile is anchored to the bottom right corner: 300 by 600 at (300, 600) in the
            // 600 by 1200 case.
            originX = width - tileWidth;
            originY = height - tileHeight;    
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 5;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            // Tile 5 takes its x from tile 4 and its y from height minus the same height. The two
            // therefore share one rectangle.
            originX = item.getX();
            originY = height - tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 6;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            originX = 0.0f;
            originY = height - tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 7;
            originX = 0.0f;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            // Tile 7 takes its y from tile 6 and x 0, so it shares tile 6's rectangle. Of the two,
            // only tile 7 gets a shape type here.
            originY = item.getY();
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.setShapeType(ShapeType.PATH_9_38);
            item.buildPath();
            items.add(item);
            
            index = 8;
            tileWidth = unitWidth * 2;
            tileHeight = unitHeight * 4;
            // The offset equals the tile's own size, so it sits at (200, 400) and is 200 by 400 in
            // the 600 by 1200 case.
            originX = tileWidth;
            originY = tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.setShapeType(ShapeType.PATH_9_39);
            item.buildPath();
            items.add(item);
            
            items.add(item);
            
            return items;
        }

        // Any pattern outside 1 to 16 ends here with the list already cleared, so the field is
        // empty, not unchanged.
        return null;
    }
}
