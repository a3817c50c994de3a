package holi.photo.frame.editor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo editor's jobs, each started the way its caller starts it, with the content server
 * stand-in serving the layers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorActivityTest {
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartTest.setOnline(true);
        // What LoadingActivity stores from the remote config.
        PrefsUtil.putString(AppKeys.domainUrlKey, server.url());
        AppKeys.domainUrl = server.url();
        AppKeys.filterTotal = AppKeys.overlayTotal = AppKeys.filmyTotal = AppKeys.scratchTotal = 4;
    }

    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The tool buttons act on a touch that goes down and up inside them. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started (from the application's record), once there is one. */
    private static Intent started() throws Exception {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        StartTest.waitFor(() -> application.peekNextStartedActivity() != null);
        return application.getNextStartedActivity();
    }

    private static PhotoEditorActivity open(Intent intent) throws Exception {
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        StartTest.waitFor(() -> editor.getTopTools() != null);
        return editor;
    }

    private static Intent photoEditorIntent() throws Exception {
        // As PhotoDetailActivity's edit button builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo());
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
        return intent;
    }

    private static boolean shows(ImageView view) {
        return view.getVisibility() == View.VISIBLE && view.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void photoEditorLayerPanelsApplyTheServerLayers() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        StartTest.waitFor(() -> shows(editor.findViewById(R.id.photo_main)));
        // button, panel, thumbnail list, apply, layer view
        int[][] panels = {
                {R.id.btnFilter, R.id.layoutListFilter, R.id.listFilter, R.id.filterApply, R.id.photo_filter},
                {R.id.btnOverlay, R.id.layoutListOverlay, R.id.listOverlay, R.id.OverlayApply, R.id.photo_overlay},
                {R.id.btnfilmoverlay, R.id.layoutListFilmy, R.id.listFilmy, R.id.FilmyApply, R.id.photo_filmy},
                {R.id.btnBlend, R.id.layoutListScratch, R.id.listScratch, R.id.ScratchApply, R.id.photo_scratch}};
        for (int[] panel : panels) {
            tap(editor.findViewById(panel[0]));
            StartTest.waitFor(() -> editor.findViewById(panel[1]).getVisibility() == View.VISIBLE);
            ViewGroup list = editor.findViewById(panel[2]);
            StartTest.waitFor(() -> list.getChildCount() == 1 && ((ViewGroup) list.getChildAt(0)).getChildCount() == 4);
            View second = ((ViewGroup) list.getChildAt(0)).getChildAt(1);
            StartTest.waitFor(() -> ((ImageView) second.findViewById(R.id.image_frame)).getDrawable() != null);
            second.performClick();
            ImageView layer = editor.findViewById(panel[4]);
            StartTest.waitFor(() -> shows(layer));
            // the layer is cover-fitted to the photo
            Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo_main)).getDrawable()).getBitmap();
            Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
            assertEquals(photo.getWidth(), bitmap.getWidth());
            assertEquals(photo.getHeight(), bitmap.getHeight());
            tap(editor.findViewById(panel[3]));
            StartTest.waitFor(() -> editor.findViewById(panel[1]).getVisibility() != View.VISIBLE);
        }
        StartTest.saveScreen(editor, "editor-1-layers");
    }

    @Test
    public void saveWritesThePictureAndOpensSavedPhoto() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        StartTest.waitFor(() -> shows(editor.findViewById(R.id.photo_main)));
        tap(editor.findViewById(R.id.btn_top_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With the watermark: the interstitial has no fill, so its close saves at once.
        dialog.findViewById(R.id.withwatermark).performClick();
        Intent saved = started();
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        File picture = new File(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        assertEquals(new File(AppPaths.basePath), picture.getParentFile());
        assertTrue(picture.getName().matches("Picture\\d+\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(picture.getPath());
        assertEquals(300, written.getWidth());
        assertEquals(400, written.getHeight());
    }
}
