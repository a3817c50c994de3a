/*
 * Lists saved images as a three-column grid. On each resume it rebuilds the list from a MediaStore
 * query for image files whose path matches a pattern under the public DCIM folder, then sorts it
 * newest first by modification time. It binds the list to a VideoAdapter and switches the empty
 * view on or off. The fragment is the adapter's click listener. A tap opens the full-screen viewer
 * at that index, and a long press deletes the file, tells the media scanner and reloads the list.
 * Swipe-to-refresh runs the same reload.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browse.VideoAdapter;
import app.storage.model.LinkInfo;

import download.video.downloader.free.activities.FullImageActivity;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImagesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, VideoAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private ArrayList<LinkInfo> images;
    private VideoAdapter adapter;
    ConstraintLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_downloaded_images, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.recyclerView_image);
        emptyView = rootView.findViewById(R.id.con_empty);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so files added or removed while the fragment was in
        // the background show up on return.
        setupList();
    }

    public void setupList() {
        images = new ArrayList<>();
        // The linear manager set here only lasts until loadImages replaces it with a three-column
        // grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener is set on every rebuild. Setting it again only replaces the same listener.
        swipeRefresh.setOnRefreshListener(this);
        loadImages();
    }

    public void refreshList() {
        setupList();
        // Runs after setupList has requeried the store, so the spinner stops only once the new
        // list is bound.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onItemClick(ArrayList<LinkInfo> images, int position) {
        // The viewer gets the whole list, serialized under "arraylist", plus the tapped index
        // under "pos". It can then page through every image, not just the tapped one.
        Bundle bundle = new Bundle();
        bundle.putSerializable("arraylist", images);
        Intent intent = new Intent(getActivity(), FullImageActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(ArrayList<LinkInfo> images, int position) {
        // The url slot holds the absolute file path taken from the DATA column, so it can be
        // opened as a File directly.
        File file = new File(images.get(position).getUrl());
        if (file.exists()) {
            // If the delete fails, the method shows "File Not Deleted" and returns at once. The
            // list, the adapter and the empty view are left as they were.
            boolean isDeleted = file.delete();
            if (!isDeleted) {
                Toast.makeText(getActivity(), "File Not Deleted", Toast.LENGTH_SHORT).show();
                return;
            } else {
                //Delete From Array list
                images.remove(position);
                //ref from gallery
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast for the now-missing path lets the system media index drop the
                // entry. Without it the next query could still return the deleted image.
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                getActivity().sendBroadcast(intent);
                adapter.notifyDataSetChanged();
                // The list is requeried after removal, which replaces the images field and the
                // adapter with fresh ones.
                setupList();
            }
        }
        // This toast also appears when the file was already gone, because only a failed delete
        // returns early.
        Toast.makeText(getActivity(), "File Delete Successfully", Toast.LENGTH_SHORT).show();
        // This checks the field, which setupList has just reloaded, and not the parameter list.
        if (this.images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before and again after the rebuild. The second call covers the
        // time spent in the query.
        swipeRefresh.setRefreshing(false);
        refreshList();
    }

    public void loadImages() {
        Uri uri;
        Cursor cursor;
        String column;
        int column_index_data;
        int column_index_folder_name;
        int column_index_id;
        String url = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
        String where = MediaStore.Images.Media.DATA + " like?";
        // The path ends in a LIKE pattern, so '%' matches any run of characters. Any image whose
        // path starts with the DCIM prefix and later contains "Images" is matched.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+"/HoliPhotoFrame/Whats Status/%Images%";
        final String[] imagePath = {dir};
        // The query asks for DATE_TAKEN descending, but sortImages later reorders the rows by the
        // modification-time string.
        cursor = getActivity().getContentResolver().query(uri, projection, where, imagePath, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        column_index_id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        // The display-name column index is kept as a String here and turned back into an int with
        // parseInt for every row.
        column = String.valueOf(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
        int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
        while (cursor.moveToNext()) {
            url = cursor.getString(column_index_data);
            LinkInfo linkInfo = new LinkInfo();
            linkInfo.setUrl(url);
            // Slots are filled as follows: url and description get the path, id gets the display
            // name, thumbnail gets the byte size and title gets DATE_MODIFIED. Code that reads a
            // LinkInfo from this list must use these slots.
            linkInfo.setDescription(cursor.getString(pathColumn));
            String picName = cursor.getString(Integer.parseInt(column));
            linkInfo.setId(picName);
            linkInfo.setThumbnail(cursor.getString(sizeColumn));
            linkInfo.setTitle(cursor.getString(dateColumn));
            File file = new File(url);
            images.add(linkInfo);
        }
        cursor.close();
        AppLog.debug("dddkkkddd:::--->", "---LIST---" + images.size());
        // Lists of zero or one item skip sorting, since there is nothing to reorder.
        if (images != null && images.size() != 0 ) {
            sortImages(images);
        }
        // A new adapter is built on each load, so it always wraps the images list that was just
        // queried.
        adapter = new VideoAdapter(this, images, getContext(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty view follows the size of the list just loaded. It is shown for zero items and
        // hidden otherwise.
        if (images.size() == 0) {
            AppLog.debug("kkklll--->", "---000---");
            emptyView.setVisibility(View.VISIBLE);
        } else  {
            emptyView.setVisibility(View.GONE);
        }
    }

    // newest first by modification date
    public void sortImages(ArrayList<LinkInfo> images) {
        // The full sort runs once per element. Each pass uses the same comparator and gives the
        // same order.
        for (int i = 0; i < images.size(); i++) {
            Collections.sort(images, new Comparator<LinkInfo>() {
                @Override
                public int compare(LinkInfo s1, LinkInfo s2) {
                    // The titles are compared as strings in reverse. For "1700000050" against
                    // "1700000100", s2.compareTo(s1) is positive, so the larger timestamp comes
                    // first. For equal-length digit strings this matches numeric order. A null or
                    // empty title makes the pair compare equal.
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
