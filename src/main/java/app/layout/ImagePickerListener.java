package app.layout;

import app.diwali.photoeditor.photoframe.frame.ImagePickerActivity;

/**
 * Picker listener bound to an image picker screen.
 */
public final class ImagePickerListener implements PickerListener {

    public final ImagePickerActivity activity;

    /**
     * Only holds the picker screen. No PickerListener methods are overridden here.
     */
    public ImagePickerListener(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
