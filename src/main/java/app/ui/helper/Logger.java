/*
 * Static wrappers over android.util.Log, each gated by the shared enabled flag. The static block
 * sets that flag to true and also sets the fixed tag used by error; the other methods take their
 * own tag.
 */
package app.ui.helper;

import android.util.Log;

public class Logger {

    private static boolean enabled;
    private static String tag;

    static {
        Logger.enabled = true;
        Logger.tag = "BAZOOKA";
    }

    public static void error(final String text) {
        if (Logger.enabled) {
            // Appending an empty string turns a null message into the text null before it reaches
            // Log.
            Log.e(Logger.tag, text + "");
        }
    }

    public static void debug(final String tag, final String message) {
        if (Logger.enabled) {
            Log.d(tag, message + "");
        }
    }

    public static void info(final String tag, final String message) {
        if (Logger.enabled) {
            Log.i(tag, message + "");
        }
    }

    public static void logError(final String tag, final String message) {
        if (Logger.enabled) {
            Log.e(tag, message + "");
        }
    }

    public static void setEnabled(final boolean enabled) {
    }

    public static void warning(final String tag, final String message) {
        if (Logger.enabled) {
            Log.w(tag, message + "");
        }
    }
}
