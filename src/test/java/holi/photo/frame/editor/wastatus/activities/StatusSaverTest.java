/*
 * Drives the status saver screens through Robolectric: status files are written into folders under
 * a shadowed external storage root, and WA_status is opened with an explicit intent. Each test
 * clicks views and follows every intent the previous activity started, through the two-tab pager,
 * the viewers and the saved list. list waits for a tab's grid to fill, open builds the next
 * started activity, and sharedUri unwraps the share chooser. Saved copies go to
 * StoragePaths.imagesPath and videosPath, which the setup empties so each test starts from known
 * files.
 */
package holi.photo.frame.editor.wastatus.activities;

import holi.photo.frame.editor.StartTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerManager;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.utils.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The WhatsApp status saver, started with the intent Home builds: the statuses found under external
 * storage, their viewers with save and share, and the saved ones with delete.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Set in the setup and read by the tests to find the expected saved copies and the video
     * folder.
     */
    private File image;
    private File video;

    @Before
    public void statuses() throws Exception {
        // A device with its storage in place, the one the app's save paths were fixed on when they loaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Write permission is granted before any file is written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Walking four parents up from imagesPath puts the save folders under the same root the
        // status files are written into.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(StoragePaths.imagesPath).getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        File root = Environment.getExternalStorageDirectory();
        // Statuses go into three folders; the listing test expects two images and one video, so
        // both image folders are read.
        image = status(new File(root, "WhatsApp/Media/.Statuses/a.jpg"), "jpeg bytes");
        status(new File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/b.png"), "png bytes");
        video = status(new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/c.mp4"), "mp4 bytes");
        // An empty .nomedia file sits next to a.jpg, and the image count of 2 shows that it is not
        // listed.
        status(new File(root, "WhatsApp/Media/.Statuses/.nomedia"), "");
        new File(video.getParentFile(), "d.mp4").delete(); // the second video of the playing test
        // listFiles returns null when a save folder does not exist yet, hence the empty array.
        for (String dir : new String[]{StoragePaths.imagesPath, StoragePaths.videosPath}) {
            File[] saved = new File(dir).listFiles();
            for (File old : saved == null ? new File[0] : saved) {
                old.delete();
            }
        }
    }

    /**
     * Creates the parent folders, writes the text in the platform charset, and returns the file.
     */
    private static File status(File file, String content) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    private static WA_status openStatusSaver() {
        return Robolectric.buildActivity(WA_status.class,
                new Intent(RuntimeEnvironment.getApplication(), WA_status.class)).setup().get();
    }

    /** The grid on the given tab of a two-tab status screen. */
    private static RecyclerView list(Activity screen, int tab, int listId) throws InterruptedException {
        // Switches the pager to the tab, then polls until a pager child holds a list with this id
        // and at least one row; the last such child found wins. In these tests, tab 0 holds images
        // and tab 1 holds videos.
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] found = new RecyclerView[1];
        StartTest.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(listId);
                if (list != null && list.getChildCount() > 0) {
                    found[0] = list;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Each call consumes one started intent, so clicks and open calls must come in the same
        // order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static Uri sharedUri(Activity screen) {
        // The share button starts a chooser that wraps an ACTION_SEND intent; the helper returns
        // that intent's stream Uri.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void listsTheStatusesAndSavesAndSharesAnImageAndAVideo() throws Exception {
        WA_status saver = openStatusSaver();

        RecyclerView images = list(saver, 0, R.id.tImage_rvImagesList);
        // Two images, a.jpg and b.png, from the two image folders.
        assertEquals(2, images.getAdapter().getItemCount());
        images.getChildAt(1).performClick();
        DisplayActivityNewimages imageViewer = open(saver, DisplayActivityNewimages.class);
        // Clicking row 1 opens the viewer on page 1.
        assertEquals(1, imageViewer.viewPager.getCurrentItem());
        // The share buttons drop taps in the first second after boot (their guard counts from 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        imageViewer.findViewById(R.id.shareimggggg).performClick();
        assertTrue(sharedUri(imageViewer).getPath().endsWith("a.jpg"));
        imageViewer.findViewById(R.id.copyy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the copy waits 4 s behind its progress dialog
        File savedImage = new File(StoragePaths.imagesPath, image.getName());
        // The copy holds the status's bytes under its original name.
        assertEquals("jpeg bytes", new String(Files.readAllBytes(savedImage.toPath())));

        RecyclerView videos = list(saver, 1, R.id.tVideo_rvVideosList);
        // Only c.mp4, since d.mp4 was removed in the setup.
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        DisplayActivity videoViewer = open(saver, DisplayActivity.class);
        videoViewer.findViewById(R.id.copyy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("mp4 bytes", new String(Files.readAllBytes(new File(StoragePaths.videosPath, video.getName()).toPath())));
    }

    @Test
    public void savedStatusesAreListedSharedAndDeletedAfterConfirming() throws Exception {
        // These are written before WA_status opens, so the saved list shows them.
        File savedImage = status(new File(StoragePaths.imagesPath, "saved.jpg"), "jpeg bytes");
        File savedVideo = status(new File(StoragePaths.videosPath, "saved.mp4"), "mp4 bytes");
        WA_status saver = openStatusSaver();
        saver.findViewById(R.id.download_status).performClick();
        DownloadedStoriesActivity downloads = open(saver, DownloadedStoriesActivity.class);

        list(downloads, 0, R.id.tImage_rvImagesList).getChildAt(0).performClick();
        DownloadImageDisplayActivity imageViewer = open(downloads, DownloadImageDisplayActivity.class);
        imageViewer.findViewById(R.id.shareimggggg).performClick();
        assertEquals(savedImage.getName(), new File(sharedUri(imageViewer).getPath()).getName());
        imageViewer.findViewById(R.id.copyy).performClick();
        // "No" keeps the file; the second tap then answers "Yes", which deletes the file and
        // finishes the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(savedImage.exists());
        imageViewer.findViewById(R.id.copyy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertFalse(savedImage.exists());
        assertTrue(imageViewer.isFinishing());

        list(downloads, 1, R.id.tVideo_rvVideosList).getChildAt(0).performClick();
        DownloadVideoDisplayActivity videoViewer = open(downloads, DownloadVideoDisplayActivity.class);
        videoViewer.findViewById(R.id.copyy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertFalse(savedVideo.exists());
        assertTrue(videoViewer.isFinishing());
    }

    /** Plays the first video, pages on to the next and plays it, then leaves the viewer. */
    private static void playNextAndLeave(Activity from, Class<? extends Activity> type) {
        // Builds the viewer from the next started intent, starts page 0, moves right with the
        // arrow, and starts page 1. Both videos need a page, so the test adds a second video to
        // each list.
        ActivityController<? extends Activity> viewer =
                Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        ViewPager pager = viewer.get().findViewById(R.id.pager);
        pager.getChildAt(0).findViewById(R.id.start).performClick();
        viewer.get().findViewById(R.id.movright).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(1).findViewById(R.id.start).performClick();
        assertNotNull(JZVideoPlayerManager.getCurrentJzvd());
        viewer.get().onBackPressed();
        // After the back press, the lifecycle is run down to destroy; the player's current item
        // must be cleared by then.
        viewer.pause().stop().destroy();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
    }

    @Test
    public void aPlayingVideoGivesWayToTheNextAndStopsWhenTheViewerCloses() throws Exception {
        // A second status video and two saved videos give each viewer a page 1 to move to.
        status(new File(video.getParentFile(), "d.mp4"), "mp4 bytes");
        status(new File(StoragePaths.videosPath, "saved.mp4"), "mp4 bytes");
        status(new File(StoragePaths.videosPath, "saved2.mp4"), "mp4 bytes");
        WA_status saver = openStatusSaver();
        list(saver, 1, R.id.tVideo_rvVideosList).getChildAt(0).performClick();
        playNextAndLeave(saver, DisplayActivity.class);

        saver.findViewById(R.id.download_status).performClick();
        DownloadedStoriesActivity downloads = open(saver, DownloadedStoriesActivity.class);
        list(downloads, 1, R.id.tVideo_rvVideosList).getChildAt(0).performClick();
        playNextAndLeave(downloads, DownloadVideoDisplayActivity.class);
    }
}
