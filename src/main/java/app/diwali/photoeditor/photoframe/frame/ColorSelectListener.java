/*
 * Applies a text colour picked in DialogInputText's colour picker to the dialog: its stored value,
 * the text fill colour, the swatch and the input field's text.
 */
package app.diwali.photoeditor.photoframe.frame;

/**
 * The text colour picked in DialogInputText's colour picker: it becomes the text's fill colour,
 * the swatch colour and the input field's text colour.
 */
public final class ColorSelectListener implements ColorPickerPopup.BackgroundSelectListener {
    public final DialogInputText dialog;

    public ColorSelectListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int color) {
        dialog.textColorValue = color;
        // The text style reads textFillColor, while textColorValue keeps the pick for the dialog.
        dialog.textFillColor = color;
        dialog.viewColor.setBackgroundColor(color);
        dialog.edtInput.setTextColor(color);
    }
}
