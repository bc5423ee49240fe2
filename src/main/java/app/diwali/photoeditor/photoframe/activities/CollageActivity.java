/*
 * Runs the collage editor. onCreate reads the picked paths, finds every panel view, starts from
 * the first template for that photo count, wires up the tool lists and buttons, and finally calls
 * loadPhotos, whose Glide callbacks fill the grid. Tool panels take the place of the main toolbar.
 * onBackPressed closes the first visible panel and puts back the values held in the saved* fields
 * and currentBackground, so back cancels a panel. The static instance refers to the live activity
 * and is cleared in onDestroy only when it still points to this one, so a newer activity's
 * reference survives an older one being destroyed.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CollageAdapter;
import app.adapter.CollageToolAdapter;
import app.adapter.FilterListAdapter;
import app.adapter.RatioAdapter;
import app.adapter.ShotGridAdapter;
import app.collage.CollageGridView;
import app.collage.CollageTemplate;
import app.collage.CollageTemplateFactory;
import app.dialog.CropFragment;
import app.dialog.DialogFactory;
import app.dialog.FilterFragment;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.editor.CustomGridView;
import app.effects.FilterUtils;
import app.filter.OnFilterSelectedListener;
import app.layout.AppPaths;
import app.model.AspectRatio;
import app.notch.NotchHeightProvider;
import app.photoframe.listeners.AdDismissListener;
import app.photoframe.listeners.CollageBitmapCallback;
import app.photoframe.listeners.CollageClickListener;
import app.photoframe.listeners.CollageClickListener2;
import app.photoframe.listeners.CollageToolClickListener;
import app.photoframe.listeners.DialogActionListener;
import app.photoframe.listeners.DialogCloseClickListener;
import app.photoframe.listeners.MultiActionClickListener;
import app.photoframe.listeners.NotchHeightListener;
import util.AppUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The collage screen: the photos picked in GridPickerActivity (extra KEY_DATA_RESULT) in a
 * template. The main tools change the layout, border, ratio, background, filter and text; tapping
 * a cell opens the cell tools (replace, flip, rotate, crop). Save writes a JPEG to the creations
 * folder and opens the share screen.
 */
public class CollageActivity extends AdDismissListener implements CollageToolAdapter.ToolHost, CollageToolAdapter.CollageToolListener,
        CollageAdapter.CollageListener, FilterFragment.FilterListener, CropFragment.CropCallback, RatioAdapter.RatioAdapterListener,
        OnFilterSelectedListener, CustomGridView.OnPieceSelectedListener {
    public static CollageActivity instance;

    public CustomGridView collageView;
    public CollageTemplate collageTemplate;
    /**
     * File paths from the picker, in picking order; loadPhotos loads only as many as there are
     * cells.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Every Glide target started by loadPhotos is added here, and this class never clears the
     * list.
     */
    public List<CollageBitmapCallback> loadTargets = new ArrayList<>();
    public DialogFactory textDialog;
    public NotchHeightProvider notchHeightProvider;

    /**
     * The background that back re-applies when the background panel closes; it starts as plain
     * white.
     */
    public ShotGridAdapter.BackgroundItem currentBackground = new ShotGridAdapter.BackgroundItem();
    /**
     * Cell photos from before a filter is applied, by cell index. applyFilter starts from them,
     * back puts them back, and onSaveTool empties the list.
     */
    public List<Drawable> savedDrawables = new ArrayList<>();
    /**
     * savedLayout, savedAspectRatio, savedPadding and savedRadian are what back restores when the
     * layout panel is closed.
     */
    public CollageTemplate savedLayout;
    public AspectRatio savedAspectRatio;
    public float savedPadding;
    public float savedRadian;

    public CollageTemplate queShotLayout;
    public AspectRatio aspectRatio;
    public float collagePadding;
    public float collageRadian;
    /**
     * Set back to 1 whenever back closes a tool panel.
     */
    public int toolMode = 1;
    /**
     * Counts kept tool changes; a successful save resets it to 0.
     */
    public int editCount = 0;
    public int selectedTool;

    public CollageAdapter collageAdapter;
    public RecyclerView layoutRecyclerView;
    public RecyclerView ratioRecyclerView;
    public RecyclerView filterRecyclerView;
    public View borderLayout;
    public SeekBar paddingSeekBar;
    public SeekBar radianSeekBar;
    public TextView layoutTabText;
    public TextView borderTabText;
    public TextView ratioTabText;

    public View navigationLayout;
    public View saveButton;
    public View previewLayout;
    public View bottomLayout;
    public View toolsLayout;
    public View collageToolsLayout;
    public View layoutToolsLayout;
    public View backgroundToolsLayout;
    public View filterLayout;
    public View textLayout;
    public View textToolbar;
    public View textControlsLayout;
    public View textOptionsView;
    public View stickerLayout;
    public View stickerControlsLayout;
    public View stickerOptionsView;
    public View stickerToolsView;
    public View addStickerView;
    public View primaryPanel;
    public View secondaryPanel;

    public RecyclerView firstTabList;
    public RecyclerView secondTabList;
    public RecyclerView thirdTabList;
    public TextView firstTabText;
    public TextView secondTabText;
    public TextView thirdTabText;
    public View firstTabIndicator;
    public View secondTabIndicator;
    public View thirdTabIndicator;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collage);
        instance = this;
        // With no extra the list stays empty: getTemplates(0) then yields the one-photo grid and
        // loadPhotos starts no loads.
        ArrayList<String> paths = getIntent().getStringArrayListExtra(GridPickerActivity.KEY_DATA_RESULT);
        if (paths != null) {
            selectedImages.addAll(paths);
        }
        collageView = findViewById(R.id.collage_view);
        navigationLayout = findViewById(R.id.collage_navigation_layout);
        saveButton = findViewById(R.id.text_view_collage_save);
        previewLayout = findViewById(R.id.collage_preview_layout);
        bottomLayout = findViewById(R.id.collage_bottom_layout);
        toolsLayout = findViewById(R.id.recycler_view_collage_tools);
        collageToolsLayout = findViewById(R.id.collage_piece_tools_layout);
        layoutToolsLayout = findViewById(R.id.collage_layer_layout);
        backgroundToolsLayout = findViewById(R.id.collage_background_layout);
        filterLayout = findViewById(R.id.collage_filter_layout);
        textLayout = findViewById(R.id.collage_text_layout);
        textToolbar = findViewById(R.id.collage_text_toolbar);
        textControlsLayout = findViewById(R.id.collage_text_controls);
        textOptionsView = findViewById(R.id.text_view_text_hint);
        stickerLayout = findViewById(R.id.collage_sticker_layout);
        stickerControlsLayout = findViewById(R.id.collage_sticker_controls);
        stickerOptionsView = findViewById(R.id.collage_sticker_options);
        stickerToolsView = findViewById(R.id.collage_sticker_tools);
        addStickerView = findViewById(R.id.text_view_add_sticker);
        primaryPanel = findViewById(R.id.collage_sticker_primary);
        secondaryPanel = findViewById(R.id.collage_sticker_secondary);
        layoutRecyclerView = findViewById(R.id.recycler_view_layouts);
        ratioRecyclerView = findViewById(R.id.recyclerViewRatio);
        filterRecyclerView = findViewById(R.id.recycler_view_collage_filter);
        borderLayout = findViewById(R.id.collage_border_layout);
        paddingSeekBar = findViewById(R.id.seek_bar_padding);
        radianSeekBar = findViewById(R.id.seek_bar_radian);
        layoutTabText = findViewById(R.id.text_view_tab_layout);
        borderTabText = findViewById(R.id.text_view_tab_border);
        ratioTabText = findViewById(R.id.text_view_tab_ratio);
        firstTabList = findViewById(R.id.recyclerViewColor);
        secondTabList = findViewById(R.id.recyclerViewGradient);
        thirdTabList = findViewById(R.id.recycler_view_blur);
        firstTabText = findViewById(R.id.textViewColor);
        secondTabText = findViewById(R.id.textViewGradient);
        thirdTabText = findViewById(R.id.text_view_blur);
        firstTabIndicator = findViewById(R.id.ViewColor);
        secondTabIndicator = findViewById(R.id.ViewGradient);
        thirdTabIndicator = findViewById(R.id.view_blur);

        // A white colour is the starting background that back re-applies from the background
        // panel.
        currentBackground.isColor = true;
        currentBackground.color = Color.WHITE;
        // Always a grid, since getTemplates lists grid variants first and returns the one-photo
        // grid for counts of one or less.
        collageTemplate = CollageTemplateFactory.getTemplates(selectedImages.size()).get(0);
        collageView.setQueShotLayout(collageTemplate);
        collageView.setTouchEnable(true);
        // Taps on cells come back through onPieceSelected and onPieceUnselected.
        collageView.pieceListener = this;

        // The same adapter class serves both bars, and the cast picks the constructor: the main
        // tools call back through CollageToolListener and the cell tools through ToolHost.
        CollageToolAdapter mainTools = new CollageToolAdapter((CollageToolAdapter.CollageToolListener) this);
        RecyclerView mainToolList = (RecyclerView) toolsLayout;
        mainToolList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mainToolList.setAdapter(mainTools);
        RecyclerView pieceToolList = findViewById(R.id.recycler_view_piece_tools);
        pieceToolList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        pieceToolList.setAdapter(new CollageToolAdapter((CollageToolAdapter.ToolHost) this));

        collageAdapter = new CollageAdapter();
        // Offers every template for the photo count, a fresh copy of the list the first template
        // came from.
        collageAdapter.layouts = CollageTemplateFactory.getTemplates(selectedImages.size());
        collageAdapter.listener = this;
        layoutRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        layoutRecyclerView.setAdapter(collageAdapter);
        RatioAdapter ratioAdapter = new RatioAdapter(true);
        ratioAdapter.listener = this;
        ratioRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ratioRecyclerView.setAdapter(ratioAdapter);
        // The filter and background lists get their adapters later, in FilterGridsTask and
        // loadBackgrounds.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        firstTabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        secondTabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        thirdTabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags change the grid, so setting progress from selectBorderTab does not
                // feed back into the view.
                if (fromUser) {
                    collageView.setCollagePadding(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        radianSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    collageView.setCollageRadian(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each listener gets this activity and an int that tells it which button it serves.
        findViewById(R.id.image_view_collage_back).setOnClickListener(new CollageClickListener2(this, 0));
        saveButton.setOnClickListener(new CollageClickListener(this, 2));
        findViewById(R.id.image_view_close_piece_tools).setOnClickListener(new CollageClickListener2(this, 2));
        findViewById(R.id.text_view_add_text).setOnClickListener(new CollageClickListener(this, 0));
        addStickerView.setOnClickListener(new CollageClickListener(this, 1));
        findViewById(R.id.image_view_sticker_back).setOnClickListener(new CollageClickListener2(this, 1));
        // All ten close and save buttons of the panels share CollageClickListener action 3.
        int[] panelButtons = {R.id.image_view_close_sticker, R.id.imageViewCloseFilter, R.id.imageViewCloseText, R.id.imageViewClosebackground,
                R.id.imageViewCloseLayer, R.id.imageViewSavebackground, R.id.imageViewSaveLayer, R.id.image_view_save_sticker,
                R.id.imageViewSaveText, R.id.imageViewSaveFilter};
        for (int id : panelButtons) {
            findViewById(id).setOnClickListener(new CollageClickListener(this, 3));
        }
        layoutTabText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectLayoutTab();
            }
        });
        borderTabText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectBorderTab();
            }
        });
        ratioTabText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectRatioTab();
            }
        });
        firstTabText.setOnClickListener(new CollageToolClickListener(this, 0));
        secondTabText.setOnClickListener(new CollageToolClickListener(this, 2));
        thirdTabText.setOnClickListener(new CollageToolClickListener(this, 1));

        // Closed again in onDestroy.
        notchHeightProvider = new NotchHeightProvider(this, new NotchHeightListener(this));
        // Photos load last because loadPhotos writes into collageAdapter, which must already
        // exist.
        loadPhotos();
    }

    /**
     * Loads the picked photos (at most one per cell) and puts them into the collage once all
     * have arrived; CollageBitmapCallback repeats them when there are fewer photos than cells.
     */
    public void loadPhotos() {
        // There are never more loads than cells: 5 photos in a 4-cell template load 4, while 2
        // photos in 4 cells load 2.
        int count = Math.min(selectedImages.size(), collageTemplate.getCellCount());
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // The same list goes to the adapter and to every callback below, along with count.
        collageAdapter.bitmaps = bitmaps;
        // Each photo is fitted inside a square as wide as the screen, keeping its aspect ratio; on
        // a 1080 px screen a 4000x3000 photo arrives at about 1080x810.
        int size = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < count; i++) {
            CollageBitmapCallback target = new CollageBitmapCallback(this, bitmaps, count);
            loadTargets.add(target);
            Glide.with(this).asBitmap().load(new File(selectedImages.get(i))).override(size, size).centerInside().into(target);
        }
    }

    @Override
    public void onPieceSelected(CollageGridView piece) {
        collageToolsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPieceUnselected() {
        collageToolsLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the cell tools and drops the cell selection.
     */
    public void handleToolbarClick() {
        // Clearing selectedPiece and redrawing makes the grid draw with no cell selected.
        collageView.selectedPiece = null;
        collageView.invalidate();
        onPieceUnselected();
    }

    public void hideBottomToolbar() {
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the cell tools, the bar above the main tools.
     */
    public void hideTopToolbar() {
        collageToolsLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the top bar again after a tool panel closes.
     */
    public void refreshToolbar() {
        navigationLayout.setVisibility(View.VISIBLE);
        collageToolsLayout.setVisibility(View.GONE);
        // selectedTool 0 means no tool is active any more.
        selectedTool = 0;
    }

    /**
     * A tool's changes are kept: the photos saved for undoing a filter are let go.
     */
    public void onSaveTool() {
        savedDrawables.clear();
        editCount++;
    }

    /**
     * Opens the sticker panel.
     */
    public void onToolButtonClick() {
        hideBottomToolbar();
        hideTopToolbar();
        toolsLayout.setVisibility(View.GONE);
        // Editing and touch are turned off so the grid ignores touches while the sticker panel is
        // open; onBackPressed turns both back on.
        collageView.setEditing(false);
        collageView.setTouchEnable(false);
        stickerLayout.setVisibility(View.VISIBLE);
        stickerControlsLayout.setVisibility(View.VISIBLE);
        primaryPanel.setVisibility(View.VISIBLE);
        // The panel always opens on its primary page.
        secondaryPanel.setVisibility(View.GONE);
    }

    /**
     * Saves the collage as a JPEG in the creations folder and opens the share screen.
     */
    public void onActionButtonClick() {
        // No sticker is being handled while the bitmap is drawn.
        collageView.setHandlingSticker(null);
        Bitmap bitmap = collageView.createBitmap();
        File directory = new File(AppPaths.creationDirectory);
        // The result of mkdirs is ignored; if the folder is missing, opening the stream below
        // throws instead.
        directory.mkdirs();
        // The time in milliseconds names the file, so saves made at different moments get
        // different names.
        File file = new File(directory, "Collage_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            // On a write error the message is shown, editCount is kept and the share screen is not
            // opened.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reset only after a successful write.
        editCount = 0;
        Intent intent = new Intent(this, PhotoShareActivity.class);
        // Passes the saved file's absolute path under this key.
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", file.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * "Save" in the leave dialog.
     */
    public void onDialogConfirmed() {
        onActionButtonClick();
    }

    public void applyAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        collageView.setAspectRatio(ratio);
    }

    @Override
    public void applyRatio(AspectRatio ratio) {
        applyAspectRatio(ratio);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        collageView.replaceBitmap(bitmap);
    }

    /**
     * Applies the filter to every cell, starting each time from the photos as they were when the
     * filter panel opened.
     */
    @Override
    public void applyFilter(String cgeFilterName) {
        List<CollageGridView> pieces = collageView.getQueShotGrids();
        // Stops at the shorter list, so when savedDrawables is empty, as after onSaveTool, no cell
        // changes.
        for (int i = 0; i < pieces.size() && i < savedDrawables.size(); i++) {
            Bitmap source = ((BitmapDrawable) savedDrawables.get(i)).getBitmap();
            pieces.get(i).setDrawable(new BitmapDrawable(getResources(), AppUtils.applyCgeFilter(source, cgeFilterName)));
            pieces.get(i).fill();
        }
        // One redraw after all cells have changed.
        collageView.invalidate();
    }

    private void showTab(View content, TextView tab) {
        // Exactly one of the three contents is visible, and only its tab text is white, the others
        // grey.
        layoutRecyclerView.setVisibility(content == layoutRecyclerView ? View.VISIBLE : View.GONE);
        borderLayout.setVisibility(content == borderLayout ? View.VISIBLE : View.GONE);
        ratioRecyclerView.setVisibility(content == ratioRecyclerView ? View.VISIBLE : View.GONE);
        for (TextView text : Arrays.asList(layoutTabText, borderTabText, ratioTabText)) {
            text.setTextColor(ContextCompat.getColor(this, text == tab ? R.color.white : R.color.grayText));
        }
    }

    public void selectLayoutTab() {
        showTab(layoutRecyclerView, layoutTabText);
    }

    public void selectBorderTab() {
        // The bars are set from the grid's current values, truncated to int; their listeners
        // ignore this because it does not come from the user.
        paddingSeekBar.setProgress((int) collageView.getCollagePadding());
        radianSeekBar.setProgress((int) collageView.getCollageRadian());
        showTab(borderLayout, borderTabText);
    }

    public void selectRatioTab() {
        showTab(ratioRecyclerView, ratioTabText);
    }

    /**
     * Background: the colour tab.
     */
    public void selectFirstTab() {
        firstTabList.scrollToPosition(0);
        ((ShotGridAdapter) firstTabList.getAdapter()).selectedIndex = -1;
        firstTabList.getAdapter().notifyDataSetChanged();
        firstTabList.setVisibility(View.VISIBLE);
        secondTabList.setVisibility(View.GONE);
        thirdTabList.setVisibility(View.GONE);
        // The active tab gets white text and a visible indicator; the others get grey text and
        // INVISIBLE indicators, which keep their space.
        firstTabText.setTextColor(ContextCompat.getColor(this, R.color.white));
        secondTabText.setTextColor(ContextCompat.getColor(this, R.color.grayText));
        thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.grayText));
        firstTabIndicator.setVisibility(View.VISIBLE);
        secondTabIndicator.setVisibility(View.INVISIBLE);
        thirdTabIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Background: the blurred photos tab.
     */
    public void selectThirdTab() {
        // Runs the listener's action 3 directly, as if the third tab had been tapped.
        new CollageClickListener2(this, 3).onClick(thirdTabText);
    }

    /**
     * Fills the background tabs (colours, gradients) and opens the colour tab.
     */
    public void loadBackgrounds() {
        // New adapters each time: false for the colour tab and true for the gradient tab.
        firstTabList.setAdapter(new ShotGridAdapter(this, false));
        secondTabList.setAdapter(new ShotGridAdapter(this, true));
        selectFirstTab();
    }

    public void slideDown(View view) {
        // Slides the view down by its own height over 300 ms; the view is set to GONE right after
        // the animation starts.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, view.getHeight());
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Back closes the open tool panel (undoing its changes) or the cell tools; otherwise it asks
     * before leaving.
     */
    @Override
    public void onBackPressed() {
        // Panels are checked in a fixed order, and only the first visible one is closed.
        if (layoutToolsLayout.getVisibility() == View.VISIBLE) {
            // Puts back the layout, border and ratio held in the saved* fields.
            collageView.updateLayout(savedLayout);
            collageView.setCollagePadding(savedPadding);
            collageView.setCollageRadian(savedRadian);
            applyAspectRatio(savedAspectRatio);
            layoutToolsLayout.setVisibility(View.GONE);
        } else if (backgroundToolsLayout.getVisibility() == View.VISIBLE) {
            // Re-applies the kept background: mode 0 with its colour, or its drawable with mode 2
            // for an image and 1 otherwise; a non-colour background without a drawable changes
            // nothing.
            if (currentBackground.isColor) {
                collageView.setBackgroundResourceMode(0);
                collageView.setBackgroundColor(currentBackground.color);
            } else if (currentBackground.drawable != null) {
                collageView.setBackgroundResourceMode(currentBackground.isImage ? 2 : 1);
                collageView.setBackground(currentBackground.drawable);
            }
            backgroundToolsLayout.setVisibility(View.GONE);
        } else if (filterLayout.getVisibility() == View.VISIBLE) {
            List<CollageGridView> pieces = collageView.getQueShotGrids();
            // Puts each cell's pre-filter photo back, then empties the list, so a later
            // applyFilter changes nothing until the list is filled again.
            for (int i = 0; i < pieces.size() && i < savedDrawables.size(); i++) {
                pieces.get(i).setDrawable(savedDrawables.get(i));
                pieces.get(i).fill();
            }
            savedDrawables.clear();
            filterLayout.setVisibility(View.GONE);
        } else if (textLayout.getVisibility() == View.VISIBLE) {
            // Closing the text and sticker panels only hides them; nothing is undone here.
            textLayout.setVisibility(View.GONE);
            textControlsLayout.setVisibility(View.GONE);
        } else if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
            stickerControlsLayout.setVisibility(View.GONE);
        } else if (collageToolsLayout.getVisibility() == View.VISIBLE) {
            // onPieceSelected hid nothing else, so only the cell tools close and the shared reset
            // below is skipped.
            handleToolbarClick();
            return;
        } else {
            // Nothing is open, so the user is asked before leaving; the return also skips the
            // reset.
            showLeaveDialog();
            return;
        }
        // Shared by every panel branch: the main bars come back, and the grid is editable and
        // touchable again.
        toolsLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        navigationLayout.setVisibility(View.VISIBLE);
        collageView.setEditing(true);
        collageView.setTouchEnable(true);
        collageView.invalidate();
        toolMode = 1;
    }

    public void showLeaveDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_collage_exit);
        // Each of the three buttons (discard, save and exit, cancel) gets its own listener class
        // with the dialog, so each can close it.
        dialog.findViewById(R.id.text_view_discard).setOnClickListener(new MultiActionClickListener(this, dialog, 0));
        dialog.findViewById(R.id.text_view_save_exit).setOnClickListener(new DialogActionListener(this, dialog, 0));
        dialog.findViewById(R.id.text_view_cancel_exit).setOnClickListener(new DialogCloseClickListener(dialog, 0));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the notch height provider created in onCreate.
        notchHeightProvider.close();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Decodes a photo at most as wide as the screen.
     */
    public Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // Doubles the sample size while both sides would still reach screen width at the next
        // step: a 4000x3000 photo on a 1080 px screen stops at 2 and decodes to 2000x1500, because
        // at 4 it would be 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        // If the size could not be read, outWidth and outHeight are -1, the loop never runs, and
        // this decode returns null, which LoadPhotoTask skips.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The photo chosen to replace the selected cell's photo (from PhotoPickerActivity).
     */
    public final class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... paths) {
            // Decoding runs off the main thread; the grid is changed only in onPostExecute.
            return decodePhoto(paths[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                collageView.replaceBitmap(bitmap);
            }
        }
    }

    /**
     * Builds the filter previews of the selected cell's photo and opens FilterFragment on it.
     */
    public final class BackgroundTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public Bitmap source;

        @Override
        protected void onPreExecute() {
            // Read on the main thread before the work starts; this needs a selected cell whose
            // drawable is a BitmapDrawable.
            source = ((BitmapDrawable) collageView.getQueShotGrid().drawable).getBitmap();
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            return filterPreviews(source);
        }

        @Override
        protected void onPostExecute(List<Bitmap> previews) {
            FilterFragment filterFragment = new FilterFragment();
            // The fragment gets the full-size photo plus previews in FilterUtils.filterNames
            // order.
            filterFragment.bitmap = source;
            filterFragment.listener = CollageActivity.this;
            filterFragment.filters = previews;
            filterFragment.show(getSupportFragmentManager(), "FilterFragment");
        }
    }

    /**
     * Builds the filter previews of the first cell's photo and opens the filter panel, whose
     * choice applies to every cell.
     */
    public final class FilterGridsTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public Bitmap source;

        @Override
        protected void onPreExecute() {
            // Needs savedDrawables to be filled; the first cell's photo supplies every preview.
            source = ((BitmapDrawable) savedDrawables.get(0)).getBitmap();
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            return filterPreviews(source);
        }

        @Override
        protected void onPostExecute(List<Bitmap> previews) {
            // Preview i matches filter name i, since both follow FilterUtils.filterNames in order.
            filterRecyclerView.setAdapter(new FilterListAdapter(previews, CollageActivity.this, CollageActivity.this, Arrays.asList(FilterUtils.filterNames)));
            hideBottomToolbar();
            toolsLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A small copy of the photo under each filter, in the order of FilterUtils.filterNames.
     */
    public List<Bitmap> filterPreviews(Bitmap source) {
        // Scales so the longer side becomes 150 px, up or down: 3000x2000 gives 150x100, and
        // 100x50 grows to 150x75.
        float scale = 150f / Math.max(source.getWidth(), source.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        List<Bitmap> previews = new ArrayList<>();
        for (String filter : FilterUtils.filterNames) {
            // Every preview filters the same small bitmap, giving one filtered copy per name.
            previews.add(AppUtils.applyCgeFilter(small, filter));
        }
        return previews;
    }
}
