/*
 * Shrinks the given collage container to 99.5% of its size on both axes whenever this task is run.
 */
package app.diwali.photoeditor.photoframe.frame;

public final class CollageScaleDown implements Runnable {
    public final CollageItemContainer container;

    @Override
    public final void run() {
        this.container.setScaleX(0.995f);
        this.container.setScaleY(0.995f);
    }

    public CollageScaleDown(CollageItemContainer collageItemContainer) {
        this.container = collageItemContainer;
    }
}
