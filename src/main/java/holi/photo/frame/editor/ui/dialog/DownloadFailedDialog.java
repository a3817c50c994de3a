/*
 * Shows a cancelable alert whose only button, OK, just closes it. Nothing is shown once the
 * activity is finishing, so no dialog window is attached to a closing activity.
 */
package holi.photo.frame.editor.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user a layer image could not be downloaded.
 */
public class DownloadFailedDialog {
    public static void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setMessage("Download failed. Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .create()
                .show();
    }
}
