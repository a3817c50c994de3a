/*
 * Lists image files from the saved-images folder in a two-column grid and keeps an empty-state
 * label and the swipe-refresh spinner in step with that list. onCreateView binds the views, asks
 * for write storage permission if it is missing, and fills the images list through loadImages. It
 * then hands that same list to the adapter, so later clears and reloads show once the adapter is
 * notified. A swipe clears the list, reloads it from disk and recomputes the empty state. onResume
 * only re-notifies the adapter and toggles the label. Permission results with request code 0
 * either confirm the grant or ask again.
 */
package holi.photo.frame.editor.statusfragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.status.adapters.ImageListAdapter;
import holi.photo.frame.editor.ui.model.StatusImageItem;
import holi.photo.frame.editor.ui.utils.AppUtils;
import holi.photo.frame.editor.ui.utils.GridSpacingItemDecoration;
import holi.photo.frame.editor.ui.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows images saved under StoragePaths.imagesPath in a two-column grid, with swipe-to-refresh
 * and an empty-state label.
 */
public class DownloadedImagesFragment extends Fragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView emptyView;
    /**
     * Shared by reference with the adapter, so adding to or clearing this list changes what the
     * grid shows after notifyDataSetChanged.
     */
    public ArrayList<StatusImageItem> images;
    ImageListAdapter imageAdapter;

    public DownloadedImagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_downloadedstoriestabimages, container, false);

        recyclerView = inflate.findViewById(R.id.tImage_rvImagesList);
        swipeRefreshLayout = inflate.findViewById(R.id.tImage_srlImageView);
        emptyView=inflate.findViewById(R.id.nodownlImage);
        // The request is asynchronous, and loadImages below runs right away without waiting for
        // the answer.
        checkStoragePermission();

        // Must exist before loadImages, which only appends to it, and before the adapter is built
        // on it.
        this.images = new ArrayList<>();

        // loadImages uses swipeRefreshLayout and emptyView, so the lookups above must come first.
        this.loadImages();
        imageAdapter = new ImageListAdapter(getContext(), this.images);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing));
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        updateEmptyState();

        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView != null && imageAdapter != null) {
                    // Dropping cached item views makes the reloaded rows bind to fresh views.
                    recyclerView.getRecycledViewPool().clear();

                    // Clearing first is required because loadImages only appends; without it each
                    // swipe would list every file twice.
                    images.clear();
                    imageAdapter.notifyDataSetChanged();
                    loadImages();
                    updateEmptyState();
                }
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the code requestStoragePermission uses, is handled here; other
        // codes get the default handling.
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "Storage Permission Granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Storage permission required\nto save images & videos", Toast.LENGTH_SHORT).show();
            requestStoragePermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }

        // The label follows the current list size only; nothing is reloaded here, so files added
        // while paused appear after a swipe.
        if (images != null && images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void requestStoragePermission() {
        // Both branches send the same request with code 0; the rationale branch only adds an
        // explanatory toast.
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            Toast.makeText(getContext(), "Permission needed to save images and videos", Toast.LENGTH_SHORT).show();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    public void checkStoragePermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }
    }

    /**
     * Appends one StatusImageItem per file whose name contains .jpg, .jpeg or .png anywhere, so
     * "a.png.bak" also matches. It neither clears the list nor notifies the adapter; callers do
     * both. With a.jpg, notes.txt and b.png present, two items are added in listFiles order. If
     * storage is unavailable, nothing changes, not even the label.
     */
    public void loadImages() {
        // Stopping the spinner first leaves it stopped on every return path below.
        swipeRefreshLayout.setRefreshing(false);
        if (AppUtils.isStorageAvailable()) {
            File file = new File(StoragePaths.imagesPath);
            if (!file.exists()) {
                // Creates the folder and any missing parents; the result is not checked, and the
                // isDirectory test below handles failure.
                file.mkdirs();
            }
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    int i = 0;
                    while (i < listFiles.length) {
                        if (listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".jpeg") || listFiles[i].getName().contains(".png")) {
                            StatusImageItem wAItem = new StatusImageItem();
                            wAItem.setName(listFiles[i].getName());
                            wAItem.setPath(listFiles[i].getAbsolutePath());
                            images.add(wAItem);
                        }
                        // Re-evaluated on each pass: with notes.txt listed before a.jpg, the first
                        // pass shows the label and the second hides it.
                        if (images.size() == 0) {
                            showEmptyView();
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        i++;
                    }
                    return;
                }
                // Reached when listFiles returns null or the folder is empty.
                showEmptyView();
                return;
            }
            showEmptyView();
        }
    }

    /**
     * A non-empty list only stops the spinner and leaves the label as loadImages set it.
     */
    public void updateEmptyState() {
        if (images.size() == 0) {
            showEmptyView();
        } else {

            swipeRefreshLayout.setRefreshing(false);
        }
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }


}
