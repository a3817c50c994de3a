package app.download;

import app.download.request.DownloadRequest;

/**
 * Entry point for file downloads: newRequest(url, dirPath, fileName).build() gives the request,
 * which starts once its listener is set.
 */
public class FileDownloader {
    private final String url;
    private final String dirPath;
    private final String fileName;

    private FileDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Arguments are stored as given; DownloadRequest later joins dirPath and fileName into the
     * target file.
     */
    public static FileDownloader newRequest(String url, String dirPath, String fileName) {
        return new FileDownloader(url, dirPath, fileName);
    }

    /**
     * Each call gives a fresh request that does nothing until its listener is set.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
