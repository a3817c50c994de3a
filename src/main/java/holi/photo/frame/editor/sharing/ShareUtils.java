/*
 * Builds send intents for a file path and launches them, either through the system chooser or
 * aimed at one of two messaging packages. Both share methods turn the path into a content URI on
 * API 24 and above and a file URI below that. The FileProvider authority string must therefore
 * match the provider registered for the app. isAppInstalled lets shareToWhatsApp pick its target,
 * and a toast is shown when neither package is present.
 */
package holi.photo.frame.editor.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import holi.photo.frame.editor.R;

import java.io.File;

public class ShareUtils
{
    /**
     * Returns only the last path segment, e.g. "/a/b/c.mp4" gives "c.mp4"; it does not check that
     * the file exists.
     */
    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Lookup by name throws NameNotFoundException for a package the package manager does not know,
     * and that exception becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static void shareFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.share_msg));
        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(context, "holi.photo.frame.editor.provider", file) : Uri.fromFile(file));
        context.startActivity(Intent.createChooser(intent, "Share.."));
    }

    public static void shareToWhatsApp(Context context, String path) {
        Intent intent;
        Uri uri;
        File file;
        // The regular package is tried first; the business package is used only when the first is
        // absent.
        if (isAppInstalled(context, "com.whatsapp")) {
            file = new File(path);
            intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.whatsapp_share));
            uri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(context, "holi.photo.frame.editor.provider", file) : Uri.fromFile(file);
        } else {
            if (!isAppInstalled(context, "com.whatsapp.w4b")) {
                Toast.makeText(context, context.getResources().getString(R.string.install_app_first), Toast.LENGTH_SHORT).show();
                return;
            }
            file = new File(path);
            intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            intent.setPackage("com.whatsapp.w4b");
            intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.whatsapp_share));
            uri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(context, "holi.photo.frame.editor.provider", file) : Uri.fromFile(file);
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        context.startActivity(intent);
    }
}
