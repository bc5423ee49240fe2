/*
 * Each load call builds a new list of three outline paths in a fixed order: heart, circle, full
 * square. Callers that pick by index get the heart at 0.
 */
package app.diwali.photoeditor.photoframe.ui.collage;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import app.layout.ShapePaths;

/**
 * The outlines a one-photo collage can take, in a 0..10000 square. The app's own outline data is not
 * in the tree; these are plain placeholder outlines: a heart, a circle and the whole square.
 */
public final class FramePathLoader {

    /**
     * Private, so the class is used only through the static load.
     */
    private FramePathLoader() {
    }

    public static ArrayList<Path> load() {
        ArrayList<Path> paths = new ArrayList<>();
        paths.add(ShapePaths.heartPath(10000, 10000));
        Path circle = new Path();
        // An oval in the full 10000 box gives a circle touching all four sides.
        circle.addOval(new RectF(0, 0, 10000, 10000), Path.Direction.CW);
        paths.add(circle);
        paths.add(ShapePaths.roundRectPath(10000, 10000, 0, Path.Direction.CW));
        return paths;
    }
}
