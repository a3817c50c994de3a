package app.remote.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The dialog that the remote config's model_data describes: when flag is set, the page at link in
 * a dialog; otherwise nothing. The listener hears when it is done.
 */
public class RemoteDialog {
    public RemoteDialog(Activity activity, String link, boolean flag, final RemoteDialogListener listener) {
        // A finishing activity cannot show a dialog, so the listener is told at once instead.
        if (!flag || activity.isFinishing()) {
            listener.onComplete();
            return;
        }
        WebView page = new WebView(activity);
        // A plain client keeps link taps inside this WebView rather than handing them to a
        // browser.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(link);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(page);
        // Every way of closing the dialog (back, outside tap or dismiss) ends here.
        dialog.setOnDismissListener(d -> listener.onComplete());
        dialog.show();
    }
}
