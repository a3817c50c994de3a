/*
 * Downloads one URL to a file. The caller builds a request, optionally sets a progress listener,
 * then calls setListener, which starts a worker thread. That thread runs download, which checks
 * the HTTP status, streams the body to disk and posts throttled progress. The worker then posts
 * completion or the error, after deleting the file, through one main-looper Handler. So every
 * callback runs on the UI thread.
 */
package app.download.request;

import android.os.Handler;
import android.os.Looper;

import app.download.error.DownloadError;
import app.download.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download over HTTP into dirPath/fileName. Setting the listener starts it on a
 * background thread; progress and the result are posted to the main thread.
 */
public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Bound to the main looper so callbacks can touch views, whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from the worker thread, so it must be set before setListener starts the download.
     */
    private ProgressListener progressListener;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * Each call starts a new thread and a new download into the same file.
     */
    public void setListener(DownloadListener listener) {
        new Thread(() -> {
            File file = new File(dirPath, fileName);
            try {
                download(file);
                mainHandler.post(listener::onComplete);
            } catch (Exception e) {
                // A partial file would pass for a finished one later.
                file.delete();
                mainHandler.post(() -> listener.onError(new DownloadError(e)));
            }
        }).start();
    }

    private void download(File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 2xx passes: 404 / 100 = 4, so it throws and the file is never created.
            if (connection.getResponseCode() / 100 != 2) {
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // This is -1 when the server sends no length, which turns progress reporting off
            // below.
            long total = connection.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Starting at -1 makes the first chunk always report, as 0% when that chunk is
                // under one percent of the total.
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Progress is reported only with a known length, once per percent.
                    if (progressListener != null && total > 0 && (int) (done * 100 / total) != lastPercent) {
                        // With total 2,000,000, the first 8192 bytes give 0%; at 20,000 bytes it
                        // becomes 1% and posts again.
                        lastPercent = (int) (done * 100 / total);
                        // The posted lambda needs a fixed copy, since done keeps growing before
                        // the post runs.
                        long downloaded = done;
                        mainHandler.post(() -> progressListener.onProgress(downloaded, total));
                    }
                }
            }
        } finally {
            // This runs on success and on every throw, including the status check.
            connection.disconnect();
        }
    }

    public interface ProgressListener {
        void onProgress(long downloadedBytes, long totalBytes);
    }
}
