package holi.photo.frame.editor;

import android.app.Activity;
import android.content.DialogInterface;

public class DialogHelper {
    
    /**
     * Shows a cancelable two-button dialog, and does nothing if the activity is finishing.
     */
    public static void show2(final Activity activity, final int message,
			final String positive, final String negative,
			final DialogInterface.OnClickListener positiveListener,
			final DialogInterface.OnClickListener cancelListener) {
		if (activity.isFinishing()) {
			return;
		}
		androidx.appcompat.app.b.a alertDialog = new androidx.appcompat.app.b.a(activity);
		alertDialog.d(true);
		alertDialog.g(message);
		alertDialog.n(positive, positiveListener);
		alertDialog.j(negative, cancelListener);
		alertDialog.a().show();
		
	}
}
