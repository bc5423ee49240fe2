/*
 * Immutable pair of ints with a float ratio.
 */
package app.model;

/** A width:height pair; getRatio() is width divided by height (1:2 gives 0.5). */
public class AspectRatio {
    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRatio() {
        // Float division never throws: a zero height gives infinity, or NaN when the width is 0
        // too.
        return (float) width / height;
    }
}
