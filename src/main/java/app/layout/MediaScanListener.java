package app.layout;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CapturedImage owner;
    public final ScanResultCallback callback;
    public final Context context;
    public final Uri uri;

    public MediaScanListener(CapturedImage imageCapture, ScanResultCallback callback, Context context, Uri uri) {
        this.owner = imageCapture;
        this.callback = callback;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Any scanned path is replaced by the owner's imagePath when that is set; a null path always is.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (path == null || owner.imagePath != null) {
            path = owner.imagePath;
        }
        ArrayList<ImageItem> list = new ArrayList<>();
        String separator = File.separator;
        // file name is the part after the last separator
        list.add(new ImageItem(0L,
                path.contains(separator) ? path.substring(path.lastIndexOf(separator) + 1) : path, path));
        callback.onScanned(list);
        // This uses the field uri given at construction, not the parameter, and revokes it after
        // the callback has run.
        context.revokeUriPermission(this.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
