/*
 * Builds the sticker folder path: a hidden .IMG folder inside an app folder under public DCIM.
 */
package love.libsticker;

public class StickerPaths {
    public static String storageRoot = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/";
    
    public static final String imageDir = storageRoot + ".IMG/";
    public static final String stickerDir = imageDir + "Stickers";
}
