/*
 * Mutable holder pairing an integer id with a file path.
 */
package app.model;

/**
 * One photo of the device's gallery, as the photo picker lists it.
 */
public class PhotoItem {
    public int id;
    public String path;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
