/*
 * Shows a two-button AlertDialog with a string-resource message on the given activity.
 */
package holi.photo.frame.editor;

import android.app.Activity;
import android.content.DialogInterface;

public class DialogHelper {
    
    public static void show(final Activity activity, final int message,
			final String positive, final String negative,
			final DialogInterface.OnClickListener positiveListener,
			final DialogInterface.OnClickListener cancelListener) {
		// A finishing activity can no longer host a window, so the dialog is skipped.
		if (activity.isFinishing()) {
			return;
		}
		androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
		// Back dismisses the dialog without calling either listener.
		alertDialog.setCancelable(true);
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton(positive, positiveListener);
		alertDialog.setNegativeButton(negative, cancelListener);
		alertDialog.create().show();
		
	}
}
