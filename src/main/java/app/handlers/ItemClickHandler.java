package app.handlers;

import app.diwali.photoeditor.photoframe.adapters.FrameListAdapter;
import app.dialog.PhotoFrameFragment;

/**
 * Frame picked in a home-tab category row (kind 1, the only kind the home tab uses): the fragment
 * keeps the frame's file, folder and frame count and opens the frame editor.
 */
public final class ItemClickHandler implements FrameListAdapter.FrameSelectListener {
    public final PhotoFrameFragment fragment;
    public final int kind;

    public ItemClickHandler(PhotoFrameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFrameSelected(String filePath, String folderName, String frameCount) {
        fragment.framePath = filePath;
        fragment.folderName = folderName;
        fragment.frameNumber = frameCount;
        fragment.openPhotoEditor();
    }
}
