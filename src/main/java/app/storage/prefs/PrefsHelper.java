/*
 * Reads and writes boolean flags in the private GENERIC_PREFERENCES file, and combines one of them
 * with the platform's rationale check to classify a permission.
 */
package app.storage.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PrefsHelper {
    public static void setFlag(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, true);
        edit.commit();
    }

    public static boolean getFlag(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE);
        // A key that was never set reads as false.
        return prefs.getBoolean(key, false);
    }

    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // The flag is looked up under the permission name, so setFlag must be called with that
        // same string. The result is true when the flag and the rationale differ, for example when
        // the flag is set and no rationale is shown.
        return getFlag(activity, permission) != activity.shouldShowRequestPermissionRationale(permission);
    }
}
