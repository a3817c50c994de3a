/*
 * A folder browser embedded in the Settings page. It lists the two storage roots or one folder's
 * entries through a FileAdapter. The list it passed last is kept in items, so a tapped position
 * resolves to a path. A back-press callback lets the adapter step up a folder. The callback hands
 * the press to the activity when the parent page is hidden or the adapter reports it is at the
 * roots. A tapped file opens in another app through a content URI.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.FileAdapter;
import app.storage.files.FileItem;
import app.storage.files.OnFileClickListener;

import holi.photo.frame.editor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Folder browser: starts at the storage roots, opens folders in place and files in another app.
 * Back goes up one folder until the roots are shown again.
 */
public class FileBrowserFragment extends Fragment implements OnFileClickListener {
    public static ArrayList<String> filePaths = new ArrayList<>();
    public TextView pathText;
    private FileAdapter adapter;
    private ArrayList<FileItem> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_browser, container, false);
        pathText = view.findViewById(R.id.tv_path);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FileAdapter(getContext(), this, this);
        // The adapter needs its items before the list asks for the count.
        loadRoots();
        recyclerView.setAdapter(adapter);

        // The callback is tied to the view lifecycle, so it is removed when this fragment's view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Away from the Settings page, or at the roots (navigateBack true), the back press
                // goes on to the activity.
                if (!requireParentFragment().getUserVisibleHint() || adapter.navigateBack()) {
                    // While the callback is enabled, onBackPressed would route straight back here.
                    // Disabling it first lets the press reach the activity, and it is re-enabled
                    // for the next press.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                    setEnabled(true);
                }
            }
        });
        return view;
    }

    public void loadRoots() {
        pathText.setText("root");
        ArrayList<FileItem> roots = new ArrayList<>();
        // Roots carry size 0 and an empty date.
        roots.add(new FileItem("Internal storage", Environment.getExternalStorageDirectory().getPath(), 0, ""));
        // This is the same DCIM folder that SearchActivityDataaa saves downloads under.
        roots.add(new FileItem("HoliPhotoFrame", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame", 0, ""));
        showItems(roots);
    }

    public void loadDirectory(String path) {
        ArrayList<FileItem> list = new ArrayList<>();
        // listFiles returns null for a missing, unreadable or non-directory path, which shows as
        // an empty list.
        File[] files = new File(path).listFiles();
        if (files != null) {
            // Folders first, then by name.
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            for (File file : files) {
                // Folders get size 0. Only files carry their byte length.
                list.add(new FileItem(file.getName(), file.getPath(), file.isDirectory() ? 0 : file.length(), format.format(new Date(file.lastModified()))));
            }
        }
        showItems(list);
    }

    private void showItems(ArrayList<FileItem> list) {
        // Items and the adapter must get the same list, or onFileClick would map a position to a
        // different row.
        items = list;
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFileClick(View view, int position) {
        File file = new File(items.get(position).getPath());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        // getUriForFile throws IllegalArgumentException unless this authority names a FileProvider
        // whose configured paths cover the file.
        Uri uri = FileProvider.getUriForFile(requireContext(), "holi.photo.frame.editor.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
