/*
 * Lists video files from the saved-videos folder in a two-column grid, building a small thumbnail
 * for each while loading. onCreateView fills the videos list through loadVideos and gives the same
 * list to the adapter. refreshAdapter then sets the empty label and stops the spinner. A swipe
 * clears the list, reloads it from disk and notifies the adapter. onResume re-notifies the adapter
 * and sets the label from the list size.
 */
package holi.photo.frame.editor.statusfragments;

import android.media.ThumbnailUtils;
import android.os.Bundle;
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
import holi.photo.frame.editor.status.adapters.VideoListAdapter;
import holi.photo.frame.editor.ui.model.StatusVideoItem;
import holi.photo.frame.editor.ui.utils.AppUtils;
import holi.photo.frame.editor.ui.utils.GridSpacingItemDecoration;
import holi.photo.frame.editor.ui.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows videos saved under StoragePaths.videosPath in a two-column grid with swipe-to-refresh,
 * building a thumbnail for each file.
 */
public class DownloadedVideosFragment extends Fragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView emptyView;
    /**
     * Shared by reference with the adapter; changes show after notifyDataSetChanged.
     */
    public ArrayList<StatusVideoItem> videos;
    VideoListAdapter videoAdapter;

    public DownloadedVideosFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_downloadedstoriestabvideos, container, false);
        recyclerView =inflate.findViewById(R.id.tVideo_rvVideosList);
        swipeRefreshLayout =inflate.findViewById(R.id.tVideo_srlVideoView);
        emptyView =inflate.findViewById(R.id.nodownlvideo);

        // Created before loadVideos, which only appends to it.
        videos = new ArrayList<>();
        loadVideos();

        videoAdapter=new VideoListAdapter(getActivity(),videos);
        GridLayoutManager mLayoutManager=new GridLayoutManager(getActivity(),2);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(),R.dimen.photos_list_spacing));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();

        refreshAdapter();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView != null && videoAdapter != null) {
                    recyclerView.getRecycledViewPool().clear();

                    // Needed because loadVideos appends; skipping it would duplicate every entry
                    // on each swipe.
                    videos.clear();
                    videoAdapter.notifyDataSetChanged();
                    loadVideos();
                    // loadVideos has already set the label and stopped the spinner, so only the
                    // adapter is notified here.
                    videoAdapter.notifyDataSetChanged();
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
    public void onResume() {
        super.onResume();
        if (videoAdapter != null) videoAdapter.notifyDataSetChanged();

        // Recomputed from the list size only; the folder is not re-read on resume.
        if (videos != null && videos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void updateEmptyState() {
        swipeRefreshLayout.setRefreshing(false);
        // The label shows only for a non-null, empty list.
        emptyView.setVisibility(videos != null && videos.size() == 0 ? View.VISIBLE:View.GONE );
    }

    /**
     * Called once the adapter exists, so the final notify runs.
     */
    private void refreshAdapter() {
        if (videos.size() == 0) {
            updateEmptyState();
        } else {
            emptyView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
        if (videoAdapter != null) videoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends videos whose names contain .mp4, .flv or .mkv anywhere. It neither clears the list
     * nor notifies the adapter. When storage is unavailable, the label and list are left
     * unchanged.
     */
    public void loadVideos() {
        swipeRefreshLayout.setRefreshing(false);
        if (AppUtils.isStorageAvailable()) {
            File file = new File(StoragePaths.videosPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // Hidden as soon as the folder exists, before any file is checked; the loop or the
                // empty branch shows the label again if nothing matches.
                emptyView.setVisibility(View.GONE);
                if (listFiles != null && listFiles.length != 0) {
                    int i = 0;
                    while (i < listFiles.length) {
                        if (listFiles[i].getName().contains(".mp4") || listFiles[i].getName().contains(".flv")
                                || listFiles[i].getName().contains(".mkv")) {

                            StatusVideoItem videoTabItem = new StatusVideoItem();
                            videoTabItem.setName(listFiles[i].getName());
                            videoTabItem.setPath(listFiles[i].getAbsolutePath());
                            // Decodes a frame for each matching video on the calling thread; the
                            // thumbnail can be null when the file cannot be decoded.
                            videoTabItem.setThumbnail(ThumbnailUtils.createVideoThumbnail(listFiles[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND));
                            videos.add(videoTabItem);
                        }
                        // With only a.txt present, this pass calls updateEmptyState and the label
                        // stays visible.
                        if (videos.size() == 0)
                            updateEmptyState();
                        else
                            emptyView.setVisibility(View.GONE);
                        i++;
                    }
                    return;
                }
                updateEmptyState();
                return;
            }
            // Storage is available, but the path is not a directory.
            updateEmptyState();
        }
    }
}
