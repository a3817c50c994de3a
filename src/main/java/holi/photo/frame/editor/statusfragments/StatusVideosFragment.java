/*
 * Lists video statuses from four folders on external storage, each with a small thumbnail, in a
 * two-column grid with pull-to-refresh. Each onResume builds a fresh items list, fills it through
 * loadVideos (regular folders first, then business ones), wraps it in a new adapter and installs
 * the refresh listener. A refresh clears and refills the same list before notifying. Thumbnails
 * are decoded one by one during the scan on the calling thread, which is the main thread when
 * called from onResume or the refresh callback. This fragment requests no permission; scanning
 * only happens when AppUtils.hasStoragePermission is true.
 */
package holi.photo.frame.editor.statusfragments;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.status.adapters.StatusVideosAdapter;
import holi.photo.frame.editor.ui.model.StatusVideoItem;
import holi.photo.frame.editor.ui.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class StatusVideosFragment extends Fragment {

    RecyclerView recyclerView;
    StatusVideosAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    TextView emptyView;
    public ArrayList<StatusVideoItem> items;

    /**
     * Unlike a show/hide toggle, this only ever makes the empty view visible, and a null list
     * leaves it unchanged. Callers hide it themselves when items exist.
     */
    private void showEmptyView() {
        this.swipeRefresh.setRefreshing(false);
        if (this.items != null && this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        if (this.items.size() == 0) {
            showEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setRefreshing(false);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Regular folders come before business ones, so regular videos lead the grid.
     */
    public void loadVideos() {
        this.swipeRefresh.setRefreshing(false);
        if (AppUtils.hasStoragePermission()) {
            loadWhatsAppVideos();
            loadWhatsAppBusinessVideos();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storiesavertabvideos, container, false);
        recyclerView = view.findViewById(R.id.tVideo_rvVideosList);
        swipeRefresh = view.findViewById(R.id.tVideo_srlVideoView);
        emptyView = view.findViewById(R.id.novideo);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaced on each resume, so the list holds only the current scan.
        this.items = new ArrayList();
        loadVideos();
        this.adapter = new StatusVideosAdapter(getActivity(), this.items);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        // Sets the empty view and spinner from the count just loaded.
        refreshList();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (StatusVideosFragment.this.recyclerView != null && StatusVideosFragment.this.adapter != null) {
                    // Cached cells are dropped so refilled rows bind into fresh views.
                    StatusVideosFragment.this.recyclerView.getRecycledViewPool().clear();
                    StatusVideosFragment.this.items.clear();
                    StatusVideosFragment.this.adapter.notifyDataSetChanged();
                    StatusVideosFragment.this.loadVideos();
                    StatusVideosFragment.this.refreshList();
                }
            }
        });
    }

    /**
     * Scans the Android/media business folder first, then the root-level one. Each match gets a
     * name, a path and a thumbnail.
     */
    public void loadWhatsAppBusinessVideos() {
        Bitmap bitmap;
        File file = Environment.getExternalStorageDirectory();
        File file2 = new File(file.getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/");
        if (file2.isDirectory()) {
            File[] listFiles = file2.listFiles();
            // Hidden as soon as the folder exists. showEmptyView below brings it back only if the
            // list is still empty.
            this.emptyView.setVisibility(View.GONE);
            if (listFiles == null || listFiles.length == 0) {
                showEmptyView();
            } else {
                for (int i = 0; i < listFiles.length; i++) {
                    // Case-sensitive substring test: "clip.mp4" passes, while "clip.MP4" and
                    // "clip.3gp" are skipped.
                    if (listFiles[i].getName().contains(".mp4") || listFiles[i].getName().contains(".flv") || listFiles[i].getName().contains(".mkv")) {
                        StatusVideoItem statusItem = new StatusVideoItem();
                        statusItem.setName(listFiles[i].getName());
                        statusItem.setPath(listFiles[i].getAbsolutePath());
                        // The call may return null for an unreadable file, and that null is stored
                        // as the thumbnail.
                        bitmap = ThumbnailUtils.createVideoThumbnail(listFiles[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                        statusItem.setThumbnail(bitmap);
                        this.items.add(statusItem);
                    }
                }
            }
        }
        // Interim toggle from everything collected so far, including the regular videos loaded
        // earlier by loadVideos.
        if (this.items.size() == 0) {
            showEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        File file3 = new File(file.getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/");
        if (file3.isDirectory()) {
            File[] listFiles2 = file3.listFiles();
            this.emptyView.setVisibility(View.GONE);
            if (listFiles2 == null || listFiles2.length == 0) {
                showEmptyView();
                // Returning here skips the final toggle, so showEmptyView's result stands.
                return;
            }
            for (int i2 = 0; i2 < listFiles2.length; i2++) {
                if (listFiles2[i2].getName().contains(".mp4")  || listFiles2[i2].getName().contains(".flv") || listFiles2[i2].getName().contains(".mkv")) {
                    StatusVideoItem statusItem2 = new StatusVideoItem();
                    statusItem2.setName(listFiles2[i2].getName());
                    statusItem2.setPath(listFiles2[i2].getAbsolutePath());
                    // Each match costs a full decode on every load or refresh, so time grows with
                    // the number of videos.
                    bitmap = ThumbnailUtils.createVideoThumbnail(listFiles2[i2].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    statusItem2.setThumbnail(bitmap);

                    this.items.add(statusItem2);
                }
            }
        }
        // Final toggle after all four folders; refreshList repeats it with the same count.
        if (this.items.size() == 0) {
            showEmptyView();
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the root-level folder, then the one under Android/media, with the same filter and
     * thumbnail step as the business scan.
     */
    public void loadWhatsAppVideos() {
        Bitmap bitmap;
        File file = Environment.getExternalStorageDirectory();
        File fileNew = new File(file.getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
        if (fileNew.isDirectory()) {
            File[] listFiles = fileNew.listFiles();
            // Hiding first means a non-empty earlier state cannot leave the empty view showing
            // over results.
            this.emptyView.setVisibility(View.GONE);
            if (listFiles == null || listFiles.length == 0) {
                showEmptyView();
            } else {
                for (int i = 0; i < listFiles.length; i++) {

                    if (listFiles[i].getName().contains(".mp4") || listFiles[i].getName().contains(".flv") || listFiles[i].getName().contains(".mkv")) {
                        StatusVideoItem statusItem = new StatusVideoItem();
                        statusItem.setName(listFiles[i].getName());
                        statusItem.setPath(listFiles[i].getAbsolutePath());
                        bitmap = ThumbnailUtils.createVideoThumbnail(listFiles[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                        statusItem.setThumbnail(bitmap);

                        this.items.add(statusItem);
                    }
                }
            }
        }
        File file2 = new File(file.getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        if (file2.isDirectory()) {
            File[] listFiles2 = file2.listFiles();
            this.emptyView.setVisibility(View.GONE);
            // Returning here ends the method; loadVideos still goes on to the business folders.
            if (listFiles2 == null || listFiles2.length == 0) {
                showEmptyView();
                return;
            }
            for (int i2 = 0; i2 < listFiles2.length; i2++) {
                if (listFiles2[i2].getName().contains(".mp4") || listFiles2[i2].getName().contains(".flv") || listFiles2[i2].getName().contains(".mkv")) {

                    StatusVideoItem statusItem2 = new StatusVideoItem();
                    statusItem2.setName(listFiles2[i2].getName());
                    statusItem2.setPath(listFiles2[i2].getAbsolutePath());
                    bitmap = ThumbnailUtils.createVideoThumbnail(listFiles2[i2].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    statusItem2.setThumbnail(bitmap);

                    this.items.add(statusItem2);

                }
            }
        }
    }
}
