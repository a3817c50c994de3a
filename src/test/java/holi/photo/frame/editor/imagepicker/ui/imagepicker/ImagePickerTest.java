/*
 * Drives the image picker end to end under Robolectric. A fake media provider is filled with real
 * JPEG files, Home's buttons are clicked to start the picker for a result, and the picker's grid
 * is tapped to pick photos. Each test follows the same order: insertImages, then openPicker to
 * capture the started intent and request code, then openAlbum to launch the picker from that
 * intent and enter its only album, then tap. Results are read back from the picker's shadow. In
 * the mirror case the result is also handed to Home with receiveResult, to check which screen Home
 * starts next.
 */
package holi.photo.frame.editor.imagepicker.ui.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.StartTest;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.ui.activity.HomeActivity;
import holi.photo.frame.editor.ui.activity.MirrorNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * The image picker as Home opens it: MediaStore's images (a cursor of files written to external
 * storage stands for the media provider), albums first, single pick returning at once, multiple
 * pick up to the limit and Done returning "ImagePickerImages" to Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImagePickerTest {
    /**
     * Home is built fresh for each test in setUp; openPicker clicks its buttons and reads the
     * activities it starts.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Storage permissions are granted on the application before Home is built, so any
        // permission check made during setup already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() drives Home through create, start, resume and visible, so its buttons can be
        // clicked at once.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Inserts count photos of one album into a media store that answers the picker's query. */
    static void insertImages(int count) throws Exception {
        // The anonymous provider captures this list: each insert below appends to it, and each
        // later query reads all of it.
        List<ContentValues> rows = new ArrayList<>();
        // Registering under MediaStore's authority routes resolver calls for media URIs to this
        // object. Each call to insertImages registers a new provider with a new, empty list.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Uri insert(Uri uri, ContentValues values) { rows.add(values); return uri; }
            // Builds a cursor with exactly the requested projection and ignores selection, args
            // and sort order, so every inserted row comes back in insertion order. A column that a
            // row never stored is added as null.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (ContentValues row : rows) {
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    for (String column : projection) builder.add(row.get(column));
                }
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // The photos are written as real files under external storage, so the DATA path of each
        // row points at an existing image.
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        album.mkdirs();
        // Numbering starts at 1, so photo i gets _ID i and the name photo{i}.jpg; with count 2 the
        // files are photo1.jpg and photo2.jpg.
        for (int i = 1; i <= count; i++) {
            File file = new File(album, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            // Each photo gets a different red channel so the files differ in content; for example,
            // i = 3 gives rgb(120, 120, 200).
            bitmap.eraseColor(Color.rgb(40 * i % 255, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media._ID, i);
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            // Every row shares the bucket name Camera, which is why openAlbum can expect exactly
            // one album entry.
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            // This insert reaches the provider registered above, which only appends the values to
            // rows.
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Taps a Home button; the interstitial has no fill, so the picker opens for its request code. */
    private ShadowActivity.IntentForResult openPicker(int button, int requestCode) {
        home.findViewById(button).performClick();
        // Idling the main looper lets posted work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so a second
        // call would see the next start.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The tests below expect 103 for the mirror button and 101 for the collage button; any
        // other code fails here.
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Starts the picker and opens its only album. */
    private static ImagePickerActivity openAlbum(Intent intent) throws Exception {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_images);
        // The grid fills asynchronously, so this polls until the adapter is set and exactly one
        // entry, the Camera album, is shown.
        StartTest.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
        // Clicking the album swaps the album list for its photos in the same RecyclerView; the
        // idle lets that switch finish before tap looks up positions.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void tap(ImagePickerActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.recycler_images);
        // Positions index the list currently shown. findViewHolderForAdapterPosition returns null
        // for an item that is not laid out, so such a position throws here.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mirrorSinglePickReturnsAtOnceAndHomeOpensMirror() throws Exception {
        insertImages(2);
        ShadowActivity.IntentForResult started = openPicker(R.id.layout_mirror, 103);
        ImagePickerActivity picker = openAlbum(started.intent);
        // Position 1 is the second inserted row, photo2.jpg, because the provider returns rows in
        // insertion order.
        tap(picker, 1);

        // In this mode one tap is enough: the picker finishes with RESULT_OK and a list of exactly
        // one photo.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<PhotoItem> picked = result.getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).getPath().endsWith("photo2.jpg"));

        // receiveResult hands the picker's result to Home under the original intent, with request
        // code 103, and Home answers by starting the mirror screen with the picked path.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent mirror = shadowOf(home).getNextStartedActivity();
        assertEquals(MirrorNewActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals(picked.get(0).getPath(), mirror.getStringExtra("selectedImagePath"));
    }

    @Test
    public void collageMultiPickStopsAtTheLimitAndDoneReturnsTheSelection() throws Exception {
        insertImages(10);
        ImagePickerActivity picker = openAlbum(openPicker(R.id.layout_college, 101).intent);
        // Ten taps on ten photos: the toast shows that the last tap was refused, and since
        // deselecting one leaves 8, the limit holds 9 selected.
        for (int i = 0; i < 10; i++) {
            tap(picker, i);
        }
        assertEquals("You have reached selection limit", ShadowToast.getTextOfLatestToast());
        tap(picker, 0); // deselecting is always allowed
        // Selecting or deselecting never closes the picker in this mode; only Done returns.
        assertTrue(!picker.isFinishing());

        picker.findViewById(R.id.text_toolbar_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<PhotoItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(8, picked.size());
    }

    @Test
    public void backFromAnAlbumShowsTheAlbumsThenCancels() throws Exception {
        insertImages(1);
        ImagePickerActivity picker = openAlbum(openPicker(R.id.layout_college, 101).intent);
        // The first back leaves the album for the album list without finishing; the second, from
        // the album list, finishes with RESULT_CANCELED.
        picker.onBackPressed();
        assertTrue(!picker.isFinishing());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
