/*
 * Holds a Handler and a pending Runnable. Instances come only from create, since the constructor
 * is private.
 */
package holi.photo.frame.editor;

import android.os.Handler;

import app.ui.helper.Logger;

public class TimeoutHelper {
    private Runnable timeoutTask;
    private Handler handler;

    private TimeoutHelper() {
    }

    public static TimeoutHelper create() {
        return new TimeoutHelper();
    }

    /**
     * Removes the task only when both fields are set, then clears both, so a repeated call just
     * logs.
     */
    public void cancel() {
        Logger.debug("TimeoutUtils", "Remove CallBack");
        if (handler != null && timeoutTask != null)
            handler.removeCallbacks(timeoutTask);
        timeoutTask = null;
        handler = null;
    }
}
