/*
 * Holds one picker entry. Name and both paths are fixed at construction, while id and the pick
 * flag change only through their setters.
 */
package app.diwali.photoeditor.photoframe.model;

/**
 * An album or a photo of the grid picker: name, file path, folder path, and whether it is picked.
 */
public class ImageModel {
    /**
     * The constructor does not set it, so it is 0 until setId is called.
     */
    private int id;
    private String name;
    private String pathFile;
    private String pathFolder;
    /**
     * False until setIsselect changes it.
     */
    private boolean isselect;

    public ImageModel(String name, String pathFile, String pathFolder) {
        this.name = name;
        this.pathFile = pathFile;
        this.pathFolder = pathFolder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPathFile() {
        return pathFile;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
