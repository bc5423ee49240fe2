/*
 * Routes taps on tool cells from three tool lists to the editor or collage screen they belong to.
 * Each tool-cell holder builds an instance with its holder and a type code. On a tap, onClick
 * looks up the tapped tool's id in the owning adapter's tools list, stores it in the activity's
 * selectedTool field, and maps it through AdState.ordinal to one action. Actions show or hide
 * panels, start the activity's tasks, open dialogs or fragments, or launch another activity. The
 * adapter's listener must be the activity itself, because it is cast straight to EditorActivity or
 * CollageActivity.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.collage.CollageGridView;
import app.dialog.CropFragment;
import app.dialog.DialogFactory;
import app.dialog.HSlFragment;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.layout.BlurLayout;
import app.photoframe.listeners.CollageListener;
import app.photoframe.listeners.EditorStickerListener;
import app.state.AdState;

/**
 * Holds no state of its own beyond the holder and type given at construction. All effects land on
 * fields and methods of the activity reached through the holder's adapter.
 */
public final class EditorToolClickListener implements View.OnClickListener {
    /**
     * Picks the holder and adapter kind. 0 means a ToolAdapter holder, 1 a CollageToolAdapter
     * holder, and any other value a MainToolAdapter holder. The holder passed in must match this
     * code, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    /**
     * Read at click time, not at construction, so getLayoutPosition reflects the cell's current
     * place in the list.
     */
    public final RecyclerView.ViewHolder holder;

    public EditorToolClickListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    /**
     * Runs one branch per type code. The editor branches end by clearing the sticker selection
     * whatever the tool was. The collage branch does not. Ids that match no case still update
     * selectedTool.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ToolAdapter.ToolViewHolder holder = (ToolAdapter.ToolViewHolder) this.holder;
                ToolAdapter.ToolSelectListener listener = holder.adapter.listener;
                // getLayoutPosition indexes the tools list. The item's id, passed through
                // AdState.ordinal, picks the action below. A category with no case only
                // updates selectedTool.
                int id = ((ToolAdapter.ToolItem) holder.adapter.tools.get(holder.getLayoutPosition())).id;
                // The adapter's ToolSelectListener must be an EditorActivity. The interface
                // declares nothing, so every call below goes through this cast.
                EditorActivity editorActivity = (EditorActivity) listener;
                editorActivity.selectedTool = id;
                switch (AdState.ordinal(id)) {
                    // Paint panel. The bottom tool rows and header are hidden and the paint panels
                    // shown. The top bar is hidden, the brush toolbar switched on, and the image
                    // re-anchored above the panel. Brush type 1 is then set and the layout
                    // refreshed.
                    case 1:
                        editorActivity.setupPaintBrush();
                        editorActivity.photoEditor.setBrushDrawingMode(true);
                        editorActivity.paintLayout.setVisibility(View.VISIBLE);
                        editorActivity.toolsLayout.setVisibility(View.GONE);
                        editorActivity.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity.headerLayout.setVisibility(View.GONE);
                        editorActivity.paintLayout.setVisibility(View.VISIBLE);
                        editorActivity.paintBrushesLayout.setVisibility(View.VISIBLE);
                        editorActivity.photoEditor.setBrushDrawingMode(false);
                        editorActivity.hideTopBar();
                        editorActivity.toggleBrushToolbar(true);
                        // The set is cloned from the root, so constraints not reconnected here
                        // stay as they were. The image spans the root's width and its bottom sits
                        // on top of the paint panel, so the panel never covers it.
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(editorActivity.rootLayout);
                        constraintSet.connect(editorActivity.imageContainer.getId(), ConstraintSet.LEFT, editorActivity.rootLayout.getId(), ConstraintSet.LEFT);
                        constraintSet.connect(editorActivity.imageContainer.getId(), ConstraintSet.BOTTOM, editorActivity.paintLayout.getId(), ConstraintSet.TOP);
                        constraintSet.connect(editorActivity.imageContainer.getId(), ConstraintSet.RIGHT, editorActivity.rootLayout.getId(), ConstraintSet.RIGHT);
                        constraintSet.applyTo(editorActivity.rootLayout);
                        // Type 1 goes with the paint panel. The neon branch uses 2 and the magic
                        // branch 3, each set after the constraint change.
                        editorActivity.photoEditor.setBrushType(1);
                        editorActivity.refreshLayout();
                        break;
                    // Neon panel. The same sequence as paint, but with the neon layouts shown.
                    case 2:
                        editorActivity.setupNeonBrush();
                        editorActivity.photoEditor.setBrushDrawingMode(true);
                        editorActivity.toolsLayout.setVisibility(View.GONE);
                        editorActivity.neonBrushesLayout.setVisibility(View.VISIBLE);
                        editorActivity.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity.headerLayout.setVisibility(View.GONE);
                        editorActivity.neonLayout.setVisibility(View.VISIBLE);
                        editorActivity.photoEditor.setBrushDrawingMode(false);
                        editorActivity.hideTopBar();
                        editorActivity.toggleBrushToolbar(true);
                        // Same three connections as the paint branch, except the image's bottom
                        // sits on neonLayout's top.
                        ConstraintSet constraintSet2 = new ConstraintSet();
                        constraintSet2.clone(editorActivity.rootLayout);
                        constraintSet2.connect(editorActivity.imageContainer.getId(), ConstraintSet.LEFT, editorActivity.rootLayout.getId(), ConstraintSet.LEFT);
                        constraintSet2.connect(editorActivity.imageContainer.getId(), ConstraintSet.BOTTOM, editorActivity.neonLayout.getId(), ConstraintSet.TOP);
                        constraintSet2.connect(editorActivity.imageContainer.getId(), ConstraintSet.RIGHT, editorActivity.rootLayout.getId(), ConstraintSet.RIGHT);
                        constraintSet2.applyTo(editorActivity.rootLayout);
                        editorActivity.photoEditor.setBrushType(2);
                        editorActivity.refreshLayout();
                        break;
                    // Mosaic starts the activity's MosaicTask and closes the effect row. It then
                    // resets the tool selection, so no tool stays marked while the task runs.
                    case 6:
                        editorActivity.new MosaicTask().execute(new Void[0]);
                        editorActivity.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity.resetToolSelection();
                        break;
                    // Starts BrushEffectTask and closes the effect row, following the same pattern
                    // as mosaic.
                    case 17:
                        editorActivity.new BrushEffectTask().execute(new Void[0]);
                        editorActivity.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity.resetToolSelection();
                        break;
                    // Magic brush panel. Unlike paint and neon, it leaves headerLayout as it is.
                    // The image is anchored above magicLayout.
                    case 18:
                        editorActivity.setupMagicBrush();
                        editorActivity.photoEditor.setBrushDrawingMode(true);
                        editorActivity.toolsLayout.setVisibility(View.GONE);
                        editorActivity.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity.magicLayout.setVisibility(View.VISIBLE);
                        editorActivity.magicBrushesLayout.setVisibility(View.VISIBLE);
                        editorActivity.photoEditor.setBrushDrawingMode(false);
                        editorActivity.hideTopBar();
                        editorActivity.toggleBrushToolbar(true);
                        ConstraintSet constraintSet3 = new ConstraintSet();
                        constraintSet3.clone(editorActivity.rootLayout);
                        constraintSet3.connect(editorActivity.imageContainer.getId(), ConstraintSet.LEFT, editorActivity.rootLayout.getId(), ConstraintSet.LEFT);
                        constraintSet3.connect(editorActivity.imageContainer.getId(), ConstraintSet.BOTTOM, editorActivity.magicLayout.getId(), ConstraintSet.TOP);
                        constraintSet3.connect(editorActivity.imageContainer.getId(), ConstraintSet.RIGHT, editorActivity.rootLayout.getId(), ConstraintSet.RIGHT);
                        constraintSet3.applyTo(editorActivity.rootLayout);
                        editorActivity.photoEditor.setBrushType(3);
                        editorActivity.refreshLayout();
                        break;
                }
                // Reached after every editor tool id, matched or not, so any sticker that was
                // being dragged or edited is released.
                editorActivity.photoEditorView.setHandlingSticker(null);
                return;
            // Collage screen. Same id lookup, but the listener is cast to CollageActivity.
            case 1:
                CollageToolAdapter.CollageToolViewHolder holder2 = (CollageToolAdapter.CollageToolViewHolder) this.holder;
                CollageToolAdapter.CollageToolListener listener2 = holder2.adapter.listener;
                int id2 = ((CollageToolAdapter.CollageToolItem) holder2.adapter.tools.get(holder2.getLayoutPosition())).id;
                CollageActivity collageActivity = (CollageActivity) listener2;
                collageActivity.selectedTool = id2;
                switch (AdState.ordinal(id2)) {
                    // Text tool. Touch and editing on the collage grid are turned off first, so
                    // taps go to the text controls rather than the cells. A new dialog is built
                    // each time, with a CollageListener bound to this activity.
                    case 15:
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.hideTopToolbar();
                        collageActivity.hideBottomToolbar();
                        collageActivity.collageView.setEditing(false);
                        collageActivity.textDialog = DialogFactory.createDialog(collageActivity);
                        collageActivity.textDialog.listener = new CollageListener(collageActivity);
                        collageActivity.textLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.textToolbar.setVisibility(View.VISIBLE);
                        collageActivity.textControlsLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        // Snapshots every grid cell's drawable, but only while the list is empty.
                        // A second tap keeps the first snapshot rather than overwriting it with
                        // filtered images.
                        if (collageActivity.savedDrawables.isEmpty()) {
                            for (CollageGridView collageGridView : collageActivity.collageView.getQueShotGrids()) {
                                collageActivity.savedDrawables.add(collageGridView.drawable);
                            }
                        }

                        // Starts FilterGridsTask once the original drawables are saved.
                        collageActivity.new FilterGridsTask().execute(new Void[0]);
                        collageActivity.hideTopToolbar();
                        break;
                    // Puts back the state saved by the layout, border, ratio and filter branches.
                    // That covers layout, padding, radian, aspect ratio and each cell's drawable.
                    // The collage view is then redrawn and the recorded background reapplied.
                    case 20:
                        collageActivity.hideBottomToolbar();
                        collageActivity.previewLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.collageToolsLayout.setVisibility(View.VISIBLE);
                        collageActivity.navigationLayout.setVisibility(View.GONE);
                        collageActivity.collageView.updateLayout(collageActivity.savedLayout);
                        collageActivity.collageView.setCollagePadding(collageActivity.savedPadding);
                        collageActivity.collageView.setCollageRadian(collageActivity.savedRadian);
                        collageActivity.getWindowManager().getDefaultDisplay().getSize(new Point());
                        collageActivity.applyAspectRatio(collageActivity.savedAspectRatio);
                        collageActivity.collageView.setAspectRatio(collageActivity.savedAspectRatio);
                        // Indexes the grids by savedDrawables' positions. The current layout must
                        // have at least as many grids as drawables saved, or get(i) throws
                        // IndexOutOfBoundsException.
                        for (int i = 0; i < collageActivity.savedDrawables.size(); i++) {
                            ((CollageGridView) collageActivity.collageView.getQueShotGrids().get(i)).setDrawable((Drawable) collageActivity.savedDrawables.get(i));
                        }
                        collageActivity.collageView.invalidate();
                        // Background mode 0 goes with a plain color. Mode 1 goes with a drawable,
                        // or with a resource id held in the color field. This matches how the
                        // background branch records currentBackground.
                        if (collageActivity.currentBackground.isColor) {
                            collageActivity.collageView.setBackgroundResourceMode(0);
                            collageActivity.collageView.setBackgroundColor(collageActivity.currentBackground.color);
                        } else {
                            collageActivity.collageView.setBackgroundResourceMode(1);
                            Drawable drawable = collageActivity.currentBackground.drawable;
                            if (drawable != null) {
                                collageActivity.collageView.setBackground(drawable);
                            } else {
                                // With no drawable recorded, the color field is used as a resource
                                // id, not as a color value.
                                collageActivity.collageView.setBackgroundResource(collageActivity.currentBackground.color);
                            }
                        }
                        collageActivity.hideTopToolbar();
                        collageActivity.collageView.setEditing(false);
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.saveButton.setVisibility(View.VISIBLE);
                        break;
                    // Layout tab. Layout, aspect ratio, radian and padding are saved before
                    // anything changes, so the restore branch can roll back to them.
                    case 27:
                        collageActivity.selectLayoutTab();
                        collageActivity.hideBottomToolbar();
                        collageActivity.layoutToolsLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.navigationLayout.setVisibility(View.GONE);
                        collageActivity.savedLayout = collageActivity.collageView.getQueShotLayout();
                        collageActivity.savedAspectRatio = collageActivity.collageView.getAspectRatio();
                        collageActivity.savedRadian = collageActivity.collageView.getCollageRadian();
                        collageActivity.savedPadding = collageActivity.collageView.getCollagePadding();
                        collageActivity.layoutRecyclerView.scrollToPosition(0);
                        ((CollageAdapter) collageActivity.layoutRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.layoutRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.ratioRecyclerView.scrollToPosition(0);
                        ((RatioAdapter) collageActivity.ratioRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.ratioRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.collageView.setEditing(false);
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.hideTopToolbar();
                        break;
                    // Background tool. It opens the background panel and loads the choices, then
                    // records the view's current background into currentBackground by background
                    // mode and drawable class.
                    case 33:
                        collageActivity.hideBottomToolbar();
                        collageActivity.backgroundToolsLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.navigationLayout.setVisibility(View.GONE);
                        collageActivity.collageView.setEditing(false);
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.hideTopToolbar();
                        collageActivity.loadBackgrounds();
                        // In mode 0 the background must be a ColorDrawable, or the cast throws
                        // ClassCastException. Its color is stored and the entry flagged as a
                        // color.
                        if (collageActivity.collageView.getBackgroundResourceMode() == 0) {
                            ShotGridAdapter.BackgroundItem backgroundState = collageActivity.currentBackground;
                            backgroundState.isColor = true;
                            backgroundState.isImage = false;
                            backgroundState.color = ((ColorDrawable) collageActivity.collageView.getBackground()).getColor();
                            return;
                        } else if (collageActivity.collageView.getBackgroundResourceMode() == 2 || (collageActivity.collageView.getBackground() instanceof ColorDrawable)) {
                            ShotGridAdapter.BackgroundItem backgroundState = collageActivity.currentBackground;
                            backgroundState.isImage = true;
                            backgroundState.isColor = false;
                            backgroundState.drawable = collageActivity.collageView.getBackground();
                            return;
                        } else if (collageActivity.collageView.getBackground() instanceof GradientDrawable) {
                            ShotGridAdapter.BackgroundItem backgroundState = collageActivity.currentBackground;
                            backgroundState.isImage = false;
                            backgroundState.isColor = false;
                            backgroundState.drawable = collageActivity.collageView.getBackground();
                            return;
                        } else {
                            return;
                        }
                    // Border tab. The same snapshot and list reset as the layout tab, but it opens
                    // the border tab.
                    case 34:
                        collageActivity.selectBorderTab();
                        collageActivity.hideBottomToolbar();
                        collageActivity.layoutToolsLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.navigationLayout.setVisibility(View.GONE);
                        collageActivity.savedLayout = collageActivity.collageView.getQueShotLayout();
                        collageActivity.savedAspectRatio = collageActivity.collageView.getAspectRatio();
                        collageActivity.savedRadian = collageActivity.collageView.getCollageRadian();
                        collageActivity.savedPadding = collageActivity.collageView.getCollagePadding();
                        collageActivity.layoutRecyclerView.scrollToPosition(0);
                        ((CollageAdapter) collageActivity.layoutRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.layoutRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.ratioRecyclerView.scrollToPosition(0);
                        ((RatioAdapter) collageActivity.ratioRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.ratioRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.collageView.setEditing(false);
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.hideTopToolbar();
                        break;
                    // Ratio tab. The same snapshot and list reset, opening the ratio tab.
                    case 35:
                        collageActivity.selectRatioTab();
                        collageActivity.hideBottomToolbar();
                        collageActivity.layoutToolsLayout.setVisibility(View.VISIBLE);
                        collageActivity.toolsLayout.setVisibility(View.GONE);
                        collageActivity.navigationLayout.setVisibility(View.GONE);
                        collageActivity.savedLayout = collageActivity.collageView.getQueShotLayout();
                        collageActivity.savedAspectRatio = collageActivity.collageView.getAspectRatio();
                        collageActivity.savedRadian = collageActivity.collageView.getCollageRadian();
                        collageActivity.savedPadding = collageActivity.collageView.getCollagePadding();
                        collageActivity.layoutRecyclerView.scrollToPosition(0);
                        ((CollageAdapter) collageActivity.layoutRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.layoutRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.ratioRecyclerView.scrollToPosition(0);
                        ((RatioAdapter) collageActivity.ratioRecyclerView.getAdapter()).selectedPosition = -1;
                        collageActivity.ratioRecyclerView.getAdapter().notifyDataSetChanged();
                        collageActivity.collageView.setEditing(false);
                        collageActivity.collageView.setTouchEnable(false);
                        collageActivity.hideTopToolbar();
                        break;
                }
                return;
            // Main editor tool row. The holder must be a MainToolAdapter.EditorToolViewHolder, and
            // its listener an EditorActivity.
            default:
                MainToolAdapter.EditorToolViewHolder holder3 = (MainToolAdapter.EditorToolViewHolder) this.holder;
                MainToolAdapter.EditorToolListener listener3 = holder3.adapter.listener;
                int id3 = ((MainToolAdapter.EditorToolItem) holder3.adapter.tools.get(holder3.getLayoutPosition())).id;
                EditorActivity editorActivity2 = (EditorActivity) listener3;
                editorActivity2.selectedTool = id3;
                switch (AdState.ordinal(id3)) {
                    // The actions from here on close all three sub-rows (secondary, extra, effect)
                    // before acting. The three row-opening branches instead show one row and hide
                    // the other two.
                    case 4:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        // Starts PrepareEffectTask, then clears the tool selection.
                        editorActivity2.new PrepareEffectTask().execute(new Void[0]);
                        editorActivity2.resetToolSelection();
                        break;
                    case 5:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        // HSlFragment receives the bitmap currently shown and the activity as its
                        // callback. The activity must implement the fragment's callback type.
                        Bitmap currentBitmap = editorActivity2.photoEditorView.getCurrentBitmap();
                        HSlFragment hslFragment = new HSlFragment();
                        hslFragment.bitmap = currentBitmap;
                        hslFragment.callback = editorActivity2;
                        hslFragment.show(editorActivity2.getSupportFragmentManager(), "HSlFragment");
                        editorActivity2.resetToolSelection();
                        break;
                    // Text tool. The photo view is unlocked, and a new text dialog is created with
                    // an EditorStickerListener. The tool row slides down while the text panel
                    // slides up, and the static addTextView is shown.
                    case 15:
                        editorActivity2.hideTopBar();
                        editorActivity2.hideBottomBar();
                        editorActivity2.photoEditorView.setLocked(false);
                        editorActivity2.textDialog = DialogFactory.createDialog(editorActivity2);
                        editorActivity2.textDialog.listener = new EditorStickerListener(editorActivity2);
                        editorActivity2.viewSlideDown(editorActivity2.toolsLayout);
                        editorActivity2.viewSlideUp(editorActivity2.textLayout);
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        EditorActivity.addTextView.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.hideTopBar();
                        // Sticker preparation runs in PrepareStickerTask, and the top bar is
                        // hidden first.
                        editorActivity2.new PrepareStickerTask().execute(new Void[0]);
                        break;
                    case 19:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        Bitmap currentBitmap2 = editorActivity2.photoEditorView.getCurrentBitmap();
                        CropFragment cropFragment = new CropFragment();
                        cropFragment.bitmap = currentBitmap2;
                        cropFragment.callback = editorActivity2;
                        cropFragment.show(editorActivity2.getSupportFragmentManager(), "CropFragment");
                        editorActivity2.resetToolSelection();
                        break;
                    // Sticker panel. Any stickers already on the photo are cleared, together with
                    // the sticker being handled, before the panel slides up. This way the panel
                    // opens on an empty set.
                    case 20:
                        editorActivity2.hideTopBar();
                        editorActivity2.hideBottomBar();
                        editorActivity2.photoEditorView.setLocked(false);
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.stickerControlsLayout.setVisibility(View.VISIBLE);
                        editorActivity2.stickerHeaderLayout.setVisibility(View.VISIBLE);
                        if (!editorActivity2.photoEditorView.getStickers().isEmpty()) {
                            editorActivity2.photoEditorView.getStickers().clear();
                            editorActivity2.photoEditorView.setHandlingSticker(null);
                        }

                        editorActivity2.viewSlideDown(editorActivity2.toolsLayout);
                        editorActivity2.viewSlideUp(editorActivity2.stickerLayout);
                        break;
                    // Opens the extra tools row and hides the secondary and effect rows, so at
                    // most one of the three shows.
                    case 21:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.viewSlideUp(editorActivity2.extraToolsLayout);
                        break;
                    // Opens the effect tools row, hiding the other two.
                    case 23:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.viewSlideUp(editorActivity2.effectToolsLayout);
                        break;
                    // Opens the secondary tools row, hiding the other two.
                    case 25:
                        editorActivity2.viewSlideUp(editorActivity2.secondaryToolsLayout);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        break;
                    // Filter panel. The degree seek bar is reset to 0 and a new FilterAdapter
                    // attached.
                    case 26:
                        editorActivity2.hideTopBar();
                        editorActivity2.setupFilters();
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.viewSlideDown(editorActivity2.toolsLayout);
                        editorActivity2.viewSlideUp(editorActivity2.filterLayout);
                        editorActivity2.degreeSeekBar.setCurrentDegrees(0);
                        editorActivity2.filterAdapter = new FilterAdapter(editorActivity2.getApplicationContext(), editorActivity2);
                        editorActivity2.filterRecyclerView.setAdapter(editorActivity2.filterAdapter);
                        // Pushes the new adapter's filter config to the GL surface at once, so the
                        // preview matches the adapter's starting selection.
                        editorActivity2.photoEditor.glSurfaceView.setFilterWithConfig(editorActivity2.filterAdapter.getFilterConfig());
                        break;
                    case 27:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        // Starts PrepareOverlayTask. PrepareFrameTask below follows the same
                        // steps.
                        editorActivity2.new PrepareOverlayTask().execute(new Void[0]);
                        editorActivity2.resetToolSelection();
                        break;
                    case 28:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.new PrepareFrameTask().execute(new Void[0]);
                        editorActivity2.resetToolSelection();
                        break;
                    case 43:
                        editorActivity2.secondaryToolsLayout.setVisibility(View.GONE);
                        editorActivity2.extraToolsLayout.setVisibility(View.GONE);
                        editorActivity2.effectToolsLayout.setVisibility(View.GONE);
                        editorActivity2.resetToolSelection();
                        // The bitmap is handed to BlurLayout through the static
                        // Analytics.sharedBitmap, not through the Intent. Request code 900 marks
                        // the result when it comes back to this activity.
                        Analytics.sharedBitmap = editorActivity2.photoEditorView.getCurrentBitmap();
                        editorActivity2.startActivityForResult(new Intent(editorActivity2, BlurLayout.class), 900);
                        editorActivity2.overridePendingTransition(R.anim.enter, R.anim.exit);
                        break;
                }
                // Same release of the handled sticker as in the type-0 branch, run for every
                // main-row id.
                editorActivity2.photoEditorView.setHandlingSticker(null);
                return;
        }
    }
}
