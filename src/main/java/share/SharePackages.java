/*
 * Constant package names that the share screen uses to send a photo to specific apps directly.
 */
package share;

/** Package names of the apps the share screen sends a photo to directly. */
public final class SharePackages {
    public static final String twitterPackage = "com.twitter.android";
    public static final String whatsappPackage = "com.whatsapp";
}
