package app.callback;

/**
 * The editor screen as FilterAdapter's owner; the click handler casts it to EditorActivity.
 */
public interface FilterListener {
}
