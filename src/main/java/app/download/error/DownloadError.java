package app.download.error;

/**
 * Why a download failed: the exception that stopped it.
 */
public class DownloadError {
    private final Exception exception;

    public DownloadError(Exception exception) {
        this.exception = exception;
    }

    /**
     * The exception as thrown, e.g. a non-2xx status or an IO error.
     */
    public Exception getException() {
        return exception;
    }
}
