/*
 * Queries the content resolver for the DATA column of one uri and returns the first row's value as
 * a file path.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Resolves a MediaStore image uri to the file path it holds. */
public final class ContentPathResolver {
    public final Context context;

    public ContentPathResolver(Context context) {
        this.context = context;
    }

    public String getPath(Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor and an empty result both yield null, so callers must handle null either
        // way.
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            // The finally block closes the cursor on both the return and the exception path, for
            // example when getColumnIndexOrThrow finds no DATA column.
            cursor.close();
        }
    }
}
