/*
 * Runs PhotoEditorActivity under Robolectric, launched with the intents its callers build, and
 * checks what its panels, dialogs and results put on screen or on disk. A ContentServer serving
 * target/content is shared by the whole class, and setUp points both the stored domain preference
 * and AppKeys.domainUrl at it before each test. The helpers build a test photo, tap views with a
 * real down/up touch pair and open the editor until it is ready. Anything that loads in the
 * background is polled with StartTest.waitFor, and the screen the editor starts next is read from
 * the application's record of started activities. The editor is opened in three modes:
 * PHOTO_EDITOR on a single photo, PHOTO_FRAME through MenuActivity's frame result, and
 * PHOTO_COLLAGE from a list of paths.
 */
package holi.photo.frame.editor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.PrefsUtil;
import contentserver.ContentServer;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.components.effect.LayoutEffects;
import holi.photo.frame.editor.ui.customview.ImageViewCollage;
import holi.photo.frame.editor.ui.dialog.DialogInputText;
import holi.photo.frame.editor.ui.types.EditorType;
import holi.photo.frame.editor.view.BorderView;
import holi.photo.frame.editor.view.StickerView2;
import love.libsticker.StickerActivityLibSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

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
import org.robolectric.shadows.ShadowGestureDetector;

/**
 * The photo editor's jobs, each started the way its caller starts it, with the content server
 * stand-in serving the layers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorActivityTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last, so all tests see the same server URL.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        // The path is relative to the working directory; the frame test also copies
        // target/content/Frame/Holi/1.webp directly, so that tree has to exist before the run.
        server = ContentServer.start(new File("target/content"));
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so this value makes the
        // shadowed ActivityManager report an OpenGL ES 2.0 device.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Granted before each test so that both reading the input photo and writing the saved
        // picture run without a permission request; the save test checks the file lands in
        // AppPaths.basePath.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every test starts online; ShellTest shows an offline Home refusing to open the frame
        // screen.
        StartTest.setOnline(true);
        // What LoadingActivity stores from the remote config.
        PrefsUtil.putString(AppKeys.domainUrlKey, server.url());
        // The preference and the static field are both set, because the font test shows AppPaths
        // being read while the static field alone decides the domain.
        AppKeys.domainUrl = server.url();
        // The chained assignment sets all four category totals to 4; the panel test waits for
        // exactly four thumbnails in each list, so this number and that check must change
        // together.
        AppKeys.filterTotal = AppKeys.overlayTotal = AppKeys.filmyTotal = AppKeys.scratchTotal = 4;
    }

    /**
     * Writes a 300x400 JPEG that is green except for a red 150x200 top-left quarter, and returns
     * its path. The red corner makes rotation and flipping visible in pixels. Each call rewrites
     * the same cache file, so the collage test's two paths name one file.
     */
    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, 150, 200, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The tool buttons act on a touch that goes down and up inside them: one at the centre. */
    static void tap(View view) {
        // Both events share one down time, and the up comes 50 ms later, well inside the
        // long-press timeout, so the view sees a plain tap.
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent takes coordinates relative to the view, so the centre is half its
        // laid-out size; a view that has not been laid out would get a tap at (0, 0).
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP rather than running it at once, so the main looper
        // is idled for the click to run before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started (from the application's record), once there is one. */
    static Intent started() throws Exception {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the record untouched while polling;
        // getNextStartedActivity then consumes it, so the next call to started() sees the
        // following screen.
        StartTest.waitFor(() -> application.peekNextStartedActivity() != null);
        return application.getNextStartedActivity();
    }

    /**
     * Depth-first, in child order: the view itself is returned if it has the type, otherwise the
     * first match inside its first matching child, or null when nothing in the tree matches.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static PhotoEditorActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and becoming visible; the tests
        // then treat a non-null getTopTools() as the point where the editor is ready to be tapped.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        StartTest.waitFor(() -> editor.getTopTools() != null);
        return editor;
    }

    private static Intent photoEditorIntent() throws Exception {
        // As PhotoDetailActivity's edit button builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo());
        // The type goes in as a Serializable enum; the frame test reads the same key back with
        // getSerializableExtra.
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
        return intent;
    }

    private static boolean shows(ImageView view) {
        // A null drawable, or one of another type, fails this check, so waiting on it waits until
        // a decoded bitmap is actually shown.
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
        // Each row lists the tool button, its panel, its thumbnail list, its apply button and the
        // image view that shows the chosen layer, in that order.
        for (int[] panel : panels) {
            tap(editor.findViewById(panel[0]));
            StartTest.waitFor(() -> editor.findViewById(panel[1]).getVisibility() == View.VISIBLE);
            ViewGroup list = editor.findViewById(panel[2]);
            // The list holds one row, and that row holds four thumbnails, matching the totals of 4
            // from setUp.
            StartTest.waitFor(() -> list.getChildCount() == 1 && ((ViewGroup) list.getChildAt(0)).getChildCount() == 4);
            View second = ((ViewGroup) list.getChildAt(0)).getChildAt(1);
            // The thumbnail's image is awaited before the click, so the click hits an item that
            // has finished loading.
            StartTest.waitFor(() -> ((ImageView) second.findViewById(R.id.image_frame)).getDrawable() != null);
            second.performClick();
            ImageView layer = editor.findViewById(panel[4]);
            StartTest.waitFor(() -> shows(layer));
            // the layer is cover-fitted to the photo
            Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo_main)).getDrawable()).getBitmap();
            Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
            // Whatever the size of the served layer, the shown layer bitmap must match the photo's
            // bitmap, for example 300x400 for this photo.
            assertEquals(photo.getWidth(), bitmap.getWidth());
            assertEquals(photo.getHeight(), bitmap.getHeight());
            // Apply has to close the panel before the next row's button is tapped; the wait below
            // checks that it did.
            tap(editor.findViewById(panel[3]));
            StartTest.waitFor(() -> editor.findViewById(panel[1]).getVisibility() != View.VISIBLE);
        }
        StartTest.saveScreen(editor, "editor-1-layers");
    }

    @Test
    public void touchingThePhotoOpensItsToolsWhichRotateAndFlipIt() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        ImageView photo = editor.findViewById(R.id.photo_main);
        StartTest.waitFor(() -> shows(photo));
        // A tap on the zoom layout is what brings up the photo's tool panel.
        tap(editor.findViewById(R.id.layout_zoom_photo));
        StartTest.waitFor(() -> editor.findViewById(R.id.layoutTools).getVisibility() == View.VISIBLE);
        tap(editor.findViewById(R.id.btnRotate360));
        // The photo is 300x400, so a quarter turn makes it 400 wide; that width is the signal the
        // rotated bitmap has been shown.
        StartTest.waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 400);
        Bitmap rotated = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        tap(editor.findViewById(R.id.btnFlipH));
        // The flip is detected by a new bitmap object appearing, so this compares references, not
        // pixels.
        StartTest.waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap() != rotated);
        Bitmap flipped = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The rotated image is 400x300. A horizontal flip maps column x to 399 - x on the same
        // row, so the rotated image's top-left pixel reappears at (399, 0).
        assertEquals(rotated.getPixel(0, 0), flipped.getPixel(399, 0));
    }

    @Test
    public void backClosesTheTutorialThenAPanelThenAsksBeforeLeaving() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        View tutorial = editor.findViewById(R.id.photo_zoom_tutorial);
        // The zoom tutorial is showing once the editor opens, and the first back press closes only
        // that.
        StartTest.waitFor(tutorial::isShown);
        editor.onBackPressed();
        assertFalse(tutorial.isShown());
        tap(editor.findViewById(R.id.btnOverlay));
        View overlays = editor.findViewById(R.id.layoutListOverlay);
        StartTest.waitFor(() -> overlays.getVisibility() == View.VISIBLE);
        // The second back press closes the open overlay panel and leaves the editor running.
        editor.onBackPressed();
        StartTest.waitFor(() -> overlays.getVisibility() != View.VISIBLE);
        assertFalse(editor.isFinishing());
        // With nothing left to close, the third back press shows the exit dialog instead of
        // finishing.
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Discard: the interstitial has no fill, so its close finishes the editor.
        exit.findViewById(R.id.btndiscard).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesThePictureAndOpensSavedPhoto() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        StartTest.waitFor(() -> shows(editor.findViewById(R.id.photo_main)));
        // The save button shows a choice dialog, read here as the most recently shown dialog.
        tap(editor.findViewById(R.id.btn_top_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With the watermark: the interstitial has no fill, so its close saves at once.
        dialog.findViewById(R.id.withwatermark).performClick();
        // started() polls until the editor starts the saved-photo screen.
        Intent saved = started();
        assertEquals(SavedPhotoActivity.class.getName(), saved.getComponent().getClassName());
        File picture = new File(saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        assertEquals(new File(AppPaths.basePath), picture.getParentFile());
        // The name is "Picture", digits and ".jpg", for example Picture42.jpg.
        assertTrue(picture.getName().matches("Picture\\d+\\.jpg"));
        // The picture is the canvas: photo, layers, text and stickers.
        Bitmap written = BitmapFactory.decodeFile(picture.getPath());
        View canvas = editor.findViewById(R.id.sticker_view);
        // The written picture has the laid-out size of the sticker_view canvas, pixel for pixel,
        // with no scaling.
        assertEquals(canvas.getWidth(), written.getWidth());
        assertEquals(canvas.getHeight(), written.getHeight());
    }

    @Test
    public void textFromTheDialogLandsOnTheCanvasAndADoubleTapEditsIt() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        tap(editor.findViewById(R.id.btnText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogInputText);
        ((EditText) dialog.findViewById(R.id.edit_txt_dialog_text)).setText("Holi");
        // Bold is chosen before applying; the style type read back below must then be 1.
        tap(dialog.findViewById(R.id.image_text_bold));
        // Apply shows the interstitial; with no fill its close commits the text.
        tap(dialog.findViewById(R.id.inputTextApply));
        assertFalse(dialog.isShowing());
        ViewGroup canvas = editor.findViewById(R.id.relativeStickerContainer);
        // Applying adds exactly one BorderView to the sticker container.
        assertEquals(1, canvas.getChildCount());
        BorderView text = (BorderView) canvas.getChildAt(0);
        assertEquals("Holi", text.getTextInfo().getText());
        assertEquals(1, text.getTextInfo().getStyleType());

        // A touch selects the text; Robolectric's GestureDetector keeps its listener without
        // detecting gestures, so the double tap is handed to that listener.
        tap(text);
        ((GestureDetector.OnDoubleTapListener) shadowOf(ShadowGestureDetector.getLastActiveDetector()).getListener()).onDoubleTap(null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Editing opens a new dialog instance, not the first one shown again, and fills its input
        // with the current text.
        assertTrue(edit != dialog && edit.isShowing());
        EditText input = edit.findViewById(R.id.edit_txt_dialog_text);
        assertEquals("Holi", input.getText().toString());
        input.setText("Holi 2024");
        tap(edit.findViewById(R.id.inputTextApply));
        // Applying the edit changes the same BorderView in place: the container still has one
        // child, and the object from before now reads the new text.
        assertEquals(1, canvas.getChildCount());
        assertEquals("Holi 2024", text.getTextInfo().getText());
        StartTest.saveScreen(editor, "editor-2-text");
    }

    @Test
    public void theFontListFooterDownloadsAPackIntoTheFontsFolder() throws Exception {
        // A first run: the paths load before LoadingActivity stores the domain.
        AppKeys.domainUrl = "";
        // The font-pack folder is read while the domain is empty, like on a first run, and kept
        // for the file checks. The domain is restored before the editor opens.
        String packs = AppPaths.fontPack;
        AppKeys.domainUrl = server.url();
        PhotoEditorActivity editor = open(photoEditorIntent());
        tap(editor.findViewById(R.id.btnText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView fonts = dialog.findViewById(R.id.list_font);
        // With a footer present, ListView wraps its adapter, so this count includes the footer,
        // and position count - 1 is the footer view itself.
        int count = fonts.getAdapter().getCount();
        assertEquals(1, fonts.getFooterViewsCount());
        fonts.getAdapter().getView(count - 1, null, fonts).performClick();
        // The FONT_PACK_ONE preference turns true once the pack has been fetched.
        StartTest.waitFor(() -> PrefsUtil.getBoolean("FONT_PACK_ONE", false));
        // The list grows by two entries, the pack's two fonts, whose files are checked below.
        StartTest.waitFor(() -> fonts.getAdapter().getCount() == count + 2);
        assertTrue(new File(packs, "Pack1_f2.ttf").isFile());
        assertTrue(new File(packs, "Pack1_f3.ttf").isFile());
    }

    @Test
    public void aPickedStickerLandsOnTheCanvas() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        tap(editor.findViewById(R.id.btnSticker));
        Intent picker = started();
        assertEquals(StickerActivityLibSticker.class.getName(), picker.getComponent().getClassName());
        // The picker returns the path of the sticker it downloaded.
        Bitmap disc = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        disc.eraseColor(Color.MAGENTA);
        // The editor only reads the path extra, so any readable image file with the picker's name
        // works here.
        File sticker = new File(RuntimeEnvironment.getApplication().getCacheDir(), ".image_1.png");
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            disc.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult matches the result to the intent the editor started, and delivers it to
        // the editor's onActivityResult with that request's code.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", sticker.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup canvas = editor.findViewById(R.id.relativeStickerContainer);
        assertEquals(1, canvas.getChildCount());
        StickerView2 view = (StickerView2) canvas.getChildAt(0);
        // The sticker keeps the picked image's 128-pixel width, so the file was not rescaled on
        // the way in.
        assertEquals(128, ((BitmapDrawable) view.mainImage.getDrawable()).getBitmap().getWidth());
        StartTest.saveScreen(editor, "editor-3-sticker");
    }

    @Test
    public void effectsOpenOnThePhotoAndTheirResultReplacesIt() throws Exception {
        PhotoEditorActivity editor = open(photoEditorIntent());
        StartTest.waitFor(() -> shows(editor.findViewById(R.id.photo_main)));
        tap(editor.findViewById(R.id.btnEffect));
        Intent effects = started();
        assertEquals(FilterEffectsActivity.class.getName(), effects.getComponent().getClassName());
        String photoPath = effects.getStringExtra(FilterEffectsActivity.EXTRA_FILTER_PATH);
        // The effects screen gets a path to a real file holding the current photo, not the
        // editor's original input path.
        assertTrue(new File(photoPath).isFile());

        FilterEffectsActivity filters = Robolectric.buildActivity(FilterEffectsActivity.class, effects).setup().get();
        ViewGroup list = filters.findViewById(R.id.listEffect);
        // The effects list is ready once it holds seven items; the item at index 4 is the one
        // selected here.
        StartTest.waitFor(() -> list.getChildCount() == 7);
        LayoutEffects sketch = (LayoutEffects) list.getChildAt(4);
        sketch.findViewById(R.id.relative_root_item_effects).performClick();
        assertEquals(View.VISIBLE, sketch.findViewById(R.id.viewEffectSelected).getVisibility());
        // Selecting an item sets that item's own filter object on the GPUImageView, so identity is
        // asserted, not equality.
        assertSame(sketch.getFilter(), ((GPUImageView) filters.findViewById(R.id.gpu_image_photo)).getFilter());
        // Apply renders the filter off screen (GPUImage.getBitmapWithFilterApplied), which needs
        // EGL: Robolectric has none, so the job stops there; the editor's part goes on with the
        // path that FilterEffectsActivity returns.
        Bitmap effected = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        File result = new File(AppPaths.imagesDir + ".ImageEffect.jpg");
        result.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(result)) {
            effected.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(editor).receiveResult(effects, Activity.RESULT_OK,
                new Intent().putExtra(FilterEffectsActivity.EXTRA_FILTER_PATH, result.getPath()));
        // The returned image is 200 wide while the original is 300, so a width of 200 shows the
        // result has replaced the photo.
        StartTest.waitFor(() -> ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo_main)).getDrawable()).getBitmap().getWidth() == 200);
    }

    @Test
    public void frameChosenInMenuOpensTheFrameEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A masking frame of the served "Holi" category, downloaded as DownloadFrameActivity keeps
        // it; FrameAdapter stores its ratio and masking flag, PhotoFrameActivity's list its folder.
        File frame = new File(context.getFilesDir(), "Holi/.image_1.png");
        frame.getParentFile().mkdirs();
        Files.copy(new File("target/content/Frame/Holi/1.webp").toPath(), frame.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The 1:1 value goes into AppPaths.cachePath, where the existing comment says FrameAdapter
        // keeps the frame's ratio.
        AppPaths.cachePath = "1:1";
        PrefsUtil.putString("is_masking", "True");
        PrefsUtil.putString("foldername", "Holi");

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Intent chooser = new Intent(menu, PhotoFrameActivity.class);
        // The chooser is started for result with request code 106, so the result below reaches
        // MenuActivity's handler under that code.
        menu.startActivityForResult(chooser, 106);
        shadowOf(menu).receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra("BUNDLE_KEY_FRAME_PATH", frame.getPath())
                .putExtra("foldername", "Holi")
                .putExtra("framenumber", "3"));
        // MenuActivity answers the frame result by starting the editor, and the intent it builds
        // is opened as is.
        Intent intent = started();
        assertEquals(EditorType.PHOTO_FRAME, intent.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        PhotoEditorActivity editor = open(intent);
        ImageView frameView = editor.findViewById(R.id.frameView);
        StartTest.waitFor(() -> frameView.getDrawable() instanceof BitmapDrawable);
        // the frame's two transparent windows become the two photo cells
        ViewGroup cells = editor.findViewById(R.id.managerCollage).findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        // The collage container, found by its tag, holds one child per window of the frame.
        assertEquals(2, cells.getChildCount());
        // A tap on a cell picks its photo.
        tap(cells.getChildAt(0));
        Intent picker = started();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<PhotoItem> picked = new ArrayList<>(Arrays.asList(new PhotoItem(1, photo())));
        // One picked photo with id 1 goes back to the editor for the tapped cell.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        ImageView cellPhoto = findFirst(cells.getChildAt(0), ImageViewCollage.class);
        // The cell shows its photo as the ImageViewCollage background, not as its image drawable.
        StartTest.waitFor(() -> cellPhoto.getBackground() instanceof BitmapDrawable);
        StartTest.saveScreen(editor, "editor-4-frame");
    }

    @Test
    public void collageOfPickedPhotosTakesLayoutBorderAndServedBackground() throws Exception {
        // As CollageActivity builds it from the picked photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_COLLAGE);
        intent.putExtra("BUNDLE_KEY_GRID_STYLE", 2);
        intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
        // Both paths are the same file, because photo() rewrites one cache file on every call.
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", new ArrayList<>(Arrays.asList(photo(), photo())));
        PhotoEditorActivity editor = open(intent);
        ViewGroup cells = editor.findViewById(R.id.managerCollage).findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        StartTest.waitFor(() -> cells.getChildCount() == 2);

        tap(editor.findViewById(R.id.btnLayout));
        StartTest.waitFor(() -> editor.findViewById(R.id.layoutListLayout).getVisibility() == View.VISIBLE);
        ViewGroup layouts = editor.findViewById(R.id.listLayout);
        StartTest.waitFor(() -> layouts.getChildCount() == 1);
        // The second cell's x position before the change, so that a new layout is detected by the
        // cell moving.
        float before = cells.getChildAt(1).getX();
        ((ViewGroup) layouts.getChildAt(0)).getChildAt(1).performClick();
        StartTest.waitFor(() -> cells.getChildAt(1).getX() != before);
        tap(editor.findViewById(R.id.layoutApply));

        tap(editor.findViewById(R.id.btnBorder));
        StartTest.waitFor(() -> editor.findViewById(R.id.layoutBorder).getVisibility() == View.VISIBLE);
        SeekBar space = editor.findViewById(R.id.seekBarSpaceBorder);
        space.setProgress(space.getMax());
        // Moving the seek bar to its maximum must set the collage spacing to exactly that progress
        // value.
        assertEquals(space.getMax(), ((ManagerCollage) editor.findViewById(R.id.managerCollage)).getSpace());
        tap(editor.findViewById(R.id.borderApply));

        tap(editor.findViewById(R.id.btnBackground));
        StartTest.waitFor(() -> editor.findViewById(R.id.layout_background).getVisibility() == View.VISIBLE);
        RecyclerView backgrounds = editor.findViewById(R.id.recycle_list_bkg);
        // RecyclerView holds only the items attached to the screen, so the wait ensures that index
        // 2 exists before it is tapped.
        StartTest.waitFor(() -> backgrounds.getChildCount() > 2);
        tap(backgrounds.getChildAt(2).findViewById(R.id.image_background));
        View background = editor.findViewById(R.id.viewBackgroundCollage);
        StartTest.waitFor(() -> background.getBackground() instanceof BitmapDrawable);
        // A served background is tiled, with REPEAT along x, rather than stretched.
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) background.getBackground()).getTileModeX());
        tap(editor.findViewById(R.id.image_bkg_apply));
        StartTest.saveScreen(editor, "editor-6-collage");

        // Saving a collage composes the captured collage, its border and the sticker layer.
        tap(editor.findViewById(R.id.btn_top_save));
        ShadowDialog.getLatestDialog().findViewById(R.id.withwatermark).performClick();
        Bitmap written = BitmapFactory.decodeFile(started().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        View collage = editor.findViewById(R.id.root_collage);
        // The saved collage has the laid-out size of root_collage, which holds the collage, its
        // border and the sticker layer.
        assertEquals(collage.getWidth(), written.getWidth());
        assertEquals(collage.getHeight(), written.getHeight());
    }
}
