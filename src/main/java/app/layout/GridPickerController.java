/*
 * Sets up a RecyclerView as the image picker's grid and keeps its span count, spacing decoration,
 * layout manager and folder adapter in step. configureGrid picks column counts from a style,
 * updateItems swaps in folder data and restores any layout state LayoutStateForwarder saved, and
 * validateSelection enforces the selection limit from PickerOptions.
 */
package app.layout;

import android.content.Context;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics.Analytics;

public final class GridPickerController {
    public PickerOptions config;
    public boolean multiSelect;
    public Context context;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public GridSpacingDecoration decoration;
    public ImageFolderAdapter adapter;
    public ImagePickerAdapter selection;
    public Analytics tracker;
    public String label;
    public int columns;
    public int spanCount;

    public Parcelable layoutState;

    public GridPickerController(RecyclerView recyclerView, PickerOptions config, int interval) {
        this.tracker = new Analytics();
        this.recyclerView = recyclerView;
        this.config = config;
        this.context = recyclerView.getContext();
        // Runs before multiSelect is copied from config, so the first grid is built while
        // multiSelect is still false and uses the base column count.
        this.configureGrid(interval);
        this.multiSelect = config.multiSelect;
    }

    public void configureGrid(int style) {
        // Style 1 gives 3 and 3 columns; any other style gives 5 and 4, so style 0 without
        // multiSelect gives a span of 5.
        int baseColumns = style == 1 ? 3 : 5;
        int singleColumns = style == 1 ? 3 : 4;
        columns = baseColumns;
        spanCount = singleColumns;
        int span = this.multiSelect ? singleColumns : baseColumns;
        layoutManager = new GridLayoutManager(context, span);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Needs layoutManager already built, since refreshDecoration sets its span count.
        refreshDecoration(span);
    }

    public boolean validateSelection(boolean silent) {
        // With a limit, reaching maxCount blocks: with max 3 and 3 selected it returns false and,
        // unless silent, shows limitMessage formatted with 3 as a short toast; without a limit, an
        // adapter that has items and a limited config of its own has its selection cleared.
        if (config.limited) {
            int current = selection.selectedImages.size();
            int max = config.maxCount;
            if (current >= max) {
                String text = String.format(config.limitMessage, max);
                if (!silent) {
                    Toast.makeText( context, text, 0).show();
                }
                return false;
            }
        } else if (selection.getItemCount() > 0) {
            if (selection.config.limited) {
                selection.selectedImages.clear();
                selection.notifyDataSetChanged();
                selection.onSelectionChanged();
            }
        }
        return true;
    }

    public void updateItems(List<ImageFolder> newItems) {
        ImageFolderAdapter ghostAdapter = adapter;
        if (newItems != null) {
            ghostAdapter.folders.clear();
            ghostAdapter.folders.addAll(newItems);
        }
        // Also runs when newItems is null, which only refreshes; adapter must be set beforehand.
        ghostAdapter.notifyDataSetChanged();

        // Switches to spanCount and then marks multiSelect true, so a later configureGrid uses
        // spanCount too.
        refreshDecoration(spanCount);
        recyclerView.setAdapter(adapter);
        multiSelect = true;

        if (layoutState != null) {
            // Span is set before restoring so the saved position maps onto the same grid.
            layoutManager.setSpanCount(spanCount);
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
        }
    }

    public void refreshDecoration(int span) {
        // The old decoration is removed first so spacing does not stack on each refresh.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        decoration = new GridSpacingDecoration(span);
        recyclerView.addItemDecoration(decoration);
        layoutManager.setSpanCount(span);
    }
}
