/*
 * Passes scanned images to the presenter's view, which must implement ImageListView: showItems
 * when config.limited is set, showItemsList otherwise.
 */
package app.layout;

import java.util.List;

public final class ImageListCallback implements ScanResultCallback {
    public final BaseLoaderPresenter presenter;
    public final PickerOptions config;

    public ImageListCallback(BaseLoaderPresenter presenter, PickerOptions config) {
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public void onScanned(List<ImageItem> images) {
        if (!config.limited) {
            ((ImageListView) presenter.view).showItemsList(images);
        } else {
            ((ImageListView) presenter.view).showItems(images);
        }
    }
}
