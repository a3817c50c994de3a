package holi.photo.frame.editor.image_edit;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.types.EditorType;

/**
 * Home's Collage, Scrapbook and Square entry. It turns the picked photos into file paths (Square
 * sends its one path, Collage and Scrapbook send MediaStore ids) and opens them in the collage
 * editor: several photos in a grid layout (a scrapbook's as free items on the page), a single
 * photo in a shape.
 */
public class CollageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        if (getIntent().getBooleanExtra("is_shape", false)) {
            // Shape mode sends one path directly, and the id list is not read.
            paths.add(getIntent().getStringExtra("selected_image_path"));
        } else {
            // An id with no MediaStore row is skipped, so there can be fewer paths than ids.
            for (long id : getIntent().getLongArrayExtra("photo_id_list")) {
                Cursor cursor = getContentResolver().query(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        paths.add(cursor.getString(0));
                    }
                    cursor.close();
                }
            }
        }
        if (!paths.isEmpty()) {
            Intent intent = new Intent(this, PhotoEditorActivity.class);
            intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_COLLAGE);
            // The grid style is the photo count: three paths give style 3.
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", paths.size());
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", paths);
            intent.putExtra("is_scrap_book", getIntent().getBooleanExtra("is_scrap_book", false));
            startActivity(intent);
        }
        // Finishes in every case, so this screen does not stay on the back stack; with no paths
        // nothing is opened.
        finish();
    }
}
