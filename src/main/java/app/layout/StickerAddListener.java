/*
 * Queues each EditorItem result onto the activity's pendingTasks list, just as StickerSaveAction's
 * StickerAddCallback does.
 */
package app.layout;

import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class StickerAddListener implements ResultCallback {
    public final PhotoEditorActivity activity;

    public StickerAddListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(EditorItem info) {
        activity.pendingTasks.add(info);
    }
}
