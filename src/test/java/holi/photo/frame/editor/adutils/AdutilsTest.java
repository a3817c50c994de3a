package holi.photo.frame.editor.adutils;

import static holi.photo.frame.editor.StartTest.setOnline;
import static holi.photo.frame.editor.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import contentserver.ContentServer;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.activity.LoadingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdutilsTest {

    /**
     * The splash stores the remote ads_data; loadAds puts each entry's ids and provider into the
     * registry, then goes on to startApp, whose update check shows the prompt for a newer version.
     */
    @Test
    public void loadAdsReadsTheRemoteAdsDataThenStartsTheApp() throws Exception {
        ContentServer server = ContentServer.start(new File("target/content"));
        // Kept so the property can be put back afterwards.
        String before = System.getProperty("holi.remote.config");
        try {
            File settings = server.writeSettings(new File("target/remote-config-ads.json"));
            JSONObject root = new JSONObject(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8));
            JSONObject app = root.getJSONObject("Holi_Photo_Frame");
            app.put("ads_data", new JSONArray()
                    .put(new JSONObject().put("name", "Interstitial_Back_Press").put("id", "g-back")
                            .put("altId", "fb-back").put("provider", "Facebook_Fail_Google"))
                    .put(new JSONObject().put("name", "App_Open").put("id", "g-open").put("provider", "Google")));
            // A version above the app's own makes startApp show the update prompt.
            app.getJSONObject("update_app").put("version", 8);
            Files.write(settings.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            System.setProperty("holi.remote.config", settings.getPath());
            setOnline(true);

            Robolectric.buildActivity(LoadingActivity.class).setup();
            // The prompt appears only after the async ads_data load and update check.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertNotNull(prompt.findViewById(R.id.btnupdate));
            assertEquals("g-back", AdIdRegistry.interBackPressId);
            assertEquals("fb-back", AdIdRegistry.interBackPressAltId);
            assertEquals("Facebook_Fail_Google", AdIdRegistry.interBackPressProvider);
            assertEquals("g-open", AdIdRegistry.appOpenId);
        } finally {
            server.stop();
            // Restored only when it was set before the test.
            if (before != null) System.setProperty("holi.remote.config", before);
        }
    }

    /** An app-open ad the stand-in hands out once; it records where it is shown. */
    static class ShownAd extends AppOpenAd {
        /**
         * Left null until show is called.
         */
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }

    /**
     * MainApplication's AppOpenManager asks for an ad when the app comes to the front with none
     * loaded, and shows the loaded one the next time the app comes back, not when a screen is
     * rebuilt for a rotation.
     */
    @Test
    public void appOpenAdLoadedOnFirstStartIsShownOnReturn() {
        ShownAd ad = new ShownAd();
        // The next AppOpenAd.load hands out this ad.
        AppOpenAd.fillNextLoad = ad;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Runs the posted load callback, so the manager now holds the ad.
        shadowOf(Looper.getMainLooper()).idle();
        // The first start only asked for a load.
        assertNull(ad.shownOn);
        screen.recreate(); // a rotation keeps the app in front
        assertNull(ad.shownOn);

        // Stopping the only activity brings the count to 0. The next start counts as a return.
        screen.pause().stop();
        screen.restart().start().resume();
        assertSame(screen.get(), ad.shownOn);
    }

    @After
    public void noFill() {
        // Cleared so later tests get no ad.
        AppOpenAd.fillNextLoad = null;
    }
}
