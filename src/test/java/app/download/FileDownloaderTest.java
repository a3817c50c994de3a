/*
 * Runs FileDownloader requests against a local ContentServer and records what their listeners
 * report. download builds a request for the file's folder and name and attaches a progress
 * listener and a result listener, both appending to results. It then waits until an error or
 * completion entry arrives. One test checks the bytes written, the final progress and the
 * completion. The other checks that a missing file and a stopped server each end in a lone error
 * with no file written.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.download.error.DownloadError;
import app.download.listener.DownloadListener;
import contentserver.ContentServer;
import download.video.downloader.free.DownloaderTest;
import holi.photo.frame.editor.StartTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FileDownloader's request: the file it writes, its progress and its result, on success and on failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * Entries arrive in listener order: "done/total" for each progress report, then "error" or
     * "complete".
     */
    private final List<String> results = new ArrayList<>();

    private void download(String url, File file) throws Exception {
        FileDownloader.newRequest(url, file.getParent(), file.getName()).build()
                .setProgressListener((done, total) -> results.add(done + "/" + total))
                .setListener(new DownloadListener() {
                    @Override
                    public void onError(DownloadError error) {
                        // A reported error must carry the exception behind it.
                        assertNotNull(error.getException());
                        results.add("error");
                    }

                    @Override
                    public void onComplete() {
                        results.add("complete");
                    }
                });
        // Progress entries alone do not end the wait; only an error or completion entry does.
        StartTest.waitFor(() -> results.contains("error") || results.contains("complete"));
    }

    @Test
    public void writesTheServedFileReportingProgressThenCompletion() throws Exception {
        byte[] body = new byte[20000];
        // Only the last byte is nonzero, so a file of the right length whose final byte is lost
        // still fails the comparison.
        body[19999] = 7;
        ContentServer server = DownloaderTest.serve("big.mp4", body);
        // The new/folder folders do not exist yet, so the download has to create them.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "new/folder/big.mp4");
        try {
            download(server.url() + "/big.mp4", file);
        } finally {
            server.stop();
        }
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The last progress entry before completion must report all 20000 of 20000 bytes.
        assertEquals("20000/20000", results.get(results.size() - 2));
        assertEquals("complete", results.get(results.size() - 1));
    }

    @Test
    public void aMissingFileOrAnAbsentServerEndsInAnErrorWithNoFileLeft() throws Exception {
        ContentServer server = DownloaderTest.serve("big.mp4", new byte[1]);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.mp4");
        try {
            download(server.url() + "/missing.mp4", file);
        } finally {
            server.stop();
        }
        // Exactly one entry: a 404 reports neither progress nor completion, and leaves no file
        // behind.
        assertEquals(List.of("error"), results);
        assertFalse(file.exists());

        // Cleared so the second check sees only the second download; the server is stopped by now,
        // so the connection itself fails.
        results.clear();
        download(server.url() + "/big.mp4", file);
        assertEquals(List.of("error"), results);
        assertFalse(file.exists());
    }
}
