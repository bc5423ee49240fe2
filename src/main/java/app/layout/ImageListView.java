/*
 * Callbacks a picker screen implements to receive loading state, errors, an empty result, and
 * image lists alone or together with their folders.
 */
package app.layout;

import java.util.List;

public interface ImageListView extends ImageListBaseView {

    void setLoading(boolean isLoading);

    void showError(Throwable err);

    void showCombinedItems(List<ImageItem> items, List<ImageFolder> folders);

    void showEmpty();

    void showItems(List<ImageItem> folders);

    void showItemsList(List<ImageItem> items);
}
