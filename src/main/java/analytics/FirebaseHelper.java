/*
 * Holds static helpers called without an instance: tables of styled-attribute ids, two parallel
 * event-name tables with a two-way name translation, coroutine-scope and scheduler factories,
 * exception accumulation, clamping and hash-capacity arithmetic, cursor column lookup, primitive
 * boxing and a lenient "%s" formatter. lenientFormat feeds checkState, and addSuppressed feeds
 * handleDispatchFailure. Instances write log lines under the "FirebaseCrashlytics" tag, each gated
 * by canLog, and serve the implemented interfaces through the overriding get, lookup and zza.
 * Static fields are shared by every caller; refCount is the one changed in this class, by release.
 */
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.zzbrq;
import com.google.android.gms.internal.ads.zzbzv;

import headers.FirstCategoryHeader;
import headers.FourthCategoryHeader;
import headers.PaddingAdapter;
import headers.SeventhCategoryHeader;
import headers.SixthCategoryHeader;
import headers.TitleItem;

import applist.AppListView;
import applist.Runner;

import frames.ChipItem;
import frames.EighthCategoryFrame;
import frames.FifthCategoryFrame;
import frames.FirstCategoryFrame;
import frames.FourthCategoryFrame;
import frames.FrameResources;
import frames.NinthCategoryFrame;
import frames.ShapeItem;
import frames.ThirdCategoryFrame;

import sdk.AdsSdk;
import sdk.CheckFailedException;

import effects.EffectsLockData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import services.LogSink;
import services.BinderConverter;
import services.AdsSettings;
import services.AdsSettingsProvider;

import admanager.AdManager2;

import coroutinecontext.CoroutineContext;

import coroutines.CoroutineScope;
import coroutines.Job;
import coroutines.JobImpl;

import scopes.ContextScope;

import scheduling.Scheduler;
import scheduling.WorkerScheduler;

import workers.Workers;

import reflect.KClass;

import classrefs.ClassReference;

import platform.Platform;

import exceptions.SuppressedExceptions;

import text.StringUtils;

public class FirebaseHelper implements LogSink, BinderConverter, zzbzv {

    /**
     * Raw WeakReference, so any object can be stored and readers must cast; get() on it can return
     * null once the referent has been collected, so every read needs a null check.
     */
    public static WeakReference contextRef;
    public static Toast toast;
    public static FirebaseHelper instance;
    /**
     * Only release changes it in this class, and release stops at zero, so that path never drives
     * it negative.
     */
    public static int refCount;
    /**
     * volatile makes a write on one thread visible to later reads on other threads, but a read
     * followed by a write on defaultHandler or cachedRunner is still two separate steps.
     */
    public static volatile AppListView defaultHandler;
    public static volatile Runner cachedRunner;

    /**
     * Attribute ids for a zoomable image view. Where an array like this is used for a
     * styled-attribute lookup, result index i matches entry i, so reordering or removing an entry
     * shifts every index read after it.
     */
    public static final int[] zoomImageAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.zoomage_animateOnReset,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_autoCenter,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_autoResetMode,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_doubleTapToZoom,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_doubleTapToZoomScaleFactor,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_maxScale,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_minScale,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_restrictBounds,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_translatable,
            app.diwali.photoeditor.photoframe.R.attr.zoomage_zoomable
    };

    /**
     * Mixes platform ids from android.R.attr with ids from library R classes; all are plain ints
     * fixed at build time, so the array holds ids, not names, and equal names from different R
     * classes are different ids.
     */
    public static final int[] recyclerViewAttrs = {
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            com.applovin.sdk.R.attr.fastScrollEnabled,
            com.applovin.sdk.R.attr.fastScrollHorizontalThumbDrawable,
            com.applovin.sdk.R.attr.fastScrollHorizontalTrackDrawable,
            com.applovin.sdk.R.attr.fastScrollVerticalThumbDrawable,
            com.applovin.sdk.R.attr.fastScrollVerticalTrackDrawable,
            com.applovin.sdk.R.attr.layoutManager,
            com.applovin.sdk.R.attr.reverseLayout,
            com.applovin.sdk.R.attr.spanCount,
            com.applovin.sdk.R.attr.stackFromEnd
    };

    /**
     * firstSentinel to fourthSentinel are distinct instances from the no-argument constructor,
     * which sets no fields, so nothing but identity (==) tells them apart.
     */
    public static final FirebaseHelper firstSentinel = new FirebaseHelper();

    public static final FirebaseHelper secondSentinel = new FirebaseHelper();

    /**
     * 33 entries, matched by position with the 33 entries of reservedParamPrefixes.
     * encodeEventName and decodeEventName pass both arrays to StringUtils.translate in opposite
     * orders, so adding, removing or moving an entry here must be matched at the same position
     * there to keep the pairs aligned.
     */
    public static final String[] reservedEventNames = {
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression",
            "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"
    };

    /**
     * Its one entry, "ad_impression", also appears in reservedEventNames.
     */
    public static final String[] impressionEvents = {
            "ad_impression"
    };

    /**
     * Also 33 entries. The four app_store_* entries sit at positions 10 to 13 here and in
     * reservedEventNames, so pairing by position maps each of them to itself. "_cmp" occurs twice,
     * at positions 16 and 33, which face "ga_campaign" and "firebase_campaign", so decoding "_cmp"
     * has two candidates and the result depends on which match StringUtils.translate takes.
     */
    public static final String[] reservedParamPrefixes = {
            "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel",
            "app_store_subscription_convert", "app_store_subscription_renew",
            "_ug", "_au", "_cmp", "_err",
            "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou",
            "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"
    };

    /**
     * 20 event names, none of which appears in reservedEventNames, so the encode and decode tables
     * leave them as they are.
     */
    public static final String[] ecommerceEvents = {
            "purchase", "refund", "add_payment_info",
            "add_shipping_info", "add_to_cart", "add_to_wishlist",
            "begin_checkout", "remove_from_cart", "select_item", "select_promotion",
            "view_cart", "view_item", "view_item_list", "view_promotion",
            "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"
    };

    public static final FirebaseHelper thirdSentinel = new FirebaseHelper();

    /**
     * The three platform attributes come first, at indexes 0 to 2, and library and app ids follow
     * from index 3.
     */
    public static final int[] appBarAttrs = {
            android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            com.applovin.sdk.R.attr.elevation,
            com.karumi.dexter.R.attr.expanded,
            com.karumi.dexter.R.attr.liftOnScroll,
            app.diwali.photoeditor.photoframe.R.attr.liftOnScrollTargetViewId,
            app.diwali.photoeditor.photoframe.R.attr.statusBarForeground
    };

    public static final int[] appBarChildAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags,
            com.karumi.dexter.R.attr.layout_scrollInterpolator
    };

    public static final int[] badgeAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.backgroundColor,
            app.diwali.photoeditor.photoframe.R.attr.badgeGravity,
            app.diwali.photoeditor.photoframe.R.attr.badgeRadius,
            app.diwali.photoeditor.photoframe.R.attr.badgeTextColor,
            app.diwali.photoeditor.photoframe.R.attr.badgeWidePadding,
            app.diwali.photoeditor.photoframe.R.attr.badgeWithTextRadius,
            app.diwali.photoeditor.photoframe.R.attr.horizontalOffset,
            app.diwali.photoeditor.photoframe.R.attr.horizontalOffsetWithText,
            app.diwali.photoeditor.photoframe.R.attr.maxCharacterCount,
            app.diwali.photoeditor.photoframe.R.attr.number,
            app.diwali.photoeditor.photoframe.R.attr.verticalOffset,
            app.diwali.photoeditor.photoframe.R.attr.verticalOffsetWithText
    };

    /**
     * 22 ids. Three platform ids (maxWidth, maxHeight, elevation) lead, so counting from zero
     * behavior_peekHeight sits at index 9 and shapeAppearanceOverlay at index 21.
     */
    public static final int[] bottomSheetAttrs = {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.applovin.sdk.R.attr.backgroundTint,
            app.diwali.photoeditor.photoframe.R.attr.behavior_draggable,
            app.diwali.photoeditor.photoframe.R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents,
            app.diwali.photoeditor.photoframe.R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable,
            com.karumi.dexter.R.attr.behavior_peekHeight,
            app.diwali.photoeditor.photoframe.R.attr.behavior_saveFlags,
            com.karumi.dexter.R.attr.behavior_skipCollapsed,
            app.diwali.photoeditor.photoframe.R.attr.gestureInsetBottomIgnored,
            app.diwali.photoeditor.photoframe.R.attr.marginLeftSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.marginRightSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.marginTopSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.paddingBottomSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.paddingLeftSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.paddingRightSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.paddingTopSystemWindowInsets,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearanceOverlay
    };

    /**
     * 42 ids. shapeAppearance and shapeAppearanceOverlay also appear in several other arrays, and
     * each array has its own index for them: here 37 and 38, while in shapeAttrs they are 0 and 1.
     */
    public static final int[] chipAttrs = {
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon,
            com.karumi.dexter.R.attr.checkedIconEnabled,
            app.diwali.photoeditor.photoframe.R.attr.checkedIconTint,
            com.karumi.dexter.R.attr.checkedIconVisible,
            com.karumi.dexter.R.attr.chipBackgroundColor,
            com.karumi.dexter.R.attr.chipCornerRadius,
            com.karumi.dexter.R.attr.chipEndPadding,
            com.karumi.dexter.R.attr.chipIcon,
            com.karumi.dexter.R.attr.chipIconEnabled,
            com.karumi.dexter.R.attr.chipIconSize,
            com.karumi.dexter.R.attr.chipIconTint,
            com.karumi.dexter.R.attr.chipIconVisible,
            com.karumi.dexter.R.attr.chipMinHeight,
            app.diwali.photoeditor.photoframe.R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding,
            com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth,
            app.diwali.photoeditor.photoframe.R.attr.chipSurfaceColor,
            com.applovin.sdk.R.attr.closeIcon,
            com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding,
            com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding,
            com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible,
            app.diwali.photoeditor.photoframe.R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec,
            com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding,
            com.karumi.dexter.R.attr.rippleColor,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding,
            com.karumi.dexter.R.attr.textStartPadding
    };

    /**
     * selectionRequired sits at index 4 here but at index 1 in toggleButtonGroupAttrs; an index
     * taken from one array cannot be reused for the other.
     */
    public static final int[] chipGroupAttrs = {
            com.karumi.dexter.R.attr.checkedChip,
            com.karumi.dexter.R.attr.chipSpacing,
            com.karumi.dexter.R.attr.chipSpacingHorizontal,
            com.karumi.dexter.R.attr.chipSpacingVertical,
            app.diwali.photoeditor.photoframe.R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleLine,
            com.karumi.dexter.R.attr.singleSelection
    };

    public static final int[] clockFaceAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.clockFaceBackgroundColor,
            app.diwali.photoeditor.photoframe.R.attr.clockNumberTextColor
    };

    public static final int[] clockHandAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.clockHandColor,
            app.diwali.photoeditor.photoframe.R.attr.materialCircleRadius,
            app.diwali.photoeditor.photoframe.R.attr.selectorSize
    };

    public static final int[] collapsingToolbarAttrs = {
            com.karumi.dexter.R.attr.collapsedTitleGravity,
            com.karumi.dexter.R.attr.collapsedTitleTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.collapsedTitleTextColor,
            com.karumi.dexter.R.attr.contentScrim,
            com.karumi.dexter.R.attr.expandedTitleGravity,
            com.karumi.dexter.R.attr.expandedTitleMargin,
            com.karumi.dexter.R.attr.expandedTitleMarginBottom,
            com.karumi.dexter.R.attr.expandedTitleMarginEnd,
            com.karumi.dexter.R.attr.expandedTitleMarginStart,
            com.karumi.dexter.R.attr.expandedTitleMarginTop,
            com.karumi.dexter.R.attr.expandedTitleTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.expandedTitleTextColor,
            app.diwali.photoeditor.photoframe.R.attr.extraMultilineHeightEnabled,
            app.diwali.photoeditor.photoframe.R.attr.forceApplySystemWindowInsetTop,
            app.diwali.photoeditor.photoframe.R.attr.maxLines,
            com.karumi.dexter.R.attr.scrimAnimationDuration,
            com.karumi.dexter.R.attr.scrimVisibleHeightTrigger,
            com.karumi.dexter.R.attr.statusBarScrim,
            com.applovin.sdk.R.attr.title,
            app.diwali.photoeditor.photoframe.R.attr.titleCollapseMode,
            com.karumi.dexter.R.attr.titleEnabled,
            app.diwali.photoeditor.photoframe.R.attr.titlePositionInterpolator,
            com.karumi.dexter.R.attr.toolbarId
    };

    public static final int[] collapsingToolbarChildAttrs = {
            com.karumi.dexter.R.attr.layout_collapseMode,
            com.karumi.dexter.R.attr.layout_collapseParallaxMultiplier
    };

    public static final int[] floatingActionButtonBehaviorAttrs = {
            com.karumi.dexter.R.attr.behavior_autoHide,
            app.diwali.photoeditor.photoframe.R.attr.behavior_autoShrink
    };

    /**
     * Holds only behavior_autoHide, the same id that opens floatingActionButtonBehaviorAttrs, so
     * index 0 reads that attribute from either array.
     */
    public static final int[] autoHideAttrs = {
            com.karumi.dexter.R.attr.behavior_autoHide
    };

    public static final int[] flowLayoutAttrs = {
            com.karumi.dexter.R.attr.itemSpacing,
            com.karumi.dexter.R.attr.lineSpacing
    };

    public static final int[] foregroundFrameAttrs = {
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding
    };

    public static final int[] simpleSpinnerAttrs = {
            android.R.attr.inputType,
            app.diwali.photoeditor.photoframe.R.attr.simpleItemLayout,
            app.diwali.photoeditor.photoframe.R.attr.simpleItems
    };

    public static final int[] materialButtonAttrs = {
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.applovin.sdk.R.attr.backgroundTint,
            com.applovin.sdk.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius,
            com.applovin.sdk.R.attr.elevation,
            com.applovin.sdk.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity,
            com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize,
            com.applovin.sdk.R.attr.iconTint,
            com.applovin.sdk.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth
    };

    public static final int[] toggleButtonGroupAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.checkedButton,
            app.diwali.photoeditor.photoframe.R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleSelection
    };

    public static final int[] calendarAttrs = {
            android.R.attr.windowFullscreen,
            app.diwali.photoeditor.photoframe.R.attr.dayInvalidStyle,
            app.diwali.photoeditor.photoframe.R.attr.daySelectedStyle,
            app.diwali.photoeditor.photoframe.R.attr.dayStyle,
            app.diwali.photoeditor.photoframe.R.attr.dayTodayStyle,
            app.diwali.photoeditor.photoframe.R.attr.nestedScrollable,
            app.diwali.photoeditor.photoframe.R.attr.rangeFillColor,
            app.diwali.photoeditor.photoframe.R.attr.yearSelectedStyle,
            app.diwali.photoeditor.photoframe.R.attr.yearStyle,
            app.diwali.photoeditor.photoframe.R.attr.yearTodayStyle
    };

    public static final int[] navigationItemAttrs = {
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            app.diwali.photoeditor.photoframe.R.attr.itemFillColor,
            app.diwali.photoeditor.photoframe.R.attr.itemShapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.itemShapeAppearanceOverlay,
            app.diwali.photoeditor.photoframe.R.attr.itemStrokeColor,
            app.diwali.photoeditor.photoframe.R.attr.itemStrokeWidth,
            com.karumi.dexter.R.attr.itemTextColor
    };

    public static final int[] checkBoxAttrs = {
            com.applovin.sdk.R.attr.buttonTint,
            app.diwali.photoeditor.photoframe.R.attr.centerIfNoTextEnabled,
            app.diwali.photoeditor.photoframe.R.attr.useMaterialThemeColors
    };

    public static final int[] switchAttrs = {
            com.applovin.sdk.R.attr.buttonTint,
            app.diwali.photoeditor.photoframe.R.attr.useMaterialThemeColors
    };

    public static final int[] shapeAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearanceOverlay
    };

    /**
     * lineHeight appears twice, once from android.R.attr and once from a library R class. They are
     * different ids, so a lookup fills two separate slots, at indexes 1 and 2;
     * textAppearanceLineHeightAttrs below has the same pair at the same indexes.
     */
    public static final int[] letterSpacingAttrs = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.applovin.sdk.R.attr.lineHeight
    };

    public static final int[] textAppearanceLineHeightAttrs = {
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.applovin.sdk.R.attr.lineHeight
    };

    public static final int[] toolbarAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.logoAdjustViewBounds,
            app.diwali.photoeditor.photoframe.R.attr.logoScaleType,
            app.diwali.photoeditor.photoframe.R.attr.navigationIconTint,
            app.diwali.photoeditor.photoframe.R.attr.subtitleCentered,
            app.diwali.photoeditor.photoframe.R.attr.titleCentered
    };

    public static final int[] circleImageViewAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.materialCircleRadius
    };

    public static final int[] overlapTopAttrs = {
            com.karumi.dexter.R.attr.behavior_overlapTop
    };

    public static final int[] shapeableImageAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.cornerFamily,
            app.diwali.photoeditor.photoframe.R.attr.cornerFamilyBottomLeft,
            app.diwali.photoeditor.photoframe.R.attr.cornerFamilyBottomRight,
            app.diwali.photoeditor.photoframe.R.attr.cornerFamilyTopLeft,
            app.diwali.photoeditor.photoframe.R.attr.cornerFamilyTopRight,
            app.diwali.photoeditor.photoframe.R.attr.cornerSize,
            app.diwali.photoeditor.photoframe.R.attr.cornerSizeBottomLeft,
            app.diwali.photoeditor.photoframe.R.attr.cornerSizeBottomRight,
            app.diwali.photoeditor.photoframe.R.attr.cornerSizeTopLeft,
            app.diwali.photoeditor.photoframe.R.attr.cornerSizeTopRight
    };

    public static final int[] snackbarAttrs = {
            android.R.attr.maxWidth,
            app.diwali.photoeditor.photoframe.R.attr.actionTextColorAlpha,
            app.diwali.photoeditor.photoframe.R.attr.animationMode,
            app.diwali.photoeditor.photoframe.R.attr.backgroundOverlayColorAlpha,
            com.applovin.sdk.R.attr.backgroundTint,
            com.applovin.sdk.R.attr.backgroundTintMode,
            com.applovin.sdk.R.attr.elevation,
            com.karumi.dexter.R.attr.maxActionInlineWidth
    };

    public static final int[] tabLayoutAttrs = {
            com.karumi.dexter.R.attr.tabBackground,
            com.karumi.dexter.R.attr.tabContentStart,
            com.karumi.dexter.R.attr.tabGravity,
            com.karumi.dexter.R.attr.tabIconTint,
            com.karumi.dexter.R.attr.tabIconTintMode,
            com.karumi.dexter.R.attr.tabIndicator,
            com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            app.diwali.photoeditor.photoframe.R.attr.tabIndicatorAnimationMode,
            com.karumi.dexter.R.attr.tabIndicatorColor,
            com.karumi.dexter.R.attr.tabIndicatorFullWidth,
            com.karumi.dexter.R.attr.tabIndicatorGravity,
            com.karumi.dexter.R.attr.tabIndicatorHeight,
            com.karumi.dexter.R.attr.tabInlineLabel,
            com.karumi.dexter.R.attr.tabMaxWidth,
            com.karumi.dexter.R.attr.tabMinWidth,
            com.karumi.dexter.R.attr.tabMode,
            com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom,
            com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart,
            com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor,
            com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance,
            com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple
    };

    /**
     * 16 ids. fontFamily appears twice: the platform id at index 10 and a library id at index 12,
     * so code reading one slot does not see a value set only through the other.
     */
    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.applovin.sdk.R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings,
            com.applovin.sdk.R.attr.textAllCaps,
            com.applovin.sdk.R.attr.textLocale
    };

    public static final int[] textInputLayoutFocusedAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.textInputLayoutFocusedRectEnabled
    };

    /**
     * The first seven entries are platform attributes, so the library and app ids start at index 7
     * with boxBackgroundColor; a new platform entry placed ahead of them would move every later
     * index.
     */
    public static final int[] textInputLayoutAttrs = {
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor,
            com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart,
            com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart,
            com.karumi.dexter.R.attr.boxStrokeColor,
            app.diwali.photoeditor.photoframe.R.attr.boxStrokeErrorColor,
            com.karumi.dexter.R.attr.boxStrokeWidth,
            app.diwali.photoeditor.photoframe.R.attr.boxStrokeWidthFocused,
            com.karumi.dexter.R.attr.counterEnabled,
            com.karumi.dexter.R.attr.counterMaxLength,
            com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.counterTextColor,
            app.diwali.photoeditor.photoframe.R.attr.endIconCheckable,
            app.diwali.photoeditor.photoframe.R.attr.endIconContentDescription,
            app.diwali.photoeditor.photoframe.R.attr.endIconDrawable,
            app.diwali.photoeditor.photoframe.R.attr.endIconMode,
            app.diwali.photoeditor.photoframe.R.attr.endIconTint,
            app.diwali.photoeditor.photoframe.R.attr.endIconTintMode,
            app.diwali.photoeditor.photoframe.R.attr.errorContentDescription,
            com.karumi.dexter.R.attr.errorEnabled,
            app.diwali.photoeditor.photoframe.R.attr.errorIconDrawable,
            app.diwali.photoeditor.photoframe.R.attr.errorIconTint,
            app.diwali.photoeditor.photoframe.R.attr.errorIconTintMode,
            com.karumi.dexter.R.attr.errorTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.errorTextColor,
            app.diwali.photoeditor.photoframe.R.attr.expandedHintEnabled,
            com.karumi.dexter.R.attr.helperText,
            com.karumi.dexter.R.attr.helperTextEnabled,
            com.karumi.dexter.R.attr.helperTextTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.helperTextTextColor,
            com.karumi.dexter.R.attr.hintAnimationEnabled,
            com.karumi.dexter.R.attr.hintEnabled,
            com.karumi.dexter.R.attr.hintTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription,
            com.karumi.dexter.R.attr.passwordToggleDrawable,
            com.karumi.dexter.R.attr.passwordToggleEnabled,
            com.karumi.dexter.R.attr.passwordToggleTint,
            com.karumi.dexter.R.attr.passwordToggleTintMode,
            app.diwali.photoeditor.photoframe.R.attr.placeholderText,
            app.diwali.photoeditor.photoframe.R.attr.placeholderTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.placeholderTextColor,
            app.diwali.photoeditor.photoframe.R.attr.prefixText,
            app.diwali.photoeditor.photoframe.R.attr.prefixTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.prefixTextColor,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearance,
            app.diwali.photoeditor.photoframe.R.attr.shapeAppearanceOverlay,
            app.diwali.photoeditor.photoframe.R.attr.startIconCheckable,
            app.diwali.photoeditor.photoframe.R.attr.startIconContentDescription,
            app.diwali.photoeditor.photoframe.R.attr.startIconDrawable,
            app.diwali.photoeditor.photoframe.R.attr.startIconTint,
            app.diwali.photoeditor.photoframe.R.attr.startIconTintMode,
            app.diwali.photoeditor.photoframe.R.attr.suffixText,
            app.diwali.photoeditor.photoframe.R.attr.suffixTextAppearance,
            app.diwali.photoeditor.photoframe.R.attr.suffixTextColor
    };

    public static final int[] textViewAttrs = {
            android.R.attr.textAppearance,
            com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance
    };

    /**
     * 19 ids, all taken from the application's own R class, in the same alphabetical order as
     * their names.
     */
    public static final int[] cropViewAttrs = {
            app.diwali.photoeditor.photoframe.R.attr.scv_animation_duration,
            app.diwali.photoeditor.photoframe.R.attr.scv_animation_enabled,
            app.diwali.photoeditor.photoframe.R.attr.scv_background_color,
            app.diwali.photoeditor.photoframe.R.attr.scv_crop_enabled,
            app.diwali.photoeditor.photoframe.R.attr.scv_crop_mode,
            app.diwali.photoeditor.photoframe.R.attr.scv_frame_color,
            app.diwali.photoeditor.photoframe.R.attr.scv_frame_stroke_weight,
            app.diwali.photoeditor.photoframe.R.attr.scv_guide_color,
            app.diwali.photoeditor.photoframe.R.attr.scv_guide_show_mode,
            app.diwali.photoeditor.photoframe.R.attr.scv_guide_stroke_weight,
            app.diwali.photoeditor.photoframe.R.attr.scv_handle_color,
            app.diwali.photoeditor.photoframe.R.attr.scv_handle_shadow_enabled,
            app.diwali.photoeditor.photoframe.R.attr.scv_handle_show_mode,
            app.diwali.photoeditor.photoframe.R.attr.scv_handle_size,
            app.diwali.photoeditor.photoframe.R.attr.scv_img_src,
            app.diwali.photoeditor.photoframe.R.attr.scv_initial_frame_scale,
            app.diwali.photoeditor.photoframe.R.attr.scv_min_frame_size,
            app.diwali.photoeditor.photoframe.R.attr.scv_overlay_color,
            app.diwali.photoeditor.photoframe.R.attr.scv_touch_padding
    };

    public static final FirebaseHelper fourthSentinel = new FirebaseHelper();

    /**
     * Sets no fields, so the sentinels and any instance used for logging carry no state of their
     * own.
     */
    public FirebaseHelper() {
    }

    /**
     * Returns a scope built over the given context, first making sure that context has a Job
     * element.
     */
    public static final CoroutineScope createCoroutineScope(CoroutineContext parent) {
        // Read only to trigger class initialization of Job
        int jobId = Job.id;
        CoroutineContext local = parent;
        // A context that already has an element under Job.Key.key keeps it, so the scope shares
        // that job; otherwise a new JobImpl built with a null argument is added through plus,
        // giving the scope a job of its own.
        if (local.get(Job.Key.key) == null) {
            local = local.plus(new JobImpl(null));
        }
        return new ContextScope(local);
    }

    /**
     * Runs dispatcher.invoke on node and folds any Throwable into one CheckFailedException.
     * Passing the returned value back as prev on the next call makes the first failure the main
     * exception and attaches each later one to it as suppressed. With no failure, prev comes back
     * unchanged, null included.
     */
    public static final CheckFailedException handleDispatchFailure(EffectsLockData dispatcher, Object node, CheckFailedException prev) {
        CheckFailedException prevCaught = prev;
        try {
            dispatcher.invoke(node);
        } catch (Throwable ex) {
            // A new wrapper is made when there is no earlier exception, or when the earlier one
            // already wraps this very throwable; in that second case the returned wrapper replaces
            // prev, and prev is not kept.
            if (prevCaught == null || prevCaught.getCause() == ex) {
                prevCaught = new CheckFailedException("Exception in undelivered element handler for " + node, ex);
            } else {
                // Any other failure is attached to the existing exception, so one call never
                // returns more than a single top-level exception.
                addSuppressed(prevCaught, ex);
            }
        }
        return prevCaught;
    }

    /**
     * Asks target's timeUnit to convert value from source's timeUnit; any rounding or saturation
     * comes from that convert call, not from this method.
     */
    public static final long convert(long value, AdManager2 source, AdManager2 target) {
        return target.timeUnit.convert(value, source.timeUnit);
    }

    /**
     * Each call builds a new WorkerScheduler around the shared Workers.DEFAULT worker, so
     * schedulers are not reused while the worker is shared.
     */
    public static Scheduler createScheduler() {
        Workers.Worker worker = Workers.DEFAULT;
        return new WorkerScheduler(worker);
    }

    /**
     * Lowers refCount by one but not below zero: 2 becomes 1, then 0, and a further call leaves 0.
     */
    public static void release() {
        int count = refCount;
        if (count > 0) {
            count--;
            refCount = count;
        }
    }

    /**
     * Builds the header items followed by the frame items of the given category.
     */
    public static List getCategoryItems(int category) {
        // Result order is all header items, then all frame items, each constructed with its
        // zero-based index within its own loop. Category 1 yields 4 FirstCategoryHeader and then 6
        // FirstCategoryFrame, 10 items in all. Any number outside 1 to 9 yields an empty list,
        // never null.
        ArrayList items = new ArrayList<>();
        ArrayList headerItems = new ArrayList<>();
        // Categories 5, 8 and 9 have no case here and fall to default, so they get frame items
        // only.
        switch (category) {
            case 1:
                for (int index = 0; index < 4; index++) {
                    headerItems.add(new FirstCategoryHeader(index));
                }
                break;
            case 2:
                for (int index = 0; index < 2; index++) {
                    headerItems.add(new TitleItem(index));
                }
                break;
            case 3:
                for (int index = 0; index < 6; index++) {
                    headerItems.add(new PaddingAdapter(index));
                }
                break;
            case 4:
                for (int index = 0; index < 7; index++) {
                    headerItems.add(new FourthCategoryHeader(index));
                }
                break;
            case 6:
                for (int index = 0; index < 2; index++) {
                    headerItems.add(new SixthCategoryHeader(index));
                }
                break;
            case 7:
                for (int index = 0; index < 1; index++) {
                    headerItems.add(new SeventhCategoryHeader(index));
                }
                break;
            default:
                break;
        }
        // Headers are added before the frame switch runs, so they always come before the frames of
        // the same category.
        items.addAll(headerItems);
        ArrayList frameItems = new ArrayList<>();
        // Frame counts by category: 1→6, 2→6, 3→6, 4→8, 5→17, 6→12, 7→9, 8→11, 9→8. Changing a
        // loop bound changes the list length and the largest index handed to that item class.
        switch (category) {
            case 1:
                for (int index = 0; index < 6; index++) {
                    frameItems.add(new FirstCategoryFrame(index));
                }
                break;
            case 2:
                for (int index = 0; index < 6; index++) {
                    frameItems.add(new FrameResources(index));
                }
                break;
            case 3:
                for (int index = 0; index < 6; index++) {
                    frameItems.add(new ThirdCategoryFrame(index));
                }
                break;
            case 4:
                for (int index = 0; index < 8; index++) {
                    frameItems.add(new FourthCategoryFrame(index));
                }
                break;
            case 5:
                for (int index = 0; index < 17; index++) {
                    frameItems.add(new FifthCategoryFrame(index));
                }
                break;
            case 6:
                for (int index = 0; index < 12; index++) {
                    frameItems.add(new ShapeItem(index));
                }
                break;
            case 7:
                for (int index = 0; index < 9; index++) {
                    frameItems.add(new ChipItem(index));
                }
                break;
            case 8:
                for (int index = 0; index < 11; index++) {
                    frameItems.add(new EighthCategoryFrame(index));
                }
                break;
            case 9:
                for (int index = 0; index < 8; index++) {
                    frameItems.add(new NinthCategoryFrame(index));
                }
                break;
            default:
                break;
        }
        // For example, category 4 ends with 7 headers plus 8 frames, 15 items; category 8 ends
        // with 11 frames only.
        items.addAll(frameItems);
        return items;
    }

    /**
     * Tries the bare column name first; Cursor.getColumnIndex returns -1 when no column has that
     * name.
     */
    public static int getColumnIndexSafe(Cursor c, String s) {
        int index = c.getColumnIndex(s);
        if (index >= 0) {
            return index;
        }
        // Retries with the name wrapped in backticks, so "name" becomes "`name`";
        // getColumnIndexOrThrow throws IllegalArgumentException if that form is also missing.
        return c.getColumnIndexOrThrow("`" + s + "`");
    }

    /**
     * Gives the wrapper class for a primitive and the class itself for anything else.
     */
    public static final Class<?> toBoxedClass(KClass receiver) {
        KClass box = receiver;
        // The cast throws ClassCastException if receiver is not a ClassReference.
        Class<?> jClass = ((ClassReference) box).getJavaClass();
        // Reference types, for example String.class, are returned as they are.
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        Class<?> boxed = jClass;
        // getName of a primitive class is its keyword, so int.class gives "int" and maps to
        // Integer.class. void.class maps to Void.class; all nine primitive names, void included,
        // have a case.
        switch (name) {
            case "boolean":
                boxed = Boolean.class;
                break;
            case "byte":
                boxed = Byte.class;
                break;
            case "char":
                boxed = Character.class;
                break;
            case "double":
                boxed = Double.class;
                break;
            case "float":
                boxed = Float.class;
                break;
            case "int":
                boxed = Integer.class;
                break;
            case "long":
                boxed = Long.class;
                break;
            case "short":
                boxed = Short.class;
                break;
            case "void":
                boxed = Void.class;
                break;
        }
        return boxed;
    }

    /**
     * Only null and the zero-length string give true; a single space gives false because nothing
     * is trimmed.
     */
    public static boolean isNullOrEmpty(String s) {
        // Read only to trigger class initialization of Platform
        int platformId = Platform.id;
        return s == null || s.isEmpty();
    }

    /**
     * Replaces each "%s" in the template with the next argument; arguments left over are appended in brackets.
     */
    public static String lenientFormat(String template, Object... args) {
        // A null template is formatted as the four-character text "null" rather than failing.
        String text = String.valueOf(template);
        int argIndex = 0;
        // First pass turns every argument into a String in place; a caller passing its own
        // Object[] sees that array overwritten with the strings.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = className.length() + 1;
                    int identityLength = String.valueOf(hash).length() + nameLength;
                    String identity = new StringBuilder(identityLength).append(className).append('@').append(hash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String description = String.valueOf(identity);
                    // The failure is logged at WARNING with the exception attached, under the
                    // logger name shown, before the marker is built.
                    logger.log(level,
                            description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int wrapperLength = String.valueOf(identity).length() + 9;
                    int resultLength = exceptionName.length() + wrapperLength;
                    // The marker looks like "<pkg.Foo@1a2b threw
                    // java.lang.IllegalStateException>".
                    arg = new StringBuilder(resultLength).append("<").append(identity).append(" threw ").append(exceptionName).append(">")
                            .toString();
                }
            }
            args[i] = arg;
        }
        int length = text.length();
        // Sizing guess only, 16 chars per argument plus the template length; StringBuilder grows
        // if this is short. "%s=%s" with 2 args starts at 2*16+5 = 37.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        // Searches the template, not the output, so a "%s" inside an argument's text is never
        // replaced; the loop stops at the first argument with no "%s" left for it.
        for (; argIndex < args.length; argIndex++) {
            int placeholder = text.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(text, templateStart, placeholder);
            builder.append(args[argIndex]);
            // Moves past the two characters of "%s" so the next search starts after it.
            templateStart = placeholder + 2;
        }
        // The rest of the template is copied as is, so placeholders beyond the arguments stay
        // literal: "%s and %s" with one arg "x" gives "x and %s".
        builder.append(text, templateStart, text.length());
        // Arguments with no placeholder are appended in brackets, comma-separated: ("v=%s", 1, 2,
        // 3) gives "v=1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Level 3 is Log.DEBUG, below the threshold of 4 in canLog, so output depends on
     * Log.isLoggable for the tag.
     */
    public void debug(String s) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", s, null);
        }
    }

    /**
     * Level 2 is Log.VERBOSE and, as with debug, is written only when Log.isLoggable allows it for
     * the tag.
     */
    public void verbose(String s) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", s, null);
        }
    }

    /**
     * Level 5 is Log.WARN, at or above 4, so canLog always passes and the throwable is logged with
     * its stack trace.
     */
    public void warn(String s, Throwable throwable) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", s, throwable);
        }
    }

    @Override
    public Object get() {
        // Read only to trigger class initialization of AdsSettingsProvider
        AdsSettings settings = AdsSettingsProvider.settings;
        // Nothing is cached here; each call reads AdsSdk.instance.getFlags().getValue() afresh.
        return AdsSdk.instance.getFlags().getValue();
    }

    /**
     * Discards the context: nothing is stored and contextRef is not touched.
     */
    public FirebaseHelper(Context context) {
    }

    /**
     * The identity check keeps a throwable from being recorded as suppressed by itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            SuppressedExceptions.implementation.addSuppressed(throwable, exception);
        }
    }

    /**
     * (5, 0, 10) gives 5, (-3, 0, 10) gives 0 and (12, 0, 10) gives 10. The min test runs first,
     * so with min above max, for example (5, 10, 0), the result is min, 10.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Pins value to the range from -4611686018427387903 to 4611686018427387903: Long.MAX_VALUE
     * gives 4611686018427387903, Long.MIN_VALUE gives -4611686018427387903, and 5 stays 5.
     */
    public static final long clamp(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        if (value > 4611686018427387903L) {
            return 4611686018427387903L;
        }
        return value;
    }

    /**
     * Hash map capacity that holds the given number of entries at a load factor of 0.75.
     */
    public static final int mapCapacity(int expectedSize) {
        // Negative input is returned unchanged, so -1 gives -1.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                // Small sizes add one: 0 gives 1 and 2 gives 3.
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                // The cast truncates: 3 gives 3/0.75+1 = 5, 5 gives 7.67, which truncates to 7,
                // and 12 gives 17.
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                // From 1073741824 upward the division would overflow int, so the result is capped
                // at Integer.MAX_VALUE.
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * The message is formatted only when expression is false, so a passing check pays no
     * formatting cost; arg fills the first "%s" of template, and with no "%s" it is appended in
     * brackets.
     */
    public static void checkState(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new CheckFailedException(lenientFormat(template, arg));
        }
    }

    /**
     * Sends reservedParamPrefixes first and reservedEventNames second to StringUtils.translate;
     * decodeEventName passes the same pair in reverse order.
     */
    public static String encodeEventName(String str) {
        return StringUtils.translate(str, reservedParamPrefixes, reservedEventNames);
    }

    /**
     * Looper.myLooper() is null on a thread with no looper, and that null never equals the main
     * looper, so such threads give false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Two nulls are equal; a null and a non-null value are not, and only a's equals is consulted,
     * so an asymmetric equals on b is never reached.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Reverse of encodeEventName, so the tables must stay paired by position for a round trip to
     * return the starting name.
     */
    public static String decodeEventName(String str) {
        return StringUtils.translate(str, reservedEventNames, reservedParamPrefixes);
    }

    @Override
    public String lookup(String key, String defaultValue) {
        // Returns null for every key and ignores defaultValue, so callers get null, not their
        // default.
        return null;
    }

    /**
     * Levels of 4 (Log.INFO) and above skip the platform check and pass at once; lower levels go
     * through Log.isLoggable for the "FirebaseCrashlytics" tag.
     */
    public boolean canLog(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void noOp() {
    }

    @Override
    public Object zza(Object obj) {
        return zzbrq.zzb((IBinder) obj);
    }
}
