/*
 * Immutable pair: both values are final and set only by the constructor.
 */
package app.diwali.photoeditor.photoframe.model;

/** One frame of a category's "see all" list: its folder and its 1-based number. */
public class ListFrameModel {
    public final String folder;
    public final int number;

    public ListFrameModel(String folder, int number) {
        this.folder = folder;
        this.number = number;
    }
}
