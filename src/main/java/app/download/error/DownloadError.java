package app.download.error;

/**
 * Why a download failed.
 */
public class DownloadError extends Exception {
    public DownloadError(Throwable cause) {
        super(cause);
    }
}
