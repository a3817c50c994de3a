/*
 * Builds the on-device folder layout under the public DCIM directory, along with shared color and
 * permission tables, all computed in a static initializer on first use. basePath and sharePath
 * come from the two getters. The other folder strings are appended to them, so each derived path
 * inherits their trailing slash.
 */
package holi.photo.frame.editor;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppPaths {
    public static String basePath;
    public static String sharePath;
    public static Bitmap cachedBitmap;
    public static String cachePath;
    public static String defaultFontPath;
    public static String fontPath;
    public static final String fontPack;
    public static String lastImagePath;
    public static final String fontsDir;
    public static final String shareNoMedia;
    public static final String imagesDir;
    public static final String imagesNoMedia;
    public static String[] imageExtensions;
    public static final String[] colorPalettes;
    public static final List<String> storagePermissions;
    public static final String framesDir;
    public static String[] defaultColors = new String[]{"#f5f5f5", "#e7e7e7"};

    static {
        AppPaths.cachePath="";
        // With DCIM at /storage/emulated/0/DCIM this is /storage/emulated/0/DCIM/HoliPhotoFrame/.
        // The trailing slash lets imagesDir become .../HoliPhotoFrame/.IMG/ and framesDir
        // .../.IMG/Frames, which has no trailing slash.
        AppPaths.basePath= getBasePath();
        AppPaths.sharePath= getSharePath();
        AppPaths.defaultFontPath = "fonts/f1.ttf";
        AppPaths.fontPath = "fonts/f1.ttf";
        fontPack = AppPaths.basePath + ".Fonts";
        AppPaths.lastImagePath = "";
        // Relative to the server: the caller puts AppKeys.domainUrl in front when it downloads.
        fontsDir = "/font/";
        // A .nomedia file in a folder tells the media scanner to skip it, keeping shared and
        // working images out of the gallery.
        shareNoMedia = AppPaths.sharePath + ".nomedia";
        imagesDir = AppPaths.basePath + ".IMG/";
        imagesNoMedia = AppPaths.imagesDir + ".nomedia";
        AppPaths.imageExtensions = new String[]{"jpg", "png", "gif", "jpeg", "mp4"};
        // Entry 0 is the literal "header", not a color. The rest are six-digit hex strings without
        // '#', unlike defaultColors.
        colorPalettes = new String[]{"header", "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121", "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17", "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00", "FFCCBC", "FF8A65", "FF5722", "E64A19", "BF360C", "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717", "DCEDC8", "AED581", "8BC34A", "689F38", "33691E", "C8E6C9", "81C784", "4CAF50", "388E3C", "1B5E20", "B2DFDB", "4DB6AC", "009688", "00796B", "004D40", "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064", "BBDEFB", "64B5F6", "2196F3", "1976D2", "0D47A1", "C5CAE9", "7986CB", "3F51B5", "303F9F", "1A237E", "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92", "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C", "F8BBD0", "F06292", "E91E63", "C2185B", "880E4F"};
        // Arrays.asList gives a fixed-size list, so adding or removing throws.
        storagePermissions = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        framesDir = AppPaths.imagesDir + "Frames";
    }

    /**
     * Recomputes from Environment on each call; the static fields keep the value seen at class
     * load.
     */
    public static String getSharePath() {
        String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        return dcimPath + "/HoliPhotoFrame/.Share/";
    }

    public static String getBasePath() {
        String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        return dcimPath + "/HoliPhotoFrame/";
    }
}
