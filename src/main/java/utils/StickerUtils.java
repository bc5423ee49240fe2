/*
 * Static helpers for a photo-frame editor: builds remote sticker URL lists and a colour palette,
 * and reads JVM system properties with range checks and fallbacks. It also logs under a single
 * tag, converts dp to pixels, caches screen size, decodes asset bitmaps and attaches view-tree
 * owners. Most members are independent, but the property readers share one path: getIntProperty
 * and getLongPropertyInRange pass through getLongProperty, which reads via getSystemProperty.
 * loadScreenSize must run before screenWidth or screenHeight hold real values. closeFinally relies
 * on sneakyThrow to rethrow checked close failures.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.diwali.photoeditor.photoframe.R;

import app.layout.FrameConstants;




import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;










public class StickerUtils {
    public static final StickerUtils INSTANCE = new StickerUtils();
    public static final StickerUtils SHARED_INSTANCE = new StickerUtils();
    /**
     * Stays 0 until loadScreenSize fills it; readers see 0 if that call has not happened yet.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
public static String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
public static boolean[] initFlags;
public static final StickerUtils DEFAULT_INSTANCE;


    static {
       // Java initialises the array to three false entries.
       StickerUtils.initFlags = new boolean[3];
       DEFAULT_INSTANCE = new StickerUtils();
    }

    public static void logInfo(String message) {
        // Level 4 is Log.INFO, so the message is written only when INFO logging is enabled for
        // this tag.
        if(Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    /**
     * When the editor has no hint yet, walks up the view's ancestors and copies the hint from the
     * first one that implements WithHint. The input connection is returned unchanged, and a null
     * connection skips the search.
     */
    public static InputConnection applyHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if(inputConnection != null) {
            Object current = editorInfo.hintText;
            if(current == null) {
                current = view.getParent();
                while(true) {
                    // The climb stops at the first parent that is not a View, so a hierarchy with
                    // no WithHint ancestor leaves hintText null.
                    if(!(current instanceof View)) {
                        break;
                    }
                    if(current instanceof WithHint) {
                        editorInfo.hintText = ((WithHint)current).getHint();
                        break;
                    }
                    current = ((ViewParent)current).getParent();
                }
            }
        }
        return inputConnection;
    }

    /**
     * Builds one URL per sticker, numbered from 1 to the configured count. For example, index 3
     * becomes ".../stickers/popular/03.webp", and 100 becomes "100.webp" because %02d only pads to
     * two digits. A count of 0 or less returns an empty list.
     */
    public static List getPopularStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerPopularCount; ++index) {
            // Locale.US keeps the digits ASCII, whatever the device locale is.
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/popular/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getRageStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerRageCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/rage/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getRainbowStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerRainbowCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/rainbow/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getSimpleStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerStickerCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/sticker/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Returns defaultValue when the property is unset or unreadable; a set value must parse as a
     * whole long and lie within min..max. Otherwise IllegalStateException is thrown. The parse is
     * done by hand, and returns null on any stray character, a lone sign, an empty string or
     * overflow.
     */
    public static final long getLongProperty(String name, long defaultValue, long min, long max) {
        String value = StickerUtils.getSystemProperty(name);
        if(value != null) {
            Long parsed = null;
            int length = value.length();
            if(length != 0) {
                char first = value.charAt(0);
                // A positive result can reach at most -Long.MAX_VALUE in negative form, and a
                // negative one can reach Long.MIN_VALUE.
                long limit = -Long.MAX_VALUE;
                boolean negative = false;
                boolean valid = true;
                int index = 0;
                // Any sign character sorts below '0'. A first character at or above '0' that is
                // not a digit is rejected by the digit loop instead.
                if(first < '0') {
                    // A lone "+" or "-" has no digits, so it is invalid.
                    if(length == 1) {
                        valid = false;
                    }
                    else if(first == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                        index = 1;
                    }
                    else if(first == '+') {
                        index = 1;
                    }
                    else {
                        valid = false;
                    }
                }
                if(valid) {
                    // Digits are accumulated as a negative number to cover Long.MIN_VALUE
                    long result = 0L;
                    // Sentinel bound, replaced by limit / 10 the first time it is reached
                    long multiplyLimit = -256204778801521550L;
                    while(index < length) {
                        int digit = Character.digit((int)value.charAt(index), 10);
                        // A non-digit stops the loop early; index then stays below length, parsed
                        // remains null and the exception follows.
                        if(digit < 0) {
                            break;
                        }
                        if(result < multiplyLimit) {
                            if(multiplyLimit != -256204778801521550L) {
                                break;
                            }
                            multiplyLimit = limit / 10;
                            if(result < multiplyLimit) {
                                break;
                            }
                        }
                        result *= 10;
                        // Stops before subtracting digit would pass limit. For "-12" the result
                        // goes 0, -1, -10, -12, each staying above Long.MIN_VALUE plus the digit.
                        if(result < limit + digit) {
                            break;
                        }
                        result -= digit;
                        index++;
                    }
                    // The value counts only if every character was consumed. "-12" yields result
                    // -12, kept negative, while "12" yields -12 negated to 12.
                    if(index >= length) {
                        parsed = negative ? result : -result;
                    }
                }
            }
            if(parsed == null) {
                throw new IllegalStateException(("System property \'" + name + "\' has unrecognized value \'" + value + '\'').toString());
            }
            if(min > parsed || parsed > max) {
                throw new IllegalStateException(("System property \'" + name + "\' should be in range " + min + ".." + max + ", but is \'" + parsed + '\'').toString());
            }
            defaultValue = parsed;
        }
        return defaultValue;
    }

    /**
     * A SecurityException from the lookup is treated as an unset property, so callers fall back to
     * their default.
     */
    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        }
        catch(SecurityException ignored) {
            return null;
        }
    }

    /**
     * Rethrows errors that must not be swallowed: VM errors such as OutOfMemoryError, thread death
     * and linkage failures. Any other throwable returns normally, so the caller can go on to
     * handle it.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        if(throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError)throwable;
        }
        if(throwable instanceof ThreadDeath) {
            throw (ThreadDeath)throwable;
        }
        if(throwable instanceof LinkageError) {
            throw (LinkageError)throwable;
        }
    }

    /**
     * Returns a fixed palette of hex colour strings in "#RRGGBB" form, in the order the entries
     * are added. A new list is built on each call, so callers may modify it.
     */
    public static List getColorList() {
        ArrayList list = new ArrayList();
        list.add("#FFFFFF");
        list.add("#BBBBBB");
        list.add("#4E4E4E");
        list.add("#212121");
        list.add("#000000");
        list.add("#FFD7CD");
        list.add("#F9AB9D");
        list.add("#EC5C60");
        list.add("#CB3243");
        list.add("#CD181F");
        list.add("#FF0000");
        list.add("#FFF2CA");
        list.add("#FDE472");
        list.add("#F3AF59");
        list.add("#FC7F3D");
        list.add("#ED3F0F");
        list.add("#FFF1F1");
        list.add("#FFE1E4");
        list.add("#FFA4B9");
        list.add("#FF679F");
        list.add("#FB2C78");
        list.add("#E7D5E7");
        list.add("#D3A6D8");
        list.add("#BA66AF");
        list.add("#A53B8E");
        list.add("#65218C");
        list.add("#99D2F9");
        list.add("#81ADEA");
        list.add("#2961A9");
        list.add("#0E2E89");
        list.add("#171982");
        list.add("#A5E7F6");
        list.add("#7CE3FF");
        list.add("#00B0D0");
        list.add("#058BC0");
        list.add("#08447E");
        list.add("#DEEEE9");
        list.add("#B3D0C5");
        list.add("#4DAF9D");
        list.add("#21887C");
        list.add("#0F664E");
        list.add("#D3E5A6");
        list.add("#AACE87");
        list.add("#A3AF38");
        list.add("#6D822B");
        list.add("#366131");
        list.add("#E4D9C0");
        list.add("#D6C392");
        list.add("#A3815A");
        list.add("#72462F");
        list.add("#3E3129");
        list.add("#A7A7A7");
        list.add("#995452");
        list.add("#E1D6D7");
        list.add("#CCBFD4");
        list.add("#A67C80");
        list.add("#D4D3CF");
        list.add("#7A7185");
        list.add("#6E5055");
        list.add("#666563");
        list.add("#F0E4FB");
        list.add("#EED0D5");
        list.add("#E1CCD1");
        list.add("#C3C9DF");
        list.add("#929493");
        list.add("#807D5C");
        list.add("#E2E4E1");
        list.add("#8596A4");
        list.add("#ECECEC");
        list.add("#96A48C");
        list.add("#AFB0B2");
        list.add("#BEC0BF");
        list.add("#B7C5B3");
        list.add("#A0A7BA");
        list.add("#FFFAF7");
        list.add("#7D8970");
        list.add("#FF7063");
        list.add("#FF3274");
        list.add("#3EA2D7");
        list.add("#FFA258");
        list.add("#F22D52");
        list.add("#F2A0B6");
        list.add("#7285F2");
        list.add("#3ADB7C");
        list.add("#F2C4CD");
        list.add("#129AEF");
        list.add("#0278A6");
        list.add("#0D8C39");
        list.add("#5639A5");
        list.add("#A482F4");
        list.add("#4AE3D2");
        list.add("#00D28E");
        list.add("#FA4848");
        list.add("#434882");
        list.add("#730068");
        list.add("#729D38");
        list.add("#C6E377");
        list.add("#022D3C");
        list.add("#900C3F");
        list.add("#FF5733");
        list.add("#FFC300");
        return list;
    }

    /**
     * Each sticker category uses the same numbering scheme as getPopularStickers, under its own
     * folder and count.
     */
    public static List getUnicornStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerUnicornCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/unicorn/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getValentineStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerValentineCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/valentine/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getAmojiStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerEmojiCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/amoji/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getBubbleStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerBubbleCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/bubble/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Non-Activity contexts are always reported usable. An Activity counts as usable only while it
     * is neither finishing nor destroyed.
     */
    public static boolean isContextUsable(Context context) {
        if(context instanceof Activity) {
            if(context != null && !((Activity)context).isDestroyed() && !((Activity)context).isFinishing()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static List getCartoonStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerCartoonCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/cartoon/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Routed through logDebug, so the banner appears only when DEBUG logging is enabled for the
     * tag.
     */
    public static void logSection(String title) {
        StickerUtils.logDebug("============ " + title + " ============");
    }

    public static void logValue(String label, float value) {
        StickerUtils.logDebug(label + ": " + value);
    }

    public static void logPoint(String label, float x, float y) {
        StickerUtils.logDebug(label + ": (" + x + ", " + y + ")");
    }

    /**
     * Unlike the other log helpers, errors are written without an isLoggable check.
     */
    public static void logError(String message) {
        Log.e("FIAM.Display", message);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is scaled by the display density. The cast
     * truncates, so 1.5 dp at density 1.0 becomes 1 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static List getChildStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerChildCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/child/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Closes the resource after a block that may have failed. With no earlier cause, a close
     * failure propagates. With a cause, the close failure is attached to it as suppressed and is
     * not thrown, so the original failure stays primary. A null closeable does nothing.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if(closeable != null) {
                if(cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                }
                catch(Throwable closeError) {
                    cause.addSuppressed(closeError);
                }
            }
        }
        catch(Throwable thrown) {
            // A failure from the close without a cause reaches here and is rethrown unchecked,
            // even when it is a checked IOException.
            throw StickerUtils.sneakyThrow(thrown);
        }
    }

    public static List getDeliciousStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerDeliciousCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/delicious/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * True only when every bit in flags is also set in value. For example, value 0b1011 and flags
     * 0b0011 give true, and flags 0 is always true.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (flags & value) == flags;
    }

    public static List getEmojStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerEmojCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/emoj/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = StickerUtils.getSystemProperty(name);
        // parseBoolean gives true only for "true", ignoring case, so any other set value reads as
        // false rather than falling back to the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static List getChristmasStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerChristmasCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/christmas/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    // Bits 4 and 8 of defaultsMask select the default minimum and maximum.
    public static int getIntProperty(String name, int defaultValue, int min, int max, int defaultsMask) {
        // Masks without those bits keep the given bounds. With both bits set, the range becomes
        // 1..Integer.MAX_VALUE. Because the bounds fit in an int, the cast back cannot truncate a
        // value that passed the range check, unless the caller's own bounds are wider.
        return (int)StickerUtils.getLongProperty(name, ((long)defaultValue), ((defaultsMask & 4) == 0 ? ((long)min) : 1L), ((defaultsMask & 8) == 0 ? ((long)max) : 0x7FFFFFFFL));
    }

    public static long getLongPropertyInRange(String name, long defaultValue) {
        // Any value set for the property must be at least 1; zero or a negative value throws.
        return StickerUtils.getLongProperty(name, defaultValue, 1L, 0x7FFFFFFFFFFFFFFFL);
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false, and does
     * nothing otherwise.
     */
    public static void checkArgument(boolean condition) {
        if(!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static List getFlowerStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerFlowerCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/flower/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getHandStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.stickerHandCount; ++index) {
            list.add(String.format(Locale.US, FrameConstants.domainUrl + "/DiwaliData" + "/stickers/hand/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static void loadScreenSize(Activity activity) {
        // "window" is the WINDOW_SERVICE name, and getMetrics reports the default display's
        // current size in pixels.
        Display display = ((WindowManager)activity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        StickerUtils.screenWidth = displayMetrics.widthPixels;
        StickerUtils.screenHeight = displayMetrics.heightPixels;
    }

    public static Bitmap loadAssetBitmap(Context context, String path) {
        try {
            // Any failure, whether a missing asset or an I/O error, makes the method return null.
            // BitmapFactory can also return null for data it cannot decode, so callers must check
            // the result.
            InputStream inputStream = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        }
        catch(Exception ignored) {
            return null;
        }
    }

    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        // Registers the owner on the view, so code that looks up the view tree can find its
        // lifecycle.
        ViewTreeLifecycleOwner.set(view, lifecycleOwner);
    }

    public static void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner registryOwner) {
        ViewTreeSavedStateRegistryOwner.set(view, registryOwner);
    }

    public static void logDebug(String message) {
        // Level 3 is Log.DEBUG, so the message is written only when DEBUG logging is enabled for
        // this tag.
        if(Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared return type lets callers write "throw sneakyThrow(t)", but the method never
        // returns normally.
        throw (T)thrown;
    }
}
