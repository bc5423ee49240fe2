/*
 * Sticker categories, each carrying a label string; NONE has an empty label.
 */
package app.layout;

public enum StickerCategory {
    NONE(""),
    TATTOO("Tattoo"),
    ANIME("EyesEmotion"),
    GHOSTY("Ghosty"),
    CROWN("Crown"),
    SIX_PACK("SixPack");
    public String label;
    StickerCategory(String text){
        this.label=text;
    }
}
