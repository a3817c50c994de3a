/*
 * Static access to the app's default SharedPreferences. init must run before any get or put, since
 * every method reads the static preferences field and throws NullPointerException while it is
 * null. Getters return defaultValue when the key is absent.
 */
package app.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {
    private static SharedPreferences preferences;

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        // Reading a key that was stored under another type throws ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void init(final Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously and its boolean result is ignored; on the main
        // thread this blocks until the write finishes.
        editor.commit();
    }

    public static void putInt(final String key, final int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(final String key, final long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(final String key, final String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
