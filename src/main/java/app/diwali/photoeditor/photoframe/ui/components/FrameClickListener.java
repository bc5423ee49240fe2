/*
 * Handles a tap on one frame thumbnail. A frame already on disk is selected at once; otherwise one
 * download is started into the app's files directory, and DownloadCallback finishes it. The
 * adapter's downloading flag is shared by every item, so only one download runs at a time and
 * further taps only show a toast.
 */
package app.diwali.photoeditor.photoframe.ui.components;

import android.view.View;
import android.widget.Toast;

import c.c.b.a_2;

import java.io.File;
import java.util.Locale;

class FrameClickListener implements View.OnClickListener {
    final ListFrame.FrameAdapter adapter;
    final File imageFile;
    final String localPath;
    final int position;
    final ListFrame.FrameAdapter.FrameViewHolder holder;
    final String downloadUrl;

    FrameClickListener(ListFrame.FrameAdapter adapter, File imageFile,
                       String localPath, int position,
                       ListFrame.FrameAdapter.FrameViewHolder holder,
                       String downloadUrl) {
        this.adapter = adapter;
        this.imageFile = imageFile;
        this.localPath = localPath;
        this.position = position;
        this.holder = holder;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        // Existence is checked at tap time, not at bind time, so a file saved since the item was
        // bound is used directly.
        if (imageFile.exists()) {
            adapter.frameListener.onFrameSelected(localPath, position);
        } else if (adapter.downloading) {
            Toast.makeText(adapter.activity, "Please wait while 1 Frame downloading", 0).show();
        } else {
            adapter.downloading = true;
            holder.downloadLayout.setVisibility(View.VISIBLE);
            // Files are numbered from one, so position 0 is saved as .image_1.png.
            int i = position + 1;
            String dirPath = String.format(Locale.getDefault(),
                    adapter.activity.getFilesDir().getAbsolutePath() + "/" + adapter.folderName + "/");
            File f = new File(dirPath);
            // mkdir creates only the last level; getFilesDir already ensures the parent exists.
            if (!f.exists()) {
                f.mkdir();
            }
            String name = ".image_" + i + ".png";
            holder.downloadProgress.setVisibility(View.VISIBLE);
            a_2 request = c.c.a_2.a(downloadUrl, f.getPath(), name).n();
            request.J((bytesDownloaded, totalBytes) -> {
            });
            request.O(new DownloadCallback(this, dirPath, name));
        }
    }

}
