package app.layout;

import util.PrefsHelper;

public final class FrameConstants {

    /**
     * Templates take a String folder then an int index. For example, framePathFormat with "cat"
     * and 3 gives /Frame/cat/3.webp.
     */
    public static String framePathFormat = "/Frame/%s/%d.webp";
    public static String frameThumbPathFormat = "/Frame_thumb/%s/%d.webp";
    public static String stickerPathFormat = "/Sticker/%s/%d.webp";
    /**
     * Read once at class load. backgroundPathFormat already embeds it, so later preference changes
     * are not seen there.
     */
    public static String domainUrl = PrefsHelper.getString("domain_url", "");
    public static String backgroundPathFormat = domainUrl + "/uploads/bg/background%d.png"; //background
    /**
     * Overlay, filter and scratch templates take only the int index.
     */
    public static String overlayPathFormat = "/overlays/%d.webp"; //overlay
    public static String overlayThumbPathFormat = "/overlay_thumb/%d.webp"; //overlay
    public static String filmyOverlayPathFormat = "/filmyoverlay/%d.webp"; //overlay
    public static String filmyOverlayThumbPathFormat = "/filmyoverlay_thumb/%d.webp"; //overlay
    public static String filterPathFormat = "/filter/%d.webp"; //filter
    public static String filterThumbPathFormat = "/filter_thumb/%d.webp"; //filter

    public static String scratchesPathFormat = "/scratches/%d.webp";
    public static String scratchesThumbPathFormat = "/scratches_thumb/%d.webp";

    /**
     * These are preference key names, not the values stored under them.
     */
    public static String adDataIdKey = "ad_data_id";

    public static String termsUrlKey = "terms_and_condition_url";
    public static String[] imageExtensions = {".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
    public static int intSlotA;
    public static int intSlotB;
    public static int intSlotC;
    public static int intSlotD;
    public static int intSlotE;
    public static int intSlotF;
    public static int intSlotG;
    public static int intSlotUpperA;
    public static int intSlotH;
    public static int intSlotI;
    public static int intSlotJ;
    public static int intSlotK;
    public static int intSlotL;
    public static int intSlotM;
    public static int intSlotN;
    public static int intSlotO;
    public static int intSlotP;
    public static int intSlotQ;
    public static int intSlotR;
    public static int intSlotS;
    public static int intSlotT;
    public static int intSlotU;
    public static int intSlotV;
    public static int intSlotW;
    public static int intSlotX;
    public static int intSlotY;
    public static int intSlotZ;

    public static String effectKey = "EFFECT_KEY";
}
