/*
 * Shared static values: String.format patterns for asset paths (frames, thumbnails, stickers,
 * overlays, filters, scratches, backgrounds), preference key names, recognized image file
 * extensions and per-category item counters. Every field is public, static and non-final, so any
 * code can change it.
 */
package app.layout;

import prefs.PrefsHelper;

public final class FrameConstants {

    /**
     * %s takes a category name and %d an index, so formatting with "abc" and 3 yields
     * "/Frame/abc/3.webp".
     */
    public static String framePathFormat = "/Frame/%s/%d.webp";
    public static String frameThumbPathFormat = "/Frame_thumb/%s/%d.webp";
    public static String stickerPathFormat = "/Sticker/%s/%d.webp";
    /**
     * Read from preferences once, when the class initializes, with "" as the default; later
     * preference changes do not update it.
     */
    public static String domainUrl = PrefsHelper.getString("domain_url", "");
    /**
     * Static initializers run in textual order, so domainUrl is already set when it is
     * concatenated here, and this prefix stays fixed afterwards.
     */
    public static String backgroundPathFormat = domainUrl + "/uploads/bg/background%d.png"; //background
    public static String overlayPathFormat = "/overlays/%d.webp"; //overlay
    public static String overlayThumbPathFormat = "/overlay_thumb/%d.webp"; //overlay
    public static String filmyOverlayPathFormat = "/filmyoverlay/%d.webp"; //overlay
    public static String filmyOverlayThumbPathFormat = "/filmyoverlay_thumb/%d.webp"; //overlay
    public static String filterPathFormat = "/filter/%d.webp"; //filter
    public static String filterThumbPathFormat = "/filter_thumb/%d.webp"; //filter

    public static String scratchesPathFormat = "/scratches/%d.webp";
    public static String scratchesThumbPathFormat = "/scratches_thumb/%d.webp";

    public static String adDataIdKey = "ad_data_id";

    public static String termsUrlKey = "terms_and_condition_url";
    /**
     * Upper and lower case forms are listed separately, so a case-sensitive suffix check matches
     * both; mixed case such as ".Jpg" is not listed.
     */
    public static String[] imageExtensions = {".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
    /**
     * Counters start at 0 and are not assigned in this class.
     */
    public static int intSlotA;
    public static int neonCount;
    public static int shapeCount;
    public static int frameCount;
    public static int artCount;
    public static int pixlabCount;
    public static int dripCount;
    public static int dripBackgroundCount;
    public static int wingCount;
    public static int stickerEmojiCount;
    public static int stickerBubbleCount;
    public static int stickerRageCount;
    public static int stickerCartoonCount;
    public static int stickerChristmasCount;
    public static int stickerChildCount;
    public static int stickerDeliciousCount;
    public static int stickerEmojCount;
    public static int stickerFlowerCount;
    public static int stickerHandCount;
    public static int stickerPopularCount;
    public static int stickerRainbowCount;
    public static int stickerStickerCount;
    public static int stickerUnicornCount;
    public static int stickerValentineCount;
    public static int overlayCount;
    public static int filmyCount;
    public static int filterCount;
    public static int scratchCount;

    public static String effectKey = "EFFECT_KEY";
    /** Preference key of the tool chosen on the tools tab; the photo picker opens that tool. */
    public static String toolTypeKey = "tool_type";
}
