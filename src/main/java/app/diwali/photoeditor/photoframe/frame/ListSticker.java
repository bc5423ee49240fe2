/*
 * Plain Gson-mapped holder: each JSON key fills the public field of the same meaning, and each
 * getter returns its field unchanged.
 */
package app.diwali.photoeditor.photoframe.frame;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker category of the sticker list the server sends
 * (api/webservice.php?action=get_sticker_list, a JSON array of these): its folder under
 * /Sticker/, its tab icon path and how many stickers it holds.
 */
public final class ListSticker {
    @SerializedName("folder")
    public String folder;
    @SerializedName("icon")
    public String icon;
    /**
     * Kept as the text the JSON gives; nothing here turns it into a count.
     */
    @SerializedName("total_image")
    public String totalImage;

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getTotalImage() {
        return totalImage;
    }
}
