package app.handlers;

import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import app.dialog.PhotoFrameFragment;
import download.DownloadTask;

/**
 * Decompiled listener with an int kind; target must be of the type the kind expects. Kind 1: a frame
 * picked in a home-tab category row (PhotoFrameFragment keeps the frame's file, folder and frame
 * count and opens the frame editor). Kind 2: a frame download's progress in percent
 * (DownloadFrameActivity).
 */
public final class ItemClickHandler implements FrameListAdapter.FrameSelectListener, DownloadTask.ProgressListener {
    public final Object target;
    public final int kind;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFrameSelected(String filePath, String folderName, String frameCount) {
        PhotoFrameFragment fragment = (PhotoFrameFragment) target;
        fragment.framePath = filePath;
        fragment.folderName = folderName;
        fragment.frameNumber = frameCount;
        fragment.openPhotoEditor();
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (total > 0) {
            ((DownloadFrameActivity) target).progressText.setText(((int) ((downloaded * 100) / total)) + "%");
        }
    }
}
