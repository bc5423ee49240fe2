/*
 * Runs one photo-editing screen in one of three modes (single photo, collage or frame), chosen by
 * an extra that onCreate reads on a background task before onPostExecute builds the tool panels
 * and, in collage mode, runs the collage setup callback. In single-photo mode the edited picture
 * lives in photoBitmap and is shown in photoMain. Filter, overlay, scratch and filmy layers are
 * separate image views, resized to the photo or frame by one repeated cover-and-crop routine.
 * Image and text stickers sit in relativeStickerContainer and stickerView, and saving captures
 * views into a bitmap on a background task, writes it under saveFolderPath and opens
 * SavedPhotoActivity. Background tasks are collected in tasks for cancellation in onDestroy,
 * canSelectOption keeps asset loads from overlapping, and isUnchanged decides what the back key
 * does.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import app.diwali.photoeditor.photoframe.AppConstants;
import app.diwali.photoeditor.photoframe.AppConstants2;
import app.diwali.photoeditor.photoframe.DefaultStickerIds;
import app.diwali.photoeditor.photoframe.LockableScrollView;
import app.diwali.photoeditor.photoframe.PermissionUtils;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.adutils.AdConstants;
import app.diwali.photoeditor.photoframe.data.FrameItem;
import app.diwali.photoeditor.photoframe.fragment.BaseFragment;
import app.diwali.photoeditor.photoframe.imagepicker.ui.imagepicker.ImagePickerBuilderHolder;
import app.diwali.photoeditor.photoframe.picker.model.PickedImage;
import app.diwali.photoeditor.photoframe.sticker.ImageStickerView;
import app.diwali.photoeditor.photoframe.sticker.TextStickerView;
import app.diwali.photoeditor.photoframe.sticker.TextStyle;
import app.diwali.photoeditor.photoframe.task.Action;
import app.diwali.photoeditor.photoframe.task.CollageCallback;
import app.diwali.photoeditor.photoframe.task.FilterTask;
import app.diwali.photoeditor.photoframe.task.LoadCallback;
import app.diwali.photoeditor.photoframe.task.TaskCallback;
import app.diwali.photoeditor.photoframe.ui.ManagerCollage;
import app.diwali.photoeditor.photoframe.ui.adapter.ImageAdapter;
import app.diwali.photoeditor.photoframe.ui.components.BorderLayout;
import app.diwali.photoeditor.photoframe.ui.components.ImageLoadHelper;
import app.diwali.photoeditor.photoframe.ui.components.ImageLoadListener;
import app.diwali.photoeditor.photoframe.ui.components.ListBackground;
import app.diwali.photoeditor.photoframe.ui.components.ListFilmy;
import app.diwali.photoeditor.photoframe.ui.components.ListFilter;
import app.diwali.photoeditor.photoframe.ui.components.ListFrame;
import app.diwali.photoeditor.photoframe.ui.components.ListLayout;
import app.diwali.photoeditor.photoframe.ui.components.ListOverlay;
import app.diwali.photoeditor.photoframe.ui.components.ListScratch;
import app.diwali.photoeditor.photoframe.ui.components.ToolsBottom;
import app.diwali.photoeditor.photoframe.ui.components.ToolsMasterBottom;
import app.diwali.photoeditor.photoframe.ui.components.ToolsSticker;
import app.diwali.photoeditor.photoframe.ui.components.ToolsTop;
import app.diwali.photoeditor.photoframe.ui.custom.FrameView;
import app.diwali.photoeditor.photoframe.ui.custom.TutPinchZoomOverlay;
import app.diwali.photoeditor.photoframe.ui.dialog.AdDialogs;
import app.diwali.photoeditor.photoframe.ui.dialog.DialogInputText;
import app.diwali.photoeditor.photoframe.ui.dialog.ExitDialog;
import app.diwali.photoeditor.photoframe.ui.listener.CollageToolsListener;
import app.diwali.photoeditor.photoframe.ui.listener.EditorCallback;
import app.diwali.photoeditor.photoframe.ui.listener.ExtraToolsListener;
import app.diwali.photoeditor.photoframe.ui.listener.FrameSelectListener;
import app.diwali.photoeditor.photoframe.ui.listener.ImageLoadCallback;
import app.diwali.photoeditor.photoframe.ui.listener.ListItemListener;
import app.diwali.photoeditor.photoframe.ui.listener.MainToolsListener;
import app.diwali.photoeditor.photoframe.ui.listener.OverlayListener;
import app.diwali.photoeditor.photoframe.ui.listener.PhotoToolsListener;
import app.diwali.photoeditor.photoframe.ui.listener.SelectionListener;
import app.diwali.photoeditor.photoframe.ui.listener.StickerGestureListener;
import app.diwali.photoeditor.photoframe.ui.listener.TextStyleCallback;
import app.diwali.photoeditor.photoframe.ui.listener.ToolsController;
import app.diwali.photoeditor.photoframe.ui.type.ApplyTarget;
import app.diwali.photoeditor.photoframe.ui.type.CollageMode;
import app.diwali.photoeditor.photoframe.ui.type.EditorType;
import app.diwali.photoeditor.photoframe.ui.type.EffectType;
import app.diwali.photoeditor.photoframe.ui.type.RotateDirection;
import app.diwali.photoeditor.photoframe.ui.type.ToolsMode;
import app.diwali.photoeditor.photoframe.ui.type.TransformType;
import app.diwali.photoeditor.photoframe.ui.type.ZoomDirection;
import app.diwali.photoeditor.photoframe.ui.util.ScreenSize;

import ads.sdk.helper.BannerAdLoader;
import ads.sdk.helper.InterstitialAdManager;
import ads.sdk.helper.RewardedAdLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.ads.AdSize;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.technozer.framemasking.MainActivity;

import core.util.AppLog;
import core.util.AppUtils;
import core.util.BitmapSaver;
import prefs.PrefsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import love.libsticker.StickerActivityLibSticker;
import love.libsticker.model.StickerCategory;
import love.xiaopo.flying.photo.OnZoomListener;
import love.xiaopo.flying.photo.ScaleImageView;
import love.xiaopo.flying.photo.ZoomLayout;
import love.xiaopo.flying.sticker.BitmapStickerIcon;
import love.xiaopo.flying.sticker.DeleteIconEvent;
import love.xiaopo.flying.sticker.FlipHorizontallyEvent;
import love.xiaopo.flying.sticker.Sticker;
import love.xiaopo.flying.sticker.StickerView;
import love.xiaopo.flying.sticker.ZoomIconEvent;

/**
 * Acts as the listener for the tool panels, the sticker views and the collage manager, so their
 * callbacks land in the methods below and update the shared fields typePhotoEditor, photoBitmap,
 * isUnchanged and the selection state.
 */
public class PhotoEditorActivity extends BaseActivity
        implements MainToolsListener, ToolsController, PhotoToolsListener, ExtraToolsListener, CollageToolsListener, OverlayListener, EditorCallback, ListItemListener, SelectionListener,
        StickerGestureListener, ImageStickerView.StickerActionListener, TextStickerView.TextStickerListener, View.OnClickListener, CollageCallback, FrameSelectListener {
    /**
     * Static, so it holds the scroll view of the most recently created editor; onCreate assigns
     * it, and the touch listener on layoutRootSticker turns scrolling back on through it.
     */
    public static LockableScrollView lockScrollView;

    @BindView
    ScaleImageView photoFilmy;
    @BindView
    ManagerCollage managerCollage;
    @BindView
    LottieAnimationView anim_hint;
    @BindView
    LinearLayout hint_ly;
    @BindView
    Button hint_ly_btn;
    /**
     * Removed from mainView and set to null by CollageSetupCallback in collage mode, which is why
     * onFrameAlphaChanged checks it for null.
     */
    @BindView
    FrameView frameView;
    @BindView
    RelativeLayout layoutRootSticker;
    @BindView
    StickerView stickerView;
    @BindView
    RelativeLayout relativeStickerContainer;
    @BindView
    TutPinchZoomOverlay photoTutZoom;
    @BindView
    FrameLayout rootCollage;
    @BindView
    ScaleImageView photoOverlay;
    @BindView
    ScaleImageView photoScratch;
    @BindView
    RelativeLayout viewBackgroundCollage;
    @BindView
    ZoomLayout layoutZoom;
    @BindView
    SeekBar seekBarAlphaForStickerView;
    @BindView
    ScaleImageView photoFilter;
    @BindView
    ScaleImageView photoMain;
    @BindView
    FrameLayout mainView;
    /**
     * In collage mode this holds the capture of rootCollage that the border and sticker layers are
     * drawn onto; in the other modes it holds the capture of layoutZoom before scaling.
     */
    Bitmap collageBitmap;
    /**
     * The collage border captured on its own, later rescaled and centred over collageBitmap during
     * save.
     */
    Bitmap collageBorderBitmap;
    @BindView
    ImageView watermark;
    /**
     * Keeps the latest DialogInputText created by showTextDialog; a new dialog replaces it on each
     * call.
     */
    DialogInputText textDialog;
    /**
     * Set by setFrameBitmap; in frame mode the saved image is scaled to this bitmap's pixel size
     * rather than to the on-screen size.
     */
    Bitmap frameBitmap;
    /**
     * The current main photo in single-photo mode. setMainBitmap replaces it, applyTransform reads
     * it, and the layer-sizing methods take their target width and height from it.
     */
    Bitmap photoBitmap;
    /**
     * In a one-photo collage this holds the picked photo downsized to half the screen width, used
     * as the collage background; CollageSetupCallback drops the reference after applying it.
     */
    public Bitmap sourceBitmap = null;
    public String pathFileFrame;
    /**
     * Every FilterTask started through a TaskCallback is added here so onDestroy can cancel it;
     * onCreate creates the list before the first task is started.
     */
    public ArrayList<FilterTask> tasks;
    /**
     * Defaults to PHOTO_EDITOR in onCreate and is replaced from the intent extras inside the first
     * background task, so code run before that task finishes sees the default.
     */
    public EditorType typePhotoEditor;
    public String frameFolder;
    public String frameNumber;
    ImageAdapter adapter;
    InterstitialAdManager adManager;
    LinearLayout adLayout;
    /**
     * View scale of the collage border saved before the capture in saveCollageImage and reused by
     * the background step to scale the border bitmap.
     */
    float savedScaleX;
    float savedScaleY;
    /**
     * Progress dialog shown while the rewarded ad loads; the ad callbacks dismiss it.
     */
    Dialog progressDialog;
    ListFilter listFilter;
    /**
     * Read from the extras; when true, the sticker picker and the master bottom tools are told to
     * open on firstTabName.
     */
    private boolean sortTab = false;
    private BaseFragment bottomFragment;
    private Sticker selectedSticker;
    private BorderLayout borderLayout;
    private StickerCategory firstTabName = StickerCategory.TATTOO;
    /**
     * Width and height chosen by setFrameBitmap; in frame mode they are the target size for the
     * filter, overlay, scratch and filmy layers.
     */
    private int frameHeight = 0;
    /**
     * Copied from layoutZoom when a pinch finishes.
     */
    private float prevDx;
    private float prevDy;
    /**
     * Collage image index and grid style; initCollage and initEditor set them from extras or fixed
     * values, and loadCollageDefaults takes them from ImageAdapter.
     */
    private int imageIndex = -1;
    /**
     * Built once by buildStickerIntent and reused for later sticker picks.
     */
    private Intent stickerIntent = null;
    /**
     * Set by applyTransform when photoBitmap has been rotated or flipped in memory;
     * saveTempAndOpen then writes photoBitmap out instead of reusing the file at pathFileEditor.
     * The photo reload paths clear it because the file matches again.
     */
    private boolean effectApplied = false;
    /**
     * False while loadOptionImages is fetching an asset; the selection handlers ignore taps until
     * the load succeeds or fails, so two loads never race for the same layer.
     */
    private boolean canSelectOption = true;
    private ListOverlay listOverlay;
    private ListScratch listScratch;
    private ListFilmy listFilmy;
    /**
     * Set by pickImages so the next image returned in collage mode becomes the collage background
     * rather than replacing a photo; onActivityResult clears it after dispatching.
     */
    private boolean pendingPick = false;
    /**
     * True while nothing has been edited. onBackPressed uses it: outside single-photo mode an
     * unchanged screen closes at once, otherwise the exit dialog is shown.
     */
    private boolean isUnchanged = true;
    /**
     * Created when the activity is constructed and used to repeat zoomRunnable every 30 ms while a
     * zoom button is held.
     */
    private Handler handler =
            new Handler();
    private List<FrameItem> frameList;
    private ToolsSticker toolsSticker;
    /**
     * True when the next text dialog edits an existing text sticker instead of adding a new one;
     * cleared once the edit is applied.
     */
    boolean editingText = false;
    /**
     * Only initCollage assigns this, so the onPostExecute of onCreate runs CollageSetupCallback in
     * collage mode alone.
     */
    private SetupCallback collageCallback;
    /**
     * One zoom step for the hold-to-zoom buttons: it changes the zoomed view's scale by 0.05 and
     * reposts itself, so holding zoom-in from 1.0 reaches about 2.0 after 20 steps, roughly 600
     * ms. The scale is kept between 1 and 8.
     */
    private Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            // The sign of the step follows zoomDirection: 1 zooms in by 0.05 per step, any other
            // value zooms out by 0.05.
            zoomStep = zoomDirection == 1 ? 0.05f : -0.05f;
            View zoomView = getZoomedView();
            float scaleX = zoomView.getScaleX();
            float scaleY = zoomView.getScaleY();
            AppLog.verbose("PhotoEditorActivity", "ZOOM X:" + scaleX);
            AppLog.verbose("PhotoEditorActivity", "ZOOM TYPE:" + zoomDirection);
            if (zoomDirection == 1) {
                // Above 8 the X scale is pulled back to 8 and the Y scale is left as it is; at
                // exactly 8 neither branch runs, so the scale stays put.
                if (scaleX > 8.0f) {
                    applyZoomScale(zoomView, 8.0f, scaleY);
                } else if (scaleX < 8.0f) {
                    applyZoomScale(zoomView, scaleX + zoomStep, scaleY + zoomStep);
                }
            } else if (scaleX <= 1.0f) {
                applyZoomScale(zoomView, 1f, scaleY);
            } else if (scaleX > 1.0f) {
                applyZoomScale(zoomView, scaleX + zoomStep, scaleY + zoomStep);
            }

            // The step reposts itself unconditionally; only handler.removeCallbacks in onZoomIn or
            // onZoomOut with action 1 stops it.
            scheduleZoomStep();
        }
    };
    /**
     * Path of the file that currently stands for the main photo. loadMainPhoto, the crop, blur and
     * effects results and applySticker replace it, and saveTempAndOpen may hand it to the effects
     * screen unchanged.
     */
    private String pathFileEditor;
    private ListFrame listFrame;
    /**
     * Width and height of the frame layout computed by setFrameBitmap, kept beside the other
     * collage state.
     */
    private int gridStyle = -1;
    private int frameWidth = 0;
    private ListLayout listLayout;
    private ToolsMasterBottom toolsMasterBottom;
    private ToolsTop toolsTop;
    private ToolsBottom toolsBottom;
    /**
     * Last applied background and frame paths, compared so that choosing the same item twice does
     * not reload it.
     */
    private String lastBackgroundPath = "";
    private String lastFramePath = "";
    private ListBackground listBackground;
    /**
     * 1 for zoom-in and 0 for zoom-out; the constructor starts it at 1 and onZoomIn and onZoomOut
     * set it before scheduling steps.
     */
    private int zoomDirection;
    /**
     * Operation callbacks for stickerView. Most of them copy stickerView's current sticker into
     * selectedSticker, show the sticker tools and hide the bottom and top bars; e clears
     * selectedSticker and then hides or updates the tools.
     */
    private StickerView.OnStickerOperationListener stickerListener =
            new StickerView.OnStickerOperationListener() {

                @Override
                public void a(Sticker sticker) {
                    AppLog.debug("PhotoEditorActivity", "onStickerDragFinished: ");
                    selectedSticker = stickerView.getCurrentSticker();

                    updateStickerTools(true);
                    showMainTools(false);

                    if (toolsTop.isShowing()) {
                        showToolOnTop(false);
                    }
                }

                // Unlike a and d, this callback first checks stickerView.t(), and it also makes
                // the sticker tool layout visible through setToolsVisibility.
                @Override
                public void b(Sticker sticker) {

                    AppLog.debug("PhotoEditorActivity", "onStickerTouchDown");
                    if (!stickerView.t()) {

                        AppLog.debug("PhotoEditorActivity", "SHOW STICKER TOOLS");
                        setToolsVisibility(true);
                        selectedSticker = stickerView.getCurrentSticker();

                        // The tool update that reads the sticker's alpha runs only on API 19 or
                        // newer.
                        if (Build.VERSION.SDK_INT >= 19) {
                            updateStickerTools(true);
                        }
                        showMainTools(false);

                        if (toolsTop.isShowing()) {
                            showToolOnTop(false);
                        }
                    }
                }

                @Override
                public void c(Sticker sticker) {
                }

                @Override
                public void d(Sticker sticker) {
                    selectedSticker = stickerView.getCurrentSticker();

                    if (Build.VERSION.SDK_INT >= 19) {
                        updateStickerTools(true);
                    }
                    showMainTools(false);

                    if (toolsTop.isShowing()) {
                        showToolOnTop(false);
                    }
                }

                // Clears the selection; depending on stickerView.t() it either hides the sticker
                // tools and the top bar or just turns the sticker controls off.
                @Override
                public void e(Sticker sticker) {
                    selectedSticker = null;

                    if (stickerView.t()) {
                        setToolsVisibility(false);
                        if (toolsTop.isShowing()) {
                            showToolOnTop(false);
                        }
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        updateStickerTools(false);
                    }
                }

                @Override
                public void f(Sticker sticker) {
                }

                @Override
                public void g(Sticker sticker) {
                }
            };
    /**
     * The last scale applied by the zoom buttons or reported when a pinch finishes; applyTransform
     * resets the zoom first when this exceeds 1.
     */
    private float currentScale = 0.0f;
    float zoomStep = 0.05f;
    /**
     * Image paths from the extras in collage mode, passed to every managerCollage.initCollage
     * call.
     */
    private ArrayList<String> pathList;

    /**
     * The hold-to-zoom direction starts as zoom-in.
     */
    public PhotoEditorActivity() {
        String timestamp = (System.currentTimeMillis() + "");
        zoomDirection = 1;
    }

    /**
     * Sets the collage background view to the given size and shows it; the frame and collage setup
     * paths call it together with setZoomSize and setStickerSize so that the three layers line up.
     */
    private void setBackgroundSize(int adSize, int i) {
        ViewGroup.LayoutParams layoutParams = viewBackgroundCollage.getLayoutParams();
        layoutParams.width = adSize;
        layoutParams.height = i;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * Scales by the longer side while keeping the aspect ratio: a portrait bitmap gets exactly
     * newHeight, anything else gets exactly newWidth. For 1000×2000 into 810×1440 the ratio is
     * 0.72, giving 720×1440; for 2000×1000 into 1080 wide the ratio is 0.54, giving 1080×540.
     */
    public static Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
        Bitmap resizedBitmap = null;
        // A null input yields null, so callers that pass the result on must allow for that.
        if (originalBitmap == null)
            return resizedBitmap;

        int width = newWidth;
        int height = newHeight;

        float newWidth2 = (float) width;
        float newHeight2 = (float) height;

        float ratio = 0f;
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // A square bitmap takes the width branch, so the other target dimension is not consulted
        // and the result can exceed it.
        if (originalWidth < originalHeight) {
            ratio = (float) newHeight2 / originalHeight;
            newWidth2 = ratio * originalWidth;
        } else {
            ratio = (float) newWidth2 / originalWidth;
            newHeight2 = ratio * originalHeight;
        }

        resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) newWidth2, (int) newHeight2, false);

        return resizedBitmap;
    }

    /**
     * Only works for a BitmapDrawable, because of the cast; initStickers uses it to make the three
     * sticker icons 50×50 pixels.
     */
    private Drawable scaleDrawable(Drawable drawable, int i, int i2) {
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), i, i2, false));
    }

    /**
     * Requests a layout so the new size of the zoom container takes effect.
     */
    private void setZoomSize(int adSize, int i) {
        ViewGroup.LayoutParams layoutParams = this.layoutZoom.getLayoutParams();
        layoutParams.width = adSize;
        layoutParams.height = i;
        layoutZoom.requestLayout();
    }

    private void setStickerSize(int adSize, int i) {
        ViewGroup.LayoutParams layoutParams = stickerView.getLayoutParams();
        layoutParams.width = adSize;
        layoutParams.height = i;
    }

    /**
     * Lets layoutZoom finish the zoom in progress when a zoom button is released.
     */
    private void releaseZoom() {
        this.layoutZoom.finishZoom();
    }

    /**
     * Builds the output image for collage and frame modes and saves it to the given path. The view
     * captures run on the calling thread; the compositing and the file write run in the
     * background, and a successful write opens the saved-photo screen.
     */
    private void saveCollageImage(String str) {
        Bitmap bitmapArr[] = new Bitmap[1];

        if (typePhotoEditor == EditorType.PHOTO_COLLAGE) {
            savedScaleX = managerCollage.getViewBorder().getScaleX();
            savedScaleY = managerCollage.getViewBorder().getScaleY();
            // Collapsing the border horizontally keeps it out of the rootCollage capture; it is
            // captured separately after its scale is restored.
            managerCollage.getViewBorder().setScaleX(0f);
            collageBitmap = PermissionUtils.getBitmapFromView(rootCollage);
            managerCollage.getViewBorder().setScaleX(savedScaleX);
            collageBorderBitmap = PermissionUtils.getBitmapFromView(managerCollage.getViewBorder());
        }

        final String str2 = str;
        AppUtils.getInstance().showLoading(this);
        AppUtils.getInstance().executeTask(new LoadCallback() {
            @Override
            public void doInBackground(boolean z) {
                if (typePhotoEditor == EditorType.PHOTO_COLLAGE) {

                    Matrix matrix = new Matrix();
                    // The border view's own scale is not part of its captured bitmap, so it is
                    // applied here to match the on-screen size.
                    matrix.postScale(savedScaleX, savedScaleY);

                    // The manager's scale is applied next, so a border shown at 1.2× inside a
                    // manager scaled to 0.9 ends up about 1.08 times its captured size.
                    float statedSalcce = managerCollage.getScaleX();

                    collageBorderBitmap = Bitmap.createBitmap(collageBorderBitmap, 0, 0, collageBorderBitmap.getWidth(), collageBorderBitmap.getHeight(), matrix, true);
                    collageBorderBitmap = AppUtils.getInstance().resizeBitmap(collageBorderBitmap, (int) (collageBorderBitmap.getHeight() * statedSalcce), (int) (collageBorderBitmap.getWidth() * statedSalcce));

                    Bitmap viewBitmap = PermissionUtils.getBitmapFromView(stickerView);

                    Canvas canvas = new Canvas(collageBitmap);
                    Paint mPaint = new Paint();
                    // The border is centred over the collage: a 1080-pixel-wide collage with a
                    // 1000-pixel-wide border puts its left edge at 540 − 500 = 40.
                    canvas.drawBitmap(collageBorderBitmap, collageBitmap.getWidth() / 2 - collageBorderBitmap.getWidth() / 2, collageBitmap.getHeight() / 2 - collageBorderBitmap.getHeight() / 2, mPaint);
                    // The sticker layer is drawn last so stickers stay above the photos and the
                    // border.
                    canvas.drawBitmap(viewBitmap, 0, 0, mPaint);
                    bitmapArr[0] = collageBitmap;

                } else {
                    // Frame mode: the whole zoom container, frame included, is captured at its
                    // on-screen size.
                    collageBitmap = captureView(layoutZoom);
                    Bitmap bitmap = frameBitmap;
                    if (bitmap != null) {
                        // Scaling to frameBitmap's size makes the saved file match the frame
                        // asset's pixel size; with no frame bitmap the result stays null and the
                        // write that follows gets null.
                        bitmapArr[0] = Bitmap.createScaledBitmap(collageBitmap, bitmap.getWidth(), frameBitmap.getHeight(), false);
                    }
                }
                // savePhotoAndOpen posts to the UI thread, so the saved-photo screen can be opened
                // from this background step.
                if (BitmapSaver.saveBitmap(bitmapArr[0], str2)) {
                    savePhotoAndOpen(str2);
                }
            }

            // Runs after the background step whether or not the write succeeded, so the loader is
            // hidden and the path is handed to the media scan in both cases.
            @Override
            public void onPostExecute() {
                AppUtils.getInstance().hideLoading();
                PermissionUtils.scanFile(PhotoEditorActivity.this, str2);
            }
        }, new TaskCallback() {
            @Override
            public void onTaskCreated(FilterTask asyncTask) {
                PhotoEditorActivity.this.tasks.add(asyncTask);
            }
        });
    }

    /**
     * Saves the single-photo result in the background. With a filter active the whole sticker view
     * is captured, so the layers shown on it are included; otherwise photoBitmap is written as it
     * is.
     */
    private void saveEditorImage(String str) {
        final String str2 = str;
        AppUtils.getInstance().showLoading(this);
        AppUtils.getInstance().executeTask(new LoadCallback() {
            @Override
            public void onPostExecute() {
                AppUtils.getInstance().hideLoading();
                PermissionUtils.scanFile(PhotoEditorActivity.this, str2);
            }

            @Override
            public void doInBackground(boolean z) {
                boolean saved = isFilterActive() ? BitmapSaver.saveBitmap(getStickerBitmap(), str2) : BitmapSaver.saveBitmap(photoBitmap, str2);
                if (saved) {
                    savePhotoAndOpen(str2);
                }
            }
        }, new TaskCallback() {
            @Override
            public void onTaskCreated(FilterTask asyncTask) {
                PhotoEditorActivity.this.tasks.add(asyncTask);
            }
        });
    }

    /**
     * The child of layoutZoom that the zoom buttons scale.
     */
    private View getZoomedView() {
        return this.layoutZoom.getZoomView();
    }


    /**
     * Returns null when stickerView.t() is true; otherwise it hides the sticker handles and border
     * first so they do not show up in the capture.
     */
    private Bitmap captureStickerBitmap() {
        if (this.stickerView.t()) {
            return null;
        }
        setStickerControls(false);
        return getStickerBitmap();
    }

    /**
     * On a double tap of a text sticker, finds the text sticker whose border is showing and opens
     * the edit dialog with its style; editingText is set first so the dialog updates that sticker
     * instead of adding one.
     */
    private void selectStickerBorders(View view) {
        if (view instanceof TextStickerView) {
            int count = this.relativeStickerContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = this.relativeStickerContainer.getChildAt(i);
                if (childView instanceof TextStickerView) {
                    TextStickerView textSticker = (TextStickerView) childView;
                    if (textSticker.getBorderVisibility()) {
                        editingText = true;
                        // Clearing every border before opening the dialog means a second bordered
                        // sticker later in the loop no longer matches.
                        clearBorderSelections();
                        showTextDialog(textSticker.getTextInfo(), textSticker);
                    }
                }
            }
        }

        boolean isImageSticker = view instanceof ImageStickerView;
    }

    private boolean saveBitmapToPath(String path, Bitmap bitmap) {
        return BitmapSaver.saveBitmap(bitmap, path);
    }

    /**
     * Writes the current photo to a temporary file in the background. For BLUR nothing else
     * happens; for EFFECT, a successful step opens FilterEffectsActivity with request code 112,
     * whose result comes back through onActivityResult to onEffectsResult.
     */
    private void saveTempAndOpen(EffectType effectType, final String fileName) {
        AppUtils.getInstance().showLoading(this);
        final EffectType effect = effectType;
        AppUtils.getInstance().executeTask(new LoadCallback() {
            // Shared by the background step and onPostExecute: the file the effects screen should
            // open and whether it is ready.
            private String path;
            private boolean ok = false;

            @Override
            public void onPostExecute() {
                if (ok && effect != EffectType.BLUR) {
                    FilterEffectsActivity.start2(PhotoEditorActivity.this, path, 112);
                }
                AppUtils.getInstance().hideLoading();
            }

            @Override
            public void doInBackground(boolean z) {
                String tempDir = AppConstants.tempFolderPath;
                BitmapSaver.createFolder(tempDir);
                path = tempDir + fileName;
                // With a filter active the sticker view capture is saved, so the visible layers go
                // into the file; otherwise the bare photoBitmap is saved.
                if (effect == EffectType.BLUR) {
                    if (isFilterActive()) {
                        ok = saveBitmapToPath(path, getStickerBitmap());
                    } else {
                        ok = saveBitmapToPath(path, photoBitmap);
                    }
                } else if (effect == EffectType.EFFECT) {
                    if (effectApplied) {
                        ok = BitmapSaver.saveBitmap(photoBitmap, path);
                    } else {
                        // With no in-memory transform since the last load, the file at
                        // pathFileEditor already matches photoBitmap, so it is reused and nothing
                        // is written.
                        path = pathFileEditor;
                        ok = true;
                    }
                }
            }
        }, new TaskCallback() {
            @Override
            public void onTaskCreated(FilterTask asyncTask) {
                PhotoEditorActivity.this.tasks.add(asyncTask);
            }
        });

    }

    /**
     * Flattens the sticker layer into a new main photo. It is run from a background task, so the
     * UI updates are posted to photoMain, while the file is written on the calling thread to the
     * same temporary path every time.
     */
    private void applySticker() {
        Bitmap bitmap = captureStickerBitmap();
        if (bitmap != null) {
            photoMain.post(new Runnable() {
                @Override
                public void run() {
                    setMainBitmap(bitmap);
                    refreshStickerView();
                    showToolOnTop(true);
                }
            });
            // pathFileEditor is switched to the sticker file before the write result is known.
            pathFileEditor = AppConstants.tempFolderPath + ".tmp_photo_sticker.jpg";
            if (BitmapSaver.saveBitmap(bitmap, pathFileEditor)) {
                AppLog.debug("OnApplyToolsSticker", "pathFileEditor = " + pathFileEditor);
            }
        }
    }

    /**
     * Starts an asset load and reports its phases to loadCallback: onStart runs right away on the
     * calling thread, then progress, success or failure follow from the loader. A cancelled load
     * is restarted through loadOptionImages with the same target.
     */
    private void loadImageAsync(String imagePath, ImageLoadCallback loadCallback, ApplyTarget applyTarget) {
        loadCallback.onStart(imagePath);
        ImageLoadHelper.loadImage(this,
                imagePath,
                new ImageLoadListener(ImageLoadHelper.getTarget(this, imagePath)) {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        loadCallback.onLoaded(bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        loadCallback.onFailed();
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                        loadOptionImages(s, applyTarget);
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String s, View view, int i, int i2) {
                        // Downloaded bytes over total bytes as a percentage: 512 of 2048 gives 25.
                        // With a total of 0 the float division gives NaN or infinity, and the int
                        // cast turns those into 0 or Integer.MAX_VALUE.
                        int percent = (int) ((((float) i) / ((float) i2)) * 100.0f);
                        loadCallback.onProgress(percent);
                    }
                });
    }

    /**
     * The saved sticker page; 0 when nothing has been stored yet.
     */
    private int getStickerIndexPage() {
        return PrefsHelper.getInt("STICKER_INDEX_PAGE", 0);
    }

    /**
     * The fixed extras are set only on the first call, so later changes to sortTab or firstTabName
     * do not reach the cached intent; the page index is refreshed on every call.
     */
    private Intent buildStickerIntent() {
        if (this.stickerIntent == null) {
            this.stickerIntent = new Intent(PhotoEditorActivity.this, StickerActivityLibSticker.class);
            this.stickerIntent.putExtra("IS_SORT_TAB", this.sortTab);
            this.stickerIntent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
            this.stickerIntent.putExtra("DEFAULT_ID", DefaultStickerIds.getDefaultId());
            this.stickerIntent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
            this.stickerIntent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppConstants.stickerColors);
            if (this.sortTab) {
                this.stickerIntent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", this.firstTabName);
            }
        }
        this.stickerIntent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", getStickerIndexPage());
        return this.stickerIntent;
    }

    /**
     * Besides scaling the view, it records the scale in currentScale and in layoutZoom so a later
     * pinch continues from the button-driven scale.
     */
    private void applyZoomScale(View visibleZoomView, float f, float f2) {
        this.currentScale = f;
        visibleZoomView.setScaleX(f);
        visibleZoomView.setScaleY(f2);
        this.layoutZoom.setLastScale(f);
    }

    /**
     * Rotates or flips photoBitmap on a background task and shows the result through
     * setMainBitmap. A zoomed-in view is reset first, and effectApplied marks photoBitmap as newer
     * than the file at pathFileEditor.
     */
    private void applyTransform(TransformType transformType) {
        effectApplied = true;
        if (currentScale > 1) {
            resetZoom();
            currentScale = 0;
        }
        final TransformType transform = transformType;
        AppUtils.getInstance().executeTask(new LoadCallback() {
            private Bitmap transformed;

            @Override
            public void onPostExecute() {
                setMainBitmap(transformed);
                setToolsVisibility(false);
            }

            @Override
            public void doInBackground(boolean z) {
                Bitmap src = photoBitmap;
                // A mutable copy is transformed so photoBitmap is left as it is until
                // onPostExecute replaces it; if the copy fails, transformed stays null.
                Bitmap dst = src.copy(src.getConfig(), true);
                Matrix matrix = new Matrix();
                // A rotation of 90 degrees swaps the dimensions, so 1200×800 becomes 800×1200; the
                // flips keep the size and mirror one axis, and any other type leaves the identity
                // matrix, which yields a plain copy.
                switch (transform) {
                    case ROTATE:
                        matrix.setRotate(90.0f);
                        break;
                    case FLIP_H:
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    case FLIP_V:
                        matrix.postScale(1.0f, -1.0f);
                        break;
                    default:
                }
                if (dst != null) {
                    transformed = Bitmap.createBitmap(dst, 0, 0, dst.getWidth(), dst.getHeight(), matrix, true);
                }
            }
        }, new TaskCallback() {
            @Override
            public void onTaskCreated(FilterTask asyncTask) {
                PhotoEditorActivity.this.tasks.add(asyncTask);
            }
        });
    }

    /**
     * Takes the default grid style and image index from ImageAdapter, used when a frame is opened
     * or changed.
     */
    private void loadCollageDefaults() {
        this.gridStyle = ImageAdapter.defaultGridStyle;
        this.imageIndex = ImageAdapter.defaultImageIndex;
    }

    /**
     * Width in pixels of the default display, used to size the dialogs at 85 percent of the
     * screen.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Single-photo mode turns pinch zoom on; collage and frame modes turn it off because the
     * collage manager handles gestures there.
     */
    private void setZoomTouchEnabled(boolean z) {
        this.layoutZoom.setEnableTouch(z);
    }

    /**
     * Request code 109 is handled in onActivityResult, which passes the result to onStickerResult.
     */
    private void launchStickerPicker() {
        startActivityForResult(buildStickerIntent(), 109);
    }

    /**
     * Turns the sticker handles and border on or off; when turning them on it sets the alpha seek
     * bar to the selected sticker's drawable alpha (0–255) and hides the top toolbar.
     */
    private void updateStickerTools(boolean z) {
        setStickerControls(z);
        if (z) {
            Sticker currentSticker = this.stickerView.getCurrentSticker();
            if (currentSticker != null) {
                int i;
                // Drawable.getAlpha is used from API 19; older versions go through the
                // PermissionUtils helper instead.
                if (BitmapSaver.getSdkInt() >= 19) {
                    i = currentSticker.getDrawable().getAlpha();
                } else {
                    i = PermissionUtils.getDrawableAlpha(currentSticker.getDrawable());
                }
                this.seekBarAlphaForStickerView.setProgress(i);
            }
        }
        if (z) {
            showToolOnTop(false);
        }
    }

    /**
     * Result of request code 103: the picture produced by the blur screen is loaded at full size,
     * so the file and the bitmap agree again and effectApplied is cleared.
     */
    private void onBlurResult(Intent intent) {
        isUnchanged = false;
        effectApplied = false;
        if (listFilter != null) {
            listFilter.applyScaledBitmap();
        }
        pathFileEditor = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
        loadMainPhoto(pathFileEditor, false);
        AppLog.debug("PhotoEditorActivity", "PHOTO APPLIED BLUR: " + pathFileEditor);
        resetZoom();
    }

    /**
     * Posted to the UI thread because the sticker callbacks and the zoom listener may call it
     * outside a UI frame.
     */
    private void showMainTools(final boolean show) {
        AppLog.debug("PhotoEditorActivity", "showMainPhotoTools: " + show);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    toolsBottom.showTools(ToolsMode.FOR_PHOTO_EDITOR);
                } else {
                    toolsBottom.hideTools();
                }
            }
        });
    }

    /**
     * Result of request code 111: the cropped picture replaces the main photo, loaded at full
     * size, and the zoom is reset.
     */
    private void onCropResult(Intent intent) {
        isUnchanged = false;
        effectApplied = false;
        pathFileEditor = intent.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        loadMainPhoto(pathFileEditor, false);
        resetZoom();
        AppLog.debug("PhotoEditorActivity", "PHOTO CROP RESULT: " + pathFileEditor);
    }

    /**
     * Result of request code 112: the picture from FilterEffectsActivity replaces the main photo,
     * loaded at full size.
     */
    private void onEffectsResult(Intent intent) {
        isUnchanged = false;
        pathFileEditor = intent.getStringExtra(FilterEffectsActivity.EXTRA_PHOTO_PATH);
        loadMainPhoto(pathFileEditor, false);
        effectApplied = false;

        resetZoom();
        AppLog.debug("PhotoEditorActivity", "PHOTO APPLIED EFFECTS: " + pathFileEditor);
    }

    /**
     * Adds the picked sticker image as an ImageStickerView in relativeStickerContainer. A file
     * that fails to decode adds nothing, yet the screen is still marked as changed.
     */
    private void onStickerResult(Intent intent) {
        if (intent != null) {
            String stickerPath = intent.getStringExtra("BUNDLE_KEY_STICKER_PATH");
            AppLog.debug("PhotoEditorActivity", "STICKER PATH >>" + stickerPath);
            int alpha = stickerPath.contains("Tattoo") ? 125 : 255;
            AppLog.debug("PhotoEditorActivity", "STICKER ALPHA >>" + alpha);
            Bitmap stickerBitmap = BitmapFactory.decodeFile(stickerPath);
            if (stickerBitmap != null) {
                this.toolsSticker.setItemType(ToolsSticker.ItemType.STICKER);
                addStickerFromBitmap(stickerBitmap);
                resetZoom();
            }
            isUnchanged = false;
        }
    }

    /**
     * Runs on the background task from onCreate: it reads the grid style, image index and paths,
     * creates the layout and border panels, and starts the collage in PHOTO_COLLAGE mode. The UI
     * half of the setup is left to CollageSetupCallback through collageCallback.
     */
    private void initCollage(Bundle arguments) {
        isUnchanged = false;
        // The collage manager takes the touches in this mode, so the pinch zoom container is
        // disabled.
        setZoomTouchEnabled(false);
        gridStyle = arguments.getInt("BUNDLE_KEY_GRID_STYLE");
        imageIndex = arguments.getInt("BUNDLE_KEY_IMAGE_INDEX");
        pathList = arguments.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
        listLayout = new ListLayout(this, mainView, gridStyle);
        managerCollage.initCollage(this, ScreenSize.width, pathList, 0, 1, CollageMode.PHOTO_COLLAGE, PhotoEditorActivity.this);
        borderLayout = new BorderLayout(this, mainView);
        int progress = 100;
        // With a single photo, its downsized copy becomes the background source and the third
        // border slider gets a maximum of 200 instead of 100.
        if (pathList.size() == 1) {
            progress = 200;
            sourceBitmap = BitmapFactory.decodeFile(pathList.get(0));
            AppUtils appUtils = AppUtils.getInstance();
            Bitmap bitmap = sourceBitmap;
            int i = ScreenSize.width;
            sourceBitmap = appUtils.resizeBitmap(bitmap, i / 2, i / 2);
            this.borderLayout.setSingleImageMode();
        }
        this.borderLayout.setProgress(managerCollage.getCorner(), managerCollage.getSpace(), 100);
        this.borderLayout.setMaxProgress(managerCollage.getMaxProgressCorner(), managerCollage.getMaxProgressSpace(), progress);
        AppLog.info("PhotoEditorActivity", "managerCollage.getCorner() = " + managerCollage.getCorner());
        AppLog.info("PhotoEditorActivity", "managerCollage.getSpace() = " + managerCollage.getSpace());
        AppLog.info("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>");
        // Setting this callback is what makes onPostExecute run the collage-specific view setup.
        collageCallback = new CollageSetupCallback();
    }

    /**
     * Single-photo setup on the background task: pinch zoom is enabled and the photo at the extras
     * path is loaded in its downsized form.
     */
    private void initEditor(Bundle intent) {
        // Loading a photo counts as unchanged, so backing out right away shows the exit dialog
        // instead of closing silently.
        isUnchanged = true;
        setZoomTouchEnabled(true);
        gridStyle = 1;
        imageIndex = 0;
        pathFileEditor = intent.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        AppLog.info("PhotoEditorActivity", "pathFileEditor = " + pathFileEditor);
        setupZoom();
    }

    /**
     * Frame setup on the background task: decodes the frame file, then, on the main thread, starts
     * the collage in PHOTO_FRAME mode and applies the frame through setFrameBitmap. The frame file
     * must decode, because the log lines at the end read the bitmap's size.
     */
    private void initFrame(Bundle arguments) {
        isUnchanged = false;
        setZoomTouchEnabled(false);
        pathFileFrame = arguments.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
        frameFolder = arguments.getString("foldername", "");
        frameNumber = arguments.getString("framenumber", "");
        loadCollageDefaults();
        listFrame = new ListFrame(PhotoEditorActivity.this, PhotoEditorActivity.this.mainView, frameList, frameFolder, frameNumber);
        Bitmap bitmap = BitmapFactory.decodeFile(pathFileFrame);
        // The stored masking flag picks the branch: "True" scales the frame to a fixed mask size
        // and to the screen, while "False" and any other value use the decoded frame as it is.
        if (PrefsHelper.getString("is_masking", "").equals("True")) {
            String ratio = AppConstants.frameRatio;
            int ratioWidth;
            int ratioHeight;
            int maskWidth;
            if (ratio.equals("9:16")) {
                String[] split = ratio.split(":");
                ratioWidth = Integer.parseInt(split[0]);
                ratioHeight = Integer.parseInt(split[1]);
                maskWidth = 810;
            } else if (ratio.equals("16:7")) {
                String[] split2 = ratio.split(":");
                ratioWidth = Integer.parseInt(split2[0]);
                ratioHeight = Integer.parseInt(split2[1]);
                maskWidth = 821;
            } else {
                String[] split3 = ratio.split(":");
                ratioWidth = Integer.parseInt(split3[0]);
                ratioHeight = Integer.parseInt(split3[1]);
                maskWidth = 1080;
            }
            // Integer arithmetic, dividing before multiplying: 9:16 gives 810 / 9 × 16 = 1440,
            // 16:7 gives 821 / 16 × 7 = 51 × 7 = 357, and a 3:4 ratio in the default branch gives
            // 1080 / 3 × 4 = 1440.
            int maskHeight = maskWidth / ratioWidth * ratioHeight;

            AppUtils.getInstance().runOnMainThread(new Action() {
                @Override
                public void execute() {
                    if (ratio.equals("9:16")) {
                        new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 810, maskHeight));
                    } else if (ratio.equals("16:7")) {
                        new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 821, maskHeight));
                    } else {
                        new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 1080, maskHeight));
                    }
                    managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, pathList, gridStyle, imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                    // The frame shown on screen is fitted to the screen width and a height of
                    // width / 3 × 4, so on a 1080-pixel screen the portrait frame is scaled to
                    // 1440 pixels high.
                    setFrameBitmap(scaleBitmap(bitmap, ScreenSize.width, ScreenSize.width / 3 * 4));
                }
            });
        } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
            AppUtils.getInstance().runOnMainThread(new Action() {
                @Override
                public void execute() {
                    managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, pathList, gridStyle, imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                    setFrameBitmap(bitmap);
                }
            });
        } else {
            AppUtils.getInstance().runOnMainThread(new Action() {
                @Override
                public void execute() {
                    managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, pathList, gridStyle, imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                    setFrameBitmap(bitmap);
                }
            });
        }
        AppLog.info("PhotoEditorActivity", "pathFileFrame = " + pathFileFrame);
        AppLog.info("PhotoEditorActivity", "bitmap.getWidth() = " + bitmap.getWidth());
        AppLog.info("PhotoEditorActivity", "bitmap.getHeight() = " + bitmap.getHeight());
    }

    /**
     * postInvalidate rather than invalidate lets this be called off the UI thread, as
     * captureStickerBitmap does from the apply task.
     */
    private void setStickerControls(boolean z) {
        this.stickerView.setShowIcons(z);
        this.stickerView.setShowBorder(z);
        this.stickerView.postInvalidate();
        ToolsSticker toolsSticker = this.toolsSticker;
        if (toolsSticker != null) {
            toolsSticker.setStickerSelected(z);
        }
    }

    /**
     * Sets up stickerView: the operation listener, three 50×50 handle icons bound to delete, zoom
     * and horizontal flip events, a transparent background, and the ToolsSticker panel wrapped
     * around it.
     */
    private void initStickers() {
        this.stickerView.setOnStickerOperationListener(this.stickerListener);
        BitmapStickerIcon closeIcon = new BitmapStickerIcon(scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close), 50, 50), 0);
        closeIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale), 50, 50), 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(scaleDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip), 50, 50), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        this.stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{closeIcon, scaleIcon, flipIcon}));
        this.stickerView.setMinScaleWidth(closeIcon.s() * 1.3f);
        // 0 is the fully transparent ARGB value, so the photo beneath shows through.
        this.stickerView.setBackgroundColor(0);
        this.stickerView.A(false);
        this.stickerView.z(true);
        this.toolsSticker = new ToolsSticker(this, this.stickerView);
    }

    /**
     * Runs in the onPostExecute of onCreate on the UI thread. The toolbar and panel fields are
     * null until it runs, so callbacks that use them depend on this having happened.
     */
    private void initTools() {
        // Stickers come first because the ToolsSticker panel is created inside initStickers.
        initStickers();
        toolsMasterBottom = new ToolsMasterBottom(this);
        toolsTop = new ToolsTop(this);
        toolsBottom = new ToolsBottom(this);
        listFilter = new ListFilter(this, photoFilter);
        listScratch = new ListScratch(this, photoScratch);
        listFilmy = new ListFilmy(this, photoFilmy);
        listOverlay = new ListOverlay(this, photoOverlay);
        if (this.sortTab) {
            toolsMasterBottom.selectFirstTab(this.firstTabName);
        }
    }

    /**
     * Called from the background setup task, so it posts to the UI thread and does nothing once
     * the activity is finishing.
     */
    private void showTutorial(final boolean z) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (z) {
                        photoTutZoom.show();
                    } else {
                        photoTutZoom.hide();
                    }
                }
            }
        });
    }

    /**
     * Keeps a single selection: every sticker border is cleared before the touched sticker's
     * border is shown.
     */
    private void selectTouchedView(View view) {
        if (view instanceof TextStickerView) {
            clearBorderSelections();
            ((TextStickerView) view).setBorderVisibility(true);
        }
        if (view instanceof ImageStickerView) {
            clearBorderSelections();
            ((ImageStickerView) view).setBorderVisibility(true);
        }
    }

    /**
     * Loads and shows a rewarded ad before saving. The closed, failed and unavailable callbacks
     * each dismiss the progress dialog and call saveEditedPicture; closing without the reward
     * keeps the watermark, while earning it or any load failure hides it.
     */
    private void showRemoveWatermarkAd() {
        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(this);

        rewardedAdLoader.loadAndShow(AdConstants.rewardedPrimaryId, AdConstants.rewardedSecondaryId, AdConstants.rewardedFallbackId, AdConstants.adPriority, new RewardedAdLoader.RewardCallback() {
            @Override
            public void onAdClosed(boolean z) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (z) {
                    watermark.setVisibility(View.GONE);
                } else {
                    watermark.setVisibility(View.VISIBLE);
                }
                saveEditedPicture();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                watermark.setVisibility(View.GONE);
                saveEditedPicture();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdUnavailable() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                watermark.setVisibility(View.GONE);
                saveEditedPicture();
            }
        });
    }

    /**
     * One pending step every 30 ms gives the hold-to-zoom speed.
     */
    private void scheduleZoomStep() {
        this.handler.postDelayed(this.zoomRunnable, 30);
    }

    /**
     * The listener is attached before the photo loads so that pinch scale changes reach
     * stickerView from the start.
     */
    private void setupZoom() {
        this.layoutZoom.setListener(new ZoomListener());
        loadMainPhoto(pathFileEditor, true);
    }

    /**
     * Stores the bitmap right away and posts the view update to the main thread;
     * PhotoLoadedCallback reads photoBitmap when it runs, so the most recent bitmap is the one
     * shown.
     */
    private void setMainBitmap(Bitmap bitmap) {
        AppLog.debug("PhotoEditorActivity", "loadPhotoBitmap");
        this.photoBitmap = bitmap;
        AppUtils.getInstance().runOnMainThread(new PhotoLoadedCallback());
    }

    /**
     * New image stickers start with their border showing; callers such as onAddSticker clear the
     * other borders before the pick.
     */
    private void addStickerFromBitmap(Bitmap bitmap) {
        ImageStickerView imageStickerView = new ImageStickerView(this);
        imageStickerView.setMainImageBitmap(bitmap);
        imageStickerView.setOnStickerActionListener(this);
        imageStickerView.setBorderVisibility(true);
        this.relativeStickerContainer.addView(imageStickerView);
    }

    /**
     * Opens the picker for one image with request code 101; onActivityResult passes the path to
     * onNewPhotoPicked.
     */
    @Override
    public void onPickPhoto() {
        openImagePicker(false, 101, 1);
    }

    /**
     * Acts only in single-photo mode, after applySticker has put the stickers into the main photo.
     */
    public void refreshStickerView() {
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            this.stickerView.x();
        }
    }

    /**
     * The zoom is reset before the filmy panel opens so the layer lines up with the unscaled
     * photo, and the top toolbar is hidden while the panel is open.
     */
    @Override
    public void onShowFilmyList() {
        clearBorderSelections();
        resetZoom();
        listFilmy.setPanelVisibility(0);
        toolsTop.setLayoutVisibility(View.GONE);
    }

    /**
     * Only TextStickerView and ImageStickerView children are touched; other children of the
     * container keep their state.
     */
    public void clearBorderSelections() {
        int childCount = relativeStickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = relativeStickerContainer.getChildAt(i);
            if (childView instanceof TextStickerView) {
                ((TextStickerView) childView).setBorderVisibility(false);
            }
            if (childView instanceof ImageStickerView) {
                ((ImageStickerView) childView).setBorderVisibility(false);
            }
        }
    }

    /**
     * Needs storage permission to write the temporary file; without it, permission is requested
     * with code 112.
     */
    @Override
    public void onEffectsClick() {
        clearBorderSelections();
        if (AppUtils.getInstance().hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveTempAndOpen(EffectType.EFFECT, ".tmp_photo.jpg");
        } else {
            AppUtils.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 112);
        }
    }

    @Override
    public synchronized void onFlipVertical() {
        isUnchanged = false;
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            applyTransform(TransformType.FLIP_V);
        } else {
            managerCollage.flipVertical();
        }
    }

    /**
     * editingText is cleared so the dialog callback adds a new text sticker.
     */
    @Override
    public void onAddText() {
        clearBorderSelections();
        setStickerControls(false);
        editingText = false;
        showTextDialog(null, null);
    }

    /**
     * Sizes the filmy layer to cover its target and centre-crops it. The target is photoBitmap's
     * size in single-photo mode, the frame size in frame mode and a screen-width square in collage
     * mode.
     */
    public void updateFilmyImage() {
        EditorType crt = EditorType.PHOTO_EDITOR;
        int willish = 0;
        int wanted = 0;
        if (listFilmy != null) {

            if (this.typePhotoEditor == crt) {
                willish = this.photoBitmap.getWidth();
            } else {
                willish = ScreenSize.width;
            }

            if (this.typePhotoEditor == crt) {
                wanted = this.photoBitmap.getHeight();
            } else {
                wanted = ScreenSize.width;
            }

            if (this.typePhotoEditor == EditorType.PHOTO_FRAME) {
                willish = this.frameWidth;
                wanted = this.frameHeight;
            }
            Bitmap bitmapfilmy = listFilmy.getResultBitmap();
            if (bitmapfilmy != null) {
                AppLog.info("PhotoEditorActivity", "bitmapFilmy  [" + bitmapfilmy.getWidth() + "][" + bitmapfilmy.getHeight() + "]");
                float originalhight = (float) bitmapfilmy.getHeight();
                float originalwidth = (float) bitmapfilmy.getWidth();
                // k starts as the height the layer would have at the target width. If that is too
                // short, k becomes the target height and heigth the matching width; otherwise
                // heigth is the target width. So k is the covering height and heigth the covering
                // width.
                float k = ((float) willish * originalhight) / originalwidth;
                float heigth;
                if (k < ((float) wanted)) {
                    k = (float) wanted;
                    heigth = (k * originalwidth) / originalhight;
                } else {
                    heigth = (float) willish;
                }
                AppLog.info("PhotoEditorActivity", "new  [" + heigth + "][" + k + "]");
                // Example: for a 1080×1080 target and a 1000×500 layer, k = 540 is below 1080, so
                // k becomes 1080 and heigth 2160. A 2160-wide result is then cropped from x = 540,
                // y = 0.
                Bitmap d = AppUtils.getInstance().resizeBitmap(bitmapfilmy, (int) k, (int) heigth);
                float x = (((float) d.getWidth()) - ((float) willish)) / 2.0f;

                float y = (((float) d.getHeight()) - ((float) wanted)) / 2.0f;
                AppLog.info("PhotoEditorActivity", "Position  [" + x + "][" + y + "]");
                // The crop has exactly the target size, so the layer matches the photo or frame
                // pixel for pixel.
                Bitmap bitmapnew = Bitmap.createBitmap(d, (int) x, (int) y, willish, wanted);
                AppLog.info("PhotoEditorActivity", "bitmapFilmy final [" + bitmapnew.getWidth() + "][" + bitmapnew.getHeight() + "]");
                AppLog.info("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
                this.photoFilmy.setImageBitmap(bitmapnew);
            }
        }
    }

    /**
     * Same cover-and-crop as updateFilmyImage for the filter layer. Here the collage target is the
     * full screen width and height rather than a square.
     */
    public void updateFilterImage() {
        int itemwidth = 0;
        int itemheigth = 0;
        if (listFilter != null) {
            if (this.typePhotoEditor == EditorType.PHOTO_FRAME) {
                itemwidth = this.frameWidth;
                itemheigth = this.frameHeight;
            } else if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
                Bitmap bitmap = this.photoBitmap;
                if (bitmap == null && bitmap.getWidth() == 0 && this.photoBitmap.getHeight() == 0) {
                    itemheigth = 0;
                } else {
                    itemwidth = this.photoBitmap.getWidth();
                    itemheigth = this.photoBitmap.getHeight();
                }
            } else {
                itemwidth = ScreenSize.width;
                itemheigth = ScreenSize.height;
            }
            Bitmap bitmapfilter = null;
            if (listFilter != null && listFilter.getResultBitmap() != null) {
                bitmapfilter = listFilter.getResultBitmap();
            }
            if (bitmapfilter != null) {
                AppLog.info("PhotoEditorActivity", "bitmapFilter  [" + bitmapfilter.getWidth() + "][" + bitmapfilter.getHeight() + "]");
                float originalhight = (float) bitmapfilter.getHeight();
                float originalwidth = (float) bitmapfilter.getWidth();
                float k = ((float) itemwidth * originalhight) / originalwidth;
                float heigth;
                if (k < ((float) itemheigth)) {
                    k = (float) itemheigth;
                    heigth = (k * originalwidth) / originalhight;
                } else {
                    heigth = (float) itemwidth;
                }
                AppLog.info("PhotoEditorActivity", "new  [" + heigth + "][" + k + "]");
                Bitmap d = AppUtils.getInstance().resizeBitmap(bitmapfilter, (int) k, (int) heigth);
                float x = (((float) d.getWidth()) - ((float) itemwidth)) / 2.0f;

                float y = (((float) d.getHeight()) - ((float) itemheigth)) / 2.0f;
                AppLog.info("PhotoEditorActivity", "Position  [" + x + "][" + y + "]");
                // For a 1080×1440 frame and a 1000×2000 filter, k = 2160 is at least 1440, so
                // heigth is 1080 and the crop starts at y = (2160 − 1440) / 2 = 360.
                bitmapfilter = Bitmap.createBitmap(d, (int) x, (int) y, itemwidth, itemheigth);
                AppLog.info("PhotoEditorActivity", "bitmapFilter final [" + bitmapfilter.getWidth() + "][" + bitmapfilter.getHeight() + "]");
                AppLog.info("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
                photoFilter.setImageBitmap(bitmapfilter);
            }
        }
    }

    /**
     * Same cover-and-crop as updateFilmyImage for the overlay layer, with a screen-width square as
     * the collage target.
     */
    public void updateOverlayImage() {
        if (listOverlay != null) {
            int overlaywidth = this.typePhotoEditor == EditorType.PHOTO_EDITOR ? this.photoBitmap.getWidth() : ScreenSize.width;
            int overlayheigth = this.typePhotoEditor == EditorType.PHOTO_EDITOR ? this.photoBitmap.getHeight() : ScreenSize.width;
            if (this.typePhotoEditor == EditorType.PHOTO_FRAME) {
                overlaywidth = this.frameWidth;
                overlayheigth = this.frameHeight;
            }
            Bitmap bitmapoverlay = listOverlay.getEditedBitmap();
            if (bitmapoverlay != null) {
                AppLog.info("PhotoEditorActivity", "bitmapoverlay  [" + bitmapoverlay.getWidth() + "][" + bitmapoverlay.getHeight() + "]");
                float originalhight = (float) bitmapoverlay.getHeight();
                float originalwidth = (float) bitmapoverlay.getWidth();
                float k = ((float) overlaywidth * originalhight) / originalwidth;
                float heigth;
                if (k < ((float) overlayheigth)) {
                    k = (float) overlayheigth;
                    heigth = (k * originalwidth) / originalhight;
                } else {
                    heigth = (float) overlaywidth;
                }
                AppLog.info("PhotoEditorActivity", "new  [" + heigth + "][" + k + "]");
                Bitmap d = AppUtils.getInstance().resizeBitmap(bitmapoverlay, (int) k, (int) heigth);
                float x = (((float) d.getWidth()) - ((float) overlaywidth)) / 2.0f;

                float y = (((float) d.getHeight()) - ((float) overlayheigth)) / 2.0f;
                AppLog.info("PhotoEditorActivity", "Position  [" + x + "][" + y + "]");
                Bitmap bitmapnew = Bitmap.createBitmap(d, (int) x, (int) y, overlaywidth, overlayheigth);
                AppLog.info("PhotoEditorActivity", "bitmapoverlay final [" + bitmapnew.getWidth() + "][" + bitmapnew.getHeight() + "]");
                AppLog.info("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
                photoOverlay.setImageBitmap(bitmapnew);
            }
        }
    }

    @Override
    public void onShowFrameList() {
        clearBorderSelections();
        listFrame.setPanelVisibility(0);
    }

    /**
     * New text stickers start selected, with the border showing.
     */
    void addTextView(TextStyle textStyle) {
        TextStickerView textStickerView = new TextStickerView(this);
        textStickerView.setTextInfo(textStyle);
        textStickerView.setOnTextStickerListener(this);
        textStickerView.setBorderVisibility(true);
        relativeStickerContainer.addView(textStickerView);
    }

    /**
     * Same cover-and-crop as updateFilmyImage for the scratch layer, with a screen-width square as
     * the collage target.
     */
    public void updateScratchImage() {
        if (listScratch != null) {
            int originwidth = this.typePhotoEditor == EditorType.PHOTO_EDITOR ? this.photoBitmap.getWidth() : ScreenSize.width;
            int originheigth = this.typePhotoEditor == EditorType.PHOTO_EDITOR ? this.photoBitmap.getHeight() : ScreenSize.width;
            if (this.typePhotoEditor == EditorType.PHOTO_FRAME) {
                originwidth = this.frameWidth;
                originheigth = this.frameHeight;
            }
            Bitmap bitmapscratch = listScratch.getScratchBitmap();
            if (bitmapscratch != null) {
                AppLog.info("PhotoEditorActivity", "bitmapScratch  [" + bitmapscratch.getWidth() + "][" + bitmapscratch.getHeight() + "]");
                float originalhight = (float) bitmapscratch.getHeight();
                float originalwidth = (float) bitmapscratch.getWidth();
                float k = ((float) originwidth * originalhight) / originalwidth;
                float heigth;
                if (k < ((float) originheigth)) {
                    k = (float) originheigth;
                    heigth = (k * originalwidth) / originalhight;
                } else {
                    heigth = (float) originwidth;
                }
                AppLog.info("PhotoEditorActivity", "new  [" + heigth + "][" + k + "]");
                Bitmap d = AppUtils.getInstance().resizeBitmap(bitmapscratch, (int) k, (int) heigth);
                float x = (((float) d.getWidth()) - ((float) originwidth)) / 2.0f;

                float y = (((float) d.getHeight()) - ((float) originheigth)) / 2.0f;
                AppLog.info("PhotoEditorActivity", "Position  [" + x + "][" + y + "]");
                Bitmap bitmapnew = Bitmap.createBitmap(d, (int) x, (int) y, originwidth, originheigth);
                AppLog.info("PhotoEditorActivity", "bitmapScratch final [" + bitmapnew.getWidth() + "][" + bitmapnew.getHeight() + "]");
                AppLog.info("PhotoEditorActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
                photoScratch.setImageBitmap(bitmapnew);
            }
        }
    }

    /**
     * The asset path comes from a numbered pattern; Locale.US keeps the number in ASCII digits
     * whatever the device locale. A tap while another asset is loading is dropped.
     */
    @Override
    public void onFilterSelected(int position) {
        String path = String.format(Locale.US, AppConstants2.assetFolderPath + AppConstants2.filterFileFormat, Integer.valueOf(position));
        if (canSelectOption) {
            loadOptionImages(path, ApplyTarget.FILTER);
        }
    }

    /**
     * Picks the decode sample size for resizeAndSaveImage: the rounded ratio of actual to
     * requested size, then raised until the sampled pixel count is at most twice the requested
     * count. For 4000×3000 into 1080×810 both ratios round to 4, and 12,000,000 / 16 = 750,000 is
     * within 1,749,600, so 4 is returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options ophoto, int reqWidth, int reqHeight) {
        int height = ophoto.outHeight;
        int width = ophoto.outWidth;
        int inSampleSize = 1;


        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // This loop also runs when the image is smaller than requested, but with a sample size of
        // 1 it stops at once because the pixel count is below the cap.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    @Override
    public void onShowBorderLayout() {
        clearBorderSelections();
        borderLayout.setPanelVisibility(0);
    }

    /**
     * No effect in single-photo mode, where rotation goes through onRotate. In a collage, 0
     * rotates the selected item right; in frame mode, 1 stops a running frame rotation and any
     * other value starts rotating right.
     */
    @Override
    public void onRotateRight(int i) {
        isUnchanged = false;
        EditorType editorType = this.typePhotoEditor;
        if (editorType != EditorType.PHOTO_EDITOR) {
            if (i == 0 && editorType == EditorType.PHOTO_COLLAGE) {
                managerCollage.rotateItemRight();
            } else if (editorType == EditorType.PHOTO_FRAME) {
                if (i == 1) {
                    this.managerCollage.stopRotate();
                } else {
                    this.managerCollage.rotateFrame(RotateDirection.ROTATE_R);
                }
            }
        }
    }

    /**
     * Applies a frame bitmap and resizes the zoom, sticker and background views to it, stores the
     * size for the layer methods, refreshes the filter layer, tells the collage manager and hides
     * the loader opened by the caller.
     */
    void setFrameBitmap(Bitmap bitmap) {
        AppLog.info("PhotoEditorActivity", "SET FRAME");
        frameBitmap = bitmap;
        frameView.setImageBitmap(bitmap);
        int i3;
        int i4;
        // With masking the frame was already scaled, so its own pixel size is used as it is.
        if (PrefsHelper.getString("is_masking", "").equals("True")) {
            i4 = bitmap.getWidth();
            i3 = bitmap.getHeight();
        } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
            i4 = ScreenSize.width;
            i3 = (bitmap.getHeight() * i4) / bitmap.getWidth();
            if (i3 > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                i3 = frameView.getHeightFrameView();
                i4 = (bitmap.getWidth() * i3) / bitmap.getHeight();
            }
        } else {
            int i5 = ScreenSize.width;
            i3 = (bitmap.getHeight() * i5) / bitmap.getWidth();
            if (i3 > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
                i3 = frameView.getHeightFrameView();
                i4 = (bitmap.getWidth() * i3) / bitmap.getHeight();
            } else {
                i4 = i5;
            }
        }
        setZoomSize(i4, i3);
        setStickerSize(i4, i3);
        setBackgroundSize(i4, i3);
        this.frameWidth = i4;
        this.frameHeight = i3;
        updateFilterImage();
        managerCollage.onSizeChanged(i4, i3);
        AppUtils.getInstance().hideLoading();
    }

    @Override
    public void onSizeProgressChanged(int progress) {
        isUnchanged = false;
        managerCollage.setSize2(progress);
    }

    /**
     * Writes a downsized, EXIF-rotated JPEG of originpath to newpath at the given quality. If the
     * bounds decode reports zero height or the display width is zero, nothing is written.
     */
    public void resizeAndSaveImage(String originpath, String newpath, int quality) {
        Bitmap resizephoto;
        Matrix matrix;
        Paint paint;
        int height;
        int width;
        int neww;
        int newh;

        // A bounds-only decode reads the image size without allocating pixels.
        BitmapFactory.Options ophoto = new BitmapFactory.Options();
        ophoto.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originpath, ophoto);

        height = ophoto.outHeight;
        width = ophoto.outWidth;
        DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();
        float l = (float) displayMetrics.widthPixels;
        float k = (float) displayMetrics.heightPixels;

        if (height != 0 && l != 0.0f) {
            neww = width;
            newh = height;

            float originratio = (float) (width / height);
            float originwindowratio = k / l;

            // Resizing happens only when the image height exceeds the display width or its width
            // exceeds the display height; otherwise the original dimensions are kept. On a
            // 1080×2160 display a 6000×3000 image has ratio 2.0, equal to 2160 / 1080, so it
            // becomes 2160×1080.
            if (height > l || width > k) {

                if (originratio < originwindowratio) {

                    neww = (int) (width * (l / (float) height));
                    newh = (int) l;
                } else {

                    if (originratio > originwindowratio) {
                        newh = (int) ((float) height * (k / (float) width));
                    } else {
                        newh = (int) l;
                    }
                    neww = (int) k;
                }
            }

            // The sample size only cuts decode memory; the exact output size comes from the matrix
            // drawing below.
            ophoto.inSampleSize = calculateInSampleSize(ophoto, neww, newh);

            // Decode bitmap with inSampleSize set
            ophoto.inJustDecodeBounds = false;
            ophoto.inPurgeable = true;
            ophoto.inInputShareable = true;
            ophoto.inTempStorage = new byte[16 * 1024];

            Bitmap photon = BitmapFactory.decodeFile(originpath, ophoto);

            // Create output bitmap of required size
            resizephoto = Bitmap.createBitmap(neww, newh, Bitmap.Config.ARGB_8888);

            // outWidth and outHeight now describe the sampled decode, so these ratios map whatever
            // size the decoder produced onto neww×newh.
            float ratioX = neww / (float) ophoto.outWidth;
            float ratioY = newh / (float) ophoto.outHeight;
            float midX = neww / 2.0f;
            float midY = newh / 2.0f;

            matrix = new Matrix();
            matrix.setScale(ratioX, ratioY, midX, midY);

            Canvas canvas = new Canvas(resizephoto);
            canvas.setMatrix(matrix);
            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The bitmap is drawn centred and scaled about the centre. For a 3000×1500 decode into
            // 2160×1080 it is placed at (−420, −210), and the 0.72 scale about (1080, 540) brings
            // its edges to 0 and 2160.
            canvas.drawBitmap(photon, midX - (photon.getWidth() / 2), midY - (photon.getHeight() / 2), paint);
            try {
                ExifInterface it = new ExifInterface(originpath);
                // EXIF orientation 6, 3 and 8 mean 90, 180 and 270 degrees; any other value leaves
                // an identity matrix. A failure to read EXIF leaves the picture unrotated.
                int orientation = it.getAttributeInt("Orientation", 0);
                AppLog.debug("PhotoEditorActivity", "Exif: " + orientation);
                Matrix matrix2 = new Matrix();
                if (orientation == 6) {
                    matrix2.postRotate(90.0f);
                    AppLog.debug("PhotoEditorActivity", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix2.postRotate(180.0f);
                    AppLog.debug("PhotoEditorActivity", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix2.postRotate(270.0f);
                    AppLog.debug("PhotoEditorActivity", "Exif: " + orientation);
                }
                // Rotating after the resize means orientations 6 and 8 swap the output's width and
                // height.
                resizephoto = Bitmap.createBitmap(resizephoto, 0, 0, resizephoto.getWidth(), resizephoto.getHeight(), matrix2, true);
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            try {
                resizephoto.compress(Bitmap.CompressFormat.JPEG, quality, new FileOutputStream(newpath));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The file name carries the current time in milliseconds so successive saves do not overwrite
     * each other.
     */
    void saveEditedPicture() {
        String outputPath = AppConstants.saveFolderPath + "Picture" + System.currentTimeMillis() + ".jpg";
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            saveEditorImage(outputPath);
        } else {
            saveCollageImage(outputPath);
        }
    }

    /**
     * A touch on the collage hides the sticker tools and the top bar and clears the sticker
     * selection; when the argument is false it also shows the collage bottom tools and hides the
     * layout and frame panels.
     */
    @Override
    public void onCollageTouched(boolean z) {
        AppLog.debug("PhotoEditorActivity", "COLLAGE TOUCHED!");
        setToolsVisibility(false);
        updateStickerTools(false);
        showToolOnTop(false);
        clearBorderSelections();
        if (!z) {
            toolsBottom.showTools(ToolsMode.FOR_PHOTO_COLLAGE);
            if (listLayout != null) {
                listLayout.setPanelVisibility(8);
            }
            if (listFrame != null) {
                listFrame.setPanelVisibility(8);
            }
        }
    }

    /**
     * Rotation is applied here only in single-photo mode; the other modes rotate through
     * onRotateLeft and onRotateRight.
     */
    @Override
    public synchronized void onRotate(int i) {
        isUnchanged = false;
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            applyTransform(TransformType.ROTATE);
        }
    }


    /**
     * Ignored while another asset is loading. The same path is reloaded only when the second
     * argument forces it.
     */
    public void applyBackgroundPath(String str, boolean z) {
        if (!this.canSelectOption) {
            return;
        }
        if (z || !this.lastBackgroundPath.equals(str)) {
            this.lastBackgroundPath = str;
            loadOptionImages(str, ApplyTarget.BACKGROUND);
        }
    }

    /**
     * Loads an asset image and sends it to the layer named by applyTarget. canSelectOption stays
     * false until the load succeeds or fails, and FRAME is not dispatched here because frames go
     * through loadFrameFromPath.
     */
    void loadOptionImages(final String imagePath, final ApplyTarget applyTarget) {
        canSelectOption = false;
        loadImageAsync(imagePath, new ImageLoadCallback() {
            @Override
            public void onProgress(final int status) {
                AppUtils.getInstance().updateProgress(status);
            }

            // A failed load re-enables selection and shows the load-failed dialog on the main
            // thread.
            @Override
            public void onFailed() {
                AppUtils.getInstance().dismissProgress();
                canSelectOption = true;
                AppUtils.getInstance().runOnMainThread(new DialogAction());
            }

            @Override
            public void onLoaded(Bitmap result) {
                if (applyTarget == ApplyTarget.FILTER) {
                    setFilterBitmap(result);
                } else if (applyTarget == ApplyTarget.BACKGROUND) {
                    setCollageBackground(result, false);
                } else if (applyTarget == ApplyTarget.FILMY_OVERLAY) {
                    setFilmyBitmap(result);
                } else if (applyTarget == ApplyTarget.SCRATCHES) {
                    setScratchBitmap(result);
                } else if (applyTarget == ApplyTarget.OVERLAY) {
                    setOverlayBitmap(result);
                }
                AppUtils.getInstance().dismissProgress();
                canSelectOption = true;
            }

            @Override
            public void onStart(String imagePath) {
                AppUtils.getInstance().showProgress(PhotoEditorActivity.this);
            }

            class DialogAction implements Action {
                @Override
                public void execute() {
                    AdDialogs.showLoadFailed(PhotoEditorActivity.this);
                }
            }
        }, applyTarget);
    }

    /**
     * Captures stickerView as drawn on screen; the filter and sticker save paths use this capture
     * as the finished image.
     */
    Bitmap getStickerBitmap() {
        return PermissionUtils.getBitmapFromView(this.stickerView);
    }

    @Override
    public void onShowScratchList() {
        clearBorderSelections();
        resetZoom();
        listScratch.setPanelVisibility(0);
        toolsTop.setLayoutVisibility(View.GONE);
    }

    /**
     * Decodes the frame on the calling thread, then queues the same main-thread setup as
     * initFrame. Only the FRAME target does anything; for any other target the decoded bitmap is
     * dropped.
     */
    void loadFrameFromPath(String str, final ApplyTarget applyTarget) {
        // Set back to true at once because this path does no asynchronous loading to wait for.
        canSelectOption = true;
        final Bitmap bitmap = BitmapFactory.decodeFile(new File(str).getPath());
        if (applyTarget == ApplyTarget.FRAME) {
            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                String ratio = AppConstants.frameRatio;
                int ratioWidth;
                int ratioHeight;
                int maskWidth;
                if (ratio.equals("9:16")) {
                    String[] split = ratio.split(":");
                    ratioWidth = Integer.parseInt(split[0]);
                    ratioHeight = Integer.parseInt(split[1]);
                    maskWidth = 810;
                } else if (ratio.equals("16:7")) {
                    String[] split2 = ratio.split(":");
                    ratioWidth = Integer.parseInt(split2[0]);
                    ratioHeight = Integer.parseInt(split2[1]);
                    maskWidth = 821;
                } else {
                    String[] split3 = ratio.split(":");
                    ratioWidth = Integer.parseInt(split3[0]);
                    ratioHeight = Integer.parseInt(split3[1]);
                    maskWidth = 1080;
                }
                // Same integer mask height as in initFrame: 810 / 9 × 16 = 1440 for 9:16.
                int maskHeight = maskWidth / ratioWidth * ratioHeight;
                AppUtils.getInstance().runOnMainThread(new Action() {
                    @Override
                    public void execute() {
                        if (ratio.equals("9:16")) {
                            new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 810, maskHeight));
                        } else if (ratio.equals("16:7")) {
                            new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 821, maskHeight));
                        } else {
                            new MainActivity().setMaskBitmap(scaleBitmap(bitmap, 1080, maskHeight));
                        }
                        managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, pathList, gridStyle, imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                        setFrameBitmap(scaleBitmap(bitmap, ScreenSize.width, ScreenSize.width / 3 * 4));
                    }
                });
            } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
                AppUtils.getInstance().runOnMainThread(new Action() {
                    @Override
                    public void execute() {
                        managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, PhotoEditorActivity.this.pathList, PhotoEditorActivity.this.gridStyle, PhotoEditorActivity.this.imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                        PhotoEditorActivity.this.setFrameBitmap(bitmap);
                    }
                });
            } else {
                AppUtils.getInstance().runOnMainThread(new Action() {
                    @Override
                    public void execute() {
                        managerCollage.initCollage(PhotoEditorActivity.this, ScreenSize.width, PhotoEditorActivity.this.pathList, PhotoEditorActivity.this.gridStyle, PhotoEditorActivity.this.imageIndex, CollageMode.PHOTO_FRAME, PhotoEditorActivity.this);
                        PhotoEditorActivity.this.setFrameBitmap(bitmap);
                    }
                });
            }
        }
    }

    /**
     * The layout change runs in the background; the collage is refreshed and the loader hidden on
     * the UI thread afterwards.
     */
    @Override
    public void onItemLayoutClick(int index) {
        AppLog.info("PhotoEditorActivity", "OnItemLayoutClick index = " + index);
        AppUtils.getInstance().showLoading(this);
        final int index2 = index;
        AppUtils.getInstance().executeTask(new LoadCallback() {
            @Override
            public void onPostExecute() {
                AppUtils.getInstance().hideLoading();
                managerCollage.refreshLayout();
            }

            @Override
            public void doInBackground(boolean z) {
                isUnchanged = false;
                managerCollage.changeLayout(index2);
            }
        }, new TaskCallback() {
            @Override
            public void onTaskCreated(FilterTask asyncTask) {
                PhotoEditorActivity.this.tasks.add(asyncTask);
            }
        });
    }

    /**
     * Draws the view's background and then the view into a new bitmap of its current size. A view
     * with zero width or height makes Bitmap.createBitmap throw IllegalArgumentException, and null
     * is returned.
     */
    public Bitmap captureView(View cameraView) {
        try {
            Bitmap view = Bitmap.createBitmap(cameraView.getWidth(), cameraView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(view);

            Drawable bgDrawable = cameraView.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.TRANSPARENT);
            }
            cameraView.draw(canvas);
            return view;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onOverlaySelected(int position) {
        String path = String.format(Locale.US, AppConstants2.assetFolderPath + AppConstants2.overlayFileFormat, Integer.valueOf(position));
        if (canSelectOption) {
            loadOptionImages(path, ApplyTarget.OVERLAY);
        }
    }

    public ToolsTop getToolsTop() {
        return toolsTop;
    }

    /**
     * In single-photo mode the stickers are flattened into the main photo by a background task and
     * the filter layer is shown again. In the other modes only the handles are hidden; the collage
     * save draws stickerView onto its output.
     */
    @Override
    public void onApplyToolsSticker() {
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            AppUtils.getInstance().runOnMainThread(new Action() {
                @Override
                public void execute() {
                    AppUtils.getInstance().showLoading(PhotoEditorActivity.this);
                    AppUtils.getInstance().executeTask(new ApplyLoader(), new ResultCollector());
                }

                class ResultCollector implements TaskCallback {
                    @Override
                    public void onTaskCreated(FilterTask asyncTask) {
                        PhotoEditorActivity.this.tasks.add(asyncTask);
                    }
                }

                class ApplyLoader implements LoadCallback {
                    @Override
                    public void onPostExecute() {
                        updateFilterVisibility(true);
                        AppUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void doInBackground(boolean z) {
                        applySticker();
                    }
                }
            });
            resetZoom();
        } else {
            setStickerControls(false);
        }
    }

    /**
     * Sets the colour on both the visible background view and the collage manager so the preview
     * and the manager's background agree.
     */
    public void setCollageBackgroundColor(int CollageBackgroundColor) {
        viewBackgroundCollage.setBackgroundColor(CollageBackgroundColor);
        managerCollage.setBackgroundColorCollage(CollageBackgroundColor);
    }


    /**
     * Asks whether to save with or without the watermark; in both cases the saving itself is left
     * to an ad callback.
     */
    public void showAddMoreDialog() {

        final Dialog watermarkdialog = new Dialog(PhotoEditorActivity.this);
        watermarkdialog.setContentView(R.layout.layout_add_more_dialog);

        try {
            watermarkdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // −2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog is 85 percent of the screen
            // wide and as tall as its content.
            watermarkdialog.getWindow().setLayout((int) (PhotoEditorActivity.getScreenWidth(PhotoEditorActivity.this) * 0.85), -2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextView txt_title = (TextView) watermarkdialog.findViewById(R.id.txtTitle);
        final TextView video_txtDescription = (TextView) watermarkdialog.findViewById(R.id.video_txtDescription);
        final Button withoutwatermark = (Button) watermarkdialog.findViewById(R.id.withoutwatermark);
        final Button withwatermark = (Button) watermarkdialog.findViewById(R.id.withwatermark);
        txt_title.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.fontPath));
        video_txtDescription.setTypeface(Typeface.createFromAsset(getAssets(), AppConstants.fontPath));

        final ImageView close = (ImageView) watermarkdialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watermarkdialog.dismiss();

            }
        });
        withoutwatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                progressDialog = new Dialog(PhotoEditorActivity.this);
                progressDialog.setContentView(R.layout.custom_dialog_progress);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setLayout((int) (PhotoEditorActivity.getScreenWidth(PhotoEditorActivity.this) * 0.85), -2);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView mTextViewTime = (TextView) progressDialog.findViewById(R.id.tv_history);
                mTextViewTime.setVisibility(View.GONE);
                progressDialog.show();

                // The save happens in the rewarded ad callbacks, which also dismiss this progress
                // dialog.
                showRemoveWatermarkAd();

                try {
                    watermarkdialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        withwatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Here the save is left to SaveAfterAdListener, registered by loadAd in onResume;
                // with no ad manager nothing is saved from this button.
                if (adManager != null)
                    adManager.showAd();

                try {
                    watermarkdialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                watermark.setVisibility(View.VISIBLE);
            }
        });
        try {
            watermarkdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public EditorType getEditorType() {
        return typePhotoEditor;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
     * colour without its leading '#'.
     */
    public void setBackgroundColorHex(String hexcolor) {
        isUnchanged = false;
        setCollageBackgroundColor(Color.parseColor(hexcolor));
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * With the second argument true, the bitmap is resized to a screen-width square and used
     * directly on the view and in the manager. Otherwise it is tiled over the view and the tiling
     * is rendered into a bitmap of the view's current size for the manager.
     */
    void setCollageBackground(Bitmap collageBitmap, boolean z) {
        isUnchanged = false;
        Bitmap collageBitmap1;
        BitmapDrawable bitmapDrawable;
        if (z) {
            AppUtils appUtils = AppUtils.getInstance();
            int i = ScreenSize.width;
            collageBitmap1 = appUtils.resizeBitmap(collageBitmap, i, i);
            managerCollage.setBackgroundBitmapCollage(collageBitmap1);
            viewBackgroundCollage.setBackground(new BitmapDrawable(getResources(), collageBitmap1));
            AppLog.info("PhotoEditorActivity", "Blur for background");
            return;
        }
        bitmapDrawable = new BitmapDrawable(getResources(), collageBitmap);
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
        viewBackgroundCollage.setBackground(bitmapDrawable);
        // The view must already be laid out: a zero width or height makes the createBitmap below
        // throw.
        int width = viewBackgroundCollage.getWidth();
        int height = viewBackgroundCollage.getHeight();
        collageBitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collageBitmap1);
        bitmapDrawable.setBounds(0, 0, width, height);
        bitmapDrawable.draw(canvas);
        managerCollage.setBackgroundBitmapCollage(collageBitmap1);
    }

    @Override
    public void onReplacePhoto() {
        showMainTools(false);
        openImagePicker(false, 101, 1);
    }

    /**
     * Saving counts as a clean state, and the watermark is hidden again for further editing after
     * returning.
     */
    void openSavedPhoto(String savedPhotoPath) {
        isUnchanged = true;
        watermark.setVisibility(View.GONE);
        Intent intent = new Intent(this, SavedPhotoActivity.class);
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", savedPhotoPath);
        startActivity(intent);
    }

    @Override
    public void onCloseToolsBottom() {
        toolsBottom.close();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Opens the text dialog: with editingText set and both arguments present it edits that style,
     * otherwise it starts empty. The callback updates the given sticker or adds a new one.
     * toolsSticker must exist, so this is only used after initTools.
     */
    public void showTextDialog(TextStyle textStyle, TextStickerView textStickerView) {
        final DialogInputText textDialog = new DialogInputText(this, new TextStyleCallback() {
                    @Override
                    public void onTextApplied(TextStyle newTextStyle) {
                        TextStickerView editedSticker;
                        // The edit path runs only when editingText is set and a target sticker was
                        // passed; anything else falls through to adding a new sticker.
                        if (editingText && (editedSticker = textStickerView) != null) {
                            editedSticker.setTextInfo(newTextStyle);
                            textStickerView.setBorderVisibility(true);
                            PhotoEditorActivity.this.editingText = false;
                        } else {
                            addTextView(newTextStyle);
                        }
                        PhotoEditorActivity.this.resetZoom();
                        PhotoEditorActivity.this.isUnchanged = false;
                    }
                }
        );

        this.textDialog = textDialog;
        if (editingText && textStyle != null && textStickerView != null) {
            textDialog.showEdit(textStyle);
        } else {
            textDialog.showNew();
        }
        this.toolsSticker.setItemType(ToolsSticker.ItemType.TEXT);
    }

    /**
     * Action 1 is the button release: in single-photo mode it stops the repeating step and lets
     * layoutZoom finish. Any other action schedules a step, which keeps reposting itself. The
     * other modes hand start and stop to the collage manager.
     */
    @Override
    public void onZoomIn(int action) {
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            zoomDirection = 1;
            isUnchanged = false;
            if (action == 1) {
                handler.removeCallbacks(zoomRunnable);
                AppLog.debug("PhotoEditorActivity", "ZOOM IN >> TOUCH UP");
                releaseZoom();
                return;
            }
            scheduleZoomStep();
            return;
        }
        isUnchanged = false;
        if (action == 1) {
            managerCollage.stopZoom();
        } else {
            managerCollage.startZoom(ZoomDirection.ZOOM_IN);
        }
    }

    /**
     * With the argument false, the selected filmy bitmap is scaled to the photo size, or to
     * layoutZoom's size outside single-photo mode, before being shown; a null selected bitmap
     * makes createScaledBitmap throw. With true the layer is just shown and the screen marked as
     * changed.
     */
    public void updateFilmyVisibility(boolean z) {
        ImageView photoFilmy = this.photoFilmy;
        if (photoFilmy != null && !z) {
            Bitmap bitmap;
            int width;
            int height;
            if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
                bitmap = listFilmy.getSelectedBitmap();
                width = photoBitmap.getWidth();
                height = photoBitmap.getHeight();
            } else {
                bitmap = listFilmy.getSelectedBitmap();
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            this.photoFilmy.setImageBitmap(scaled);
            this.photoFilmy.setVisibility(View.VISIBLE);
            return;
        }
        isUnchanged = false;
        photoFilmy.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of onZoomIn with zoomDirection 0, so the repeating step shrinks the view down to
     * scale 1.
     */
    @Override
    public void onZoomOut(int action) {
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            zoomDirection = 0;
            isUnchanged = false;
            if (action == 1) {
                handler.removeCallbacks(zoomRunnable);
                AppLog.debug("PhotoEditorActivity", "ZOOM OUT >> TOUCH UP");
                releaseZoom();
                return;
            }
            scheduleZoomStep();
            return;
        }
        isUnchanged = false;
        if (action == 1) {
            managerCollage.stopZoom();
        } else {
            managerCollage.startZoom(ZoomDirection.ZOOM_OUT);
        }
    }

    /**
     * Same as updateFilmyVisibility for the filter layer, except that a missing selected bitmap is
     * skipped and the layer is still made visible.
     */
    public void updateFilterVisibility(boolean z) {
        ImageView photoFilter = this.photoFilter;
        if (photoFilter != null && !z) {
            if (listFilter.getSelectedBitmap() != null) {
                Bitmap bitmap;
                int width;
                int height;
                if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
                    bitmap = listFilter.getSelectedBitmap();
                    width = photoBitmap.getWidth();
                    height = photoBitmap.getHeight();
                } else {
                    bitmap = listFilter.getSelectedBitmap();
                    width = layoutZoom.getLayoutParams().width;
                    height = layoutZoom.getLayoutParams().height;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                this.photoFilter.setImageBitmap(scaled);
            }
            this.photoFilter.setVisibility(View.VISIBLE);
            return;
        }
        isUnchanged = false;
        photoFilter.setVisibility(View.VISIBLE);
    }

    /**
     * frameView is null in collage mode, so the alpha change is ignored there.
     */
    @Override
    public void onFrameAlphaChanged(float alpha) {
        ImageView frameView = this.frameView;
        if (frameView != null) {
            frameView.setAlpha(alpha);
        }
    }

    @Override
    public void onScratchSelected(int position) {
        String path = String.format(Locale.US, AppConstants2.assetFolderPath + AppConstants2.scratchFileFormat, Integer.valueOf(position));
        if (canSelectOption) {
            loadOptionImages(path, ApplyTarget.SCRATCHES);
        }
    }

    /**
     * Applies a picked image according to the mode. In single-photo mode it replaces the main
     * photo in downsized form and resets the tools. In frame mode the collage manager swaps in the
     * photo. In collage mode it becomes the background when pickImages set pendingPick, and
     * replaces a collage photo otherwise.
     */
    void onNewPhotoPicked(String path) {
        isUnchanged = false;
        EditorType editorType = this.typePhotoEditor;
        if (editorType == EditorType.PHOTO_EDITOR) {
            pathFileEditor = path;
            effectApplied = false;
            if (listFilter != null) {
                listFilter.applyScaledBitmap();
            }
            loadMainPhoto(pathFileEditor, true);
            resetZoom();
            setToolsVisibility(false);
            AppLog.debug("PhotoEditorActivity", "NEW PHOTO LOADED" + pathFileEditor);
            return;
        }
        if (editorType == EditorType.PHOTO_FRAME) {
            pathFileFrame = path;
            managerCollage.replacePhoto(path);
            return;
        }
        if (editorType == EditorType.PHOTO_COLLAGE) {
            AppLog.debug("PhotoEditorActivity", "NEW PHOTO LOADED" + path);
            // pendingPick is cleared here, and onActivityResult clears it again after dispatch, so
            // a cancelled background pick does not carry over.
            if (pendingPick) {
                pendingPick = false;
                AppUtils.getInstance().showLoading(this);
                AppUtils.getInstance().executeTask(new LoadCallback() {
                    @Override
                    public void onPostExecute() {
                        setCollageBackground(sourceBitmap, true);
                        AppUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void doInBackground(boolean z) {
                        // Decoding, orientation handling and the half-width resize run off the UI
                        // thread; the result is applied as the background in onPostExecute.
                        sourceBitmap = BitmapFactory.decodeFile(path);
                        sourceBitmap = BitmapSaver.fixOrientation(sourceBitmap, path);
                        AppUtils appUtils = AppUtils.getInstance();
                        Bitmap bitmap = sourceBitmap;
                        int size = ScreenSize.width;
                        sourceBitmap = appUtils.resizeBitmap(bitmap, size / 2, size / 2);
                    }
                }, new TaskCallback() {
                    @Override
                    public void onTaskCreated(FilterTask asyncTask) {
                        PhotoEditorActivity.this.tasks.add(asyncTask);
                    }
                });
                return;
            }
            managerCollage.replacePhoto(path);
        }
    }

    /**
     * Same as updateFilmyVisibility for the overlay layer.
     */
    public void updateOverlayVisibility(boolean z) {
        ImageView photoOverlay = this.photoOverlay;
        if (photoOverlay != null && !z) {
            Bitmap bitmap;
            int width;
            int height;
            if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
                bitmap = listOverlay.getSelectedBitmap();
                width = photoBitmap.getWidth();
                height = photoBitmap.getHeight();
            } else {
                bitmap = listOverlay.getSelectedBitmap();
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            this.photoOverlay.setImageBitmap(scaled);
            this.photoOverlay.setVisibility(View.VISIBLE);
            return;
        }
        isUnchanged = false;
        photoOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowLayoutList() {
        clearBorderSelections();
        listLayout.setPanelVisibility(0);
    }

    /**
     * Same as updateFilmyVisibility for the scratch layer.
     */
    public void updateScratchVisibility(boolean z) {
        ImageView photoScratch = this.photoScratch;
        if (photoScratch != null && !z) {
            Bitmap bitmap;
            int width;
            int height;
            if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
                bitmap = listScratch.getSelectedBitmap();
                width = photoBitmap.getWidth();
                height = photoBitmap.getHeight();
            } else {
                bitmap = listScratch.getSelectedBitmap();
                width = layoutZoom.getLayoutParams().width;
                height = layoutZoom.getLayoutParams().height;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            this.photoScratch.setImageBitmap(scaled);
            this.photoScratch.setVisibility(View.VISIBLE);
            return;
        }
        isUnchanged = false;
        photoScratch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilmySelected(int position) {
        String path = String.format(Locale.US, AppConstants2.assetFolderPath + AppConstants2.filmyFileFormat, Integer.valueOf(position));
        if (canSelectOption) {
            loadOptionImages(path, ApplyTarget.FILMY_OVERLAY);
        }
    }

    /**
     * The save tasks call this from a background step, so the screen switch is posted to the UI
     * thread.
     */
    void savePhotoAndOpen(final String savedPhotoPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Block touches while the saved photo screen is being opened
                getWindow().setFlags(16, 16);
                openSavedPhoto(savedPhotoPath);
                getWindow().clearFlags(16);
            }
        });
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. In single-photo mode the filter layer is also shown
     * again and resized.
     */
    void setToolsVisibility(boolean z) {
        ToolsSticker toolsSticker = this.toolsSticker;
        if (toolsSticker != null) {
            toolsSticker.setLayoutVisibility(z ? 0 : 8);
        }
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            updateFilterVisibility(false);
        }
    }

    public void showToolOnTop(boolean z) {
        AppLog.debug("PhotoEditorActivity", "======>> showToolOnTop: " + z);
        this.toolsTop.setLayoutVisibility(z ? 0 : View.GONE);
    }

    /**
     * Ignored while an asset is loading or when the same frame is chosen again. The message loader
     * opened here is closed by setFrameBitmap once the new frame is applied.
     */
    @Override
    public void onFrameSelected(String framePath, int position) {
        if (canSelectOption && !this.lastFramePath.equals(framePath)) {
            AppUtils.getInstance().showMessageLoading(this, "Please wait...");
            this.lastFramePath = framePath;
            loadFrameFromPath(framePath, ApplyTarget.FRAME);
            // The old grid and index are kept so the branches below can tell whether the defaults
            // differ.
            int savedImageIndex = imageIndex;
            int savedGridStyle = this.gridStyle;
            loadCollageDefaults();
            AppLog.info("TAG_FRAME", "");
            AppLog.info("TAG_FRAME", "saveIndexDefineCollage = " + savedImageIndex);
            AppLog.info("TAG_FRAME", "saveTotalCollageItemContainer = " + savedGridStyle);
            AppLog.info("TAG_FRAME", "indexDefineCollage = " + imageIndex);
            AppLog.info("TAG_FRAME", "totalCollageItemContainer = " + this.gridStyle);
            AppLog.info("TAG_FRAME", "=============================================================");
            // With masking the grid is always rebuilt; with masking off the grid is rebuilt and
            // the index reset; with the flag unset only the parts that changed are applied.
            if (PrefsHelper.getString("is_masking", "").equals("True")) {
                this.managerCollage.changeGrid(this.gridStyle, imageIndex);
            } else if (PrefsHelper.getString("is_masking", "").equals("False")) {
                this.managerCollage.changeGrid(this.gridStyle, imageIndex);
                this.managerCollage.setIndexDefine(imageIndex);
            } else {
                if (savedImageIndex == imageIndex && savedGridStyle == this.gridStyle) {
                    return;
                }
                if (savedGridStyle != this.gridStyle) {
                    this.managerCollage.changeGrid(this.gridStyle, imageIndex);
                }
                if (savedImageIndex == imageIndex) {
                    return;
                }
                this.managerCollage.setIndexDefine(imageIndex);
            }
        }
    }

    /**
     * When the bottom tools are hidden (View.GONE), collage items are deselected and the top bar
     * is shown unless the sticker tools are open; any other value hides the top bar.
     */
    @Override
    public synchronized void onShowHideLayoutToolsBottom(int i) {
        AppLog.debug("PhotoEditorActivity", " ======>> OnShowHideLayoutToolsBottom: " + i);
        if (i == View.GONE) {
            if (this.managerCollage != null && this.typePhotoEditor == EditorType.PHOTO_COLLAGE) {
                this.managerCollage.setItemSelected(false);
                this.managerCollage.setCollageItemContainerIsSelected(null);
            }
            if (!this.toolsSticker.isShowing()) {
                showToolOnTop(true);
                return;
            }
        }
        showToolOnTop(false);
    }

    /**
     * Needs storage permission to write the temporary file; without it, permission is requested
     * with code 103.
     */
    @Override
    public void onBlurClick() {
        clearBorderSelections();
        if (AppUtils.getInstance().hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveTempAndOpen(EffectType.BLUR, ".tmp_photo_filter.jpg");
        } else {
            AppUtils.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 103);
        }
    }

    public boolean isFilterActive() {
        return this.listFilter != null && this.listFilter.isActive();
    }

    @Override
    public void onShowFilterList() {
        clearBorderSelections();
        resetZoom();
        if (listFilter != null) {
            this.listFilter.setPanelVisibility(0);
        }
        toolsTop.setLayoutVisibility(View.GONE);
    }

    public boolean isSortTab() {
        return this.sortTab;
    }

    /**
     * The sticker view's zoom scale is reset along with layoutZoom so sticker touches map to the
     * unscaled layout.
     */
    void resetZoom() {
        layoutZoom.resetZoom();
        stickerView.setZoomLayoutScale(1.0f);
    }

    /**
     * Result code −1 is RESULT_OK. Request codes: 101 picked photo, 103 blur, 109 sticker, 111
     * crop, 112 effects. A 101 result uses only the first picked image.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        if (i2 == -1) {
            if (i == 101) {
                ArrayList<PickedImage> parcelableExtra = intent.getParcelableArrayListExtra("ImagePickerImages");
                onNewPhotoPicked(parcelableExtra.get(0).getPath());
            } else if (i != 103) {
                if (i == 109) {
                    // Stickers returned on API levels below 19 are dropped.
                    if (Build.VERSION.SDK_INT >= 19) {
                        onStickerResult(intent);
                    }
                } else if (i == 111) {
                    onCropResult(intent);
                } else if (i == 112) {
                    onEffectsResult(intent);
                }
            } else {
                onBlurResult(intent);
            }
        }
        // Cleared after dispatch for every result, cancelled ones included, because
        // onNewPhotoPicked has to read it first.
        pendingPick = false;
        super.onActivityResult(i, i2, intent);
    }

    /**
     * The back key closes the tutorial overlay first, then lets the sticker tools and each open
     * panel consume it in turn. Only if none does is the exit decided: an unchanged collage or
     * frame closes at once, otherwise the exit dialog is shown. Until initTools has run, only the
     * tutorial check can act.
     */
    @Override
    public void onBackPressed() {
        if (this.photoTutZoom.isShown()) {
            this.photoTutZoom.close();
        } else if (this.toolsSticker != null && (!this.toolsSticker.isShowing() || !this.toolsSticker.handleBack())) {
            if (this.listBackground != null && this.listBackground.handleBack()) {
                return;
            }
            if (this.borderLayout != null && this.borderLayout.handleBack()) {
                return;
            }
            if (this.listFrame != null && this.listFrame.handleBack()) {
                return;
            }
            if (this.toolsBottom != null && this.toolsBottom.handleBack()) {
                return;
            }
            if (this.listLayout != null && this.listLayout.handleBack()) {
                return;
            }
            if (this.listFilter != null && this.listFilter.handleBack()) {
                return;
            }
            if (this.listOverlay != null && this.listOverlay.handleBack()) {
                return;
            }
            if (this.listScratch != null && this.listScratch.handleBack()) {
                return;
            }
            if (this.listFilmy != null && this.listFilmy.handleBack()) {
                return;
            }
            ExitDialog exitDialog;
            if (this.isUnchanged) {
                if (this.typePhotoEditor != EditorType.PHOTO_EDITOR) {
                    finishActivity();
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                exitDialog = new ExitDialog(this, R.style.AppCompatAlertDialogStyle);
            } else {
                BaseFragment baseFragment = this.bottomFragment;
                if (baseFragment != null && baseFragment.isVisible()) {
                    this.bottomFragment.close();
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                exitDialog = new ExitDialog(this, R.style.AppCompatAlertDialogStyle);
            }
            exitDialog.showDialog();
        }
    }

    /**
     * A tap on the empty sticker area clears the selection.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.root_layout_sticker_view) {
            clearBorderSelections();
        }
    }

    /**
     * Builds the screen, the hint and the ads, then reads the extras on a background task and sets
     * up the matching mode. initTools and the collage callback run in onPostExecute. Without
     * extras the activity finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.pf_activity_photo_editor);
        ButterKnife.bind(this);
        // Created before any task starts, because the TaskCallbacks add to it.
        tasks = new ArrayList<>();
        PrefsHelper.putBoolean("isShowFullWhenActivityResult", true);

        typePhotoEditor = EditorType.PHOTO_EDITOR;
        Bundle arguments = getIntent().getExtras();

        lockScrollView = (LockableScrollView) findViewById(R.id.lockscroll_view);
        layoutRootSticker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PhotoEditorActivity.lockScrollView.setScrollingEnabled(true);
                return true;
            }
        });

        // The hand animation hint is shown on the first launch only; the flag is stored as false
        // right away.
        if (PrefsHelper.getBoolean("ISSHOW", true)) {
            PrefsHelper.putBoolean("ISSHOW", false);
            hint_ly.setVisibility(View.VISIBLE);
            anim_hint.setAnimation(R.raw.hand_lottie);
            anim_hint.setRepeatCount(LottieDrawable.INFINITE);
            anim_hint.playAnimation();

            hint_ly_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hint_ly.getVisibility() == View.VISIBLE) {
                        hint_ly.setVisibility(View.GONE);
                    }
                }
            });
        }

        adLayout = (LinearLayout) findViewById(R.id.linear_ad);

        layoutRootSticker.setOnClickListener(this);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.up_slide);
        adLayout.setAnimation(slideUp);
        AdConstants.init(this, false);

        //Ad call
        adManager = new InterstitialAdManager(this);
        BannerAdLoader.loadBanner(this, adLayout, null,
                AdConstants.primaryAdId, AdConstants.secondaryAdId, AdConstants.bannerAdId, com.google.android.gms.ads.g_2.i, AdSize.BANNER_HEIGHT_50);

        // All further setup depends on the extras; without them nothing is initialised and the
        // activity closes.
        if (arguments != null) {
            AppUtils.getInstance().showLoading(this);
            AppUtils.getInstance().executeTask(new LoadCallback() {
                @Override
                public void onPostExecute() {
                    // Tools are created on the UI thread after the mode-specific setup, so the
                    // panels see the final typePhotoEditor and sizes.
                    initTools();
                    if (collageCallback != null) {
                        collageCallback.onReady();
                    }
                    AppUtils.getInstance().hideLoading();
                }

                @Override
                public void doInBackground(boolean z) {
                    firstTabName = (StickerCategory) arguments.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    sortTab = arguments.getBoolean("IS_SORT_TAB", false);
                    typePhotoEditor = (EditorType) arguments.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
                    if (typePhotoEditor == EditorType.PHOTO_EDITOR) {
                        initEditor(arguments);
                        showTutorial(true);
                    } else if (typePhotoEditor == EditorType.PHOTO_COLLAGE) {
                        initCollage(arguments);
                        showTutorial(false);
                    } else if (typePhotoEditor == EditorType.PHOTO_FRAME) {
                        initFrame(arguments);
                        showTutorial(false);
                    }
                    AppLog.info("PhotoEditorActivity", "typePhotoEditor = " + typePhotoEditor);
                    AppLog.info("PhotoEditorActivity", "totalCollageItemContainer = " + gridStyle);
                    AppLog.info("PhotoEditorActivity", "indexDefineCollage = " + imageIndex);
                }
            }, new TaskAdder());
            return;
        }
        finish();
    }

    interface SetupCallback {
        void onReady();
    }

    /**
     * UI half of the collage setup: it drops the frame view, creates the background panel, makes
     * the zoom, background and sticker layers a screen-width square, and sets the background from
     * the single photo or to white.
     */
    class CollageSetupCallback
            implements SetupCallback {
        @Override
        public void onReady() {
            mainView.removeView(frameView);
            frameView = null;
            listBackground = new ListBackground(PhotoEditorActivity.this);
            AppLog.info("PhotoEditorActivity", "pathList = " + pathList.toString());
            int size;
            size = ScreenSize.width;
            setZoomSize(size, size);
            setBackgroundSize(size, size);
            setStickerSize(size, size);
            // A one-photo collage uses that photo as its background, and the reference is dropped
            // once it has been applied.
            if (pathList.size() == 1) {
                setCollageBackground(sourceBitmap, true);
                sourceBitmap = null;
                return;
            }
            // −1 as an ARGB int is opaque white.
            setCollageBackgroundColor(-1);
        }
    }

    /**
     * Registered with the interstitial in onResume, so closing the ad after the "with watermark"
     * choice saves the picture.
     */
    class SaveAfterAdListener
            implements InterstitialAdManager.AdClosedListener {
        @Override
        public void onAdClosed() {
            saveEditedPicture();
        }
    }

    @Override
    public void onDelete() {
    }

    /**
     * Cancels every recorded task with interruption and then asks each panel to stop its own
     * loading, so no callback touches this activity's views afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Iterator<FilterTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            FilterTask task = iterator.next();
            if (task != null) {
                task.cancel(true);
            }
        }
        tasks.clear();
        if (listFilter != null) {
            listFilter.cancelLoad();
        }
        if (listOverlay != null) {
            listOverlay.cancelTask();
        }
        if (listScratch != null) {
            listScratch.cancelLoading();
        }
        if (listFilmy != null) {
            listFilmy.cancelLoad();
        }
        if (listLayout != null) {
            listLayout.cancelTask();
        }
    }

    /**
     * A double tap on a text sticker opens it for editing.
     */
    @Override
    public void onDoubleTap(View view) {
        selectStickerBorders(view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loads a fresh interstitial whenever none is loaded, attaching the listener that saves when
     * it closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.refresh();
        }

        if (adManager != null && !adManager.adLoaded) {
            adManager.loadAd(AdConstants.adPriority, AdConstants.primaryAdId, AdConstants.secondaryAdId, false, new SaveAfterAdListener());
        }
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onTouchDown(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    /**
     * Lifting a finger from a sticker makes it the only selected one.
     */
    @Override
    public void onTouchUp(View view) {
        selectTouchedView(view);
    }

    /**
     * The zoom is reset before the overlay panel opens so the layer lines up with the unscaled
     * photo.
     */
    @Override
    public void onShowOverlayList() {
        clearBorderSelections();
        resetZoom();
        listOverlay.setPanelVisibility(0);
        toolsTop.setLayoutVisibility(View.GONE);
    }

    /**
     * Outside single-photo mode it only hides the sticker handles; in single-photo mode the
     * selected sticker, if any, is passed to stickerView.w.
     */
    @Override
    public void onStickerToolClick() {
        if (typePhotoEditor != EditorType.PHOTO_EDITOR) {
            setStickerControls(false);
        } else if (selectedSticker != null) {
            stickerView.w(selectedSticker);
        }
    }

    /**
     * listBackground is only created by CollageSetupCallback, so this panel exists in collage mode
     * alone.
     */
    @Override
    public void onShowBackgroundList() {
        clearBorderSelections();
        listBackground.setPanelVisibility(0);
    }

    /**
     * The raw bitmap is shown first and then replaced by the cover-cropped version from
     * updateFilmyImage.
     */
    void setFilmyBitmap(Bitmap bitmap) {
        listFilmy.setResultBitmap(bitmap);
        photoFilmy.setImageBitmap(bitmap);
        updateFilmyImage();
        updateFilmyVisibility(true);
    }

    /**
     * No effect in single-photo mode. In a collage, 0 rotates the selected item left; in frame
     * mode, 1 stops a running frame rotation and any other value starts rotating left.
     */
    @Override
    public void onRotateLeft(int direction) {
        isUnchanged = false;
        EditorType editorType = this.typePhotoEditor;
        if (editorType != EditorType.PHOTO_EDITOR) {
            if (direction == 0 && editorType == EditorType.PHOTO_COLLAGE) {
                managerCollage.rotateItemLeft();
            }
            if (this.typePhotoEditor != EditorType.PHOTO_FRAME) {
                return;
            }
            if (direction == 1) {
                this.managerCollage.stopRotate();
            } else {
                this.managerCollage.rotateFrame(RotateDirection.ROTATE_L);
            }
        }
    }

    @Override
    public void onAddSticker() {
        clearBorderSelections();
        launchStickerPicker();
    }

    /**
     * Stores the filter result, sizes it to the photo or frame, and shows the filter layer.
     */
    void setFilterBitmap(Bitmap bitmap) {
        if (listFilter != null) {
            listFilter.setResultBitmap(bitmap);
        }
        photoFilter.setImageBitmap(bitmap);
        updateFilterImage();
        updateFilterVisibility(true);
    }

    @Override
    public void onSpaceProgressChanged(int progress) {
        isUnchanged = false;
        managerCollage.setSpaceValue(progress);
    }

    /**
     * The sticker selection is cleared first so no border ends up in the saved image.
     */
    @Override
    public void onSaveClick() {
        clearBorderSelections();
        showAddMoreDialog();
    }

    @Override
    public synchronized void onFlipHorizontal() {
        isUnchanged = false;
        if (this.typePhotoEditor == EditorType.PHOTO_EDITOR) {
            applyTransform(TransformType.FLIP_H);
        } else {
            managerCollage.flipHorizontal();
        }
    }

    void setOverlayBitmap(Bitmap bitmap) {
        listOverlay.setEditedBitmap(bitmap);
        photoOverlay.setImageBitmap(bitmap);
        updateOverlayImage();
        updateOverlayVisibility(true);
    }

    @Override
    public void onBorderProgressChanged(int i) {
        isUnchanged = false;
        managerCollage.setBorderSize(i);
    }

    /**
     * Open sticker tools are closed and their handles hidden before the save dialog, so they do
     * not appear in the capture.
     */
    @Override
    public void onDoneClick() {
        clearBorderSelections();
        if (this.toolsSticker.isShowing()) {
            setToolsVisibility(false);
            setStickerControls(false);
        }
        showAddMoreDialog();
    }

    /**
     * With z true, the source is downsized to photo_main.jpg in tempFolderPath at JPEG quality 85.
     * pathFileEditor then points to that file, and photoBitmap is decoded from it. On
     * OutOfMemoryError, or when z is false, the file is decoded at
     * full size and its orientation is fixed. That path requires a decodable file, because the log
     * dereferences the result.
     */
    void loadMainPhoto(String str, boolean z) {
        // The path is written before the resize, but str keeps the caller's path, so passing
        // pathFileEditor itself still reads the original file.
        if (z) {
            String str2 = AppConstants.tempFolderPath;
            BitmapSaver.createFolder(str2);
            pathFileEditor = str2 + "photo_main.jpg";
            try {
                resizeAndSaveImage(str, pathFileEditor, 85);
                setMainBitmap(BitmapFactory.decodeFile(pathFileEditor));
                AppLog.debug("PhotoEditorActivity", "PHOTO IS REDUCE DONE");
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        Bitmap c = BitmapSaver.fixOrientation(BitmapFactory.decodeFile(str), str);
        setMainBitmap(c);
        AppLog.info("PhotoEditorActivity", "FIX ORIGIN SIZE: " + c.getByteCount());
    }

    /**
     * Stores the scratch bitmap, sizes it to the photo or frame, and shows the layer.
     */
    void setScratchBitmap(Bitmap bitmap) {
        this.listScratch.setScratchBitmap(bitmap);
        this.photoScratch.setImageBitmap(bitmap);
        updateScratchImage();
        updateScratchVisibility(true);
    }

    /**
     * Marks the next picked image in collage mode as the new background; onNewPhotoPicked reads
     * this before onActivityResult clears it.
     */
    public void pickImages() {
        pendingPick = true;
        openImagePicker(false, 101, 1);
    }


    /**
     * Configures and opens the image picker: the first argument sets multiple-selection mode, the
     * second becomes the request code seen in onActivityResult, and the third caps how many images
     * can be chosen. The camera entry is not offered.
     */
    public void openImagePicker(boolean cameraOnly, int mediaType, int imageLimit) {
        ArrayList<PickedImage> images = new ArrayList<>();
        ImagePickerBuilderHolder.ImagePickerBuilder mImagePickerBuilder = ImagePickerBuilderHolder.with(PhotoEditorActivity.this);
        mImagePickerBuilder.setToolbarColor("#FF8968");
        mImagePickerBuilder.setStatusBarColor("#FF8968");
        mImagePickerBuilder.setToolbarTextColor("#ffffff");
        mImagePickerBuilder.setToolbarIconColor("#ffffff");
        mImagePickerBuilder.setProgressBarColor("#FF8968");
        mImagePickerBuilder.setBackgroundColor("#ffffff");
        mImagePickerBuilder.setCameraOnly(false);
        mImagePickerBuilder.setMultipleMode(cameraOnly);
        mImagePickerBuilder.setFolderMode(true);
        mImagePickerBuilder.setShowCamera(false);
        mImagePickerBuilder.setFolderTitle("Albums");
        mImagePickerBuilder.setImageTitle("Galleries");
        mImagePickerBuilder.setDoneTitle("Done");
        mImagePickerBuilder.setLimitMessage("You have reached selection limit");
        mImagePickerBuilder.setMaxSize(imageLimit);
        mImagePickerBuilder.setSavePath("");
        mImagePickerBuilder.setSelectedImages(images);
        mImagePickerBuilder.setAlwaysShowDoneButton(true);
        mImagePickerBuilder.setRequestCode(mediaType);
        mImagePickerBuilder.setKeepScreenOn(true);
        mImagePickerBuilder.start();
    }

    /**
     * Records the onCreate setup task so onDestroy can cancel it.
     */
    class TaskAdder
            implements TaskCallback {
        @Override
        public void onTaskCreated(FilterTask asyncTask) {
            tasks.add(asyncTask);
        }
    }

    /**
     * Shows whatever photoBitmap holds when it runs and refreshes the filter layer, if one exists,
     * to the new photo size.
     */
    class PhotoLoadedCallback implements Action {
        @Override
        public void execute() {
            photoMain.setImageBitmap(PhotoEditorActivity.this.photoBitmap);
            if (listFilter != null) {
                AppLog.debug("PhotoEditorActivity", "LIST FILTER IS SHOW >>>>>");
                updateFilterImage();
            }
        }
    }

    /**
     * Bridges layoutZoom's pinch events: it keeps stickerView's scale in step, remembers the final
     * scale and offsets, and toggles the tools when the photo is touched.
     */
    class ZoomListener
            implements OnZoomListener {
        @Override
        public void onScaleBegin() {
        }

        @Override
        public void onScaleFinished(float f) {
            AppLog.debug("PhotoEditorActivity", "onScaleFinished: " + f);
            prevDx = layoutZoom.getPrevDx();
            prevDy = layoutZoom.getPrevDy();
            currentScale = f;
        }

        /**
         * Passing each scale change to stickerView keeps sticker hit testing aligned with the
         * zoomed photo.
         */
        @Override
        public void onScaleChanged(float scale) {
            stickerView.setZoomLayoutScale(scale);
        }

        @Override
        public void onScaleFactor(float f) {
            AppLog.debug("PhotoEditorActivity", "SCALE FACTOR X: " + f);
        }

        /**
         * Touching the photo hides open sticker tools (API 19 and up) or, if they are closed,
         * shows the main photo tools.
         */
        @Override
        public void onTouchDown() {
            AppLog.debug("PhotoEditorActivity", "onTouchDown");
            if (toolsSticker == null) {
                return;
            }
            if (toolsSticker.isShowing()) {
                if (Build.VERSION.SDK_INT >= 19) {
                    updateStickerTools(false);
                }
            } else {
                showMainTools(true);
            }
        }
    }
}
