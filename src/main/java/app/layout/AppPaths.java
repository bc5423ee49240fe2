package app.layout;

import android.os.Environment;

/**
 * Where the app keeps its saved pictures. The editor saves into pictureDirectory and the
 * "My creation" tab lists creationDirectory: the same folder.
 */
public final class AppPaths {
    public static String pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/PhotoFrame/";
    public static String creationDirectory = pictureDirectory;
    /** File name endings the creations tab counts as images. */
    public static String[] imageSuffixes = FrameConstants.imageExtensions;
    /** The editor's working files (filtered and temporary images), in a hidden folder beside the creations. */
    public static String workDir = pictureDirectory + ".work/";
    /** Fonts downloaded for the text tool. */
    public static String fontsDir = workDir + "fonts/";
    /** The font files the app ships in assets/fonts. */
    public static String[] fontPaths = {"fonts/f1.ttf", "fonts/f2.ttf", "fonts/f3.ttf"};
    /** The background colour list: "header" is the colour-picker cell, the rest are hex colours without '#'. */
    public static String[] backgroundColors = {"header", "FFFFFF", "000000", "9E9E9E", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "00BCD4", "009688", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548"};
    /** The colours offered to the sticker picker. */
    public static String[] colorItems = {"#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"};
}
