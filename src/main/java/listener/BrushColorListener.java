package listener;

/**
 * The editor screen as ColorAdapter2's owner; the adapter casts it to EditorActivity.
 */
public interface BrushColorListener {
}
