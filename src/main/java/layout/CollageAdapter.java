/*
 * Holds the collage selection as two mutable static fields with no synchronisation, so every
 * reader sees the last write; the defaults describe the single-photo frame case.
 */
package layout;

/**
 * The collage grid chosen for the frame editor: the number of photo cells (grid style) and the
 * layout index among the layouts for that number. A frame holds one photo in one cell, as the
 * editor mode does (grid style 1, index 0).
 */
public final class CollageAdapter {
    public static int selectedGridStyle = 1;
    public static int selectedImageIndex = 0;

    private CollageAdapter() {
    }
}
