package app.download.listener;

import app.download.error.DownloadError;

/**
 * Result of a download, called on the main thread.
 */
public interface DownloadListener {
    /**
     * Called instead of onComplete, after any partial file has been deleted.
     */
    void onError(DownloadError error);

    void onComplete();
}
