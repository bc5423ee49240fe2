/*
 * Compares albums by the total size that GridPickerActivity.getFolderSize reports for each folder
 * path, putting larger folders first.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.GridPickerActivity;
import app.diwali.photoeditor.photoframe.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public final class ImageFolderSizeComparator implements Comparator {
    public final int compare(Object p1, Object p2) {
        ImageModel first = (ImageModel) p1;
        ImageModel second = (ImageModel) p2;
        long size = GridPickerActivity.getFolderSize(new File(first.getPathFolder()));
        long size_2 = GridPickerActivity.getFolderSize(new File(second.getPathFolder()));
        // Yields 1, 0 or -1 in ascending order, and the return below inverts it. For example, a 5
        // MB folder against a 2 MB one gives 1 here and -1 overall, so the larger folder sorts
        // ahead. The equality test calls getFolderSize again for both paths.
        int comparison = (size > size_2)? 1 : (GridPickerActivity.getFolderSize(new File(first.getPathFolder()))
                == GridPickerActivity.getFolderSize(new File(second.getPathFolder())))? 0 : -1;
        // Larger folders first
        return comparison <= 0 ? comparison >= 0 ? 0 : 1 : -1;
    }
}
