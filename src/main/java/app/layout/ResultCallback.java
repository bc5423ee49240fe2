/*
 * Callback that receives one EditorItem when a result is available.
 */
package app.layout;

public interface ResultCallback {
    void onResult(EditorItem editorItem);
}
