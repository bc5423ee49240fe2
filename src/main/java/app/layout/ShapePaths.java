/*
 * Builds Android Path outlines for shapes that fit a w by h box, with (0, 0) at the top-left and y
 * growing downward. Two helpers turn point lists into an array copy or a closed polyline.
 * heartPath and roundRectPath draw straight onto a new Path. Every other factory fills a fresh
 * ArrayList<PointF> with vertices in a fixed order, may pass more coordinates to
 * ViewHelper.addTwoPoints, addCollagePoint or addCollagePoints, and returns whatever
 * ViewHelper.applyCollagePoints builds from that list. All methods are static and the class has no
 * fields, so calls share no state; many factories repeat the same coordinates under different
 * names, so editing one does not change the others.
 */
package app.layout;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.dialog.ViewHelper;
import app.diwali.photoeditor.photoframe.frame.CollageItemContainer;

import java.util.ArrayList;

public final class ShapePaths {

    // Copies a list of PointF into a new PointF array
    public static PointF[] toPointArray(ArrayList<PointF> pts) {
        // The array is sized from pts.size() before copying, so an empty list gives a zero-length
        // array, while a null list throws NullPointerException at this call.
        PointF[] arr = new PointF[pts.size()];
        for (int i = 0, n = pts.size(); i < n; i++) {
            PointF p = pts.get(i);
            // Each slot gets a new PointF built from x and y, so changing a returned point leaves
            // the list's objects untouched. A null element throws NullPointerException on p.x.
            arr[i] = new PointF(p.x, p.y);
        }
        return arr;
    }

    // Converts an ArrayList<PointF> into a Path
    public static Path pointsToClosedPath(ArrayList<PointF> points) {
        Path path = new Path();

        // At least one point is required, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The first point starts the contour with moveTo, so no line is
        // drawn from the origin to it.
        PointF first = points.get(0);
        path.moveTo(first.x, first.y);

        // The loop starts at 1 because index 0 was used by moveTo; for points A, B, C it yields
        // moveTo A, lineTo B, lineTo C.
        for (int i = 1, n = points.size(); i < n; i++) {
            PointF p = points.get(i);
            path.lineTo(p.x, p.y);
        }

        // close adds the last edge from the final point back to the first, so for A, B, C the edge
        // C to A is drawn without listing A twice; a single point gives a contour with no visible
        // edges.
        path.close();
        return path;
    }

    // Factory methods for shapes
    public static Path heartPath(float w, float h) {
        Path p = new Path();
        // The contour starts and ends at the top notch (w / 2, h / 5); for w = 280, h = 300 that
        // is (140, 60).
        p.moveTo(w / 2f, h / 5f);
        // Each cubicTo takes two control points and an end point. This first lobe sweeps left to
        // (w / 28, 2h / 5), which is (10, 120) for w = 280, h = 300.
        p.cubicTo(5f * w / 14f, 0f, 0f, h / 15f, w / 28f, 2f * h / 5f);
        // The curve runs down to the bottom tip (w / 2, h), which is (140, 300) in the same
        // example.
        p.cubicTo(w / 14f, 2f * h / 3f, 3f * w / 7f, 5f * h / 6f, w / 2f, h);
        // Every x here is w minus the matching x of the previous curve, taken in reverse order (4w
        // / 7 against 3w / 7, 13w / 14 against w / 14). That keeps the outline symmetric about x =
        // w / 2, and the end point (27w / 28, 2h / 5) is (270, 120).
        p.cubicTo(4f * w / 7f, 5f * h / 6f, 13f * w / 14f, 2f * h / 3f, 27f * w / 28f, 2f * h / 5f);
        // The curve closes the right lobe back to the start notch, mirroring the first cubicTo, so
        // editing one side's fractions without the other breaks the symmetry.
        p.cubicTo(w, h / 15f, 9f * w / 14f, 0f, w / 2f, h / 5f);
        p.close();
        return p;
    }

    // Rectangle with the same corner radius on all four corners
    public static Path roundRectPath(float w, float h, float radius, Path.Direction direction) {
        RectF rect = new RectF(0, 0, w, h);
        // Path.addRoundRect with a float array expects eight values, an x and a y radius for each
        // of the four corners, so all eight slots must be filled or the call rejects the array.
        float[] radii = new float[8];
        // Putting the same radius in every x and y slot gives circular corners of equal size; an
        // elliptical corner would need different x and y values in a pair.
        for (int i = 0; i < 8; i++) {
            radii[i] = radius;
        }
        Path path = new Path();
        // direction sets whether the contour runs clockwise or counterclockwise, which matters
        // when this path is combined with others under a winding fill rule.
        path.addRoundRect(rect, radii, direction);
        path.close();
        return path;
    }

    /**
     * Lists the top edge (0, 0) to (w, 0), then passes the pairs (w, h) and (w / 2, h) to
     * ViewHelper.addTwoPoints; for w = 300, h = 200 those pairs are (300, 200) and (150, 200).
     */
    public static Path topWedgeLeftPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        // This call is its own statement after both adds, so the helper receives a list that
        // already holds the two top corners; moving it earlier changes what it sees.
        ViewHelper.addTwoPoints(w, h, custom, w / 2f, h);
        // cv must be non-null, because getImageViewCollage is called on it directly. The same list
        // object is passed as both the first and the third argument.
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same top corners as topWedgeLeftPath, but only the bottom midpoint (w / 2, h) goes
     * to addCollagePoint and no (w, h) pair is passed. topWedgeHalfNarrowPath,
     * topWedgeHalfOffsetPath, topTriangleCenterPath, topWedgeCenterSlantPath and
     * topWedgeCenterPolyPath repeat exactly these values.
     */
    public static Path topWedgeHalfWidePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        // Java evaluates arguments left to right, so addCollagePoint runs on the filled list
        // before applyCollagePoints. Its return value, not the collage view, becomes the middle
        // argument.
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w / 2f, h, custom, cv), custom);
    }

    /**
     * Lists the top-left and bottom-right corners, then passes the top-right corner (w, 0) to
     * addCollagePoint. These three coordinates are the box corners on the upper-right side of the
     * main diagonal; diagonalBottomRightPath is identical.
     */
    public static Path diagonalMainPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, 0, custom, cv), custom);
    }

    /**
     * Lists the top corners, then passes (w, h) and (0, h) to addTwoPoints, so the four
     * coordinates are the box corners in clockwise screen order. topWedgeBottomPath,
     * topWedgeFullPath, topWedgeDeepPath, topWedgeBasePath, rectanglePath and fullRectPath use the
     * same values.
     */
    public static Path topWedgeFullSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Starts a third of the way down the left edge at (0, h / 3), rises to the top middle (w / 2,
     * 0), then passes (w, 0) and (w, h) to addTwoPoints; with w = 200, h = 300 the listed points
     * are (0, 100) and (100, 0). topSlantHalfPath builds the same coordinates.
     */
    public static Path sideStepPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 3f));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists the top edge and passes the bottom-left corner (0, h) to addCollagePoint. bandPath,
     * topBandBottomSlantPath, topEdgePath, bandPolygonPath and topBandPath repeat exactly these
     * coordinates, so a change here does not reach them.
     */
    public static Path topBandSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists the top edge, then passes (w / 2, h) and (0, h) to addTwoPoints, so the bottom
     * coordinates end at mid-width; w = 400 gives x = 200. halfTopWedgePath,
     * topWedgeHalfCenterPath and topCenterWedgePath use the same values.
     */
    public static Path topWedgeCenterPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w / 2f, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Starts at the top middle (w / 2, 0), lists the bottom-right corner, and passes the
     * bottom-left (0, h) to addCollagePoint; w = 300, h = 200 gives (150, 0) and (300, 200).
     * halfTopSlantPath is identical.
     */
    public static Path halfTopPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 2f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists bottom-left (0, h) then top-right (w, 0), and passes bottom-right (w, h) to
     * addCollagePoint: the corners on the lower-right side of the anti-diagonal. diagonalLeftPath,
     * diagonalBottomLeftPath, topLeftDiagonalPath and bottomDiagonalPath repeat it.
     */
    public static Path bottomSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * The first vertex sits at mid-height on the left edge and the second at the top-right corner,
     * followed by addTwoPoints with (w, h) and (0, h); h = 300 puts the left vertex at y = 150.
     * halfSlantPath and leftHalfSlantPath are identical.
     */
    public static Path leftHalfWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists three points, the top-left, (4w / 5, 0) and the bottom-right, and passes (0, h) to
     * addCollagePoint; w = 250 puts the second point at x = 200. topNotchFifthPath and
     * topCutFifthPath reach the same x, in exact arithmetic, as w - w / 5.
     */
    public static Path fivePointTopPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 5f * 4f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * The top edge stops at w - w / 3, two thirds of the way across (w = 300 gives x = 200). The
     * list then drops to (w, h), and (0, h) goes to addCollagePoint.
     */
    public static Path trapezoidTopPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w - w / 3f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same points and helper calls as topWedgeFullSlantPath: the full box corners.
     */
    public static Path topWedgeBottomPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists all six points before the single applyCollagePoints call, with no addTwoPoints or
     * addCollagePoint step: (0, h / 5), (w / 2, 0), (w, h / 5), (w, h), (0, h), then (w / 4, 3h /
     * 5). For w = 400, h = 500 these are (0, 100), (200, 0), (400, 100), (400, 500), (0, 500),
     * (100, 300).
     */
    public static Path sixPointStarPath(float w, float h, CollageItemContainer cv) {
        // peakX is used twice, doubled for the top point at the centre and unchanged for the inner
        // left point; oneFifth sets both upper y values and, tripled, the inner point's y.
        float peakX = w / 4f;
        float oneFifth = h / 5f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0f, oneFifth));
        custom.add(new PointF(2f * peakX, 0f));
        custom.add(new PointF(w, oneFifth));
        custom.add(new PointF(w, h));
        custom.add(new PointF(0f, h));
        custom.add(new PointF(peakX, oneFifth * 3f));

        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeFullSlantPath: the four box corners in clockwise order.
     */
    public static Path topWedgeFullPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeFullSlantPath: the four box corners in clockwise order.
     */
    public static Path topWedgeDeepPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Passes (w, h) and (w / 6, h) to addTwoPoints, so the bottom coordinates start a sixth of the
     * width in from the left; w = 600 gives x = 100.
     */
    public static Path topWedgeSixthOffsetPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 6f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * notchW = w / 8 sets both bottom x values given to addCollagePoints, the PointF (w - notchW,
     * h) and the pair (notchW, h). w = 800 gives (700, h) and (100, h), symmetric about the
     * centre. topNotchNarrowPath, topNotchSixthPath and topNotchQuarterPath change only the
     * divisor.
     */
    public static Path topNotchPath(float w, float h, CollageItemContainer cv) {
        float notchW = w / 8f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w - notchW, h), notchW, h, cv), custom);
    }

    /**
     * Passes (w, h) and (0, h / 2) to addTwoPoints, so the left-side coordinate ends at
     * mid-height; h = 400 gives y = 200. halfHeightWedgePath is identical.
     */
    public static Path topWedgeHalfHeightPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h / 2f);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Follows topWedgeSixthOffsetPath but with w / 5 as the bottom-left x; w = 500 gives 100.
     */
    public static Path topWedgeFifthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 5f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * All four vertices are listed here: the full top edge, then bottom points at 7w / 10 and 3w /
     * 10, so the bottom is inset by three tenths of the width on each side. w = 200 gives (140, h)
     * and then (60, h).
     */
    public static Path trapezoidBottomPath(float w, float h, CollageItemContainer cv) {
        float insetW = w / 10f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        // The right bottom point comes before the left one, so the listed order runs top-left,
        // top-right, bottom-right, bottom-left with no crossing edges.
        custom.add(new PointF(7f * insetW, h));
        custom.add(new PointF(insetW * 3f, h));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge runs only to w / 2, then addTwoPoints gets (w, h) and (0, h).
     * topRightHalfNotchPath is identical.
     */
    public static Path rightTriangleHalfPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * (5w / 6, 0) ends the top edge, which is 500 for w = 600. The bottom-right corner is listed
     * and (0, h) goes to addCollagePoint.
     */
    public static Path topTrapezoidPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w / 6f * 5f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * top holds h / 10, so the left edge runs from y = 3h / 10 down to 7h / 10 while the right
     * edge spans the full height; h = 500 gives left y values of 150 and 350. addTwoPoints and
     * addCollagePoint are not called.
     */
    public static Path leftRaggedPath(float w, float h, CollageItemContainer cv) {
        float top = h / 10f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 3f * top));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        custom.add(new PointF(0, top * 7f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same values as topWedgeHalfWidePath: the top edge plus (w / 2, h) passed to
     * addCollagePoint.
     */
    public static Path topWedgeHalfNarrowPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w / 2f, h, custom, cv), custom);
    }

    /**
     * Uses the same values as topWedgeCenterPath: the top edge plus (w / 2, h) and (0, h) passed
     * to addTwoPoints.
     */
    public static Path topWedgeHalfCenterPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w / 2f, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge spans 3w / 10 to 7w / 10 and the list ends at the bottom-right, with (0, h)
     * going to addCollagePoint. This flips trapezoidBottomPath top to bottom; w = 200 gives top x
     * values of 60 and 140.
     */
    public static Path bottomTrapezoidPath(float w, float h, CollageItemContainer cv) {
        float insetW = w / 10f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(3f * insetW, 0));
        custom.add(new PointF(insetW * 7f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topBandSlantPath: the top edge plus (0, h) passed to
     * addCollagePoint.
     */
    public static Path topBandBottomSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, h) then (w / 2, 0), then passes (w, 0) and (w, h) to addTwoPoints.
     * leftBottomWedgePath, leftWedgeTallPath and leftTopPeakPath match it, and sideStepPath
     * differs only by starting at (0, h / 3).
     */
    public static Path leftSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * x holds h / 10 and is used only for y values. The right side runs from (w, 3h / 10) to the
     * PointF (w, 7h / 10), which is passed to addCollagePoints along with (0, h); h = 400 gives y
     * values of 120 and 280.
     */
    public static Path rightRaggedPath(float w, float h, CollageItemContainer cv) {
        float x = h / 10f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 3f * x));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, x * 7f), 0, h, cv), custom);
    }

    /**
     * midY = h / 2 appears twice, as the first vertex's y and as the y of the first addTwoPoints
     * pair (w, midY); the second pair is (0, h). h = 300 gives 150 for both.
     */
    public static Path midLeftWedgePath(float w, float h, CollageItemContainer cv) {
        float midY = h / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, midY));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, midY, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as leftSlantPath.
     */
    public static Path leftBottomWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists seven corners and passes an eighth coordinate, (0, topY), to addCollagePoint. Each
     * side's cut starts at three tenths and ends at seven tenths of that dimension; for w = 100, h
     * = 200 the x cuts are 30 and 70 and the y cuts are 60 and 140.
     */
    public static Path octagonPath(float w, float h, CollageItemContainer cv) {
        // Separate steps for x and y keep the cuts proportional to each axis, so a non-square box
        // gives an octagon stretched the same way as the box.
        float step = w / 10f;
        float sideH = h / 10f;
        float leftX = step * 3f;
        float rightX = step * 7f;
        float topY = 3f * sideH;
        float bottomY = sideH * 7f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(leftX, 0));
        custom.add(new PointF(rightX, 0));
        custom.add(new PointF(w, topY));
        custom.add(new PointF(w, bottomY));
        custom.add(new PointF(rightX, h));
        custom.add(new PointF(leftX, h));
        custom.add(new PointF(0, bottomY));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, topY, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as bottomSlantPath: the corners below the anti-diagonal.
     */
    public static Path diagonalLeftPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeCenterPath.
     */
    public static Path halfTopWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w / 2f, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge starts at w / 3 instead of the corner, then addTwoPoints gets (w, h) and (0,
     * h); w = 300 starts it at x = 100. topWedgeQuarterPath, topLeftWedgeFifthPath and
     * topWedgeSixthPath vary only the divisor.
     */
    public static Path topWedgeThirdPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 3f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as diagonalMainPath: the corners on the upper-right side of the
     * main diagonal.
     */
    public static Path diagonalBottomRightPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, 0, custom, cv), custom);
    }

    /**
     * The second x is w / 5 * 6, six fifths of the width, which is 360 for w = 300.
     * addCollagePoints then gets the PointF (w, 6h / 7) and the pair (0, h).
     */
    public static Path topWideSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 5f * 6f, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, h / 7f * 6f), 0, h, cv), custom);
    }

    /**
     * step = w / 3 and rowH = h / 6 form a grid. Six points are listed from the left point (step /
     * 2, 3 rowH) in clockwise screen order, and (step, bottomY) goes to addCollagePoint as the
     * seventh. For w = 300, h = 600: (50, 300), (100, 100), (200, 0), (300, 100), (300, 500),
     * (200, 600), then (100, 500).
     */
    public static Path hexagonPath(float w, float h, CollageItemContainer cv) {
        float step = w / 3f;
        float rowH = h / 6f;
        float twoStep = 2f * step;
        // bottomY is reused for the lower-right point and for the coordinate passed to
        // addCollagePoint, so both sit one row above the bottom edge.
        float bottomY = h - rowH;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(step / 2f, 3f * rowH));
        custom.add(new PointF(step, rowH));
        custom.add(new PointF(twoStep, 0));
        custom.add(new PointF(w, rowH));
        custom.add(new PointF(w, bottomY));
        custom.add(new PointF(twoStep, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(step, bottomY, custom, cv), custom);
    }

    /**
     * Lists (0, 0) and (w, h / 2), then passes (w, h) and (0, h / 2) to addTwoPoints, so both side
     * edges are h / 2 long and offset by half the height; h = 400 gives 200.
     */
    public static Path midParallelogramPath(float w, float h, CollageItemContainer cv) {
        float midY = h / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, midY));
        ViewHelper.addTwoPoints(w, h, custom, 0, midY);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * After the top edge, addCollagePoints gets the PointF (w, 4h / 6) and the pair (w / 6, h); w
     * = h = 600 gives (600, 400) and (100, 600).
     */
    public static Path midTopWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, h / 6f * 4f), w / 6f, h, cv), custom);
    }

    /**
     * Uses the grid of hexagonPath mirrored left to right. For w = 300, h = 600 the listed points
     * are (0, 100), (100, 0), (200, 100), (250, 300), (200, 500), (100, 600), with (0, 500) passed
     * to addCollagePoint.
     */
    public static Path zigzagHexPath(float w, float h, CollageItemContainer cv) {
        float step = w / 3f;
        float rowH = h / 6f;
        float twoStep = 2f * step;
        float bottomY = h - rowH;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, rowH));
        custom.add(new PointF(step, 0));
        custom.add(new PointF(twoStep, rowH));
        // step / 2 + twoStep equals 5w / 6, the mirror of hexagonPath's leftmost x of w / 6.
        custom.add(new PointF(step / 2f + twoStep, 3f * rowH));
        custom.add(new PointF(twoStep, bottomY));
        custom.add(new PointF(step, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, bottomY, custom, cv), custom);
    }

    /**
     * Lists the top-left and bottom-right corners, then passes (0, h) to addCollagePoint: the
     * corners on the lower-left side of the main diagonal. diagonalFullPath, diagonalLowerPath,
     * diagonalTrianglePath and lowerDiagonalPath are the same.
     */
    public static Path diagonalWidePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, 2h / 7) and then the top-right corner, then passes (w, h) and (w / 5, h) to
     * addTwoPoints; w = 500, h = 700 gives (0, 200) and a bottom-left x of 100.
     */
    public static Path leftSlantQuadPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 7f * 2f));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 5f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists six points and passes the PointF (w / 2, 3h / 4) plus (0, h) to addCollagePoints. The
     * inner side points sit at w / 4 and 3w / 4 on mid-height, and the notches at (w / 2, h / 4)
     * and (w / 2, 3h / 4). For w = h = 400: (100, 200), (0, 0), (200, 100), (400, 0), (300, 200),
     * (400, 400), then (200, 300) and (0, 400).
     */
    public static Path butterflyPath(float w, float h, CollageItemContainer cv) {
        float halfW = w / 2f;
        float quarterH = h / 4f;
        float inset = halfW / 2f;
        float midY = 2f * quarterH;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(inset, midY));
        custom.add(new PointF(0, 0));
        custom.add(new PointF(halfW, quarterH));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w - inset, midY));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(halfW, h - quarterH), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as diagonalWidePath.
     */
    public static Path diagonalFullPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists five points, (0, 0), (2w / 5, h / 4), (4w / 5, 0), (w, h / 2) and (4w / 5, h), then
     * passes (0, h) to addCollagePoint. w = 500, h = 400 gives (0, 0), (200, 100), (400, 0), (500,
     * 200), (400, 400).
     */
    public static Path notchedTopPath(float w, float h, CollageItemContainer cv) {
        float fifthW = w / 5f;
        float quarterH = h / 4f;
        float rightX = fifthW * 4f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(fifthW * 2f, quarterH));
        custom.add(new PointF(rightX, 0));
        custom.add(new PointF(w, quarterH * 2f));
        custom.add(new PointF(rightX, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * The top edge ends at (3w / 4, 0), then the bottom-right is listed and (0, h) goes to
     * addCollagePoint; w = 400 gives x = 300. topNotchQuarterRightPath is identical.
     */
    public static Path topCornerCutPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w - w / 4f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * The top edge runs from 0 to w / 2, then addTwoPoints gets (w, h) and (w / 2, h). Both
     * horizontal edges are therefore half the width, with the bottom one shifted right by w / 2.
     */
    public static Path halfParallelogramPath(float w, float h, CollageItemContainer cv) {
        float halfW = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(halfW, 0));
        ViewHelper.addTwoPoints(w, h, custom, halfW, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The left edge starts at (0, h / 5) and the peak sits at (5w / 6, 0); w = 600, h = 500 gives
     * (0, 100) and (500, 0).
     */
    public static Path topPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 5f));      // slant
        custom.add(new PointF(w / 6f * 5f, 0));  // peak
        custom.add(new PointF(w, h));            // bottom right
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Works like topNotchPath with notchW = w / 6; w = 600 gives (500, h) and (100, h).
     * topNotchSixthPath is identical.
     */
    public static Path topNotchNarrowPath(float w, float h, CollageItemContainer cv) {
        float inset = w / 6f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w - inset, h), inset, h, cv), custom);
    }

    /**
     * Lists the top edge, then passes the bottom-right (w, h) to addCollagePoint. These are the
     * same three corners as diagonalMainPath, in a different order and with a different corner
     * given to the helper. topLeftTrianglePath and topEdgeDiagonalPath repeat this method.
     */
    public static Path topSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));       // top-right
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Lists four points, the top corners, (3w / 4, h) and (0, 2h / 3); w = 400, h = 300 gives
     * (300, 300) and (0, 200).
     */
    public static Path quadSkewPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w / 4f * 3f, h));
        custom.add(new PointF(0, h / 3f * 2f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Works like topWedgeThirdPath with the top edge starting at w / 4 (100 for w = 400).
     * topLeftWedgeQuarterPath is identical.
     */
    public static Path topWedgeQuarterPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 4f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topBandSlantPath.
     */
    public static Path bandPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (w / 3, 0), (w, 0), (w, h) and (0, 3h / 4); w = 300, h = 400 gives (100, 0) and (0,
     * 300).
     */
    public static Path rightSkewPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 3f, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        custom.add(new PointF(0, h / 4f * 3f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topCutFifthPath and, in exact arithmetic, fivePointTopPath.
     */
    public static Path topNotchFifthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w - w / 5f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0) and (w, h / 2), then passes (w, h) and (0, h) to addTwoPoints.
     * rightMidSlantPath is identical.
     */
    public static Path midSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (w / 4, 0) and (w, h / 3), then passes (w, h) and (0, h) to addTwoPoints; w = 400, h =
     * 300 gives (100, 0) and (400, 100).
     */
    public static Path topWedgeNarrowPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 4f, 0));
        custom.add(new PointF(w, h / 3f));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Works like topNotchPath with notchW = w / 4; w = 400 gives (300, h) and (100, h).
     */
    public static Path topNotchQuarterPath(float w, float h, CollageItemContainer cv) {
        float notchW = w / 4f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));       // top-left
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w - notchW, h), notchW, h, cv), custom);
    }

    /**
     * notchW = w / 2 serves as the top-left x and as the x of the first addTwoPoints pair, so the
     * listed top edge from w / 2 to w sits above the pairs (w / 2, h) and (0, h).
     */
    public static Path topRightWedgePath(float w, float h, CollageItemContainer cv) {
        float notchW = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(notchW, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(notchW, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, 0) and (w, h / 4), then passes the PointF (2w / 3, h) and (0, h) to
     * addCollagePoints; w = 300, h = 400 gives (300, 100) and (200, 400).
     */
    public static Path lowerRightCutPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 4f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w / 3f * 2f, h), 0, h, cv), custom);
    }

    /**
     * Works like topWedgeThirdPath with the top edge starting at w / 5.
     */
    public static Path topLeftWedgeFifthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 5f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists only the right edge, (w, 0) and (w, h), and passes (0, h) to addCollagePoint, so the
     * top-left corner appears in none of these coordinates.
     */
    public static Path rightEdgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0), (w, 0) and (w, 2h / 3), then passes the PointF (2w / 3, h) and (0, h) to
     * addCollagePoints; w = h = 300 gives (300, 200) and (200, 300).
     */
    public static Path topNotchTwoThirdsPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h / 3f * 2f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w / 3f * 2f, h), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as diagonalWidePath.
     */
    public static Path diagonalLowerPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * The PointF x is 2 * epsilon, so the two bottom coordinates given to addCollagePoints are (2w
     * / 3, h) and (w / 3, h); w = 300 gives 200 and 100. This matches topNotchPath's pattern with
     * a divisor of 3.
     */
    public static Path notchThirdPath(float w, float h, CollageItemContainer cv) {
        float epsilon = w / 3f; // how deep the bottom notch goes

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(2f * epsilon, h), epsilon, h, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeHalfWidePath.
     */
    public static Path topWedgeHalfOffsetPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w / 2f, h, custom, cv), custom);
    }

    /**
     * Lists (2w / 3, 0) and (w, h / 2), then passes (w, h) and (0, h) to addTwoPoints.
     */
    public static Path topSlantPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 3f * 2f, 0));
        custom.add(new PointF(w, h / 2f));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as bottomSlantPath.
     */
    public static Path diagonalBottomLeftPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0), (w, 2h / 3) and (w / 2, h), then passes (0, h) to addCollagePoint; w = 400, h
     * = 300 gives (400, 200) and (200, 300). lowerPeakPath is identical.
     */
    public static Path bottomPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 3f * 2f));
        custom.add(new PointF(w / 2f, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topBandSlantPath.
     */
    public static Path topEdgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * After the top edge, addCollagePoints gets the PointF (6w / 7, h) and the pair (0, h); w =
     * 700 gives x = 600.
     */
    public static Path topNotchSeventhPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w - w / 7f, h), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as halfTopPeakPath.
     */
    public static Path halfTopSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 2f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Works like topWedgeThirdPath with the top edge starting at w / 6.
     */
    public static Path topWedgeSixthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 6f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topSlantPath.
     */
    public static Path topLeftTrianglePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeQuarterPath.
     */
    public static Path topLeftWedgeQuarterPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(w / 4f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, 0) and (2w / 3, 0), then passes the PointF (w, 4h / 5) and (0, h) to
     * addCollagePoints; w = 300, h = 500 gives (200, 0) and (300, 400).
     */
    public static Path topCornerSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 3f * 2f, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, h / 5f * 4f), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as topNotchNarrowPath.
     */
    public static Path topNotchSixthPath(float w, float h, CollageItemContainer cv) {
        float notchW = w / 6f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w - notchW, h), notchW, h, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeFullSlantPath.
     */
    public static Path topWedgeBasePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists four points, the top corners, (w, 9h / 10) and (w / 3, 4h / 5). Since fifthH / 2 is a
     * tenth of h, h = 500 gives a right-side y of 450 and an inner point at (w / 3, 400).
     */
    public static Path pentagonCutPath(float w, float h, CollageItemContainer cv) {
        float fifthH = h / 5f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h - fifthH / 2f));
        custom.add(new PointF(w / 3f, fifthH * 4f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topCornerCutPath.
     */
    public static Path topNotchQuarterRightPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w - w / 4f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0) and (w, h / 2), then passes (0, h) to addCollagePoint. halfDiagonalPath,
     * halfDiagonalLowPath and diagonalHalfHeightPath are identical.
     */
    public static Path rightDiagonalHalfPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as leftHalfWedgePath.
     */
    public static Path halfSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (4w / 5, 0), written as w - w / 5, then the bottom-right corner, with (0, h) passed to
     * addCollagePoint.
     */
    public static Path topCutFifthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w - w / 5f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0) and the bottom midpoint (w / 2, h), then passes (w, h) and (w, 0) to
     * addTwoPoints, so the bottom-middle vertex comes before both right-side coordinates.
     */
    public static Path leftPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 2f, h));
        ViewHelper.addTwoPoints(w, h, custom, w, 0);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, h / 2), (3w / 5, 0) and (w, h / 4), then passes (w, h) and (0, h) to addTwoPoints;
     * w = 500, h = 400 gives (0, 200), (300, 0) and (500, 100).
     */
    public static Path fourPointPath(float w, float h, CollageItemContainer cv) {
        float oneFourth = h / 4f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0f, 2f * oneFourth));
        custom.add(new PointF(w / 5f * 3f, 0f));
        custom.add(new PointF(w, oneFourth));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Passes (w, h) and (w / 8, h) to addTwoPoints; w = 800 gives a bottom-left x of 100.
     * topNotchEighthPath is identical.
     */
    public static Path topWedgeEighthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 8f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as leftSlantPath.
     */
    public static Path leftWedgeTallPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeHalfHeightPath.
     */
    public static Path halfHeightWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h / 2f);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * thirdH = h / 3 places the left edge from h / 3 to 2h / 3 while the right edge spans the full
     * height; h = 300 gives 100 and 200.
     */
    public static Path parallelogramPath(float w, float h, CollageItemContainer cv) {
        float thirdH = h / 3f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, thirdH));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        custom.add(new PointF(0, thirdH * 2f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * After the top edge, addCollagePoints gets the PointF (w, h / 2), written as h / 4 * 2, and
     * the pair (0, h).
     */
    public static Path topRightCutPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, h / 4f * 2f), 0, h, cv), custom);
    }

    /**
     * Lists (0, 0) and (w, h / 4), then passes the PointF (w, 3h / 4) and (0, h) to
     * addCollagePoints; h = 400 gives 100 and 300. rightThirdNotchPath uses thirds instead.
     */
    public static Path rightQuarterNotchPath(float w, float h, CollageItemContainer cv) {
        float quarterH = h / 4f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, quarterH));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, quarterH * 3f), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeEighthPath.
     */
    public static Path topNotchEighthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 8f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, h / 3), (3w / 4, 0) and (w, h), then passes (0, h) to addCollagePoint; w = 400, h
     * = 300 gives (0, 100) and (300, 0).
     */
    public static Path threeQuarterPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 3f));
        custom.add(new PointF(w / 4f * 3f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as leftHalfWedgePath.
     */
    public static Path leftHalfSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge ends at 7w / 8, written as w - w / 8, so w = 800 gives 700.
     */
    public static Path topNotchOneEighthPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w - w / 8f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (0, h / 4) and (w, 0), then passes (w, h) and (w / 3, h) to addTwoPoints; w = 300, h =
     * 400 gives (0, 100) and a bottom-left x of 100.
     */
    public static Path topLeftSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 4f));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, w / 3f, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeCenterPath.
     */
    public static Path topCenterWedgePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w / 2f, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Builds eight coordinates: four tips at the middle of each side and four inner points set in
     * from the quarter lines by smallIn = w / 12, with the eighth, (leftX, upperY), passed to
     * addCollagePoint. For w = h = 120: the tips are (60, 0), (120, 60), (60, 120), (0, 60) and
     * the inner points (80, 40), (80, 80), (40, 80), (40, 40).
     */
    public static Path starBurstPath(float w, float h, CollageItemContainer cv) {
        float peakW = w / 4f;
        float peakH = h / 4f;
        // smallIn comes from the width alone but also offsets the y values, so when w and h differ
        // the inner points move by the same absolute amount on both axes.
        float smallIn = peakW / 3f; // small inward offset for the side points
        float centerX = peakW * 2f;
        float rightX = peakW * 3f - smallIn;
        float upperY = peakH + smallIn;
        float midY = 2f * peakH;
        float lowerY = peakH * 3f - smallIn;
        float leftX = peakW + smallIn;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(centerX, 0f));    // top
        custom.add(new PointF(rightX, upperY)); // upper right small inset
        custom.add(new PointF(w, midY));        // right
        custom.add(new PointF(rightX, lowerY)); // lower right small inset
        custom.add(new PointF(centerX, h));     // bottom
        custom.add(new PointF(leftX, lowerY));  // lower left small inset
        custom.add(new PointF(0f, midY));       // left
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(leftX, upperY, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as rightDiagonalHalfPath.
     */
    public static Path halfDiagonalPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as rightTriangleHalfPath.
     */
    public static Path topRightHalfNotchPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * x = w / 3, so the listed top edge runs from w / 3 to 2w / 3, then the bottom-right follows
     * and (0, h) goes to addCollagePoint; w = 300 gives 100 and 200.
     */
    public static Path thirdPeakPath(float w, float h, CollageItemContainer cv) {
        float x = w / 3f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(x, 0));
        custom.add(new PointF(x * 2f, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeHalfWidePath.
     */
    public static Path topTriangleCenterPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w / 2f, h, custom, cv), custom);
    }

    /**
     * Lists (0, h / 2) and (w, 0), then passes (w, h) to addCollagePoint. leftDiagonalHalfPath,
     * halfDiagonalRightPath and leftTriangleHelfPath are identical.
     */
    public static Path leftTriangleHalfPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * thirdH places the right side's two points at h / 3 and 2h / 3; the second goes to
     * addCollagePoints as a PointF along with (0, h). h = 300 gives 100 and 200.
     */
    public static Path rightThirdNotchPath(float w, float h, CollageItemContainer cv) {
        float thirdH = h / 3f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, thirdH));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(w, thirdH * 2f), 0, h, cv), custom);
    }

    /**
     * Uses the same coordinates as bottomSlantPath.
     */
    public static Path topLeftDiagonalPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0), (w, 0), (3w / 4, 2h / 5) and (w, 4h / 5), then passes the PointF (w / 2, h)
     * and the pair (0, lowY) to addCollagePoints, so the last y is lowY rather than h. For w =
     * 400, h = 500: (300, 200), (400, 400), (200, 500), (0, 400).
     */
    public static Path rightNotchPath(float w, float h, CollageItemContainer cv) {
        float quarterW = w / 4f;
        float fifthH = h / 5f;
        float lowY = fifthH * 4f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(3f * quarterW, fifthH * 2f));
        custom.add(new PointF(w, lowY));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoints(custom, new PointF(quarterW * 2f, h), 0, lowY, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeFullSlantPath.
     */
    public static Path rectanglePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as diagonalWidePath.
     */
    public static Path diagonalTrianglePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Cuts the top-left corner between (0, h / 3) and (w / 3, 0), lists the other top corner and
     * the bottom-right, and passes (0, h) to addCollagePoint; w = h = 300 gives (0, 100) and (100,
     * 0).
     */
    public static Path diagonalCornerPath(float w, float h, CollageItemContainer cv) {
        float diagX = w / 3f;
        float diagY = h / 3f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, diagY));       // Left top neck
        custom.add(new PointF(diagX, 0));       // Mid top diagonal
        custom.add(new PointF(w, 0));           // Top-right
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists (w / 2, 0) and (w, h / 2), then passes (w / 2, h) and (0, h / 2) to addTwoPoints,
     * giving the four side midpoints in clockwise screen order. w = 200, h = 100 gives (100, 0),
     * (200, 50), (100, 100) and (0, 50).
     */
    public static Path diamondPath(float w, float h, CollageItemContainer cv) {
        float halfW = w / 2f;
        float halfH = h / 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(halfW, 0));
        custom.add(new PointF(w, halfH));
        ViewHelper.addTwoPoints(halfW, h, custom, 0, halfH);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeHalfWidePath, with notchTopX holding w / 2.
     */
    public static Path topWedgeCenterSlantPath(float w, float h, CollageItemContainer cv) {
        float notchTopX = w / 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(notchTopX, h, custom, cv), custom);
    }

    /**
     * Lists five points, the top corners, the bottom-right, (w / 3, h) and (0, 2h / 3), which cuts
     * the bottom-left corner; w = h = 300 gives (100, 300) and (0, 200).
     */
    public static Path pentagonBottomPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        custom.add(new PointF(w / 3f, h));
        custom.add(new PointF(0, h / 3f * 2f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * After the top edge, addTwoPoints gets (w / 3, h) and (0, h / 2); w = 300, h = 400 gives
     * (100, 400) and (0, 200).
     */
    public static Path topWedgeThirdSlantPath(float w, float h, CollageItemContainer cv) {
        float peakX = w / 3f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(peakX, h, custom, 0, h / 2f);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as leftTriangleHalfPath.
     */
    public static Path leftDiagonalHalfPath(float w, float h, CollageItemContainer cv) {
        float midH = h / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, midH));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Lists (0, 0), (2w / 3, 0) and (w, h / 3), which cuts the top-right corner, then passes (w,
     * h) and (0, h) to addTwoPoints; w = h = 300 gives (200, 0) and (300, 100).
     */
    public static Path topRightCornerCutPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w / 3f * 2f, 0));
        custom.add(new PointF(w, h / 3f));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as sideStepPath.
     */
    public static Path topSlantHalfPath(float w, float h, CollageItemContainer cv) {
        float startY = h / 3f;
        float endX = w / 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, startY));
        custom.add(new PointF(endX, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topBandSlantPath.
     */
    public static Path bandPolygonPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0f, 0f));
        custom.add(new PointF(w, 0f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as rightDiagonalHalfPath.
     */
    public static Path halfDiagonalLowPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topBandSlantPath.
     */
    public static Path topBandPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as leftTriangleHalfPath.
     */
    public static Path halfDiagonalRightPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as topWedgeHalfWidePath.
     */
    public static Path topWedgeCenterPolyPath(float w, float h, CollageItemContainer cv) {
        float midTopX = w / 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(midTopX, h, custom, cv), custom);
    }

    /**
     * Lists six points and passes two more to addTwoPoints, stepping down from the top edge in
     * thirds of each dimension. For w = h = 300: (0, 0), (300, 0), (300, 100), (200, 100), (200,
     * 200), (100, 200), then (100, 300) and (0, 300).
     */
    public static Path topStepPath(float w, float h, CollageItemContainer cv) {
        float xStep = w / 3f;
        float yStep = h / 3f;
        float twoX = xStep * 2f;
        float twoY = yStep * 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, yStep));
        custom.add(new PointF(twoX, yStep));
        custom.add(new PointF(twoX, twoY));
        custom.add(new PointF(xStep, twoY));
        ViewHelper.addTwoPoints(xStep, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, h) and (w / 2, 0), then passes (w, h) to addCollagePoint. leftPeakBottomPath and
     * bottomTrianglePath are identical.
     */
    public static Path leftLowerPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as leftTriangleHalfPath, with topH holding h / 2.
     */
    public static Path leftTriangleHelfPath(float w, float h, CollageItemContainer cv) {
        float topH = h / 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0f, topH));
        custom.add(new PointF(w, 0f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Steps up from left to right in thirds. For w = h = 300 the list is (0, 200), (100, 200),
     * (100, 100), (200, 100), (200, 0), (300, 0), (300, 300), and (0, 300) goes to
     * addCollagePoint.
     */
    public static Path stepZigzagPath(float w, float h, CollageItemContainer cv) {
        float xStep = w / 3f;
        float yStep = h / 3f;
        float twoY = yStep * 2f;
        float twoX = xStep * 2f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, twoY));
        custom.add(new PointF(xStep, twoY));
        custom.add(new PointF(xStep, yStep));
        custom.add(new PointF(twoX, yStep));
        custom.add(new PointF(twoX, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as rightDiagonalHalfPath.
     */
    public static Path diagonalHalfHeightPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Lists six points, (w / 5, 0), (w, 0), (w, h), (3w / 5, 3h / 4), (w / 5, h) and (0, h / 2); w
     * = 500, h = 400 gives (100, 0), (500, 0), (500, 400), (300, 300), (100, 400) and (0, 200).
     */
    public static Path notchFifthPath(float w, float h, CollageItemContainer cv) {
        float fifth = w / 5f;
        float quarterH = h / 4f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(fifth, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        custom.add(new PointF(fifth * 3f, 3f * quarterH));
        custom.add(new PointF(fifth, h));
        custom.add(new PointF(0, quarterH * 2f));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * With unit = w / 8 the list is (0, 2h / 5), (w / 4, 0), (w, 0) and (3w / 8, h); w = 800, h =
     * 500 gives (0, 200), (200, 0), (800, 0) and (300, 500).
     */
    public static Path sidePeakPath(float w, float h, CollageItemContainer cv) {
        float unit = w / 8f;

        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 5f * 2f));
        custom.add(new PointF(2f * unit, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(unit * 3f, h));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topSlantPath.
     */
    public static Path topEdgeDiagonalPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as leftLowerPeakPath.
     */
    public static Path leftPeakBottomPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * With oneTenth = h / 10 the four listed points are (0, 7h / 10), (w, 0), (w, 6h / 10) and (3w
     * / 7, h); w = 700, h = 500 gives (0, 350), (700, 0), (700, 300) and (300, 500).
     */
    public static Path sevenThreeSlantPath(float w, float h, CollageItemContainer cv) {
        float oneTenth = h / 10f;

        ArrayList<PointF> pts = new ArrayList<>();
        // Left side
        pts.add(new PointF(0f, 7f * oneTenth));
        // Top
        pts.add(new PointF(w, 0f));
        // Bottom
        pts.add(new PointF(w, oneTenth * 6f));
        // 3w / 7 is computed as w / 7 * 3, which is 300 for w = 700.
        pts.add(new PointF(w / 7f * 3f, h));

        // Build path
        return ViewHelper.applyCollagePoints(pts, cv.getImageViewCollage(), pts);
    }

    /**
     * Uses the same coordinates as leftLowerPeakPath.
     */
    public static Path bottomTrianglePath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * With x = w / 2, the top edge ends at x plus 30 percent of x, which is 0.65w (130 for w =
     * 200). The list then goes to (w, h / 2) and (w / 2, h), and (0, h) is passed to
     * addCollagePoint.
     */
    public static Path curvedPeakPath(float w, float h, CollageItemContainer cv) {
        float x = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(x / 100f * 30f + x, 0));
        custom.add(new PointF(w, h / 2f));
        custom.add(new PointF(x, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as bottomSlantPath.
     */
    public static Path bottomDiagonalPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w, 0));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(w, h, custom, cv), custom);
    }

    /**
     * After the top edge, addTwoPoints gets (w, h / 2) and (0, h), so the right-side coordinate
     * stops at mid-height; this is the left-right reverse of topWedgeHalfHeightPath.
     */
    public static Path topWedgeHalfSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h / 2f, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge starts at 30 percent of halfW, which is 0.15w (30 for w = 200). addTwoPoints
     * then gets (w, h) and (w / 2, h).
     */
    public static Path topOffsetWedgePath(float w, float h, CollageItemContainer cv) {
        float halfW = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(halfW / 100f * 30f, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, halfW, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * With unit = w / 8 the list is (0, h), (5w / 8, 0), (w, 3h / 5) and (3w / 4, h); w = 800, h =
     * 500 gives (0, 500), (500, 0), (800, 300) and (600, 500).
     */
    public static Path bottomKitePath(float w, float h, CollageItemContainer cv) {
        float unit = w / 8f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(5f * unit, 0));
        custom.add(new PointF(w, h / 5f * 3f));
        custom.add(new PointF(w - unit * 2f, h));
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as topWedgeFullSlantPath.
     */
    public static Path fullRectPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, 0));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Lists (0, h / 2), (w / 2, 0), (w, 0) and (w, h), then passes (0.35w, h) to addCollagePoint,
     * computed as peakX minus 30 percent of peakX; w = 200 gives x = 70.
     */
    public static Path halfPeakCurvePath(float w, float h, CollageItemContainer cv) {
        float peakX = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h / 2f));
        custom.add(new PointF(peakX, 0));
        custom.add(new PointF(w, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(peakX - peakX / 100f * 30f, h, custom, cv), custom);
    }

    /**
     * Lists (0, 4h / 10) and (4w / 7, 0), then passes the PointF (w, 3h / 10) and (0, h) to
     * addCollagePoints; w = 700, h = 500 gives (0, 200), (400, 0) and (700, 150).
     */
    public static Path leftTwoStepPath(float w, float h, CollageItemContainer cv) {
        float oneTenth = h / 10f;

        ArrayList<PointF> pts = new ArrayList<>();
        // Left side
        pts.add(new PointF(0f, oneTenth * 4f));
        // Top
        pts.add(new PointF(w / 7f * 4f, 0f));

        // Build path
        return ViewHelper.applyCollagePoints(pts, ViewHelper.addCollagePoints(pts, new PointF(w, oneTenth * 3f), 0, h, cv), pts);
    }

    /**
     * Uses the same coordinates as leftSlantPath.
     */
    public static Path leftTopPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, h));
        custom.add(new PointF(w / 2f, 0));
        ViewHelper.addTwoPoints(w, 0, custom, w, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * The top edge runs from 0 to w / 2. addTwoPoints then gets (w - 0.15w, h) and (0, h), since
     * notchW / 100 * 30 is 0.15w; w = 200 gives 170.
     */
    public static Path topLeftNotchPath(float w, float h, CollageItemContainer cv) {
        float notchW = w / 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(notchW, 0));
        ViewHelper.addTwoPoints(w - notchW / 100f * 30f, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Steps down to the right in thirds. For w = h = 300 the list is (0, 0), (100, 0), (100, 100),
     * (200, 100), (200, 200), (300, 200), then addTwoPoints gets (300, 300) and (0, 300).
     */
    public static Path topNotchThirdPath(float w, float h, CollageItemContainer cv) {
        float xStep = w / 3f;
        float yStep = h / 3f;
        float twoX = xStep * 2f;
        float twoY = yStep * 2f;
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(xStep, 0));
        custom.add(new PointF(xStep, yStep));
        custom.add(new PointF(twoX, yStep));
        custom.add(new PointF(twoX, twoY));
        custom.add(new PointF(w, twoY));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as midSlantPath.
     */
    public static Path rightMidSlantPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 2f));
        ViewHelper.addTwoPoints(w, h, custom, 0, h);
        return ViewHelper.applyCollagePoints(custom, cv.getImageViewCollage(), custom);
    }

    /**
     * Uses the same coordinates as bottomPeakPath.
     */
    public static Path lowerPeakPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h / 3f * 2f));
        custom.add(new PointF(w / 2f, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }

    /**
     * Uses the same coordinates as diagonalWidePath.
     */
    public static Path lowerDiagonalPath(float w, float h, CollageItemContainer cv) {
        ArrayList<PointF> custom = new ArrayList<>();
        custom.add(new PointF(0, 0));
        custom.add(new PointF(w, h));
        return ViewHelper.applyCollagePoints(custom, ViewHelper.addCollagePoint(0, h, custom, cv), custom);
    }
}
