package app.layout;

import java.util.ArrayList;

/**
 * Plain holder; images and selected start empty, folders starts null.
 */
public final class ImageGroup {
    public String title;
    public long modified;
    public int id;
    public ArrayList images = new ArrayList<>();
    public ArrayList selected = new ArrayList<>();
    public ArrayList folders;

}
