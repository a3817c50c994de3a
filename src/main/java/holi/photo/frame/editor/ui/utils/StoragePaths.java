/*
 * Builds two folder paths under the public DCIM directory once, when the class loads. Both end in
 * a slash so a file name can be appended directly.
 */
package holi.photo.frame.editor.ui.utils;

import android.os.Environment;

public class StoragePaths {

    public static final String videosPath;
    public static final String imagesPath;

    static {
        videosPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/Whats Status/Videos/";
         imagesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/Whats Status/Images/";
    }
}
