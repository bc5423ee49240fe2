/*
 * Receives media scan results; CapturedImage passes null when it has no captured image path.
 */
package app.layout;

import java.util.List;

public interface ScanResultCallback {
    void onScanned(List<ImageItem> itemList);
}
