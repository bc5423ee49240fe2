package app.layout;

import java.util.ArrayList;

/**
 * Plain holder; imageIds and orientations start empty, items starts null.
 */
public final class ImageGroup {
    public String name;
    public long firstImageId;
    public int bucketId;
    public ArrayList imageIds = new ArrayList<>();
    public ArrayList orientations = new ArrayList<>();
    public ArrayList items;

}
