package app.layout;

/** The editor (PhotoEditorActivity) as its panels and collage cells hold it; they cast it back to the activity. */
public interface ActivityHost {
}
