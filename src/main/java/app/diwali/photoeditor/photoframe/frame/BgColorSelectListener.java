/*
 * Applies a background colour picked in DialogInputText's second colour picker to the dialog: its
 * stored value, textFlag, the swatch and the input field's background.
 */
package app.diwali.photoeditor.photoframe.frame;

/**
 * The background colour picked in DialogInputText's second colour picker: it becomes the text's
 * background (textFlag, the TextStyle shadow slot), the swatch colour and the field's background.
 */
public final class BgColorSelectListener implements ColorPickerPopup.BackgroundSelectListener {
    public final DialogInputText dialog;

    public BgColorSelectListener(DialogInputText dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int color) {
        dialog.bgColorValue = color;
        // The same colour also goes into textFlag, so the text style carries the background as
        // well as the stored value.
        dialog.textFlag = color;
        dialog.viewColorBg.setBackgroundColor(color);
        dialog.edtInput.setBackgroundColor(color);
    }
}
