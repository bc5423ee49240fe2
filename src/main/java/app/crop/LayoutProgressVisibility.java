/*
 * UI-thread Runnable that shows LayoutCropTask's progress bar or sets it GONE, which also frees
 * its layout space; the task's progressBar must be non-null.
 */
package app.crop;

import android.view.View;

public final class LayoutProgressVisibility implements Runnable {
    public final LayoutCropTask task;
    public final boolean visible;

    public LayoutProgressVisibility(LayoutCropTask task, boolean visible) {

        this.task = task;
        this.visible = visible;
    }

    @Override
    public final void run() {

        if (visible) {

            task.progressBar.setVisibility(View.VISIBLE);
        } else {
            task.progressBar.setVisibility(View.GONE);
        }
    }
}
