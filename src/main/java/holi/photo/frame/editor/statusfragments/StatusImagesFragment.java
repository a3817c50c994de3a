/*
 * Lists image statuses found in four folders on external storage and shows them in a two-column
 * grid with pull-to-refresh. onCreateView only looks up the views. onResume does the rest on every
 * resume: it checks the storage permission, builds a fresh items list, and fills it through
 * loadStatuses, business folders first and then regular ones. It then wraps the list in a new
 * adapter and installs the refresh listener. A refresh clears and refills that same list object
 * before notifying the adapter, and the empty view's final state is set by refreshList from the
 * final list size.
 */
package holi.photo.frame.editor.statusfragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.status.adapters.StatusImagesAdapter;
import holi.photo.frame.editor.ui.model.StatusImageItem;
import holi.photo.frame.editor.ui.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class StatusImagesFragment extends Fragment {
    RecyclerView recyclerView;
    StatusImagesAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    TextView emptyView;
    public ArrayList<StatusImageItem> items;

    /**
     * Stops the refresh spinner, then shows the empty view only when the list exists and has zero
     * items. A null list hides it, and so does a list with 3 items.
     */
    private void updateEmptyView() {
        swipeRefresh.setRefreshing(false);
        if (items == null || items.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches send the same request with code 0, which onRequestPermissionsResult matches.
     * The rationale branch only adds a toast.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            Toast.makeText(getContext(), "Permission needed to save images and videos", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /**
     * Runs on each onResume, so a missing grant is asked for again every time the fragment comes
     * back.
     */
    public void checkStoragePermission() {
        // Any result other than PERMISSION_GRANTED triggers a request.
        if (ContextCompat.checkSelfPermission(getContext().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are looked up here. The adapter, layout manager and refresh listener are
        // attached in onResume, so those stay unset until the first resume.
        View view = inflater.inflate(R.layout.fragment_storiesavertabimages, container, false);
        recyclerView = view.findViewById(R.id.tImage_rvImagesList);
        swipeRefresh = view.findViewById(R.id.tImage_srlImageView);
        emptyView = view.findViewById(R.id.noImage);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request from requestStoragePermission, and any other code goes to super.
        // Anything but exactly one granted result counts as a denial, shows a toast and asks
        // again, so each denial leads to another request.
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "Storage permission required\nto save images & videos", Toast.LENGTH_SHORT).show();
            requestStoragePermission();
        } else {
            Toast.makeText(getContext(), "Storage Permission Granted", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission request completes later, so loading below goes ahead at once;
        // loadStatuses itself skips scanning when AppUtils.hasStoragePermission is false.
        checkStoragePermission();
        // A new list on every resume means items from an earlier resume are never carried over;
        // the adapter built below gets this list.
        this.items = new ArrayList();
        loadStatuses();
        this.adapter = new StatusImagesAdapter(getContext(), this.items);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        // The cast that follows relies on the default item animator being a SimpleItemAnimator.
        // Turning off change animations stops cells from cross-fading on each
        // notifyDataSetChanged.
        this.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        refreshList();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (StatusImagesFragment.this.recyclerView != null && StatusImagesFragment.this.adapter != null) {
                    // Dropping cached item views makes the refilled grid bind into fresh cells.
                    StatusImagesFragment.this.recyclerView.getRecycledViewPool().clear();
                    StatusImagesFragment.this.items.clear();
                    // Notifying right after clear lets the adapter see the empty list before
                    // loading refills it.
                    StatusImagesFragment.this.adapter.notifyDataSetChanged();
                    StatusImagesFragment.this.loadStatuses();
                    StatusImagesFragment.this.refreshList();
                }
            }
        });
    }

    /**
     * Business folders are scanned before regular ones, so their images come first in the grid.
     * Without permission nothing is added and refreshList then shows the empty view.
     */
    public void loadStatuses() {
        this.swipeRefresh.setRefreshing(false);
        if (AppUtils.hasStoragePermission()) {
            loadWhatsAppBusinessStatuses();
            loadWhatsAppStatuses();
        }
    }

    /**
     * Settles the empty view and spinner from the final list size, then redraws the grid if an
     * adapter exists.
     */
    public void refreshList() {
        if (this.items.size() == 0) {
            updateEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setRefreshing(false);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the root-level folder, then the one under Android/media. The filter is a
     * case-sensitive substring test, so "a.jpg.bak" is added while "A.JPG" is skipped.
     */
    public void loadWhatsAppStatuses() {
        File file = Environment.getExternalStorageDirectory();
        File fileNew = new File(file.getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
        if (fileNew.isDirectory()) {
            File[] listFiles = fileNew.listFiles();
            // An empty or unreadable first folder only toggles the empty view; the second folder
            // is still scanned.
            if (listFiles != null && listFiles.length != 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".jpeg") || listFiles[i].getName().contains(".png")) {
                        StatusImageItem statusItem = new StatusImageItem();
                        statusItem.setName(listFiles[i].getName());
                        statusItem.setPath(listFiles[i].getAbsolutePath());
                        this.items.add(statusItem);
                    }
                }
            } else {
                updateEmptyView();
            }
        }
        File file2 = new File(file.getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        if (file2.isDirectory()) {
            File[] listFiles2 = file2.listFiles();
            // Returning here ends the method, since nothing follows the second loop.
            if (listFiles2 == null || listFiles2.length == 0) {
                updateEmptyView();
                return;
            }
            for (int i2 = 0; i2 < listFiles2.length; i2++) {
                if (listFiles2[i2].getName().contains(".jpg") || listFiles2[i2].getName().contains(".jpeg") || listFiles2[i2].getName().contains(".png")) {
                    StatusImageItem statusItem2 = new StatusImageItem();
                    statusItem2.setName(listFiles2[i2].getName());
                    statusItem2.setPath(listFiles2[i2].getAbsolutePath());
                    this.items.add(statusItem2);
                }
            }
        }
    }

    /**
     * Same scan as the regular folders, but the empty view is also toggled after each folder from
     * the running item count.
     */
    public void loadWhatsAppBusinessStatuses() {
        File file = Environment.getExternalStorageDirectory();
        File fileNew = new File(file.getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/");
        if (fileNew.isDirectory()) {
            File[] listFiles = fileNew.listFiles();
            if (listFiles == null || listFiles.length == 0) {
                updateEmptyView();
            } else {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].getName().contains(".jpg") || listFiles[i].getName().contains(".jpeg") || listFiles[i].getName().contains(".png")) {
                        StatusImageItem statusItem = new StatusImageItem();
                        statusItem.setName(listFiles[i].getName());
                        statusItem.setPath(listFiles[i].getAbsolutePath());
                        this.items.add(statusItem);
                    }
                }
            }
        }
        // Interim toggle; with items from the first folder the view is hidden even if the second
        // folder turns out empty.
        if (this.items.size() == 0) {
            updateEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        File file2 = new File(file.getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/");
        if (file2.isDirectory()) {
            File[] listFiles2 = file2.listFiles();
            // An empty second folder returns early and skips the final toggle, leaving
            // updateEmptyView to decide from the count so far.
            if (listFiles2 == null || listFiles2.length == 0) {
                updateEmptyView();
                return;
            }
            for (int i2 = 0; i2 < listFiles2.length; i2++) {
                if (listFiles2[i2].getName().contains(".jpg") || listFiles2[i2].getName().contains(".jpeg") || listFiles2[i2].getName().contains(".png")) {
                    StatusImageItem statusItem2 = new StatusImageItem();
                    statusItem2.setName(listFiles2[i2].getName());
                    statusItem2.setPath(listFiles2[i2].getAbsolutePath());
                    this.items.add(statusItem2);
                }
            }
        }
        // Final toggle after both business folders; refreshList toggles again once the regular
        // folders are scanned.
        if (this.items == null || this.items.size() != 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            updateEmptyView();
        }
    }
}
