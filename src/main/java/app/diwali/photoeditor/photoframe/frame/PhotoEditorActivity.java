/*
 * Runs the photo editing screen in three modes taken from the launching intent: a single-photo
 * editor, a multi-photo collage, and a frame or mask editor. onCreate binds the views and sets up
 * the watermark, first-run hint and banner, then runs an ImageJob; its execute() reads the extras
 * for the chosen mode and its finish() builds the sticker chrome and every tool and list panel,
 * and without extras the screen closes. Photos travel from disk through loadImage or
 * loadPhotoFromPath into mainBitmap or displayBitmap, and the filter, overlay, scratch and filmy
 * layers are scaled and center-cropped to that size. Results from the picker, crop, blur, filter
 * and sticker screens come back through onActivityResult by request code, and background task
 * objects are kept in pendingTasks so onDestroy can cancel them. isUnchanged tracks unsaved work
 * for the back button's discard dialog, and non-premium saves pass through an interstitial first.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.PhotoShareActivity;

import app.ads.AdManager;
import util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import app.layout.FilterBitmapCallback;
import app.layout.FontProgressDialogTask;
import app.layout.PhotoLoadTask;
import app.layout.ToolsBottomRunnable;
import app.layout.NetworkErrorHelper;
import icons.DeleteIconEvent;
import icons.FlipIconEvent;
import app.layout.ActionClickListener;
import app.layout.ActivityHost;
import app.layout.AppPaths;
import app.layout.BitmapTransformTask;
import layout.CollageAdapter;
import app.layout.CollageApplyAction;
import app.layout.CollageApplyTask;
import app.layout.CollageFrameTask;
import app.layout.CollageHost;
import app.layout.CollageLayoutAction;
import app.layout.CollageReplaceTask;
import app.layout.CollageSize;
import app.layout.DrawableSticker;
import app.layout.EditorBackgroundHost;
import app.layout.EditorFrameHost;
import app.layout.EditorHost;
import app.layout.EditorHost2;
import app.layout.EditorHost3;
import app.layout.EditorItem;
import app.layout.EditorLayerHost;
import app.layout.EditorStickerHost;
import app.layout.EditorToolsHost;
import app.layout.EditorType;
import app.layout.FilterApplyTask;
import app.layout.FilterLoadTask;
import app.layout.FrameAdapterHost;
import app.layout.FrameConstants;
import app.layout.ImageItem;
import app.layout.ImageJob;
import app.layout.PickerOptions;
import app.layout.ImageSaveTask;
import app.layout.ImageSource2;
import app.layout.ImageUtils;
import app.layout.ListAdder;
import app.layout.LoadingDialogTask;
import app.layout.CollageTask;
import app.layout.PanelHost;
import app.layout.ResultCallback;
import app.layout.ScrollViewClickListener;
import app.layout.StickerAddListener;
import app.layout.StickerCategory;
import app.layout.StickerItem;
import app.layout.StickerVisibilityTask;
import app.layout.TaggedImageCache;
import layout.TextInputListener;
import app.layout.TextStyle;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;
import app.layout.ViewUtils;
import app.layout.ZoomTutorialTask;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.ClickDispatcher;
import app.photoframe.listeners.DialogActionListener;
import app.photoframe.listeners.DialogDismissClickListener;
import listeners.DialogOutsideClickListener;
import app.photoframe.listeners.DispatchRunnable;
import logging.AppLogger;
import app.network.NetworkUtils;
import rating.PermissionDialog;
import prefs.PrefsHelper;
import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.technozer.framemasking.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Implements many host interfaces so the tool panels and list classes can call back into it. The
 * sticker callbacks further down come from StickerView2 and TextStickerView children of
 * relativeStickerContainer; only touch-up and double-tap do any work, and the rotate, scale,
 * touch-down and touch-move hooks are empty.
 */
public class PhotoEditorActivity extends AdDismissListener implements EditorToolsHost, EditorHost2, EditorLayerHost, EditorStickerHost, EditorHost3, EditorFrameHost, ActivityHost, PanelHost, EditorBackgroundHost, EditorHost, CollageHost, FrameAdapterHost, StickerView2.StickerListener, TextStickerView.ViewActionListener, View.OnClickListener {
    /**
     * Static, so it is shared by every instance and holds the lockable scroll view found by the
     * most recent onCreate.
     */
    public static LockableScrollView lockScrollView;

    @BindView(R.id.mainView)
    public FrameLayout mainView;
    @BindView(R.id.root_collage)
    public FrameLayout rootCollage;
    @BindView(R.id.frameView)
    public FrameView frameView;
    @BindView(R.id.layout_zoom_photo)
    public ZoomLayout layoutZoom;
    @BindView(R.id.imgWatermark)
    public ImageView imgWatermark;
    @BindView(R.id.root_layout_sticker_view)
    public RelativeLayout layoutRootSticker;
    @BindView(R.id.lottieWatermarkAnimation)
    public LottieAnimationView lottieWatermarkAnimation;
    @BindView(R.id.managerCollage)
    public ManagerCollage managerCollage;
    @BindView(R.id.photo_filmy)
    public ScaleImageView photoFilmy;
    @BindView(R.id.photo_filter)
    public ScaleImageView photoFilter;
    @BindView(R.id.photo_main)
    public ScaleImageView photoMain;
    @BindView(R.id.photo_overlay)
    public ScaleImageView photoOverlay;
    @BindView(R.id.photo_scratch)
    public ScaleImageView photoScratch;
    @BindView(R.id.photo_zoom_tutorial)
    public TutPinchZoomOverlay photoTutZoom;
    @BindView(R.id.relativeStickerContainer)
    public RelativeLayout relativeStickerContainer;
    @BindView(R.id.rel_watermark)
    public RelativeLayout relativeWatermark;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    @BindView(R.id.viewBackgroundCollage)
    public RelativeLayout viewBackgroundCollage;

    /**
     * Bitmap last handed to showMainBitmap, which also puts it into frameView.
     */
    public Bitmap displayBitmap;
    /**
     * Photo decoded by loadPhotoFromPath; selectBitmapSource falls back to it when filteredBitmap
     * is empty (case 1) or prefers it over re-reading the frame file (case 2).
     */
    public Bitmap sourceBitmap;
    /**
     * Bitmap that selectBitmapSource gives to applyMasking: either a fresh decode of framePath or
     * sourceBitmap.
     */
    public Bitmap filteredBitmap;
    /**
     * Used only for a one-photo collage: execute() decodes and scales it, finish() passes it to
     * setBackgroundImage and then sets it back to null so the bitmap is not held twice.
     */
    public Bitmap collageSource = null;
    /**
     * Current editor photo, set only through setMainBitmap; in single-photo mode the effect layers
     * take their width and height from it, so they must not be refreshed before it is set.
     */
    public Bitmap mainBitmap;
    /**
     * Capture of rootCollage taken by saveImage while the border view is squashed to zero width.
     */
    public Bitmap collageBitmap;
    /**
     * Separate capture of the collage border view, taken by saveImage after its scale is restored.
     */
    public Bitmap collageBorderBitmap;
    /**
     * Sticker tab used when isSortTabs is set; the extras replace this default, and finish() picks
     * the sticker tool's icon and title from its ordinal.
     */
    public StickerCategory firstTab = StickerCategory.TATTOO;
    public String mainImagePath;
    /**
     * Both this and framePath are filled from the same BUNDLE_KEY_PATH_FILE_FRAME extra; this one
     * is replaced by the picker result in frame mode.
     */
    public String framePhotoPath;
    /**
     * Frame image path that selectBitmapSource re-decodes for cases 3 and 2.
     */
    public String framePath;
    /**
     * Height last computed by showMainBitmap; in frame mode the filter, overlay, scratch and filmy
     * layers are cut to frameWidth by frameHeight.
     */
    public int frameHeight = 0;
    /**
     * -1 until onCreate sets it: 0 for the editor, the extras value for collages, and
     * CollageAdapter's selection for frames and for loadPhotoFromPath.
     */
    public int imageIndex = -1;
    /**
     * Built once by openStickerPicker and reused; only the page index extra is refreshed on later
     * opens.
     */
    public Intent stickerIntent = null;
    /**
     * Task objects handed back by executeAsync; onDestroy iterates them as AsyncTasks and cancels
     * each one, so every async job started here should add its result to this list.
     */
    public ArrayList<EditorItem> pendingTasks;
    /**
     * True means nothing needs saving. The editor starts true, collage and frame start false, any
     * edit sets it false, and openShareScreen sets it true again after a save.
     */
    public boolean isUnchanged = true;
    public boolean isSortTabs;
    public StickerItem currentStickerItem;

    /**
     * isBusy is set by renderEffect and cleared when a new photo comes back from the picker, crop,
     * blur or filter screens. canLoadImage gates loadPhotoFromPath and is cleared by
     * loadImageWithCache.
     */
    public boolean isBusy = false, canLoadImage = true;
    /**
     * When set, the next picker result in collage mode becomes the collage background instead of a
     * cell photo; onActivityResult always clears it, even when the pick is cancelled.
     */
    public boolean pendingCollageAdd = false;
    /**
     * Created on the thread that builds the activity, so zoomRunnable's delayed steps run on the
     * UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Set by onDoubleTap so showTextEditor opens the dialog pre-filled from the tapped text
     * sticker instead of empty.
     */
    public boolean pendingTextEdit = false;
    /**
     * While false, onSaveRequested switches non-premium users from the animated watermark to the
     * static one before saving.
     */
    public boolean watermarkRemoved = false;
    /**
     * Border view scale saved across the collage capture in saveImage so it can be restored after
     * being squashed.
     */
    public float savedScaleX;
    public float savedScaleY;

    /**
     * Registered for the local broadcast REMOVE_WATERMARK in onCreate and unregistered in
     * onDestroy. For non-premium users it shows the animated watermark, hides the static image and
     * clears watermarkRemoved; premium users see no change.
     */
    public BroadcastReceiver watermarkReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int slot = FrameConstants.intSlotA;
            if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                lottieWatermarkAnimation.setVisibility(View.VISIBLE);
                imgWatermark.setVisibility(View.GONE);
                watermarkRemoved = false;
            }
        }
    };
    @BindView(R.id.hint_ly)
    public LinearLayout hint_ly;
    @BindView(R.id.anim_hint)
    public LottieAnimationView anim_hint;
    @BindView(R.id.hint_ly_btn)
    public Button hint_ly_btn;
    public LinearLayout adContainer;
    public ShimmerFrameLayout adShimmer;
    public EditorType editorType;

    /**
     * Runs ZoomTutorialTask on the UI thread, so callers on any thread can use it; execute()
     * passes true for the single-photo editor and false for collage and frame modes.
     */
    public static void setLoadingState(PhotoEditorActivity activity, final boolean loading) {
        activity.runOnUiThread(new ZoomTutorialTask(activity, loading));
    }

    /**
     * Same UI-thread wrapper, this time for ToolsBottomRunnable with the given state.
     */
    public static void runUiStateTask(PhotoEditorActivity activity, boolean state) {
        activity.runOnUiThread(new ToolsBottomRunnable(activity, state));
    }

    /**
     * Last X scale written by applyZoomScale. renderEffect resets the zoom only when this is above
     * 1; the starting value of 0 means no reset before any zoom step.
     */
    public float currentScale = 0.0F;
    /**
     * Zoom change per tick; zoomRunnable sets it to +0.05 or -0.05 from zoomDirection on every
     * run.
     */
    public float scaleStep = 0.05F;
    public int gridStyle = -1;

    public String emptyText = "";

    public int frameWidth = 0;

    /**
     * 1 makes zoomRunnable zoom in and any other value zoom out; the constructor starts it at 1.
     */
    public int zoomDirection;

    public PhotoEditorActivity() {
        System.currentTimeMillis();
        zoomDirection = 1;
    }

    /**
     * Order matters: ButterKnife.bind must run before any bound field is read, and pendingTasks
     * must exist before the async job starts, since its result callback adds to it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.pf_activity_photo_editor);

        ButterKnife.bind(this);

        this.pendingTasks = new ArrayList<>();
        // framechange starts false on every opening, so a back press from the frame list
        // re-decodes the frame file (selectBitmapSource(3)) until something sets the flag.
        PrefsHelper.putBoolean("isShowFullWhenActivityResult", true);
        PrefsHelper.putBoolean("framechange", false);
        // Default mode until execute() reads the real one from the extras.
        this.editorType = EditorType.PHOTO_EDITOR;
        final Bundle extras = getIntent().getExtras();

        lockScrollView = (LockableScrollView) findViewById(R.id.lockscroll_view);
        // Paired with the unregister call in onDestroy; keeping both in place avoids a receiver
        // that outlives the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(watermarkReceiver, new IntentFilter("REMOVE_WATERMARK"));

        int slot = FrameConstants.intSlotA;
        // Premium users get neither watermark view from the start; others keep the layout's
        // visibility until the receiver or onSaveRequested changes it.
        if (PrefsHelper.getBoolean("is_premium_user", false)) {
            lottieWatermarkAnimation.setVisibility(View.GONE);
            imgWatermark.setVisibility(View.GONE);
        }
        relativeWatermark.setOnClickListener(new ClickDispatcher(this, 5));
        // The listener returns false, so touches on the sticker root are not consumed and still
        // reach the click listener set below.
        layoutRootSticker.setOnTouchListener(new ScrollLockTouchListener());

        // ISSHOW defaults to true, so the hand hint shows only on the first editor opening; the
        // flag is stored as false before the hint appears, and later openings skip it even if this
        // one is closed early.
        if (PrefsHelper.getBoolean("ISSHOW", true)) {
            PrefsHelper.putBoolean("ISSHOW", false);
            hint_ly.setVisibility(View.VISIBLE);

            anim_hint.setAnimation(R.raw.hand_lottie);
            anim_hint.setRepeatCount(LottieDrawable.INFINITE);
            anim_hint.playAnimation();
            // The button only hides the hint; it has no other effect when the hint is already
            // gone.
            hint_ly_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hint_ly.getVisibility() == View.VISIBLE) {
                        hint_ly.setVisibility(View.GONE);
                    }
                }
            });
        }

        adContainer = (LinearLayout) findViewById(R.id.linear_ad);
        adShimmer = (ShimmerFrameLayout) findViewById(R.id.shimmerBanner);
        layoutRootSticker.setOnClickListener(this);

        Animation animupslide = AnimationUtils.loadAnimation(this, R.anim.up_slide);
        adContainer.setAnimation(animupslide);
        // A banner is requested only with a network connection and for non-premium users, and
        // AppUtils.loadAdConfig runs before the banner source field is compared. In every other
        // case the shimmer placeholder is hidden so no empty loading strip stays on screen.
        if (NetworkUtils.isNetworkAvailable() && !PrefsHelper.getBoolean("is_premium_user", false)) {
            AppUtils.loadAdConfig(this, false);
            if (AppUtils.bannerPhotoFrameEditorShow.equals("Google")) {
                AdManager.loadBannerAd(this, adContainer, adShimmer, AppUtils.bannerGoogleId1, AppUtils.bannerGoogleId2, AppUtils.bannerGoogleId3, AppUtils.bannerPhotoFrameEditorShow, null);
            } else {
                adShimmer.setVisibility(View.GONE);
            }
        } else {
            adShimmer.setVisibility(View.GONE);
        }

        // No extras means no photo or mode to edit, so the else branch closes the screen at once.
        if (extras != null) {
            // The progress dialog shown here is dismissed at the end of the job's finish().
            UiHelper.getInstance().showProgressDialog(this);
            UiHelper.getInstance().executeAsync(new ImageJob() {
                @Override
                public final void execute() {
                    PhotoEditorActivity.this.firstTab = (StickerCategory) extras.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    PhotoEditorActivity.this.isSortTabs = extras.getBoolean("IS_SORT_TAB", false);
                    PhotoEditorActivity.this.editorType = (EditorType) extras.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    // Single photo: starts unchanged with zoom enabled, and loadImage(path, true)
                    // first writes a scaled copy to photo_main.jpg in the work directory, which
                    // also becomes mainImagePath.
                    if (PhotoEditorActivity.this.editorType == EditorType.PHOTO_EDITOR) {
                        PhotoEditorActivity.this.isUnchanged = true;
                        PhotoEditorActivity.this.setZoomEnabled(true);
                        PhotoEditorActivity.this.gridStyle = 1;
                        PhotoEditorActivity.this.imageIndex = 0;
                        // A missing path yields an empty string, which loadImage cannot decode, so
                        // no main bitmap is set.
                        PhotoEditorActivity.this.mainImagePath = extras.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
                        PhotoEditorActivity.this.layoutZoom.setListener(new PhotoEditorActivity.ZoomListener());
                        PhotoEditorActivity.this.loadImage(PhotoEditorActivity.this.mainImagePath, true);
                        PhotoEditorActivity.setLoadingState(PhotoEditorActivity.this, true);
                    } else if (PhotoEditorActivity.this.editorType == EditorType.PHOTO_COLLAGE) {
                        PhotoEditorActivity.this.isUnchanged = false;
                        PhotoEditorActivity.this.setZoomEnabled(false);
                        PhotoEditorActivity.this.gridStyle = extras.getInt("BUNDLE_KEY_GRID_STYLE");
                        PhotoEditorActivity.this.imageIndex = extras.getInt("BUNDLE_KEY_IMAGE_INDEX");
                        PhotoEditorActivity.this.imagePaths = extras.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
                        // The collage views are built on the UI thread, before finish() runs.
                        PhotoEditorActivity.this.runOnUiThread(new Runnable() { @Override public void run() {
                        // i is the size divisor: 1 normally, 2 for a one-photo collage. With a
                        // 1080 px screen the single photo is scaled with 540 for both bounds, and
                        // the size seek bar's max becomes 200 instead of 100.
                        int i = 1;
                        PhotoEditorActivity.this.listLayout = new ListLayout(PhotoEditorActivity.this, PhotoEditorActivity.this.mainView, PhotoEditorActivity.this.gridStyle);
                        PhotoEditorActivity.this.managerCollage.initCollage(PhotoEditorActivity.this, StickerUtils.screenWidth, PhotoEditorActivity.this.imagePaths, 0, 1, 1, PhotoEditorActivity.this);
                        PhotoEditorActivity.this.borderLayout = new BorderLayout(PhotoEditorActivity.this, PhotoEditorActivity.this.mainView);
                        if (PhotoEditorActivity.this.imagePaths.size() == 1) {
                            i = 2;
                            PhotoEditorActivity.this.collageSource = BitmapFactory.decodeFile(PhotoEditorActivity.this.imagePaths.get(0));
                            PhotoEditorActivity.this.collageSource = UiHelper.getInstance().scaleBitmap(PhotoEditorActivity.this.collageSource, StickerUtils.screenWidth / i, StickerUtils.screenWidth / i);
                            // A single photo has no cells to round, so the corner control is
                            // hidden.
                            PhotoEditorActivity.this.borderLayout.layoutBorderCorner.setVisibility(View.GONE);
                        }
                        BorderLayout border = PhotoEditorActivity.this.borderLayout;
                        border.seekBarCornerBorder.setProgress(PhotoEditorActivity.this.managerCollage.getCorner());
                        border.seekBarSpaceBorder.setProgress(PhotoEditorActivity.this.managerCollage.getSpace());
                        border.seekBarSizeBorder.setProgress(100);
                        border.seekBarCornerBorder.setMax(PhotoEditorActivity.this.managerCollage.getMaxProgressCorner());
                        border.seekBarSpaceBorder.setMax(PhotoEditorActivity.this.managerCollage.getMaxProgressSpace());
                        border.seekBarSizeBorder.setMax(i * 100);
                        PhotoEditorActivity.this.managerCollage.getCorner();
                        PhotoEditorActivity.this.managerCollage.getSpace();
                        // A non-null collageCallback is the only signal finish() uses to run the
                        // collage-only layout.
                        PhotoEditorActivity.this.collageCallback = new CollageCallback();
                        }});
                        PhotoEditorActivity.setLoadingState(PhotoEditorActivity.this, false);
                    } else if (PhotoEditorActivity.this.editorType == EditorType.PHOTO_FRAME) {
                        PhotoEditorActivity.this.isUnchanged = false;
                        PhotoEditorActivity.this.setZoomEnabled(false);
                        PhotoEditorActivity.this.framePhotoPath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        PhotoEditorActivity.this.framePath = extras.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
                        PhotoEditorActivity.this.folderName = extras.getString("foldername", "");
                        PhotoEditorActivity.this.frameNumber = extras.getString("framenumber", "");
                        PhotoEditorActivity.this.gridStyle = CollageAdapter.selectedGridStyle;
                        PhotoEditorActivity.this.imageIndex = CollageAdapter.selectedImageIndex;
                        PhotoEditorActivity.this.runOnUiThread(new DispatchRunnable(PhotoEditorActivity.this, 3));
                        // If the frame file cannot be decoded, no frame task is posted and only
                        // the loading state is updated.
                        Bitmap decodeFile = BitmapFactory.decodeFile(PhotoEditorActivity.this.framePhotoPath);
                        if (decodeFile != null) {
                            // is_masking is read as three cases: "True" runs the ratio-based
                            // masking task, "False" the replace task, and any other value,
                            // including the empty default, the third task.
                            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                                int slot = FrameConstants.intSlotA;
                                String ratio = PrefsHelper.getString("ratio", "3:4");
                                if (ratio.equals("")) ratio = "3:4";
                                // The numerator is the width paired with the ratio in
                                // applyMasking, divided by the first ratio part and multiplied by
                                // the second, with integer division first. 9:16 gives 810/9*16 =
                                // 1440, 16:7 gives 821/16 = 51 then 51*7 = 357, and the 3:4
                                // default gives 1080/3*4 = 1440. A ratio string without a colon or
                                // with non-numeric parts throws here.
                                int targetHeight = ratio.equals("9:16") ? 810 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : ratio.equals("16:7") ? 821 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : 1080 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]);
                                UiHelper.getInstance().post(new CollageFrameTask(PhotoEditorActivity.this, ratio, decodeFile, targetHeight));
                            } else {
                                if (PrefsHelper.getString("is_masking", "").equals("False"))
                                    UiHelper.getInstance().post(new CollageReplaceTask(PhotoEditorActivity.this, decodeFile));
                                else
                                    UiHelper.getInstance().post(new app.layout.CollageCallback(PhotoEditorActivity.this, decodeFile));
                            }
                        }

                        PhotoEditorActivity.setLoadingState(PhotoEditorActivity.this, false);
                    }

                    Objects.toString(PhotoEditorActivity.this.editorType);
                    PhotoEditorActivity photoEditorActivity = PhotoEditorActivity.this;
                    int currentIndex = photoEditorActivity.gridStyle;
                    int index = photoEditorActivity.imageIndex;
                }

                @Override
                public final void finish() {
                    // Routes sticker touches and deletions to StickerActionHandler, which opens or
                    // closes the sticker controls.
                    PhotoEditorActivity.this.stickerView.stickerActionListener = PhotoEditorActivity.this.stickerListener;

                    // Each corner icon is a 50 by 50 copy of its drawable (see scaleIconDrawable)
                    // with its own event: delete, the gesture handler, and flip.
                    DrawableSticker closeIcon = new DrawableSticker(PhotoEditorActivity.this.scaleIconDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_close)), 0);
                    closeIcon.iconEvent = new DeleteIconEvent();

                    DrawableSticker scaleIcon = new DrawableSticker(PhotoEditorActivity.this.scaleIconDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_scale)), 3);
                    scaleIcon.iconEvent = new StickerGestureHandler();

                    DrawableSticker flipIcon = new DrawableSticker(PhotoEditorActivity.this.scaleIconDrawable(ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.sticker_ic_flip)), 1);
                    flipIcon.iconEvent = new FlipIconEvent();
                    PhotoEditorActivity.this.stickerView.setIcons(Arrays.asList(new DrawableSticker[]{closeIcon, scaleIcon, flipIcon}));
                    // Stickers cannot be scaled below 1.3 times the close icon's width.
                    PhotoEditorActivity.this.stickerView.setMinScaleWidth(closeIcon.getWidth() * 1.3F);
                    // Color 0 is fully transparent, so the photo shows through the sticker layer.
                    PhotoEditorActivity.this.stickerView.setBackgroundColor(0);
                    StickerView lockedView = PhotoEditorActivity.this.stickerView;
                    // Unlocks the sticker view and redraws it; constrained is then set and the
                    // redraw is posted instead of run at once.
                    lockedView.locked = false;
                    lockedView.invalidate();
                    StickerView constrainedView = PhotoEditorActivity.this.stickerView;
                    constrainedView.constrained = true;
                    constrainedView.postInvalidate();
                    // The panels are created only after the sticker view is set up, since
                    // ToolsSticker takes it; until this runs toolsSticker is null, and
                    // ZoomListener and onBackPressed check for that.
                    PhotoEditorActivity.this.toolsSticker = new ToolsSticker(PhotoEditorActivity.this, PhotoEditorActivity.this.stickerView);
                    PhotoEditorActivity.this.toolsMasterBottom = new ToolsMasterBottom(PhotoEditorActivity.this);
                    PhotoEditorActivity.this.toolsTop = new ToolsTop(PhotoEditorActivity.this);
                    PhotoEditorActivity.this.toolsBottom = new ToolsBottom(PhotoEditorActivity.this);
                    PhotoEditorActivity.this.listFilter = new ListFilter(PhotoEditorActivity.this, PhotoEditorActivity.this.photoFilter);
                    PhotoEditorActivity.this.listScratch = new ListScratch(PhotoEditorActivity.this, PhotoEditorActivity.this.photoScratch);
                    PhotoEditorActivity.this.listFilmy = new ListFilmy(PhotoEditorActivity.this, PhotoEditorActivity.this.photoFilmy);
                    PhotoEditorActivity.this.listOverlay = new ListOverlay(PhotoEditorActivity.this, PhotoEditorActivity.this.photoOverlay);
                    // Ordinals 1 to 5 map to the tattoo, anime, ghost, crown and six-pack icon and
                    // title; any other ordinal, including 0, keeps the generic sticker icon and
                    // title.
                    if (PhotoEditorActivity.this.isSortTabs) {
                        ToolsMasterBottom masterBottom = PhotoEditorActivity.this.toolsMasterBottom;
                        int ordinal = PhotoEditorActivity.this.firstTab.ordinal();
                        int iconRes;
                        int titleRes;
                        if (ordinal == 1) {
                            iconRes = R.drawable.icon_tattoo;
                            titleRes = R.string.pc_text_tool_tattoo;
                        } else if (ordinal == 2) {
                            iconRes = R.drawable.icon_anime;
                            titleRes = R.string.pc_text_tool_anime;
                        } else if (ordinal == 3) {
                            iconRes = R.drawable.icon_ghost;
                            titleRes = R.string.pc_text_tool_ghosty;
                        } else if (ordinal == 4) {
                            iconRes = R.drawable.icon_crown;
                            titleRes = R.string.pc_text_tool_crown;
                        } else if (ordinal == 5) {
                            iconRes = R.drawable.icon_six_pack;
                            titleRes = R.string.pc_text_tool_six_pack;
                        } else {
                            iconRes = R.drawable.icon_cat;
                            titleRes = R.string.pc_text_tool_sticker;
                        }
                        masterBottom.iconSticker.setBackgroundResource(iconRes);
                        masterBottom.txtSticker.setText(masterBottom.context.getString(titleRes));
                    }
                    // Collage only: frameView is removed and set to null, and the stage,
                    // background and sticker view are all sized to a screen-width square, so a
                    // 1080 px screen gives 1080 by 1080.
                    if (PhotoEditorActivity.this.collageCallback != null) {
                        PhotoEditorActivity.this.mainView.removeView(PhotoEditorActivity.this.frameView);
                        PhotoEditorActivity.this.frameView = null;
                        PhotoEditorActivity.this.listBackground = new ListBackground(PhotoEditorActivity.this);
                        PhotoEditorActivity.this.imagePaths.toString();
                        PhotoEditorActivity.this.setZoomLayoutSize(StickerUtils.screenWidth, StickerUtils.screenWidth);
                        PhotoEditorActivity.this.setBackgroundSize(StickerUtils.screenWidth, StickerUtils.screenWidth);
                        int size = StickerUtils.screenWidth;
                        View stickerLayout = PhotoEditorActivity.this.stickerView;
                        if (stickerLayout != null) {
                            stickerLayout.getLayoutParams().width = size;
                            PhotoEditorActivity.this.stickerView.getLayoutParams().height = size;
                        }
                        PhotoEditorActivity.this.managerCollage.updateSize(size, size);
                        // One photo becomes the square background image and its field is cleared;
                        // several photos get a plain background of -1, which as an ARGB int is
                        // opaque white.
                        if (PhotoEditorActivity.this.imagePaths.size() == 1) {
                            PhotoEditorActivity.this.setBackgroundImage(PhotoEditorActivity.this.collageSource, true);
                            PhotoEditorActivity.this.collageSource = null;
                        } else {
                            PhotoEditorActivity.this.setCollageBackgroundColor(-1);
                        }

                    }
                    UiHelper.getInstance().dismissProgressDialog();
                }
            }, new TaskResultCollector());
        } else {
            finish();
        }
    }

    /**
     * Fits the longer side of the source to its requested length and derives the other from the
     * aspect ratio. A 1000 by 2000 bitmap asked for 500 by 500 becomes 250 by 500, and 2000 by
     * 1000 becomes 500 by 250. The derived side is not limited by its requested value, so a 1000
     * by 1500 bitmap asked for 810 by 1440 becomes 960 by 1440. Null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float width = (float) newWidth;
            float height = (float) newHeight;
            float bWidth = (float) bitmap.getWidth();
            float bHeight = (float) bitmap.getHeight();

            if (bWidth < bHeight) {
                width = height / bHeight * bWidth;
            } else {
                height = width / bWidth * bHeight;
            }

            // Scaling is done without bilinear filtering.
            return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
        }
    }


    /**
     * Tool code 8 is the only one that can show the top bar: in collage mode it first clears the
     * cell selection, then shows the top bar only while the sticker panel is hidden. Any other
     * code simply hides the top bar.
     */
    public final synchronized void onToolSelected(int paramInt) {
        if (paramInt != 8) {
            setTopVisible(false);
            return;
        }
        if (this.managerCollage != null && this.editorType == EditorType.PHOTO_COLLAGE) {
            this.managerCollage.updateSelection(false);
            this.managerCollage.setCollageItemContainerIsSelected(null);
        }
        if (this.toolsSticker.isPanelVisible())
            setTopVisible(false);
        else
            setTopVisible(true);

    }

    @Override
    public void onTouchDown(View paramView) {
    }

    @Override
    public void onTouchMove(View paramView) {
    }

    /**
     * Keeps a single selection: every sticker border is hidden, then the touched text or image
     * sticker shows its own.
     */
    @Override
    public void onTouchUp(View paramView) {
        if (paramView instanceof TextStickerView) {
            hideStickerBorders();
            ((TextStickerView) paramView).setBorderVisibility(true);
        }

        if (paramView instanceof StickerView2) {
            hideStickerBorders();
            ((StickerView2) paramView).setBorderVisibility(true);
        }
    }

    /**
     * Opens the text dialog for the text sticker whose border is showing. hideStickerBorders runs
     * before the dialog opens, so later loop steps find no visible border and one double tap opens
     * at most one dialog. Image stickers are ignored.
     */
    @Override
    public void onDoubleTap(View paramView) {
        if (paramView instanceof TextStickerView) {
            int childCount = this.relativeStickerContainer.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View childAt = this.relativeStickerContainer.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.getBorderVisibility()) {
                        pendingTextEdit = true;
                        hideStickerBorders();
                        showTextEditor(textStickerView.getTextInfo(), textStickerView);
                    }
                }
            }
        }

        boolean isImageSticker = paramView instanceof StickerView2;
    }

    @Override
    public void onRotateDown(View paramView) {
    }

    @Override
    public void onRotateMove(View paramView) {
    }

    @Override
    public void onRotateUp(View paramView) {
    }

    @Override
    public void onScaleDown(View paramView) {
    }

    @Override
    public void onScaleMove(View paramView) {
    }

    @Override
    public void onScaleUp(View paramView) {
    }

    /**
     * A tap on the empty sticker root deselects every sticker.
     */
    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.root_layout_sticker_view)
            hideStickerBorders();
    }


    /**
     * Hides the border on every text and image sticker in the container; other child views are
     * left alone.
     */
    public final void hideStickerBorders() {
        int childCount = this.relativeStickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.relativeStickerContainer.getChildAt(i);

            if (childAt instanceof TextStickerView) ((TextStickerView) childAt).setBorderVisibility(false);
            if (childAt instanceof StickerView2) ((StickerView2) childAt).setBorderVisibility(false);
        }
    }

    /**
     * Only the single-photo editor clears its sticker list; the sticker being handled is released
     * and dropped so the view does not keep drawing it.
     */
    public final void clearStickers() {
        if (this.editorType == EditorType.PHOTO_EDITOR) {
            StickerView stickerView = this.stickerView;
            stickerView.stickers.clear();
            StickerItem handlingSticker = stickerView.handlingSticker;
            if (handlingSticker != null) {
                handlingSticker.release();
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
        }
    }

    /**
     * Showing the controls also loads the current sticker's alpha (0 to 255) into the alpha seek
     * bar and hides the top bar; hiding them leaves the top bar as it is.
     */
    public final void setStickerControlsVisible(boolean visible) {
        setStickerIconsVisible(visible);
        if (visible) {
            StickerItem currentSticker = this.stickerView.getCurrentSticker();
            if (currentSticker != null) {
                // API 19 and later read the alpha straight from the drawable; older versions go
                // through ViewUtils.
                int alpha = Build.VERSION.SDK_INT >= 19 ? currentSticker.getDrawable().getAlpha() : ViewUtils.getAlpha(currentSticker.getDrawable());
                this.seekBarAlphaForStickerView.setProgress(alpha);
            }
        }
        if (visible) {
            setTopVisible(false);
        }
    }

    /**
     * With pendingTextEdit set and both arguments present, the dialog is pre-filled from the
     * sticker's TextStyle and from its current on-screen size; otherwise it opens empty with white
     * swatches and no strike-through or underline. Either way the sticker tools switch to text
     * state 2 and show the text title.
     */
    public final void showTextEditor(TextStyle textInfo, TextStickerView paramTextStickerView) {
        DialogInputText dialogInputText = new DialogInputText(this, new TextInputHandler(paramTextStickerView));

        if (pendingTextEdit && textInfo != null && paramTextStickerView != null) {
            dialogInputText.show();
            if (dialogInputText.edtInput != null) dialogInputText.edtInput.setCursorVisible(true);
            dialogInputText.viewColor.setBackgroundColor(textInfo.style);
            dialogInputText.viewColorBg.setBackgroundColor(textInfo.shadow);
            // The dialog fields are filled from the TextStyle fields exactly as these lines pair
            // them; later style and alignment choices read the dialog fields set here.
            dialogInputText.textStyle = textInfo.size;
            dialogInputText.textAlign = textInfo.color;
            dialogInputText.text = textInfo.fontName;
            dialogInputText.textFlag = textInfo.shadow;
            dialogInputText.textFillColor = textInfo.style;

            dialogInputText.typeface = textInfo.typeface;
            // The size the sticker shows now, in sp (its scale handle may have changed it).
            dialogInputText.textSize = Math.round(paramTextStickerView.textView.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
            dialogInputText.edtInput.setTextSize(dialogInputText.textSize);
            dialogInputText.edtInput.setTextColor(dialogInputText.textFillColor);
            dialogInputText.edtInput.setBackgroundColor(dialogInputText.textFlag);
            dialogInputText.edtInput.setText(dialogInputText.text);
            dialogInputText.edtInput.setTypeface(dialogInputText.typeface);

            // Style code 1 makes the text bold, 2 italic and 3 underlined through HTML tags, and 4
            // adds the strike-through paint flag; any other code shows plain text.
            if (dialogInputText.textStyle == 1) {
                dialogInputText.edtInput.setText(Html.fromHtml(new StringBuilder("<b>")
                        .append(dialogInputText.text)
                        .append("</b>")
                        .toString()));
            } else if (dialogInputText.textStyle == 2) {
                dialogInputText.edtInput.setText(Html.fromHtml(new StringBuilder("<i>")
                        .append(dialogInputText.text)
                        .append("</i>")
                        .toString()));
            } else if (dialogInputText.textStyle == 3) {
                dialogInputText.edtInput.setText(Html.fromHtml(new StringBuilder("<u>")
                        .append(dialogInputText.text)
                        .append("</u>")
                        .toString()));
            } else if (dialogInputText.textStyle == 4) {
                dialogInputText.edtInput.setPaintFlags(dialogInputText.edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                dialogInputText.edtInput.setText(dialogInputText.text);
            }

            // Alignment code 1 aligns left, 0 centers and 2 aligns right; any other value keeps
            // the field's existing gravity.
            if (dialogInputText.textAlign == 1) {
                dialogInputText.edtInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (dialogInputText.textAlign == 0) {
                dialogInputText.edtInput.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            } else if (dialogInputText.textAlign == 2) {
                dialogInputText.edtInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }
        } else {
            // New text: the dialog is shown first, then reset, so the default typeface and cleared
            // paint flags apply to its input field.
            dialogInputText.show();
            dialogInputText.viewColor.setBackgroundColor(-1);
            dialogInputText.viewColorBg.setBackgroundColor(-1);

            dialogInputText.edtInput.setText("");

            dialogInputText.applyTypeface();
            dialogInputText.edtInput.setPaintFlags(dialogInputText.edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            dialogInputText.clearDecorations();
            dialogInputText.edtInput.setPaintFlags(dialogInputText.edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            if (dialogInputText.edtInput != null) {
                dialogInputText.edtInput.setCursorVisible(true);
            }
        }
        // State 2 marks the sticker tools as editing text; onActivityResult sets 1 for image
        // stickers.
        this.toolsSticker.stickerState = 2;
        this.toolsSticker.tvTitle.setText(R.string.pc_text_tool_text);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Set as the sticker view's action listener in finish(): a touched sticker opens the sticker
     * tools and its controls, and a deleted one closes the controls.
     */
    public final class StickerActionHandler implements StickerView.StickerActionListener {
        /** A sticker was touched: the sticker tools open with its controls. */
        @Override
        public final void onStickerTouchedDown(StickerItem sticker) {
            PhotoEditorActivity.this.setToolsVisible(true);
            PhotoEditorActivity.this.setStickerControlsVisible(true);
        }

        /**
         * Only the controls are hidden; the sticker tools panel keeps its visibility.
         */
        @Override
        public final void onStickerDeleted(StickerItem sticker) {
            PhotoEditorActivity.this.setStickerControlsVisible(false);
        }
    }

    /** The text dialog's listener: the editor, and the text sticker being edited (null for a new text). */
    public final class TextInputHandler implements TextInputListener {
        public final PhotoEditorActivity outer = PhotoEditorActivity.this;
        public final TextStickerView sticker;

        public TextInputHandler(TextStickerView sticker) {
            this.sticker = sticker;
        }
    }


    /**
     * Adds each task object returned by executeAsync to pendingTasks so onDestroy can cancel it.
     */
    public final class TaskResultCollector implements ResultCallback {
        @Override
        public final void onResult(EditorItem paramEditorItem) {
            PhotoEditorActivity.this.pendingTasks.add(paramEditorItem);
        }
    }

    public final class ZoomListener implements ViewClickCallback {
        /**
         * A touch on the zoom frame: hides the sticker controls while the sticker tools show,
         * otherwise brings the top tools back. Does nothing before the tools are built.
         */
        @Override
        public final void onViewClicked(View view) {
            if (PhotoEditorActivity.this.toolsSticker == null) {
                return;
            }
            if (PhotoEditorActivity.this.toolsSticker.isPanelVisible()) {
                PhotoEditorActivity.this.setStickerControlsVisible(false);
            } else {
                PhotoEditorActivity.this.setTopVisible(true);
            }
        }
    }

    /**
     * Has no members; only whether the field holding it is null matters (see finish()).
     */
    public final class CollageCallback {
    }

    /**
     * Posted by setMainBitmap: shows mainBitmap in photoMain and, once the filter list exists,
     * refits the filter layer to the new photo size.
     */
    public final class MainImageUpdater implements CollageTask {
        @Override
        public final void apply() {
            PhotoEditorActivity.this.photoMain.setImageBitmap(PhotoEditorActivity.this.mainBitmap);
            if (PhotoEditorActivity.this.listFilter != null) {
                PhotoEditorActivity.this.updateFilterLayer();
            }
        }
    }

    /**
     * Callback for the save interstitial: when it closes, the next interstitial starts loading and
     * the save goes ahead; the finished callback does nothing.
     */
    public final class AdLoadCallback implements AdManager.ShowCallback {
        @Override
        public final void onInterstitialClosed() {
            AdManager.loadInterstitialAd(PhotoEditorActivity.this, AppUtils.interstitialGoogleId1, AppUtils.interstitialGoogleId2, AppUtils.interstitialGoogleId3, AppUtils.interstitialTimer);
            PhotoEditorActivity.this.saveImage();
        }

        @Override
        public final void onInterstitialFinished() {
        }
    }

    /**
     * Never consumes a touch (returns false), so later listeners and click handling on the view
     * still run.
     */
    public final class ScrollLockTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Request codes: 101 is the image picker (openImagePicker), 111
        // crop, 103 blur, 112 filter, and 109 the sticker picker (openStickerPicker).
        if (resultCode == RESULT_OK) {
            // Picker result: the first chosen image's path is used. In the editor it replaces the
            // photo, resetting the filter scale, zoom and tools; in frame mode it also fills the
            // selected cell; in collage mode it becomes either the background or the selected
            // cell's photo. With no selected cell, frame and collage modes only record the path or
            // do nothing.
            if (requestCode == 101) {
                String str = ((ImageItem) data.getParcelableArrayListExtra("ImagePickerImages").get(0)).path;
                this.isUnchanged = false;
                if (this.editorType == EditorType.PHOTO_EDITOR) {
                    this.mainImagePath = str;
                    this.isBusy = false;
                    if (this.listFilter != null) {
                        this.listFilter.scaleOriginal();
                    }
                    loadImage(this.mainImagePath, true);
                    resetZoom();
                    setToolsVisible(false);
                } else if (this.editorType == EditorType.PHOTO_FRAME) {
                    this.framePhotoPath = str;
                    if (this.managerCollage.selectedContainer != null) {
                        // The cell keeps its old image when the bitmap cannot be loaded.
                        Bitmap bitmap = this.managerCollage.loadScaledBitmap(str);
                        if (bitmap != null)
                            this.managerCollage.selectedContainer.setImageBitmap(bitmap);
                    }

                } else if (this.editorType == EditorType.PHOTO_COLLAGE) {
                    // pendingCollageAdd (set by the background list's first entry) makes this pick the
                    // collage background instead of the selected cell's photo. It is cleared before
                    // the background job starts.
                    if (this.pendingCollageAdd) {
                        this.pendingCollageAdd = false;
                        UiHelper.getInstance().showProgressDialog(this);
                        UiHelper.getInstance().executeAsync(new PhotoLoadTask(this, str), new ListAdder(this));
                    } else if (this.managerCollage.selectedContainer != null) {
                        Bitmap bitmap = this.managerCollage.loadScaledBitmap(str);
                        if (bitmap != null)
                            this.managerCollage.selectedContainer.setImageBitmap(bitmap);
                    }
                }
            } else if (requestCode == 111) {
                // Crop result: the cropped file is loaded as is, without the scaled copy that the
                // picker result makes.
                this.isUnchanged = false;
                this.isBusy = false;
                this.mainImagePath = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
                loadImage(this.mainImagePath, false);
                resetZoom();
            } else if (requestCode == 103) {
                this.isUnchanged = false;
                this.isBusy = false;
                if (this.listFilter != null) {
                    this.listFilter.scaleOriginal();
                }
                this.mainImagePath = data.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
                loadImage(this.mainImagePath, false);
                resetZoom();
            } else if (requestCode == 112) {
                // Filter result: same as crop, with isBusy cleared after the load instead of
                // before.
                this.isUnchanged = false;
                this.mainImagePath = data.getStringExtra("PHOTO_APPLY_FILTER_PATH");
                loadImage(this.mainImagePath, false);
                this.isBusy = false;
                resetZoom();
            } else if (requestCode == 109) {
                // Sticker picker result: an image sticker is added on top of the container with
                // its border showing and the tools in sticker state 1. A file that cannot be
                // decoded adds nothing, but the work is still marked changed.
                if (data != null) {
                    String path = data.getStringExtra("BUNDLE_KEY_STICKER_PATH");

                    path.contains("Tattoo");

                    Bitmap localBitmap2 = BitmapFactory.decodeFile(path);
                    if (localBitmap2 != null) {
                        this.toolsSticker.stickerState = 1;
                        this.toolsSticker.tvTitle.setText(R.string.pc_text_tool_sticker);
                        StickerView2 stickerView = new StickerView2(this);
                        stickerView.setMainImageBitmap(localBitmap2);
                        stickerView.listener = this;
                        stickerView.setBorderVisibility(true);
                        this.relativeStickerContainer.addView(stickerView);
                        resetZoom();
                    }
                    this.isUnchanged = false;
                }
            }
        }
        // Runs for every result, cancelled ones included, so a pending background pick never
        // carries over to a later cell pick.
        this.pendingCollageAdd = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    public ArrayList<String> imagePaths;


    /**
     * Back presses close one thing at a time, first match wins: the zoom tutorial, then the
     * sticker tools (when cancel() handles it), then the background, border, frame, tools, layout,
     * filter, overlay, scratch and filmy panels, and only then the discard dialog or finish.
     */
    @Override
    public final void onBackPressed() {
        if (this.photoTutZoom.isShown()) {
            this.photoTutZoom.hideOverlay();
        } else {
            // The panel chain runs only when the sticker tools exist and either their panel is
            // hidden or cancel() returns false. A true cancel() means it handled the press, and
            // before finish() builds the tools a back press does nothing.
            if ((this.toolsSticker != null) && ((!this.toolsSticker.isPanelVisible()) || (!this.toolsSticker.cancel()))) {
                if ((this.listBackground != null) && this.listBackground.layoutBackground.isShown()) {
                    this.listBackground.closePanel();
                    return;
                }
                if ((this.borderLayout != null) && (this.borderLayout.layoutBorder.getVisibility() == View.VISIBLE)) {
                    this.borderLayout.hideBorderPanel();
                    return;
                }
                if ((this.listFrame != null) && (this.listFrame.layoutListFrame.getVisibility() == View.VISIBLE)) {
                    // Closing the frame list re-masks the bitmap already chosen when framechange
                    // is set (source 1), and otherwise re-decodes the original frame file (source
                    // 3).
                    if (PrefsHelper.getBoolean("framechange", false)) {
                        this.listFrame.activity.selectBitmapSource(1);
                    } else {
                        this.listFrame.activity.selectBitmapSource(3);
                    }
                    this.listFrame.finishEditing();
                    return;
                }
                if ((this.toolsBottom != null) && (this.toolsBottom.layoutTools.getVisibility() == View.VISIBLE)) {
                    this.toolsBottom.hideTools();
                    return;
                }
                if ((this.listLayout != null) && (this.listLayout.layoutListLayout.getVisibility() == View.VISIBLE)) {
                    this.listLayout.closePanel();
                    return;
                }
                if ((this.listFilter != null) && (this.listFilter.layoutListFilter.getVisibility() == View.VISIBLE)) {
                    this.listFilter.finishEditing();
                    return;
                }
                if ((this.listOverlay != null) && (this.listOverlay.layoutListOverlay.getVisibility() == View.VISIBLE)) {
                    this.listOverlay.revert();
                    return;
                }
                if ((this.listScratch != null) && (this.listScratch.layoutListScratch.getVisibility() == View.VISIBLE)) {
                    this.listScratch.revert();
                    return;
                }
                if ((this.listFilmy != null) && (this.listFilmy.layoutListFilmy.getVisibility() == View.VISIBLE)) {
                    this.listFilmy.revertChanges();
                    return;
                }
                // Unsaved work, or any state in the single-photo editor, goes through the discard
                // dialog; saved collage or frame work (isUnchanged set again by openShareScreen)
                // closes straight away. isFinishing keeps a dialog from opening on a closing
                // screen.
                if (!this.isUnchanged) {
                    if (!this.isFinishing())
                        showDiscardDialog();

                } else if (this.editorType == EditorType.PHOTO_EDITOR) {
                    if (!this.isFinishing())
                        showDiscardDialog();

                } else
                    finish();
            }
        }
    }

    /**
     * Full-screen dialog over a transparent background with immersive sticky mode and hidden
     * navigation. It cannot be cancelled by the back key, so it closes only through its own
     * listeners: outside tap, cancel, discard and save, each given this dialog.
     */
    public final void showDiscardDialog() {

        if (!PhotoEditorActivity.this.isFinishing()) {
            final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.dialog_discard);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransitionBottomSheet;
            // -1 is MATCH_PARENT for both sides, which is what lets the outside area catch taps.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            TextView txthdr = (TextView) dialog.findViewById(R.id.txtmsg);
            txthdr.setText(getResources().getString(R.string.pc_message_confirm_save));
            Button cancel = (Button) dialog.findViewById(R.id.btncancel);
            Button discard = (Button) dialog.findViewById(R.id.btndiscard);
            Button save = (Button) dialog.findViewById(R.id.btnsave);
            RelativeLayout rldialog = (RelativeLayout) dialog.findViewById(R.id.relativeBackgroundDialog);
            LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.linearDialog);


            rldialog.setOnClickListener(new DialogOutsideClickListener(dialog, 1));
            // A listener on the inner panel keeps taps on the card from reaching the outside
            // handler set on the background behind it.
            ll.setOnClickListener(ScrollViewClickListener.SCROLL_TOP);

            UiHelper.setPressAnimation(PhotoEditorActivity.this, cancel);
            UiHelper.setPressAnimation(PhotoEditorActivity.this, discard);
            UiHelper.setPressAnimation(PhotoEditorActivity.this, save);

            cancel.setOnClickListener(new DialogDismissClickListener(dialog, 3));

            discard.setOnClickListener(new DialogActionListener(this, dialog, 2));

            save.setOnClickListener(new ActionClickListener(this, dialog, 1));

            dialog.show();
        }
    }

    /**
     * Tears down in order: the watermark receiver, the shared cached image view, every task in
     * pendingTasks, then each list panel's own load task. The panel tasks are nulled after
     * cancelling so nothing later tries to use them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(watermarkReceiver);
        // The loader's target view belongs to this activity; the next editor makes its own.
        TaggedImageCache.cachedView = null;

        // Tasks are cancelled with interruption allowed; null entries are skipped, and the list is
        // cleared afterwards.
        for (Iterator<EditorItem> iterator = this.pendingTasks.iterator(); iterator.hasNext(); ) {
            AsyncTask task = iterator.next();
            if (task != null)
                task.cancel(true);
        }

        this.pendingTasks.clear();
        if (this.listFilter != null) {
            AsyncTask task = this.listFilter.loadTask;
            if (task != null) {
                task.cancel(true);
                this.listFilter.loadTask = null;
            }
        }
        if (this.listOverlay != null) {
            AsyncTask task = this.listOverlay.loadTask;
            if (task != null) {
                task.cancel(true);
                this.listOverlay.loadTask = null;
            }
        }
        if (this.listScratch != null) {
            AsyncTask task = this.listScratch.loadTask;
            if (task != null) {
                task.cancel(true);
                this.listScratch.loadTask = null;
            }
        }
        if (this.listFilmy != null) {
            AsyncTask task = this.listFilmy.loadTask;
            if (task != null) {
                task.cancel(true);
                this.listFilmy.loadTask = null;
            }
        }
        if (this.listLayout != null) {
            AsyncTask task = this.listLayout.loadTask;
            if (task != null) {
                task.cancel(true);
            }
        }
    }

    /**
     * toolsTop is created in finish(), so this must not run before the job has finished.
     */
    public final void setTopVisible(boolean isTopPanelVisible) {
        toolsTop.setPanelVisibility(isTopPanelVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Code 102 saves the temporary photo with mode 2 and code 103 the filter temp with mode 1 once
     * granted (result 0 is PERMISSION_GRANTED). On a denial (-1), the app's own permission dialog
     * appears when the system would show no rationale: below API 23 always, on 23 and later when
     * shouldShowRequestPermissionRationale returns false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 102) {
            if ((grantResults.length > 0) && (grantResults[0] == 0)) {
                saveTempImage(2, ".tmp_photo.jpg");
            } else if ((grantResults.length > 0) && (grantResults[0] == -1)) {

                boolean isShow = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isShow = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isShow = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!isShow) {
                    PermissionDialog.showPermissionDialog(this);
                }
            }
        } else if (requestCode == 103) {
            if ((grantResults.length > 0) && (grantResults[0] == 0)) {
                saveTempImage(1, ".tmp_photo_filter.jpg");
            } else if ((grantResults.length > 0) && (grantResults[0] == -1)) {

                boolean isShow = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isShow = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isShow = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!isShow) {
                    PermissionDialog.showPermissionDialog(this);
                }


            }

        }
    }

    /**
     * Marks the editor busy and resets the zoom if it is above 1x, so the effect is built at the
     * unzoomed size, then runs BitmapTransformTask with the effect code and hands its result to
     * StickerAddListener.
     */
    public final void renderEffect(int paramInt) {
        this.isBusy = true;
        if (this.currentScale > 1.0F) {
            resetZoom();
            currentScale = 0.0F;
        }

        UiHelper.getInstance().executeAsync(new BitmapTransformTask(this, paramInt), new StickerAddListener(this));
    }

    /**
     * Loads collage layout paramInt in the async job under a progress dialog, then refreshes the
     * border once it is done. The task is recorded in pendingTasks so onDestroy can cancel it.
     */
    public final void applyCollageLayout(final int paramInt) {
        UiHelper.getInstance().showProgressDialog(this);
        UiHelper.getInstance().executeAsync(new ImageJob() {
            @Override
            public final void execute() {
                PhotoEditorActivity.this.isUnchanged = false;
                PhotoEditorActivity.this.managerCollage.loadCollageLayout(paramInt);
            }

            @Override
            public final void finish() {
                UiHelper.getInstance().dismissProgressDialog();
                PhotoEditorActivity.this.managerCollage.refreshBorder();
            }
        }, new ResultCallback() {
            @Override
            public final void onResult(EditorItem paramEditorItem) {
                PhotoEditorActivity.this.pendingTasks.add(paramEditorItem);
            }
        });
    }

    /**
     * Does nothing without a network connection. The intent and its default request map are built
     * only on the first call; each call adds the saved page index, and the result comes back under
     * request code 109.
     */
    public final void openStickerPicker() {
        hideStickerBorders();
        if (NetworkUtils.isNetworkAvailable()) {
            if (this.stickerIntent == null) {
                this.stickerIntent = new Intent(this, StickerActivityLibSticker.class);
                this.stickerIntent.putExtra("IS_SORT_TAB", isSortTabs);
                this.stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");

                Intent localIntent = this.stickerIntent;
                HashMap localHashMap = new HashMap();

                localHashMap.put("CATFACE_REQUEST_LIST_PHOTO_FRAME", 1);
                localHashMap.put("CATFACE_REQUEST_LIST_BACKGROUND", 1);
                localHashMap.put("CATFACE_REQUEST_LIST_APP_MENU_LEFT", 1);
                localHashMap.put("CATFACE_REQUEST_CHECK_UPDATE_APP", 1);
                localHashMap.put("CATFACE_REQUEST_MORE_APP_SUGGEST", 1);
                localHashMap.put("CATFACE_REQUEST_MORE_APP_FULL", 1);
                localHashMap.put("CATFACE_REQUEST_LIST_STICKER", 1);
                localHashMap.put("CATFACE_REQUEST_NAVIGATE_AD", 1);
                localIntent.putExtra("DEFAULT_ID", localHashMap);
                this.stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
                this.stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppPaths.colorItems);
                if (this.isSortTabs)
                    this.stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", this.firstTab);
            }
            this.stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", PrefsHelper.getInt("STICKER_INDEX_PAGE", 0));
            startActivityForResult(this.stickerIntent, 109);
        }
    }

    public ToolsBottom toolsBottom;
    public ToolsTop toolsTop;
    public ToolsMasterBottom toolsMasterBottom;
    public ToolsSticker toolsSticker;
    public BorderLayout borderLayout;
    public ListLayout listLayout;
    public ListFilter listFilter;
    public ListOverlay listOverlay;
    public ListScratch listScratch;
    public ListBackground listBackground;
    public ListFrame listFrame;
    public ListFilmy listFilmy;
    public CollageCallback collageCallback;

    public StickerActionHandler stickerListener = new StickerActionHandler();

    /**
     * Runs only while canLoadImage is set. It shows the wait dialog, decodes the file and posts
     * one of three collage tasks chosen by is_masking, then reads the grid and image index from
     * CollageAdapter. "True" always updates the item count, "False" updates the count and reloads
     * the items, and any other value updates only what changed against the previous grid or index.
     */
    public final void loadPhotoFromPath(String paramString) {
        if (this.canLoadImage) {
            UiHelper uiHelper = UiHelper.getInstance();
            uiHelper.post(new FontProgressDialogTask(uiHelper, this, "Please wait..."));
            this.canLoadImage = true;
            File file = new File(paramString);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            this.sourceBitmap = bitmap;
            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                int slot = FrameConstants.intSlotA;
                String ratio = PrefsHelper.getString("ratio", "3:4");
                if (ratio.equals("")) ratio = "3:4";
                int targetHeight = ratio.equals("9:16") ? 810 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : ratio.equals("16:7") ? 821 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : 1080 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]);
                UiHelper.getInstance().post(new CollageLayoutAction(this, ratio, bitmap, targetHeight));
            } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
                UiHelper.getInstance().post(new CollageApplyAction(this, bitmap));
            } else {
                UiHelper.getInstance().post(new CollageApplyTask(this, bitmap));
            }

            int currentIndex = this.imageIndex;
            int currentGrid = this.gridStyle;
            this.gridStyle = CollageAdapter.selectedGridStyle;
            this.imageIndex = CollageAdapter.selectedImageIndex;

            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                this.managerCollage.updateItemCount(this.gridStyle, this.imageIndex);
            } else {
                if (PrefsHelper.getString("is_masking", "").equals("False")) {
                    this.managerCollage.updateItemCount(this.gridStyle, this.imageIndex);
                    this.managerCollage.refreshItems(this.imageIndex);
                } else if (currentIndex != this.imageIndex || currentGrid != this.gridStyle) {
                    if (currentGrid != this.gridStyle) {
                        this.managerCollage.updateItemCount(this.gridStyle, this.imageIndex);
                    }
                    if (currentIndex != this.imageIndex) {
                        this.managerCollage.refreshItems(this.imageIndex);
                    }
                }
            }
        }
    }

    /**
     * Source 3 re-decodes the frame file and masks it; 1 masks filteredBitmap, falling back to
     * sourceBitmap when it is empty; 2 only chooses the bitmap, preferring sourceBitmap, and does
     * not mask. Any other code does nothing.
     */
    public final void selectBitmapSource(int paramInt) {
        switch (paramInt) {
            default:
                return;
            case 3:
                this.filteredBitmap = BitmapFactory.decodeFile(this.framePath);
                applyMasking(this.filteredBitmap);
                return;
            case 1:
                if (this.filteredBitmap == null)
                    this.filteredBitmap = this.sourceBitmap;
                applyMasking(this.filteredBitmap);
                return;
            case 2:
                if (this.sourceBitmap != null) {
                    this.filteredBitmap = this.sourceBitmap;
                } else {
                    this.filteredBitmap = BitmapFactory.decodeFile(this.framePath);
                }
                return;
        }

    }

    /**
     * Writes the current image to the named temp file under a progress dialog; the mode is passed
     * to FilterLoadTask unchanged.
     */
    public final void saveTempImage(final int paramInt, final String paramName) {
        UiHelper.getInstance().showProgressDialog(this);
        UiHelper.getInstance().executeAsync(new FilterLoadTask(this, paramName, paramInt), new ListAdder(this));
    }

    /**
     * Also makes the background visible, since it may be hidden until a size is first set.
     */
    public final void setBackgroundSize(int width, int height) {
        this.viewBackgroundCollage.getLayoutParams().width = width;
        this.viewBackgroundCollage.getLayoutParams().height = height;
        this.viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * The color is kept on the view and in the collage manager, so the saved collage uses the same
     * background.
     */
    public final void setCollageBackgroundColor(int paramInt) {
        this.viewBackgroundCollage.setBackgroundColor(paramInt);
        this.managerCollage.setBackgroundColorCollage(paramInt);
    }

    /**
     * Stores the bitmap first and then posts the update, so MainImageUpdater always reads the new
     * mainBitmap.
     */
    public final void setMainBitmap(Bitmap paramBitmap) {
        this.mainBitmap = paramBitmap;
        UiHelper.getInstance().post(new MainImageUpdater());
    }

    /**
     * A square image is scaled to a screen-width square and used directly. Any other image is
     * tiled on both axes, and the tiling is drawn into a new bitmap the size of the background
     * view for the collage manager, so the view must already be laid out with a nonzero size or
     * Bitmap.createBitmap throws.
     */
    public final void setBackgroundImage(Bitmap paramBitmap, boolean isSquare) {
        this.isUnchanged = false;
        if (isSquare) {
            paramBitmap = UiHelper.getInstance().scaleBitmap(paramBitmap, StickerUtils.screenWidth, StickerUtils.screenWidth);
            this.managerCollage.setBackgroundBitmapCollage(paramBitmap);
            this.viewBackgroundCollage.setBackground(new BitmapDrawable(this.getResources(), paramBitmap));
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), paramBitmap);
            bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
            bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
            this.viewBackgroundCollage.setBackground(bitmapDrawable);

            int i = this.viewBackgroundCollage.getWidth();
            int j = this.viewBackgroundCollage.getHeight();
            paramBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(paramBitmap);
            bitmapDrawable.setBounds(0, 0, i, j);
            bitmapDrawable.draw(canvas);
            this.managerCollage.setBackgroundBitmapCollage(paramBitmap);
        }
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. In the single-photo editor this also refreshes the
     * filter layer from its placeholder.
     */
    public final void setToolsVisible(boolean paramBoolean) {
        if (this.toolsSticker != null)
            this.toolsSticker.setPanelVisibility(paramBoolean ? 0 : 8);
        if (this.editorType == EditorType.PHOTO_EDITOR)
            showFilterLayer(false);
    }

    /**
     * With true, the layer is made visible and the work is marked changed. With false, the filter
     * list's placeholder, when present, is stretched to the main bitmap's size in the editor or to
     * the zoom layout's size in other modes before the layer is shown.
     */
    public final void showFilterLayer(boolean paramBoolean) {
        if ((this.photoFilter == null) || (paramBoolean)) {
            this.isUnchanged = false;
            this.photoFilter.setVisibility(View.VISIBLE);
        } else {
            Bitmap placeholder = this.listFilter.placeholderBitmap;
            if (placeholder != null) {
                if (this.editorType == EditorType.PHOTO_EDITOR) {
                    this.photoFilter.setImageBitmap(Bitmap.createScaledBitmap(placeholder, this.mainBitmap.getWidth(), this.mainBitmap.getHeight(), true));
                } else {
                    this.photoFilter.setImageBitmap(Bitmap.createScaledBitmap(placeholder, this.layoutZoom.getLayoutParams().width, this.layoutZoom.getLayoutParams().height, true));
                }
            }
            this.photoFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null does nothing. The frame bitmap is shown, a display size is worked out from is_masking,
     * and the zoom layout, sticker view, background, frame size fields and filter layer all follow
     * it. The collage manager reloads its current layout only when its container size really
     * changes, and the progress dialog is closed last.
     */
    public final void showMainBitmap(Bitmap paramBitmap) {
        if (paramBitmap != null) {
            this.displayBitmap = paramBitmap;
            this.frameView.setImageBitmap(paramBitmap);
            int i;
            int j;
            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                // Masking mode keeps the bitmap's own pixel size.
                i = paramBitmap.getWidth();
                j = paramBitmap.getHeight();
            } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
                // Other modes fit the screen width and clamp to the frame view's height when that
                // is known. With a 1080 px screen and a 1000 by 1500 bitmap the height is
                // 1080*1500/1000 = 1620; if the frame view is 1400 high, the result becomes 1400
                // high and 1400*1000/1500 = 933 wide.
                i = StickerUtils.screenWidth;
                j = i * paramBitmap.getHeight() / paramBitmap.getWidth();
                if ((j > this.frameView.getHeightFrameView()) && (this.frameView.getHeightFrameView() != 0)) {
                    j = this.frameView.getHeightFrameView();
                    i = j * paramBitmap.getWidth() / paramBitmap.getHeight();
                }
            } else {
                i = StickerUtils.screenWidth;
                j = i * paramBitmap.getHeight() / paramBitmap.getWidth();
                if ((j > this.frameView.getHeightFrameView()) && (this.frameView.getHeightFrameView() != 0)) {
                    j = this.frameView.getHeightFrameView();
                    i = j * paramBitmap.getWidth() / paramBitmap.getHeight();
                }
            }
            setZoomLayoutSize(i, j);
            View stickerLayout = this.stickerView;
            if (stickerLayout != null) {
                stickerLayout.getLayoutParams().width = i;
                this.stickerView.getLayoutParams().height = j;
            }
            setBackgroundSize(i, j);
            this.frameWidth = i;
            this.frameHeight = j;
            updateFilterLayer();
            ManagerCollage collage = this.managerCollage;
            float width = i;
            if ((collage.containerWidth != width) || (collage.containerHeight != j)) {
                collage.containerWidth = width;
                float height = j;
                collage.containerHeight = height;
                collage.getLayoutParams().width = i;
                collage.getLayoutParams().height = j;
                collage.containerWidth = width;
                collage.containerHeight = height;
                collage.collageSize = new CollageSize(width, height, 0);
                collage.loadCollageLayout(collage.currentLayout);
            }
            UiHelper.getInstance().dismissProgressDialog();
        }
    }

    /**
     * Clears canLoadImage and shows a loading dialog unless the screen is closing. The universal
     * image loader is set up once per process, then the URL is downloaded into a tagged image view
     * with FilterBitmapCallback as the listener and NetworkErrorHelper as the error route, both
     * given the same code.
     */
    public final void loadImageWithCache(String paramString, int paramInt) {
        this.canLoadImage = false;
        NetworkErrorHelper downloadCallback = new NetworkErrorHelper(this, paramInt);
        UiHelper uiHelper = UiHelper.getInstance();
        if (!isFinishing()) {
            uiHelper.post(new LoadingDialogTask(uiHelper, this));
        }
        AppLogger.log("jhhjhk", "executeDownload: " + paramString);
        FilterBitmapCallback downloadListener = new FilterBitmapCallback(this, TaggedImageCache.getTaggedImageView(this, paramString), downloadCallback, paramInt);
        if (!ImageLoader.getInstance().isInited()) {
            // Ten loader threads, 10 s connect and 20 s read timeouts, images kept on disk.
            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
            builder.threadPoolSize(10);
            builder.imageDownloader(new BaseImageDownloader(this, 10000, 20000));
            builder.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisk(true).build());
            builder.writeDebugLogs();
            ImageLoader.getInstance().init(builder.build());
        }
        ImageLoader.getInstance().displayImage(paramString, new ImageViewAware(TaggedImageCache.getTaggedImageView(this, paramString)), null, downloadListener, null);
    }

    public String folderName;
    public String frameNumber;

    /**
     * requestLayout makes the new size apply on the next layout pass.
     */
    public final void setZoomLayoutSize(int width, int height) {
        this.layoutZoom.getLayoutParams().width = width;
        this.layoutZoom.getLayoutParams().height = height;
        this.layoutZoom.requestLayout();
    }

    /**
     * Cover-fits the filter list's filtered bitmap to the target size and center-crops it into the
     * filter layer. The target is the frame size in frame mode, the main bitmap size in the editor
     * (0 by 0 when it is missing or empty), and the full screen in collage mode. Nothing happens
     * without a list or a filtered bitmap.
     */
    public final void updateFilterLayer() {
        if (this.listFilter != null) {
            int width = 0;
            int height;
            if (this.editorType == EditorType.PHOTO_FRAME) {
                width = this.frameWidth;
                height = this.frameHeight;
            } else if (this.editorType == EditorType.PHOTO_EDITOR) {
                if (this.mainBitmap == null || (this.mainBitmap.getWidth() == 0 && this.mainBitmap.getHeight() == 0)) {
                    height = 0;
                } else {
                    width = this.mainBitmap.getWidth();
                    height = this.mainBitmap.getHeight();
                }
            } else {
                width = StickerUtils.screenWidth;
                height = StickerUtils.screenHeight;
            }

            Bitmap destImage = null;
            if (this.listFilter != null)
                destImage = this.listFilter.filteredBitmap;
            if (destImage != null) {
                destImage.getWidth();
                destImage.getHeight();
                float destImageW = width;
                // Fits the width first and, if that leaves the image too short, fits the height
                // instead. For a 1080 by 1620 target and a 1000 by 1000 filter the width fit gives
                // 1080 high, under 1620, so both sides become 1620.
                float destImageH = destImage.getHeight() * destImageW / destImage.getWidth();

                if (destImageH < height) {
                    destImageH = height;
                    destImageW = destImage.getWidth() * destImageH / destImage.getHeight();
                }


                destImage = UiHelper.getInstance().scaleBitmap(destImage, (int) destImageH, (int) destImageW);
                // Crop offsets are half the excess on each axis, measured on the scaled bitmap:
                // for the 1620 square cut to 1080 by 1620, x is 270 and y is 0.
                float offsetX = (float) (destImage.getWidth() - width) / 2.0F;
                float offsetY = (float) (destImage.getHeight() - height) / 2.0F;

                destImage = Bitmap.createBitmap(destImage, (int) offsetX, (int) offsetY, width, height);
                destImage.getWidth();
                destImage.getHeight();
                this.photoFilter.setImageBitmap(destImage);
            }
        }
    }

    /**
     * Same cover-fit and center-crop for the overlay layer, but the target is the main bitmap size
     * in the editor, a screen-width square in collage mode, and the frame size in frame mode. In
     * the editor mainBitmap must already be set.
     */
    public final void updateOverlayLayer() {
        if (this.listOverlay != null) {
            int width = 0;
            int height = 0;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                width = this.mainBitmap.getWidth();
            } else {
                width = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_EDITOR) {
                height = this.mainBitmap.getHeight();
            } else {
                height = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_FRAME) {
                width = this.frameWidth;
                height = this.frameHeight;
            }

            Bitmap currentBitmap = this.listOverlay.currentBitmap;
            if (currentBitmap != null) {
                currentBitmap.getWidth();
                currentBitmap.getHeight();

                float newWidth = width;
                float newHeight = (float) currentBitmap.getHeight() * newWidth / (float) currentBitmap.getWidth();
                if (newHeight < height) {
                    newHeight = height;
                    newWidth = (float) currentBitmap.getWidth() * newHeight / (float) currentBitmap.getHeight();
                }

                currentBitmap = UiHelper.getInstance().scaleBitmap(currentBitmap, (int) newHeight, (int) newWidth);
                float cropX = (float) (currentBitmap.getWidth() - width) / 2.0F;
                float cropY = (float) (currentBitmap.getHeight() - height) / 2.0F;

                currentBitmap = Bitmap.createBitmap(currentBitmap, (int) cropX, (int) cropY, width, height);
                currentBitmap.getWidth();
                currentBitmap.getHeight();
                this.photoOverlay.setImageBitmap(currentBitmap);
            }
        }
    }

    /**
     * Null input does nothing. Masking mode first passes a copy scaled to the ratio's width and
     * target height to the masking MainActivity, then rebuilds the collage and shows the bitmap at
     * screen width by width/3*4. The other is_masking values just rebuild the collage and show the
     * bitmap as it is. All the work is posted, not run in the calling thread.
     */
    public final void applyMasking(final Bitmap bitmap) {
        if (bitmap != null) {
            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                int slot = FrameConstants.intSlotA;
                String ratio = PrefsHelper.getString("ratio", "3:4");
                // A null ratio is also turned into 3:4 here, and the same width table as in
                // onCreate applies, so 9:16 gives a target height of 1440.
                if (ratio == null || ratio.equals("")) ratio = "3:4";
                final int targetHeight = ratio.equals("9:16") ? 810 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : ratio.equals("16:7") ? 821 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]) : 1080 / Integer.parseInt(ratio.split(":")[0]) * Integer.parseInt(ratio.split(":")[1]);
                final String finalRatio = ratio;

                UiHelper.getInstance().post(new CollageTask() {
                    @Override
                    public final void apply() {
                        if (finalRatio.equals("9:16")) {
                            new MainActivity().setMaskBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 810, targetHeight));
                        } else if (finalRatio.equals("16:7")) {
                            new MainActivity().setMaskBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 821, targetHeight));
                        } else {
                            new MainActivity().setMaskBitmap(PhotoEditorActivity.scaleBitmap(bitmap, 1080, targetHeight));
                        }
                        PhotoEditorActivity.this.managerCollage.initCollage(PhotoEditorActivity.this, StickerUtils.screenWidth, PhotoEditorActivity.this.imagePaths, PhotoEditorActivity.this.gridStyle, PhotoEditorActivity.this.imageIndex, 2, PhotoEditorActivity.this);
                        PhotoEditorActivity photoEditorActivity = PhotoEditorActivity.this;
                        // The display height is screen width divided by 3 then times 4: a 1080 px
                        // screen gives 1080/3*4 = 1440, so the copy is fitted to 1080 by 1440 by
                        // scaleBitmap.
                        photoEditorActivity.showMainBitmap(PhotoEditorActivity.scaleBitmap(bitmap, StickerUtils.screenWidth, StickerUtils.screenWidth / 3 * 4));
                    }
                });
            } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
                UiHelper.getInstance().post(new CollageTask() {
                    @Override
                    public final void apply() {
                        PhotoEditorActivity.this.managerCollage.initCollage(PhotoEditorActivity.this, StickerUtils.screenWidth, PhotoEditorActivity.this.imagePaths, PhotoEditorActivity.this.gridStyle, PhotoEditorActivity.this.imageIndex, 2, PhotoEditorActivity.this);
                        PhotoEditorActivity.this.showMainBitmap(bitmap);
                    }
                });
            } else {
                UiHelper.getInstance().post(new CollageTask() {
                    @Override
                    public final void apply() {
                        PhotoEditorActivity.this.managerCollage.initCollage(PhotoEditorActivity.this, StickerUtils.screenWidth, PhotoEditorActivity.this.imagePaths, PhotoEditorActivity.this.gridStyle, PhotoEditorActivity.this.imageIndex, 2, PhotoEditorActivity.this);
                        PhotoEditorActivity.this.showMainBitmap(bitmap);
                    }
                });
            }

        }
    }

    /**
     * Writes a downsampled, EXIF-rotated JPEG of the file at quality 85, sized against the screen.
     * Only the bounds are decoded first, to pick a sample size, so the full-size image is never
     * held in memory. If the bounds cannot be read (height 0) or the screen width is 0, nothing is
     * written. OutOfMemoryError is left to loadImage.
     */
    public final void scaleAndSaveImage(String path, String outputPath) throws OutOfMemoryError {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        DisplayMetrics displayMetrics = ImageUtils.getScreenMetrics();
        float maxWidth = (float) displayMetrics.widthPixels;
        float maxHeight = (float) displayMetrics.heightPixels;
        if (actualHeight != 0 && maxWidth != 0.0f) {
            // The aspect value comes from integer division of width by height, so a 3000 by 4000
            // photo gives 0, compared with the screen's height over width.
            float imgRatio = actualWidth / actualHeight;
            float maxRatio = maxHeight / maxWidth;
            float heightF = (float) actualHeight;
            // Trace with a 1080 by 1920 screen and a 3000 by 4000 photo: 4000 exceeds 1080 and 0
            // is below about 1.78, so the target becomes 1080/4000*3000 = 810 wide by 1080 high.
            if (heightF > maxWidth || actualWidth > maxHeight) {
                if (imgRatio < maxRatio) {
                    actualWidth = (int) (maxWidth / heightF * actualWidth);
                    actualHeight = (int) maxWidth;
                } else {
                    if (imgRatio > maxRatio) {
                        actualHeight = (int) (maxHeight / actualWidth * heightF);
                    } else {
                        actualHeight = (int) maxWidth;
                    }
                    actualWidth = (int) maxHeight;
                }
            }
            int sourceHeight = options.outHeight;
            int sourceWidth = options.outWidth;
            int inSampleSize;
            // For 4000 by 3000 against 1080 by 810, both ratios round from about 3.7 to 4 and the
            // smaller is kept, giving a sample size of 4; a photo already within the target uses
            // 1.
            if (sourceHeight <= actualHeight && sourceWidth <= actualWidth) {
                inSampleSize = 1;
            } else {
                inSampleSize = Math.round((float) sourceHeight / actualHeight);
                int widthRatio = Math.round((float) sourceWidth / actualWidth);
                if (inSampleSize >= widthRatio) {
                    inSampleSize = widthRatio;
                }
            }
            // keep the decoded pixel count within twice the target size
            for (; (float) (sourceWidth * sourceHeight) / (inSampleSize * inSampleSize) > actualWidth * actualHeight * 2; inSampleSize++) {
            }
            // The second decode uses the chosen sample size: sample 4 turns the 3000 by 4000 photo
            // into 750 by 1000, and outWidth and outHeight then hold that decoded size.
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
            // The decoded bitmap is scaled into a canvas of exactly the target size around its
            // center: 810/750 and 1080/1000 both give 1.08 in the trace.
            Bitmap finalBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            float newWidth = actualWidth;
            float ratioX = newWidth / ((float) options.outWidth);
            float newHeight = actualHeight;
            float ratioY = newHeight / ((float) options.outHeight);
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.setMatrix(scaleMatrix);
            // Paint flag 2 is FILTER_BITMAP_FLAG, so the stretch is smoothed.
            canvas.drawBitmap(scaledBitmap, middleX - scaledBitmap.getWidth() / 2, middleY - scaledBitmap.getHeight() / 2, new Paint(2));
            try {
                // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other value,
                // or a file whose EXIF cannot be read, keeps the image upright as drawn.
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix rotateMatrix = new Matrix();
                if (orientation == 6) {
                    rotateMatrix.postRotate(90.0f);
                } else if (orientation == 3) {
                    rotateMatrix.postRotate(180.0f);
                } else if (orientation == 8) {
                    rotateMatrix.postRotate(270.0f);
                }
                finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), rotateMatrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, new FileOutputStream(outputPath));
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * With doScale, the path is replaced by a screen-sized copy named photo_main.jpg in the work
     * directory, which also becomes mainImagePath; an OutOfMemoryError while scaling falls back to
     * decoding the original path. A file that cannot be decoded leaves the current photo in place.
     */
    public final void loadImage(String path, boolean doScale) {
        if (doScale) {
            String directory = AppPaths.workDir;
            ImageUtils.createDirectory(directory);
            String outputPath = mainImagePath = directory + "photo_main.jpg";
            try {
                scaleAndSaveImage(path, outputPath);
                path = outputPath;
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
        }

        // The scaled copy (or, without scaling, the whole file) is decoded and then rotated by its
        // EXIF data.
        Bitmap decoded = BitmapFactory.decodeFile(path);
        if (decoded == null) {
            return;
        }
        // EXIF rotation is applied again to the decoded bitmap before it becomes the main photo,
        // and setMainBitmap posts the display update.
        Bitmap bitmap = ImageUtils.rotateByExif(decoded, path);
        this.setMainBitmap(bitmap);
        bitmap.getByteCount();
    }

    /**
     * Same cover-fit and center-crop as the overlay layer, feeding the scratch layer from the
     * scratch list's current bitmap.
     */
    public final void updateScratchLayer() {
        if (this.listScratch != null) {
            int width = 0;
            int height = 0;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                width = this.mainBitmap.getWidth();
            } else {
                width = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_EDITOR) {
                height = this.mainBitmap.getHeight();
            } else {
                height = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_FRAME) {
                width = this.frameWidth;
                height = this.frameHeight;
            }

            Bitmap currentBitmap = this.listScratch.currentBitmap;
            if (currentBitmap != null) {
                currentBitmap.getWidth();
                currentBitmap.getHeight();

                float newWidth = (float) width;
                float newHeight = (float) currentBitmap.getHeight() * newWidth / (float) currentBitmap.getWidth();
                if (newHeight < (float) height) {
                    newHeight = (float) height;
                    newWidth = (float) currentBitmap.getWidth() * newHeight / (float) currentBitmap.getHeight();
                }

                currentBitmap = UiHelper.getInstance().scaleBitmap(currentBitmap, (int) newHeight, (int) newWidth);
                float cropX = (float) (currentBitmap.getWidth() - width) / 2.0F;
                float cropY = (float) (currentBitmap.getHeight() - height) / 2.0F;

                currentBitmap = Bitmap.createBitmap(currentBitmap, (int) cropX, (int) cropY, width, height);
                currentBitmap.getWidth();
                currentBitmap.getHeight();
                this.photoScratch.setImageBitmap(currentBitmap);
            }
        }
    }

    /**
     * Same cover-fit and center-crop again, feeding the filmy layer from the filmy list's current
     * bitmap.
     */
    public final void updateFilmyLayer() {
        if (this.listFilmy != null) {
            int width = 0;
            int height = 0;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                width = this.mainBitmap.getWidth();
            } else {
                width = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_EDITOR) {
                height = this.mainBitmap.getHeight();
            } else {
                height = StickerUtils.screenWidth;
            }

            if (this.editorType == EditorType.PHOTO_FRAME) {
                width = this.frameWidth;
                height = this.frameHeight;
            }

            Bitmap currentBitmap = this.listFilmy.currentBitmap;
            if (currentBitmap != null) {
                currentBitmap.getWidth();
                currentBitmap.getHeight();

                float newWidth = (float) width;
                float newHeight = (float) currentBitmap.getHeight() * newWidth / (float) currentBitmap.getWidth();
                if (newHeight < (float) height) {
                    newHeight = (float) height;
                    newWidth = (float) currentBitmap.getWidth() * newHeight / (float) currentBitmap.getHeight();
                }

                currentBitmap = UiHelper.getInstance().scaleBitmap(currentBitmap, (int) newHeight, (int) newWidth);
                float cropX = (float) (currentBitmap.getWidth() - width) / 2.0F;
                float cropY = (float) (currentBitmap.getHeight() - height) / 2.0F;

                currentBitmap = Bitmap.createBitmap(currentBitmap, (int) cropX, (int) cropY, width, height);
                currentBitmap.getWidth();
                currentBitmap.getHeight();
                this.photoFilmy.setImageBitmap(currentBitmap);
            }
        }
    }

    /**
     * Only the second set of assignments counts, since it overwrites the first: one image at most,
     * no camera entry, folders and preview shown, and the picker's own labels. columns is 101 and
     * is reused as the request code (0 would fall back to 100), which is the 101 that
     * onActivityResult handles.
     */
    public final void openImagePicker() {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        PickerOptions config = new PickerOptions();
        Resources resources = getResources();

        config.singleSelect = false;
        config.limited = true;
        config.multiSelect = true;
        config.showCamera = true;
        config.maxCount = Integer.MAX_VALUE;
        config.headerText = resources.getString(R.string.image_picker_action_done);
        config.footerText = resources.getString(R.string.image_picker_title_folder);
        config.buttonText = resources.getString(R.string.image_picker_title_image);
        config.limitMessage = resources.getString(R.string.image_picker_msg_limit_images);
        config.source = ImageSource2.CAMERA;
        config.showFolders = false;
        config.showPreview = false;
        new ArrayList<>();
        config.title = "#121424";
        config.subtitle = "#121212";
        config.primaryColor = "#ffffff";
        config.secondaryColor = "#ffffff";
        config.emptyMessage = "#FF8968";
        config.key = "#121212";
        config.singleSelect = false;
        config.limited = false;
        config.multiSelect = true;
        config.showCamera = false;
        config.footerText = "Albums";
        config.buttonText = "Galleries";
        config.headerText = "Done";
        config.limitMessage = "You have reached selection limit";
        config.maxCount = 1;
        config.source = new ImageSource2("");
        config.items = arrayList;
        config.showFolders = true;
        config.columns = 101;
        config.showPreview = true;

        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", config);

        int requestCode = config.columns;
        if (requestCode == 0) {
            requestCode = 100;
        }

        // singleSelect ends up false, so the first branch runs and the normal transition is kept.
        if (!config.singleSelect) {
            startActivityForResult(intent, requestCode);
        } else {
            this.overridePendingTransition(0, 0);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; the icon is resized to 50 by 50
     * pixels without filtering.
     */
    public final Drawable scaleIconDrawable(Drawable paramDrawable) {
        Bitmap localBitmap = ((BitmapDrawable) paramDrawable).getBitmap();
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(localBitmap, 50, 50, false));
    }

    /**
     * Hides the sticker borders, and the sticker tools with their icons when open, so none of them
     * appears in the saved image. Non-premium users then get the static watermark in place of the
     * animation unless it was removed, and the save runs after the interstitial closes; premium
     * users save directly.
     */
    public final void onSaveRequested() {
        hideStickerBorders();
        if (toolsSticker.isPanelVisible()) {
            setToolsVisible(false);
            setStickerIconsVisible(false);
        }
        if (!watermarkRemoved) {
            int slot = FrameConstants.intSlotA;
            if (!PrefsHelper.getBoolean("is_premium_user", false)) {
                lottieWatermarkAnimation.setVisibility(View.GONE);
                imgWatermark.setVisibility(View.VISIBLE);
            }
        }

        int slot = FrameConstants.intSlotA;
        if (PrefsHelper.getBoolean("is_premium_user", false)) {
            saveImage();
        } else {
            AdManager.showInterstitialAd(PhotoEditorActivity.this, AppUtils.interstitialPhotoEditorShow, PrefsHelper.getBoolean("showLoaderInAds", false), PrefsHelper.getInt("adsLoaderTime", 1500), PrefsHelper.getBoolean("adsLoaderFullScreen", false), new AdLoadCallback());
        }

    }

    /**
     * Output file name comes from the picture directory and the current time in milliseconds. The
     * single-photo editor saves through FilterApplyTask; collage and frame modes save through
     * ImageSaveTask, and in collage mode the captures below are taken first. Both record their
     * task in pendingTasks.
     */
    public final void saveImage() {
        final String filePath = AppPaths.pictureDirectory + "Picture" + System.currentTimeMillis() + ".jpg";
        if (this.editorType == EditorType.PHOTO_EDITOR) {
            UiHelper.getInstance().showProgressDialog(this);
            UiHelper.getInstance().executeAsync(new FilterApplyTask(this, filePath), new ListAdder(this));
        } else {
            Bitmap[] arrayOfBitmap = new Bitmap[1];
            if (this.editorType == EditorType.PHOTO_COLLAGE) {
                savedScaleX = this.managerCollage.getViewBorder().getScaleX();
                savedScaleY = this.managerCollage.getViewBorder().getScaleY();
                // A zero X scale hides the border view while rootCollage is captured; the saved
                // scale is put back before the border is captured on its own.
                this.managerCollage.getViewBorder().setScaleX(0.0F);
                collageBitmap = ViewUtils.captureView(this.rootCollage);
                this.managerCollage.getViewBorder().setScaleX(savedScaleX);
                collageBorderBitmap = ViewUtils.captureView(this.managerCollage.getViewBorder());
            }
            UiHelper.getInstance().showProgressDialog(this);
            UiHelper.getInstance().executeAsync(new ImageSaveTask(this, arrayOfBitmap, filePath), new ListAdder(this));
        }
    }

    /**
     * Snapshot of the sticker layer as it is currently drawn, so icons and borders should be
     * hidden before calling it.
     */
    public final Bitmap captureStickerView() {
        return ViewUtils.captureView(this.stickerView);
    }

    /**
     * The sticker view changes at once; the tools panel follows through a posted task, and only
     * once it exists.
     */
    public final void setStickerIconsVisible(boolean z) {
        stickerView.setShowIcons(z);
        stickerView.setShowBorder(z);
        stickerView.postInvalidate();
        ToolsSticker tools = this.toolsSticker;
        if (tools != null) {
            UiHelper.getInstance().post(new StickerVisibilityTask(tools, z));
        }

    }

    /**
     * Collage and frame modes turn pinch zoom off in execute(); the single-photo editor turns it
     * on.
     */
    public final void setZoomEnabled(boolean enable) {
        this.layoutZoom.setEnableTouch(enable);
    }

    /**
     * true marks the work changed and shows the layer; false stretches the filmy placeholder to
     * the main bitmap in the editor or to the zoom layout size otherwise, then shows it. The false
     * path needs the filmy list and its placeholder to exist.
     */
    public final void showFilmyLayer(boolean paramBoolean) {
        if ((this.photoFilmy == null) || (paramBoolean)) {
            this.isUnchanged = false;
            this.photoFilmy.setVisibility(View.VISIBLE);
        } else {
            Bitmap filmyBitmap = this.listFilmy.placeholderBitmap;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                filmyBitmap = Bitmap.createScaledBitmap(filmyBitmap, this.mainBitmap.getWidth(), this.mainBitmap.getHeight(), true);
            } else {
                filmyBitmap = Bitmap.createScaledBitmap(filmyBitmap, this.layoutZoom.getLayoutParams().width, this.layoutZoom.getLayoutParams().height, true);
            }
            this.photoFilmy.setImageBitmap(filmyBitmap);
            this.photoFilmy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showFilmyLayer, for the overlay layer and the overlay list's placeholder.
     */
    public final void showOverlayLayer(boolean paramBoolean) {
        if ((this.photoOverlay == null) || (paramBoolean)) {
            this.isUnchanged = false;
            this.photoOverlay.setVisibility(View.VISIBLE);
        } else {
            Bitmap overlayBitmap = this.listOverlay.placeholderBitmap;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, this.mainBitmap.getWidth(), this.mainBitmap.getHeight(), true);
            } else {
                overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, this.layoutZoom.getLayoutParams().width, this.layoutZoom.getLayoutParams().height, true);
            }
            this.photoOverlay.setImageBitmap(overlayBitmap);
            this.photoOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showFilmyLayer, for the scratch layer and the scratch list's placeholder.
     */
    public final void showScratchLayer(boolean paramBoolean) {
        if ((this.photoScratch == null) || (paramBoolean)) {
            this.isUnchanged = false;
            this.photoScratch.setVisibility(View.VISIBLE);
        } else {
            Bitmap scratchBitmap = this.listScratch.placeholderBitmap;
            if (this.editorType == EditorType.PHOTO_EDITOR) {
                scratchBitmap = Bitmap.createScaledBitmap(scratchBitmap, this.mainBitmap.getWidth(), this.mainBitmap.getHeight(), true);
            } else {
                scratchBitmap = Bitmap.createScaledBitmap(scratchBitmap, this.layoutZoom.getLayoutParams().width, this.layoutZoom.getLayoutParams().height, true);
            }
            this.photoScratch.setImageBitmap(scratchBitmap);
            this.photoScratch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the zoomed child back to 1x with no offset and clears the zoom layout's stored scale
     * and drag offsets, so the next gesture does not resume from the old position; the sticker
     * view is told the scale is 1 as well.
     */
    public final void resetZoom() {
        ZoomLayout zoomLayout = this.layoutZoom;
        View child2 = zoomLayout.getChildAt(0);
        child2.setScaleX(1.0F);
        child2.setScaleY(1.0F);
        child2.setTranslationX(-0.0F);
        child2.setTranslationY(-0.0F);
        zoomLayout.setLastScale(1.0F);
        zoomLayout.dx = -0.0F;
        zoomLayout.dy = 0.0F;
        zoomLayout.prevDx = -0.0F;
        zoomLayout.prevDy = 0.0F;
        this.stickerView.setZoomLayoutScale(1.0F);
    }

    /**
     * One zoom tick every 30 ms; zoomRunnable schedules the next tick itself, so the loop runs
     * until the callback is removed from the handler.
     */
    public final void scheduleZoomStep() {
        this.handler.postDelayed(this.zoomRunnable, 30L);
    }

    /**
     * Each tick moves the scale by 0.05, for example 1.0 to 1.05 when zooming in. Zoom-in snaps
     * anything above 8 back to 8 and does nothing at exactly 8; zoom-out snaps anything at or
     * below 1 to 1. Either way the next tick is always scheduled.
     */
    public Runnable zoomRunnable = new Runnable() {
        @Override
        public final void run() {
            PhotoEditorActivity.this.scaleStep = PhotoEditorActivity.this.zoomDirection == 1 ? 0.05F : -0.05F;
            View child = PhotoEditorActivity.this.layoutZoom.getChildAt(0);
            float scaleX = child.getScaleX();
            float scaleY = child.getScaleY();
            if (PhotoEditorActivity.this.zoomDirection == 1) {
                if (scaleX > 8.0F) {
                    PhotoEditorActivity.applyZoomScale(PhotoEditorActivity.this, child, 8.0F, scaleY);
                } else if (scaleX < 8.0F) {
                    float newScale = scaleX + PhotoEditorActivity.this.scaleStep;
                    PhotoEditorActivity.applyZoomScale(PhotoEditorActivity.this, child, newScale, scaleY + PhotoEditorActivity.this.scaleStep);
                }
            } else {
                if (scaleX <= 1.0F) {
                    PhotoEditorActivity.applyZoomScale(PhotoEditorActivity.this, child, 1.0F, scaleY);
                } else if (scaleX > 1.0F) {
                    float newScale = scaleX + PhotoEditorActivity.this.scaleStep;
                    PhotoEditorActivity.applyZoomScale(PhotoEditorActivity.this, child, newScale, scaleY + PhotoEditorActivity.this.scaleStep);
                }
            }

            PhotoEditorActivity.this.scheduleZoomStep();
        }
    };

    /**
     * Runs on the UI thread, so save tasks can call it from any thread.
     */
    public final void openShareScreen(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // FLAG_NOT_TOUCHABLE blocks touches while the share screen starts. isUnchanged
                // marks the work as saved for onBackPressed.
                PhotoEditorActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                isUnchanged = true;

                Intent intent = new Intent(PhotoEditorActivity.this, PhotoShareActivity.class);
                intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
                startActivity(intent);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Applies the scale to the view and the zoom layout, and keeps the X value in currentScale,
     * which renderEffect checks before building an effect.
     */
    public static void applyZoomScale(PhotoEditorActivity paramPhotoEditorActivity, View paramView, float paramFloat1, float paramFloat2) {
        paramPhotoEditorActivity.currentScale = paramFloat1;
        paramView.setScaleX(paramFloat1);
        paramView.setScaleY(paramFloat2);
        paramPhotoEditorActivity.layoutZoom.setLastScale(paramFloat1);
    }
}
