/*
 * Result callback that appends each started EditorItem to the editor activity's pendingTasks list,
 * keeping a reference to it.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class ListAdder implements ResultCallback {
    public final PhotoEditorActivity activity;

    public ListAdder(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(EditorItem task) {
        activity.pendingTasks.add(task);
    }
}
