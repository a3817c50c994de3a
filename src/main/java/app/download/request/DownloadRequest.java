package app.download.request;

import app.download.FileDownloader;
import app.download.listener.DownloadListener;

/**
 * One download of a URL into dirPath/fileName. Setting the listener starts it.
 */
public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private volatile ProgressListener progressListener;

    public interface ProgressListener {
        void onProgress(long downloadedBytes, long totalBytes);
    }

    private DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setListener(DownloadListener listener) {
        FileDownloader.start(this, listener);
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
