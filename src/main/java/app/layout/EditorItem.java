/*
 * Runs a listener's start and reset on the AsyncTask worker thread, then its stop on the main
 * thread once that work has returned.
 */
package app.layout;

import android.os.AsyncTask;

/**
 * The background task UiHelper.executeAsync starts for an ImageJob: the job's work (the
 * listener's reset) runs on the pool thread, its finish (stop) back on the main thread. The editor
 * keeps each one so it can cancel them when it closes.
 */
public class EditorItem extends AsyncTask<EmptyTaskListener, Void, EmptyTaskListener> {

    @Override
    protected EmptyTaskListener doInBackground(EmptyTaskListener... listeners) {
        // Only the first listener passed to execute is used. It is returned so that onPostExecute
        // receives the same object.
        listeners[0].start();
        listeners[0].reset();
        return listeners[0];
    }

    @Override
    protected void onPostExecute(EmptyTaskListener listener) {
        listener.stop();
    }
}
