package layout;

/** What the text dialog (DialogInputText) reports to: the editor's PhotoEditorActivity.TextInputHandler. */
public interface TextInputListener {
}
