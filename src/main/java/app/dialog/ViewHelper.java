/*
 * Static helpers with no shared state. They cover int-to-name and int-to-enum lookups, string
 * concatenation shortcuts, a linear float formula, and point and path builders for collage shapes.
 * The describe methods return the string "null", not a null reference, for unmatched codes.
 * joinStyle and cornerState throw on some inputs.
 */
package app.dialog;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.diwali.photoeditor.photoframe.frame.CollageItemContainer;
import app.diwali.photoeditor.photoframe.frame.ImageViewCollage;

import androidx.core.graphics.PathParser;
import app.layout.ShapePaths;


import java.util.ArrayList;

public final class ViewHelper {
    /**
     * Codes 1, 2 and 3 map to MITER, ROUND and BEVEL. A code of 0 ends in a NullPointerException
     * from throw null, and any other value returns null.
     */
    public static final Paint.Join joinStyle(int i) {
        if (i == 0) {
            throw null;
        }
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return null;
                }
                return Paint.Join.BEVEL;
            }
            return Paint.Join.ROUND;
        }
        return Paint.Join.MITER;
    }

    public static String concatWithInt(String prefix, int suffix) {
        return prefix + suffix;
    }

    public static String concatWithFragment(String prefix, Fragment fragRef, String suffix) {
        return prefix + fragRef + suffix;
    }

    /**
     * A view that is VISIBLE but has alpha 0 counts as 4, like INVISIBLE. For example, a visible
     * view with alpha 0 gives 4, and one with alpha 0.5 gives 2.
     */
    public static int viewState(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return visibilityToState(view.getVisibility());
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Maps View.VISIBLE (0), INVISIBLE (4) and GONE (8) to 2, 4 and 3, the codes that
     * describeVisibility names VISIBLE, INVISIBLE and GONE. Any other value throws.
     */
    public static int visibilityToState(int visibility) {
        switch (visibility) {
            case 0:
                return 2;
            case 4:
                return 4;
            case 8:
                return 3;
            default:
                throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
        }
    }

    /**
     * Only codes 1 to 5 have names. Zero, negatives and anything above 5 give "null".
     */
    public static String describeOperationColor(int k) {
        if (k == 1) {
            return "MERGE";
        }
        if (k == 2) {
            return "ADD";
        }
        if (k == 3) {
            return "SUBTRACT";
        }
        if (k == 4) {
            return "INTERSECT";
        }
        if (k == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * The codes are distinct, so the order of the checks does not change the result. Only 1 to 5
     * are named.
     */
    public static String describeMigrationState(int k) {
        int i = 1;
        if (k == 2) {
            return "NOT_GENERATED";
        }
        if (k == 4) {
            return "REGISTERED";
        }
        if (k == 3) {
            return "UNREGISTERED";
        }
        if (k == i) {
            return "ATTEMPT_MIGRATION";
        }
        if (k == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    public static String describeLayerType(int k) {
        int i = 1;
        if (k == 3) {
            return "IMAGE";
        }
        if (k == i) {
            return "PRE_COMP";
        }
        if (k == 2) {
            return "SOLID";
        }
        if (k == 4) {
            return "NULL";
        }
        if (k == 5) {
            return "SHAPE";
        }
        if (k == 6) {
            return "TEXT";
        }
        if (k == 7) {
            return "UNKNOWN";
        }
        return "null";
    }

    /**
     * Code 2 is BAD_CONFIG, as in describeStatus, but this method also names 3.
     */
    public static String describeAuthStatus(int k) {
        int i = 1;
        if (k == i) {
            return "OK";
        }
        if (k == 3) {
            return "AUTH_ERROR";
        }
        if (k == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    public static String describeStatus(int k) {
        int i = 1;
        if (k == i) {
            return "OK";
        }
        if (k == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Codes 1 and 2 pass through unchanged. Every other value throws a NullPointerException.
     */
    public static int cornerState(int finalState) {
        if (finalState == 1) {
            return 1;
        }
        if (finalState != 2) {
            throw null;
        }
        return 2;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text. The returned string
     * includes whatever it held before. For example, a builder holding "a", with 5 and "ms", gives
     * "a5ms".
     */
    public static String appendLong(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder buildIntString(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The list is changed in place. The returned view is simply the container's current collage
     * image.
     */
    public static ImageViewCollage addCollagePoint(float x, float y, ArrayList<PointF> points, CollageItemContainer collageItemContainer) {
        points.add(new PointF(x, y));
        ImageViewCollage imageViewCollage1 = collageItemContainer.getImageViewCollage();
        return imageViewCollage1;
    }

    public static String describeChangeType(int k) {
        int i = 1;
        if (k == i) {
            return "NONE";
        }
        if (k == 3) {
            return "REMOVING";
        }
        if (k == 2) {
            return "ADDING";
        }
        return "null";
    }

    public static StringBuilder buildString5(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String describeVisibility(int k) {
        int i = 1;
        if (k == i) {
            return "REMOVED";
        }
        if (k == 4) {
            return "INVISIBLE";
        }
        if (k == 2) {
            return "VISIBLE";
        }
        if (k == 3) {
            return "GONE";
        }
        return "null";
    }

    /**
     * Computes ((time - frameRate / minFrame) / range) * minTime. For example, 10, 2, 7, 4, 6
     * gives offset 5, delta 2, scaled 0.5 and result 3. Float division by zero yields infinity or
     * NaN, not an exception.
     */
    public static float interpolateValue(float frameRate, float minFrame, float time, float range, float minTime) {
        float offset = frameRate / minFrame;
        float delta = time - offset;
        float scaled = delta / range;
        float result = scaled * minTime;
        return result;
    }

    /**
     * The (x1, y1) point is added before (x2, y2).
     */
    public static void addTwoPoints(float x1, float y1, ArrayList<PointF> points, float x2, float y2) {
        points.add(new PointF(x1, y1));
        points.add(new PointF(x2, y2));
    }

    /**
     * The given PointF object itself is stored, so later changes to it show in the list.
     */
    public static ImageViewCollage addCollagePoints(ArrayList<PointF> points, PointF point, float x2, float y2, CollageItemContainer collageItemContainer) {
        points.add(point);
        points.add(new PointF(x2, y2));
        ImageViewCollage imageViewCollage = collageItemContainer.getImageViewCollage();
        return imageViewCollage;
    }

    /**
     * The points list only feeds the view's point array. The returned path is built from the paths
     * list alone.
     */
    public static Path applyCollagePoints(ArrayList points, ImageViewCollage imageView, ArrayList paths) {
        imageView.setListPointOfPath(ShapePaths.toPointArray(points));
        return ShapePaths.pointsToClosedPath(paths);
    }

    /**
     * The parsed path data is merged into tempPath, and nextPath is stored in paths. The caller
     * must assign the returned new Path, since reassigning the parameter here does not change the
     * caller's variable.
     */
    public static Path appendPath(String data, Path tempPath, ArrayList<Path> paths, Path nextPath) {
        Path path2 = PathParser.createPathFromPathData(data);
        tempPath.addPath(path2);
        paths.add(nextPath);
        nextPath = new Path();
        return nextPath;
    }
}
