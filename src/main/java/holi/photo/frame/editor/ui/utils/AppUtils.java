package holi.photo.frame.editor.ui.utils;

import android.os.Environment;

/**
 * Storage checks for the status screens.
 */
public class AppUtils {

    /**
     * True when external storage can be read, as the WhatsApp status folders need.
     */
    public static boolean hasStoragePermission() {
        String state = Environment.getExternalStorageState();
        // Read-only media still allows reading, so both mounted states count as readable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * True when external storage is mounted writable, as the saved-status folders need.
     */
    public static boolean isStorageAvailable() {
        // Read-only media fails this check, because saving needs write access.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
