/*
 * Returns the given collage container to full size on both axes, undoing any scale applied to it,
 * whenever run.
 */
package app.diwali.photoeditor.photoframe.frame;

public final class CollageScaleReset implements Runnable {
    public final CollageItemContainer container;

    @Override
    public final void run() {
        this.container.setScaleX(1.0f);
        this.container.setScaleY(1.0f);
    }

    public CollageScaleReset(CollageItemContainer collageItemContainer) {
        this.container = collageItemContainer;
    }
}
