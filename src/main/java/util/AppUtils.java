/*
 * Gathers static helpers for the rest of the app: Parcel writers that frame each field with an
 * id-and-size header, ad placement settings loaded from preferences into static fields, bitmap
 * effects run through the CGE native library, texture coordinate tables for GPU drawing, and small
 * search, sizing and argument-check routines. The Parcel writers share beginVariableData,
 * endVariableData and writeSizedParcelable, which go back and patch lengths into bytes already
 * written, so each write must finish before the next one starts on the same parcel. loadAdConfig
 * fills the ad fields, and until it runs they hold their initial values. The effect methods that
 * build their own CGEImageHandler wrap its use between acquire and release on the CgeEngine
 * singleton.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.frame.ManagerCollage;

import app.layout.FrameConstants;


import com.technozer.customadstimer.models.AdTimerIdsModel;
import com.technozer.customadstimer.models.AdsShowModel;



import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;



import com.google.gson.Gson;

import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.nativePort.CGENativeLibrary;

import prefs.PrefsHelper;



import jp.co.cyberagent.android.gpuimage.util.Rotation;


import filter.CgeEngine;

/**
 * Every member is static except currentTimeMicros, so the instance fields declared below matter
 * only for calling that method.
 */
public class AppUtils {
    /**
     * These placement fields are filled by loadAdConfig. The ID fields stay "" until a stored ID
     * list contains their placement.
     */
    public static String appOpenSplashShow = "";
    public static String nativeDownloadFrameShow = "";
    public static String bannerMediumRectGoogleId1 = "";
    public static String interstitialSplashScreen = "";
    public static String nativeImagePicker = "";
    public static String bannerMediumRectGoogleId2 = "";
    public static String interstitialToolsShow = "";
    public static String nativeViewSavedPhotoShow = "";
    public static String bannerMediumRectGoogleId3 = "";
    public static String interstitialEditorShow = "";
    public static String nativeShareScreenShow = "";
    public static String nativeGoogleId1 = "";
    public static String interstitialPhotoPickerShow = "";
    public static String bannerPhotoEditor = "";
    public static String nativeGoogleId2 = "";
    public static String interstitialCropShow = "";
    public static String bannerCropShow = "";
    public static String nativeGoogleId3 = "";
    public static String interstitialHsl = "";
    public static String bannerHsl = "";
    public static String rewardGoogleId1 = "";
    public static String interstitialNeon = "";
    public static String bannerNeon = "";
    public static String rewardGoogleId2 = "";
    public static String interstitialStickerErase = "";
    public static String bannerStickerErase = "";
    public static String rewardGoogleId3 = "";
    public static String interstitialWingShow = "";
    public static String bannerWing = "";
    public static String interstitialDrip = "";
    public static String bannerDrip = "";
    public static String interstitialSplashShow = "";
    public static String bannerSplashShow = "";
    public static String interstitialArt = "";
    public static String bannerArt = "";
    public static String interstitialMotion = "";
    public static String bannerMotion = "";
    public static String interstitialPixLabShow = "";
    public static String bannerPixLab = "";
    public static String interstitialRatioShow = "";
    public static String bannerRatioShow = "";
    public static String interstitialBlur = "";
    public static String bannerBlur = "";
    public static String interstitialPlacement = "";
    public static String bannerMirrorShow = "";
    public static String interstitialSaveShow = "";
    public static String bannerFrameShow = "";
    public static String interstitialBlurSquareBg = "";
    public static String bannerBlurSquareBg = "";
    public static String interstitialSaturationSquareBackground = "";
    public static String bannerSaturationSquareBackground = "";
    public static String interstitialSketchSquare = "";
    public static String bannerSketchSquare = "";
    public static String interstitialSaturationSquareShow = "";
    public static String bannerSaturationSquareShow = "";
    public static String interstitialSketchSquareBackground = "";
    public static String bannerSketchSquareBackground = "";
    public static String interstitialPhotoShareShow = "";
    public static String bannerCollage = "";
    public static String interstitialGridPicker = "";
    public static String bannerFullScreen = "";
    public static String bannerPhotoFrameEditorShow = "";
    public static String bannerSticker = "";
    public static String bannerHomeMyCreationShow = "";
    public static String bannerViewSavedPhotoShow = "";
    public static String bannerDownloadFrameShow = "";
    public static String bannerImagePickerShow = "";
    public static String adNetwork = "";
    public static String bannerPhotoShareShow = "";
    public static String rewardFrameSave = "";
    public static String rewardPixLabShow = "";
    public static String rewardArt = "";
    public static String rewardDrip = "";
    public static String rewardWingShow = "";
    public static String rewardNeon = "";
    public static ManagerCollage.CollageTouchHandler collageTouchHandler;
    public static String interstitialCollage = "";
    public static String appOpenGoogleId1 = "";
    public static String interstitialSavedPhotoShow = "";
    public static String appOpenGoogleId2 = "";
    public static String interstitialPhotoFrameShow = "";
    public static String appOpenGoogleId3 = "";
    public static String interstitialDownloadFrame = "";
    public static String interstitialGoogleId1 = "";
    public static String interstitialPhotoEditorShow = "";
    public static String interstitialGoogleId2 = "";
    public static String interstitialDialogTextShow = "";
    public static String interstitialGoogleId3 = "";
    public static int counter = 1;
    public static String interstitialHomeBannerSliderShow = "";
    /**
     * Starts as "00" rather than empty, and only an Interstitial entry in the stored ID list
     * replaces it, through getTimer. The all-Google fallback in loadAdConfig leaves it unchanged.
     */
    public static String interstitialTimer = "00";
    public static String interstitialHomeFrameSeeAllShow = "";
    public static String bannerGoogleId1 = "";
    public static String interstitialHomeFrameClickShow = "";
    public static String bannerGoogleId2 = "";
    public static String interstitialSeeAllFrameClickShow = "";
    public static String bannerGoogleId3 = "";
    public static String nativeHomeFrameCategoryListShow = "";
    public static String bannerLargeGoogleId1 = "";
    public static String nativeHomeMyCreationShow = "";
    public static String bannerLargeGoogleId2 = "";
    public static String appOpenShow = "";
    public static String nativeFrameListSeeAllShow = "";
    public static String bannerLargeGoogleId3 = "";
    /**
     * Resource attribute ids in a fixed order; any code that reads attribute values by position in
     * this array depends on that order staying as it is.
     */
    public static final int[] shimmerAttrs = {app.diwali.photoeditor.photoframe.R.attr.shimmer_auto_start,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_base_alpha,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_base_color,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_clip_to_children,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_colored,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_direction,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_dropoff,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_duration,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_fixed_height,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_fixed_width,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_height_ratio,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_highlight_alpha,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_highlight_color,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_intensity,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_repeat_count,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_repeat_delay,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_repeat_mode,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_shape,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_tilt,
            app.diwali.photoeditor.photoframe.R.attr.shimmer_width_ratio};
    public static final AppUtils instance = new AppUtils();
    public static final AppUtils sharedInstance = new AppUtils();
    /**
     * Both arrays hold 15 entries in matching order, so a long property name and its short form
     * share an index; adding or removing an entry in one needs the same change at the same
     * position in the other.
     */
    public static final String[] userPropertyNames = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] userPropertyShortNames = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    /**
     * Zero-length arrays have no elements that could change, so these single instances can be
     * returned to any caller that needs an empty result.
     */
    public static final int[] emptyInts = new int[0];
    public static final long[] emptyLongs = new long[0];
    public static final Object[] emptyObjects = new Object[0];
    /**
     * Each table holds four x,y pairs whose values are only 0 or 1. getTextureCoords returns these
     * arrays themselves when no flip is asked for, so a caller that writes into its result would
     * change the table for every later caller.
     */
    public static final float[] textureNoRotation = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] textureRotated90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    public static final float[] textureRotated180 = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] textureRotated270 = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
    public static final AppUtils defaultInstance = new AppUtils();

    // Fixed-size fields use a header with the field id in the low half and the byte size in the high half.
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // The header is id | 0x40000, with 4 in the high half for a 4-byte value; id 3 gives
        // 0x40003. The boolean is then stored as the int 1 or 0.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // A null bundle writes nothing, not even a header, so a reader finds the id missing and
        // must use its own default; every nullable writer below skips null input the same way.
        if (bundle == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeBundle(bundle);
        endVariableData(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeByteArray(bytes);
        endVariableData(parcel, start);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        // A float also takes 4 bytes, so it uses the same 0x40000 size marker as writeInt and
        // writeBoolean.
        parcel.writeInt(id | 0x40000);
        parcel.writeFloat(value);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStrongBinder(binder);
        endVariableData(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeIntArray(values);
        endVariableData(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // A long takes 8 bytes, so the high half carries 8 and the header is id | 0x80000; id 5
        // gives 0x80005.
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        // The parcelable writes its own fields inline with the caller's flags, and endVariableData
        // then records how many bytes that took.
        parcelable.writeToParcel(parcel, flags);
        endVariableData(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        endVariableData(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringArray(values);
        endVariableData(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringList(list);
        endVariableData(parcel, start);
    }

    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        int length = parcelables.length;
        // Inside the framed field the layout is the element count, then for each element either a
        // 0 for null or a size int followed by that element's bytes.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                // Writing 0 in place of a size marks a null slot, which keeps slot positions in
                // step with the array indices.
                parcel.writeInt(0);
            } else {
                writeSizedParcelable(parcel, parcelable, flags);
            }
        }
        endVariableData(parcel, start);
    }

    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            // Each element is cast to Parcelable, so a list holding any other type throws
            // ClassCastException partway through, after the header and count are already written.
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, unlike writeParcelableArray,
                // which passes the caller's flags on.
                writeSizedParcelable(parcel, parcelable, 0);
            }
        }
        endVariableData(parcel, start);
    }

    // Writes a variable-size header with a placeholder length and returns where the data starts.
    public static int beginVariableData(Parcel parcel, int id) {
        // A high half of 0xffff marks a variable-size field whose byte length sits in the next int
        // instead of in the header. The returned position lies just past that length placeholder,
        // and endVariableData relies on that.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back and fills in the length placeholder written by beginVariableData.
    public static void endVariableData(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // The placeholder is the int just before start, so it begins 4 bytes back. Example: header
        // at 100, placeholder at 104, start 108; if the payload ends at 140, then 32 is written at
        // 104 and the position returns to 140.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a present marker, then overwrites it with the parcelable's byte size.
    public static void writeSizedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // Example: the marker goes at 200, the parcelable writes from 204 to 228, and the marker
        // is overwritten with 24.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int dataEnd = parcel.dataPosition();
        // The position must be moved back to dataEnd afterwards, or the next write would land on
        // top of the parcelable's bytes.
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataEnd - dataStart);
        parcel.setDataPosition(dataEnd);
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both sides null reports the key message. The
        // builder capacities are the literal lengths, 24 and 26, plus the length of the other
        // side's text.
        if (key == null) {
            String valueOf = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 24);
            sb.append("null key in entry: null=");
            sb.append(valueOf);
            throw new NullPointerException(sb.toString());
        }
        if (value == null) {
            String valueOf2 = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 26);
            sb2.append("null value in entry: ");
            sb2.append(valueOf2);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission check itself denies, and -2 when the
     * permission is held but its app op is not allowed.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // A permission-level denial returns at once, without looking at app ops.
        if (checkPermission == -1) {
            return -1;
        }
        String op = androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
        // Permissions with no matching app op are decided by the permission check alone and fall
        // through to 0.
        if (op != null) {
            // Without a package name from the context, the first package registered for this uid
            // is used, and a uid with no packages counts as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            // noteProxyOpNoThrow returns 0 only when the op is allowed; any other mode maps to -2,
            // so callers can tell an app-op denial apart from a permission denial.
            if (androidx.core.app.AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName) != 0) {
                return -2;
            }
            return 0;
        }
        return 0;
    }

    public static Bitmap applyPassthroughFilter(Bitmap bitmap) {
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, "", 1.0f);
    }

    public static void flipImageView(ImageView imageView, int flipMode) {
        Bitmap bitmap = null;
        Drawable drawable = imageView.getDrawable();
        BitmapDrawable bitmapDrawable = null;
        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other drawable type throws
            // ClassCastException here.
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            Resources system = Resources.getSystem();
            if (flipMode == 0) {
                throw null;
            }
            // flipMode 1 gives index 0, a top-to-bottom mirror, and flipMode 2 gives index 1, a
            // left-to-right mirror.
            int index = flipMode - 1;
            if (index == 0) {
                Matrix matrix = new Matrix();
                // Scaling y by -1 about the bitmap's centre mirrors it over its own bounds, and
                // createBitmap applies the matrix to make a new bitmap with the same width and
                // height.
                matrix.postScale(1.0f, -1.0f, source.getWidth() / 2, source.getHeight() / 2);
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
            } else if (index == 1) {
                Matrix matrix2 = new Matrix();
                matrix2.postScale(-1.0f, 1.0f, source.getWidth() / 2, source.getHeight() / 2);
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix2, false);
            }
            // The drawable is built with the system Resources, not the view's own, so its density
            // comes from the system resources.
            bitmapDrawable = new BitmapDrawable(system, bitmap);
        }
        // When the view had no drawable, this sets a null drawable, which leaves the view empty.
        imageView.setImageDrawable(bitmapDrawable);
    }

    /**
     * This reads two JSON arrays from preferences: placement IDs under FrameConstants.adDataIdKey and
     * show flags under "show_key_of_ads". Unknown placement names are ignored, and when a name
     * repeats, the later entry wins. When fromSplash is true, the context must be a SplashActivity
     * or the cast throws.
     */
    public static void loadAdConfig(Context context, boolean fromSplash) {
        // Reads the stored placement ID list as a JSON string, where an empty string means no list
        // has been stored.
        String adIdsJson = PrefsHelper.getString(FrameConstants.adDataIdKey, "");
        if (!adIdsJson.equals("")) {
            // Gson parses the array into models. The switch below throws NullPointerException for
            // any entry whose placement name is null, because a switch on a null String does.
            AdTimerIdsModel[] models = new Gson().fromJson(adIdsJson, AdTimerIdsModel[].class);
            List<AdTimerIdsModel> list = new ArrayList<>(Arrays.asList(models));
            for (int i = 0; i < list.size(); i++) {
                String placementName = list.get(i).getPlacementName();
                switch (placementName) {
                    case "Native":
                        nativeGoogleId1 = list.get(i).getGoogleId1();
                        nativeGoogleId2 = list.get(i).getGoogleId2();
                        nativeGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    case "Reward":
                        rewardGoogleId1 = list.get(i).getGoogleId1();
                        rewardGoogleId2 = list.get(i).getGoogleId2();
                        rewardGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    case "Interstitial":
                        interstitialGoogleId1 = list.get(i).getGoogleId1();
                        interstitialGoogleId2 = list.get(i).getGoogleId2();
                        interstitialGoogleId3 = list.get(i).getGoogleId3();
                        // Only the Interstitial entry carries a timer into shared state; the timer
                        // values of the other placement types are not read.
                        interstitialTimer = list.get(i).getTimer();
                        break;
                    case "AppOpen":
                        appOpenGoogleId1 = list.get(i).getGoogleId1();
                        appOpenGoogleId2 = list.get(i).getGoogleId2();
                        appOpenGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    case "Banner_Large":
                        bannerLargeGoogleId1 = list.get(i).getGoogleId1();
                        bannerLargeGoogleId2 = list.get(i).getGoogleId2();
                        bannerLargeGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    case "Banner_Medium_Rectangle":
                        bannerMediumRectGoogleId1 = list.get(i).getGoogleId1();
                        bannerMediumRectGoogleId2 = list.get(i).getGoogleId2();
                        bannerMediumRectGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    case "Banner":
                        bannerGoogleId1 = list.get(i).getGoogleId1();
                        bannerGoogleId2 = list.get(i).getGoogleId2();
                        bannerGoogleId3 = list.get(i).getGoogleId3();
                        break;
                    default:
                        break;
                }
            }
        }
        // The ID list above is read before this assignment, so only the show-flag read below is
        // sure to use the preferences of the given context.
        PrefsHelper.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String showKeysJson = PrefsHelper.getString("show_key_of_ads", "");
        if (!showKeysJson.equals("")) {
            // Each AdsShowModel pairs a placement name with a show value, which is stored in the
            // matching static field.
            AdsShowModel[] models = new Gson().fromJson(showKeysJson, AdsShowModel[].class);
            List<AdsShowModel> list = new ArrayList<>(Arrays.asList(models));
            for (int i = 0; i < list.size(); i++) {
                String placementName = list.get(i).getPlacementName();
                // Matching is exact and case-sensitive, so keys such as Interstitial_photo_editor,
                // Interstitial_Photo_frame and Interstitial_dialog_text must arrive in exactly
                // that casing or they fall to default and change nothing.
                switch (placementName) {
                    case "Interstitial_Download_Frame":
                        interstitialDownloadFrame = list.get(i).getShow();
                        break;
                    case "Native_View_Saved_Photo":
                        nativeViewSavedPhotoShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Sticker_Erase":
                        interstitialStickerErase = list.get(i).getShow();
                        break;
                    case "Banner_Blur_Square_Bg":
                        bannerBlurSquareBg = list.get(i).getShow();
                        break;
                    case "Native_Settings_Screen":
                        list.get(i).getShow();
                        break;
                    case "Interstitial_Saturation_Square":
                        interstitialSaturationSquareShow = list.get(i).getShow();
                        break;
                    case "Reward_Drip":
                        rewardDrip = list.get(i).getShow();
                        break;
                    case "Reward_Neon":
                        rewardNeon = list.get(i).getShow();
                        break;
                    case "Reward_Wing":
                        rewardWingShow = list.get(i).getShow();
                        break;
                    case "Banner_View_Saved_Photo":
                        bannerViewSavedPhotoShow = list.get(i).getShow();
                        break;
                    case "Banner_Image_Picker":
                        bannerImagePickerShow = list.get(i).getShow();
                        break;
                    case "Banner_Grid_Picker":
                        adNetwork = list.get(i).getShow();
                        break;
                    case "Interstitial_Blur_Square_Bg":
                        interstitialBlurSquareBg = list.get(i).getShow();
                        break;
                    case "Interstitial_Art":
                        interstitialArt = list.get(i).getShow();
                        break;
                    case "Interstitial_HSL":
                        interstitialHsl = list.get(i).getShow();
                        break;
                    case "Interstitial_Blur":
                        interstitialBlur = list.get(i).getShow();
                        break;
                    case "Interstitial_Crop":
                        interstitialCropShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Drip":
                        interstitialDrip = list.get(i).getShow();
                        break;
                    case "Interstitial_Neon":
                        interstitialNeon = list.get(i).getShow();
                        break;
                    case "Interstitial_Wing":
                        interstitialWingShow = list.get(i).getShow();
                        break;
                    case "Banner_Photo_Share":
                        bannerPhotoShareShow = list.get(i).getShow();
                        break;
                    case "Banner_Setting":
                        list.get(i).getShow();
                        break;
                    case "Banner_Saturation_Square":
                        bannerSaturationSquareShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Home_Frame_See_All":
                        interstitialHomeFrameSeeAllShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Sketch_Square":
                        interstitialSketchSquare = list.get(i).getShow();
                        break;
                    case "Native_Frame_List_See_All":
                        nativeFrameListSeeAllShow = list.get(i).getShow();
                        break;
                    case "Banner_Photo_Editor":
                        bannerPhotoEditor = list.get(i).getShow();
                        break;
                    case "Banner_Sticker":
                        bannerSticker = list.get(i).getShow();
                        break;
                    case "Native_Home_My_Creation":
                        nativeHomeMyCreationShow = list.get(i).getShow();
                        break;
                    case "Reward_Art":
                        rewardArt = list.get(i).getShow();
                        break;
                    case "Banner_Photo_Picker":
                        list.get(i).getShow();
                        break;
                    case "Interstitial_Sketch_Square_Background":
                        interstitialSketchSquareBackground = list.get(i).getShow();
                        break;
                    case "Banner_Home_My_Creation":
                        bannerHomeMyCreationShow = list.get(i).getShow();
                        break;
                    case "Banner_Full_Screen":
                        bannerFullScreen = list.get(i).getShow();
                        break;
                    case "Native_Download_Frame":
                        nativeDownloadFrameShow = list.get(i).getShow();
                        break;
                    case "Banner_Blur":
                        bannerBlur = list.get(i).getShow();
                        break;
                    case "Banner_Crop":
                        bannerCropShow = list.get(i).getShow();
                        break;
                    case "Banner_Drip":
                        bannerDrip = list.get(i).getShow();
                        break;
                    case "Banner_Neon":
                        bannerNeon = list.get(i).getShow();
                        break;
                    case "Banner_Wing":
                        bannerWing = list.get(i).getShow();
                        break;
                    case "Banner_Sketch_Square_Background":
                        bannerSketchSquareBackground = list.get(i).getShow();
                        break;
                    case "Interstitial_Saved_Photo":
                        interstitialSavedPhotoShow = list.get(i).getShow();
                        break;
                    case "Reward_PixLab":
                        rewardPixLabShow = list.get(i).getShow();
                        break;
                    case "App_Open_Splash":
                        appOpenSplashShow = list.get(i).getShow();
                        break;
                    case "Native_Share_Screen":
                        nativeShareScreenShow = list.get(i).getShow();
                        break;
                    case "Banner_Photo_Frame_Editor":
                        bannerPhotoFrameEditorShow = list.get(i).getShow();
                        break;
                    case "Reward_Frame_Save":
                        rewardFrameSave = list.get(i).getShow();
                        break;
                    case "Interstitial_Home_Banner_Slider":
                        interstitialHomeBannerSliderShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Splash_Screen":
                        interstitialSplashScreen = list.get(i).getShow();
                        break;
                    case "Interstitial_See_All_Frame_Click":
                        interstitialSeeAllFrameClickShow = list.get(i).getShow();
                        break;
                    case "Banner_Sticker_Erase":
                        bannerStickerErase = list.get(i).getShow();
                        break;
                    case "Interstitial_Collage":
                        interstitialCollage = list.get(i).getShow();
                        break;
                    case "Interstitial_Grid_Picker":
                        interstitialGridPicker = list.get(i).getShow();
                        break;
                    case "Interstitial_Editor":
                        interstitialEditorShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Mirror":
                        // Keys map to fields through this switch, not by name: Interstitial_Mirror
                        // sets interstitialPlacement, Interstitial_Frame sets interstitialSaveShow
                        // and Banner_Grid_Picker sets adNetwork, so readers must use those field
                        // names.
                        interstitialPlacement = list.get(i).getShow();
                        break;
                    case "Interstitial_Motion":
                        interstitialMotion = list.get(i).getShow();
                        break;
                    case "Interstitial_Photo_Share":
                        interstitialPhotoShareShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Photo_frame":
                        interstitialPhotoFrameShow = list.get(i).getShow();
                        break;
                    case "Interstitial_PixLab":
                        interstitialPixLabShow = list.get(i).getShow();
                        break;
                    case "Banner_Art":
                        bannerArt = list.get(i).getShow();
                        break;
                    case "Banner_HSL":
                        bannerHsl = list.get(i).getShow();
                        break;
                    case "Native_Image_Picker":
                        nativeImagePicker = list.get(i).getShow();
                        break;
                    case "Interstitial_Splash":
                        interstitialSplashShow = list.get(i).getShow();
                        break;
                    case "Banner_Frame":
                        bannerFrameShow = list.get(i).getShow();
                        break;
                    case "Banner_Ratio":
                        bannerRatioShow = list.get(i).getShow();
                        break;
                    case "Banner_Mirror":
                        bannerMirrorShow = list.get(i).getShow();
                        break;
                    case "Banner_Motion":
                        bannerMotion = list.get(i).getShow();
                        break;
                    case "Interstitial_Home_Frame_Click":
                        interstitialHomeFrameClickShow = list.get(i).getShow();
                        break;
                    case "App_Open":
                        appOpenShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Photo_Picker":
                        interstitialPhotoPickerShow = list.get(i).getShow();
                        break;
                    case "Banner_PixLab":
                        bannerPixLab = list.get(i).getShow();
                        break;
                    case "Banner_Splash":
                        bannerSplashShow = list.get(i).getShow();
                        break;
                    case "Banner_Sketch_Square":
                        bannerSketchSquare = list.get(i).getShow();
                        break;
                    case "Interstitial_Saturation_Square_Background":
                        interstitialSaturationSquareBackground = list.get(i).getShow();
                        break;
                    case "Native_Home_Tools":
                        list.get(i).getShow();
                        break;
                    case "Interstitial_photo_editor":
                        interstitialPhotoEditorShow = list.get(i).getShow();
                        break;
                    case "Banner_Saturation_Square_Background":
                        bannerSaturationSquareBackground = list.get(i).getShow();
                        break;
                    case "Banner_Collage":
                        bannerCollage = list.get(i).getShow();
                        break;
                    case "Banner_Download_Frame":
                        bannerDownloadFrameShow = list.get(i).getShow();
                        break;
                    case "Native_Home_Frame_Category_List":
                        nativeHomeFrameCategoryListShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Frame":
                        interstitialSaveShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Ratio":
                        interstitialRatioShow = list.get(i).getShow();
                        break;
                    case "Interstitial_dialog_text":
                        interstitialDialogTextShow = list.get(i).getShow();
                        break;
                    case "Interstitial_Tools":
                        interstitialToolsShow = list.get(i).getShow();
                        break;
                    default:
                        break;
                }
            }
            // The splash callback runs only after every flag in the list has been assigned, so the
            // splash screen sees the full configuration.
            if (fromSplash) {
                ((SplashActivity) context).onAdsLoaded();
            }
        } else {
            // Without a stored configuration every placement falls back to Google.
            appOpenShow = "Google";
            // This branch sets only the show fields; the ID fields and interstitialTimer keep
            // whatever they held before.
            appOpenSplashShow = "Google";
            interstitialSplashScreen = "Google";
            interstitialToolsShow = "Google";
            interstitialEditorShow = "Google";
            interstitialPhotoPickerShow = "Google";
            interstitialCropShow = "Google";
            interstitialHsl = "Google";
            interstitialNeon = "Google";
            interstitialStickerErase = "Google";
            interstitialWingShow = "Google";
            interstitialDrip = "Google";
            interstitialSplashShow = "Google";
            interstitialArt = "Google";
            interstitialMotion = "Google";
            interstitialPixLabShow = "Google";
            interstitialRatioShow = "Google";
            interstitialBlur = "Google";
            interstitialPlacement = "Google";
            interstitialSaveShow = "Google";
            interstitialBlurSquareBg = "Google";
            interstitialSaturationSquareBackground = "Google";
            interstitialSketchSquare = "Google";
            interstitialSaturationSquareShow = "Google";
            interstitialSketchSquareBackground = "Google";
            interstitialPhotoShareShow = "Google";
            interstitialGridPicker = "Google";
            interstitialCollage = "Google";
            interstitialSavedPhotoShow = "Google";
            interstitialPhotoFrameShow = "Google";
            interstitialDownloadFrame = "Google";
            interstitialPhotoEditorShow = "Google";
            interstitialDialogTextShow = "Google";
            interstitialHomeBannerSliderShow = "Google";
            interstitialHomeFrameSeeAllShow = "Google";
            interstitialHomeFrameClickShow = "Google";
            interstitialSeeAllFrameClickShow = "Google";
            nativeHomeFrameCategoryListShow = "Google";
            nativeHomeMyCreationShow = "Google";
            nativeFrameListSeeAllShow = "Google";
            nativeDownloadFrameShow = "Google";
            nativeImagePicker = "Google";
            nativeViewSavedPhotoShow = "Google";
            nativeShareScreenShow = "Google";
            bannerPhotoEditor = "Google";
            bannerCropShow = "Google";
            bannerHsl = "Google";
            bannerNeon = "Google";
            bannerStickerErase = "Google";
            bannerWing = "Google";
            bannerDrip = "Google";
            bannerSplashShow = "Google";
            bannerArt = "Google";
            bannerMotion = "Google";
            bannerPixLab = "Google";
            bannerRatioShow = "Google";
            bannerBlur = "Google";
            bannerMirrorShow = "Google";
            bannerFrameShow = "Google";
            bannerBlurSquareBg = "Google";
            bannerSaturationSquareBackground = "Google";
            bannerSketchSquare = "Google";
            bannerSaturationSquareShow = "Google";
            bannerSketchSquareBackground = "Google";
            bannerCollage = "Google";
            bannerFullScreen = "Google";
            bannerPhotoFrameEditorShow = "Google";
            bannerSticker = "Google";
            bannerHomeMyCreationShow = "Google";
            bannerViewSavedPhotoShow = "Google";
            bannerDownloadFrameShow = "Google";
            bannerImagePickerShow = "Google";
            adNetwork = "Google";
            bannerPhotoShareShow = "Google";
            rewardFrameSave = "Google";
            rewardPixLabShow = "Google";
            rewardArt = "Google";
            rewardDrip = "Google";
            rewardWingShow = "Google";
            rewardNeon = "Google";
            // Both branches end with this callback, so the splash screen is told either way; a new
            // branch would need the same call.
            if (fromSplash) {
                ((SplashActivity) context).onAdsLoaded();
            }
        }
    }

    public static Bitmap applyCgeFilter(Bitmap bitmap, String config) {
        // Acquire is called before the handler is created and release only after the handler is
        // released, so all handler work falls inside that pair.
        CgeEngine instance = CgeEngine.getInstance();
        instance.acquire();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        cGEImageHandler.setFilterWithConfig(config);
        // An intensity of 1.0 applies the configured filter at full strength.
        cGEImageHandler.setFilterIntensity(1.0f);
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        // The result bitmap is fetched before the handler is released, and that order must stay.
        cGEImageHandler.release();
        instance.release();
        return resultBitmap;
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        // A saturation of 0 removes all colour and leaves only brightness.
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, "@adjust saturation 0", 1.0f);
    }

    public static Bitmap blur(Bitmap bitmap) {
        // This matches applyBlurWithIntensity(bitmap, 6).
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, "@blur lerp 0.6", 1.0f);
    }

    public static Bitmap applyBlurWithIntensity(Bitmap bitmap, float level) {
        CgeEngine instance = CgeEngine.getInstance();
        instance.acquire();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        // Concatenating with "" turns the float into a String, so MessageFormat inserts
        // Float.toString text instead of a locale-formatted number whose decimal separator could
        // differ. Example: level 6 gives 0.6f and "@blur lerp 0.6"; level 3 gives "@blur lerp
        // 0.3".
        cGEImageHandler.setFilterWithConfig(MessageFormat.format("@blur lerp {0}", (level / 10.0f) + ""));
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        cGEImageHandler.release();
        instance.release();
        return resultBitmap;
    }

    public static Bitmap shiftHue(Bitmap bitmap) {
        return CGENativeLibrary.filterImage_MultipleEffects(bitmap, "@adjust hue 2.0", 1.0f);
    }

    public static float[] getTextureCoords(Rotation flipType, boolean flipHorizontal, boolean flipVertical) {
        float[] fArr;
        // The choice rests on the enum's ordinal, so ordinals 1, 2 and 3 pick the 90, 180 and 270
        // tables, and ordinal 0 or any other falls back to no rotation. Reordering the Rotation
        // constants would change which table is picked.
        int ordinal = flipType.ordinal();
        if (ordinal == 1) {
            fArr = textureRotated90;
        } else if (ordinal == 2) {
            fArr = textureRotated180;
        } else if (ordinal != 3) {
            fArr = textureNoRotation;
        } else {
            fArr = textureRotated270;
        }
        if (flipHorizontal) {
            // A horizontal flip swaps each x, the even indices, between 0 and 1 in a new array.
            // Example: textureNoRotation {0,1,1,1,0,0,1,0} becomes {1,1,0,1,1,0,0,0}.
            fArr = new float[]{flipCoordinate(fArr[0]), fArr[1], flipCoordinate(fArr[2]), fArr[3], flipCoordinate(fArr[4]), fArr[5], flipCoordinate(fArr[6]), fArr[7]};
        }
        // A vertical flip does the same to the odd indices and works on the result of any
        // horizontal flip, so both flips together change all eight values. With no flip, the
        // shared static table itself is returned.
        return flipVertical ? new float[]{fArr[0], flipCoordinate(fArr[1]), fArr[2], flipCoordinate(fArr[3]), fArr[4], flipCoordinate(fArr[5]), fArr[6], flipCoordinate(fArr[7])} : fArr;
    }

    public static Bitmap applySketch(Bitmap bitmap) {
        CgeEngine instance = CgeEngine.getInstance();
        instance.acquire();
        CGEImageHandler cGEImageHandler = new CGEImageHandler();
        cGEImageHandler.initWithBitmap(bitmap);
        // The string conversion is done for the same reason as in applyBlurWithIntensity, giving "@style
        // sketch 0.8".
        cGEImageHandler.setFilterWithConfig(MessageFormat.format("@style sketch {0}", Float.valueOf(0.8f) + ""));
        cGEImageHandler.processFilters();
        Bitmap resultBitmap = cGEImageHandler.getResultBitmap();
        cGEImageHandler.release();
        instance.release();
        return resultBitmap;
    }

    public static int hashCodeOf(Set<?> set) {
        // The result is the wrapping int sum of the element hash codes, with null elements adding
        // 0, so it does not depend on iteration order, as the Set.hashCode contract requires.
        int hash = 0;
        for (Object next : set) {
            int sum = hash + (next != null ? next.hashCode() : 0);
            hash = ~(~sum);
        }
        return hash;
    }

    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
        // Stores the owner on the view so that lookups through ViewTreeViewModelStoreOwner from
        // this view or its descendants find it.
        ViewTreeViewModelStoreOwner.set(view, owner);
    }

    /**
     * Searches only the first size elements, which must be sorted in ascending order. The unsigned
     * shift keeps the midpoint right even when lo + hi overflows int.
     */
    public static int binarySearchInts(int[] values, int size, int target) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midValue = values[mid];
            if (midValue < target) {
                lo = mid + 1;
            } else if (midValue <= target) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // A miss returns the bitwise complement of the insertion point, which is always negative.
        // Example: {2,5,9}, size 3, target 6: mid 1 holds 5 so lo becomes 2, mid 2 holds 9 so hi
        // becomes 1, and the result is ~2 = -3; a caller gets back 2 with ~result.
        return ~lo;
    }

    /**
     * The same search as binarySearchInts, over longs; the index and size stay int and the return
     * value follows the same complement rule on a miss.
     */
    public static int binarySearchLongs(long[] values, int size, long target) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midValue = values[mid];
            if (midValue < target) {
                lo = mid + 1;
            } else if (midValue <= target) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static int checkNonNegative(int value, String name) {
        // Returns the value unchanged when it is zero or more, so calls can be used inline. A
        // negative value throws IllegalArgumentException with the given name in the message.
        if (value >= 0) {
            return value;
        }
        StringBuilder sb = new StringBuilder(name.length() + 40);
        sb.append(name);
        sb.append(" cannot be negative but was: ");
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Equal when both refer to the same object, which covers both being null; otherwise the
        // first must be non-null and its equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static float flipCoordinate(float coordinate) {
        // Only an exact 0.0 maps to 1.0, and every other input maps to 0.0, so it swaps values
        // only in tables that hold nothing but 0 and 1.
        return coordinate == 0.0f ? 1.0f : 0.0f;
    }

    // Rounds the byte size up to the next (2^n - 12) bucket.
    public static int idealIntArraySize(int size) {
        // The byte count is raised to the smallest 2^n - 12 that holds it, for n from 4 up.
        // Example: size 5 is 20 bytes and already fits 32 - 12 = 20, so it stays 5; size 6 is 24
        // bytes, the next bucket is 64 - 12 = 52, and 52 / 4 gives 13.
        int bytes = size * 4;
        for (int shift = 4; shift < 32; shift++) {
            int bucket = (1 << shift) - 12;
            if (bytes <= bucket) {
                bytes = bucket;
                break;
            }
        }
        return bytes / 4;
    }

    public static int idealLongArraySize(int size) {
        // Uses the same buckets with 8 bytes per element, and integer division drops any leftover
        // bytes. Example: size 3 is 24 bytes, rounds up to 52, and 52 / 8 gives 6.
        int bytes = size * 8;
        for (int shift = 4; shift < 32; shift++) {
            int bucket = (1 << shift) - 12;
            if (bytes <= bucket) {
                bytes = bucket;
                break;
            }
        }
        return bytes / 8;
    }

    public long currentTimeMicros() {
        // The clock has millisecond resolution, so the last three digits of the result are always
        // zero; this is the only instance method, so it needs one of the instances above.
        return System.currentTimeMillis() * 1000;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so no throws clause is needed
        // there, and the erased cast throws the original throwable unchanged. The RuntimeException
        // return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
