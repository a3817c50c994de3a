/*
 * Walks a frame from the category menu to the photo editor. Each activity is built by hand from
 * the intent its predecessor started, and results are passed back with receiveResult, because
 * Robolectric records started activities without creating them. The server, the stored domain and
 * the storage permission are set up first and shared by every step, and the frame file downloaded
 * midway is the same path checked in each later result. The test then opens the editor and swaps
 * in another frame from its frame list. Last, it reopens the frame grid under an Arabic locale to
 * check that the already-downloaded frame is picked from its file.
 */
package holi.photo.frame.editor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The frames path against the content server stand-in: categories → frame thumbnails → download →
 * the frame editor and its frame list. Ads answer "no fill", so every ad-gated step runs at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FramesTest {
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(new File("target/content"));
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    /**
     * Waits until the list has bound and laid out a view holder at that adapter position, then
     * returns its row view. If the holder never appears, the test fails through waitFor's
     * assertion.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        StartTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFrameFromAServedCategoryReachesTheEditor() throws Exception {
        StartTest.setOnline(true);
        // Granted up front so that the download steps find the storage permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The domain as the splash stores it from the remote config.
        PrefsUtil.putString(AppKeys.domainUrlKey, server.url());
        // The static field is set as well, since StartTest shows that the splash leaves the domain
        // in both places.
        AppKeys.domainUrl = server.url();

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView categories = menu.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> categories.getAdapter() != null);
        assertEquals("the two served categories", 2, categories.getAdapter().getItemCount());
        // Tapping the first category's image starts the frame grid for a result, with request code
        // 106 and folder "Holi".
        row(categories, 0).findViewById(R.id.img_recy).performClick();
        ShadowActivity.IntentForResult toFrames = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(106, toFrames.requestCode);
        assertEquals("Holi", toFrames.intent.getStringExtra("folder"));

        PhotoFrameActivity frames = Robolectric.buildActivity(PhotoFrameActivity.class, toFrames.intent).setup().get();
        RecyclerView thumbnails = frames.findViewById(R.id.grid_photo_Frames);
        StartTest.waitFor(() -> thumbnails != null && thumbnails.getAdapter() != null);
        assertEquals(3, thumbnails.getAdapter().getItemCount());
        // The second thumbnail's download icon, at adapter position 1, sends POSITION 2, so
        // positions in the intent are one-based: row 1 → 2.
        row(thumbnails, 1).findViewById(R.id.img_download_frame).performClick();
        ShadowActivity.IntentForResult toDownload = shadowOf(frames).getNextStartedActivityForResult();
        assertEquals(2, toDownload.intent.getIntExtra("POSITION", 0));

        DownloadFrameActivity download = Robolectric.buildActivity(DownloadFrameActivity.class, toDownload.intent).setup().get();
        View downloadButton = download.findViewById(R.id.btn_dowmload);
        // The frame file is only read once the button shows, and it is asserted non-empty then, so
        // the download must have finished by that point.
        StartTest.waitFor(() -> downloadButton.getVisibility() == View.VISIBLE);
        // Row 1, sent as POSITION 2, maps to .image_2.png in the category folder under the app's
        // files directory.
        File frame = new File(download.getFilesDir(), "Holi/.image_2.png");
        assertTrue(frame.length() > 0);
        downloadButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(download).getResultCode());
        assertEquals(frame.getPath(), shadowOf(download).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH"));

        // Passing the download result back makes the frame grid finish with its own result, which
        // is then handed to the menu.
        shadowOf(frames).receiveResult(toDownload.intent, Activity.RESULT_OK, shadowOf(download).getResultIntent());
        assertTrue(frames.isFinishing());
        shadowOf(menu).receiveResult(toFrames.intent, Activity.RESULT_OK, shadowOf(frames).getResultIntent());
        // The menu answers the frame grid's result by starting the editor.
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(EditorType.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(frame.getPath(), editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertEquals("Holi", editor.getStringExtra("foldername"));
        assertEquals("3", editor.getStringExtra("framenumber"));

        // In the editor the frame's two windows are its cells; the frame list's third frame, with
        // three windows, is downloaded and replaces them.
        ConfigurationInfo gl = new ConfigurationInfo();
        // The upper 16 bits hold the major version, so 0x20000 reports OpenGL ES 2.0. It is set
        // before the editor opens.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) menu.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        PhotoEditorActivity photoEditor = PhotoEditorActivityTest.open(editor);
        ImageView frameView = photoEditor.findViewById(R.id.frameView);
        StartTest.waitFor(() -> frameView.getDrawable() instanceof BitmapDrawable);
        // The collage cells are the children of the container found by this tag.
        ViewGroup cells = photoEditor.findViewById(R.id.managerCollage).findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        assertEquals(2, cells.getChildCount());
        PhotoEditorActivityTest.tap(photoEditor.findViewById(R.id.btnFrame));
        StartTest.waitFor(() -> photoEditor.findViewById(R.id.layoutListFrame).getVisibility() == View.VISIBLE);
        RecyclerView frameList = photoEditor.findViewById(R.id.horizontal_recycler_view);
        assertEquals(3, frameList.getAdapter().getItemCount());
        // Kept by reference: the wait below ends when the frame view holds a different bitmap
        // object.
        Bitmap first = ((BitmapDrawable) frameView.getDrawable()).getBitmap();
        // Row 2 is the third frame. Just as row 1 became .image_2.png, it is saved as
        // .image_3.png.
        row(frameList, 2).performClick();
        StartTest.waitFor(() -> ((BitmapDrawable) frameView.getDrawable()).getBitmap() != first);
        assertTrue(new File(photoEditor.getFilesDir(), "Holi/.image_3.png").isFile());
        // The count rises from 2 to 3, so the first frame's cells are replaced rather than added
        // to.
        assertEquals("only the new frame's cells", 3, cells.getChildCount());
        StartTest.saveScreen(photoEditor, "editor-5-frame3");

        // Once downloaded, the frame is chosen straight from its file, also where numbers are
        // written in other digits, and from a frame list that the system rebuilt.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        // recreate() tears the grid down and rebuilds it from its saved state, as the system does
        // on a configuration change.
        PhotoFrameActivity again = Robolectric.buildActivity(PhotoFrameActivity.class, toFrames.intent).setup().recreate().get();
        View downloaded = row(again.findViewById(R.id.grid_photo_Frames), 1);
        // The locale is restored once the row is bound, so only the building and binding of the
        // grid ran under Arabic.
        Locale.setDefault(locale);
        // The download icon is hidden for a frame whose file already exists.
        assertEquals(View.GONE, downloaded.findViewById(R.id.img_download_frame).getVisibility());
        // Tapping a downloaded row makes the grid finish at once, with the existing file's path as
        // its result.
        downloaded.performClick();
        assertTrue(again.isFinishing());
        assertEquals(frame.getPath(), shadowOf(again).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH"));
    }
}
