/*
 * Orders ImageModel entries newest first by the last-modified time of their folder paths.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    public final int compare(Object p1, Object p2) {
        ImageModel first = (ImageModel) p1;
        ImageModel second = (ImageModel) p2;
        File f1 = new File(first.getPathFolder());
        File f2 = new File(second.getPathFolder());
        // For example, times 2000 and 1000 give 1, which is negated to -1, so the newer folder
        // comes first. A missing path reads as time 0 and sorts last.
        return (-(f1.lastModified() > f2.lastModified()? 1 : (f1.lastModified() == f2.lastModified()? 0 : -1)));
    }
}
