package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.IBinder;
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
import androidx.savedstate.SavedStateRegistryOwner;

import app.diwali.photoeditor.photoframe.R;

import app.layout.FrameConstants;

import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import geometry.ShapeBounds;
import geometry.EdgeSegment;

import config.AppRegistry;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import provider.ValueProvider;
import provider.ProviderConfig;
import provider.ProviderRegistry;

import analytics.FirebaseHelper;

import internal.ConditionMarker;
import internal.SystemDefaults;

import messaging.MessagingState;

import prefs.PrefStore;

import proto.ByteString;

import solver.EquationSystem;

import text.CharChecks;

import widgets.Anchor;
import widgets.Widget;
import widgets.WidgetContainer;

public class StickerUtils implements ValueProvider, SuccessContinuation, zzbzv {
    /**
     * Positions in these attribute arrays are the indices read back from a TypedArray, so
     * reordering entries changes which attribute each index returns.
     */
    public static final int[] LOADING_VIEW_ATTRS = {R.attr.loading_renderer};
    public static final int[] STICKER_VIEW_ATTRS = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};
    public static final int[] PROGRESS_WHEEL_ATTRS = {R.attr.matProg_barColor, R.attr.matProg_barSpinCycleTime, R.attr.matProg_barWidth, R.attr.matProg_circleRadius, R.attr.matProg_fillRadius, R.attr.matProg_linearProgress, R.attr.matProg_progressIndeterminate, R.attr.matProg_rimColor, R.attr.matProg_rimWidth, R.attr.matProg_spinSpeed};
    /**
     * INSTANCE, SHARED_INSTANCE and DEFAULT_INSTANCE each hold a separate object, so identity
     * comparisons between them fail.
     */
    public static final StickerUtils INSTANCE = new StickerUtils();
    public static final int[] INDICATOR_SEEK_BAR_ATTRS = {R.attr.isb_clear_default_padding, R.attr.isb_indicator_color, R.attr.isb_indicator_content_layout, R.attr.isb_indicator_text_color, R.attr.isb_indicator_text_size, R.attr.isb_indicator_top_content_layout, R.attr.isb_max, R.attr.isb_min, R.attr.isb_only_thumb_draggable, R.attr.isb_progress, R.attr.isb_progress_value_float, R.attr.isb_r2l, R.attr.isb_seek_smoothly, R.attr.isb_show_indicator, R.attr.isb_show_thumb_text, R.attr.isb_show_tick_marks_type, R.attr.isb_show_tick_texts, R.attr.isb_thumb_adjust_auto, R.attr.isb_thumb_color, R.attr.isb_thumb_drawable, R.attr.isb_thumb_size, R.attr.isb_thumb_text_color, R.attr.isb_tick_marks_color, R.attr.isb_tick_marks_drawable, R.attr.isb_tick_marks_ends_hide, R.attr.isb_tick_marks_size, R.attr.isb_tick_marks_swept_hide, R.attr.isb_tick_texts_array, R.attr.isb_tick_texts_color, R.attr.isb_tick_texts_size, R.attr.isb_tick_texts_typeface, R.attr.isb_ticks_count, R.attr.isb_track_background_color, R.attr.isb_track_background_size, R.attr.isb_track_progress_color, R.attr.isb_track_progress_size, R.attr.isb_track_rounded_corners, R.attr.isb_user_seekable};
    public static final StickerUtils SHARED_INSTANCE = new StickerUtils();
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight, com.karumi.dexter.R.attr.cardBackgroundColor, com.karumi.dexter.R.attr.cardCornerRadius, com.karumi.dexter.R.attr.cardElevation, com.karumi.dexter.R.attr.cardMaxElevation, com.karumi.dexter.R.attr.cardPreventCornerOverlap, com.karumi.dexter.R.attr.cardUseCompatPadding, com.karumi.dexter.R.attr.contentPadding, com.karumi.dexter.R.attr.contentPaddingBottom, com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight, com.karumi.dexter.R.attr.contentPaddingTop};
public static String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
public static boolean[] initFlags;
public static final ConditionMarker CONDITION_FALSE;
public static final StickerUtils DEFAULT_INSTANCE;


    static {
       StickerUtils.initFlags = new boolean[3];
      CONDITION_FALSE = new ConditionMarker("CONDITION_FALSE");
       DEFAULT_INSTANCE = new StickerUtils();
    }

    /**
     * Level 4 is Log.INFO, so the message is written only when the FIAM.Display tag is loggable at
     * INFO.
     */
    public static void logInfo(String message) {
        if(Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    /**
     * Fills in a missing hint from the nearest ancestor implementing WithHint. An existing hint is
     * kept, and the walk stops at the first parent that is not a View. With a null connection,
     * editorInfo is left untouched. The connection is always returned as given.
     */
    public static InputConnection applyHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if(inputConnection != null) {
            Object current = editorInfo.hintText;
            if(current == null) {
                current = view.getParent();
                while(true) {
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
     * URLs are numbered from 1 to the slot count and padded to two digits: index 7 gives
     * .../stickers/popular/07.webp, while 100 gives 100.webp. A count of zero or less yields an
     * empty list. The other sticker lists follow the same pattern, each with its own folder and
     * count.
     */
    public static List getPopularStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotS; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/popular/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getRageStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotK; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/rage/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getRainbowStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotT; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/rainbow/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getSimpleStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotU; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/sticker/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static final long getLongProperty(String name, long defaultValue, long min, long max) {
        // An unset property, or one unreadable under a SecurityException, reads as null and falls
        // back to defaultValue.
        String value = StickerUtils.getSystemProperty(name);
        if(value != null) {
            CharChecks.checkRadix();
            Long parsed = null;
            int length = value.length();
            if(length != 0) {
                char first = value.charAt(0);
                // This is the bound for a positive result. A leading minus switches it to
                // Long.MIN_VALUE, so both extremes parse.
                long limit = -Long.MAX_VALUE;
                boolean negative = false;
                boolean valid = true;
                int index = 0;
                // A first character below '0' must be a sign followed by at least one more
                // character. A lone "+" or "-", or any other symbol, leaves parsed null and throws
                // below.
                if(first < '0') {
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
                        // A non-digit stops the loop early, so index stays below length and
                        // trailing text such as "12ms" is rejected.
                        if(digit < 0) {
                            break;
                        }
                        if(result < multiplyLimit) {
                            if(multiplyLimit != -256204778801521550L) {
                                break;
                            }
                            // For a positive value limit / 10 is -922337203685477580, so one more
                            // multiply by 10 cannot pass limit.
                            multiplyLimit = limit / 10;
                            if(result < multiplyLimit) {
                                break;
                            }
                        }
                        result *= 10;
                        // After the multiply, result - digit below limit means the value no longer
                        // fits. For example, "9223372036854775808" stops here and ends as an
                        // unrecognized value, not as a range error.
                        if(result < limit + digit) {
                            break;
                        }
                        result -= digit;
                        index++;
                    }
                    // Only a fully consumed string is accepted. The accumulated value is negative,
                    // so it is negated unless a minus was given: "-12" yields -12, while "+12" and
                    // "12" yield 12.
                    if(index >= length) {
                        parsed = negative ? result : -result;
                    }
                }
            }
            // An empty string also ends here, since parsed was never set.
            if(parsed == null) {
                throw new IllegalStateException(("System property \'" + name + "\' has unrecognized value \'" + value + '\'').toString());
            }
            // Bounds are inclusive. The range is checked only for a set property, and an unset one
            // returns defaultValue unchecked.
            if(min > parsed || parsed > max) {
                throw new IllegalStateException(("System property \'" + name + "\' should be in range " + min + ".." + max + ", but is \'" + parsed + '\'').toString());
            }
            defaultValue = parsed;
        }
        return defaultValue;
    }

    public static final String getSystemProperty(String name) {
        int initState = SystemDefaults.initState;
        try {
            return System.getProperty(name);
        }
        catch(SecurityException ignored) {
            return null;
        }
    }

    /**
     * Only these error kinds are rethrown. Any other throwable returns normally, so the caller may
     * handle or ignore it.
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

    // Pins a widget that matches its parent directly to the container's edges.
    public static void applyMatchParentConstraints(WidgetContainer container, EquationSystem system, Widget widget) {
        // Both axes start unresolved, and only an axis pinned below is marked 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;

        // Index 0 is the horizontal axis, matching the left, right and width used here; index 1 is
        // the vertical one.
        if(container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int leftEdge = widget.left.margin;
            int rightEdge = container.getWidth() - widget.right.margin;
            Anchor leftAnchor = widget.left;
            leftAnchor.solverVariable = system.createVariable(leftAnchor);
            Anchor rightAnchor = widget.right;
            rightAnchor.solverVariable = system.createVariable(rightAnchor);
            // The anchors get fixed positions in the solver. A container width of 1080 with
            // margins 16 and 24 pins left at 16 and right at 1056, giving width 1040.
            system.addEquality(widget.left.solverVariable, leftEdge);
            system.addEquality(widget.right.solverVariable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftEdge;
            int width = rightEdge - leftEdge;
            widget.width = width;
            int minWidth = widget.minWidth;
            // minWidth raises only the stored width; the equality already added for the right
            // anchor is left as is.
            if(width < minWidth) {
                widget.width = minWidth;
            }
        }

        if(container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int topEdge = widget.top.margin;
            int bottomEdge = container.getHeight() - widget.bottom.margin;
            Anchor topAnchor = widget.top;
            topAnchor.solverVariable = system.createVariable(topAnchor);
            Anchor bottomAnchor = widget.bottom;
            bottomAnchor.solverVariable = system.createVariable(bottomAnchor);
            system.addEquality(widget.top.solverVariable, topEdge);
            system.addEquality(widget.bottom.solverVariable, bottomEdge);
            // The baseline gets a variable only when it has a distance or visibility is 8. It is
            // pinned baselineDistance below topEdge.
            if(widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor baselineAnchor = widget.baseline;
                baselineAnchor.solverVariable = system.createVariable(baselineAnchor);
                system.addEquality(widget.baseline.solverVariable, topEdge + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.y = topEdge;
            int height = bottomEdge - topEdge;
            widget.height = height;
            int minHeight = widget.minHeight;
            if(height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Builds a new list on every call, so callers may change it freely.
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

    public static List getUnicornStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotV; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/unicorn/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getValentineStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotW; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/valentine/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    @Override
    public Object apply() {
        ProviderConfig config = ProviderRegistry.defaultConfig;
        return AppRegistry.instance.get().value();
    }

    public static List getAmojiStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotI; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/amoji/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getBubbleStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotJ; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/bubble/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Only an Activity can be unusable, when it is destroyed or finishing. Any other context,
     * including null, counts as usable.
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
        for(int index = 1; index <= FrameConstants.intSlotL; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/cartoon/%02d.webp", new Object[]{index}));
        }
        return list;
    }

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
     * Errors are logged unconditionally, with no isLoggable check.
     */
    public static void logError(String message) {
        Log.e("FIAM.Display", message);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates, so 10 dp at density 2.625 gives
     * 26 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static List getChildStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotN; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/child/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Closes closeable after a block that may have failed. With no cause, a close failure
     * propagates. With a cause, the close failure goes to addSuppressedSafe and is not thrown, so
     * it never replaces cause. A null closeable is a no-op.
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
                    FirebaseHelper.addSuppressedSafe(cause, closeError);
                }
            }
        }
        catch(Throwable thrown) {
            // Rethrows the failure unchanged, including checked exceptions such as IOException,
            // without wrapping.
            throw StickerUtils.sneakyThrow(thrown);
        }
    }

  /**
   * Builds a segment across bounds at ratio of its extent. Direction 1 is horizontal at top +
   * height * ratio, and direction 2 is vertical at left + width * ratio. With top 100, height 200
   * and ratio 0.25, a direction-1 segment lies at y = 150. Any other direction leaves both points
   * at (0, 0) and no bounding lines set.
   */
  public static EdgeSegment edgeSegment(ShapeBounds bounds, int direction, float ratio) {
      EdgeSegment segment;
      PointF start = new PointF();
      PointF end = new PointF();
      if(direction == 1) {
          start.x = bounds.left();
          start.y = bounds.top() + bounds.height() * ratio;
          end.x = bounds.right();
          end.y = bounds.top() + bounds.height() * ratio;
      }
      else if(direction == 2) {
          start.x = bounds.left() + bounds.width() * ratio;
          start.y = bounds.top();
          end.x = bounds.left() + bounds.width() * ratio;
          end.y = bounds.bottom();
      }

      segment = new EdgeSegment(start, end);
      if(direction == 1) {
          segment.upperLine = bounds.topLine;
          segment.endLine = bounds.rightLine;
          segment.startLine = bounds.leftLine;
          segment.lowerLine = bounds.bottomLine;
      }
      else if(direction == 2) {
          // For direction 2 each role takes the opposite side: upper is the bottom line and start
          // is the right line.
          segment.upperLine = bounds.bottomLine;
          segment.endLine = bounds.leftLine;
          segment.startLine = bounds.rightLine;
          segment.lowerLine = bounds.topLine;
      }

      segment.ratio = ratio;
      return segment;
  }

    public static List getDeliciousStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotO; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/delicious/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Escapes bytes C-style. Control characters, quotes and backslash get named escapes, printable
     * ASCII is kept as is, and everything else becomes octal. The builder is sized for the
     * unescaped length and grows as needed.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for(int index = 0; index < bytes.size(); ++index) {
            byte b = bytes.byteAt(index);
            switch(b) {
                case 7: {
                    builder.append("\\a");
                    break;
                }
                case 8: {
                    builder.append("\\b");
                    break;
                }
                case 9: {
                    builder.append("\\t");
                    break;
                }
                case 10: {
                    builder.append("\\n");
                    break;
                }
                case 11: {
                    builder.append("\\v");
                    break;
                }
                case 12: {
                    builder.append("\\f");
                    break;
                }
                case 13: {
                    builder.append("\\r");
                    break;
                }
                default: {
                    switch(b) {
                        case 34: {
                            builder.append("\\\"");
                            break;
                        }
                        default: {
                            switch(b) {
                                case 39: {
                                    builder.append("\\\'");
                                    // continue has the same effect as break here, since nothing
                                    // follows the switch in the loop body.
                                    continue;
                                }
                                case 92: {
                                    builder.append("\\\\");
                                    continue;
                                }
                                default: {
                                    if(b >= 0x20 && b <= 0x7E) {
                                        builder.append(((char)b));
                                        break;
                                    }
                                    // Non-printable bytes become three-digit octal escapes
                                    builder.append('\\');
                                    // Bytes are signed, so 0x80..0xFF arrive negative, but masking
                                    // to 2+3+3 bits still reads the low 8 bits. For example, -1
                                    // (0xFF) gives \377, 0 gives \000 and 0x7F gives \177.
                                    builder.append(((char)((b >>> 6 & 3) + 0x30)));
                                    builder.append(((char)((b >>> 3 & 7) + 0x30)));
                                    builder.append(((char)((b & 7) + 0x30)));
                                }
                            }
                        }
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * True only if every bit of flags is set in value, so flags 0 always gives true.
     */
    public static final boolean hasFlags(int value, int flags) {
        return (flags & value) == flags;
    }

    public static List getEmojStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotP; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/emoj/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = StickerUtils.getSystemProperty(name);
        // Only "true", in any case, gives true. Any other set value, such as "1" or "yes", gives
        // false rather than defaultValue.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static List getChristmasStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotM; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/christmas/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    // Bits 4 and 8 of defaultsMask select the default minimum and maximum.
    public static int getIntProperty(String name, int defaultValue, int min, int max, int defaultsMask) {
        // The result lies in [min, max], and both are within int range (the defaults are 1 and
        // Integer.MAX_VALUE), so the narrowing cast never wraps. With bit 4 set, zero and
        // negatives throw.
        return (int)StickerUtils.getLongProperty(name, ((long)defaultValue), ((defaultsMask & 4) == 0 ? ((long)min) : 1L), ((defaultsMask & 8) == 0 ? ((long)max) : 0x7FFFFFFFL));
    }

    public static long getLongPropertyInRange(String name, long defaultValue) {
        // Any set value below 1 throws, so zero and negatives are rejected.
        return StickerUtils.getLongProperty(name, defaultValue, 1L, 0x7FFFFFFFFFFFFFFFL);
    }

    /**
     * Throws without a message, so the stack trace is the only clue to which check failed.
     */
    public static void checkArgument(boolean condition) {
        if(!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static List getFlowerStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotQ; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/flower/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    public static List getHandStickers() {
        ArrayList list = new ArrayList();
        for(int index = 1; index <= FrameConstants.intSlotR; ++index) {
            list.add(String.format(Locale.getDefault(), FrameConstants.domainUrl + "/DiwaliData" + "/stickers/hand/%02d.webp", new Object[]{index}));
        }
        return list;
    }

    /**
     * Stores the default display size in the static fields, which stay 0 until this runs.
     */
    public static void loadScreenSize(Activity activity) {
        Display display = ((WindowManager)activity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        StickerUtils.screenWidth = displayMetrics.widthPixels;
        StickerUtils.screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Returns null on any failure, such as a missing asset. A stream that cannot be decoded also
     * yields null from decodeStream.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        }
        catch(Exception ignored) {
            return null;
        }
    }

    public static final PrefStore.Key createKey(String name) {
        return new PrefStore.Key<>(name);
    }

    /**
     * Regardless of mode, a bundle containing the "google.messenger" key becomes a null result.
     * Any other bundle, including null, is passed through.
     */
    @Override
    public Task then(Object result) {
        Bundle bundle = (Bundle)result;
        switch(MessagingState.mode) {
            case 0: {
                return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
            }
            default: {
                return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null) : Tasks.forResult(bundle);
            }
        }
    }

    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(com.unity3d.ads.R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner registryOwner) {
        view.setTag(com.bumptech.glide.R.id.view_tree_saved_state_registry_owner, registryOwner);
    }

    /**
     * Level 3 is Log.DEBUG, so this is silent unless the FIAM.Display tag is loggable at DEBUG.
     */
    public static void logDebug(String message) {
        if(Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    @Override
    public Object zza(Object binder) {
        return zzbym.zzb((IBinder)binder);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
