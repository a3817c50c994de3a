/*
 * Handles a tap on one frame thumbnail. A frame already on disk is selected at once. Otherwise it
 * checks that the network is up and that no other download is running. It then marks the adapter
 * busy, shows the item's download views and builds a download request. The request's listener is a
 * FrameDownloadCallback that holds this object, so the callback reaches the same adapter, holder
 * and position when the download ends.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.Toast;

import app.ui.helper.CommonUtils;

import app.download.FileDownloader;
import app.download.request.DownloadRequest;

import java.io.File;
import java.util.Locale;

class FrameThumbClickListener implements View.OnClickListener {

    /**
     * These fields are package-private because FrameDownloadCallback reads the adapter, holder and
     * position from this object after the download ends.
     */
    final ListFrame.ListFrameAdapter adapter;
    final File localFile;
    final String localPath;
    final int position;
    final ListFrame.ListFrameAdapter.FrameViewHolder holder;
    final String frameUrl;

    FrameThumbClickListener(ListFrame.ListFrameAdapter adapter, File localFile, String localPath, int position, ListFrame.ListFrameAdapter.FrameViewHolder holder, String frameUrl) {
        this.adapter = adapter;
        this.localFile = localFile;
        this.localPath = localPath;
        this.position = position;
        this.holder = holder;
        this.frameUrl = frameUrl;
    }

    @Override
    public void onClick(View v) {
        if (localFile.exists()) {
            adapter.callback.onFrameSelected(localPath, position);
            return;
        }

        if (!CommonUtils.getInstance().isNetworkAvailable(adapter.activity)) {
            CommonUtils.showNoInternetDialog(adapter.activity);
            return;
        }

        // Only one frame is downloaded at a time.
        if (!adapter.downloading) {
            adapter.downloading = true;
            holder.downloadLayout.setVisibility(View.VISIBLE);
            // Frame files are numbered from 1, so position 0 is saved as ".image_1.png", the same
            // name pattern onBindViewHolder looks for.
            int downloadIndex = position + 1;

            String directoryPath = String.format(Locale.getDefault(),
                    adapter.activity.getFilesDir().getAbsolutePath() + "/" + adapter.folderName + "/");

            File dir = new File(directoryPath);
            if (!dir.exists()) {
                // mkdir creates only the last level; its parent is the app files directory
                // returned by getFilesDir.
                dir.mkdir();
            }

            String fileName = ".image_" + downloadIndex + ".png";
            holder.frameProgress.setVisibility(View.VISIBLE);

            DownloadRequest req = FileDownloader.newRequest(frameUrl, dir.getPath(), fileName)
                    .build();

            req.setProgressListener((downloadedBytes, totalBytes) -> {});

            // The busy flag is cleared only in the completion or error callback, so a download that never
            // ends keeps further downloads blocked.
            req.setListener(new FrameDownloadCallback(this, directoryPath, fileName));
        } else {
            Toast.makeText(adapter.activity, "Please wait while 1 Frame downloading", Toast.LENGTH_SHORT).show();
        }
    }
}
