/*
 * Sorts ImageModel items newest first by the last-modified time of the file at each item's
 * getPathFolder path. Equal times compare as 0.
 */
package app.diwali.photoeditor.photoframe.activities;

import app.diwali.photoeditor.photoframe.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ImageModel imageModel = (ImageModel) obj;
        ImageModel imageModel2 = (ImageModel) obj2;
        File file = new File(imageModel.getPathFolder());
        File file2 = new File(imageModel2.getPathFolder());
        // lastModified returns 0 for a missing file, so missing files sort after existing ones.
        return file.lastModified() > file2.lastModified() ? -1 : file.lastModified() < file2.lastModified() ? 1 : 0;
    }

}
