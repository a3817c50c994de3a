package holi.photo.frame.editor.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Both fields stay zero until applyScreenMetrics runs. Values are in pixels and keep the orientation
 * at the time of that call.
 */
public class ScreenMetrics {
    public static int width;
    public static int height;
    

    public static void applyScreenMetrics(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }
}
