/*
 * Orders ImageModel objects by name, ignoring case; it is raw-typed, so any other element type
 * fails the cast.
 */
package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.model.ImageModel;

import java.util.Comparator;

public final class ImageNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((ImageModel) obj).getName().compareToIgnoreCase(((ImageModel) obj2).getName());
    }
}
