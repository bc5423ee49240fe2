/*
 * Plain data holder for one frame entry, filled by Gson from JSON and Serializable so it can
 * travel inside an Intent or Bundle. Gson reads and writes each annotated field under the JSON key
 * in its @SerializedName. The getters and setters only read and write the fields, with no checks
 * or conversion.
 */
package app.diwali.photoeditor.photoframe.frame;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FrameCategory implements Serializable {
    /**
     * Numeric keys map to int fields, so an absent key leaves 0 rather than null.
     */
    @SerializedName("collage_num")
    private int collage_num;
    @SerializedName("collage_type")
    private int collage_type;
    @SerializedName("folder")
    private String folder;
    @SerializedName("frame_number")
    private String frame_number;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves.
     */
    @SerializedName("is_masking")
    private String is_masking;
    @SerializedName("ratio")
    private String ratio;
    @SerializedName("title")
    private String title;
    /**
     * Has no annotation, so Gson uses the field name type as its JSON key. Like every String here,
     * it is null when the key is absent.
     */
    private String type;

    public int getCollage_num() {
        return this.collage_num;
    }

    public int getCollage_type() {
        return this.collage_type;
    }

    public String getFolder() {
        return this.folder;
    }

    public String getFrame_number() {
        return this.frame_number;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIs_masking() {
        return this.is_masking;
    }

    public String getRatio() {
        return this.ratio;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setCollage_num(int value) {
        this.collage_num = value;
    }

    public void setCollage_type(int value) {
        this.collage_type = value;
    }

    public void setFolder(String value) {
        this.folder = value;
    }

    public void setFrame_number(String value) {
        this.frame_number = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setImage(String value) {
        this.image = value;
    }

    public void setIs_masking(String value) {
        this.is_masking = value;
    }

    public void setRatio(String value) {
        this.ratio = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setType(String value) {
        this.type = value;
    }
}
