/*
 * Launches the app through its manifest launcher intent and checks what the splash does online,
 * offline and when left early, against a local content server whose settings file is named in a
 * system property before any launch. The static helpers are also used by other test classes:
 * setOnline rewrites every network the connectivity service lists, waitFor alternates running the
 * main looper with short sleeps until a condition holds, and saveScreen renders an activity's
 * window to a PNG. Launches return the activity controller so that a test can drive the lifecycle
 * itself.
 */
package holi.photo.frame.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import holi.photo.frame.editor.ui.activity.HomeActivity;
import holi.photo.frame.editor.ui.activity.LoadingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start job, the way Android starts the app: the launcher activity from the manifest, with the
 * content server stand-in on 127.0.0.1 and the remote-config settings pointing at it. Each screen
 * reached is saved as a PNG under target/screens/ (this test is also the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Shared by every test in the class: started once before them and stopped once after them.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(new File("target/content"));
        File settings = server.writeSettings(new File("target/remote-config.json"));
        // The property is set once per class, before any test launches an activity, so it is
        // already in place when the splash starts.
        System.setProperty("holi.remote.config", settings.getPath());
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    /**
     * Follows the manifest rather than naming an activity: the launcher intent's component names
     * the class, which is loaded and must be an Activity, since asSubclass throws
     * ClassCastException otherwise. setup() takes it through create, start and resume and makes it
     * visible. The controller is returned so that callers can later pause, stop or destroy it.
     */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("a launcher activity in the manifest", launcher);
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup();
    }

    /** The networks as the app's network check reads them (by type name), all connected or none. */
    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Only WIFI networks are named "WIFI"; every other type, mobile or not, is named
            // "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, idling the main looper and sleeping 25 ms each round, so it
        // gives up after about five seconds of sleeping. The condition is read before every round
        // and once more for the assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static void saveScreen(Activity activity, String name) throws Exception {
        // Runs pending main-thread work first, so the window shows its latest layout before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view. A view that has not been laid out has zero size,
        // and Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; an existing PNG with the same name is overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Test
    public void onlineStoresTheRemoteConfigAndOpensHome() throws Exception {
        setOnline(true);
        Activity loading = launch().get();
        assertTrue(loading instanceof LoadingActivity);
        saveScreen(loading, "1-loading");

        // The splash stores the domain asynchronously, so the test polls the preference until it
        // equals the server URL.
        waitFor(() -> server.url().equals(PrefsUtil.getString(AppKeys.domainUrlKey, "")));
        assertEquals(server.url(), AppKeys.domainUrl);
        // The app URL is derived from the domain: for a server URL u it is u + "/apps/".
        assertEquals(server.url() + "/apps/", AppKeys.onAppUrl);

        // Advances the looper's clock by six seconds and runs every task due in that span,
        // including the splash timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertNotNull("HomeActivity after the 6-second timer", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash makes way for Home", loading.isFinishing());

        // Started activities are only recorded, not created, so Home is built here from the
        // recorded intent.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        saveScreen(home, "2-home");
    }

    @Test
    public void leavingTheSplashOpensNoHomeLater() throws Exception {
        setOnline(true);
        org.robolectric.android.controller.ActivityController<? extends Activity> splash = launch();
        // The splash is taken down before its six-second timer fires, so once the clock passes
        // that point nothing may be started.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNoInternetDialog() throws Exception {
        setOnline(false);
        Activity loading = launch().get();

        // Offline, the dialog is already showing when setup() returns, without any looper idling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnretry));
        // Even after the timer span has passed, an offline splash must not move on to Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(loading).getNextStartedActivity());
    }
}
