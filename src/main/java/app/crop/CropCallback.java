/*
 * Receives a cut-out bitmap from CropCallbackTask, and that bitmap may be null.
 */
package app.crop;

import android.graphics.Bitmap;

public interface CropCallback {

    void onCropped(Bitmap bitmap);
}
