/*
 * Builds collage layouts: each call fills a list of CollageItem rectangles, placed as fractions of
 * the width and height given to the constructor, and returns that list. buildTiles picks a family
 * from the fixed variant field: 0 goes to buildSegments (eight tiles per seed), 1 to buildLayout
 * (five tiles), 2 to buildPaths (nine tiles), and any other value to the inline seven-tile
 * layouts. The seed then picks one layout within that family. Every builder clears the inherited
 * items list and returns that same list, so an earlier result is emptied and refilled by the next
 * call, and an unknown seed returns null after the clear. The builders also write inherited
 * scratch fields (cell sizes, origins, tile sizes, slot counters, last item) as they go, so those
 * fields hold the last tile's values afterwards and one instance should not build two layouts at
 * once.
 */
package app.layout;

import android.graphics.PointF;

import java.util.ArrayList;

/* 拼贴模板 - 每种变体把区域划分为八个格子 */
/**
 * A multi-variant additional layout.
 */
public final class HexPattern extends ShapeBase {
    /**
     * Family selector read by buildTiles on every call and fixed at construction. Only 0, 1 and 2
     * send the call to a separate builder; every other value, negative ones included, reaches the
     * inline seven-tile layouts in the default branch.
     */
    public final int variant;

    /**
     * Width and height go to ShapeBase unchanged. No tile is computed here: every position and
     * size below is derived from those inherited values when a build method runs, so the
     * constructor does no layout work and holds only the family choice.
     */
    public HexPattern(float width, float height, int variant) {
        super(width, height);
        this.variant = variant;
    }

    /**
     * Entry point. The switch chooses by the instance's variant and passes seed on as that
     * builder's own selector. The return type is a raw ArrayList, so callers get CollageItem
     * elements with no compile-time element type. Example: new HexPattern(900, 600,
     * 1).buildTiles(14) runs buildLayout layout 14, while new HexPattern(900, 600,
     * 7).buildTiles(5) runs the inline seed 5 layout below.
     */
    public final ArrayList buildTiles(int seed) {
        switch (variant) {
            // Seeds 1 to 13 each give eight items; any other seed, 0 included, gives null.
            case 0: return buildSegments(seed);
            // Seeds 1 to 24 each give five items; any other seed gives null.
            case 1: return buildLayout(seed);
            // Seeds 1 to 16 each give nine items; any other seed gives null.
            case 2: return buildPaths(seed);
            default: {
        // Inline layouts for seeds 1 to 13, seven tiles each. Clearing first means the returned
        // list holds only this call's tiles, and it also leaves the list empty when an unknown
        // seed falls through to the final return null.
        items.clear();

        // Seed 1: a left column of three equal cells, and to its right a 2x2 block whose tiles are
        // a third wide and half high. For 900x600 the cell is 300x200; the left tiles sit at y 0,
        // 200 and 400, and the block tiles at (300,0), (600,0), (300,300) and (600,300), each
        // 300x300. Together they cover the whole area with no gap.
        if (seed==1){
        
            // cellWidth and cellHeight are the third-of-area unit that every tile in this seed
            // reads back from the fields, so they must be set before the first tile is built.
            this.cellWidth = this.width/3;
            this.cellHeight = this.height/3;
            // index counts the slot being built, 0 to 6, in the same order the tiles are added to
            // items.
            this.index = 0;
            CollageItem t;
            this.tileX = 0;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            // Each tile goes into items and into lastItem, so after this branch lastItem refers to
            // the seventh tile, the bottom-right one.
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 1;  
            this.tileX = 0;
            this.tileY =  this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 2;
            this.tileX = 0;
            // height - cellHeight places the third cell flush with the bottom edge; for 600 high
            // it is 400, the same as 2 * cellHeight.
            this.tileY =  this.height - this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 3;
            this.tileX =  this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            // The block uses half the height rather than cellHeight, so its two rows are taller
            // than the left column's cells: 300 against 200 for a 600-high area.
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 4;
            // width - cellWidth puts the block's second column against the right edge: 600 for a
            // 900-wide area, ending at exactly 900.
            this.tileX =  this.width - this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);

                        this.index = 5;
            this.tileX =  this.cellWidth;
            this.tileY = this.height / 2;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 6;
            this.tileX =  this.width - this.cellWidth;
            this.tileY = this.height / 2;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            // Returns the shared items list, now holding seven tiles.
            return items;
    }
        else if (seed==2){
                         // Seed 2 mirrors seed 1 left to right: the column of three cells sits at
                         // width - cellWidth and the 2x2 block fills the left two thirds. For
                         // 900x600 the column is at x 600 and the block tiles at (300,0), (0,0),
                         // (300,300) and (0,300); within the block the middle column is added
                         // before the left one in each row.
                         this.cellWidth = this.width/3;
            this.cellHeight = this.height/3;
            this.index = 0;
            CollageItem t;
            // The three-cell column starts at the right third: 600 for 900 wide.
            this.tileX = this.width - this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 1;  
            this.tileX = this.width - this.cellWidth;
            this.tileY =  this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
                        
            this.index = 2;
            this.tileX = this.width - this.cellWidth;
            this.tileY =  this.height - this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 3;
            this.tileX =  this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
                    
                        this.index = 4;
            // x 0 places this block tile at the left edge, completing the mirrored top row of the
            // block.
            this.tileX =  0;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
             
                        this.index = 5;
            this.tileX =  this.cellWidth;
            this.tileY = this.height / 2;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 6;
            this.tileX =  0;
            this.tileY = this.height / 2;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.height / 2;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            // Returns seven tiles; lastItem is the bottom-left block tile.
            return items;
        }else if (seed==3){
           // Seed 3: three rows a third high; the top row holds three cells and the middle and
           // bottom rows each hold two half-width tiles. For 900x600 the top tiles are 300x200 at
           // x 0, 300 and 600, and the other four are 450x200 at x 0 and 450, y 200 and 400.
           this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;
            this.index = 0;
            CollageItem t;
            this.tileX = 0;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 1;  
            this.tileX = this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
                        
            this.index = 2;
            this.tileX = this.width - this.cellWidth;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 3;  
            this.tileX =  0;
            this.tileY = this.cellHeight;
            // Width halves here rather than thirds, so this row has two tiles: width / 2 = 450 for
            // 900 wide.
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);  
            
                        this.index = 4;
            this.tileX =  this.width/2;
            this.tileY = this.cellHeight;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 5;
            this.tileX =  0;
            // height - cellHeight puts the last pair on the bottom edge: y 400 for 600 high.
            this.tileY = this.height - this.cellHeight;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 6;
            this.tileX =  this.width/2;
            this.tileY = this.height - this.cellHeight;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
                        return items;
        }
        else if (seed==4){
            // Seed 4 flips seed 3 top to bottom: the three-cell row sits at y = height -
            // cellHeight and the two-tile rows above it. The bottom row is added first, then the
            // middle row, then the top row, so item order runs from the bottom up.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;
            this.index = 0;
            CollageItem t;
            this.tileX = 0;
            // Bottom row first: y 400 for 600 high.
            this.tileY = this.height - this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 1;  
            this.tileX = this.cellWidth;
            this.tileY =  this.height - this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
                        
            this.index = 2;
            this.tileX = this.width - this.cellWidth;
            this.tileY =  this.height - this.cellHeight;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                        this.index = 3;
            this.tileX =  0;
            this.tileY = this.cellHeight;
            this.tileWidth =  this.width / 2 ;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
                    
                        this.index = 4;
            this.tileX = this.width/2;
            this.tileY = this.cellHeight;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
             
                        this.index = 5;
            // The top row of two halves is added last, at y 0.
            this.tileX = 0;
            this.tileY =  0;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
            
            this.index = 6;
            this.tileX =  this.width/2;
            this.tileY =  0;
            this.tileWidth =  this.width/2;
            this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
            items.add(t);
             return items;
        }
        else if (seed==5){
        // Seed 5: a top row and a bottom row of three cells each, with one full-width band between
        // them. For 900x600 there are six 300x200 cells and a 900x200 band at y 200, which is the
        // fourth item in the list.
        this.cellWidth = this.width / 3;
        this.cellHeight = this.height / 3;
        this.index = 0;
        CollageItem t;
        this.tileX = 0;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 1;
        this.tileX = this.cellWidth;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 2;
        this.tileX = this.width - this.cellWidth;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
        
        this.index = 3;
        this.tileX =  0;
        this.tileY =  this.cellHeight;
        // Full width lets this single tile span the whole middle row.
        this.tileWidth =  this.width;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 4;
        this.tileX =  0;
        // The bottom row repeats the top row's x values at y = height - cellHeight.
        this.tileY = this.height - this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 5;
        this.tileX = this.cellWidth;
        this.tileY = this.height - this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
          
        this.index = 6;
        this.tileX = this.width - this.cellWidth;
        this.tileY = this.height - this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
        return items;
        }
        else if (seed==6){
        // Seed 6: two rows of three equal cells, then one full-width band across the bottom third.
        // For 900x600 the band is 900x200 at y 400 and is the last item.
        this.cellWidth = this.width / 3;
        this.cellHeight = this.height / 3;
        this.index = 0;
        CollageItem t;
        this.tileX = 0;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 1;
        this.tileX = this.cellWidth;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 2;
        this.tileX = this.width - this.cellWidth;
        this.tileY = 0;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
        
        this.index = 3;
        // Second row starts at cellHeight: y 200 for 600 high, with the same three x positions as
        // the first row.
        this.tileX =  0;
        this.tileY =  this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 4;
        this.tileX =  this.cellWidth;
        this.tileY = this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 5;
        this.tileX = this.width - this.cellWidth;
        this.tileY = this.cellHeight;
        this.tileWidth =  this.cellWidth;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
          
        this.index = 6;
        this.tileX = 0;
        this.tileY = this.height - this.cellHeight;
        // Full width makes this last tile span the whole bottom row.
        this.tileWidth =  this.width;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
        return items;
        }
        
        
        else if (seed==7){
            
            
            // Seed 7 switches to quarters across and halves down: a full-height column a quarter
            // wide on the left, and a 3x2 grid of quarter-by-half tiles to its right. For 900x600
            // the column is 225x600 and the grid tiles are 225x300 at x 225, 450 and 675, y 0 and
            // 300.
            this.cellWidth = (this.width / 4);
            this.cellHeight = this.height / 2;
            
            
    this.index=0;
    CollageItem t;
    
    // Only this tile takes the full height; the six that follow use cellHeight, half the height.
    this.tileX = 0; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.height;
     t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

      this.index = 1; this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
  t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
   items.add(t);

   // Multiples of cellWidth step across the columns: 2 * 225 = 450 and 3 * 225 = 675 for 900 wide,
   // so the last column ends at exactly the width.
   this.index = 2; this.tileX =  this.cellWidth * 2; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
 t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
  items.add(t);

  this.index = 3; this.tileX =  this.cellWidth * 3; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
 t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
      items.add(t);

   // Second grid row starts at cellHeight: y 300 for 600 high.
   this.index = 4; this.tileX =  this.cellWidth; this.tileY = this.cellHeight; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     items.add(t);

   this.index = 5; this.tileX =  this.cellWidth * 2; this.tileY = this.cellHeight; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
    items.add(t);

    this.index = 6; this.tileX =  this.cellWidth * 3; this.tileY = this.cellHeight; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     items.add(t);
     return items;

        
        }
        else if (seed==8){
            
            // Seed 8: three columns a third wide; the outer columns hold three cells each and the
            // middle column one full-height tile. Items run down the left column, then the middle
            // tile, then down the right column.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            this.tileX = 0; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            // Full height in the middle column: 300x600 at x 300 for 900x600.
            this.tileX= this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            // Right column starts at width - cellWidth, 600 for 900 wide, and is filled top to
            // bottom.
            this.tileX = this.width - this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            this.tileX = this.width - this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.width - this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        else if (seed==9){
            
            // Seed 9: a full-width band across the top third, then the six cells of the lower two
            // rows. The left column's two cells come first, then the middle and right cells of row
            // two, then those of row three.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            // The band is width by cellHeight: 900x200 at the top for 900x600.
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.width; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            this.tileX = 0; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            // Middle-column cell of row two: (300,200) for 900x600.
            this.tileX= this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            this.tileX = this.width - this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            this.tileX = this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.width - this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        else if (seed==10){
            
            // Seed 10: a full-height column on the right third, added first, and a grid two
            // columns by three rows filling the left two thirds, added row by row. For 900x600 the
            // column is 300x600 at x 600 and the grid cells are 300x200.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            // width - cellWidth sets the tall column at the right edge; its height is the full
            // height.
            this.tileX = this.width - this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            this.tileX= 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            this.tileX = this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            // Bottom grid row at height - cellHeight: y 400 for 600 high.
            this.tileX = 0; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        else if (seed==11){
            
            // Seed 11 mirrors seed 10: the full-height column is the left third and the two-column
            // grid fills x from cellWidth to the right edge, again row by row.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            // Tall column at x 0 with the full height: 300x600 for 900x600.
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            // Right grid column at width - cellWidth: 600 for 900 wide.
            this.tileX = this.width - this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            this.tileX= this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            this.tileX = this.width - this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            this.tileX = this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.width - this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        else if (seed==12){
            
            // Seed 12: quarters across and halves down. The right quarter is one full-height tile
            // and the three quarters to its left form a 3x2 grid. For 900x600 the grid tiles are
            // 225x300 at x 0, 225 and 450, and the tall tile is 225x600 at x 675; it is the fourth
            // item, between the two grid rows.
            this.cellWidth = this.width / 4;
            this.cellHeight = this.height / 2;

            this.index=0;
            CollageItem t;
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            // width / 2 equals 2 * cellWidth, the third column's left edge: 450 for 900 wide.
            this.tileX =  this.width / 2; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            // Tall tile at width - cellWidth with the full height; the grid rows before and after
            // it stop at its left edge.
            this.tileX=  this.width - this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            this.tileX = 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            this.tileX = this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            // Second grid row at cellHeight, reusing width / 2 for its third column.
            this.tileX = this.width / 2; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        
        else if (seed==13){
            
        // Seed 13 tiles seven hexagons: a centre column of three stacked hexagons and two side
        // columns of two, each side column shifted half a cell down. Every item gets
        // ShapeType.HEXAGON_SHAPE_7 and none is assigned to lastItem, so lastItem keeps whatever
        // it held before this call.
        this.cellHeight = this.height / 3;
        // hexagon width from its height (866/1000 ~ sqrt(3)/2)
        this.cellWidth = 1000.0f * this.cellHeight / 866.0f;
        // xmid centres the middle column. For 900x600, cellHeight is 200 and cellWidth about
        // 230.9, so xmid = 450 - 115.5 = 334.5. A narrow area gives a smaller or negative xmid,
        // and the side columns then reach past the left edge.
        float xmid = this.width / 2.f - this.cellWidth / 2.f;
        // quart is a quarter of a hexagon's box width. Neighbouring columns sit 3 * quart apart
        // and half a cell apart vertically, the spacing of a flat-topped hexagon grid; for
        // cellWidth 230.9, quart is 57.7 and the column step 173.2.
        float quart = this.cellWidth / 4.f;
        // hey, half a cell high, is the vertical offset of both side columns: 100 for a 600-high
        // area.
        float hey = this.cellHeight / 2.f;

    this.index = 0;
    CollageItem t;
    this.tileX = xmid;
    this.tileY = 0;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    // Items here are created without lastItem and get their shape type right after construction,
    // before being added.
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
    t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    // first is kept so the side columns can be placed from the centre column's x, read back from
    // the item.
    CollageItem first = t;

    this.index = 1;
    this.tileX = xmid;
    this.tileY = this.cellHeight;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);

    this.index = 2;
    this.tileX = xmid;
    // Third centre hexagon at 2 * cellHeight: y 400, so the column ends at 600, the bottom edge.
    this.tileY = this.cellHeight * 2;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    
    this.index = 3;
    // Left column: three quarters of a hexagon width left of the centre column and half a cell
    // down; 334.5 - 173.2 = 161.3 in the 900x600 example.
    this.tileX = first.x -3.f * quart;
    this.tileY = hey;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    CollageItem upperLeft = t;
    
    this.index = 4;
    this.tileX = upperLeft.x;
    // lowerLeft sits one cell below upperLeft, at hey + cellHeight = 300 for 600 high, so its box
    // ends at 500, half a cell above the bottom edge.
    this.tileY = upperLeft.y + this.cellHeight;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    CollageItem lowerLeft = t;
    
    this.index = 5;
    // first.x + cellWidth - quart equals first.x + 3 * quart, the left column's step taken
    // rightward: 334.5 + 173.2 = 507.7, with the box ending near 738.6 in a 900-wide area.
    this.tileX = first.x + this.cellWidth - quart;
    // Both side columns take their y values from upperLeft and lowerLeft, so changing the left
    // column's vertical offsets moves the right column too.
    this.tileY = upperLeft.y;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    CollageItem upperRight = t;
    
    this.index = 6; 
    this.tileX = upperRight.x;
    this.tileY = lowerLeft.y;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.setShapeType(ShapeType.HEXAGON_SHAPE_7);
    items.add(t);
    
        return items;   
   
        }
        // Reached only for seeds outside 1 to 13; items was cleared above, so the shared list is
        // empty when null returns.
        return null;
            }
        }
    } 


    /**
     * Eight-tile layouts for seeds 1 to 13. The parameter named variant shadows the field of the
     * same name, so every comparison below tests the seed passed by buildTiles, not this.variant
     * (which is 0 whenever buildTiles calls this). Tiles are built through the inherited originX,
     * originY, itemWidth, itemHeight and item fields, which hold the eighth tile's values
     * afterwards.
     */
    private ArrayList buildSegments(int variant) {
        items.clear();

        // Variant 1: a 3x3 grid whose middle row is cut into two halves instead of three. For
        // 900x600 the top and bottom rows are 300x200 at x 0, 300 and 600, and the middle tiles
        // 450x200 at x 0 and 450.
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
            // width - cellWidth puts the third top cell against the right edge.
            originX = width - cellWidth;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 3;
            originX = 0;
            originY = cellHeight;
            // Middle row: width / 2 splits it evenly, so it holds two tiles instead of three.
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
            // Bottom row at height - cellHeight, mirroring the top row's x positions.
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
            // Variant 2: each quadrant is split in two, the top-left and bottom-right into two
            // tall quarter-width tiles and the other two into two flat quarter-height strips,
            // forming a pinwheel of eight. cellWidth and cellHeight are set to 0 and no tile below
            // reads them. For 800x800 the tall tiles are 200x400 and the strips 400x200.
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
            // Top-right quadrant: two strips half the width and a quarter of the height, stacked
            // at y 0 and height / 4.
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
            // Bottom-left quadrant: two more strips at y height / 2 and height - height / 4.
            originX = 0;
            originY = height / 2f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            originX = 0;
            // height - height / 4 is the last quarter's top: 600 for 800 high.
            originY = height - height / 4f;
            itemWidth = width / 2f;
            itemHeight = height / 4f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 6;
            // Bottom-right quadrant: two tall tiles at x width / 2 and width - width / 4.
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
            // Variant 3: three columns a third wide; the outer ones hold three cells each and the
            // centre column two half-height tiles. Items run down the left column, then the
            // centre, then the right.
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
            // Centre column: two tiles, each a third wide and half high, at y 0 and height / 2.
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
            // Right column at width - width / 3, filled top to bottom with three cells.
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
            // Variant 4: a top strip a quarter high split half, quarter, quarter; a middle band
            // half the height split into two halves; a bottom strip split quarter, quarter, half.
            // For 800x800 the top tiles are 400, 200 and 200 wide at x 0, 400 and 600; the middle
            // tiles 400x400; the bottom tiles 200, 200 and 400 wide at x 0, 200 and 400.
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
            // Middle band: two half-width tiles half the height tall, from y height / 4 to 3 *
            // height / 4.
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
            // Bottom strip starts at height - height / 4 and reverses the top strip's split.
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
            // Variant 5: a quarter-wide column on each side and two half-size tiles in the middle.
            // The left column has its tall tile at the bottom, the right column at the top, so the
            // two sides are point-symmetric. Both side columns are added bottom first, so item
            // order is not top to bottom.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            // The tall left tile starts at height / 2 and runs to the bottom edge.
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
            // Middle: two tiles half the width and half the height, at y 0 and height / 2,
            // starting at width / 4.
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
            // Right column, bottom first: small tiles at 3 * height / 4 and height / 2, then the
            // tall tile at y 0.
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
            // Variant 6: the left two thirds hold a 2x2 block of quarter-high tiles over one wide
            // half-height tile, and the right third a column of three cells. cellWidth is 2 *
            // width / 3, the span of the left part, and the block tiles use half of it. For
            // 900x600: block tiles 300x150, wide tile 600x300 at y 300, right cells 300x200 at x
            // 600.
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
            // cellWidth / 2 is the block's second column: 300 for 900 wide, equal to width / 3.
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
            // The wide tile spans the whole left part, cellWidth, and the lower half of the
            // height.
            itemWidth = cellWidth;
            itemHeight = height / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 5;
            // Right column at width - width / 3 with three cells a third high.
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
            // Variant 7: an even grid two tiles across and four down, added row by row; each tile
            // is width / 2 by height / 4, e.g. 450x150 for 900x600.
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
            // height - height / 4 is the last row: y 450 for 600 high.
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
            // Variant 8: an even grid four across and two down, added row by row; each tile is
            // width / 4 by height / 2, e.g. 225x300 for 900x600.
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
            // width - width / 4 is the fourth column: x 675 for 900 wide.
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
            // Variant 9: a large tile half the width and two thirds of the height at top left, a
            // 2x2 block of quarter-by-third tiles to its right, and a bottom row of three thirds.
            // For 900x600: large tile 450x400, block tiles 225x200, bottom cells 300x200 at y 400.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 2f;
            // height / 3f * 2f is two thirds of the height, matching the two rows of the block
            // beside it.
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
            // width - width / 4 is the block's right column: x 675 for 900 wide.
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
            // Bottom row at height - height / 3 switches from quarters to thirds of the width.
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
            // Variant 10: a left column of three cells, and in the right two thirds a tile half
            // the height over a 2x2 block of quarter-high tiles. For 900x600: wide tile 600x300 at
            // x 300; block tiles 300x150 at y 300 and 450.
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
            // width / 3f * 2f makes the wide tile fill the right two thirds.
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
            // height - height / 4 is the block's lower row: y 450 for 600 high.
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
            // Variant 11: a top row of three thirds; below it a tall tile on the right half and a
            // 2x2 block of quarter-wide, third-high tiles on the left half. The tall tile is added
            // before the block.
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
            // Two thirds of the height, running from height / 3 to the bottom edge.
            itemHeight = height / 3f * 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            index = 4;
            originX = 0;
            originY = height / 3f;
            // Block tiles are a quarter wide and a third high: 225x200 for 900x600.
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
            // Variant 12: the left two thirds hold two stacked tiles and a bottom row of two
            // cells; the right third holds four quarter-high cells. The stacked tiles' height
            // comes from the width (width / 4 * 3 / 2 = 3 * width / 8 each), so for a square
            // 800x800 area they are 300 high, end at 600, and meet the bottom row at height -
            // height / 4 = 600.
            cellWidth = 0f;
            cellHeight = 0f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = width / 3f * 2f;
            itemHeight = width / 4f * 3f / 2f;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
            items.add(item);

            // cellHeight is set here, after the first tile, and only the second tile reads it: its
            // y of cellHeight * 3 / 2 equals the first tile's height.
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
            // Bottom row of the left part: two cells a third wide and a quarter high.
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
            // Right column: four tiles a third wide at y 0, height / 4, height / 2 and height -
            // height / 4.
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
            // Variant 13: two items per quadrant with identical rectangles, told apart only by
            // their shape types, PATH_8_1 to PATH_8_8 in pairs. For 800x600 every item is 400x300
            // and the pairs sit at (0,0), (400,0), (0,300) and (400,300). Unlike buildPaths
            // pattern 14, which places the same pairs and calls buildPath on each, this one only
            // sets the shape types.
            cellWidth = width / 2f;
            cellHeight = height / 2f;

            index = 0;
            originX = 0;
            originY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            item = new CollageItem(originX, originY, itemWidth, itemHeight);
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
        
        // Reached for seeds outside 1 to 13, with the shared list already cleared.
        return null;
    }

	/**
	 * Build a specific variant of the layout.
	 * @param index the desired variant
	 * @return the items for output, or null for an unknown variant
	 */	
	private ArrayList buildLayout(int index) {
		// Clearing first empties the shared list before any branch, including an out-of-range
		// seed. The parameter named index shadows the inherited index field the other builders
		// write, so here index is the requested layout and step counts the slot. Scratch fields
		// are tileWidth, tileHeight, offsetX, offsetY, itemWidth, itemHeight and current, which
		// hold the fifth item's values afterwards.
		items.clear();
		// The range check guards all 24 branches, so one return after the chain covers every known
		// seed and anything else reaches the final return null.
		if (index >= 1 && index <= 24) {
			// Layout 1: a 2x2 block of half-width, third-high tiles over one full-width band in
			// the bottom third. For 900x600: block tiles 450x200; band 900x200 at y 400.
			if (index == 1) {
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
				// Full width for the fifth item, closing the bottom third.
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 2) {
				// Layout 2 on a 3x3 unit: two cells along the top left, a two-by-two-unit tile
				// under them, and a right column of two half-height tiles. For 900x600: cells
				// 300x200 at x 0 and 300; large tile 600x400 at (0,200); right tiles 300x300 at y
				// 0 and 300.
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
				// Twice the unit each way, filling the lower-left two thirds.
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth * 2; offsetY = height / 2;
				itemWidth = tileWidth; itemHeight = height / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 3) {
				// Layout 3: a two-by-two-unit tile at top left, two cells down its right, and a
				// bottom row of two half-width tiles. For 900x600: large tile 600x400; cells
				// 300x200 at x 600; bottom tiles 450x200 at y 400.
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
				// The bottom row switches to halves of the width, so two tiles span it.
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = width / 2; offsetY = tileHeight * 2;
				itemWidth = width / 2; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 4) {
				// Layout 4: a left column of two half-height tiles, a two-by-two-unit tile at top
				// right, and two cells beneath it. For 900x600: column tiles 300x300; large tile
				// 600x400 at x 300; cells 300x200 at (300,400) and (600,400).
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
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
				// Layout 5: a top row of two half-width tiles, two cells down the left, and a
				// two-by-two-unit tile at bottom right. For 900x600: top tiles 450x200; cells
				// 300x200 at y 200 and 400; large tile 600x400 at (300,200).
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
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
				// Layout 6: the left half holds two tiles each half the height, the right half
				// three cells a third high. For 900x600: left tiles 450x300; right cells 450x200
				// at x 450.
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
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
				// Layout 7 mirrors layout 6: the two tall tiles are on the right half and added
				// first, the three cells on the left half.
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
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
				// Layout 8: two half-width tiles across the top half and three third-width tiles
				// across the bottom half; tileHeight, half the height, serves both rows.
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
				// width / 3 * 2 is the third tile's x: 600 for 900 wide.
				offsetX = width / 3 * 2; offsetY = tileHeight;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 9) {
				// Layout 9 flips layout 8 top to bottom: the two halves fill the bottom half and
				// are added first, the three thirds fill the top half.
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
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
				offsetX = width / 3 * 2; offsetY = 0;
				itemWidth = width / 3; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 10) {
				// Layout 10: a full-height tile on the left half and four quarter-high tiles
				// stacked on the right half. For 800x800: tall tile 400x800; stacked tiles 400x200
				// at y 0, 200, 400 and 600.
				tileWidth = width / 2;
				tileHeight = height / 4;
				
				step = 0;
				offsetX = 0; offsetY = 0;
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
				// height - tileHeight puts the last stacked tile on the bottom edge: y 600 for 800
				// high.
				offsetX = tileWidth; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 11) {
				// Layout 11 mirrors layout 10: four stacked quarter-high tiles on the left, added
				// first, and the full-height tile on the right half last.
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
				offsetX = 0; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 12) {
				// Layout 12: on the left a third-high tile over one two thirds high; on the right
				// three cells a third high. For 900x600: left tiles 450x200 and 450x400; right
				// cells 450x200.
				tileWidth = width / 2;
				tileHeight = height / 3;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
				
				step = 1;
				offsetX = 0; offsetY = tileHeight;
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
				offsetX = tileWidth; offsetY = height - tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				items.add(current);
			} else if (index == 13) {
				// Layout 13: four equal quadrants and a fifth item, a HEART, whose rectangle is
				// four fifths of each side and covers most of every quadrant, so position alone
				// does not separate it from them.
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
				// Size is computed before the offset because centring needs it. For 1000x800 the
				// item is 800x640, and (1000 - 800) / 2 = 100, (800 - 640) / 2 = 80 place it at
				// (100,80).
				itemWidth = width / 5 * 4;
				itemHeight = height / 5 * 4;
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				// buildPath is called here before the shape type is set, the reverse of the order
				// in layouts 18 and 19.
				current.buildPath();
				current.setShapeType(ShapeType.HEART);
				items.add(current);
			} else if (index == 14) {
				// Layout 14: the same four quadrants with a half-size RECT centred over them; for
				// 1000x800 it is 500x400 at (250,200), covering one inner quarter of each
				// quadrant.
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
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				items.add(current);
			} else if (index == 15) {
				// Layout 15: four quadrants plus a centred CIRCLE.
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
				// Three fifths of each side, centred: for 1000x800 the circle's box is 600x480 at
				// (200,160).
				itemWidth = width / 5 * 3;
				itemHeight = height / 5 * 3;
				offsetX = (width - itemWidth) / 2;
				offsetY = (height - itemHeight) / 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.CIRCLE);
				items.add(current);
			} else if (index == 16) { 
				// Layout 16 on a 3x3 unit: full-width top and bottom bands, full-height left and
				// right columns, and a centre cell, with path types PATH_5_1 to PATH_5_5. Items go
				// top, right, bottom, left, centre. The bands and columns share the corner cells,
				// so position alone does not decide which item covers a corner.
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_1);
				items.add(current);
				
				step = 1;
				// The right column starts at two units and runs the full height, sharing the top
				// band's right cell.
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_2);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_3);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_4);
				items.add(current);
				
				step = 4;
				// Centre cell, one unit at (tileWidth, tileHeight): (300,200) for 900x600.
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_5);
				items.add(current);
			} else if (index == 17) {
				// Layout 17: two two-by-two-unit squares at top left and bottom right, the two
				// remaining corner cells, and the centre cell that both large squares also cover.
				// Every item is built with buildPath then given a path type, the centre one
				// PATH_5_55. For 900x900: squares 600x600 at (0,0) and (300,300); corners 300x300
				// at (600,0) and (0,600); centre at (300,300).
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.buildPath();
				current.setShapeType(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.buildPath();
				current.setShapeType(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.buildPath();
				current.setShapeType(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.buildPath();
				current.setShapeType(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.buildPath();
				current.setShapeType(ShapeType.PATH_5_55);
				items.add(current);
			} else if (index == 18) {
				// Layout 18 mirrors layout 17: the large squares are at top right and bottom left,
				// the small corners at top left and bottom right, and the centre cell uses
				// PATH_5_66. Here setShapeType precedes buildPath on every item.
				tileWidth = width / 3;
				tileHeight = height / 3;
				
				// 3×3
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				current.buildPath();
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				current.buildPath();
				items.add(current);
				
				step = 2;
				offsetX = tileWidth * 2; offsetY = tileHeight * 2;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				current.buildPath();
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				current.buildPath();
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_66);
				current.buildPath();
				items.add(current);
			} else if (index == 19) {
				// Layout 19: four quadrants added clockwise from top left (top left, top right,
				// bottom right, bottom left), three as RECT and the bottom-left one as PATH_RECT,
				// then a fifth item covering the whole area with PATH_5_6.
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				current.buildPath();
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				current.buildPath();
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				current.buildPath();
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				current.buildPath();
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = 0;
				// The fifth item spans the full width and height, so it covers all four quadrants.
				itemWidth = width; itemHeight = height;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_6);
				current.buildPath();
				items.add(current);
			} else if (index == 20) {
				// Layout 20: four RECT quadrants, clockwise from top left as in layout 19, with no
				// buildPath calls, then a centred item of PATH_5_7.
				tileWidth = width / 2;
				tileHeight = height / 2;
				
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth; offsetY = 0;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.RECT);
				items.add(current);
				
				// update all tiles
				tileWidth = width / 4;
				tileHeight = height / 4;
				
				step = 4;
				// With the unit now a quarter, the fifth item starts one unit in and spans two, so
				// it is centred at half size: 500x400 at (250,200) for 1000x800.
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_7);
				items.add(current);
			} else if (index == 21) {
				// Layout 21: four rectangles, each three units by two or two by three, arranged in
				// a pinwheel, plus a two-by-two-unit centre item, with path types PATH_5_8 to
				// PATH_5_12. For 1000x800 (unit 250x200): (0,0,750,400), (500,0,500,600),
				// (250,400,750,400), (0,200,500,600) and centre (250,200,500,400). These
				// rectangles overlap one another and the centre, so position alone does not
				// separate them.
				tileWidth = width / 4;
				tileHeight = height / 4;
				
				// 4×4
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 3; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_8);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 2; offsetY = 0;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 3;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_9);
				items.add(current);
				
				step = 2;
				offsetX = tileWidth; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 3; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_10);
				items.add(current);
				
				step = 3;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 3;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_11);
				items.add(current);
				
				step = 4;
				offsetX = tileWidth; offsetY = tileHeight;
				itemWidth = tileWidth * 2; itemHeight = tileHeight * 2;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_12);
				items.add(current);
			} else if (index == 22) {
				// Layout 22 cuts the width into twelfths and the height into halves. The top row
				// holds tiles seven and six twelfths wide that share the strip from 6 to 7
				// twelfths; the bottom row holds tiles four, six and four twelfths wide at 8, 3
				// and 0 twelfths, sharing 3 to 4 and 8 to 9. For 1200 wide: top 0-700 and
				// 600-1200; bottom 800-1200, 300-900 and 0-400.
				tileWidth = width / 12;
				tileHeight = height / 2;
				
				// 12 HORIZONTAL MIX
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 7; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_13);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 6; offsetY = 0;
				itemWidth = tileWidth * 6; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_14);
				items.add(current);
				
				step = 2;
				// Bottom row is added right to left, starting at eight twelfths.
				offsetX = tileWidth * 8; offsetY = tileHeight;
				itemWidth = tileWidth * 4; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_15);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 3; offsetY = tileHeight;
				itemWidth = tileWidth * 6; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_16);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight;
				itemWidth = tileWidth * 4; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_17);
				items.add(current);
			} else if (index == 23) {
				// Layout 23: twelfths across, thirds down. The top row has five twelfths at 0 and
				// eight twelfths at 4, sharing 4 to 5; the middle row is one full-width PATH_RECT
				// band; the bottom row has five twelfths at 7 and eight at 0, sharing 7 to 8, with
				// the right-hand item added first.
				tileWidth = width / 12;
				tileHeight = height / 3;
				
				// 12 HORIZONTAL MIX
				step = 0;
				offsetX = 0; offsetY = 0;
				itemWidth = tileWidth * 5; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_18);
				items.add(current);
				
				step = 1;
				offsetX = tileWidth * 4; offsetY = 0;
				itemWidth = tileWidth * 8; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_19);
				items.add(current);
				
				step = 2;
				offsetX = 0; offsetY = tileHeight;
				// The middle band takes the whole width, so its row has one item.
				itemWidth = width; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_RECT);
				items.add(current);
				
				step = 3;
				offsetX = tileWidth * 7; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 5; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_21);
				items.add(current);
				
				step = 4;
				offsetX = 0; offsetY = tileHeight * 2;
				itemWidth = tileWidth * 8; itemHeight = tileHeight;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_22);
				items.add(current);
			} else if (index == 24) {
				// Layout 24: four quadrants added row by row, then a centred item four sevenths of
				// each side with PATH_5_23.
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
				// width / 2 - 2 * tileWidth centres a four-unit item: for 700x700 the unit is 100
				// and the item is 400x400 at (150,150).
				offsetX = width / 2 - tileWidth * 2; offsetY = height / 2 - tileHeight * 2;
				itemWidth = tileWidth * 4; itemHeight = tileHeight * 4;
				current = new CollageItem(offsetX, offsetY, itemWidth, itemHeight);
				current.setShapeType(ShapeType.PATH_5_23);
				items.add(current);
			}
			// Every layout in range falls through to this single return with five items.
			return items;			
		}
		// Outside 1 to 24; items was already cleared, so the list is empty.
		return null;
	}

    // Fills the item list with the nine tiles of the given layout; unknown layouts give null.
    private ArrayList<CollageItem> buildPaths(int pattern)
    {
        // Clears first, as the other builders do. Scratch fields here are unitWidth, unitHeight,
        // index, originX, originY, tileWidth, tileHeight and currentItem; unitWidth and unitHeight
        // are set to 0 in patterns that do not use them. Each pattern returns as soon as its nine
        // items are in, so the if statements need no else.
        items.clear();

        // Pattern 1: a 3x3 grid with uneven bands, columns width / 4, width / 2, width / 4 and
        // rows height / 4, height / 2, height / 4, so the centre tile is half of each side. For
        // 800x800: corners 200x200, edge tiles 400x200 or 200x400, centre 400x400 at (200,200).
        if (pattern == 1)
        {
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            // Chained assignment sets both origins to 0 for the first tile.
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
            // width - width / 4 is the right column: x 600 for 800 wide.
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
        
        // Pattern 2: four rows a quarter high; the top row holds three thirds of the width and
        // each of the three rows below two halves. For 900x800: top tiles 300x200, the rest
        // 450x200.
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
            // Second column of the half-width rows at width / 2; rows follow at height / 4, height
            // / 2 and height - height / 4.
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
            // Pattern 3: a half-size centre tile ringed by eight tiles in a spiral, built from
            // unitWidth = 3 * width / 4 and unitHeight = 3 * height / 4. For 800x800 (unit 600):
            // top (0,0) and (300,0) at 300x200; right (600,0) and (600,300) at 200x300; left
            // (0,200) and (0,500) at 200x300; bottom (200,600) and (500,600) at 300x200.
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
            // Two thirds of three quarters is one half: the centre is width / 2 by height / 2 at
            // (width / 4, height / 4), 400x400 at (200,200) for 800x800.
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
            // height - unitHeight / 2 = 5 * height / 8, so this tile ends at the bottom edge: 500
            // + 300 = 800 in the 800x800 example.
            originY = height - (unitHeight / 2);
            tileWidth = width / 4;
            tileHeight = unitHeight / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 7;
            originX = width / 4;
            originY = height - (height / 4);
            tileWidth = unitWidth / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            index = 8;
            // width - unitWidth / 2 = 5 * width / 8 puts the last tile against the right edge: 500
            // + 300 = 800.
            originX = width - (unitWidth / 2);
            originY = height - (height / 4);
            tileWidth = unitWidth / 2;
            tileHeight = height / 4;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        // Pattern 4: a large tile two thirds wide and half high at top left, two quarter-high
        // tiles to its right, and a 3x2 grid of third-wide, quarter-high tiles filling the bottom
        // half. For 900x800: large tile 600x400; right tiles 300x200 at y 0 and 200; grid tiles
        // 300x200.
        if (pattern == 4)
        {
            unitWidth = 0.0f;
            unitHeight = 0.0f;
            index = 0;
            originX = originY = 0.0f;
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
            // Tile 8 reuses tileWidth and tileHeight left by tile 7 (width / 3 by height / 4)
            // because they are not reassigned for it, so changing tile 7's size also changes tile
            // 8's.
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        // Pattern 5: an even 3x3 grid, row by row, every tile width / 3 by height / 3.
        if (pattern == 5)
        {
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

        // Pattern 6: three rows a third high holding three, two and four tiles. For 1200x900: top
        // tiles 400x300, middle 600x300, bottom 300x300 at x 0, 300, 600 and 900.
        if (pattern == 6)
        {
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
            // width - width / 4 is the fourth bottom tile: x 900 for 1200 wide.
            originX = width - (width / 4);
            originY = height - (height / 3);
            tileWidth = width / 4;
            tileHeight = height / 3;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        // Pattern 7: three columns a third wide holding three, two and four tiles from left to
        // right, added column by column. For 900x1200: left cells 300x400, middle tiles 300x600,
        // right tiles 300x300.
        if (pattern == 7)
        {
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

        // Pattern 8: four columns a quarter wide; the first three hold two half-height tiles each
        // and the last three third-height tiles. Items go column by column, top then bottom.
        if (pattern == 8)
        {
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
            // Fourth column switches to thirds of the height: y 0, height / 3 and height - height
            // / 3.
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
        
        // Pattern 9: four rows a quarter high; the top three hold two halves each and the bottom
        // row three thirds.
        if (pattern == 9)
        {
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
        
        // Pattern 10: the three right quarter-width columns hold two half-height tiles each and
        // are added first; the left column of three third-height tiles comes last, although it
        // sits at x 0.
        if (pattern == 10)
        {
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

        // Pattern 11: the left half is a 2x2 block of quarter-wide, third-high tiles; the bottom
        // third is a row of four quarters; the top right is one large tile half wide and two
        // thirds high, added last. For 800x900: block and row tiles 200x300; large tile 400x600 at
        // (400,0).
        if (pattern == 11)
        {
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
            // (height / 3) * 2 is two thirds, so the large tile ends where the bottom row begins.
            tileHeight = (height/3)*2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }
        
        // Pattern 12: a 3x2 grid of third-wide, quarter-high tiles over the top half, two
        // quarter-high tiles down the left of the bottom half, and a large tile two thirds wide
        // and half high at (width / 3, height / 2), added last.
        if (pattern == 12)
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
            // width / 3 * 2 fills from the left column to the right edge.
            tileWidth = width / 3 * 2;
            tileHeight = height / 2;
            currentItem = new CollageItem(originX, originY, tileWidth, tileHeight);
            items.add(currentItem);
            
            return items;
        }        
        
        // Pattern 13: twelfths across, thirds down, three tiles per row with PATH_9_1 to PATH_9_9.
        // Neighbours in a row share a one-twelfth strip: top row 0-3, 2-10, 9-12; middle 0-4, 3-9,
        // 8-12; bottom 0-5, 4-8, 7-12. For 1200 wide the top row is 0-300, 200-1000 and 900-1200,
        // so position alone does not separate neighbours.
        if (pattern == 13)
        {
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
        
        // Pattern 14: eight items in four quadrant-sized pairs, as in buildSegments variant 13 but
        // with PATH_9_10 for the first and buildPath on each, then a ninth centre cell a third of
        // each side with PATH_9_11. For 900x600: pairs 450x300 at (0,0), (450,0), (0,300),
        // (450,300); centre 300x200 at (300,200).
        if (pattern == 14)
        {
            unitWidth = width / 2;
            unitHeight = height / 2;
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
            
            // Units switch to thirds only for the centre item, and unitWidth and unitHeight keep
            // these values after the call.
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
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
        
        // Pattern 15: a centred item 4.5 tenths of each side, four items on its sides and four
        // corner triangles, nine in all. For 1000x1000: unit 100, side 450, centre box at
        // (275,275).
        if (pattern == 15)
        {
            unitWidth = width / 10;
            unitHeight = height / 10;
            index = 0;       
            float sideWidth = unitWidth * 4.5f;
            tileWidth = sideWidth;
            float sideHeight = unitHeight * 4.5f;
            tileHeight = sideHeight;
            // hexWidth and hexHeight are a tenth of the centre item's width and height; the points
            // below sit at 3 and 7 tenths along its edges, relative to its top-left corner: 135
            // and 315 for side 450.
            float hexWidth = tileWidth / 10;
            float hexHeight = tileHeight / 10;
            // originCenterX and originCenterY centre the item: 500 - 225 = 275 for 1000 wide.
            // These two values also size every outer item below.
            float originCenterX = (width / 2) - (sideWidth / 2);
            float originCenterY = (height / 2) - (sideHeight / 2);
            originX = originCenterX;
            originY = originCenterY;
            // centerItem is built now but added last, after the side items, so it is the ninth
            // entry.
            CollageItem centerItem = new CollageItem(originCenterX, originCenterY, sideWidth, sideHeight);
            centerItem.setShapeType(ShapeType.PATH_9_29);
            centerItem.buildPath();
            // The eight points trace an octagon inside the centre item's box, going clockwise on
            // screen from the top edge.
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
            // The top-left triangle reaches from the corner to the centre item's left edge and
            // down to topLeft.y below its top: 275 wide and 135 + 275 = 410 high for 1000x1000.
            // The other three triangles copy this size.
            tileWidth = topLeft.x + originCenterX;
            tileHeight = topLeft.y + originCenterY;
            CollageItem topLeftTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            topLeftTriangle.setShapeType(ShapeType.PATH_9_21);
            topLeftTriangle.buildPath();
            items.add(topLeftTriangle);
            
            index = 2;
            originX = originCenterX;
            originY = 0.0f;
            // The top item spans the centre's width above it: (275,0) at 450x275; it is held back
            // from items until the end.
            tileWidth = centerItem.getWidth();
            tileHeight = originCenterY;
            CollageItem topCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            topCenterRhombus.setShapeType(ShapeType.PATH_9_22);
            topCenterRhombus.buildPath();
            
            index = 3;
            // Right-aligned using the size read back from the top-left triangle through getWidth:
            // x = 1000 - 275 = 725.
            originX = width - topLeftTriangle.getWidth();
            originY = 0.0f;
            tileWidth = topLeftTriangle.getWidth();
            tileHeight = topLeftTriangle.getHeight();
            CollageItem topRightTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            topRightTriangle.setShapeType(ShapeType.PATH_9_23);
            topRightTriangle.buildPath();
            items.add(topRightTriangle);
            
            index = 4;
            // Right of the centre item: x = 450 + 275 = 725, y 275, 275 wide and 450 high.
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
            // Bottom-right corner: 1000 - 275 and 1000 - 410 give (725,590).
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
            // height - originCenterY puts the bottom item directly under the centre: y 725 for
            // 1000 high, ending at the bottom edge because its height is originCenterY.
            originY = height - originCenterY;
            CollageItem bottomCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            bottomCenterRhombus.setShapeType(ShapeType.PATH_9_26);
            bottomCenterRhombus.buildPath();
            
            index = 7;
            tileWidth = topLeftTriangle.getWidth();
            tileHeight = topLeftTriangle.getHeight();
            originX = 0.0f;
            // Bottom-left triangle: x 0, y 1000 - 410 = 590.
            originY = height - tileHeight;
            CollageItem bottomLeftTriangle = new CollageItem(originX, originY, tileWidth, tileHeight);
            bottomLeftTriangle.setShapeType(ShapeType.PATH_9_27);
            bottomLeftTriangle.buildPath();
            items.add(bottomLeftTriangle);
            
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
            originX = 0.0f;
            // The left item mirrors the right one at x 0 and y originCenterY, taking its size from
            // rightCenterRhombus.
            originY = originCenterY;
            tileWidth = rightCenterRhombus.getWidth();
            tileHeight = rightCenterRhombus.getHeight();
            CollageItem leftCenterRhombus = new CollageItem(originX, originY, tileWidth, tileHeight);
            leftCenterRhombus.setShapeType(ShapeType.PATH_9_28);
            leftCenterRhombus.buildPath();
            
            // The rhombi and the center tile come after the corner triangles.
            items.add(topCenterRhombus);
            // After the corners, the side items follow clockwise, top, right, bottom, left, so a
            // caller indexing items sees them at 4 to 7.
            items.add(rightCenterRhombus);
            items.add(bottomCenterRhombus);
            items.add(leftCenterRhombus);
            items.add(centerItem);
            
            return items;
        }

        // Pattern 16 uses units of width / 6 by height / 12 and a local item variable that shadows
        // the inherited item field buildSegments writes, leaving that field untouched. For
        // 600x1200 (unit 100x100): (0,0,200,400), (200,0,200,500), (400,0,200,500),
        // (300,300,300,600), two items at (300,600,300,600), two at (0,600,300,600), and
        // (200,400,200,400).
        if (pattern == 16)
        {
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
            // Tile 2 copies tile 1's size through getWidth and getHeight, so it follows tile 1 if
            // that tile's size changes.
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            // Tile 3 takes its shape type from shapeObj.
            index = 3;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight * 6;
            // width - tileWidth right-aligns the three-unit tile: x 300 for 600 wide, y three
            // units down.
            originX = width - tileWidth;
            originY = unitHeight * 3;
            ShapeType shapeObj = ShapeType.NONE;
            shapeObj = ShapeType.PATH_9_34;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.setShapeType(shapeObj);
            item.buildPath();
            items.add(item);
            
            index = 4;
            tileWidth = unitWidth * 3;
            tileHeight = unitHeight * 6;
            originX = width - tileWidth;
            // height - tileHeight puts this tile on the bottom edge: y 600 for 1200 high; it gets
            // buildPath but no setShapeType.
            originY = height - tileHeight;    
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 5;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            // Tile 5 takes tile 4's x, size and bottom alignment, so the two share one rectangle.
            originX = item.getX();
            originY = height - tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 6;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            // Tile 6 keeps that size but moves to the left edge: (0,600) for 600x1200.
            originX = 0.0f;
            originY = height - tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.buildPath();
            items.add(item);
            
            index = 7;
            originX = 0.0f;
            tileWidth = item.getWidth();
            tileHeight = item.getHeight();
            // Tile 7 reads its y back from tile 6 and shares its rectangle, carrying PATH_9_38.
            originY = item.getY();
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.setShapeType(ShapeType.PATH_9_38);
            item.buildPath();
            items.add(item);
            
            index = 8;
            tileWidth = unitWidth * 2;
            tileHeight = unitHeight * 4;
            // Origin equals size, so the last item starts one tile in on both axes: (200,400),
            // sized 200x400, with PATH_9_39.
            originX = tileWidth;
            originY = tileHeight;
            item = new CollageItem(originX, originY, tileWidth, tileHeight);
            item.setShapeType(ShapeType.PATH_9_39);
            item.buildPath();
            items.add(item);
            
            return items;
        }

        // Patterns outside 1 to 16 end here, with items already cleared.
        return null;
    }
}
