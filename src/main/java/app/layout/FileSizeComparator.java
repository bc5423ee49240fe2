/*
 * Comparator for gallery items that ranks each item by the folder holding its image file. Each
 * item's MediaStore ID becomes a content URI, the fragment's activity resolves it to a file path,
 * and the parent folder is measured according to mode.
 */
package app.layout;

import android.net.Uri;
import android.provider.MediaStore;

import util.ContentPathResolver;

import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator implements Comparator<ImageItem2> {
    public final GalleryFragment owner;
    public final int mode; // 0 = countImageFiles(), otherwise File.length()

    public FileSizeComparator(GalleryFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    // Orders parent folders from largest to smallest
    @Override
    public int compare(ImageItem2 a, ImageItem2 b) {
        long sizeA = 0, sizeB = 0;
        // Nothing is cached, so every comparison resolves two paths and measures two folders
        // again.
        Uri uriA = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(a.id));
        Uri uriB = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(b.id));

        ContentPathResolver pathResolver = new ContentPathResolver(owner.appActivity);
        String pathA = pathResolver.getPath(uriA);
        String pathB = pathResolver.getPath(uriB);

        File fileA = new File(new File(pathA).getParent());
        File fileB = new File(new File(pathB).getParent());

        sizeA = (mode == 0) ? owner.countImageFiles(fileA) : fileA.length();
        sizeB = (mode == 0) ? owner.countImageFiles(fileB) : fileB.length();

        // The larger size returns -1 so it sorts first: sizes 12 and 5 give -1, equal sizes give
        // 0.
        if (sizeA > sizeB) return -1;
        if (sizeA < sizeB) return 1;
        return 0;
    }
}
