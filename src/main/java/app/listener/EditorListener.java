package app.listener;

/**
 * Marker for the photo picker adapter's listener; the picker activity supplies its own.
 */
public interface EditorListener {
}
