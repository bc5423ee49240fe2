/*
 * Subclasses PointF only to add constructors; x and y stay the inherited public fields.
 */
package util;

import android.graphics.PointF;

/** A 2-D vector (a point with vector helpers) for the touch trackers. */
public class Vector2D extends PointF {

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }
}
