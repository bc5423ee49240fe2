package app.layout;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

/**
 * Adds each received action to the activity's pending list.
 */
public final class AddItemCallback implements ResultCallback {

    public final PhotoEditorActivity activity;

    public AddItemCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(EditorItem action) {
        // Each result is appended in arrival order. There is no duplicate check, so a repeated
        // action is queued twice.
        activity.pendingTasks.add(action);
    }
}
