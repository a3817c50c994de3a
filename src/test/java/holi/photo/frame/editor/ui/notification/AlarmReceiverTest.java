/*
 * Tests the daily reminder: starting LoadingActivity schedules a repeating alarm aimed at
 * AlarmReceiver, and firing its PendingIntent posts a notification only once the stored last-open
 * time lies three days back. The alarm is fired twice, with the main looper idled after each
 * firing so the receiver's work finishes before the notifications are counted.
 */
package holi.photo.frame.editor.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.ui.helper.PrefsUtil;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.ui.activity.LoadingActivity;
import holi.photo.frame.editor.ui.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theDailyAlarmRemindsOnlyAfterThreeDaysAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loading screen is built with the online flag off, and its setup is what schedules
        // the alarm read next.
        StartTest.setOnline(false);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Reads the scheduled alarm from the AlarmManager shadow.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Fired right after start, the receiver posts nothing.
        assertEquals("opened just now", 0, shadowOf(notifications).size());

        // Puts the last open exactly 3 * 86,400,000 = 259,200,000 ms before now, so the three-day
        // boundary itself already triggers the reminder.
        PrefsUtil.putLong("LAST_OPEN_APP", System.currentTimeMillis() - 3 * AlarmManager.INTERVAL_DAY);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        // The channel must be created on the NotificationManager, not only named on the
        // notification.
        assertNotNull("the channel it posts on exists", notifications.getNotificationChannel(reminder.getChannelId()));
        // Tapping the reminder opens MenuActivity.
        assertEquals(MenuActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
