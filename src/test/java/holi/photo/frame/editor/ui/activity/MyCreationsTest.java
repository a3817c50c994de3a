/*
 * Tests the saved-pictures flow. Before each test the base folder is emptied and filled with two
 * small pictures. Then the gallery, detail, editor and saved-photo screens are built with
 * Robolectric and driven by clicks or raw touch events. The intent each screen starts is taken
 * from its shadow and used to build the next screen, so the tests follow a user's path from
 * gallery to detail to editor. Buttons behind a two-second tap guard need real sleeps between
 * them. After deletions the gallery is paused and resumed, and the test then waits for its list to
 * change.
 */
package holi.photo.frame.editor.ui.activity;

import holi.photo.frame.editor.StartTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** My creations (gallery, photo detail) and the saved-photo screen, as Home and the editor open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreationsTest {
    /**
     * The two pictures written in savedPictures; the tests compare listed, shown and deleted files
     * against them.
     */
    private File first;
    private File second;

    @Before
    public void savedPictures() throws Exception {
        File dir = new File(AppPaths.basePath);
        // Clearing every file in the base folder first keeps the gallery counts at exactly two;
        // listFiles is called only when the folder exists.
        for (File old : dir.exists() ? dir.listFiles() : new File[0]) {
            old.delete();
        }
        dir.mkdirs();
        first = picture(new File(dir, "photo_1.jpg"));
        // Two file names with different extensions, and the gallery lists both.
        second = picture(new File(dir, "photo_2.png"));
        // fileChanged is static and survives between tests, so it is reset here.
        PhotoGalleryActivity.fileChanged = false;
    }

    private static File picture(File file) throws Exception {
        // Writes a 40x60 PNG, a 2:3 portrait, which the saved-photo test uses for the card's
        // aspect ratio.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The buttons that CommonUtils' touch feedback drives act on a press and release inside them. */
    private static void touch(View view) {
        // Both events share one timestamp and land at (1, 1) in the view's own coordinates, inside
        // any view larger than one pixel.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Share, wallpaper and delete share a 2-second guard on the wall clock (and ButterKnife's one-frame one). */
    private static void pastTheTapGuard() throws InterruptedException {
        // 2100 ms clears the 2000 ms guard with 100 ms to spare; the sleep is real because
        // Robolectric's paused looper does not advance the wall clock.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(Activity gallery) {
        return gallery.findViewById(R.id.grid_gallery_photo);
    }

    @Test
    public void galleryAsksToReadThenListsTheSavedPictures() throws Exception {
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryActivity.class)).setup().get();
        // No permission is granted before setup, so the gallery requests READ_EXTERNAL_STORAGE and
        // leaves the grid without an adapter.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, grid(gallery).getAdapter());

        // The permission is granted on the application so later checks agree. The result is then
        // delivered by hand with request code 1111 and grant result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(1111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        StartTest.waitFor(() -> grid(gallery).getChildCount() == 2);
    }

    @Test
    public void aPictureOpensInDetailToShareSetAsWallpaperEditAndDeleteAfterConfirming() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The controller is kept so that this same gallery can be paused and resumed after each
        // delete.
        ActivityController<PhotoGalleryActivity> galleryController = Robolectric.buildActivity(PhotoGalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryActivity.class)).setup();
        PhotoGalleryActivity gallery = galleryController.get();
        StartTest.waitFor(() -> grid(gallery).getChildCount() == 2);
        grid(gallery).getChildAt(0).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Which file child 0 shows depends on the gallery's order, so the test reads it from
        // IMAGE_SELECTED and takes the other file by elimination.
        File shown = new File(intent.getStringExtra("IMAGE_SELECTED"));
        File other = shown.equals(first) ? second : first;
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // An app that takes shared pictures (without one the share opens the store page instead)
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Send");
        IntentFilter takesPictures = new IntentFilter(Intent.ACTION_SEND);
        takesPictures.addCategory(Intent.CATEGORY_DEFAULT);
        takesPictures.addDataType("image/*");
        // Registering the activity and its filter lets the package manager resolve an ACTION_SEND
        // of any image type.
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(sharer, takesPictures);

        detail.findViewById(R.id.image_share_photo).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the path part of the URI is compared with the file's path.
        assertEquals(shown.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        // Share and wallpaper are behind the same guard, so a wallpaper tap right after the share
        // would be ignored without this wait.
        pastTheTapGuard();
        detail.findViewById(R.id.image_set_wallpaper).performClick();
        Intent wallpaper = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        assertEquals(shown.getPath(), wallpaper.getData().getPath());

        // Edit needs no guard wait, only the press and release that touch sends.
        touch(detail.findViewById(R.id.image_edit_photo));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(shown.getAbsolutePath(), edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));

        pastTheTapGuard();
        detail.findViewById(R.id.image_delete_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        // After confirming, only the shown file is gone. Resuming the gallery then makes it list
        // one picture.
        assertFalse(shown.exists());
        assertTrue(other.exists());
        galleryController.pause().resume();
        StartTest.waitFor(() -> grid(gallery).getChildCount() == 1);

        // Deleting the last picture closes the detail, and the gallery shows that none is left.
        pastTheTapGuard();
        // The detail still shows the remaining picture, other, which this delete removes.
        detail.findViewById(R.id.image_delete_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        assertFalse(other.exists());
        assertTrue(detail.isFinishing());
        galleryController.pause().resume();
        // The empty-folder view is polled for because the list reloads asynchronously.
        StartTest.waitFor(() -> gallery.findViewById(R.id.relative_no_photo).getVisibility() == View.VISIBLE);
        assertEquals(0, grid(gallery).getChildCount());
    }

    @Test
    public void aPictureSavedFromEditIsListedInsteadOfTheEditorsWorkingFile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        StartTest.waitFor(() -> grid(gallery).getChildCount() == 2);
        grid(gallery).getChildAt(0).performClick();
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        touch(detail.findViewById(R.id.image_edit_photo));
        PhotoEditorActivity editor = PhotoEditorActivityTest.open(shadowOf(detail).getNextStartedActivity());
        touch(editor.findViewById(R.id.btn_top_save));
        ShadowDialog.getLatestDialog().findViewById(R.id.withwatermark).performClick();
        File saved = new File(PhotoEditorActivityTest.started().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // The editor's working file photo_main.jpg exists in imagesDir after saving, yet the
        // gallery below must not list it.
        assertTrue(new File(AppPaths.imagesDir, "photo_main.jpg").exists());

        PhotoGalleryActivity again = Robolectric.buildActivity(PhotoGalleryActivity.class).setup().get();
        // Three children: the two pictures from setUp plus the one the editor saved.
        StartTest.waitFor(() -> grid(again).getChildCount() == 3);
        grid(again).getChildAt(0).performClick();
        List<File> listed = (List<File>) shadowOf(again).getNextStartedActivity().getSerializableExtra("LIST_PHOTO");
        // LIST_PHOTO carries every file the gallery lists; comparing the lists as sets ignores the
        // gallery's order.
        assertEquals(new HashSet<>(Arrays.asList(saved, first, second)), new HashSet<>(listed));
    }

    @Test
    public void savedPhotoShowsThePictureAndItsPathSharesAndGoesHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPhotoActivity.class);
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", first.getAbsolutePath());
        SavedPhotoActivity saved = Robolectric.buildActivity(SavedPhotoActivity.class, intent).setup().get();

        assertTrue(((TextView) saved.findViewById(R.id.text_save_path)).getText().toString().contains("photo_1.jpg"));
        android.widget.ImageView preview = saved.findViewById(R.id.image_photo_saved);
        // The preview loads asynchronously, so the test polls until it has a drawable before
        // reading the card's size.
        StartTest.waitFor(() -> preview.getDrawable() != null);
        // 40x60 rounds to 0.67: the card is 120 x 180 dp
        assertEquals(saved.findViewById(R.id.cardSavePhoto).getLayoutParams().height * 120,
                saved.findViewById(R.id.cardSavePhoto).getLayoutParams().width * 180);

        touch(saved.findViewById(R.id.btnShareTwitter));
        // The share names the Twitter package directly, and the picture travels as EXTRA_STREAM
        // inside the wrapped intent.
        Intent twitter = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals(first.getPath(), ((Uri) twitter.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        touch(saved.findViewById(R.id.btnHome));
        // The Home button both starts the home screen and finishes the saved screen, as the
        // asserts below require.
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }
}
