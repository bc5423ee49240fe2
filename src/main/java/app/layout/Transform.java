/*
 * Six constants for zoom, flip and rotate, in pairs of opposites.
 */
package app.layout;

/** The photo transforms of the editor's bottom tools (ToolsBottom) as ImageViewCollage applies them. */
public enum Transform {
    ZOOM_IN,
    ZOOM_OUT,
    FLIP_H,
    FLIP_V,
    ROTATE_L,
    ROTATE_R
}
