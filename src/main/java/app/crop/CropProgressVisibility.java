/*
 * Runnable for the UI thread that sets the task's progress bar to VISIBLE or GONE according to
 * visible; task.progressBar must be non-null when it runs.
 */
package app.crop;

import android.view.View;

public final class CropProgressVisibility implements Runnable {
    public final CropCallbackTask task;
    public final boolean visible;

    public CropProgressVisibility(CropCallbackTask task, boolean visible) {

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
