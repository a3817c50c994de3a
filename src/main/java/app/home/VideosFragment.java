/*
 * Lists downloaded videos and saved status videos together in one vertical list, rebuilt on every
 * resume from two MediaStore queries under the public DCIM folder. The first query only appends to
 * the shared videos list. The second appends too, then sorts the combined list, binds a fresh
 * VideoListAdapter and sets the empty view. Two interstitial ads sit in front of the item actions.
 * Playing or deleting an item first records the selection in fields, then shows the matching ad.
 * That ad's close callback reads those fields to start the player or delete the file.
 */
package app.home;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.InterstitialAds;
import app.browse.VideoListAdapter;
import app.network.NetworkUtils;
import app.storage.model.MediaInfo;

import download.video.downloader.free.activities.VideoPlayerActivity;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, VideoListAdapter.Listener {

    private ArrayList<MediaInfo> videos;
    public SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    /**
     * One interstitial guards playback and one guards deletion. Each is created in onCreateView
     * and configured in onResume only while its adLoaded flag is false.
     */
    InterstitialAds playAd, deleteAd;
    /**
     * These hold the list and index of the tapped item between onItemClick and the moment
     * VideoPlayCallback runs.
     */
    ArrayList<MediaInfo> selectedVideos;
    /**
     * pendingDeletePos indexes into pendingDeleteList. Both are set by onItemDelete for use in
     * VideoDeleteCallback.
     */
    int selectedPosition, pendingDeletePos;
    ConstraintLayout emptyView;
    ArrayList<MediaInfo> pendingDeleteList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_downloaded_videos, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.recyclerView_video);
        emptyView = rootView.findViewById(R.id.con_empty);
        playAd = new InterstitialAds(getActivity());
        deleteAd = new InterstitialAds(getActivity());
        // AdIdRegistry.loadAds runs here, before onResume passes AdIdRegistry fields to configure.
        // With no connection the no-internet dialog is shown instead.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AdIdRegistry.loadAds(getActivity(), false);
        } else {
            NetworkUtils.showNoInternetDialog(getActivity());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!playAd.adLoaded)
            playAd.configure(AdIdRegistry.spareProvider11, AdIdRegistry.spareGoogleInterSeven, AdIdRegistry.spareFacebookInterSeven, false, new VideoPlayCallback());
        if (!deleteAd.adLoaded)
            deleteAd.configure(AdIdRegistry.spareProvider14, AdIdRegistry.spareGoogleInterTen, AdIdRegistry.spareFacebookInterTen, false, new VideoDeleteCallback());
        // The list is requeried on every resume, so it matches the files on disk after returning
        // from the player or another screen.
        reloadList();
    }

    /**
     * Runs when the delete ad closes and deletes the file that onItemDelete recorded.
     */
    class VideoDeleteCallback implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            // The mimeType slot holds the absolute file path taken from the DATA column, so it is
            // used here as the File path.
            File file = new File(pendingDeleteList.get(pendingDeletePos).getMimeType());
            if (file.exists()) {
                boolean isDeleted = file.delete();
                // A failed delete shows "File Not Deleted" and returns before the empty-view check
                // and the success toast.
                if (!isDeleted) {
                    Toast.makeText(getActivity(), "File Not Deleted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //Delete From Array list
                    pendingDeleteList.remove(pendingDeletePos);
                    //ref from gallery
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast for the removed path lets the media index drop its row,
                    // so the next reload no longer lists the deleted video.
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    getActivity().sendBroadcast(intent);
                    adapter.notifyDataSetChanged();
                }
            }
            // This checks the videos field that reloadList built, not pendingDeleteList.
            if (videos.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            Toast.makeText(getActivity(), "File Delete Successfully", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onItemClick(ArrayList<MediaInfo> videos, int position) {
        // The selection is saved first because VideoPlayCallback runs later, after the ad closes,
        // and reads these fields.
        selectedVideos = videos;
        selectedPosition = position;
        // the player is opened by VideoPlayCallback once the ad is closed
        if (playAd != null) {
            playAd.showAd();
        } else {
            // The player gets the whole list under "videoPath" and the start index under "pos".
            // This direct launch runs only when playAd is null.
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoPath", videos);
            intent.putExtra("pos", selectedPosition);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Starts the player from the fields saved in onItemClick once the play ad is dismissed.
     */
    class VideoPlayCallback implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoPath", selectedVideos);
            intent.putExtra("pos", selectedPosition);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemDelete(ArrayList<MediaInfo> videoUrls, int position) {
        // Recorded for VideoDeleteCallback, which deletes once the delete ad closes.
        pendingDeleteList = videoUrls;
        pendingDeletePos = position;
        if (deleteAd != null) {
            deleteAd.showAd();
        } else {
            // This branch reloads the list first, deletes the file and removes the entry from
            // videoUrls, then reloads again so the list is requeried after the deletion.
            reloadList();
            File file = new File(videoUrls.get(position).getMimeType());
            if (file.exists()) {
                boolean isDeleted = file.delete();
                if (!isDeleted) {
                    Toast.makeText(getActivity(), "File Not Deleted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //Delete From Array list
                    videoUrls.remove(position);
                    //ref from gallery
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    getActivity().sendBroadcast(intent);
                    adapter.notifyDataSetChanged();
                    reloadList();
                }
            }
            Toast.makeText(getActivity(), "File Delete Successfully", Toast.LENGTH_SHORT).show();
        }
        // This check runs right after showAd, in the ad branch as well as the direct one.
        if (videos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops first, and refreshVideos stops it again after requerying.
        swipeRefresh.setRefreshing(false);
        refreshVideos();
    }

    /**
     * Appends videos from the download folder to the videos list, which loadWhatsStatusVideos may
     * already have filled. It then sorts the combined list, binds a new adapter and toggles the
     * empty view. It must be the second loader called, because it is the only one that binds the
     * adapter.
     */
    public void loadDownloadedVideos() {
        Uri uri;
        Cursor cursor;
        String column;
        int column_index_data;
        int column_index_folder_name;
        int column_index_id;
        int durationColumn;
        String url = null;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.RESOLUTION};
        String where = MediaStore.Video.Media.DATA + " like?";
        // A LIKE pattern: any video whose path starts with the DCIM prefix and later contains
        // "VideoDownload" is matched.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/%VideoDownload%";
        final String[] selectionArgs = {dir};
        cursor = getActivity().getContentResolver().query(uri, projection, where, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        column_index_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        // The display-name column index is kept as a String here and turned back into an int with
        // parseInt for every row.
        column = String.valueOf(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
        int resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);

        while (cursor.moveToNext()) {
            url = cursor.getString(column_index_data);
            MediaInfo mediaInfo = new MediaInfo();
            // Slots are filled as follows: mimeType and duration get the DATA path, quality gets
            // the display name, url gets the duration, size gets the byte size, title gets
            // DATE_MODIFIED and filePath gets the resolution. The delete code and the player read
            // the path from mimeType.
            mediaInfo.setMimeType(url);
            mediaInfo.setDuration(cursor.getString(pathColumn));
            String quality = cursor.getString(Integer.parseInt(column));
            mediaInfo.setQuality(quality);
            mediaInfo.setUrl(cursor.getString(durationColumn));
            mediaInfo.setSize(cursor.getString(sizeColumn));
            mediaInfo.setTitle(cursor.getString(dateColumn));
            mediaInfo.setFilePath(cursor.getString(resolutionColumn));

            File file = new File(url);
            videos.add(mediaInfo);
        }
        cursor.close();
        AppLog.debug("dddkkkddd:::--->", "---LIST---" + videos.size());
        // The sort covers rows from both queries, since they share the videos list. Zero or one
        // item is left as it is.
        if (videos != null && videos.size() != 0) {
            sortVideos(videos);
        }
        adapter = new VideoListAdapter(this, videos, getContext(), this);
        // No layout manager is set here. The one from reloadList stays, so this list is vertical,
        // not a grid.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty view reflects the combined count, so status videos alone are enough to hide
        // it.
        if (videos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else  {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the same MediaInfo slots as loadDownloadedVideos, but only appends rows. Sorting,
     * adapter binding and the empty view are left to loadDownloadedVideos.
     */
    public void loadWhatsStatusVideos() {
        Uri uri;
        Cursor cursor;
        String column;
        int column_index_data;
        int column_index_folder_name;
        int column_index_id;
        int durationColumn;
        String url = null;
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.RESOLUTION};
        String where = MediaStore.Video.Media.DATA + " like?";
        // Any video whose path starts with the DCIM prefix and later contains "Videos" is matched.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/Whats Status/%Videos%";
        final String[] selectionArgs = {dir};
        // The query's DATE_TAKEN order is later replaced by the modification-time sort in
        // sortVideos.
        cursor = getActivity().getContentResolver().query(uri, projection, where, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        column_index_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        column = String.valueOf(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
        int resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);

        while (cursor.moveToNext()) {
            url = cursor.getString(column_index_data);
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.setMimeType(url);
            mediaInfo.setDuration(cursor.getString(pathColumn));
            String quality = cursor.getString(Integer.parseInt(column));
            mediaInfo.setQuality(quality);
            mediaInfo.setUrl(cursor.getString(durationColumn));
            mediaInfo.setSize(cursor.getString(sizeColumn));
            mediaInfo.setTitle(cursor.getString(dateColumn));
            mediaInfo.setFilePath(cursor.getString(resolutionColumn));

            File file = new File(url);
            videos.add(mediaInfo);
        }
        // The cursor is closed here. Nothing here touches the adapter, so the screen only updates
        // when loadDownloadedVideos runs.
        cursor.close();
    }

    /**
     * Starts from a new empty list, so entries from the two queries never pile up across reloads.
     * The order of calls matters: status videos first, downloads last.
     */
    public void reloadList() {
        videos = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh.setOnRefreshListener(this);
        loadWhatsStatusVideos();
        loadDownloadedVideos();
    }

    public void refreshVideos() {
        // Stops the spinner only after both queries and the adapter rebind have finished.
        reloadList();
        swipeRefresh.setRefreshing(false);
    }

    // newest first by modification date
    public void sortVideos(ArrayList<MediaInfo> videoList) {
        // Same comparator as the image list: DATE_MODIFIED strings in reverse. For example,
        // "1700000100" comes before "1700000050". A pair where either title is null or empty
        // compares equal. The full sort runs once per element.
        for (int i = 0; i < videoList.size(); i++) {
            Collections.sort(videoList, new Comparator<MediaInfo>() {
                @Override
                public int compare(MediaInfo s1, MediaInfo s2) {
                    if (s1.getTitle() != null && s2.getTitle() != null &&
                            !s1.getTitle().isEmpty() && !s2.getTitle().isEmpty())
                        return s2.getTitle().compareTo(s1.getTitle());
                    else
                        return 0;
                }
            });
        }
    }

}
