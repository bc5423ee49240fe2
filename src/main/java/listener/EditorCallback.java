package listener;

/**
 * The editor screen as BrushAdapter's owner; the adapter casts it to EditorActivity.
 */
public interface EditorCallback {
}
