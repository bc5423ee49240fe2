// Stand-in for the app's native library (not in the tree), which bundles the app config used on a
// first start without network. The library and its data are not here, so there is no bundled
// config: libsKey() answers an empty string and the splash goes on with its defaults.
package app.diwali.photoeditor.photoframe.utils;

public final class NativeUtils {

    private NativeUtils() {
    }

    public static String libsKey() {
        return "";
    }
}
