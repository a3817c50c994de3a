package app.download.listener;

import app.download.error.DownloadError;

/**
 * The end of a download, told on the main thread.
 */
public interface DownloadListener {
    void onError(DownloadError error);

    void onComplete();
}
