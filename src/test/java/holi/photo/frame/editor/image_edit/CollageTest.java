/*
 * Drives the collage flow end to end through a chain of helpers. photos writes coloured PNGs and
 * registers their ids with the Media provider. pickOnHome clicks a Home button and answers the
 * picker, returning the intent for CollageActivity. editorIntent runs that activity, which
 * finishes at once, and returns the editor intent that openEditor launches. Tests then read the
 * cells from ManagerCollage's tagged container and draw views into bitmaps to check pixel colours
 * against each photo's colour. setUp must run first: it installs the provider, grants storage
 * permissions and makes background tasks run inline.
 */
package holi.photo.frame.editor.image_edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.activity.HomeActivity;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.customview.CollageItemContainer;
import holi.photo.frame.editor.ui.customview.ImageViewCollage;
import holi.photo.frame.editor.ui.layout.CollageLayoutHelper;
import holi.photo.frame.editor.ui.types.EditorType;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Home's Collage, Scrapbook and Square: the picker's result on Home, CollageActivity, and the
 * collage editor it opens (PhotoEditorActivity in PHOTO_COLLAGE mode with ManagerCollage) on a
 * 720 px wide screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageTest {
    /**
     * Photo n is filled with COLOURS[n], so photos accepts at most four; a larger count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** MediaStore's images on this device: the file path of an image id. */
    public static class Media extends ContentProvider {
        /**
         * Static and never cleared, so entries outlive each test; every call to photos rewrites
         * the same keys 100 + n.
         */
        static final Map<Long, String> paths = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored: every query gets one row with a single
            // DATA column. The uri must end in a numeric id for parseId, and an unknown id yields
            // a row holding null.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            rows.addRow(new Object[]{paths.get(ContentUris.parseId(uri))});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The permissions are granted up front so the screens' storage checks find them already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The editor builds the collage in a background task; here it runs on the main thread,
        // so idling the main looper finishes it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Photo n in the camera folder, listed in MediaStore: 400 x 300 of one colour. */
    private static ArrayList<PhotoItem> photos(int count) throws Exception {
        ArrayList<PhotoItem> list = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + n + ".png");
            file.getParentFile().mkdirs();
            // A 400 x 300 bitmap of one colour, so any pixel drawn from photo n is COLOURS[n],
            // whatever part of the photo a cell shows.
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOURS[n]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Ids are 100 + n, so photo 2 gets id 102; the returned list keeps that order, which
            // the tests match against cell order.
            Media.paths.put(100L + n, file.getPath());
            list.add(new PhotoItem(100L + n, file.getPath()));
        }
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker this activity started for a result answers with the picked photos. */
    private static void pick(Activity activity, int requestCode, ArrayList<PhotoItem> picked) {
        // The assertion on requestCode confirms the screen asked for the picker with the code the
        // caller expects, before the result is delivered under the ImagePickerImages key.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        // Idling lets the screen act on the result before the caller reads what it started.
        idle();
    }

    /** Home's button, its ad (no fill), the picker, and the screen Home opens with the result. */
    private static Intent pickOnHome(int buttonId, int requestCode, ArrayList<PhotoItem> picked) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click may post work before starting the picker, so the looper is idled first;
        // otherwise pick would find no started activity.
        home.findViewById(buttonId).performClick();
        idle();
        pick(home, requestCode, picked);
        // This reads the next started activity after the picker entry that pick already consumed.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent editorIntent(Intent collageIntent) {
        Activity collage = Robolectric.buildActivity(CollageActivity.class, collageIntent).setup().get();
        // CollageActivity is expected to start the editor and finish within setup, so the editor
        // intent is already recorded.
        assertTrue(collage.isFinishing());
        return shadowOf(collage).getNextStartedActivity();
    }

    private static PhotoEditorActivity openEditor(int buttonId, int requestCode, int photos) throws Exception {
        Intent intent = editorIntent(pickOnHome(buttonId, requestCode, photos(photos)));
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // With the inline executor the collage build runs inside setup; idling delivers whatever
        // it posted to the main thread.
        idle();
        return editor;
    }

    private static ArrayList<CollageItemContainer> cells(ManagerCollage manager) {
        // Every child of the tagged group is cast to CollageItemContainer, so any other child type
        // would throw here.
        ViewGroup group = manager.findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        ArrayList<CollageItemContainer> cells = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            cells.add((CollageItemContainer) group.getChildAt(i));
        }
        return cells;
    }

    /** The collage as drawn: cells, then the border over the gaps. */
    private static Bitmap draw(View view) {
        // Idling first applies pending layout. The view must have a nonzero size, because
        // createBitmap rejects a zero width or height.
        idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int centre(Bitmap shot, CollageItemContainer cell) {
        // getX and getY are relative to the cell's parent, so the shot must share that parent's
        // origin for the centre to land inside the cell.
        return shot.getPixel((int) (cell.getX() + cell.getWidth() / 2), (int) (cell.getY() + cell.getHeight() / 2));
    }

    /** Clicks thumbnail n (1-based) of the editor's layout panel. */
    private static void chooseLayout(Activity editor, int n) {
        // The thumbnails sit in the first child of listLayout, so n = 18 clicks child 17.
        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.listLayout)).getChildAt(0);
        thumbnails.getChildAt(n - 1).performClick();
        idle();
        idle();
    }

    @Test
    public void homeHandsThePickedPhotosToCollageActivity() throws Exception {
        ArrayList<PhotoItem> three = photos(3);
        Intent collage = pickOnHome(R.id.layout_college, 101, three);
        // The ids come from photos: 100 + n for the three picked photos.
        assertArrayEquals(new long[]{100, 101, 102}, collage.getLongArrayExtra("photo_id_list"));
        // new int[3] is three zeros, so every photo is expected to arrive with orientation 0.
        assertArrayEquals(new int[3], collage.getIntArrayExtra("photo_orientation_list"));
        assertEquals(three, collage.getSerializableExtra("selected_image_path"));
        assertFalse(collage.getBooleanExtra("is_scrap_book", true));
        assertFalse(collage.getBooleanExtra("is_shape", true));

        Intent scrapbook = pickOnHome(R.id.layout_scrapbook, 102, three);
        assertArrayEquals(new long[]{100, 101, 102}, scrapbook.getLongArrayExtra("photo_id_list"));
        assertTrue(scrapbook.getBooleanExtra("is_scrap_book", false));
        assertFalse(scrapbook.getBooleanExtra("is_shape", true));

        // Square uses request code 104 with one photo and passes its path as a single string, not
        // a list.
        Intent square = pickOnHome(R.id.layout_single_editor, 104, photos(1));
        assertEquals(Media.paths.get(100L), square.getStringExtra("selected_image_path"));
        assertTrue(square.getBooleanExtra("is_shape", false));
    }

    @Test
    public void collageActivityOpensTheCollageEditorWithThePhotoFiles() throws Exception {
        ArrayList<PhotoItem> three = photos(3);
        Intent editor = editorIntent(pickOnHome(R.id.layout_scrapbook, 102, three));
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(EditorType.PHOTO_COLLAGE, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The grid style equals the number of picked photos: three here.
        assertEquals(3, editor.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0));
        assertEquals(Arrays.asList(three.get(0).getPath(), three.get(1).getPath(), three.get(2).getPath()),
                editor.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));

        Intent square = editorIntent(pickOnHome(R.id.layout_single_editor, 104, photos(1)));
        assertEquals(Arrays.asList(Media.paths.get(100L)), square.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));
    }

    @Test
    public void threePhotosFillThreeColumnsOfTheSquareWithTheBorderBetween() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_college, 101, 3);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        // 360 dp at xhdpi (2x) gives 720 px, and the square editor is expected to be as tall as it
        // is wide.
        assertEquals(720, manager.getWidth());
        assertEquals(720, manager.getHeight());
        // Layout 1 of three photos: columns of 240 px; the space (720 / 12 / 10 = 6 px) insets the
        // outer edges fully and each shared edge by half.
        int space = manager.getSpace();
        assertEquals(6, space);
        ArrayList<CollageItemContainer> cells = cells(manager);
        assertEquals(3, cells.size());
        // With space 6, cell 1 runs from 243 to 477 and cell 2 from 483 to 714; the checks allow 1
        // px for rounding.
        float[] left = {space, 240 + space / 2f, 480 + space / 2f};
        float[] right = {240 - space / 2f, 480 - space / 2f, 720 - space};
        Bitmap shot = draw(editor.findViewById(R.id.root_collage));
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = cells.get(i);
            assertEquals(left[i], cell.getX(), 1);
            assertEquals(right[i], cell.getX() + cell.getWidth(), 1);
            assertEquals(space, cell.getY(), 1);
            assertEquals(720 - space, cell.getY() + cell.getHeight(), 1);
            // Cells are expected in picked order, so cell i shows photo i's colour at its centre.
            assertEquals(COLOURS[i], centre(shot, cell));
        }
        // The editor starts a collage of several photos on white, which shows in the gaps.
        assertEquals(Color.WHITE, shot.getPixel(space / 2, 360));
        // x = 240 lies in the gap between cell 0 (right edge 237) and cell 1 (left edge 243).
        assertEquals(Color.WHITE, shot.getPixel(240, 360));
        // "#ff00ff" parses as opaque magenta, which equals Color.MAGENTA.
        editor.setBackgroundColorFromHex("#ff00ff");
        assertEquals(Color.MAGENTA, draw(editor.findViewById(R.id.root_collage)).getPixel(240, 360));
    }

    @Test
    public void theLayoutPanelLaysTheCellsOutAnewWithTheirShapes() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_college, 101, 3);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        // Layout 18 of three photos: three slanted shapes over overlapping boxes.
        chooseLayout(editor, 18);
        // A fresh helper at the same 720 x 720 size builds preset 18 independently, so each cell's
        // shape can be compared with the preset at the same index.
        ArrayList<LayoutCell> preset = new CollageLayoutHelper(720, 720).generateThreeCellLayouts(18);
        ArrayList<CollageItemContainer> cells = cells(manager);
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = cells.get(i);
            assertEquals(preset.get(i).getShape(), cell.getItemCollage().getShape());
            RectF clip = new RectF();
            cell.getPathDefine().computeBounds(clip, true);
            // The clip path must not be empty and must stay within the cell's layout width and
            // height.
            assertTrue(clip.width() > 0 && clip.right <= cell.getLayoutParams().width && clip.bottom <= cell.getLayoutParams().height);
            assertNotNull(cell.getImageViewCollage().getListPointOfPath());
        }
        // A touch in a cell's box but outside its shape is left to the cells below it.
        ImageViewCollage top = cells.get(2).getImageViewCollage();
        float[] outside = findOutside(top);
        assertNotNull(outside);
        // The coordinates are in the top image's own space, because findOutside scans that view's
        // points.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, outside[0], outside[1], 0);
        assertFalse(top.dispatchTouchEvent(down));
        // The touch is not consumed, and it is also expected to leave no cell selected.
        assertEquals(null, manager.getCollageItemContainerIsSelected());
    }

    /**
     * Scans a 10 px grid column by column and returns the first point outside the view's polygon,
     * or null if every grid point is inside.
     */
    private static float[] findOutside(ImageViewCollage view) {
        for (int x = 0; x < view.getWidth(); x += 10) {
            for (int y = 0; y < view.getHeight(); y += 10) {
                if (!ManagerCollage.isPointInPolygon(view.getListPointOfPath(), new android.graphics.PointF(x, y))) {
                    return new float[]{x, y};
                }
            }
        }
        return null;
    }

    @Test
    public void theBorderSlidersSetSpaceCornerAndSize() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_college, 101, 2);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        ((SeekBar) editor.findViewById(R.id.seekBarSpaceBorder)).setProgress(30);
        ((SeekBar) editor.findViewById(R.id.seekBarCornerBorder)).setProgress(40);
        // The sliders' values are taken as pixels: progress 30 gives a 30 px inset top and bottom,
        // and progress 40 gives a 40 px corner radius.
        idle();
        for (CollageItemContainer cell : cells(manager)) {
            assertEquals(30, cell.getY(), 1);
            assertEquals(720 - 30, cell.getY() + cell.getHeight(), 1);
            assertEquals(40, cell.getRadius(), 0);
        }
        // The rounded corner is cut from the photo: the background shows there.
        CollageItemContainer first = cells(manager).get(0);
        Bitmap shot = draw(editor.findViewById(R.id.root_collage));
        assertEquals(COLOURS[0], centre(shot, first));
        // A point 3 px in from the cell's top-left corner lies inside the 40 px rounding, so the
        // white background shows there.
        assertEquals(Color.WHITE, shot.getPixel((int) first.getX() + 3, (int) first.getY() + 3));

        ((SeekBar) editor.findViewById(R.id.seekBarSizeBorder)).setProgress(50);
        // Size progress 50 maps to a scale of 0.5 on both axes of the whole collage.
        assertEquals(0.5f, manager.getScaleX(), 0);
        assertEquals(0.5f, manager.getScaleY(), 0);
    }

    @Test
    public void aSquarePhotoTakesTheShapeOfItsLayout() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_single_editor, 104, 1);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        CollageItemContainer cell = cells(manager).get(0);
        RectF bounds = new RectF();
        cell.getPathOneShape().computeBounds(bounds, true);
        // In square mode the single cell's shape path spans the full 720 x 720 editor.
        assertEquals(720, bounds.width(), 0.01);
        assertEquals(720, bounds.height(), 0.01);
        assertEquals(COLOURS[0], draw(cell).getPixel(5, 5));

        // Layout 2 is the circle: the photo's corners are cut away, its middle stays.
        chooseLayout(editor, 2);
        cell.getPathOneShape().computeBounds(bounds, true);
        assertEquals(720, bounds.width(), 0.01);
        Bitmap shot = draw(cell);
        // draw starts from a transparent bitmap, so a corner cut away by the circle reads as alpha
        // 0.
        assertEquals(0, Color.alpha(shot.getPixel(5, 5)));
        assertEquals(COLOURS[0], shot.getPixel(360, 360));
    }

    @Test
    public void aTouchedCellTurnsZoomsAndTakesAnotherPhoto() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_college, 101, 2);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        ArrayList<CollageItemContainer> cells = cells(manager);
        CollageItemContainer second = cells.get(1);
        ImageViewCollage image = second.getImageViewCollage();
        // A down and an up at the same point 10 ms apart count as a tap that selects the second
        // cell.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 50, 0));
        assertSame(second, manager.getCollageItemContainerIsSelected());
        // The other cells are dimmed.
        assertEquals(View.VISIBLE, cells.get(0).findViewById(R.id.maskBlack).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.maskBlack).getVisibility());

        int width = image.getBitmapOrigin().getWidth();
        int height = image.getBitmapOrigin().getHeight();
        editor.onRotateRight(0);
        // A right rotation swaps the bitmap's width and height.
        assertEquals(height, image.getBitmapOrigin().getWidth());
        assertEquals(width, image.getBitmapOrigin().getHeight());

        // Zoom in repeats every 10 ms while the button is held.
        editor.onZoomIn(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.onZoomIn(1);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        float scale = values[Matrix.MSCALE_X];
        assertTrue(scale > 1.1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        image.getImageMatrix().getValues(values);
        // After release, another 100 ms must leave the scale exactly unchanged.
        assertEquals(scale, values[Matrix.MSCALE_X], 0);

        // Change: the editor's picker replaces the touched cell's photo. The tools have hidden
        // (as on a phone) before the picker answers.
        ArrayList<PhotoItem> yellow = photos(4);
        // photos(4) rewrites all four files; clearing the first three leaves only photo 3, the
        // yellow one with id 103.
        yellow.subList(0, 3).clear();
        editor.onChangePhoto();
        idle();
        // The editor's own picker also uses request code 101.
        pick(editor, 101, yellow);
        Bitmap shot = draw(editor.findViewById(R.id.root_collage));
        assertEquals(Color.YELLOW, centre(shot, second));
        assertEquals(COLOURS[0], centre(shot, cells.get(0)));
    }

    @Test
    public void aScrapbookLaysThePhotosFreeOnThePageAndSavesThemAll() throws Exception {
        PhotoEditorActivity editor = openEditor(R.id.layout_scrapbook, 102, 3);
        // A scrapbook has no grid cells; each photo is instead a child of the sticker container.
        assertTrue(cells(editor.findViewById(R.id.managerCollage)).isEmpty());
        ViewGroup page = editor.findViewById(R.id.relativeStickerContainer);
        assertEquals(3, page.getChildCount());
        // The first photo is dragged 400 px to the right.
        View first = page.getChildAt(0);
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 400, y, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 400, y, 0));
        // Down at the centre, a move 400 px to the right and then an up should shift the photo by
        // exactly 400 px.
        assertEquals(400, first.getTranslationX(), 0);

        editor.onSave();
        // Saving opens a dialog; clicking its withwatermark button writes the file and starts the
        // next screen, whose extra holds the saved path.
        ShadowDialog.getLatestDialog().findViewById(R.id.withwatermark).performClick();
        idle();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        for (int i = 0; i < 3; i++) {
            View item = page.getChildAt(i);
            // The centre of each item on the page is assumed to map to the same pixel in the saved
            // image.
            int pixel = saved.getPixel((int) (item.getX() + item.getWidth() / 2), (int) (item.getY() + item.getHeight() / 2));
            for (int shift = 0; shift < 24; shift += 8) {  // a JPEG: each channel within a few levels
                // The shifts 0, 8 and 16 cover blue, green and red; alpha is not compared.
                assertEquals(COLOURS[i] >> shift & 255, pixel >> shift & 255, 8);
            }
        }
    }
}
