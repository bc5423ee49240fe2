/*
 * Sorts the grid picker's folder list newest first on a worker thread, then has the activity show
 * it on the main thread.
 */
package app.photoframe.listeners;

import android.os.AsyncTask;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;

import java.util.Collections;

public final class GridLoadTask extends AsyncTask {

    public final GridPickerActivity activity;

    @Override
    public final Object doInBackground(Object[] objArr) {
        // The parameters are cast to String[], so the task must be executed with String arguments.
        // They are not otherwise read.
        String[] strArr = (String[]) objArr;
        Collections.sort(this.activity.folderList, new FileModifiedOrderComparator());
        return null;
    }

    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        // Runs only after the sort has returned, so the list is shown in its final order.
        this.activity.showFolderList();
    }

    public final void onPreExecute() {
        super.onPreExecute();
    }

    public GridLoadTask(GridPickerActivity GridPickerActivity) {
        super();
        this.activity = GridPickerActivity;
    }
}
