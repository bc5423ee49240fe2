/*
 * Runnable that shows or hides the activity's bottom tools: when visible it posts a
 * ToolsBottomLayoutTask for toolsBottom through UiHelper, otherwise it calls hideTools directly.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.frame.ToolsBottom;

import java.util.Objects;

public final class ToolsBottomRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean visible;

    public ToolsBottomRunnable(PhotoEditorActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            ToolsBottom toolsBottom = activity.toolsBottom;
            // Throws NullPointerException here, before posting, rather than later inside the
            // posted task.
            Objects.requireNonNull(toolsBottom);
            UiHelper.getInstance().post(new ToolsBottomLayoutTask(toolsBottom, 1));
        } else {
            activity.toolsBottom.hideTools();
        }
    }
}
