/*
 * The settings page shows the video download folder path and hosts a FileBrowserFragment in its
 * file_browser_container.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.R;

/**
 * Settings page: where downloads are saved, with a folder browser to look through them.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        TextView folderText = view.findViewById(R.id.tv_download_folder);
        folderText.setText(SearchActivityDataaa.videoFolder());
        // A recreated fragment gets its child back from the child manager's saved state. Replacing
        // again only on first creation avoids building a fresh browser each time.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.file_browser_container, new FileBrowserFragment())
                    .commit();
        }
        return view;
    }
}
