/*
 * Lists three editor modes: single photo editing, collage and frame.
 */
package app.layout;

public enum EditorType {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME;

    // Enum constructor
    EditorType() {
    }
}
