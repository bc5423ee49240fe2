/*
 * Receives the result of a frame download that FrameClickListener started. Both callbacks clear
 * the adapter's single downloading flag so another item can start a download. b also hides the
 * overlay and passes the saved file's path to the frame listener.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;

import c.c.d.a_2;

class DownloadCallback implements c.c.f.d_2 {
    final FrameClickListener outer;
    final String directory;
    final String fileName;

    DownloadCallback(FrameClickListener outer, String directory, String fileName) {
        this.outer = outer;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void a(a_2 progress) {
        outer.adapter.downloading = false;
        outer.holder.downloadProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        outer.adapter.downloading = false;
        outer.holder.downloadProgress.setVisibility(View.GONE);
        outer.holder.downloadLayout.setVisibility(View.GONE);
        // directory already ends in a slash, so plain concatenation gives the full file path.
        outer.adapter.frameListener.onFrameSelected(directory + fileName, outer.position);
    }
}
