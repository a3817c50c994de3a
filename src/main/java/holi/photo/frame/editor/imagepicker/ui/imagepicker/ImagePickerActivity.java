/*
 * Image picker screen. The caller's options and preselection come from the intent. MediaStore is
 * then read on a worker thread, and the results are shown on the UI thread, either as an album
 * grid or as one image grid. The selection adapter is shared between the grid and the horizontal
 * strip of selected images, and onSelectionUpdate keeps the Done button and the strip in step with
 * it. onDone returns the selection under EXTRA_IMAGES with RESULT_OK, and Back returns
 * RESULT_CANCELED.
 */
package holi.photo.frame.editor.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.picker.adapter.FolderListAdapter;
import holi.photo.frame.editor.picker.adapter.ImagePickerAdapter;
import holi.photo.frame.editor.picker.adapter.SelectedImageAdapter;
import holi.photo.frame.editor.picker.listener.FolderClickListener;
import holi.photo.frame.editor.picker.listener.ItemCheckListener;
import holi.photo.frame.editor.picker.listener.SelectionListener;
import holi.photo.frame.editor.picker.model.FolderModel;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.picker.model.PickerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picker screen: the device's images from MediaStore, by album (folder mode) or as one list. Done
 * returns the selection under PickerOptions.EXTRA_IMAGES; back returns nothing. In single mode the
 * first tap returns at once.
 */
public class ImagePickerActivity extends AppCompatActivity implements ItemCheckListener, SelectionListener,
        FolderClickListener, SelectedImageAdapter.ItemClickListener {
    /**
     * This field is read from the intent in onCreate. The screen requires it, and it is
     * dereferenced at once.
     */
    private PickerOptions options;
    private RecyclerView imagesView;
    private RecyclerView selectedView;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView doneView;
    private TextView emptyView;
    private ImagePickerAdapter imageAdapter;
    private FolderListAdapter folderAdapter;
    private SelectedImageAdapter selectedAdapter;
    /**
     * Both lists are replaced only on the UI thread once loading ends. Until then they are empty.
     */
    private List<FolderModel> folders = new ArrayList<>();
    private List<PhotoItem> allImages = new ArrayList<>();
    /**
     * This is true while one album's images are shown, so Back goes back to the album grid instead
     * of leaving.
     */
    private boolean showingFolderImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImagePicker.Builder.start always puts this extra. Starting the activity any other way
        // without it fails on the next line.
        options = (PickerOptions) getIntent().getSerializableExtra(PickerOptions.EXTRA_CONFIG);
        if (options.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.imagepicker_activity_picker);
        imagesView = findViewById(R.id.recycler_images);
        selectedView = findViewById(R.id.recycler_selected);
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.text_toolbar_title);
        doneView = findViewById(R.id.text_toolbar_done);
        emptyView = findViewById(R.id.text_empty);
        ImageView backView = findViewById(R.id.image_toolbar_back);

        // Every color here goes through Color.parseColor. One bad string throws before the screen
        // is shown.
        getWindow().setStatusBarColor(Color.parseColor(options.statusBarColor));
        findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(options.toolbarColor));
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(options.backgroundColor));
        titleView.setTextColor(Color.parseColor(options.toolbarTextColor));
        doneView.setTextColor(Color.parseColor(options.toolbarTextColor));
        backView.setColorFilter(Color.parseColor(options.toolbarIconColor), PorterDuff.Mode.SRC_IN);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(options.progressBarColor), PorterDuff.Mode.SRC_IN);
        doneView.setText(options.doneTitle);

        // One PickerHost loads the thumbnails for both the album grid and the image grid.
        PickerHost imageLoader = new PickerHost();
        List<PhotoItem> preSelected = getIntent().getParcelableArrayListExtra(PickerOptions.EXTRA_IMAGES);
        imageAdapter = new ImagePickerAdapter(this, imageLoader, preSelected, this, options);
        imageAdapter.setSelectionListener(this);
        folderAdapter = new FolderListAdapter(this, imageLoader, this);
        // The strip is built on the grid adapter's selection list and is refreshed through
        // onSelectionUpdate.
        selectedAdapter = new SelectedImageAdapter(this, imageAdapter.getSelectedItems(), this);
        selectedView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedView.setAdapter(selectedAdapter);

        backView.setOnClickListener(view -> onBackPressed());
        doneView.setOnClickListener(view -> onDone());
        // This runs before any image has loaded, so that preselected images set the Done and strip
        // visibility. In single mode a preselected image makes onDone return it at once.
        onSelectionUpdate(imageAdapter.getSelectedItems());
        loadImages();
    }

    /**
     * Reads the images off the main thread, newest first, grouped by album. Files that are gone
     * from disk are left out.
     */
    private void loadImages() {
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<PhotoItem> images = new ArrayList<>();
            LinkedHashMap<String, FolderModel> albums = new LinkedHashMap<>();
            // The column order fixes the cursor indexes used below: 0 is the id, 1 is the file
            // path and 2 is the album name.
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // try-with-resources closes the cursor even if the loop throws. A null cursor is
            // allowed and ends the loop at once.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    PhotoItem image = new PhotoItem(cursor.getLong(0), path);
                    // Images with no album name are grouped under the name of their parent
                    // directory.
                    String album = cursor.getString(2) != null ? cursor.getString(2) : new File(path).getParentFile().getName();
                    // The LinkedHashMap keeps albums in order of first appearance. Since rows come
                    // newest first, each album is placed by its newest image.
                    if (!albums.containsKey(album)) {
                        albums.put(album, new FolderModel(album));
                    }
                    albums.get(album).getImages().add(image);
                    images.add(image);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // The activity may have finished while the thread ran. Its views are then left
                // alone.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                allImages = images;
                folders = new ArrayList<>(albums.values());
                // Folder mode starts on the album grid. Otherwise every image is shown in one
                // grid.
                if (options.folderMode) {
                    showFolders();
                } else {
                    showImages(allImages, options.imageTitle);
                }
            });
        }).start();
    }

    private void showFolders() {
        showingFolderImages = false;
        titleView.setText(options.folderTitle);
        // Albums use two columns, while images use three.
        imagesView.setLayoutManager(new GridLayoutManager(this, 2));
        imagesView.setAdapter(folderAdapter);
        folderAdapter.setFolders(folders);
        // The empty view follows the album list here, and the image list in showImages.
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showImages(List<PhotoItem> images, String title) {
        titleView.setText(title);
        imagesView.setLayoutManager(new GridLayoutManager(this, 3));
        imagesView.setAdapter(imageAdapter);
        imageAdapter.setImages(images);
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFolderClick(FolderModel folder) {
        // This flag is set first, so Back from this album goes back to the album grid.
        showingFolderImages = true;
        showImages(folder.getImages(), folder.getName());
    }

    /**
     * Deselecting is always allowed. In multiple mode an unselected image may be added only while
     * the selection is below the limit.
     */
    @Override
    public boolean onImageClick(View view, int position, boolean isSelected) {
        if (isSelected) {
            return true;
        }
        // Example: with maxSize 5 and five images selected, tapping a sixth shows limitMessage and
        // returns false. Tapping one of the five is still allowed.
        if (options.isMultipleMode() && imageAdapter.getSelectedItems().size() >= options.maxSize) {
            Toast.makeText(this, options.limitMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onSelectionUpdate(List<PhotoItem> images) {
        // Single mode has no Done button. As soon as one image is selected, it is returned.
        if (!options.isMultipleMode()) {
            doneView.setVisibility(View.GONE);
            if (!images.isEmpty()) {
                onDone();
            }
            return;
        }
        doneView.setVisibility(options.alwaysShowDoneButton || !images.isEmpty() ? View.VISIBLE : View.GONE);
        selectedView.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // The strip is refreshed on each selection change in multiple mode.
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(PhotoItem item) {
        // A tap in the strip deselects the image through the grid adapter, so both views use one
        // selection.
        imageAdapter.removeSelected(item);
    }

    /**
     * Returns the selection; with nothing selected it does nothing.
     */
    private void onDone() {
        // The selection is copied into an ArrayList, because putParcelableArrayListExtra needs
        // one.
        ArrayList<PhotoItem> selected = new ArrayList<>(imageAdapter.getSelectedItems());
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(PickerOptions.EXTRA_IMAGES, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Inside an album, Back only returns to the album grid. Leaving the screen needs a second
        // Back.
        if (options.folderMode && showingFolderImages) {
            showFolders();
            return;
        }
        // The result is cancelled and carries no data, so any selection is dropped.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
