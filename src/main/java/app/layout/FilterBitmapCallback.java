/*
 * Receives the outcome of a bitmap load for the photo editor and applies it to the layer selected
 * by the helper's index. onPathReady passes a cached file path back to the editor's
 * loadImageWithCache with the stored mode. onBitmapReady installs the bitmap, and onFinish posts
 * the helper's ErrorTask. Both of those paths dismiss the progress dialog through UiHelper and set
 * the activity's canLoadImage flag back to true.
 */
package app.layout;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.diwali.photoeditor.photoframe.frame.ListFilter;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;

public final class FilterBitmapCallback extends BitmapLoadCallback {
    /**
     * Editor that receives cached paths; layer updates go through the helper's activity instead.
     */
    public final PhotoEditorActivity editor;
    /**
     * Must be a NetworkErrorHelper: both callbacks cast it, so any other type throws
     * ClassCastException.
     */
    public final HelperHolder holder;
    /**
     * Passed unchanged to loadImageWithCache along with the cached path.
     */
    public final int mode;

    public FilterBitmapCallback(PhotoEditorActivity editor, ImageView imageView, HelperHolder holder, int mode) {
        this.editor = editor;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onBitmapReady(Bitmap resource) {
        NetworkErrorHelper helper = (NetworkErrorHelper) this.holder;
        // Put the loaded bitmap on the layer the request was made for.
        if (helper.index == 1) {
            PhotoEditorActivity editor2 = helper.activity;
            ListFilter listFilter = editor2.listFilter;
            // The filter list may be absent; the filter view and layer are updated either way.
            if (listFilter != null) {
                listFilter.filteredBitmap = resource;
            }
            editor2.photoFilter.setImageBitmap(resource);
            editor2.updateFilterLayer();
            editor2.showFilterLayer(true);
        } else if (helper.index == 3) {
            helper.activity.setBackgroundImage(resource, false);
        } else if (helper.index == 6) {
            PhotoEditorActivity editor3 = helper.activity;
            editor3.listFilmy.currentBitmap = resource;
            editor3.photoFilmy.setImageBitmap(resource);
            editor3.updateFilmyLayer();
            editor3.showFilmyLayer(true);
        } else if (helper.index == 5) {
            PhotoEditorActivity editor4 = helper.activity;
            editor4.listScratch.currentBitmap = resource;
            editor4.photoScratch.setImageBitmap(resource);
            editor4.updateScratchLayer();
            editor4.showScratchLayer(true);
        } else if (helper.index == 4) {
            PhotoEditorActivity editor5 = helper.activity;
            editor5.listOverlay.currentBitmap = resource;
            editor5.photoOverlay.setImageBitmap(resource);
            editor5.updateOverlayLayer();
            editor5.showOverlayLayer(true);
        }
        // Runs after every branch and also when the index matches none, so an unmatched index
        // still clears the dialog and sets canLoadImage.
        UiHelper uiHelper = UiHelper.getInstance();
        uiHelper.post(uiHelper::dismissProgressDialog);
        helper.activity.canLoadImage = true;
    }

    @Override
    public void onFinish() {
        NetworkErrorHelper helper = (NetworkErrorHelper) this.holder;
        UiHelper uiHelper = UiHelper.getInstance();
        uiHelper.post(uiHelper::dismissProgressDialog);
        helper.activity.canLoadImage = true;
        // ErrorTask is an inner class, so it is created on this helper instance and queued after
        // the dialog dismissal.
        UiHelper.getInstance().post(helper.new ErrorTask());
    }

    @Override
    public void onPathReady(String fileCacheUrl) {
        this.editor.loadImageWithCache(fileCacheUrl, this.mode);
    }
}
