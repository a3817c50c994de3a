package app.download;

import android.os.Handler;
import android.os.Looper;

import app.download.error.DownloadError;
import app.download.listener.DownloadListener;
import app.download.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into a folder under a given file name on a worker thread. Progress and the end
 * of the download are reported on the main thread. The file appears under its name only once it
 * is complete.
 */
public class FileDownloader {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    public static DownloadRequest.Builder newRequest(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    public static void start(final DownloadRequest request, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(request.getDirPath(), request.getFileName());
                File part = new File(request.getDirPath(), request.getFileName() + ".part");
                try {
                    download(request, part, main);
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                    main.post(listener::onComplete);
                } catch (IOException e) {
                    part.delete();
                    main.post(() -> listener.onError(new DownloadError(e)));
                }
            }
        });
    }

    private static void download(DownloadRequest request, File part, Handler main) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long downloaded = done;
                    final DownloadRequest.ProgressListener progress = request.getProgressListener();
                    // Progress is a share of the whole, so it is only reported when the size is known.
                    if (progress != null && total > 0) {
                        main.post(() -> progress.onProgress(downloaded, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
