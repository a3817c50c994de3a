/*
 * Turns each incoming cloud message into a system notification that opens LoadingActivity.
 * onMessageReceived passes the message's data map to showNotification, which reads title, body and
 * picture_url from it. It optionally downloads the picture for a big-picture style, ensures the
 * notification channel exists on API 26+, and posts the result. A null data map posts nothing.
 */
package holi.photo.frame.editor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import holi.photo.frame.editor.ui.activity.LoadingActivity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // All text comes from the data map; a missing key leaves that title or body null.
        if (data == null) {
            return;
        }
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_square);
        String title = data.get("title");
        String body = data.get("body");
        String picture_url = data.get("picture_url");
        AppLog.error(TAG, "sendNotification: " + data.toString());
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is always 0, so all notifications share a single reusable
        // PendingIntent slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);
        String channelId = "channel_id";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo(title);
        builder.setLargeIcon(icon);
        builder.setColor(getResources().getColor(R.color.notification_icon_color));
        builder.setLights(Color.RED, 1000, 300);
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        builder.setSmallIcon(R.drawable.ic_notification);
        // The picture is fetched synchronously on the calling thread through a Firebase
        // Performance-instrumented connection. A null or empty URL skips the big-picture style. An
        // IOException is logged, and the notification is still posted without the picture.
        if (picture_url != null) {
            try {
                if (!"".equals(picture_url)) {
                    URL url = new URL(picture_url);
                    Bitmap bmp = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream());
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(bmp);
                    bigPictureStyle.setSummaryText(body);
                    builder.setStyle(bigPictureStyle);
                }
            } catch (IOException e) {
                AppLog.error(TAG, "sendNotification: " + e);
                e.printStackTrace();
            }
        }

        // Re-creating an existing channel ID adds no new channel, so running this per message
        // keeps a single channel_id channel. Below API 26, the builder's sound, lights and
        // vibration settings apply instead.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "channel_name";
            String description = "channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(mChannel);
        }
        // The cast keeps the low 32 bits of the millisecond clock, so messages a millisecond or
        // more apart almost always get different IDs. They then show as separate notifications
        // instead of replacing each other.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Runs for data messages, and for notification messages only while the app is in the
        // foreground; otherwise the system tray shows them without this code.
        showNotification(remoteMessage.getNotification(), remoteMessage.getData());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new registration token is only logged, not sent anywhere.
        AppLog.error(TAG, "onNewToken: " + s);
    }

}
