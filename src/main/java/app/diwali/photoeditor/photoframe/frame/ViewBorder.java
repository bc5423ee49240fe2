/*
 * Draws the gaps and outer rim of a collage as an overlay bitmap, filled with either a background
 * image or a flat colour. setViewSize must come first, because it creates the three work bitmaps,
 * their canvases and the paints that setSpace and draw rely on. setTypeBorderDraw turns a
 * PathShapeType into borderPath, built from viewWidth and viewHeight. setSpace then paints the rim
 * and that path into overlayBitmap, or paints each collage item's outline when the type is NONE.
 * draw() wipes the view and shows overlayBitmap, or strokes pathOneShape instead once that is set.
 * setSize, setCorner, setBackgroundBitmap and setCollageBackgroundColor each end by calling
 * setSpace so the overlay is rebuilt.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.layout.BorderTransformTask;
import app.layout.PathShapeType;
import app.layout.UiHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All state lives in public fields, so other classes can read or change it directly; the setters
 * below are the routes that also rebuild the overlay.
 */
public class ViewBorder extends FrameLayout {
    /**
     * Line set stroked space pixels wide into the overlay when typeBorderDraw is not NONE.
     * setTypeBorderDraw replaces it, setFlip transforms it in place, and the collage branch of
     * setSpace overwrites it with each item's shifted outline.
     */
    public Path borderPath;
    /**
     * Fill paint for the mask shapes; only its coverage counts, since the masks are applied with
     * DST_IN and DST_OUT.
     */
    public Paint borderPaint;
    /**
     * Radius of the inner rounded corners of the outer rim drawn by setSpace; 0 gives square
     * corners.
     */
    public int cornerRadius = 0;
    /**
     * Image actually painted into the border: the scaled background, or its centred crop after
     * cropAndScaleBitmap; null means backgroundColor is used instead.
     */
    public Bitmap croppedBitmap;
    /**
     * Fill used when croppedBitmap is null, and the colour strokePaint takes for pathOneShape.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * The scratch layer that imageCanvas draws on; setSpace fills it, masks it, then copies it
     * into overlayBitmap.
     */
    public Bitmap frameBitmap;
    /**
     * Draws onto overlayBitmap, not onto frameBitmap.
     */
    public Canvas frameCanvas;
    /**
     * Draws onto frameBitmap.
     */
    public Canvas imageCanvas;
    /**
     * Cells whose outlines are framed when typeBorderDraw is NONE.
     */
    public ArrayList<CollageItemContainer> collageItems;
    /**
     * Scratch alpha mask, drawn through maskCanvas and then applied to frameBitmap.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    /**
     * Finished border picture that draw() copies to the screen.
     */
    public Bitmap overlayBitmap;
    public Paint pathPaint;
    /**
     * When non-null, draw() strokes this outline instead of showing overlayBitmap.
     */
    public Path pathOneShape;
    /**
     * Background image already scaled to the view; the crop in cropAndScaleBitmap starts from it.
     */
    public Bitmap sourceBitmap;
    /**
     * Percentage of sourceBitmap kept by the centred crop; values under 10 skip the crop.
     */
    public int size = 0;
    /**
     * Border thickness in pixels: the inset of the rim and the stroke width of borderPath and
     * strokePaint; 0 leaves the overlay empty.
     */
    public int space = 10;
    public Paint strokePaint;
    /**
     * Selects the builder that setTypeBorderDraw uses; NONE switches setSpace to per-item
     * outlines.
     */
    public PathShapeType typeBorderDraw = PathShapeType.NONE;
    public int viewHeight;
    public int viewWidth;
    public Paint xferPaint;

    /**
     * No bitmaps or paints are created here, so setViewSize must run before setSpace or any setter
     * that calls it.
     */
    public ViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the other builders, this reads viewWidth and viewHeight at call time, and most of them
     * split sizes with integer division, so fractions round down before becoming floats. This one
     * draws a Y: from the top-middle down to the centre, then out to both bottom corners. For 300
     * by 200 the points are (150,0), (150,100), (0,200) and (300,200).
     */
    private Path getPathTop_3_1() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        int midY = this.viewHeight / 2;
        float right = this.viewWidth;
        float bottom = this.viewHeight;
        float f = (float) midX;
        path.moveTo(f, 0.0f);
        path.lineTo(f, (float) midY);
        path.lineTo(0.0f, bottom);
        // The second moveTo restarts at the centre so the right leg is its own contour instead of
        // continuing from the bottom-left corner.
        path.moveTo(f, (float) midY);
        path.lineTo(right, bottom);
        return path;
    }

    /**
     * A slanted line runs from the right edge at 2/6 of the height to the left edge at 4/6. For
     * 600 by 600 it goes from (600,200) to (0,400) and passes through (300,300), so the second
     * line starts on it there and ends at (400,600).
     */
    private Path getPathTop_3_15() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneSixth = i / 6;
        int oneSixthH = this.viewHeight / 6;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float startY = (float) (oneSixthH * 2);
        path.moveTo(right, startY);
        path.lineTo(0.0f, (float) (oneSixthH * 4));
        path.moveTo((float) (oneSixth * 3), (float) (oneSixthH * 3));
        path.lineTo((float) (oneSixth * 4), bottom);
        return path;
    }

    /**
     * The top-right to bottom-left diagonal, plus a line from the top-left corner to the centre.
     * Up to rounding of the halves, the centre lies on that diagonal, so the pair splits the view
     * into three parts.
     */
    private Path getPathTop_3_18() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        int midY = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        path.moveTo(right, 0.0f);
        path.lineTo(0.0f, bottom);
        path.moveTo(0.0f, 0.0f);
        path.lineTo((float) midX, (float) midY);
        return path;
    }

    /**
     * The top-left to bottom-right diagonal, plus a line from the top-right corner to the centre
     * on that diagonal.
     */
    private Path getPathTop_3_21() {
        Path path = new Path();
        int i = this.viewWidth;
        int midX = i / 2;
        int midY = this.viewHeight / 2;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(right, bottom);
        path.moveTo(right, 0.0f);
        path.lineTo((float) midX, (float) midY);
        return path;
    }

    /**
     * The top-right to bottom-left diagonal, plus a line from the centre to the bottom-right
     * corner.
     */
    private Path getPathTop_3_24() {
        Path path = new Path();
        int i = this.viewWidth;
        int midX = i / 2;
        int midY = this.viewHeight / 2;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        path.moveTo(right, 0.0f);
        path.lineTo(0.0f, bottom);
        path.moveTo((float) midX, (float) midY);
        path.lineTo(right, bottom);
        return path;
    }

    /**
     * The main diagonal, plus a line from the centre to the bottom-left corner.
     */
    private Path getPathTop_3_27() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        int midY = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(right, bottom);
        path.moveTo((float) midX, (float) midY);
        path.lineTo(0.0f, bottom);
        return path;
    }

    /**
     * A bent line from the top-middle down to the centre and across to the right-middle, with a
     * separate leg from the centre to the bottom-left corner.
     */
    private Path getPathTop_3_30() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        int midY = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        float my = (float) midY;
        path.moveTo(mx, 0.0f);
        path.lineTo(mx, my);
        path.lineTo(right, my);
        path.moveTo(mx, my);
        path.lineTo(0.0f, bottom);
        return path;
    }

    /**
     * From the right-middle to the centre and down to the bottom-middle, then a leg from the
     * centre to the top-left corner.
     */
    private Path getPathTop_3_33() {
        Path path = new Path();
        int i = this.viewWidth;
        int midX = i / 2;
        int midY = this.viewHeight / 2;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        float my = (float) midY;
        path.moveTo(right, my);
        path.lineTo(mx, my);
        path.lineTo(mx, bottom);
        path.moveTo(mx, my);
        path.lineTo(0.0f, 0.0f);
        return path;
    }

    /**
     * From the left-middle to the centre and down to the bottom-middle, then a leg from the centre
     * to the top-right corner.
     */
    private Path getPathTop_3_36() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        int midY = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        float my = (float) midY;
        path.moveTo(0.0f, my);
        path.lineTo(mx, my);
        path.lineTo(mx, bottom);
        path.moveTo(mx, my);
        path.lineTo(right, 0.0f);
        return path;
    }

    /**
     * Runs down to the centre and out to the left-middle, then adds a leg from the centre to the
     * bottom-right corner.
     */
    private Path getPathTop_3_39() {
        Path path = new Path();
        int i = this.viewWidth;
        int midX = i / 2;
        int midY = this.viewHeight / 2;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        float my = (float) midY;
        float right = (float) i;
        // The first point is the top-middle of the view, so the segment starts at the top edge.
        path.moveTo(mx, 0.0f);
        path.lineTo(mx, my);
        path.lineTo(0.0f, my);
        path.moveTo(mx, my);
        path.lineTo(right, bottom);
        return path;
    }

    /**
     * Two parallel lines rising to the right: left-middle to top-right, and bottom-left to
     * right-middle.
     */
    private Path getPathTop_3_42() {
        Path path = new Path();
        int midY = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float my = (float) midY;
        path.moveTo(0.0f, my);
        path.lineTo(right, 0.0f);
        path.moveTo(0.0f, bottom);
        path.lineTo(right, my);
        return path;
    }

    /**
     * Two parallel lines, each shifted half the width across its height: from (0,0) to the
     * bottom-middle, and from the top-middle to the bottom-right corner.
     */
    private Path getPathTop_3_48() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(mx, bottom);
        path.moveTo(mx, 0.0f);
        path.lineTo(right, bottom);
        return path;
    }

    /**
     * One open V from the top-left corner down to the bottom-middle and back up to the top-right
     * corner.
     */
    private Path getPathTop_3_54() {
        Path path = new Path();
        int midX = this.viewWidth / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float mx = (float) midX;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(mx, bottom);
        path.lineTo(right, 0.0f);
        return path;
    }

    /**
     * Uses fifths of the width and sixths of the height. For 500 by 600 the first part runs from
     * (200,0) to the joint (300,400) and on to (0,500). The second part starts again at the joint
     * and ends at (500,450), half a sixth below it.
     */
    private Path getPathTop_3_58() {
        Path path = new Path();
        int i = this.viewWidth;
        int curveWidth = i / 5;
        int oneHunderdSixty = this.viewHeight / 6;
        float left = (float) (curveWidth * 2);
        path.moveTo(left, 0.0f);
        float curveX = (float) (curveWidth * 3);
        float curveY = (float) (oneHunderdSixty * 4);
        path.lineTo(curveX, curveY);
        path.lineTo(0.0f, (float) (oneHunderdSixty * 5));
        path.moveTo(curveX, curveY);
        path.lineTo((float) i, ((float) oneHunderdSixty) / 2.0f + curveY);
        return path;
    }

    /**
     * Two slanted lines across the full width, one in the top third and one in the bottom third;
     * here i is a sixth of the height and left holds a y value. For a height of 600 they run from
     * y 100 to 200 and from y 400 to 500.
     */
    private Path getPathTop_3_61() {
        Path path = new Path();
        int i = this.viewHeight / 6;
        float right = (float) this.viewWidth;
        float left = (float) i;
        path.moveTo(0.0f, left);
        path.lineTo(right, (float) (i * 2));
        path.moveTo(right, (float) (i * 4));
        path.lineTo(0.0f, (float) (i * 5));
        return path;
    }

    /**
     * A sideways V from the top-right corner to the centre and back out to the bottom-right
     * corner.
     */
    private Path getPathTop_3_7() {
        Path path = new Path();
        int i = this.viewWidth;
        int midX = i / 2;
        int midY = this.viewHeight / 2;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        path.moveTo(right, 0.0f);
        path.lineTo((float) midX, (float) midY);
        path.lineTo(right, bottom);
        return path;
    }

    /**
     * Both diagonals, forming an X through the centre; getPathTop_8_1 builds the same path.
     */
    private Path getPathTop_4_20() {
        Path path = new Path();
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(right, bottom);
        path.moveTo(right, 0.0f);
        path.lineTo(0.0f, bottom);
        return path;
    }

    /**
     * topLeft is 30% of a third of the width and shifts the two end points. For 300 by 300,
     * oneThird is 100 and topLeft is 30, giving (130,0) to (200,100) to (300,100), then (200,100)
     * to (100,200) to (0,200), then (100,200) to (170,300).
     */
    private Path getPathTop_4_21() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneThird = i / 3;
        int oneThirdH = this.viewHeight / 3;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float topLeft = (((float) oneThird) / 100.0f) * 30.0f;
        path.moveTo(((float) oneThird) + topLeft, 0.0f);
        path.lineTo((float) (oneThird * 2), (float) oneThirdH);
        path.lineTo(right, (float) oneThirdH);
        path.moveTo((float) (oneThird * 2), (float) oneThirdH);
        path.lineTo((float) oneThird, (float) (oneThirdH * 2));
        path.lineTo(0.0f, (float) (oneThirdH * 2));
        path.moveTo((float) oneThird, (float) (oneThirdH * 2));
        path.lineTo(((float) (oneThird * 2)) - topLeft, bottom);
        return path;
    }

    /**
     * The main diagonal plus two short stubs: one from (1/3, 1/3) up to the top edge at 2/3 of the
     * width, and one from (2/3, 2/3) down to the bottom edge at 1/3.
     */
    private Path getPathTop_4_25() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneThird = i / 3;
        int oneThirdH = this.viewHeight / 3;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(right, bottom);
        path.moveTo((float) oneThird, (float) oneThirdH);
        path.lineTo((float) (oneThird * 2), 0.0f);
        path.moveTo((float) (oneThird * 2), (float) (oneThirdH * 2));
        path.lineTo((float) oneThird, bottom);
        return path;
    }

    /**
     * A full-width horizontal line at mid-height, crossed by a slanted line from 4/10 of the width
     * at the top to 6/10 at the bottom.
     */
    private Path getPathTop_4_29() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneTenth = i / 10;
        int midY = this.viewHeight / 2;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float my = (float) midY;
        path.moveTo(0.0f, my);
        path.lineTo(right, my);
        path.moveTo((float) (oneTenth * 4), 0.0f);
        path.lineTo((float) (oneTenth * 6), bottom);
        return path;
    }

    /**
     * Two parallel slanted segments from 2/3 to 1/3 of the width, one in the top half and one in
     * the bottom half.
     */
    private Path getPathTop_4_33() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneThird = i / 3;
        int midY = this.viewHeight / 2;
        float bottom = (float) this.viewHeight;
        float my = (float) midY;
        float x = (float) (oneThird * 2);
        path.moveTo(x, 0.0f);
        path.lineTo((float) oneThird, my);
        path.moveTo(x, my);
        path.lineTo((float) oneThird, bottom);
        return path;
    }

    /**
     * Four spokes, each restarting at the hub (5/10 of the width, 6/11 of the height). For 1000 by
     * 1100 the hub is (500,600) and the spokes end at (400,0), (1000,400), (600,1100) and (0,700).
     */
    private Path getPathTop_4_37() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneTenth = i / 10;
        int oneElevenH = this.viewHeight / 11;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float fiveTenth = (float) (oneTenth * 5);
        float sixElevenH = (float) (oneElevenH * 6);
        path.moveTo(fiveTenth, sixElevenH);
        path.lineTo((float) (oneTenth * 4), 0.0f);
        path.moveTo(fiveTenth, sixElevenH);
        path.lineTo(right, (float) (oneElevenH * 4));
        path.moveTo(fiveTenth, sixElevenH);
        path.lineTo((float) (oneTenth * 6), bottom);
        path.moveTo(fiveTenth, sixElevenH);
        path.lineTo(0.0f, (float) (oneElevenH * 7));
        return path;
    }

    /**
     * Two zigzags in eighths that cross at the centre. The horizontal one passes through (0,4),
     * (2,5), (4,4), (6,3), (8,4) and the vertical one through (4,0), (3,2), (4,4), (5,6), (4,8),
     * counted in eighths of width and height.
     */
    private Path getPathTop_4_4() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneEigth = i / 8;
        int oneEigthH = this.viewHeight / 8;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float fourEigthH = (float) (oneEigthH * 4);
        path.moveTo(0.0f, fourEigthH);
        path.lineTo((float) (oneEigth * 2), (float) (oneEigthH * 5));
        float fourEigth = (float) (oneEigth * 4);
        path.lineTo(fourEigth, fourEigthH);
        path.lineTo((float) (oneEigth * 6), (float) (oneEigthH * 3));
        path.lineTo(right, fourEigthH);
        path.moveTo(fourEigth, 0.0f);
        path.lineTo((float) (oneEigth * 3), (float) (oneEigthH * 2));
        path.lineTo(fourEigth, fourEigthH);
        path.lineTo((float) (oneEigth * 5), (float) (oneEigthH * 6));
        path.lineTo(fourEigth, bottom);
        return path;
    }

    /**
     * Two slanted lines that both pass through the centre: from the left edge at 2/6 of the height
     * to the right edge at 4/6, and from the top edge at 4/6 of the width to the bottom edge at
     * 2/6.
     */
    private Path getPathTop_4_5() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneSixth = i / 6;
        int oneSixthH = this.viewHeight / 6;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float fourSixth = (float) (oneSixth * 4);
        path.moveTo(0.0f, (float) (oneSixthH * 2));
        path.lineTo(right, (float) (oneSixthH * 4));
        path.moveTo(fourSixth, 0.0f);
        path.lineTo((float) (oneSixth * 2), bottom);
        return path;
    }

    /**
     * Four separate segments, each running from a view corner inward to the matching corner of the
     * middle-third box; the box edges themselves are not drawn.
     */
    private Path getPathTop_5_1() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneThird = i / 3;
        int oneThirdH = this.viewHeight / 3;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float twoThird = (float) (oneThird * 2);
        float twoThirdH = (float) (oneThirdH * 2);
        path.moveTo(0.0f, 0.0f);
        path.lineTo((float) oneThird, (float) oneThirdH);
        path.moveTo(right, 0.0f);
        path.lineTo(twoThird, (float) oneThirdH);
        path.moveTo(right, bottom);
        path.lineTo(twoThird, twoThirdH);
        path.moveTo(0.0f, bottom);
        path.lineTo((float) oneThird, twoThirdH);
        return path;
    }

    /**
     * cyTop is passed as an x coordinate here. For 1200 by 800 the segments are (700,0) to
     * (600,400), (300,400) to (400,800), and (900,400) to (800,800).
     */
    private Path getPathTop_5_13() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneTwelfth = i / 12;
        int midY = this.viewHeight / 2;
        float bottom = (float) this.viewHeight;
        float my = (float) midY;
        float seventhTwelfth = (float) (oneTwelfth * 7);
        float sixthTwelfth = (float) (oneTwelfth * 6);
        float cxTop = seventhTwelfth;
        float cyTop = sixthTwelfth;
        float cxBot = (float) (oneTwelfth * 3);
        float cyBot = my;
        float cxRight = (float) (oneTwelfth * 9);
        float cyRight = my;
        float cxLeftText = cxBot;
        path.moveTo(cxTop, 0.0f);
        path.lineTo(cyTop, my);
        path.moveTo(cxLeftText, cyBot);
        path.lineTo((float) (oneTwelfth * 4), bottom);
        path.moveTo(cxRight, cyRight);
        path.lineTo((float) (oneTwelfth * 8), bottom);
        return path;
    }

    /**
     * Two short parallel segments. One runs from the top edge at 4/12 of the width to 5/12 at a
     * third of the height; the other runs from 7/12 at two thirds of the height to 8/12 at the
     * bottom.
     */
    private Path getPathTop_5_18() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneTwelfth = i / 12;
        int oneThird = this.viewHeight / 3;
        float bottom = (float) this.viewHeight;
        float fifthTwelfth = (float) (oneTwelfth * 5);
        float twoThirdH = (float) (oneThird * 2);
        path.moveTo((float) (oneTwelfth * 4), 0.0f);
        path.lineTo(fifthTwelfth, (float) oneThird);
        path.moveTo((float) (oneTwelfth * 7), twoThirdH);
        path.lineTo((float) (oneTwelfth * 8), bottom);
        return path;
    }

    /**
     * A closed four-pointed star with eight vertices, drawn in a box 4/7 the size of the view. For
     * 700 by 700 the box is 400, quarterW is 100 and curveSpace is about 33.3. The points are
     * (200,0), (266.7,133.3), (400,200), (266.7,266.7), (200,400), (133.3,266.7), (0,200) and
     * (133.3,133.3), later shifted by (150,150). curveSpace comes from the width but is also
     * applied to y.
     */
    private Path getPathTop_5_23() {
        Path path = new Path();
        float shapeWidth = (float) ((this.viewWidth / 7) * 4);
        float shapeHeight = (float) ((this.viewHeight / 7) * 4);
        float quarterW = shapeWidth / 4.0f;
        float quarterH = shapeHeight / 4.0f;
        float curveSpace = quarterW / 3.0f;
        float midX = quarterW * 2.0f;
        path.moveTo(midX, 0.0f);
        float rightX = quarterW * 3.0f - curveSpace;
        float upperY = quarterH + curveSpace;
        path.lineTo(rightX, upperY);
        float midY = quarterH * 2.0f;
        path.lineTo(shapeWidth, midY);
        float lowerY = quarterH * 3.0f - curveSpace;
        path.lineTo(rightX, lowerY);
        path.lineTo(midX, shapeHeight);
        float leftX = quarterW + curveSpace;
        path.lineTo(leftX, lowerY);
        path.lineTo(0.0f, midY);
        path.lineTo(leftX, upperY);
        path.close();
        // center the shape in the view
        path.offset((this.viewWidth / 2) - shapeWidth / 2.0f, (this.viewHeight / 2) - shapeHeight / 2.0f);
        return path;
    }

    /**
     * Two interlocking L shapes. One runs from the left edge at 2/3 of the height across to 2/3 of
     * the width and up to the top. The other runs from the right edge at 1/3 of the height across
     * to 1/3 of the width and down to the bottom.
     */
    private Path getPathTop_5_55() {
        Path path = new Path();
        int oneThird = this.viewWidth / 3;
        int oneThirdH = this.viewHeight / 3;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float twoThirdH = (float) (oneThirdH * 2);
        float twoThird = (float) (oneThird * 2);
        path.moveTo(0.0f, twoThirdH);
        path.lineTo(twoThird, twoThirdH);
        path.lineTo(twoThird, 0.0f);
        path.moveTo(right, (float) oneThirdH);
        path.lineTo((float) oneThird, (float) oneThirdH);
        path.lineTo((float) oneThird, bottom);
        return path;
    }

    /**
     * A closed diamond through the four edge midpoints; close() adds the last side back to the
     * top-middle.
     */
    private Path getPathTop_5_6() {
        Path path = new Path();
        int halfW = this.viewWidth / 2;
        int halfH = this.viewHeight / 2;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float hw = (float) halfW;
        float hh = (float) halfH;
        path.moveTo(hw, 0.0f);
        path.lineTo(right, hh);
        path.lineTo(hw, bottom);
        path.lineTo(0.0f, hh);
        path.close();
        return path;
    }

    /**
     * Mirror of the 5_55 layout. One line runs down from the top at 1/3 of the width, then right
     * to the edge at 2/3 of the height. The other runs from the left edge at 1/3 of the height
     * across to 2/3 of the width, then down to the bottom.
     */
    private Path getPathTop_5_66() {
        Path path = new Path();
        int oneThird = this.viewWidth / 3;
        int oneThirdH = this.viewHeight / 3;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float x = (float) oneThird;
        float twoThirdH = (float) (oneThirdH * 2);
        float twoThird = (float) (oneThird * 2);
        path.moveTo(x, 0.0f);
        path.lineTo(x, twoThirdH);
        path.lineTo(right, twoThirdH);
        path.moveTo(0.0f, (float) oneThirdH);
        path.lineTo(twoThird, (float) oneThirdH);
        path.lineTo(twoThird, bottom);
        return path;
    }

    /**
     * A closed, centred diamond half the size of the view, with corners on the quarter marks, for
     * example (100,50), (150,100), (100,150) and (50,100) for 200 by 200.
     */
    private Path getPathTop_5_7() {
        Path path = new Path();
        int oneFourth = this.viewWidth / 4;
        int oneFourthH = this.viewHeight / 4;
        float x1 = (float) oneFourth;
        float twoFourth = (float) (oneFourth * 2);
        float threeFourthH = (float) (oneFourthH * 3);
        float twoFourthH = (float) (oneFourthH * 2);
        path.moveTo(twoFourth, (float) oneFourthH);
        path.lineTo((float) (oneFourth * 3), twoFourthH);
        path.lineTo(twoFourth, threeFourthH);
        path.lineTo(x1, twoFourthH);
        path.close();
        return path;
    }

    /**
     * Two pairs of parallel segments in quarters. (0,1/4)-(1/2,3/4) and (1/2,1/4)-(1,3/4) fall to
     * the right; (3/4,0)-(1/4,1/2) and (3/4,1/2)-(1/4,1) fall to the left, as fractions of width
     * and height.
     */
    private Path getPathTop_5_8() {
        Path path = new Path();
        int oneFourth = this.viewWidth / 4;
        int oneFourthH = this.viewHeight / 4;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float twoFourth = (float) (oneFourth * 2);
        float threeFourthH = (float) (oneFourthH * 3);
        float threeFourth = (float) (oneFourth * 3);
        float twoFourthH = (float) (oneFourthH * 2);
        path.moveTo(0.0f, (float) oneFourthH);
        path.lineTo(twoFourth, threeFourthH);
        path.moveTo(threeFourth, 0.0f);
        path.lineTo((float) oneFourth, twoFourthH);
        path.moveTo(twoFourth, (float) oneFourthH);
        path.lineTo(right, threeFourthH);
        path.moveTo(threeFourth, twoFourthH);
        path.lineTo((float) oneFourth, bottom);
        return path;
    }

    /**
     * Three parallel lines falling to the left (top-middle to left-middle, the anti-diagonal, and
     * right-middle to bottom-middle), plus two short perpendicular stubs in twelfths between them.
     * For 1200 by 1200 the stubs run from (400,200) to (700,500) and from (500,700) to (800,1000).
     */
    private Path getPathTop_6_1() {
        Path path = new Path();
        int i = this.viewWidth;
        int oneTwelfth = i / 12;
        int oneTwelfthH = this.viewHeight / 12;
        float right = (float) i;
        float bottom = (float) this.viewHeight;
        float associateX = (float) (oneTwelfth * 6);
        float associateY = (float) (oneTwelfthH * 6);
        float first = (float) (oneTwelfthH * 2);
        float second = (float) (oneTwelfth * 4);
        path.moveTo(associateX, 0.0f);
        path.lineTo(0.0f, associateY);
        path.moveTo(right, 0.0f);
        path.lineTo(0.0f, bottom);
        path.moveTo(right, associateY);
        path.lineTo(associateX, bottom);
        path.moveTo(second, first);
        path.lineTo((float) (oneTwelfth * 7), (float) (oneTwelfthH * 5));
        path.moveTo((float) (oneTwelfth * 5), (float) (oneTwelfthH * 7));
        path.lineTo((float) (oneTwelfth * 8), bottom - first);
        return path;
    }

    /**
     * Two stepped lines. The first runs from the left edge at 3/4 of the height right to the
     * middle, up to 1/4 of the height and on to the right edge. The second runs from the top at
     * 3/4 of the width down to mid-height, left to 1/4 of the width and down to the bottom.
     */
    private Path getPathTop_6_13() {
        Path path = new Path();
        int oneFourth = this.viewWidth / 4;
        int oneFourthH = this.viewHeight / 4;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float threeFourthH = (float) (oneFourthH * 3);
        float twoFourth = (float) (oneFourth * 2);
        float oneFourthH2 = (float) oneFourthH;
        float threeFourth = (float) (oneFourth * 3);
        float twoFourthH = (float) (oneFourthH * 2);
        path.moveTo(0.0f, threeFourthH);
        path.lineTo(twoFourth, threeFourthH);
        path.lineTo(twoFourth, oneFourthH2);
        path.lineTo(right, oneFourthH2);
        path.moveTo(threeFourth, 0.0f);
        path.lineTo(threeFourth, twoFourthH);
        path.lineTo((float) oneFourth, twoFourthH);
        path.lineTo((float) oneFourth, bottom);
        return path;
    }

    /**
     * Stepped like 6_13 but flipped vertically. One line runs from the left edge at 1/4 of the
     * height to the middle, down to 3/4 and on to the right edge. The other runs from the top at
     * 1/4 of the width down to mid-height, right to 3/4 of the width and down to the bottom.
     */
    private Path getPathTop_6_7() {
        Path path = new Path();
        int oneFourth = this.viewWidth / 4;
        int oneFourthH = this.viewHeight / 4;
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        float x1 = (float) oneFourth;
        float twoFourth = (float) (oneFourth * 2);
        float oneFourthH2 = (float) oneFourthH;
        float threeFourthH = (float) (oneFourthH * 3);
        float twoFourthH = (float) (oneFourthH * 2);
        float threeFourth = (float) (oneFourth * 3);
        path.moveTo(0.0f, oneFourthH2);
        path.lineTo(twoFourth, oneFourthH2);
        path.lineTo(twoFourth, threeFourthH);
        path.lineTo(right, threeFourthH);
        path.moveTo(x1, 0.0f);
        path.lineTo(x1, twoFourthH);
        path.lineTo(threeFourth, twoFourthH);
        path.lineTo(threeFourth, bottom);
        return path;
    }

    /**
     * The same X of both diagonals as getPathTop_4_20.
     */
    private Path getPathTop_8_1() {
        Path path = new Path();
        float right = (float) this.viewWidth;
        float bottom = (float) this.viewHeight;
        path.moveTo(0.0f, 0.0f);
        path.lineTo(right, bottom);
        path.moveTo(right, 0.0f);
        path.lineTo(0.0f, bottom);
        return path;
    }

    /**
     * Two lines leaning toward each other, from 2/12 to 5/12 of the width and from 10/12 to 7/12,
     * top to bottom; right and left here hold x values, not edges.
     */
    private Path getPathTop_9_1() {
        Path path = new Path();
        int oneTwelfth = this.viewWidth / 12;
        float bottom = (float) this.viewHeight;
        float oneTwelfthI = (float) oneTwelfth;
        float left = oneTwelfthI * 2.0f;
        float left2 = oneTwelfthI * 5.0f;
        float right = oneTwelfthI * 10.0f;
        float right2 = oneTwelfthI * 7.0f;
        path.moveTo(left, 0.0f);
        path.lineTo(left2, bottom);
        path.moveTo(right, 0.0f);
        path.lineTo(right2, bottom);
        return path;
    }

    /**
     * A box on the middle third, joined to each view corner by a diagonal and to each edge
     * midpoint by a straight line. The midpoint lines use halves of the size. For 300 by 300 the
     * box is (100,100)-(200,200) and the top line runs from (150,0) to (150,100).
     */
    private Path getPathTop_9_10() {
        Path path = new Path();
        int oneThird = this.viewWidth / 3;
        int oneThirdH = this.viewHeight / 3;
        float boxLeft = (float) oneThird;
        float boxTop = (float) oneThirdH;
        float boxRight = (float) (oneThird * 2);
        float boxBottom = (float) (oneThirdH * 2);
        float leftMidX = 0.0f;
        float leftMidY = (float) (this.viewHeight / 2);
        float rightMidX = (float) this.viewWidth;
        float rightMidY = (float) (this.viewHeight / 2);
        float topMidX = (float) (this.viewWidth / 2);
        float topMidY = 0.0f;
        float bottomMidX = (float) (this.viewWidth / 2);
        float bottomMidY = (float) this.viewHeight;
        path.moveTo(boxLeft, boxTop);
        path.lineTo(boxRight, boxTop);
        path.lineTo(boxRight, boxBottom);
        path.lineTo(boxLeft, boxBottom);
        path.lineTo(boxLeft, boxTop);
        path.moveTo(0.0f, 0.0f);
        path.lineTo(boxLeft, boxTop);
        path.moveTo((float) this.viewWidth, 0.0f);
        path.lineTo(boxRight, boxTop);
        path.moveTo((float) this.viewWidth, (float) this.viewHeight);
        path.lineTo(boxRight, boxBottom);
        path.moveTo(0.0f, (float) this.viewHeight);
        path.lineTo(boxLeft, boxBottom);
        path.moveTo(leftMidX, leftMidY);
        path.lineTo(boxLeft, leftMidY);
        path.moveTo(boxRight, rightMidY);
        path.lineTo(rightMidX, rightMidY);
        path.moveTo(topMidX, topMidY);
        path.lineTo(topMidX, boxTop);
        path.moveTo(bottomMidX, boxBottom);
        path.lineTo(bottomMidX, bottomMidY);
        return path;
    }

    /**
     * A closed, centred octagon 45% of the view wide and high, with each side's vertices at 30%
     * and 70% of it, plus one spoke from each vertex out to the view edge. For 1000 by 1000 the
     * octagon's box starts at (275,275) and is 450 wide, so topPoint1 is (410,275) and its spoke
     * comes from (275,0).
     */
    private Path getPathTop_9_29() {
        float width1 = ((float) this.viewWidth) / 10.0f * 4.5f;
        float height1 = ((float) this.viewHeight) / 10.0f * 4.5f;
        float squareX1 = (((float) this.viewWidth) / 2.0f) - (width1 / 2.0f);
        float squareY1 = (((float) this.viewHeight) / 2.0f) - (height1 / 2.0f);
        PointF topPoint1 = new PointF((width1 / 10.0f) * 3.0f + squareX1, 0.0f + squareY1);
        PointF topPoint2 = new PointF((width1 / 10.0f) * 7.0f + squareX1, 0.0f + squareY1);
        PointF rightPoint1 = new PointF(width1 + squareX1, ((height1 / 10.0f) * 3.0f) + squareY1);
        PointF rightPoint2 = new PointF(width1 + squareX1, ((height1 / 10.0f) * 7.0f) + squareY1);
        PointF bottomPoint1 = new PointF((width1 / 10.0f) * 7.0f + squareX1, height1 + squareY1);
        PointF bottomPoint2 = new PointF((width1 / 10.0f) * 3.0f + squareX1, squareY1 + height1);
        PointF leftPoint1 = new PointF(0.0f + squareX1, ((height1 / 10.0f) * 7.0f) + squareY1);
        PointF leftPoint2 = new PointF(0.0f + squareX1, ((height1 / 10.0f) * 3.0f) + squareY1);
        Path path = new Path();
        path.moveTo(topPoint1.x, topPoint1.y);
        path.lineTo(topPoint2.x, topPoint2.y);
        path.lineTo(rightPoint1.x, rightPoint1.y);
        path.lineTo(rightPoint2.x, rightPoint2.y);
        path.lineTo(bottomPoint1.x, bottomPoint1.y);
        path.lineTo(bottomPoint2.x, bottomPoint2.y);
        path.lineTo(leftPoint1.x, leftPoint1.y);
        path.lineTo(leftPoint2.x, leftPoint2.y);
        path.close();
        path.moveTo(leftPoint2.x, 0.0f);
        path.lineTo(topPoint1.x, topPoint1.y);
        path.moveTo(rightPoint1.x, 0.0f);
        path.lineTo(topPoint2.x, topPoint2.y);
        path.moveTo((float) this.viewWidth, topPoint2.y);
        path.lineTo(rightPoint1.x, rightPoint1.y);
        path.moveTo((float) this.viewWidth, bottomPoint1.y);
        path.lineTo(rightPoint2.x, rightPoint2.y);
        path.moveTo(rightPoint2.x, (float) this.viewHeight);
        path.lineTo(bottomPoint1.x, bottomPoint1.y);
        path.moveTo(leftPoint1.x, (float) this.viewHeight);
        path.lineTo(bottomPoint2.x, bottomPoint2.y);
        path.moveTo(0.0f, bottomPoint2.y);
        path.lineTo(leftPoint1.x, leftPoint1.y);
        path.moveTo(0.0f, topPoint1.y);
        path.lineTo(leftPoint2.x, leftPoint2.y);
        return path;
    }

    /**
     * Uses sixths of the width and twelfths of the height as floats, so nothing is rounded. Two
     * waves cross the view, one between 3/12 and 5/12 of the height and one between 7/12 and 9/12.
     * At x 2/6 and 4/6, two bent uprights join the waves, each bowing half a sixth toward the
     * centre, and straight segments carry them on to the top and bottom edges.
     */
    private Path getPathTop_9_39() {
        Path p = new Path();
        float pathX = ((float) this.viewWidth) / 6.0f;
        float pathY = ((float) this.viewHeight) / 12.0f;
        float overX = pathX / 2.0f;
        PointF pp1 = new PointF(0.0f, pathY * 4.0f);
        PointF pp2 = new PointF(pathX, pathY * 3.0f);
        PointF pp3 = new PointF(pathX * 3.0f, pathY * 5.0f);
        PointF pp4 = new PointF(((float) this.viewWidth) - pathX, pathY * 3.0f);
        PointF pp5 = new PointF((float) this.viewWidth, pathY * 4.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        p.lineTo(pp3.x, pp3.y);
        p.lineTo(pp4.x, pp4.y);
        p.lineTo(pp5.x, pp5.y);
        pp1 = new PointF(0.0f, pathY * 8.0f);
        pp2 = new PointF(pathX, pathY * 9.0f);
        pp3 = new PointF(pathX * 3.0f, pathY * 7.0f);
        pp4 = new PointF(((float) this.viewWidth) - pathX, pathY * 9.0f);
        pp5 = new PointF((float) this.viewWidth, pathY * 8.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        p.lineTo(pp3.x, pp3.y);
        p.lineTo(pp4.x, pp4.y);
        p.lineTo(pp5.x, pp5.y);
        // The uprights start at (2/6, 4/12) and (4/6, 4/12), which lie exactly on the top wave's
        // sloped sides, and they end on the bottom wave the same way, so the lines meet without
        // gaps.
        pp1 = new PointF(pathX * 2.0f, pathY * 4.0f);
        pp2 = new PointF((pathX * 2.0f) + overX, pathY * 6.0f);
        pp3 = new PointF(pathX * 2.0f, pathY * 8.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        p.lineTo(pp3.x, pp3.y);
        pp1 = new PointF(pathX * 4.0f, pathY * 4.0f);
        pp2 = new PointF((pathX * 4.0f) - overX, pathY * 6.0f);
        pp3 = new PointF(pathX * 4.0f, pathY * 8.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        p.lineTo(pp3.x, pp3.y);
        pp1 = new PointF(pathX * 2.0f, 0.0f);
        pp2 = new PointF(pathX * 2.0f, pathY * 4.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        pp1 = new PointF(pathX * 4.0f, 0.0f);
        pp2 = new PointF(pathX * 4.0f, pathY * 4.0f);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        pp1 = new PointF(pathX * 2.0f, pathY * 8.0f);
        pp2 = new PointF(pathX * 2.0f, (float) this.viewHeight);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        pp1 = new PointF(pathX * 4.0f, pathY * 8.0f);
        pp2 = new PointF(pathX * 4.0f, (float) this.viewHeight);
        p.moveTo(pp1.x, pp1.y);
        p.lineTo(pp2.x, pp2.y);
        return p;
    }

    /**
     * Zooms into the centre of sourceBitmap: it keeps size percent of each side, then scales that
     * crop back to the full source size and by the view's scaleX and scaleY. For a 1000 by 800
     * source at size 50, the crop is 500 by 400 starting at (250,200). A null source or a size
     * under 10 leaves croppedBitmap as it was. A size above 100 asks for a region larger than the
     * source, which Bitmap.createBitmap rejects with an exception.
     */
    public final void cropAndScaleBitmap() {
        if (this.sourceBitmap != null && this.size >= 10) {
            float scale = ((float) this.size) / 100.0f;
            int scaleWidth = (int) (((float) this.sourceBitmap.getWidth()) * scale);
            int scaleHeight = (int) (((float) this.sourceBitmap.getHeight()) * scale);
            this.croppedBitmap = Bitmap.createBitmap(this.sourceBitmap, (int) ((((float) this.sourceBitmap.getWidth()) / 2.0f) - (((float) scaleWidth) / 2.0f)), (int) ((((float) this.sourceBitmap.getHeight()) / 2.0f) - (((float) scaleHeight) / 2.0f)), scaleWidth, scaleHeight);
            // scaleBitmap is called with the height before the width, the same order as in
            // setBackgroundBitmap.
            this.croppedBitmap = UiHelper.getInstance().scaleBitmap(this.croppedBitmap, this.sourceBitmap.getHeight(), this.sourceBitmap.getWidth());
            Matrix matrix = new Matrix();
            // The view's own scale factors, 1 by default, are baked into the bitmap.
            matrix.postScale(getScaleX(), getScaleY());
            this.croppedBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(), matrix, true);
            this.croppedBitmap.getWidth();
            this.croppedBitmap.getHeight();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // super.draw runs first, then the CLEAR fill wipes everything it drew, so the
        // FrameLayout's background and children do not show; only the stroke or the overlay
        // remains.
        super.draw(canvas);
        // pathOneShape takes priority over the overlay: when it is set, only its outline is
        // stroked in strokePaint (backgroundColor, space wide), and the return skips
        // overlayBitmap.
        if (this.pathOneShape != null) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawPath(this.pathOneShape, this.strokePaint);
            return;
        }
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // overlayBitmap stays null until setViewSize, so before then the view draws nothing.
        if (this.overlayBitmap != null) {
            canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, null);
        }
    }

    /**
     * A zigzag across the width between 1/3 and 2/3 of the height, one step per sixth. The last x
     * is six times the floored sixth, so for a width of 1000 the line ends at 996, short of the
     * right edge.
     */
    public Path getPathTop_2_1() {
        Path path = new Path();
        int oneSixth = this.viewWidth / 6;
        int oneThirdH = this.viewHeight / 3;
        float x1 = (float) oneSixth;
        float highY = (float) oneThirdH;
        float lowY = highY * 2.0f;
        path.moveTo(0.0f, lowY);
        path.lineTo(x1, highY);
        path.lineTo(x1 * 2.0f, lowY);
        path.lineTo(x1 * 3.0f, highY);
        path.lineTo(x1 * 4.0f, lowY);
        path.lineTo(x1 * 5.0f, highY);
        path.lineTo(x1 * 6.0f, lowY);
        return path;
    }

    /**
     * A vertical zigzag between 1/3 and 2/3 of the width, one step per sixth of the height,
     * starting at the top on the right.
     */
    public Path getPathTop_2_11() {
        Path path = new Path();
        int oneThird = this.viewWidth / 3;
        int oneSixthH = this.viewHeight / 6;
        float boxLeft = (float) oneThird;
        float boxRight = boxLeft * 2.0f;
        float stepY = (float) oneSixthH;
        path.moveTo(boxRight, 0.0f);
        path.lineTo(boxLeft, stepY);
        path.lineTo(boxRight, stepY * 2.0f);
        path.lineTo(boxLeft, stepY * 3.0f);
        path.lineTo(boxRight, stepY * 4.0f);
        path.lineTo(boxLeft, stepY * 5.0f);
        path.lineTo(boxRight, stepY * 6.0f);
        return path;
    }

    /**
     * One line rising from the left edge at 2/3 of the height to the right edge at 1/3.
     */
    public Path getPathTop_2_3() {
        Path path = new Path();
        int oneThirdH = this.viewHeight / 3;
        float px1 = 0.0f;
        float py1 = 0.0f + ((float) (oneThirdH * 2));
        float px2 = ((float) this.viewWidth) + 0.0f;
        float py2 = py1 - ((float) oneThirdH);
        path.moveTo(px1, py1);
        path.lineTo(px2, py2);
        return path;
    }

    /**
     * One line from the top at 1/3 of the width to the bottom at 2/3.
     */
    public Path getPathTop_2_7() {
        Path path = new Path();
        int oneThird = this.viewWidth / 3;
        float px1 = 0.0f + ((float) oneThird);
        float py1 = 0.0f;
        float px2 = px1 + ((float) oneThird);
        float py2 = py1 + ((float) this.viewHeight);
        path.moveTo(px1, py1);
        path.lineTo(px2, py2);
        return path;
    }

    /**
     * A flat-topped hexagon half the view height, centred. For 1000 by 866, hexHeight is 433,
     * hexWidth is 500 and the offset is (250, 216.5). A view narrower than hexWidth gives a
     * negative x offset, and the hexagon spills past both sides.
     */
    public Path getPathTop_HEXAGON_SHAPE_2() {
        int height = this.viewHeight;
        float hexHeight = (float) (height / 2);
        // width of a regular hexagon: height / (sqrt(3) / 2)
        float hexWidth = 1000.0f * hexHeight / 866.0f;
        float quarterWidth = hexWidth / 4.0f;
        float halfHeight = hexHeight / 2.0f;
        float cropWidth = (this.viewWidth - hexWidth) / 2.0f;
        Path path = new Path();
        path.moveTo(quarterWidth, 0.0f);
        float threeQuarterWidth = 3.0f * quarterWidth;
        path.lineTo(threeQuarterWidth, 0.0f);
        path.lineTo(hexWidth, halfHeight);
        path.lineTo(threeQuarterWidth, hexHeight);
        path.lineTo(quarterWidth, hexHeight);
        path.lineTo(0.0f, halfHeight);
        path.close();
        path.offset(cropWidth, (height - hexHeight) / 2.0f);
        return path;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Posting defers invalidate and requestLayout to the view's message queue, so they run on its
     * thread after the current work.
     */
    public final void refresh() {
        post(new RefreshRunnable());
    }

    /**
     * Hands the offsets to a BorderTransformTask posted to run later on the view's thread; nothing
     * changes until it runs.
     */
    public final void postOffset(float xOffset, float yOffset) {
        post(new BorderTransformTask(this, xOffset, yOffset));
    }

    /**
     * setSpace is re-run so the rim is redrawn with the new radius.
     */
    public void setCorner(int corner) {
        this.cornerRadius = corner;
        setSpace(this.space);
    }

    /**
     * Only stores the radius; it takes effect at the next setSpace call.
     */
    public void setCornerNotCallSetSpace(int corner) {
        this.cornerRadius = corner;
    }

    /**
     * Keeps the list itself; setSpace reads it only when typeBorderDraw is NONE, and nothing is
     * redrawn here.
     */
    public void setListItemCollage(ArrayList<CollageItemContainer> listItem) {
        this.collageItems = listItem;
    }

    /**
     * The copy stops later edits to the caller's Path from changing this view; from the next draw
     * on, the stroke replaces overlayBitmap.
     */
    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = new Path(pathOneShape);
    }

    /**
     * The crop is made before setSpace so the rebuilt overlay uses it.
     */
    public void setSize(int size) {
        this.size = size;
        cropAndScaleBitmap();
        setSpace(this.space);
    }

    /**
     * Rebuilds overlayBitmap from scratch and needs setViewSize to have run, since every canvas
     * and paint used here comes from it. frameCanvas is cleared up front, so a space of 0 leaves a
     * blank overlay. Nothing is invalidated here; a redraw must be requested separately.
     */
    public void setSpace(int space) {
        this.space = space;
        this.strokePaint.setStrokeWidth((float) space);
        this.frameCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Objects.toString(this.typeBorderDraw);
        if (space != 0) {
            if (this.typeBorderDraw != PathShapeType.NONE) {
                // Pass one draws the outer rim. The scratch layer is filled with the image or
                // colour, a rounded rectangle inset by space is drawn into the mask, and DST_OUT
                // cuts it out, leaving a ring space pixels wide. For 500 by 400 with space 10, the
                // hole is (10,10)-(490,390).
                this.imageCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                if (this.croppedBitmap != null) {
                    this.imageCanvas.drawBitmap(this.croppedBitmap, 0.0f, 0.0f, null);
                } else {
                    this.imageCanvas.drawColor(this.backgroundColor);
                }
                this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.maskCanvas.drawRoundRect(new RectF((float) space, (float) space, (float) (this.viewWidth - space), (float) (this.viewHeight - space)), (float) this.cornerRadius, (float) this.cornerRadius, this.borderPaint);
                this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                this.imageCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.xferPaint);
                // The xfermode is reset right after each masked draw so the shared xferPaint does
                // not carry it into the next draw.
                this.xferPaint.setXfermode(null);
                // The scratch layer is painted onto the overlay; the default SRC_OVER keeps what
                // is already there.
                this.frameCanvas.drawBitmap(this.frameBitmap, 0.0f, 0.0f, null);
                // Pass two draws the inner lines. The scratch layer is refilled, borderPath is
                // stroked space wide into the mask, and DST_IN keeps the image only under that
                // stroke.
                this.imageCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                if (this.croppedBitmap != null) {
                    this.imageCanvas.drawBitmap(this.croppedBitmap, 0.0f, 0.0f, null);
                } else {
                    this.imageCanvas.drawColor(this.backgroundColor);
                }
                this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.pathPaint.setStrokeWidth((float) space);
                this.maskCanvas.drawPath(this.borderPath, this.pathPaint);
                this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                this.imageCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.xferPaint);
                this.xferPaint.setXfermode(null);
                this.frameCanvas.drawBitmap(this.frameBitmap, 0.0f, 0.0f, null);
            } else if (this.collageItems != null) {
                int count = this.collageItems.size();
                for (int j = 0; j < count; j++) {
                    CollageItemContainer item = this.collageItems.get(j);
                    Path path = item.getPathDefine();
                    // Items with no outline or no corner path are skipped.
                    if (path != null) {
                        // borderPath is overwritten with a copy for each item, so after the loop
                        // it holds the last drawn item's outline, already offset.
                        borderPath = new Path(path);
                        Path pathFill = item.getPathDefineWithCorner();
                        if (pathFill != null) {
                            Path borderPathFill = new Path(pathFill);
                            int itemW = item.getLayoutParams().width;
                            int itemH = item.getLayoutParams().height;
                            float px = item.getRealPx();
                            float py = item.getRealPy();
                            imageCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            if (croppedBitmap != null) {
                                imageCanvas.drawBitmap(croppedBitmap, 0.0f, 0.0f, null);
                            } else {
                                imageCanvas.drawColor(backgroundColor);
                            }
                            maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            this.borderPath.offset(px, py);
                            this.maskCanvas.drawPath(this.borderPath, this.borderPaint);
                            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            imageCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, xferPaint);
                            xferPaint.setXfermode(null);
                            this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            // Example: an item at (100,50) with a space of 8 has its corner path
                            // placed at (104,54).
                            borderPathFill.offset(px + (((float) item.getSpace()) / 2.0f), py + (((float) item.getSpace()) / 2.0f));
                            this.maskCanvas.drawPath(borderPathFill, this.borderPaint);
                            this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            this.imageCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.xferPaint);
                            this.xferPaint.setXfermode(null);
                            this.frameCanvas.drawBitmap(this.frameBitmap, 0.0f, 0.0f, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the type to its builder and stores the result in borderPath, using the size set by
     * setViewSize. NONE, or any type not listed, leaves borderPath unchanged. Nothing is redrawn;
     * setSpace must follow for the overlay to change.
     */
    public void setTypeBorderDraw(PathShapeType type) {
        this.typeBorderDraw = type;
        if (type == PathShapeType.PATH_2_1) {
            borderPath = getPathTop_2_1();
        } else if (type == PathShapeType.PATH_2_11) {
            this.borderPath = getPathTop_2_11();
        } else if (type == PathShapeType.PATH_2_3) {
            this.borderPath = getPathTop_2_3();
        } else if (type == PathShapeType.PATH_2_7) {
            this.borderPath = getPathTop_2_7();
        } else if (type == PathShapeType.HEXAGON_SHAPE_2) {
            this.borderPath = getPathTop_HEXAGON_SHAPE_2();
        } else if (type == PathShapeType.PATH_3_1) {
            this.borderPath = getPathTop_3_1();
        } else if (type == PathShapeType.PATH_3_7) {
            this.borderPath = getPathTop_3_7();
        } else if (type == PathShapeType.PATH_3_15) {
            this.borderPath = getPathTop_3_15();
        } else if (type == PathShapeType.PATH_3_18) {
            this.borderPath = getPathTop_3_18();
        } else if (type == PathShapeType.PATH_3_21) {
            this.borderPath = getPathTop_3_21();
        } else if (type == PathShapeType.PATH_3_24) {
            this.borderPath = getPathTop_3_24();
        } else if (type == PathShapeType.PATH_3_27) {
            this.borderPath = getPathTop_3_27();
        } else if (type == PathShapeType.PATH_3_30) {
            this.borderPath = getPathTop_3_30();
        } else if (type == PathShapeType.PATH_3_33) {
            this.borderPath = getPathTop_3_33();
        } else if (type == PathShapeType.PATH_3_36) {
            this.borderPath = getPathTop_3_36();
        } else if (type == PathShapeType.PATH_3_39) {
            this.borderPath = getPathTop_3_39();
        } else if (type == PathShapeType.PATH_3_42) {
            this.borderPath = getPathTop_3_42();
        } else if (type == PathShapeType.PATH_3_48) {
            this.borderPath = getPathTop_3_48();
        } else if (type == PathShapeType.PATH_3_54) {
            this.borderPath = getPathTop_3_54();
        } else if (type == PathShapeType.PATH_3_58) {
            this.borderPath = getPathTop_3_58();
        } else if (type == PathShapeType.PATH_3_61) {
            this.borderPath = getPathTop_3_61();
        } else if (type == PathShapeType.PATH_4_4) {
            this.borderPath = getPathTop_4_4();
        } else if (type == PathShapeType.PATH_4_5) {
            this.borderPath = getPathTop_4_5();
        } else if (type == PathShapeType.PATH_4_20) {
            this.borderPath = getPathTop_4_20();
        } else if (type == PathShapeType.PATH_4_21) {
            this.borderPath = getPathTop_4_21();
        } else if (type == PathShapeType.PATH_4_25) {
            this.borderPath = getPathTop_4_25();
        } else if (type == PathShapeType.PATH_4_29) {
            this.borderPath = getPathTop_4_29();
        } else if (type == PathShapeType.PATH_4_33) {
            this.borderPath = getPathTop_4_33();
        } else if (type == PathShapeType.PATH_4_37) {
            this.borderPath = getPathTop_4_37();
        } else if (type == PathShapeType.PATH_5_1) {
            this.borderPath = getPathTop_5_1();
        } else if (type == PathShapeType.PATH_5_6) {
            this.borderPath = getPathTop_5_6();
        } else if (type == PathShapeType.PATH_5_7) {
            this.borderPath = getPathTop_5_7();
        } else if (type == PathShapeType.PATH_5_8) {
            this.borderPath = getPathTop_5_8();
        } else if (type == PathShapeType.PATH_5_13) {
            this.borderPath = getPathTop_5_13();
        } else if (type == PathShapeType.PATH_5_18) {
            this.borderPath = getPathTop_5_18();
        } else if (type == PathShapeType.PATH_5_23) {
            this.borderPath = getPathTop_5_23();
        } else if (type == PathShapeType.PATH_5_55) {
            this.borderPath = getPathTop_5_55();
        } else if (type == PathShapeType.PATH_5_66) {
            this.borderPath = getPathTop_5_66();
        } else if (type == PathShapeType.PATH_6_1) {
            this.borderPath = getPathTop_6_1();
        } else if (type == PathShapeType.PATH_6_7) {
            this.borderPath = getPathTop_6_7();
        } else if (type == PathShapeType.PATH_6_13) {
            this.borderPath = getPathTop_6_13();
        } else if (type == PathShapeType.PATH_8_1) {
            this.borderPath = getPathTop_8_1();
        } else if (type == PathShapeType.PATH_9_1) {
            this.borderPath = getPathTop_9_1();
        } else if (type == PathShapeType.PATH_9_10) {
            this.borderPath = getPathTop_9_10();
        } else if (type == PathShapeType.PATH_9_29) {
            this.borderPath = getPathTop_9_29();
        } else if (type == PathShapeType.PATH_9_39) {
            this.borderPath = getPathTop_9_39();
        }
    }

    /**
     * Sizes the border to w by h: the canvases setSpace draws on are made at that size and the
     * paints are set up.
     */
    public void setViewSize(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
        // Each call makes fresh bitmaps, so earlier overlay content is gone until setSpace draws
        // again; strokePaint's width also goes back to the default.
        this.overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.frameCanvas = new Canvas(this.overlayBitmap);
        this.frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.imageCanvas = new Canvas(this.frameBitmap);
        this.maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.maskCanvas = new Canvas(this.maskBitmap);
        // borderPaint keeps the default fill style and opaque colour; as a mask paint, only its
        // coverage matters.
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(this.backgroundColor);
        this.xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroups are marked as not drawing by default; clearing that flag makes this view's
        // own draw() run.
        setWillNotDraw(false);
        // A software layer of its own, so the CLEAR in draw() leaves the cells below untouched.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /** Rebuilds borderPath of the current type from the current size. */
    public void updateLayout() {
        // The path is rebuilt, so any earlier setFlip is lost, and the overlay is not redrawn.
        setTypeBorderDraw(this.typeBorderDraw);
    }

    public void invalidateBorder() {
        invalidate();
    }

    /** The background image, scaled to the border, shows in the space between cells. */
    public void setBackgroundBitmap(Bitmap bitmap) {
        // Scaled to the view size so the image lines up with the view's (0,0) when drawn into the
        // overlay.
        this.sourceBitmap = UiHelper.getInstance().scaleBitmap(bitmap, this.viewHeight, this.viewWidth);
        // Set before cropping so that with a size under 10, where cropAndScaleBitmap does nothing,
        // the whole scaled image is used.
        this.croppedBitmap = this.sourceBitmap;
        cropAndScaleBitmap();
        setSpace(this.space);
    }

    /** A colour replaces any background image. */
    public void setCollageBackgroundColor(int color) {
        this.backgroundColor = color;
        // strokePaint follows the colour too, so pathOneShape is stroked in it.
        this.strokePaint.setColor(color);
        // Both bitmaps are dropped so setSpace fills with the colour, and a later setSize has
        // nothing to crop.
        this.sourceBitmap = null;
        this.croppedBitmap = null;
        setSpace(this.space);
    }

    /** Mirrors borderPath about the centre: -1 flips that axis, 1 keeps it. */
    public void setFlip(int flipX, int flipY, int rotation) {
        // Nothing is done before a type has built a path.
        if (this.borderPath == null) return;
        Matrix matrix = new Matrix();
        // The path is scaled about the centre, then rotated by rotation degrees about the centre;
        // with a width of 300 and flipX of -1, a point at x 50 moves to 250.
        matrix.setScale(flipX, flipY, this.viewWidth / 2.0f, this.viewHeight / 2.0f);
        matrix.postRotate(rotation, this.viewWidth / 2.0f, this.viewHeight / 2.0f);
        // The transform is applied in place, so repeated calls stack, and the overlay keeps the
        // old lines until setSpace runs.
        this.borderPath.transform(matrix);
    }

    public int getCorner() {
        return this.cornerRadius;
    }

    public Path getPathOneShape() {
        return this.pathOneShape;
    }

    public int getSize() {
        return this.size;
    }

    public int getSpace() {
        return this.space;
    }

    public PathShapeType getTypeBorderDraw() {
        return this.typeBorderDraw;
    }

    /**
     * Posted by refresh(): invalidate repaints the view and requestLayout asks for a new measure
     * and layout pass.
     */
    public final class RefreshRunnable implements Runnable {
        @Override
        public final void run() {
            ViewBorder.this.invalidate();
            ViewBorder.this.requestLayout();
        }
    }
}
