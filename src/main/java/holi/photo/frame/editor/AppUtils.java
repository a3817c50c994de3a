/*
 * Static helpers for activities: a media-scanner notice, drawable alpha lookup, locale checks,
 * runtime permission check and request, view-to-bitmap capture, permission-denied dialogs built on
 * DialogHelper, and a repeating alarm that fires AlarmReceiver. The methods share no state, and
 * each takes the Context or Activity it acts on.
 */
package holi.photo.frame.editor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.ui.helper.ImageUtils;

import holi.photo.frame.editor.ui.notification.AlarmReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AppUtils {
    public static void scanMediaFile(Context context, String filePath) {
        Intent mediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filePath));
        mediaScan.setData(contentUri);
        context.sendBroadcast(mediaScan);
    }


    /**
     * Returns a value from 0 to 255. ColorDrawable takes the top byte of its ARGB color
     * (0x80FF0000 gives 128), and rotate and scale wrappers recurse into their child. Every other
     * type, including a null drawable, reports 255.
     */
    public static int getDrawableAlpha(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor() >>> 24;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getPaint().getAlpha();
        }
        if (drawable instanceof RotateDrawable) {
            return getDrawableAlpha(((RotateDrawable) drawable).getDrawable());
        }
        if (drawable instanceof ScaleDrawable) {
            return getDrawableAlpha(((ScaleDrawable) drawable).getDrawable());
        }
        if ((drawable instanceof ClipDrawable) || (drawable instanceof ShapeDrawable) || (drawable instanceof DrawableContainer)) {
            return 255;
        }
        return 255;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isVietnamese() {
        // Compares only the language part of the default locale, so vi_VN and plain vi both match.
        return getLanguage().equalsIgnoreCase("vi");
    }

    public static boolean hasPermission(Activity context, String perm) {
        // Below API 23 permissions are granted at install, so this returns true without checking.
        return ImageUtils.getSdkVersion() < Build.VERSION_CODES.M || context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity context, String perm, int requestCode) {
        // No-op below API 23. The result arrives in the activity's onRequestPermissionsResult
        // under requestCode.
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsList = new ArrayList<>();
            permissionsList.add(perm);
            context.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
        }
    }

    public static Bitmap captureView(View view) {
        try {
            // createBitmap throws IllegalArgumentException for a zero width or height, as with a
            // view not yet laid out; the catch turns that into a null result.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = view.getBackground();
            // The background is painted before view.draw so the capture starts from it. With no
            // background, the ARGB_8888 bitmap stays transparent.
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.TRANSPARENT);
            view.draw(canvas);
            return bitmap;
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public static void showPermissionDenied(final Activity activity,
                                            final DialogInterface.OnClickListener retryListener) {
        // Retry runs the caller's listener; Cancel finishes the activity.
        showPermissionDeniedDialog(activity, retryListener,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
    }

    public static void showPermissionDeniedDialog(Activity activity,
                                                  DialogInterface.OnClickListener retryListener,
                                                  DialogInterface.OnClickListener cancelListener) {
        DialogHelper.show(activity,
                R.string.pc_message_permission_denied,
                "Retry", "Cancel", retryListener, cancelListener);
    }

    /**
     * Settings passes this app's package name to ImageUtils.openAppSettings; Cancel finishes the
     * activity.
     */
    public static void showPermissionSettingsDialog(Activity activity) {
        showPermissionRememberDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                ImageUtils.openAppSettings(
                        activity,
                        activity.getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                activity.finish();
            }
        });
    }

    public static void showPermissionRememberDialog(Activity activity,
                                                    DialogInterface.OnClickListener settingsListener,
                                                    DialogInterface.OnClickListener cancelListener) {
        DialogHelper.show(activity,
                R.string.pc_message_permission_denied_remember, "Settings",
                "Cancel", settingsListener, cancelListener);
    }
    /**
     * The first alarm is due immediately, then roughly every interval milliseconds. RTC_WAKEUP
     * wakes the device, and setInexactRepeating lets the system shift times to batch alarms.
     */
    public static void scheduleRepeatingAlarm(Context context,long interval) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same intent give the same PendingIntent on each call, so calling
        // again replaces the earlier alarm rather than adding a second.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pi);
    }
}
