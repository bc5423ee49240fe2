/*
 * Holds a border view and two scale factors; when run, it applies both scales and sets the
 * rotation to the fixed zero stored by the constructor, which clears any earlier rotation.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.ViewBorder;

public final class BorderTransformTask implements Runnable {
    public final ViewBorder border;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;

    public BorderTransformTask(ViewBorder border, float scaleX, float scaleY) {
        this.border = border;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = 0.0f;
    }

    @Override
    public final void run() {
        this.border.setScaleX(this.scaleX);
        this.border.setScaleY(this.scaleY);
        this.border.setRotation(this.rotation);
    }
}
