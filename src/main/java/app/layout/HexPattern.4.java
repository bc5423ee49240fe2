package app.layout;

import java.util.ArrayList;

/**
 * This shape builds fixed layouts that split a width-by-height frame into seven tiles. variant is
 * set once at construction and selects the builder for the whole life of the instance.
 */
public final class HexPattern extends ShapeBase {
    public final int variant;

    public HexPattern(float width, float height, int variant) {
        super(width, height);
        this.variant = variant;
    }

    /**
     * For every seed from 1 to 13, the default variant returns seven tiles, and their list order
     * follows index. index, lastItem, cellWidth, cellHeight and the tile fields are instance
     * fields, so after a call they keep the last values written. Each rectangular layout covers
     * the frame without gaps.
     */
    public final ArrayList buildTiles(int seed) {
        // Only the default path reads seed; variants 0 to 2 pass it on to the other builders.
        switch (variant) {
            case 0: return buildSegments(seed);
            case 1: return buildLayout(seed);
            case 2: return buildPaths(seed);
            default: {
        // The shared items list is cleared only on the path for the fixed layouts, and variants 0
        // to 2 return before this clear. The list returned is this same field, so a later call
        // empties any list a caller still holds from an earlier call.
        items.clear();

        // Seed 1 uses three columns of width/3. The left column holds three cells of height/3, and
        // the middle and right columns each hold two tiles of height/2. Tiles 0 to 2 run down the
        // left column, tiles 3 and 4 are the top halves, and tiles 5 and 6 are the bottom halves.
        if (seed==1){
        
            // Right-hand columns are placed at width - cellWidth and bottom rows at height -
            // cellHeight, which anchors them to the far edges rather than to multiples of the cell
            // size. Zero width or height gives zero-sized tiles without an exception.
            this.cellWidth = this.width/3;
            this.cellHeight = this.height/3;
            this.index = 0;
            CollageItem t;
            this.tileX = 0;
            this.tileY = 0;
            this.tileWidth =  this.cellWidth;
            this.tileHeight =  this.cellHeight;
            // lastItem is overwritten with each tile, so after a rectangular seed it refers to
            // tile 6, the same object as the last element of the list.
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
            return items;
    }
        else if (seed==2){
                         // Seed 2 mirrors seed 1. The three small cells run down the right column,
                         // and the half-height pairs fill the middle and left columns, with the
                         // middle tile listed before the left one in each row.
                         this.cellWidth = this.width/3;
            this.cellHeight = this.height/3;
            this.index = 0;
            CollageItem t;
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
            return items;
        }else if (seed==3){
           // Seed 3 puts a top row of three width/3 cells above two rows of two width/2 tiles,
           // each row a third of the height tall, listed row by row from the top. On a 300 by 300
           // frame the halves are 150 by 100.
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
            // Seed 4 flips seed 3 vertically. It lists the bottom row of three small cells first,
            // then the middle row of halves, then the top row of halves at y 0.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;
            this.index = 0;
            CollageItem t;
            this.tileX = 0;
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
        // Seed 5 places three small cells on top, a full-width band of height/3 in the middle as
        // tile 3, and three small cells at the bottom.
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
        this.tileWidth =  this.width;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
            
        this.index = 4;
        this.tileX =  0;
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
        // Seed 6 fills the top two rows of a 3 by 3 grid as tiles 0 to 5, row by row, and lays a
        // full-width band across the bottom third as tile 6.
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
        this.tileWidth =  this.width;
        this.tileHeight =  this.cellHeight;
        t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
        items.add(t);
        return items;
        }
        
        
        else if (seed==7){
            
            
            // Seed 7 uses a 4 by 2 grid. Tile 0 is a full-height column of width/4 on the left,
            // tiles 1 to 3 fill the top row of the remaining three columns, and tiles 4 to 6 fill
            // the bottom row. On a 400 by 200 frame each small tile is 100 by 100 and tile 0 is
            // 100 by 200.
            this.cellWidth = (this.width / 4);
            this.cellHeight = this.height / 2;
            
            
    this.index=0;
    CollageItem t;
    
    this.tileX = 0; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.height;
     t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

      this.index = 1; this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
  t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
   items.add(t);

   this.index = 2; this.tileX =  this.cellWidth * 2; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
 t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
  items.add(t);

  this.index = 3; this.tileX =  this.cellWidth * 3; this.tileY = 0; this.tileWidth = this.cellWidth; this.tileHeight = this.cellHeight;
 t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
      items.add(t);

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
            
            // Seed 8 places three small cells down the left column, a full-height middle column as
            // tile 3, and three small cells down the right column.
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
            this.tileX= this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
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
            
            // Seed 9 lays a full-width band across the top third and a 3 by 2 grid below it. The
            // grid is listed left column first as tiles 1 and 2, then the middle and right cells
            // of the middle row, then those of the bottom row.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.width; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
            this.tileX = 0; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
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
        else if (seed==10){
            
            // Seed 10 lists a full-height column on the right third first, then the six cells of
            // the left two columns row by row.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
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
            this.tileX = 0; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.cellWidth; this.tileY = this.height - this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        else if (seed==11){
            
            // Seed 11 mirrors seed 10. The full-height column is on the left as tile 0, and the
            // six cells of the right two columns follow row by row.
            this.cellWidth = this.width / 3;
            this.cellHeight = this.height / 3;

            this.index=0;
            CollageItem t;
            this.tileX = 0; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=1;
            this.tileX = this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

             this.index=2;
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
            
            // Seed 12 uses a 4 by 2 grid with a full-height right column. width / 2 equals 2 *
            // cellWidth, so tiles 2 and 6 sit in the third column. The full-height column is tile
            // 3, which falls between the top and bottom rows in the list rather than at either
            // end.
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
            this.tileX =  this.width / 2; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=3;
            this.tileX=  this.width - this.cellWidth; this.tileY = 0; this.tileWidth =  this.cellWidth; this.tileHeight =  this.height;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=4;
            this.tileX = 0; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=5;
            this.tileX = this.cellWidth; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);

            this.index=6;
            this.tileX = this.width / 2; this.tileY = this.cellHeight; this.tileWidth =  this.cellWidth; this.tileHeight =  this.cellHeight;
            t = lastItem = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight); items.add(t);
            return items;
            
        }
        
        else if (seed==13){
            
        // Seed 13 places seven hexagon tiles in a cluster centered horizontally: a center column
        // of three stacked cells of height/3 and two side columns of two cells each. Unlike the
        // other seeds, the bounding rectangles of these tiles overlap and do not fill the frame.
        this.cellHeight = this.height / 3;
        // hexagon width from its height (866/1000 ~ sqrt(3)/2)
        this.cellWidth = 1000.0f * this.cellHeight / 866.0f;
        // With height 300, cellHeight is 100 and cellWidth is about 115.47, so on a width of 300
        // the center column starts at about 92.26. The whole group spans 2.5 cellWidths, about
        // 288.7 here. The side columns therefore start left of 0 whenever width is below roughly
        // 0.962 times height.
        float xmid = this.width / 2.f - this.cellWidth / 2.f;
        // This is one quarter of a hexagon width. The side columns are offset horizontally by
        // three of these quarters and vertically by half a cell height, which is the spacing of a
        // hexagon grid whose cells are wider than they are tall, as derived above.
        float quart = this.cellWidth / 4.f;
        // The side columns start half a cell height down so that they sit between the center
        // hexagons. With cellHeight 100, the center tiles start at 0, 100 and 200 and the side
        // tiles start at 50 and 150.
        float hey = this.cellHeight / 2.f;

    this.index = 0;
    CollageItem t;
    this.tileX = xmid;
    this.tileY = 0;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
    // Only this seed sets a tile shape on its items; the rectangular seeds leave tile untouched.
    t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    // first, upperLeft, lowerLeft and upperRight keep references to tiles already placed, and
    // later tiles take their positions from those references. Moving the center column therefore
    // moves both side columns with it.
    CollageItem first = t;

    this.index = 1;
    this.tileX = xmid;
    this.tileY = this.cellHeight;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);

    this.index = 2;
    this.tileX = xmid;
    this.tileY = this.cellHeight * 2;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    
    this.index = 3;
    // This computes first.x minus three quarters of a cell width. With the numbers above, 92.26 -
    // 86.60 gives about 5.66.
    this.tileX = first.x -3.f * quart;
    this.tileY = hey;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    CollageItem upperLeft = t;
    
    this.index = 4;
    this.tileX = upperLeft.x;
    this.tileY = upperLeft.y + this.cellHeight;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    CollageItem lowerLeft = t;
    
    this.index = 5;
    // first.x + cellWidth - quart equals first.x + 3 * quart, which mirrors the left column around
    // the center column. In the example this is about 178.87, and the right edge lands at about
    // 294.34, leaving the same margin of about 5.66 on each side.
    this.tileX = first.x + this.cellWidth - quart;
    this.tileY = upperLeft.y;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    CollageItem upperRight = t;
    
    this.index = 6; 
    this.tileX = upperRight.x;
    this.tileY = lowerLeft.y;
    this.tileWidth = this.cellWidth;
    this.tileHeight = this.cellHeight;
    t = new CollageItem(this.tileX, this.tileY, this.tileWidth, this.tileHeight);
     t.tile = ShapeType.HEXAGON_SHAPE_7;
    items.add(t);
    
        return items;   
   
        }
        // Seeds outside 1 to 13 reach this line with items already cleared and return null, so
        // callers must check for null.
        return null;
            }
        }
    } 
}
