/*
 * Hosts the whole photo editor in one activity. onCreate binds every view, points the alias fields
 * at one CustomView, PhotoEditor and brush view, wires the buttons and bars, then loads the photo
 * from the picker's first path or from the shared bitmap slot. Most tools open through AsyncTasks
 * that copy or filter the photo off the main thread, then show a bottom panel and anchor the photo
 * above it. Each panel's ✓ and X go through onDoneClick and onCloseClick to closePanels and
 * onToolClosed. Photos returned by dialogs go through setResultBitmap, which counts an edit;
 * SaveTask writes a JPEG and resets the count that the back handler checks.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.adapter.BrushAdapter;
import app.adapter.ColorAdapter2;
import app.adapter.FilterAdapter;
import app.adapter.MainToolAdapter;
import app.adapter.OverlayAdapter;
import app.adapter.StickerAdapter;
import app.adapter.ToolAdapter;
import app.ads.AdManager;
import app.callback.FilterListener;
import app.dialog.ColoredFragment;
import app.dialog.CropFragment;
import app.dialog.DialogFactory;
import app.dialog.FrameFragment;
import app.dialog.HSlFragment;
import app.dialog.MirrorEditorFragment;
import app.dialog.RatioFragment;
import app.dialog.SplashFragment;
import app.diwali.photoeditor.photoframe.R;
import util.AppUtils;
import app.diwali.photoeditor.photoframe.layout.BlurLayout;
import app.diwali.photoeditor.photoframe.editor.CustomView;
import app.diwali.photoeditor.photoframe.utils.DegreeSeekBar;
import app.layout.AppPaths;
import app.notch.NotchHeightProvider;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.DeferredActionRunnable;
import app.photoframe.listeners.DialogActionListener;
import app.photoframe.listeners.DialogDismissClickListener;
import app.photoframe.listeners.DispatchRunnable2;
import app.photoframe.listeners.EditorActionClickListener;
import app.photoframe.listeners.EditorBrushSeekListener;
import app.photoframe.listeners.EditorFilterSeekListener;
import app.photoframe.listeners.EditorMenuClickListener;
import app.photoframe.listeners.EditorOffsetSeekListener;
import app.photoframe.listeners.EditorOpacitySeekListener;
import app.photoframe.listeners.EditorOpacitySeekListener2;
import app.photoframe.listeners.EditorSizeSeekListener;
import app.photoframe.listeners.EditorSpacingSeekListener;
import app.photoframe.listeners.EditorToolClickListener;
import app.photoframe.listeners.EditorValueSeekListener;
import app.photoframe.listeners.EditorViewRunnable;
import app.photoframe.listeners.MultiActionClickListener;
import app.photoframe.listeners.NotchHeightListener2;
import app.photoframe.listeners.StickerPagerAdapter;
import app.photoframe.listeners.StickerSeekListener;
import app.sticker.ImageSticker;
import listener.BrushColorListener;
import listener.OverlayListener;
import listener.EditorCallback;
import app.filter.FilterGroup;
import app.drawing.BrushDrawingView;
import app.drawing.PhotoEditor;

/**
 * The photo editor: the picked photo with a tool bar (crop, filter, adjust, HSL, overlay, brushes,
 * text, stickers, frame, blur and more), each tool in its own bottom panel. Save writes a JPEG to
 * the creations folder and opens the share screen.
 */
public class EditorActivity extends AdDismissListener implements ToolAdapter.ToolSelectListener, MainToolAdapter.EditorToolListener,
        FilterListener, EditorCallback, BrushColorListener, OverlayListener, StickerAdapter.StickerListener,
        FrameFragment.EditorCallback, RatioFragment.RatioCallback, SplashFragment.SplashCallback, ColoredFragment.ResultCallback,
        CropFragment.CropCallback, app.dialog.EditCallbacks.EditorListener, HSlFragment.HslCallback {

    /**
     * Static, so every new EditorActivity overwrites both fields in onCreate; nothing in this
     * class clears them, so they keep pointing at the views of the last activity created.
     */
    public static ConstraintLayout rootLayout;
    public static TextView addTextView;

    // The editor view under its names in the two generations of callers, and its controller.
    public CustomView photoEditorView;
    /**
     * All four CustomView fields are set to the same view in onCreate, and reassigning one of them
     * does not change the others.
     */
    public CustomView editorView;
    public CustomView customView;
    public CustomView stickerView;
    public PhotoEditor photoEditor;
    public PhotoEditor editorController;
    public BrushDrawingView drawingView;
    public BrushDrawingView paintView;

    /**
     * Built on the first onAddClick and reused after that; dialogFactory is pointed at whichever
     * dialog was shown last.
     */
    public DialogFactory textDialog;
    public DialogFactory editDialog;
    public DialogFactory dialogFactory;
    /**
     * Created in onCreate and closed in onDestroy.
     */
    public NotchHeightProvider notchHeightProvider;

    /**
     * Read by the degree bar's scroll listener in setupFilters; while it is null, scrolling
     * changes nothing, and refreshControls sets it back to null.
     */
    public FilterAdapter filterAdapter;
    public RecyclerView filterRecyclerView;
    /**
     * The adjust panel. onDoneClick and onCloseClick use its visibility to tell that this panel is
     * the one open.
     */
    public View filterLayout;
    public DegreeSeekBar degreeSeekBar;
    /**
     * Shared by the effect and overlay panels; its 0 to 100 progress becomes a 0.0 to 1.0 filter
     * intensity.
     */
    public SeekBar intensitySeekBar;

    /** The tool category whose panel is open (4 effects, 23 overlays, 0 none). */
    public int currentMode;
    /** Set by the dialogs that replace the photo: which edit produced it. */
    public int editMode;
    /** Edits since the last save; back asks before leaving while it is above 0. */
    public int editCount;
    /**
     * Cleared to 0 by resetToolSelection each time a panel closes.
     */
    public int selectedTool;

    /**
     * toolsLayout, mainToolsView and mainMenuLayout all hold the main tool RecyclerView, and
     * subMenuLayout holds extraToolsLayout. The tool bar's visibility is how onBackPressed tells
     * whether a panel is open.
     */
    public View toolsLayout, mainToolsView, mainMenuLayout, subMenuLayout;
    public View secondaryToolsLayout, extraToolsLayout, effectToolsLayout;
    public View headerLayout, topBarLayout;
    public View paintLayout, paintBrushesLayout, neonLayout, neonBrushesLayout, magicLayout, magicBrushesLayout;
    public View mosaicLayout;
    public View stickerLayout, stickerControlsLayout, stickerHeaderLayout, textLayout;
    public View imageContainer, wrapperLayout, loadingView, brushToolbar;
    /**
     * Gets its StickerPagerAdapter from PrepareStickerTask when the sticker panel opens.
     */
    public ViewPager stickerViewPager;

    public RecyclerView overlayListView, effectListView, adjustListView;
    public View overlaySeekLayout, overlayOptionLayout, overlayTitleView, overlayPanel;
    public View adjustSeekLayout, adjustTitleView, adjustPanel;
    public View effectSeekLayout, effectOptionLayout, effectTitleView, effectPanel;

    /**
     * Parts of the six tabs of the secondary panel; onCreate gives listeners only to the labels.
     */
    public View firstTabPanel, secondTabPanel, thirdTabPanel, fourthTabPanel, fifthTabPanel, sixthTabPanel;
    public TextView firstTabLabel, secondTabLabel, thirdTabLabel, fourthTabLabel, fifthTabLabel, sixthTabLabel;
    public View firstTabIndicator, secondTabIndicator, thirdTabIndicator, fourthTabIndicator, fifthTabIndicator, sixthTabIndicator;

    // Brush panels: first = paint, second = neon, third = magic.
    public ImageView firstBrushIcon, firstOpacityIcon, firstEraserIcon;
    public View firstBrushMarker, firstOpacityMarker, firstEraserMarker, firstEraserLayout, firstEraserView;
    public SeekBar firstBrushSeekBar, firstOpacitySeekBar, firstEraserSeekBar;
    public TextView firstToolTitle;
    public ImageView secondBrushIcon, secondOpacityIcon, secondEraserIcon;
    public View secondBrushMarker, secondOpacityMarker, secondEraserMarker, secondEraserLayout, secondEraserView;
    public SeekBar secondBrushSeekBar, secondOpacitySeekBar, secondEraserSeekBar;
    public TextView secondToolTitle;
    public ImageView thirdBrushIcon, thirdOpacityIcon, thirdEraserIcon;
    public View thirdBrushMarker, thirdOpacityMarker, thirdEraserMarker, thirdEraserLayout, thirdEraserView;
    public SeekBar thirdBrushSeekBar, thirdOpacitySeekBar, thirdEraserSeekBar;
    public TextView thirdToolTitle;

    /**
     * The names don't all match the views they hold: offsetValueText is bound to the neon size
     * text, opacityValueText to the magic opacity text, and sizeValueText and spacingValueText to
     * the mosaic rows.
     */
    public TextView brushSizeText, eraserSizeText, magicBrushSizeText, offsetValueText, opacityText, opacityValueText, sizeValueText, spacingValueText;

    /** Strokes on the brush layer when the open brush panel was opened; close drops the newer ones. */
    private int strokesAtOpen;

    /**
     * Binds all views, sets up the lists and listeners, and loads the photo. If no photo can be
     * loaded, the activity finishes before anything is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        rootLayout = findViewById(R.id.constraint_layout_root_view);
        addTextView = findViewById(R.id.text_view_add_text);
        customView = findViewById(R.id.photo_editor_view);
        photoEditorView = customView;
        editorView = customView;
        stickerView = customView;
        // The controller wraps the editor view, and the brush view comes from its brushDrawingView
        // field, so it must be created before drawingView is read.
        photoEditor = new PhotoEditor(customView);
        editorController = photoEditor;
        drawingView = photoEditor.brushDrawingView;
        paintView = drawingView;

        topBarLayout = findViewById(R.id.constraint_layout_top_bar);
        headerLayout = topBarLayout;
        toolsLayout = findViewById(R.id.recycler_view_tools);
        mainToolsView = toolsLayout;
        mainMenuLayout = toolsLayout;
        extraToolsLayout = findViewById(R.id.linear_layout_extra_tools);
        subMenuLayout = extraToolsLayout;
        secondaryToolsLayout = findViewById(R.id.linear_layout_secondary_tools);
        effectToolsLayout = findViewById(R.id.recycler_view_brush_tools);
        // placeImageAbove rewrites this container's bottom constraint each time a panel opens or
        // closes.
        imageContainer = findViewById(R.id.relative_layout_wrapper_photo);
        wrapperLayout = imageContainer;
        loadingView = findViewById(R.id.relative_layout_loading);
        // The undo button for strokes over the photo. Its visibility also marks "a brush panel is
        // open", which onCloseClick uses when it drops strokes.
        brushToolbar = findViewById(R.id.image_view_undo_brush);
        paintLayout = findViewById(R.id.constraint_layout_paint);
        paintBrushesLayout = findViewById(R.id.recycler_view_paint_colors);
        mosaicLayout = findViewById(R.id.linear_layout_mosaic);
        neonLayout = findViewById(R.id.constraint_layout_neon);
        neonBrushesLayout = findViewById(R.id.recycler_view_neon_colors);
        magicLayout = findViewById(R.id.constraint_layout_magic);
        magicBrushesLayout = findViewById(R.id.recycler_view_magic_brushes);
        stickerLayout = findViewById(R.id.constraint_layout_sticker);
        stickerHeaderLayout = findViewById(R.id.linear_layout_sticker_header);
        stickerControlsLayout = findViewById(R.id.linear_layout_sticker_controls);
        stickerViewPager = findViewById(R.id.sticker_view_pager);
        textLayout = findViewById(R.id.constraint_layout_text);

        // The adjust panel is held under two names: filterLayout and adjustPanel.
        filterLayout = findViewById(R.id.constraint_layout_adjust);
        adjustPanel = filterLayout;
        filterRecyclerView = findViewById(R.id.recycler_view_adjust);
        adjustListView = filterRecyclerView;
        degreeSeekBar = findViewById(R.id.degree_seek_bar_adjust);
        // adjustSeekLayout holds the degree bar itself, not a layout around it.
        adjustSeekLayout = degreeSeekBar;
        adjustTitleView = findViewById(R.id.text_view_adjust_title);
        effectPanel = findViewById(R.id.constraint_layout_effect);
        effectListView = findViewById(R.id.recycler_view_effect);
        effectOptionLayout = findViewById(R.id.linear_layout_effect_options);
        effectTitleView = findViewById(R.id.text_view_effect_title);
        overlayPanel = findViewById(R.id.constraint_layout_overlay);
        overlayListView = findViewById(R.id.recycler_view_overlay);
        overlayOptionLayout = findViewById(R.id.linear_layout_overlay_options);
        overlayTitleView = findViewById(R.id.text_view_overlay_title);
        // Effects and overlays share the one intensity row over the panels.
        intensitySeekBar = findViewById(R.id.seekbar_intensity);
        // Both fields hold the same row, so hiding one also hides the other. onDoneClick and
        // onCloseClick hide it after every panel.
        effectSeekLayout = findViewById(R.id.linear_layout_intensity);
        overlaySeekLayout = effectSeekLayout;

        firstTabPanel = findViewById(R.id.tab_panel_1);
        secondTabPanel = findViewById(R.id.tab_panel_2);
        thirdTabPanel = findViewById(R.id.tab_panel_3);
        fourthTabPanel = findViewById(R.id.tab_panel_4);
        fifthTabPanel = findViewById(R.id.tab_panel_5);
        sixthTabPanel = findViewById(R.id.tab_panel_6);
        firstTabLabel = findViewById(R.id.tab_label_1);
        secondTabLabel = findViewById(R.id.tab_label_2);
        thirdTabLabel = findViewById(R.id.tab_label_3);
        fourthTabLabel = findViewById(R.id.tab_label_4);
        fifthTabLabel = findViewById(R.id.tab_label_5);
        sixthTabLabel = findViewById(R.id.tab_label_6);
        firstTabIndicator = findViewById(R.id.tab_indicator_1);
        secondTabIndicator = findViewById(R.id.tab_indicator_2);
        thirdTabIndicator = findViewById(R.id.tab_indicator_3);
        fourthTabIndicator = findViewById(R.id.tab_indicator_4);
        fifthTabIndicator = findViewById(R.id.tab_indicator_5);
        sixthTabIndicator = findViewById(R.id.tab_indicator_6);

        firstToolTitle = findViewById(R.id.text_view_paint_title);
        firstBrushIcon = findViewById(R.id.image_view_paint_brush);
        firstOpacityIcon = findViewById(R.id.image_view_paint_opacity);
        firstEraserIcon = findViewById(R.id.image_view_paint_eraser);
        firstBrushMarker = findViewById(R.id.view_paint_brush_marker);
        firstOpacityMarker = findViewById(R.id.view_paint_opacity_marker);
        firstEraserMarker = findViewById(R.id.view_paint_eraser_marker);
        firstBrushSeekBar = findViewById(R.id.seekbar_paint_brush);
        firstOpacitySeekBar = findViewById(R.id.seekbar_paint_opacity);
        firstEraserSeekBar = findViewById(R.id.seekbar_paint_eraser);
        firstEraserLayout = findViewById(R.id.linear_layout_paint_eraser);
        firstEraserView = findViewById(R.id.view_paint_eraser);
        secondToolTitle = findViewById(R.id.text_view_neon_title);
        secondBrushIcon = findViewById(R.id.image_view_neon_brush);
        secondOpacityIcon = findViewById(R.id.image_view_neon_opacity);
        secondEraserIcon = findViewById(R.id.image_view_neon_eraser);
        secondBrushMarker = findViewById(R.id.view_neon_brush_marker);
        secondOpacityMarker = findViewById(R.id.view_neon_opacity_marker);
        secondEraserMarker = findViewById(R.id.view_neon_eraser_marker);
        secondBrushSeekBar = findViewById(R.id.seekbar_neon_brush);
        secondOpacitySeekBar = findViewById(R.id.seekbar_neon_opacity);
        secondEraserSeekBar = findViewById(R.id.seekbar_neon_eraser);
        secondEraserLayout = findViewById(R.id.linear_layout_neon_eraser);
        secondEraserView = findViewById(R.id.view_neon_eraser);
        thirdToolTitle = findViewById(R.id.text_view_magic_title);
        thirdBrushIcon = findViewById(R.id.image_view_magic_brush);
        thirdOpacityIcon = findViewById(R.id.image_view_magic_opacity);
        thirdEraserIcon = findViewById(R.id.image_view_magic_eraser);
        thirdBrushMarker = findViewById(R.id.view_magic_brush_marker);
        thirdOpacityMarker = findViewById(R.id.view_magic_opacity_marker);
        thirdEraserMarker = findViewById(R.id.view_magic_eraser_marker);
        thirdBrushSeekBar = findViewById(R.id.seekbar_magic_brush);
        thirdOpacitySeekBar = findViewById(R.id.seekbar_magic_opacity);
        thirdEraserSeekBar = findViewById(R.id.seekbar_magic_eraser);
        thirdEraserLayout = findViewById(R.id.linear_layout_magic_eraser);
        thirdEraserView = findViewById(R.id.view_magic_eraser);

        brushSizeText = findViewById(R.id.text_view_paint_brush_size);
        opacityText = findViewById(R.id.text_view_paint_opacity);
        eraserSizeText = findViewById(R.id.text_view_eraser_size);
        offsetValueText = findViewById(R.id.text_view_neon_size);
        magicBrushSizeText = findViewById(R.id.text_view_magic_size);
        opacityValueText = findViewById(R.id.text_view_magic_opacity);
        sizeValueText = findViewById(R.id.text_view_mosaic_size);
        spacingValueText = findViewById(R.id.text_view_mosaic_spacing);

        // The fields are typed View, so these casts need the layout to have RecyclerViews at these
        // ids; any other view type throws ClassCastException here.
        RecyclerView tools = (RecyclerView) toolsLayout;
        tools.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tools.setAdapter(new MainToolAdapter(this));
        RecyclerView brushTools = (RecyclerView) effectToolsLayout;
        brushTools.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        brushTools.setAdapter(new ToolAdapter(this));
        // All six lists scroll horizontally. The adjust, effect and overlay lists get no adapter
        // here; the effect and overlay lists get theirs from PrepareListTask.
        for (RecyclerView list : new RecyclerView[]{(RecyclerView) paintBrushesLayout, (RecyclerView) neonBrushesLayout, (RecyclerView) magicBrushesLayout,
                filterRecyclerView, effectListView, overlayListView}) {
            list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }
        ((RecyclerView) paintBrushesLayout).setAdapter(new ColorAdapter2(this));
        ((RecyclerView) neonBrushesLayout).setAdapter(new ColorAdapter2(this));
        ((RecyclerView) magicBrushesLayout).setAdapter(new BrushAdapter(getApplicationContext(), this));

        // The listener classes are reused with a number argument; the same class is wired to
        // different buttons under different numbers, for example EditorToolClickListener with 0
        // for save and 4 for redo, so a number change moves a button to another action.
        findViewById(R.id.image_view_back).setOnClickListener(new EditorActionClickListener(this, 6));
        findViewById(R.id.text_view_save).setOnClickListener(new EditorToolClickListener(this, 0));
        findViewById(R.id.image_view_undo).setOnClickListener(new EditorMenuClickListener(this, 3));
        findViewById(R.id.image_view_redo).setOnClickListener(new EditorToolClickListener(this, 4));
        // Undoes only on the brush view, apart from the main undo button wired just above.
        brushToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.undo();
            }
        });
        // All eight close buttons get one listener with the same number, so the listener can't
        // tell panels apart; onCloseClick and onDoneClick instead check which panel is visible.
        for (int id : new int[]{R.id.image_view_close_paint, R.id.image_view_close_neon, R.id.image_view_close_magic, R.id.image_view_close_text,
                R.id.image_view_close_sticker, R.id.image_view_close_adjust, R.id.image_view_close_effect, R.id.image_view_close_overlay}) {
            findViewById(id).setOnClickListener(new EditorMenuClickListener(this, 1));
        }
        // All eight ✓ buttons likewise share one listener number.
        for (int id : new int[]{R.id.image_view_save_paint, R.id.image_view_save_neon, R.id.image_view_save_magic, R.id.image_view_save_text,
                R.id.image_view_save_sticker, R.id.image_view_save_adjust, R.id.image_view_save_effect, R.id.image_view_save_overlay}) {
            findViewById(id).setOnClickListener(new EditorMenuClickListener(this, 0));
        }
        addTextView.setOnClickListener(new EditorActionClickListener(this, 2));
        findViewById(R.id.image_view_edit_text).setOnClickListener(new EditorActionClickListener(this, 3));
        findViewById(R.id.image_view_back_extra).setOnClickListener(new EditorToolClickListener(this, 3));

        // Brush panels: the brush icon goes back to drawing, the others switch tool.
        View.OnClickListener brushIcon = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBrush();
            }
        };
        // One listener for all three panels, since selectBrush resets the controls of every brush
        // panel at once.
        firstBrushIcon.setOnClickListener(brushIcon);
        secondBrushIcon.setOnClickListener(brushIcon);
        thirdBrushIcon.setOnClickListener(brushIcon);
        // Opacity and eraser icons use different listener classes and numbers per panel; the third
        // panel's opacity icon gets no listener here.
        firstOpacityIcon.setOnClickListener(new EditorToolClickListener(this, 1));
        firstEraserIcon.setOnClickListener(new EditorActionClickListener(this, 0));
        secondOpacityIcon.setOnClickListener(new EditorMenuClickListener(this, 2));
        secondEraserIcon.setOnClickListener(new EditorToolClickListener(this, 2));
        thirdEraserIcon.setOnClickListener(new EditorActionClickListener(this, 1));
        // Each bar gets its own listener instance, even where the class is the same, as with the
        // three eraser bars.
        firstBrushSeekBar.setOnSeekBarChangeListener(new EditorValueSeekListener(this));
        firstOpacitySeekBar.setOnSeekBarChangeListener(new EditorOpacitySeekListener(this));
        secondOpacitySeekBar.setOnSeekBarChangeListener(new EditorOpacitySeekListener(this));
        firstEraserSeekBar.setOnSeekBarChangeListener(new EditorFilterSeekListener(this));
        secondEraserSeekBar.setOnSeekBarChangeListener(new EditorFilterSeekListener(this));
        thirdEraserSeekBar.setOnSeekBarChangeListener(new EditorFilterSeekListener(this));
        secondBrushSeekBar.setOnSeekBarChangeListener(new EditorOffsetSeekListener(this));
        thirdBrushSeekBar.setOnSeekBarChangeListener(new EditorBrushSeekListener(this));
        thirdOpacitySeekBar.setOnSeekBarChangeListener(new EditorOpacitySeekListener2(this));
        ((SeekBar) findViewById(R.id.seekbar_mosaic_size)).setOnSeekBarChangeListener(new EditorSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.seekbar_mosaic_spacing)).setOnSeekBarChangeListener(new EditorSpacingSeekListener(this));
        ((SeekBar) findViewById(R.id.seekbar_sticker_alpha)).setOnSeekBarChangeListener(new StickerSeekListener(this));
        // Fires for changes made in code as well as by touch, because fromUser is ignored, so the
        // setProgress calls in the effect and overlay tasks apply their starting intensity at
        // once.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress linearly onto intensity: 50 becomes 0.5, and 100 becomes full
                // strength at 1.0.
                customView.getGLSurfaceView().setFilterIntensity(progress / 100.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The six tabs of the secondary panel.
        firstTabLabel.setOnClickListener(new EditorActionClickListener(this, 4));
        // Six tabs, each wired to its own listener class and number.
        secondTabLabel.setOnClickListener(new EditorMenuClickListener(this, 5));
        thirdTabLabel.setOnClickListener(new EditorMenuClickListener(this, 4));
        fourthTabLabel.setOnClickListener(new EditorToolClickListener(this, 5));
        fifthTabLabel.setOnClickListener(new EditorActionClickListener(this, 5));
        sixthTabLabel.setOnClickListener(new EditorToolClickListener(this, 6));

        // The ratio dialog gets the current photo and a blurred copy made with argument 25; both
        // are built on the main thread before the dialog shows.
        findViewById(R.id.text_view_ratio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment fragment = new RatioFragment();
                fragment.ratioBitmap = customView.getCurrentBitmap();
                fragment.blurBitmap = BlurLayout.blurBitmap(EditorActivity.this, fragment.ratioBitmap, 25);
                fragment.callback = EditorActivity.this;
                fragment.show(getSupportFragmentManager(), "RatioFragment");
            }
        });
        // The splash dialog gets the original photo and a grayscale copy as its source, with
        // splashMode set before show.
        findViewById(R.id.text_view_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashFragment fragment = new SplashFragment();
                fragment.originalBitmap = customView.getCurrentBitmap();
                fragment.sourceBitmap = AppUtils.toGrayscale(fragment.originalBitmap);
                fragment.splashMode = true;
                fragment.splashCallback = EditorActivity.this;
                fragment.show(getSupportFragmentManager(), "SplashFragment");
            }
        });
        // The mirror dialog works on the current bitmap and reports back through this activity's
        // callback.
        findViewById(R.id.text_view_mirror).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MirrorEditorFragment fragment = new MirrorEditorFragment();
                fragment.sourceBitmap = customView.getCurrentBitmap();
                fragment.editorCallback = EditorActivity.this;
                fragment.show(getSupportFragmentManager(), "MirrorEditorFragment");
            }
        });
        // Unlike the three dialogs above, the colored dialog goes through BrushEffectTask, which
        // copies the photo in the background first.
        findViewById(R.id.text_view_colored).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BrushEffectTask().execute();
            }
        });

        // Closed again in onDestroy.
        notchHeightProvider = new NotchHeightProvider(this, new NotchHeightListener2(this));

        // The photo is loaded only after the views are bound, because a null result finishes the
        // activity.
        Bitmap bitmap = loadPhoto();
        if (bitmap == null) {
            // finish alone does not stop onCreate, so the return keeps a null bitmap from reaching
            // setImageSource.
            finish();
            return;
        }
        customView.setImageSource(bitmap);
        // The loading view shows while the fit runs; post queues the runnable on the UI thread's
        // message queue, so it runs after onCreate returns.
        showLoading(true);
        wrapperLayout.post(new EditorViewRunnable(this, 0));
    }

    /** The first path of the picker's SELECTED_PHOTOS, or the bitmap an effect screen handed over. */
    private Bitmap loadPhoto() {
        // Decodes only the first path. It reads the bounds first, picks a power-of-two sample
        // size, then decodes for real.
        ArrayList<String> photos = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        // With no paths, the bitmap comes from the shared slot, which may also be null; that null
        // makes onCreate finish.
        if (photos == null || photos.isEmpty()) {
            Bitmap shared = Analytics.sharedBitmap;
            // The slot is cleared once it is taken, so a later launch can't pick up the same
            // bitmap.
            Analytics.sharedBitmap = null;
            return shared;
        }
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. If the file
        // can't be read, both stay negative, the loop below never runs and the real decode returns
        // null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photos.get(0), options);
        int sample = 1;
        // Doubles the sample until the longer side fits in 1600. Example: 4000x3000 tries 1
        // (4000), then 2 (2000), then stops at 4 (1000), so the photo decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        // A fresh Options object, so inJustDecodeBounds from the first pass does not carry over.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(photos.get(0), options);
        // copy with true returns a mutable ARGB_8888 bitmap for the editor; a failed decode gives
        // null, and onCreate then finishes.
        return decoded == null ? null : decoded.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Closes the notch provider before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        if (notchHeightProvider != null) {
            notchHeightProvider.close();
        }
        super.onDestroy();
    }

    /**
     * Other request codes and cancelled results leave the photo as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The blur screen (request 900) returns its result in the shared bitmap slot.
        if (requestCode == 900 && resultCode == RESULT_OK && Analytics.sharedBitmap != null) {
            // Counts as an edit through setResultBitmap; the slot is then cleared so the same
            // bitmap can't be applied twice.
            setResultBitmap(Analytics.sharedBitmap);
            Analytics.sharedBitmap = null;
        }
    }

    /**
     * Shown and hidden around each background task.
     */
    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Panels that need the full height hide the top bar; closePanels shows it again.
     */
    public void hideTopBar() {
        topBarLayout.setVisibility(View.GONE);
    }

    public void hideBottomBar() {
        toolsLayout.setVisibility(View.GONE);
    }

    /**
     * Made visible first so the slide can be drawn. It starts one view-height below and moves up
     * over 300 ms; a view not yet measured has height 0 and just appears.
     */
    public void viewSlideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // A translation from y = height to y = 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Starts a 300 ms translation down by the view's height and sets GONE at once, without waiting
     * for the animation to end.
     */
    public void viewSlideDown(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** Shows or hides the stroke undo button over the photo while a brush panel is open. */
    public void toggleBrushToolbar(boolean show) {
        // Called with true when a brush panel opens and with false from closePanels.
        brushToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        // Records the stroke count on both calls; the count from the opening call is what
        // onCloseClick trims back to. Requires the brush layer and its stroke list to exist.
        strokesAtOpen = drawingView.brushLayer.strokes.size();
    }

    /** Fits the photo view into its wrapper again after the panels moved. */
    public void refreshLayout() {
        // The same fit runnable that onCreate posts; posting lets the new constraints be laid out
        // before it runs.
        wrapperLayout.post(new EditorViewRunnable(this, 0));
    }

    /**
     * Called from onToolClosed.
     */
    public void resetToolSelection() {
        selectedTool = 0;
    }

    /**
     * Paint panel defaults. The mosaic row is hidden here, so MosaicTask must show it again after
     * calling this.
     */
    public void setupPaintBrush() {
        mosaicLayout.setVisibility(View.GONE);
        // Size is progress plus 5, so progress 20 gives 25 and a bar at 0 still draws at size 5.
        firstBrushSeekBar.setProgress(20);
        drawingView.setBrushSize(firstBrushSeekBar.getProgress() + 5);
        // Takes the first entry of the paint colour list, so that list must not be empty;
        // Color.parseColor throws IllegalArgumentException on a string it can't read.
        drawingView.setBrushColor(android.graphics.Color.parseColor((String) ((ColorAdapter2) ((RecyclerView) paintBrushesLayout).getAdapter()).colors.get(0)));
        selectBrush();
    }

    /**
     * Neon panel defaults: the size goes through photoEditor.setSize, not the brush view, at 20 +
     * 5 = 25, and the colour is the first neon colour.
     */
    public void setupNeonBrush() {
        secondBrushSeekBar.setProgress(20);
        photoEditor.setSize(secondBrushSeekBar.getProgress() + 5);
        drawingView.setBrushColor(android.graphics.Color.parseColor((String) ((ColorAdapter2) ((RecyclerView) neonBrushesLayout).getAdapter()).colors.get(0)));
        selectBrush();
    }

    /**
     * Magic panel defaults: size 25, and the first entry of BrushAdapter's static brush list,
     * which must not be empty.
     */
    public void setupMagicBrush() {
        thirdBrushSeekBar.setProgress(20);
        drawingView.setBrushSize(thirdBrushSeekBar.getProgress() + 5);
        drawingView.setCurrentMagicBrush(BrushAdapter.brushes.get(0));
        selectBrush();
    }

    /** Brush icon of a brush panel: back to drawing, with the size bars shown. */
    private void selectBrush() {
        // Mode 1 with opacity off is the drawing state; the opacity and eraser listeners change
        // these elsewhere.
        drawingView.setMode(1);
        drawingView.setOpacityEnabled(false);
        // Resets the eraser and opacity controls of all three panels, not only the one open, so
        // every panel reopens on its brush controls.
        for (View v : new View[]{firstEraserLayout, firstOpacitySeekBar, firstEraserMarker, firstOpacityMarker, secondEraserLayout, secondOpacitySeekBar,
                secondEraserMarker, secondOpacityMarker, thirdEraserLayout, thirdEraserMarker}) {
            v.setVisibility(View.GONE);
        }
        for (View v : new View[]{firstBrushSeekBar, firstBrushMarker, secondBrushSeekBar, secondBrushMarker, thirdBrushSeekBar, thirdBrushMarker}) {
            v.setVisibility(View.VISIBLE);
        }
        // Titles and icons go back to their brush-mode defaults.
        firstToolTitle.setText("Brush");
        secondToolTitle.setText("Brush");
        thirdToolTitle.setText("Brush");
        for (ImageView v : new ImageView[]{firstEraserIcon, secondEraserIcon, thirdEraserIcon}) {
            v.setImageResource(R.drawable.ic_eraser);
        }
        firstOpacityIcon.setImageResource(R.drawable.ic_opacity);
        secondOpacityIcon.setImageResource(R.drawable.ic_opacity);
    }

    /** Adjust panel: the degree bar moves the selected setting, and the photo follows. */
    public void setupFilters() {
        // Shows the list, the degree bar and the title together.
        adjustListView.setVisibility(View.VISIBLE);
        adjustSeekLayout.setVisibility(View.VISIBLE);
        adjustTitleView.setVisibility(View.VISIBLE);
        // The degree bar runs from -50 to 50, with 0 as the neutral point that refreshControls
        // returns to.
        degreeSeekBar.setDegreeRange(-50, 50);
        // Each call replaces the previous listener, so calling it more than once does not stack
        // listeners.
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int degree) {
                // Does nothing until an adapter is assigned, and again after refreshControls
                // clears it.
                if (filterAdapter != null) {
                    filterAdapter.getCurrentItem().setDegree(degree);
                    // Writes the degree into the selected item, then applies the adapter's whole
                    // config string, so every adjust setting is applied again, not only the one
                    // being moved.
                    photoEditor.glSurfaceView.setFilterWithConfig(filterAdapter.getFilterConfig());
                }
            }

            @Override
            public void onScrollEnd() {
            }
        });
    }

    /**
     * Puts the degree bar back to 0 and drops the adapter, so scroll events are ignored until a
     * new adapter is assigned.
     */
    public void refreshControls() {
        degreeSeekBar.setCurrentDegrees(0);
        filterAdapter = null;
    }

    /**
     * Puts the editor back in its resting state: no mode, tool bar visible, no sticker selected,
     * photo above the tool bar.
     */
    public void onToolClosed() {
        currentMode = 0;
        resetToolSelection();
        toolsLayout.setVisibility(View.VISIBLE);
        // The editor view is locked again here; PrepareStickerTask unlocks it while the sticker
        // panel is open.
        photoEditorView.setLocked(true);
        photoEditorView.setHandlingSticker(null);
        // Also posts a fit, through refreshLayout.
        placeImageAbove(toolsLayout);
    }

    /** Text panel: opens the text dialog. */
    public void onAddClick() {
        // Clears the selected sticker before the text dialog opens.
        photoEditorView.setHandlingSticker(null);
        // The dialog and its EditorStickerListener are created once and reused on later taps.
        if (textDialog == null) {
            textDialog = DialogFactory.createDialog(this);
            textDialog.listener = new app.photoframe.listeners.EditorStickerListener(this);
        }
        dialogFactory = textDialog;
        textDialog.show(getSupportFragmentManager(), DialogFactory.TAG);
    }

    /** ✓ of a panel: keeps what was done in it and goes back to the tool bar. */
    public void onDoneClick() {
        // Counts an edit on every ✓, even when nothing was changed in the panel.
        editCount++;
        // Checks effect, then overlay, then adjust, so if several are visible the first one wins.
        // The three filter panels hand the work to a runnable instead of calling closePanels
        // directly.
        if (effectPanel.getVisibility() == View.VISIBLE) {
            new EditorViewRunnable(this, 1).run();
        } else if (overlayPanel.getVisibility() == View.VISIBLE) {
            new DispatchRunnable2(this, 0).run();
        } else if (filterLayout.getVisibility() == View.VISIBLE) {
            new DeferredActionRunnable(this, 0).run();
        } else {
            // Brush, text and sticker panels keep what was done and just close.
            closePanels();
        }
        // Hidden in every branch, including the runnable ones.
        effectSeekLayout.setVisibility(View.GONE);
    }

    /** X of a panel: drops what was done in it and goes back to the tool bar. */
    public void onCloseClick() {
        // Only the three filter panels reset the preview filter; brush and sticker panels leave
        // the GL filter as it is.
        if (effectPanel.getVisibility() == View.VISIBLE || overlayPanel.getVisibility() == View.VISIBLE || filterLayout.getVisibility() == View.VISIBLE) {
            customView.getGLSurfaceView().setFilterWithConfig("");
        }
        // The live stroke list, so removing from it removes strokes from the brush layer.
        List<app.drawing.MagicLayer.Stroke> strokes = drawingView.brushLayer.strokes;
        // Drops the strokes drawn since the panel opened. Example: 3 strokes at open and 2 drawn
        // gives 5, and the loop removes the last two. It has to run before closePanels, which
        // hides brushToolbar and resets strokesAtOpen.
        while (brushToolbar.getVisibility() == View.VISIBLE && strokes.size() > strokesAtOpen) {
            strokes.remove(strokes.size() - 1);
        }
        // Redraws so the removed strokes disappear.
        drawingView.invalidate();
        // editCount is left as it is, since nothing was kept.
        closePanels();
        effectSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Hides every panel and returns to the tool bar; used by ✓ for non-filter panels and by X for
     * all panels.
     */
    private void closePanels() {
        photoEditor.setBrushDrawingMode(false);
        // Also resets strokesAtOpen to the current stroke count.
        toggleBrushToolbar(false);
        // Hides all panels at once, without finding out first which one was open.
        for (View v : new View[]{paintLayout, neonLayout, magicLayout, textLayout, stickerLayout, filterLayout, effectPanel, overlayPanel,
                effectToolsLayout, extraToolsLayout, secondaryToolsLayout, effectSeekLayout}) {
            v.setVisibility(View.GONE);
        }
        addTextView.setVisibility(View.GONE);
        topBarLayout.setVisibility(View.VISIBLE);
        // Restores the tool bar, locks the view and re-fits the photo.
        onToolClosed();
    }

    /**
     * Back first closes any open panel as X would; only at the tool bar does it leave or ask.
     */
    @Override
    public void onBackPressed() {
        // A hidden tool bar, or a visible extra or brush tool row, means something is open, so
        // back discards it.
        if (toolsLayout.getVisibility() != View.VISIBLE || extraToolsLayout.getVisibility() == View.VISIBLE || effectToolsLayout.getVisibility() == View.VISIBLE) {
            onCloseClick();
            return;
        }
        // With no edits since the last save (SaveTask sets 0), back leaves without asking.
        if (editCount <= 0) {
            super.onBackPressed();
            return;
        }
        // The exit dialog offers save, discard and cancel; each listener gets the dialog so it can
        // dismiss it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_editor);
        dialog.findViewById(R.id.text_view_exit_save).setOnClickListener(new DialogActionListener(this, dialog, 1));
        dialog.findViewById(R.id.text_view_exit_discard).setOnClickListener(new MultiActionClickListener(this, dialog, 1));
        dialog.findViewById(R.id.text_view_exit_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.show();
    }

    /** Exit dialog's save button, after its interstitial. */
    public void onDialogConfirmed() {
        // Saves the same way the save button does.
        proceedToSave();
    }

    /**
     * Each call starts a new SaveTask, so two calls write two files.
     */
    public void proceedToSave() {
        new SaveTask().execute();
    }

    // A dialog or screen has produced a new photo.
    public void setResultBitmap(Bitmap bitmap) {
        // All photo-replacing results come through here: swap the image, count an edit, re-fit.
        customView.setImageSource(bitmap);
        // A counted edit makes back ask before leaving.
        editCount++;
        refreshLayout();
    }

    /**
     * Same as setResultBitmap; onFrameSaved below is too.
     */
    public void applyResultBitmap(Bitmap bitmap) {
        setResultBitmap(bitmap);
    }

    public void onFrameSaved(Bitmap bitmap) {
        setResultBitmap(bitmap);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        setResultBitmap(bitmap);
    }

    @Override
    public void onHslApplied(Bitmap bitmap) {
        setResultBitmap(bitmap);
    }

    /**
     * A picked bitmap is added as a sticker, not as a new photo, so no re-fit is needed.
     */
    @Override
    public void onBitmapSelected(Bitmap bitmap) {
        // A new ImageSticker on the editor view.
        stickerView.addSticker(new ImageSticker(getApplicationContext(), bitmap));
        editCount++;
    }

    /** Continues to the save after the save button's interstitial. */
    public final class InterstitialCallback implements AdManager.ShowCallback {
        @Override
        public void onInterstitialFinished() {
        }

        /**
         * Only the close callback continues to the save; onInterstitialFinished does nothing.
         */
        @Override
        public void onInterstitialClosed() {
            proceedToSave();
        }
    }

    /** Continues the exit dialog's save after its interstitial. */
    public final class AdClosedCallback implements AdManager.ShowCallback {
        @Override
        public void onInterstitialFinished() {
        }

        /**
         * Continues to onDialogConfirmed, which starts the save.
         */
        @Override
        public void onInterstitialClosed() {
            onDialogConfirmed();
        }
    }

    /** Writes the photo with its strokes and stickers as a JPEG to the creations folder, then shares it. */
    public final class SaveTask extends AsyncTask<Void, Void, String> {
        /**
         * Rendered on the main thread in onPreExecute and only compressed in the background.
         */
        private Bitmap bitmap;

        /**
         * Shows the loading view and clears the selected sticker before rendering the editor view
         * with drawToBitmap.
         */
        @Override
        protected void onPreExecute() {
            showLoading(true);
            photoEditorView.setHandlingSticker(null);
            bitmap = photoEditorView.drawToBitmap();
        }

        /**
         * Returns the saved file's path, or null if writing failed.
         */
        @Override
        protected String doInBackground(Void... voids) {
            File directory = new File(AppPaths.creationDirectory);
            // The result of mkdirs is ignored; if the folder can't be made, the stream below
            // throws and the task returns null.
            directory.mkdirs();
            // The name uses the current time in milliseconds, so two saves in the same millisecond
            // would share one file name.
            File file = new File(directory, "Photo_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream on both success and failure; JPEG quality is
            // 100.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure returns null, which onPostExecute takes as "not saved".
                return null;
            }
            return file.getAbsolutePath();
        }

        /**
         * Runs on the main thread.
         */
        @Override
        protected void onPostExecute(String path) {
            showLoading(false);
            // On failure the loading view goes away but editCount stays, so back still asks before
            // leaving.
            if (path == null) {
                return;
            }
            // The edits are saved, so back no longer asks.
            editCount = 0;
            // Asks the media scanner to index the new file; no callback is passed.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
            Intent intent = new Intent(EditorActivity.this, PhotoShareActivity.class);
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
            startActivity(intent);
        }
    }

    /** Builds the mosaic copy of the photo and opens the paint panel with the mosaic brush. */
    public final class MosaicTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Read on the main thread in onPreExecute; the background step only reads it.
         */
        private Bitmap source;

        @Override
        protected void onPreExecute() {
            showLoading(true);
            source = photoEditorView.getCurrentBitmap();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Builds the mosaic at the controller's level.
            return PhotoEditor.mosaic(source, photoEditor.level);
        }

        /**
         * The order matters here: setupPaintBrush hides the mosaic row and resets the brush, so
         * the type and the row are set after it.
         */
        @Override
        protected void onPostExecute(Bitmap mosaic) {
            showLoading(false);
            // The brush view gets the mosaic copy before brush type 4 is chosen.
            drawingView.mosaicBitmap = mosaic;
            setupPaintBrush();
            photoEditor.setBrushType(4);
            photoEditor.setBrushDrawingMode(true);
            hideTopBar();
            toolsLayout.setVisibility(View.GONE);
            paintBrushesLayout.setVisibility(View.GONE);
            // Shown again after setupPaintBrush hid it; the colour list is hidden instead.
            mosaicLayout.setVisibility(View.VISIBLE);
            paintLayout.setVisibility(View.VISIBLE);
            toggleBrushToolbar(true);
            placeImageAbove(paintLayout);
        }
    }

    /** Copies the current photo behind the loading view, then hands the copy to a tool's dialog. */
    private abstract class PhotoCopyTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Taken on the main thread; the copy is made in the background.
         */
        private Bitmap source;

        @Override
        protected void onPreExecute() {
            showLoading(true);
            source = photoEditorView.getCurrentBitmap();
        }

        /**
         * Hands the dialog a separate mutable copy, so it does not share pixels with the editor's
         * bitmap.
         */
        @Override
        protected Bitmap doInBackground(Void... voids) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }

        /**
         * Back on the main thread: hide the loading view, then let the subclass open its dialog.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showLoading(false);
            show(bitmap);
        }

        /**
         * Receives the copy on the main thread.
         */
        abstract void show(Bitmap bitmap);
    }

    /** Opens the magic coloured brush dialog on the current photo. */
    public final class BrushEffectTask extends PhotoCopyTask {
        /**
         * The colored dialog's result comes back through onBitmapSelected or another of this
         * activity's callbacks.
         */
        @Override
        void show(Bitmap bitmap) {
            ColoredFragment fragment = new ColoredFragment();
            fragment.sourceBitmap = bitmap;
            fragment.resultCallback = EditorActivity.this;
            fragment.show(getSupportFragmentManager(), "ColoredFragment");
        }
    }

    /** Opens the border/background frame dialog on the current photo. */
    public final class PrepareFrameTask extends PhotoCopyTask {
        /**
         * The frame dialog reports back to this activity through its callback field.
         */
        @Override
        void show(Bitmap bitmap) {
            FrameFragment fragment = new FrameFragment();
            fragment.sourceBitmap = bitmap;
            fragment.callback = EditorActivity.this;
            fragment.show(getSupportFragmentManager(), "FrameFragment");
        }
    }

    /** Thumbnails of the photo through each filter, for the effect and overlay lists. */
    private static List<Bitmap> thumbnails(Bitmap source, List<FilterGroup.FilterInfo> filters) {
        // Thumbnails are 120 px wide, and the height keeps the photo's shape.
        int width = 120;
        // Integer math: 1000x750 gives 750 * 120 / 1000 = 90, so 120x90; a very wide photo is kept
        // at least 1 px high.
        Bitmap small = Bitmap.createScaledBitmap(source, width, Math.max(1, source.getHeight() * width / source.getWidth()), true);
        List<Bitmap> list = new ArrayList<>();
        for (FilterGroup.FilterInfo filter : filters) {
            // A filter with an empty name adds the scaled bitmap itself, so several entries can
            // share that one instance; the others get a new filtered bitmap at full strength 1.0.
            list.add(filter.name.isEmpty() ? small : CGENativeLibrary.filterImage_MultipleEffects(small, filter.name, 1.0f));
        }
        return list;
    }

    /** Opens a list panel: the photo through each of the panel's filters, as thumbnails. */
    private abstract class PrepareListTask extends AsyncTask<Void, Void, List<Bitmap>> {
        /**
         * The same list feeds the thumbnails and the adapter, so each thumbnail stays at the index
         * of its filter.
         */
        private final List<FilterGroup.FilterInfo> filters;
        private Bitmap source;

        /**
         * Subclasses pass the effect or overlay list.
         */
        PrepareListTask(List<FilterGroup.FilterInfo> filters) {
            this.filters = filters;
        }

        @Override
        protected void onPreExecute() {
            showLoading(true);
            source = photoEditorView.getCurrentBitmap();
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            return thumbnails(source, filters);
        }

        /**
         * Builds the adapter, lets the subclass place it, then hides the top bar and slides the
         * tool bar away.
         */
        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
            showLoading(false);
            // The adapter gets the thumbnails and the filter list in the same order.
            show(new OverlayAdapter(bitmaps, EditorActivity.this, filters));
            hideTopBar();
            // viewSlideDown sets the tool bar to GONE, and onBackPressed takes that as "a panel is
            // open".
            viewSlideDown(toolsLayout);
        }

        abstract void show(OverlayAdapter adapter);
    }

    /** Opens the effect list: the photo through each colour effect. */
    public final class PrepareEffectTask extends PrepareListTask {
        /**
         * Uses FilterGroup's effect list.
         */
        public PrepareEffectTask() {
            super(FilterGroup.getEffects());
        }

        @Override
        void show(OverlayAdapter adapter) {
            // Mode 4 marks the effect panel as the one open.
            currentMode = 4;
            effectListView.setAdapter(adapter);
            viewSlideUp(effectPanel);
            effectListView.setVisibility(View.VISIBLE);
            effectOptionLayout.setVisibility(View.VISIBLE);
            effectTitleView.setVisibility(View.VISIBLE);
            effectSeekLayout.setVisibility(View.VISIBLE);
            // Effects start at full strength: 100 becomes 1.0 through the intensity listener.
            intensitySeekBar.setProgress(100);
            placeImageAbove(effectPanel);
        }
    }

    /** Opens the overlay list: colour washes laid over the photo at the intensity bar's strength. */
    public final class PrepareOverlayTask extends PrepareListTask {
        /**
         * Uses FilterGroup's overlay list.
         */
        public PrepareOverlayTask() {
            super(FilterGroup.getOverlays());
        }

        @Override
        void show(OverlayAdapter adapter) {
            // Mode 23 marks the overlay panel as the one open.
            currentMode = 23;
            overlayListView.setAdapter(adapter);
            viewSlideUp(overlayPanel);
            overlayListView.setVisibility(View.VISIBLE);
            overlayOptionLayout.setVisibility(View.VISIBLE);
            overlayTitleView.setVisibility(View.VISIBLE);
            overlaySeekLayout.setVisibility(View.VISIBLE);
            // Overlays start at half strength: 50 becomes 0.5.
            intensitySeekBar.setProgress(50);
            placeImageAbove(overlayPanel);
        }
    }

    /** Opens the sticker panel with its pages of stickers. */
    public final class PrepareStickerTask extends AsyncTask<Void, Void, StickerPagerAdapter> {
        /**
         * No bitmap is read; the loading view covers building the adapter.
         */
        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected StickerPagerAdapter doInBackground(Void... voids) {
            // The adapter is constructed in the background with a reference to this activity.
            return new StickerPagerAdapter(EditorActivity.this);
        }

        @Override
        protected void onPostExecute(StickerPagerAdapter adapter) {
            showLoading(false);
            stickerViewPager.setAdapter(adapter);
            // Unlocks the editor view while the panel is open; onToolClosed locks it again.
            photoEditorView.setLocked(false);
            stickerHeaderLayout.setVisibility(View.VISIBLE);
            stickerControlsLayout.setVisibility(View.VISIBLE);
            // Slides the tool bar away and the sticker panel up, then anchors the photo above the
            // sticker panel.
            viewSlideDown(toolsLayout);
            viewSlideUp(stickerLayout);
            placeImageAbove(stickerLayout);
        }
    }

    /** Keeps the photo above the panel that was opened. */
    private void placeImageAbove(View panel) {
        // The container must sit in a ConstraintLayout for this cast to hold.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageContainer.getLayoutParams();
        // Attaches the photo's bottom to the panel's top, so the panel needs an id.
        params.bottomToTop = panel.getId();
        imageContainer.setLayoutParams(params);
        // Posts a re-fit so the photo is scaled to the new space.
        refreshLayout();
    }
}
