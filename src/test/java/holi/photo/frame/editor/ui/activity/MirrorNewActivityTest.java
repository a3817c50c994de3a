/*
 * Tests the mirror editor by building it around a generated photo and calling its click handler
 * directly with buttons found by id. Each test then checks the drawn mirror, the panel the flipper
 * shows, or fields of the activity such as effectBitmap and textItems. One content server is
 * started for the whole class over a temporary folder, and its URL is written into AppKeys before
 * each test, so overlay and border downloads go to it. Each test gets a fresh activity from
 * openMirror. click idles the main looper after every handler call, so posted work has run before
 * the asserts.
 */
package holi.photo.frame.editor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.widget.ImageSizeUtil;

import java.io.File;
import java.io.FileOutputStream;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mirror screen as Home opens it (selectedImagePath, MAX_SIZE), driven through its
 * myClickHandler buttons: layouts, 3D masks, ratios, the effect / frame / adjust panel with the
 * content server stand-in's overlays and borders, text with the font picker, and the save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MirrorNewActivityTest {
    /**
     * As a ClassRule the folder is created before startContentServer and deleted after
     * stopContentServer, so the server's root exists for the whole class.
     */
    @ClassRule
    public static TemporaryFolder content = new TemporaryFolder();
    /**
     * Shared by all tests: started once per class and stopped after the last test.
     */
    private static ContentServer server;
    private MirrorNewActivity mirror;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(content.getRoot());
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    /** A 400x300 photo: top left red, top right blue, bottom half green. */
    @Before
    public void openMirror() throws Exception {
        // AppKeys fields are static, so each test resets the domain to this server's URL and sets
        // both totals before the activity is built.
        AppKeys.domainUrl = server.url();
        AppKeys.overlayTotal = 4;
        AppKeys.borderTotal = 4;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The loops paint only rows 0 to 149, leaving the green fill in rows 150 to 299. So (100,
        // 50) is red, (300, 50) is blue and (300, 250) is green.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 400; x++) {
                photo.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        file.getParentFile().mkdirs();
        // PNG is lossless, so the pure colours survive the round trip through the file, which the
        // exact colour asserts depend on.
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MirrorNewActivity.class);
        intent.putExtra("selectedImagePath", file.getPath());
        intent.putExtra("MAX_SIZE", ImageSizeUtil.getScaledSize(1, 1500f));
        mirror = Robolectric.buildActivity(MirrorNewActivity.class, intent).setup().get();
    }

    private void click(int id) {
        // Calls myClickHandler directly with the view rather than clicking it, then idles so
        // posted UI updates are applied.
        mirror.myClickHandler(mirror.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pixel(Bitmap screen, float x, float y) {
        // Rounding rather than truncating makes a point such as w / 8 land on the nearest pixel.
        return screen.getPixel(Math.round(x), Math.round(y));
    }

    private Bitmap drawMirror() {
        // The bitmap is sized from the activity's viewWidth and viewHeight, so test coordinates
        // are in the view's own pixels.
        Bitmap screen = Bitmap.createBitmap(mirror.viewWidth, mirror.viewHeight, Bitmap.Config.ARGB_8888);
        mirror.mirrorView.draw(new Canvas(screen));
        return screen;
    }

    @Test
    public void layoutsMasksAndRatiosChangeTheMirror() {
        int w = mirror.viewWidth;
        // top assumes a square mirror of side w centred vertically; for a view 720 wide and 1000
        // high, top is (1000 - 720) / 2 = 140.
        float top = (mirror.viewHeight - w) / 2f;
        click(R.id.button_m1); // left half mirrored to the right
        Bitmap screen = drawMirror();
        // The four x probes sit at the centres of the four vertical quarters; red, blue, blue, red
        // shows the left half reflected about the vertical centre line.
        float y = top + w / 4f;
        assertEquals(Color.RED, pixel(screen, w / 8f, y));
        assertEquals(Color.BLUE, pixel(screen, 3 * w / 8f, y));
        assertEquals(Color.BLUE, pixel(screen, 5 * w / 8f, y));
        assertEquals(Color.RED, pixel(screen, 7 * w / 8f, y));

        click(R.id.button_m3); // top half mirrored downwards
        screen = drawMirror();
        // The probes at x = w / 4 sit at the centres of four horizontal quarters; red, green,
        // green, red shows the top half reflected about the horizontal centre line.
        assertEquals(Color.RED, pixel(screen, w / 4f, top + w / 8f));
        assertEquals(Color.GREEN, pixel(screen, w / 4f, top + 3 * w / 8f));
        assertEquals(Color.GREEN, pixel(screen, w / 4f, top + 5 * w / 8f));
        assertEquals(Color.RED, pixel(screen, w / 4f, top + 7 * w / 8f));

        click(R.id.button_mirror_3d);
        // Child 1 of the flipper is the 3D panel; choosing a mask leaves a non-null maskBitmap on
        // the mirror view.
        assertEquals(1, mirror.viewFlipper.getDisplayedChild());
        click(R.id.button_3d_6);
        assertTrue(mirror.findViewById(R.id.button_3d_6).isSelected());
        assertNotNull(mirror.mirrorView.maskBitmap);

        click(R.id.button_mirror_ratio);
        click(R.id.button21);
        assertTrue(mirror.findViewById(R.id.button21).isSelected());
        RectF frame = mirror.mirrorView.getCurrentLayer().rectJ;
        // button21 gives a frame twice as wide as high; the 0.01 tolerance absorbs float rounding
        // of the rectangle.
        assertEquals(2f, frame.width() / frame.height(), 0.01f);
        click(R.id.button12); // a tall ratio fits the view it is drawn in
        assertTrue(mirror.mirrorView.getCurrentLayer().rectJ.bottom <= mirror.mirrorView.getHeight());
        for (int layout : new int[]{R.id.button_m3, R.id.button_m5}) { // stacked halves, four quadrants
            // The 1:2 ratio stays selected across these layout changes, so each layout must keep
            // the frame inside the view at a width-to-height ratio of 0.5.
            click(layout);
            RectF tall = mirror.mirrorView.getCurrentLayer().rectJ;
            assertTrue(tall.top >= 0 && tall.bottom <= mirror.mirrorView.getHeight());
            assertEquals(0.5f, tall.width() / tall.height(), 0.01f);
        }
    }

    @Test
    public void effectFrameAndAdjustPanelApplyAndCancel() throws Exception {
        // The effect and frame items load overlays from the content server, so the device is
        // marked online before the panel opens.
        StartTest.setOnline(true);
        click(R.id.button_mirror_effect);
        // Child 3 is the effect panel; the cancel below returns to child 4, the main menu.
        assertEquals(3, mirror.viewFlipper.getDisplayedChild());
        RecyclerView effects = mirror.findViewById(R.id.recycler_effect);
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The overlay arrives asynchronously, so the test polls until effectBitmap is set before
        // cancelling.
        StartTest.waitFor(() -> mirror.effectBitmap != null);
        click(R.id.button_lib_cancel); // back to no overlay, and to the main menu
        assertNull(mirror.effectBitmap);
        assertEquals(4, mirror.viewFlipper.getDisplayedChild());

        click(R.id.button_mirror_frame);
        RecyclerView frames = mirror.findViewById(R.id.recycler_frame);
        frames.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Unlike the effect above, the border is checked without waiting.
        assertNotNull("border from {domain}/border/2.webp", mirror.mirrorView.overlayBitmap);
        click(R.id.button_lib_ok);

        click(R.id.button_mirror_adj);
        SeekBar brightness = mirror.findViewById(R.id.seekbar_brightness);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand
        // to apply the brightness.
        brightness.setProgress(150);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        assertNotNull(mirror.effectBitmap);
        // At (300, 250) the test expects green to stay at 255 and red to rise above 50, i.e. a
        // pure green raised toward white.
        assertTrue(Color.green(mirror.effectBitmap.getPixel(300, 250)) == 255
                && Color.red(mirror.effectBitmap.getPixel(300, 250)) > 50);
    }

    @Test
    public void textWithAFontIsKeptOnThePicture() {
        click(R.id.button_mirror_text);
        EditText edit = mirror.findViewById(R.id.edittext_font);
        edit.setText("Holi");
        GridView fonts = mirror.findViewById(R.id.gridview_font);
        // performItemClick calls the grid's item listener directly, with the first child as the
        // view, so font 0 is chosen without a touch.
        fonts.performItemClick(fonts.getChildAt(0), 0, 0);
        mirror.findViewById(R.id.button_font_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(mirror.getSupportFragmentManager().findFragmentByTag("FONT_FRAGMENT"));

        // A tap beside the text closes the editor and keeps the text.
        mirror.canvasState.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Both events use (5, 5) in canvasState's own coordinates, near its top left corner, and
        // share time 0.
        mirror.canvasState.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, mirror.textItems.size());
        assertEquals("Holi", mirror.textItems.get(0).text);
        assertTrue(mirror.textItems.get(0).getFontPath().startsWith("fonts/"));
    }

    @Test
    public void saveWithWatermarkWritesThePhotoAndOpensIt() throws Exception {
        click(R.id.button_save_mirror);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.withwatermark).performClick();
        // Saving completes asynchronously, so the test polls. peekNextStartedActivity leaves the
        // intent queued, so getNextStartedActivity below still returns it.
        StartTest.waitFor(() -> shadowOf(mirror).peekNextStartedActivity() != null);

        Intent saved = shadowOf(mirror).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // Comparing canonical paths matches the folders even if basePath contains .. or a symbolic
        // link.
        assertEquals(new File(AppPaths.basePath).getCanonicalPath(), file.getParentFile().getCanonicalPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void backShowsTheMenuThenDiscardCloses() {
        click(R.id.closeScreen);
        // closeScreen returns the flipper to child 4, the main menu; back from there opens the
        // discard dialog instead of finishing.
        assertEquals(4, mirror.viewFlipper.getDisplayedChild());
        mirror.onBackPressed();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        // Only after btndiscard is clicked and the looper idles does the activity finish.
        discard.findViewById(R.id.btndiscard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mirror.isFinishing());
    }
}
