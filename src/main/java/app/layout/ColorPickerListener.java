/*
 * One-method callback that reports the tapped colour cell as a string.
 */
package app.layout;

/** Told which cell of the background colour list was tapped: "header" (the picker) or "#rrggbb". */
public interface ColorPickerListener {
    void onColorPicked(String color);
}
