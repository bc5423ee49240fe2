/*
 * Download listener for the frame-download screen. When the download completes, it sends a local
 * "DOWNLOAD_FRAME" broadcast and then sets the screen's status text and shows its done image; the
 * start event does nothing.
 */
package app.layout;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import app.download.DownloadListener;

public final class DownloadFrameCallback implements DownloadListener {
    /**
     * Supplies the context for the local broadcast manager and owns the views updated on
     * completion.
     */
    public final DownloadFrameActivity activity;

    public DownloadFrameCallback(DownloadFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent("DOWNLOAD_FRAME");
        // Tell the rest of the app that the frame download has finished.
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        this.activity.txtDownload.setText(" Download Complete");
        this.activity.doneImage.setVisibility(View.VISIBLE);
    }
}
