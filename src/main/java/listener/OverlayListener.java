package listener;

/**
 * The editor screen as OverlayAdapter's owner; the adapter casts it to EditorActivity.
 */
public interface OverlayListener {
}
