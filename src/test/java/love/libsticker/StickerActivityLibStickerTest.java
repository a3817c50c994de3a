/*
 * Opens the sticker picker with the same extras the photo editor sends. It checks that a tapped
 * sticker is downloaded into its pack's folder and its path returned, and that offline the picker
 * shows a dialog and stays open. The server serves content from a class-wide temporary folder.
 * Each test gets a fresh picker from the @Before method, which waits until the pager and the first
 * tab's grid exist and checks that there are two packs with Tattoo first. The controller is kept
 * so that a test can recreate the picker, after which the activity field must be reassigned.
 */
package love.libsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.RequestFlags;
import holi.photo.frame.editor.StartTest;
import love.libsticker.type.StickerType;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sticker picker with the extras PhotoEditorActivity sends: the packs from the content server
 * stand-in's sticker list, the sorted first tab, a tapped sticker downloaded and returned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerActivityLibStickerTest {
    /**
     * As a class rule, the folder is created before startContentServer runs and deleted only after
     * stopContentServer.
     */
    @ClassRule
    public static TemporaryFolder content = new TemporaryFolder();
    private static ContentServer server;
    /**
     * Kept alongside the activity so that a test can recreate the picker; recreate() yields a new
     * activity instance.
     */
    private ActivityController<StickerActivityLibSticker> picker;
    private StickerActivityLibSticker activity;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(content.getRoot());
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    /** Opens the picker as PhotoEditorActivity.createStickerIntent builds it, sorted to Tattoo. */
    @Before
    public void openPicker() throws Exception {
        // Set before every test, ahead of building the picker that requests the sticker list.
        AppKeys.domainUrl = server.url();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityLibSticker.class);
        intent.putExtra("IS_SORT_TAB", true);
        intent.putExtra("KEY_RELOAD", "CATFACE_REQUEST_LIST_STICKER");
        intent.putExtra("DEFAULT_ID", RequestFlags.getRequestFlags());
        intent.putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
        intent.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppPaths.defaultColors);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", StickerType.TATTOO);
        intent.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);
        picker = Robolectric.buildActivity(StickerActivityLibSticker.class, intent).setup();
        activity = picker.get();
        ViewPager pager = activity.findViewById(R.id.view_pager_sticker);
        // The adapter and the first page's grid both appear asynchronously, so the test waits for
        // both.
        StartTest.waitFor(() -> pager.getAdapter() != null && activity.findViewById(R.id.grid_sticker_lib_sticker) != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Tattoo", pager.getAdapter().getPageTitle(0));
    }

    private GridView firstGrid() {
        GridView grid = activity.findViewById(R.id.grid_sticker_lib_sticker);
        // Each time it is called, the first grid must hold exactly four stickers, those of the
        // Tattoo pack.
        assertEquals(4, grid.getAdapter().getCount());
        return grid;
    }

    @Test
    public void tappedStickerIsDownloadedAndReturned() throws Exception {
        StartTest.setOnline(true);
        // Also from a picker that the system rebuilt, with its sticker pages restored.
        activity = picker.recreate().get();
        StartTest.waitFor(() -> activity.findViewById(R.id.grid_sticker_lib_sticker) != null);
        GridView grid = firstGrid();
        // Item position 1 is the second sticker, and it is saved as .image_2.png in the Tattoo
        // folder, one past its position.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // The result and the file are only checked once the picker is finishing, after the
        // download.
        StartTest.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("BUNDLE_KEY_STICKER_PATH");
        assertEquals(new File(StickerPaths.stickerDir + "/Tattoo", ".image_2.png").getPath(), path);
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void offlineTapShowsTheNoInternetDialog() throws Exception {
        StartTest.setOnline(false);
        GridView grid = firstGrid();
        // Offline, the tap on the first sticker shows the dialog without any looper idling, and
        // the picker stays open.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
