// Stand-in for the frame-masking library (com.technozer.framemasking), which is not served.
package com.technozer.framemasking;

/** One photo window of a frame: its box in the frame bitmap's pixels, as text like the library keeps it. */
public class ItemRectInfo {
    private final String x;
    private final String y;
    private final String width;
    private final String height;

    public ItemRectInfo(int x, int y, int width, int height) {
        this.x = String.valueOf(x);
        this.y = String.valueOf(y);
        this.width = String.valueOf(width);
        this.height = String.valueOf(height);
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
