package click;

import android.app.Activity;

import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import download.DownloadTask;

/** Decompiled listener with an int kind; kind 2 shows a frame download's progress in percent. */
public final class ItemClickHandler implements DownloadTask.ProgressListener {
    public final Activity activity;
    public final int kind;

    public ItemClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (kind == 2 && total > 0) {
            ((DownloadFrameActivity) activity).progressText.setText(((int) ((downloaded * 100) / total)) + "%");
        }
    }
}
