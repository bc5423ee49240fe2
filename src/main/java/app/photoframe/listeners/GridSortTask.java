/*
 * Re-sorts the picker's album list on a worker thread by the chosen mode. It then builds a new
 * album adapter from the sorted list and the current selection, and attaches it to the recycler
 * view on the main thread.
 */
package app.photoframe.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;

import app.adapter.AlbumPickerAdapter;

import java.util.Collections;
import java.util.Objects;

public final class GridSortTask extends AsyncTask {

    /**
     * Mode 0 uses ImageNameComparator, 1 puts the largest folder first and 2 the most recently
     * modified. Any other value leaves the order unchanged, but the adapter is still rebuilt.
     */
    public final int sortMode;
    public final GridPickerActivity activity;

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] params = (String[]) objArr;
        if (this.sortMode == 0) {
            // An exception from the name sort is caught and dropped, so the adapter is still
            // rebuilt with whatever order the list then holds.
            try {
                Collections.sort(this.activity.albumList, new ImageNameComparator());
            } catch (Exception e) {
            }
        } else if (this.sortMode == 1) {
            Collections.sort(this.activity.albumList, new ImageFolderSizeComparator());
        } else
            if (this.sortMode == 2) {
            Collections.sort(this.activity.albumList, new FileModifiedComparator());
        }
        return null;
    }

    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        GridPickerActivity gridpickeractivity = this.activity;
        Objects.requireNonNull(gridpickeractivity);
        AlbumPickerAdapter albumPickerAdapter = new AlbumPickerAdapter(gridpickeractivity , gridpickeractivity.albumList, gridpickeractivity.selectedList);
        gridpickeractivity.albumAdapter = albumPickerAdapter;
        // The activity serves as its own picker callback, set before the adapter is attached.
        albumPickerAdapter.pickerCallback = gridpickeractivity;
        gridpickeractivity.albumRecyclerView.setAdapter(gridpickeractivity.albumAdapter);
        // The list ends VISIBLE whatever its earlier state.
        gridpickeractivity.albumRecyclerView.setVisibility(View.GONE);
        gridpickeractivity.albumRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    public GridSortTask(GridPickerActivity activity, int sortMode) {
        super();
        this.activity = activity;
        this.sortMode = sortMode;
    }
}
