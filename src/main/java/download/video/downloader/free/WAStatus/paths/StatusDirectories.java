/*
 * Builds four fixed File locations for status media once, when the class loads: the regular and
 * Business app folders, each at the storage root and again under Android/media. These File objects
 * are only paths, and nothing here checks that the folders exist. selectedPath and selectedName
 * are shared mutable statics that this class never sets.
 */
package download.video.downloader.free.WAStatus.paths;

import android.os.Environment;

import java.io.File;

public class StatusDirectories {

    public static final File whatsAppStatuses;
    public static final File whatsAppScopedStatuses;
    public static final File businessStatuses;
    public static final File businessScopedStatuses;
    /**
     * Starts null, and any code may overwrite it, so every reader sees only the last write.
     */
    public static String selectedPath;
    public static String selectedName;

    static {

        // Regular WhatsApp
        whatsAppStatuses = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "WhatsApp/Media/.Statuses/"
        );

        // Regular WhatsApp, under Android/media
        whatsAppScopedStatuses = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator
                        + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
        );

        // WhatsApp Business
        businessStatuses = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator
                        + "WhatsApp Business/Media/.Statuses/"
        );

        // WhatsApp Business, under Android/media
        businessScopedStatuses = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator
                        + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"
        );
    }
}
