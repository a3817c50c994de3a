/*
 * Shows a cancelable alert saying there is no network connection. The whole message is drawn in
 * the typeface loaded from AppPaths.fontPath through a CustomTypefaceSpan. Nothing is shown while
 * the activity is finishing. The Yes button has no listener, so it only closes the alert.
 */
package holi.photo.frame.editor.ui.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;

import androidx.appcompat.app.AlertDialog;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.CustomTypefaceSpan;
import holi.photo.frame.editor.R;

public class NoNetworkDialog {
    public static void showNoNetworkDialog(Activity activity) {
        if (activity.isFinishing()){
            return;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        String titleStr = activity.getString(R.string.pc_message_not_connect_network);
        SpannableString titleSource = new SpannableString(titleStr);
        final Typeface font = Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath);
        titleSource.setSpan(new CustomTypefaceSpan("", font), 0, titleSource.length(), 0);
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage(titleSource);
        alertBuilder.setPositiveButton(R.string.pc_text_button_yes, null);
        alertBuilder.create().show();
    }
}
