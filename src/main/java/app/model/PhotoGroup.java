/*
 * Mutable holder for an album's id, name, cover path and photo list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) of the photo picker: its name, cover and photos.
 */
public class PhotoGroup {
    public String id;
    public String name;
    public String coverPath;
    public List<PhotoItem> photoItems = new ArrayList<>();

    /**
     * Appends in call order with no duplicate check; it leaves coverPath as it is.
     */
    public void addPhoto(int id, String path) {
        photoItems.add(new PhotoItem(id, path));
    }
}
