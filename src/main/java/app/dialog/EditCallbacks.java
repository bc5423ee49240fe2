/*
 * Holds the editor's callback interfaces; the private constructor prevents creating instances.
 */
package app.dialog;

/** Callbacks of the editor's tool dialogs. */
public final class EditCallbacks {

    private EditCallbacks() {
    }

    /** Implemented by the editor screen; MirrorEditorFragment hands its result to it. */
    public interface EditorListener {
    }
}
