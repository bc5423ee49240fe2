package picker;

/**
 * Marker for the screen that receives the grid picker adapter's taps.
 */
public interface PickerCallback {
}
