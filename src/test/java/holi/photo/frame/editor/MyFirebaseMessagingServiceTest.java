/*
 * Starts a local content server to supply the notification's picture, then hands the Firebase
 * messaging service a data-only message. It then reads back the first notification posted to the
 * shadow NotificationManager. The test checks the title, the summary text, the big-picture
 * template and the activity the content intent opens, and the server is stopped in a finally
 * block.
 */
package holi.photo.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import contentserver.ContentServer;
import holi.photo.frame.editor.ui.activity.LoadingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aDataMessageBecomesAPictureNotificationThatOpensTheApp() throws Exception {
        // The server serves files under target/content; picture_url below points at one of them
        // through server.url().
        ContentServer server = ContentServer.start(new File("target/content"));
        try {
            MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
            service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                    .addData("title", "New frames")
                    .addData("body", "Holi frames are in")
                    .addData("picture_url", server.url() + "/Frame_thumb/Love/1.webp")
                    .build());
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Nothing idles a looper after onMessageReceived, so the notification must already be
            // posted when that call returns, or get(0) throws.
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("New frames", notification.extras.getString(Notification.EXTRA_TITLE));
            // The message body is expected as the big-picture summary text, not as plain content
            // text.
            assertEquals("Holi frames are in", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
            assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
            // shadowOf on the PendingIntent gives back the Intent it wraps, whose component names
            // the activity that opens on a tap.
            assertEquals(LoadingActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // Stopping in finally frees the server even when an assertion above fails.
            server.stop();
        }
    }
}
