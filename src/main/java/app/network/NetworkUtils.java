/*
 * Provides two static helpers. One reports whether any WiFi or mobile network is connected. The
 * other shows a blocking no-internet dialog, and the fragments call it when that check fails.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import holi.photo.frame.editor.R;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        try {
            ConnectivityManager conManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Every network info is checked. One connected entry whose type name is "WIFI" or
            // "MOBILE", in any letter case, is enough to return true. Other types, such as
            // ethernet, are ignored.
            NetworkInfo[] netInfoArray = conManager.getAllNetworkInfo();
            for (NetworkInfo netInfo : netInfoArray) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (netInfo.isConnected()) {
                        wifiAvailable = true;
                    }
                }
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (netInfo.isConnected()) {
                        mobileAvailable = true;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing connectivity service, is printed to stderr and
            // reported as no connection.
            System.err.println(ex.toString());
            return false;
        }
        return (wifiAvailable || mobileAvailable);
    }

    public static void showNoInternetDialog(Context context) {
        // The context is cast to Activity, so the caller must pass an Activity. A finishing
        // Activity gets no dialog.
        if (!((Activity) context).isFinishing()) {
            final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            dialog.setContentView(R.layout.no_internet_dialog);
            // The dialog cannot be cancelled, so the retry button is the only way to close it.
            // Pressing retry dismisses the dialog without checking the connection again.
            dialog.setCancelable(false);
            final Button retryButton = dialog.findViewById(R.id.btnretry);
            initRetryButton(context, retryButton);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 1000);
                }
            });
            dialog.show();
        }
    }

    public static void initRetryButton(Context context, View view) {
    }
}
