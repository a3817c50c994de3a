/*
 * Runs the app's outer screens under Robolectric. The splash screen (LoadingActivity) is driven by
 * a remote-config file named in the holi.remote.config system property, covering its retry and
 * update prompt. HomeActivity is checked through its buttons, picker results, permission flow and
 * dialogs. A ContentServer on target/content serves the settings, the more-apps list and the
 * privacy page. Each test starts online, with storage granted and the welcome flag cleared. Most
 * checks read the next started intent from the activity's shadow or the latest dialog from
 * ShadowDialog, after home() idles the main looper.
 */
package holi.photo.frame.editor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import download.video.downloader.free.activities.HintActivity;
import download.video.downloader.free.activities.MainActivity;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.RateAppDialog;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.image_edit.CollageActivity;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.wastatus.activities.WA_status;
import holi.photo.frame.editor.widget.ImageSizeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** The app shell: the splash's retry and update prompt, Home's buttons and dialogs. Ads answer "no fill", so each action runs at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShellTest {
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(new File("target/content"));
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        StartTest.setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cleared so Home opens without the welcome dialog; the welcome test sets it again for its
        // own run.
        PrefsUtil.putBoolean("WELCOME", false);
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Work that Home posts while it is created runs before the test looks at its views or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String next(Activity activity) {
        // Consumes the next started intent, so two calls in a row read two different screens; if
        // Home started nothing, this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeDialogOnTheFirstLaunchOnly() {
        PrefsUtil.putBoolean("WELCOME", true);
        home();
        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.btnexit).performClick();
        assertFalse(welcome.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        home();
        // The second Home adds nothing to the list of shown dialogs, so the welcome shows only
        // once.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void moreAppsListComesFromTheServer() throws Exception {
        AppKeys.onAppUrl = server.url() + "/apps/";
        HomeActivity home = home();
        RecyclerView apps = home.findViewById(R.id.rcview_moreapp);
        StartTest.waitFor(() -> apps.getAdapter() != null);
        // The server lists one app, and the raw list is kept in the ALL_APPS preference.
        assertEquals(1, apps.getAdapter().getItemCount());
        assertTrue(PrefsUtil.getString("ALL_APPS", "").contains("com.example.sample"));
    }

    @Test
    public void frameAndMyCreationOpenTheirScreens() {
        HomeActivity home = home();
        StartTest.setOnline(false);
        home.findViewById(R.id.imgFrame).performClick();
        assertTrue("frames need the network", ShadowDialog.getLatestDialog().isShowing());
        // While offline, the frame button shows a dialog and starts nothing; back online, the same
        // button opens MenuActivity.
        assertNull(shadowOf(home).getNextStartedActivity());
        StartTest.setOnline(true);
        home.findViewById(R.id.imgFrame).performClick();
        assertEquals(MenuActivity.class.getName(), next(home));
        home.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(PhotoGalleryActivity.class.getName(), next(home));
    }

    @Test
    public void eachPickerButtonOpensThePickerAndItsPicksTheirEditor() throws Exception {
        HomeActivity home = home();
        ArrayList<PhotoItem> picked = new ArrayList<>();
        for (int id = 7; id <= 8; id++) {
            File photo = new File(home.getExternalFilesDir(null), id + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Two 4x4 JPEGs with ids 7 and 8 are enough, since the check looks only at the
                // extras the editors get.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.add(new PhotoItem(id, photo.getPath()));
        }
        String first = picked.get(0).getPath();
        int[] buttons = {R.id.layout_college, R.id.layout_scrapbook, R.id.layout_mirror, R.id.layout_single_editor};
        Intent[] editors = new Intent[4];
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
            // Request codes follow the button order: collage 101, scrapbook 102, mirror 103,
            // single editor 104.
            assertEquals(101 + i, picker.requestCode);
            shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
            // Once Home receives the picker's result, it starts that button's editor, collected
            // here in button order.
            editors[i] = shadowOf(home).getNextStartedActivity();
        }
        Intent collage = editors[0], scrapbook = editors[1], mirror = editors[2], square = editors[3];
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertTrue(Arrays.equals(new long[]{7, 8}, collage.getLongArrayExtra("photo_id_list")));
        assertEquals(picked, collage.getSerializableExtra("selected_image_path"));
        // Both flags default to true in this call, so a missing extra fails as surely as a true
        // one.
        assertFalse(collage.getBooleanExtra("is_scrap_book", true) || collage.getBooleanExtra("is_shape", true));
        assertEquals(CollageActivity.class.getName(), scrapbook.getComponent().getClassName());
        assertTrue(scrapbook.getBooleanExtra("is_scrap_book", false));
        assertEquals(MirrorNewActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals(first, mirror.getStringExtra("selectedImagePath"));
        // The mirror gets only the first path, with MAX_SIZE equal to
        // ImageSizeUtil.getScaledSize(1, 1500f).
        assertEquals(ImageSizeUtil.getScaledSize(1, 1500f), mirror.getIntExtra("MAX_SIZE", 0));
        assertEquals(CollageActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(first, square.getStringExtra("selected_image_path"));
        assertTrue(square.getBooleanExtra("is_shape", false));
    }

    @Test
    public void statusSaverTileShowsBelowAndroid11AndOpensTheStatusSaver() {
        // SDK_INT is forced to 29 for the first Home, and set to 35 in finally, even on failure,
        // so the last check runs at 35 with the tile hidden.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            HomeActivity home = home();
            View tile = home.findViewById(R.id.con_all_video);
            assertEquals(View.VISIBLE, tile.getVisibility());
            tile.performClick();
            assertEquals(WA_status.class.getName(), next(home));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(View.GONE, home().findViewById(R.id.con_all_video).getVisibility());
    }

    @Test
    public void downloaderButtonShowsTheHintsOnTheFirstRunOnly() {
        HomeActivity home = home();
        home.findViewById(R.id.WAstatus).performClick();
        assertEquals(HintActivity.class.getName(), next(home));
        home.findViewById(R.id.WAstatus).performClick();
        // The first tap opens the hints and the second goes straight to MainActivity, so the first
        // tap records the first run.
        assertEquals(MainActivity.class.getName(), next(home));
    }

    @Test
    public void storageSettingsDialogOnlyAfterARefusalWithDontAskAgain() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        HomeActivity home = home();
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.WAstatus).performClick();
        // With storage denied, the tap asks for the permissions with request code 1000.
        assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);
        // A first refusal: Android offers the rationale, and Home asks again.
        for (String permission : storage) packages.setShouldShowRequestPermissionRationale(permission, true);
        home.findViewById(R.id.WAstatus).performClick();
        // With a rationale on offer, Home asks again and shows no dialog of its own.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // "Don't ask again": no rationale, so Home offers the app's settings.
        for (String permission : storage) packages.setShouldShowRequestPermissionRationale(permission, false);
        home.findViewById(R.id.WAstatus).performClick();
        // With no rationale left, the dialog shown is the one with a tv_yes button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
    }

    @Test
    public void shareAndTheSettingsPrivacyPolicyPage() {
        AppKeys.privacyPolicy = server.url() + "/privacy.html";
        // The store address is built from the application's package name, the same way for both
        // share texts checked below.
        String store = "https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        HomeActivity home = home();
        home.findViewById(R.id.btnshareapp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Make colourful Holi photos with Holi Photo Frame. Get it here: " + store, share.getStringExtra(Intent.EXTRA_TEXT));

        // Share and settings share a two-second guard against double taps: a fresh Home.
        home = home();
        home.findViewById(R.id.btnprivacypolicy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_share_app).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The settings share goes through a chooser, so its text is read from the wrapped
        // EXTRA_INTENT.
        assertEquals("Try this app: " + store, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Two seconds on the main looper's clock let the guard lapse before the settings button is
        // tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.btnprivacypolicy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_privacy).performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(AppKeys.privacyPolicy, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void backAsksToExitAndCountsTheExit() {
        HomeActivity home = home();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
        assertTrue(home.isFinishing());
        // Leaving through the exit dialog raises the rate counter from 0 to 1.
        assertEquals(1, PrefsUtil.getInt("rate", 0));
    }

    @Test
    public void rateDialogAfterTwoExits_fiveStarsOpenTheStoreFewerAskForFeedback() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        // The market link is registered as resolvable, so Home can start the store for a five-star
        // rating.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
        // An exit count of 2 makes Home show the rating dialog when it opens.
        PrefsUtil.putInt("rate", 2);

        HomeActivity home = home();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.lav_star5).performClick();
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals(store.getData(), shadowOf(home).getNextStartedActivity().getData());
        assertEquals(1, PrefsUtil.getInt("isRated", 0));
        // Five stars opens the store page, marks the app as rated and resets the exit count to 0.
        assertEquals(0, PrefsUtil.getInt("rate", -1));

        // The rated flag is cleared so the dialog shows again for the three-star case.
        PrefsUtil.putInt("isRated", 0);
        new RateAppDialog().show(home);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lav_star3).performClick();
        rate.findViewById(R.id.btn_rate).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.editfeedback)).setText("More frames please");
        feedback.findViewById(R.id.txtSubmit).performClick();
        assertFalse(feedback.isShowing());
        assertEquals(1, PrefsUtil.getInt("isRated", 0));
        // Fewer than five stars leads to a feedback dialog instead of the store. Submitting closes
        // it and marks the app as rated, without starting any activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void retryOnTheNoInternetDialogStartsOnceOnline() throws Exception {
        // The splash reads its settings from this file; the server writes them so that its own URL
        // becomes the domain.
        System.setProperty("holi.remote.config", server.writeSettings(new File("target/remote-config.json")).getPath());
        StartTest.setOnline(false);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Dialog offline = ShadowDialog.getLatestDialog();
        StartTest.setOnline(true);
        offline.findViewById(R.id.btnretry).performClick();
        // After retry, one second is idled, then the test polls until the stored domain equals the
        // server URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTest.waitFor(() -> server.url().equals(PrefsUtil.getString(AppKeys.domainUrlKey, "")));
        // Six more seconds on the main looper's clock, after which the splash has started Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(HomeActivity.class.getName(), next(loading));
    }

    @Test
    public void newerVersionInTheRemoteConfigHoldsTheSplashOnTheUpdatePrompt() throws Exception {
        File file = server.writeSettings(new File("target/remote-config-update.json"));
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // A higher version in update_app makes the splash show the update prompt; the redirect
        // link is given without a scheme.
        settings.getJSONObject("Holi_Photo_Frame").put("update_app", new JSONObject()
                .put("version", 8).put("update_message", "A new version is out").put("redirect_link", "example.com/holi"));
        Files.write(file.toPath(), settings.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("holi.remote.config", file.getPath());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) update.findViewById(R.id.txtDescription)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Even after six seconds, the splash starts nothing while the prompt is up.
        assertNull("no Home while the prompt is up", shadowOf(loading).getNextStartedActivity());

        update.findViewById(R.id.btnupdate).performClick();
        Intent store = shadowOf(loading).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://example.com/holi", store.getDataString());
    }
}
