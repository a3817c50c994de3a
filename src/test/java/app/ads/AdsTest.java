/*
 * Exercises each ad-gated action of the photo screens under Robolectric, with the remote ad
 * placements written into preferences first. Each test checks that the action still happens when
 * no ad loads, and one checks it after a loaded Facebook interstitial is closed. Each test calls
 * storeAds to pick a provider per placement, builds the screen and triggers the action. It then
 * uses nextStarted to poll for the activity that should open, since the ad helpers may start it
 * from a later callback. Every test shares the online flag, the granted permissions and the
 * Facebook fill flag, which the before and after methods set.
 */
package app.ads;

import static holi.photo.frame.editor.StartTest.setOnline;
import static holi.photo.frame.editor.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.activity.MenuActivity;
import holi.photo.frame.editor.ui.activity.PhotoDetailActivity;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.activity.PhotoFrameActivity;
import holi.photo.frame.editor.ui.activity.PhotoGalleryActivity;
import holi.photo.frame.editor.ui.activity.SavedPhotoActivity;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad helpers as their screens use them. The ad stand-ins answer "no fill", so each gated action
 * must go on by itself; one test has the Facebook stand-in fill once to see the "ad closed" branch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {

    @Before
    public void online() {
        // Every test starts online with both storage permissions granted; the tests write their
        // photos under AppPaths.basePath and the screens read them back.
        setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void noFill() {
        // fillNextLoad is static, so clearing it after each test keeps one test's filled Facebook
        // load from reaching the next.
        com.facebook.ads.InterstitialAd.fillNextLoad = false;
    }

    /** The remote ads_data as LoadingActivity stores it: placement name, then its provider. */
    static void storeAds(String... nameAndProvider) throws Exception {
        // Arguments alternate placement name and provider, so i steps by two and an odd count
        // throws at nameAndProvider[i + 1]; for ("A", "Google", "B", "Facebook") the entries get
        // ids g-0/fb-0 and g-2/fb-2.
        JSONArray ads = new JSONArray();
        for (int i = 0; i < nameAndProvider.length; i += 2) {
            ads.put(new JSONObject().put("name", nameAndProvider[i]).put("id", "g-" + i)
                    .put("altId", "fb-" + i).put("provider", nameAndProvider[i + 1]));
        }
        // The whole list is written as one JSON string, replacing whatever an earlier call stored.
        PrefsUtil.putString(AppKeys.adsDataKey, ads.toString());
    }

    static File writePhoto(String path) throws Exception {
        File photo = new File(path);
        // Missing folders are created first, since FileOutputStream does not create them; an
        // existing file at the path is overwritten.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives the gallery a real image
            // file to list.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    static void tap(View view) {
        // Down and up share one time and position, which a view takes as a tap; sending them
        // through dispatchTouchEvent also reaches any touch listener on the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Polls until an activity of the given class has been started and returns its intent; every
     * queued intent checked along the way is consumed, including ones for other classes, so a
     * later call cannot see them.
     */
    static Intent nextStarted(Activity activity, Class<?> type) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // The loop stops at the first match or when the queue is empty; waitFor then retries,
            // so an activity started later from an ad callback is still caught.
            for (Intent i; found[0] == null && (i = shadow.getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
                    found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The gallery listing one photo, the only file of its folder. */
    private PhotoGalleryActivity galleryWithPhoto(File photo) throws Exception {
        // Clears the folder down to the one photo, so the grid's first row is that photo.
        for (File other : photo.getParentFile().listFiles())
            if (!other.equals(photo)) other.delete();
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.grid_gallery_photo);
        // The grid fills after setup returns, so the test waits for a first child before any tap.
        waitFor(() -> grid.getChildCount() > 0);
        return gallery;
    }

    /** InterstitialAdManager, photo tap: Google_Fail_Facebook tries a Facebook ad at show time. */
    @Test
    public void galleryPhotoTapOpensTheDetailWhenNoAdLoads() throws Exception {
        // The tap placement is Google_Fail_Facebook; with no ad filling, the tap must still open
        // the detail.
        storeAds("Interstitial_Saved_Photo_click", "Google_Fail_Facebook", "Interstitial_Photo_gallery_activity", "Google",
                "Native_PhotoGallery_activity", "Google_Fail_Facebook");
        File photo = writePhoto(AppPaths.basePath + "one.jpg");
        PhotoGalleryActivity gallery = galleryWithPhoto(photo);
        // No native ad is cached: the ad container stays empty.
        assertEquals(0, ((ViewGroup) gallery.findViewById(R.id.linear_ad)).getChildCount());

        ((RecyclerView) gallery.findViewById(R.id.grid_gallery_photo)).getChildAt(0).performClick();
        Intent detail = nextStarted(gallery, PhotoDetailActivity.class);
        // The detail receives the tapped photo's absolute path under IMAGE_SELECTED.
        assertEquals(photo.getAbsolutePath(), detail.getStringExtra("IMAGE_SELECTED"));
    }

    /** InterstitialAdManager, Facebook mode: the detail opens when the shown ad is closed. */
    @Test
    public void galleryPhotoTapOpensTheDetailWhenTheFacebookAdCloses() throws Exception {
        storeAds("Interstitial_Saved_Photo_click", "Facebook", "Interstitial_Photo_gallery_activity", "Google");
        // Lets the next Facebook interstitial load fill, so the tap shows an ad and the detail has
        // to start from its closed callback.
        com.facebook.ads.InterstitialAd.fillNextLoad = true;
        PhotoGalleryActivity gallery = galleryWithPhoto(writePhoto(AppPaths.basePath + "two.jpg"));

        ((RecyclerView) gallery.findViewById(R.id.grid_gallery_photo)).getChildAt(0).performClick();
        // nextStarted only returns once the detail has been started, so reaching the end is the
        // check.
        nextStarted(gallery, PhotoDetailActivity.class);
    }

    /** InterstitialAds: back closes the gallery once the (absent) ad is "closed". */
    @Test
    public void galleryBackFinishesWhenNoAdLoads() throws Exception {
        storeAds("Interstitial_Photo_gallery_activity", "Facebook_Fail_Google");
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        // tap sends real touch events to the back button instead of calling performClick.
        tap(gallery.findViewById(R.id.btnBack));
        assertTrue(gallery.isFinishing());
    }

    /** InterstitialAdManager, frame tap: Facebook_Fail_Google loads a Google ad at show time. */
    @Test
    public void frameTapOpensTheFrameWhenNoAdLoads() throws Exception {
        // Serves frame content from target/content, and domainUrl points the app at it; the
        // finally stops the server even if an assertion fails.
        ContentServer server = ContentServer.start(new File("target/content"));
        try {
            AppKeys.domainUrl = server.url();
            storeAds("Interstitial_frame_Category_Click", "Facebook_Fail_Google", "Native_Frame_adapter", "Google");
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            RecyclerView frames = menu.findViewById(R.id.recycler_view);
            // The frame list fills once the content has been fetched, so the test waits for a
            // first row.
            waitFor(() -> frames.getChildCount() > 0);

            frames.getChildAt(0).findViewById(R.id.img_recy).performClick();
            Intent frame = nextStarted(menu, PhotoFrameActivity.class);
            assertTrue(frame.hasExtra("frame"));
        } finally {
            server.stop();
        }
    }

    /**
     * AdManager (rewarded) and BannerAds in the editor: "without watermark" saves without the
     * watermark when neither the rewarded ad nor its fallback interstitial loads; the Facebook
     * banner view stays, empty, in the banner container after both networks fail.
     */
    @Test
    public void editorSavesWithoutWatermarkWhenNoRewardLoads() throws Exception {
        // The rewarded save and its interstitial use Google; the banner tries Facebook, then
        // Google.
        storeAds("Interstitial_photo_editor_activity", "Google", "Reward_Frame_Save", "Google",
                "Banner_PhotoFrame_activity", "Facebook_Fail_Google");
        File photo = writePhoto(AppPaths.basePath + "source.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getAbsolutePath());
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Waits until the save button exists and the latest dialog has been created and is no
        // longer showing, so the editor's setup is done before the banner is checked.
        waitFor(() -> editor.findViewById(R.id.btn_top_save) != null && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        ViewGroup banner = editor.findViewById(R.id.linear_ad);
        // After both networks fail, the Facebook AdView is left as the container's only child.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Save opens a dialog whose withoutwatermark button saves at once when no reward loads;
        // SavedPhotoActivity then receives the written file's path.
        tap(editor.findViewById(R.id.btn_top_save));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.withoutwatermark)).performClick();
        Intent saved = nextStarted(editor, SavedPhotoActivity.class);
        // The path must name an existing regular file, not merely be present.
        assertTrue(new File(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")).isFile());
    }
}
