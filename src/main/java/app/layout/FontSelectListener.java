package app.layout;

/**
 * The text dialog as seen by its font list: a picked font is handed to it (DialogInputText
 * implements it; ListFontAdapter casts it back).
 */
public interface FontSelectListener {
}
