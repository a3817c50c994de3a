/*
 * Wraps Android's Log at debug, error, info and warn levels. Each method writes only while the
 * shared static debugEnabled flag is true.
 */
package holi.photo.frame.editor;

import android.util.Log;

public class AppLog {

    /**
     * This is a static boolean, so it starts false, and nothing is logged until some caller sets
     * it.
     */
    public static boolean debugEnabled;

    public static void debug(String tag, String string) {
        if (debugEnabled) {
            sanitize(string);
            Log.d(tag, string);
        }
    }

    public static void error(String tag, String string) {
        if (debugEnabled) {
            sanitize(string);
            Log.e(tag, string);
        }
    }

    private static String sanitize(String string) {
        return string;
    }

    public static void info(String tag, String string) {
        if (debugEnabled) {
            sanitize(string);
            Log.i(tag, string);
        }
    }

    public static void warn(String tag, String string) {
        if (debugEnabled) {
            sanitize(string);
            Log.w(tag, string);

        }
    }

}
