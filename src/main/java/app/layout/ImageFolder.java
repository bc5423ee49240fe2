/*
 * Named album holding a list of images that starts empty and is filled by callers.
 */
package app.layout;

import java.util.ArrayList;

public final class ImageFolder {
    public String name;
    public ArrayList<ImageItem> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }

}
