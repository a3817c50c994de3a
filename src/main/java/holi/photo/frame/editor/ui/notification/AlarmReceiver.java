/*
 * On each alarm broadcast, reads when the app was last opened from preferences. If at least three
 * whole days have passed, posts a notification with a random title and message that opens
 * MenuActivity. The steps share state through fields: onReceive stores the context,
 * notifyIfInactive fills title and message, and showNotification sets pendingIntent before
 * buildNotification reads all three. Calling them in another order would build a notification with
 * null text or no tap action.
 */
package holi.photo.frame.editor.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.activity.MenuActivity;

import java.util.Date;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    private String title;
    private String message;
    private Context context;
    private PendingIntent pendingIntent;

    /**
     * Chooses which of the two RemoteViews layouts, with their own view ids and colours,
     * buildRemoteViews inflates.
     */
    private enum NotificationStyle {
        NOTIFY,
        LOCK_SCREEN
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        this.context = context;
        clearPrevious();
        long timeCurrent = System.currentTimeMillis();
        // When no time is stored, the current time is the default, so the gap is zero days and
        // nothing is posted.
        Date dateLastOpenApp = new Date(PrefsUtil.getLong("LAST_OPEN_APP", timeCurrent));
        Date dateCurrent = new Date(timeCurrent);
        notifyIfInactive(dateLastOpenApp, dateCurrent);
    }

    private void clearPrevious() {
    }

    private void notifyIfInactive(Date previousDate, Date currentDate) {
        long day = getOneDayMillis();
        // Integer division drops partial days. A gap of 71 hours gives 2 and posts nothing, while
        // 72 hours gives 3. A stored time in the future gives a negative count, which also posts
        // nothing.
        int numberDay = (int) ((currentDate.getTime() - previousDate.getTime()) / day);
        Logger.debug("CheckUseAppReceiver", "NOTIFICATION DAYS: " + numberDay);
        if (numberDay >= 3) {
            title = "♥♥ " + randomTitle() + " ♥♥";
            message = randomMessage();
            showNotification();
        }
    }

    private String randomTitle() {
        String[] titles = context.getResources().getStringArray(R.array.array_title);
        // nextInt needs a positive bound, so the string array must not be empty or this call
        // throws.
        int index = new Random().nextInt(titles.length);
        return titles[index];
    }

    private String randomMessage() {
        String[] messages = context.getResources().getStringArray(R.array.array_message);
        int index = new Random().nextInt(messages.length);
        return messages[index];
    }

    private long getOneDayMillis() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int arithmetic before being widened
        // to long.
        return (24 * 60 * 60 * 1000);
    }

    private RemoteViews buildRemoteViews(NotificationStyle notificationStyle) {
        RemoteViews remoteViews;

        if (notificationStyle == NotificationStyle.NOTIFY) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.pf_layout_push_notify);

            remoteViews.setImageViewResource(R.id.image_icon_notification, R.mipmap.ic_launcher_square);

            remoteViews.setTextViewText(R.id.text_title, title);
            remoteViews.setTextColor(R.id.text_title, context.getResources().getColor(R.color.color_text_title));

            remoteViews.setTextViewText(R.id.text_message, message);
            remoteViews.setTextColor(R.id.text_message, context.getResources().getColor(R.color.color_text_message));

        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.pf_layout_lock_screen_notification);

            remoteViews.setImageViewResource(R.id.image_icon, R.mipmap.ic_launcher_square);

            remoteViews.setTextViewText(R.id.text_L_title, title);
            remoteViews.setTextColor(R.id.text_L_title, context.getResources().getColor(R.color.color_text_L_title));

            remoteViews.setTextViewText(R.id.text_L_message, message);
            remoteViews.setTextColor(R.id.text_L_message, context.getResources().getColor(R.color.color_text_L_message));
        }
        return remoteViews;
    }

    /**
     * Reads title, message and pendingIntent from the fields, so showNotification must set
     * pendingIntent before calling this.
     */
    protected NotificationCompat.Builder buildNotification() {
        // The channel that MainApplication creates; without one nothing is posted from Android 8 on.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "exampleChannel");
        builder.setSmallIcon(R.mipmap.ic_launcher_square);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker(message);
        builder.setColor(Color.parseColor("#EB6B56"));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(pendingIntent);

        // VISIBILITY_PUBLIC shows the full text on a secure lock screen.
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        // The NOTIFY layout is used from Jelly Bean on; older versions get the big text style built
        // from title and message instead.
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            Logger.debug("CheckUseAppReceiver", "JELLY_BEAN");
            // The custom view shows the same title and message as setContentTitle and
            // setContentText, with the colours from resources.
            builder.setCustomContentView(buildRemoteViews(NotificationStyle.NOTIFY));
        } else {
            Logger.debug("CheckUseAppReceiver", "VERSION: " + Build.VERSION.SDK_INT);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
        }
        return builder;
    }

    private void showNotification() {
        Intent launchIntent = new Intent(context, MenuActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int requestCode = randomRequestCode();
        // The request code falls between 1000 and 9998. FLAG_UPDATE_CURRENT updates a matching
        // pending intent in place. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        pendingIntent = PendingIntent.getActivities(context, requestCode, new Intent[]{launchIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = buildNotification().build();

        // The defaults are OR-ed in, so sound, vibration and lights are added to any defaults that
        // build() already set.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        // This is assigned after build(), so the lock-screen layout replaces whatever content view
        // build() produced from the builder.
        notification.contentView = buildRemoteViews(NotificationStyle.LOCK_SCREEN);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means a new notification replaces one from this receiver that is still
        // showing, instead of stacking.
        manager.notify(0, notification);
    }

    private int randomRequestCode() {
        Random r = new Random();
        // nextInt(8999) returns 0 to 8998, so adding 1000 gives a four-digit code from 1000 to
        // 9998.
        return r.nextInt(8999) + 1000;
    }
}
