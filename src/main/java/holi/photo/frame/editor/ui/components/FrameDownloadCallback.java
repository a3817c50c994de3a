package holi.photo.frame.editor.ui.components;

import android.view.View;

import app.download.error.DownloadError;
import app.download.listener.DownloadListener;

/**
 * Completion handler for a frame download: clears the busy flag, hides progress and selects the
 * saved file.
 */
class FrameDownloadCallback implements DownloadListener {
    private final FrameThumbClickListener clickListener;
    private final String folderPath;
    private final String fileName;

    FrameDownloadCallback(FrameThumbClickListener clickListener, String folderPath, String fileName) {
        this.clickListener = clickListener;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public void onError(DownloadError error) {
        clickListener.adapter.downloading = false;
        clickListener.holder.frameProgress.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        // Cleared first, so another frame can be downloaded even if the selection callback throws.
        clickListener.adapter.downloading = false;
        clickListener.holder.frameProgress.setVisibility(View.GONE);
        clickListener.holder.downloadLayout.setVisibility(View.GONE);
        // folderPath ends in "/", so concatenating the file name yields the full local path.
        clickListener.adapter.callback.onFrameSelected(folderPath + fileName, clickListener.position);
    }
}
