package app.storage.files;

import java.text.DecimalFormat;

/**
 * Formats a positive byte count in steps of 1024, e.g. 1536 with the default units gives "1.5 KB".
 */
public class FileSizeFormatter {
    public static String[] units = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size, String[] units) {
        // size must be at least 1, because log10(0) is -Infinity and the resulting index is out of
        // range.
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
