/*
 * Shows toasts through a statically held Context, so setContext must be called before showToast or
 * showToastWithDuration; every toast uses the short duration.
 */
package app.ui.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void setContext(final Context context) {
        ToastUtil.context = context;
    }

    public static void showToast(final String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(final String message, final int duration) {
        //Duration is not used
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
