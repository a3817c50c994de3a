/*
 * A WebView browser that collects media as pages load. Each page start clears the lists. The page
 * URL, each loaded resource and each download offer go through addMedia, which keeps only video or
 * image types under a unique label. The download button or a download offer opens a DownloadSheet.
 * The sheet's result goes through a callback holding copies of the lists to download, which saves
 * the file under the DCIM folders and media-scans it on completion. Each finished page is also
 * added to history, and the bookmark icon saves the current page.
 */
package download.video.downloader.free.DataActivityMain;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.download.FileDownloader;
import app.download.error.DownloadError;
import app.download.listener.DownloadListener;
import app.download.sheet.DownloadSheet;
import app.ui.history.BookmarkAdapter;
import app.ui.history.HistoryAdapter;
import app.webview.WebViewCallback;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-app browser opened on the "WebSearchUrl" extra. It keeps the videos and images that the
 * page loads or offers as downloads, lists them in the download sheet, and saves the chosen one
 * into the folders that the downloads tabs list.
 */
public class SearchActivityDataaa extends AppCompatActivity implements WebViewCallback {
    /** The folders VideosFragment and ImagesFragment list, read at each use as they are. */
    public static String videoFolder() {
        // Built on every call from the DCIM public directory, so callers always get the current
        // storage path.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/VideoDownload/";
    }

    public static String imageFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HoliPhotoFrame/Whats Status/Images/";
    }
    private static final String TAG = "SearchActivityDataaa";

    WebView webView;
    TextView titleText;
    ProgressBar progressBar;
    // Media of the current page, in the order found: sheet label to url, and url to MIME type.
    ArrayList<String> mediaLabels = new ArrayList<>();
    /**
     * Keyed by label, the name shown in the sheet.
     */
    HashMap<String, String> mediaUrls = new HashMap<>();
    /**
     * Keyed by url. It also marks which urls are already kept.
     */
    HashMap<String, String> mediaTypes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_data);

        webView = findViewById(R.id.webView);
        titleText = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressBar);
        ImageView backButton = findViewById(R.id.iv_back);
        ImageView bookmarkButton = findViewById(R.id.iv_bookmark);
        ImageView downloadButton = findViewById(R.id.iv_download);

        backButton.setOnClickListener(view -> finish());
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        downloadButton.setOnClickListener(view -> offerMedia());

        // Many pages need scripts and DOM storage to load their players and media at all.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new BrowserClient());
        webView.setWebChromeClient(new BrowserChromeClient());
        // Only the url and MIME type of a download offer are used.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> onDownloadRequest(url, mimeType));
        webView.loadUrl(getIntent().getStringExtra("WebSearchUrl"));
    }

    private void onBookmarkClicked(View view) {
        // Only the adapter's add method is used; it reads and writes its own preferences.
        new BookmarkAdapter(this, null, null, null).addBookmark(this, webView.getUrl(), pageTitle());
        Toast.makeText(this, "Bookmark added", Toast.LENGTH_SHORT).show();
    }

    private String pageTitle() {
        // getTitle is null before a page supplies a title, and callers need a string.
        return webView.getTitle() != null ? webView.getTitle() : "";
    }

    /**
     * Keeps url when its MIME type, given or read from the extension, is a video or an image.
     */
    private boolean addMedia(String url, String mimeType) {
        if (mimeType == null || mimeType.isEmpty() || mimeType.equals("application/octet-stream")) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        }
        if (mimeType == null || !(mimeType.startsWith("video/") || mimeType.startsWith("image/"))) {
            return false;
        }
        // A url already kept still returns true, so offering it again opens the sheet without
        // adding a row.
        if (!mediaTypes.containsKey(url)) {
            String name = url.replaceAll("[?#].*", "");
            String label = name.substring(name.lastIndexOf('/') + 1);
            // A url ending in "/" gives an empty label. A second "clip.mp4" from another url with
            // three items kept becomes "clip.mp4 4".
            if (label.isEmpty() || mediaUrls.containsKey(label)) {
                label = label + " " + (mediaLabels.size() + 1);
            }
            mediaLabels.add(label);
            mediaUrls.put(label, url);
            mediaTypes.put(url, mimeType);
        }
        return true;
    }

    /**
     * One media file goes to the simple sheet, several to the list sheet.
     */
    private void offerMedia() {
        if (mediaLabels.isEmpty()) {
            Toast.makeText(this, "No video or image found on this page", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadSheet sheet = new DownloadSheet(this);
        // The first media found serves as the sheet's thumbnail. With a single item it is also the
        // value returned.
        String thumbnail = mediaUrls.get(mediaLabels.get(0));
        if (mediaLabels.size() == 1) {
            sheet.showSimpleSheet(pageTitle(), thumbnail, thumbnail, new MediaSheetCallback());
        } else {
            // The sheet gets copies, so clearing the fields when the next page starts leaves its
            // list intact.
            sheet.showListSheet(this, pageTitle(), thumbnail, new ArrayList<>(mediaLabels), new HashMap<>(mediaUrls), "tag_media", new MediaSheetCallback());
        }
    }

    private void download(String url, String mimeType, String title) {
        // Anything not an image, including a null type, is saved as a video.
        boolean image = mimeType != null && mimeType.startsWith("image/");
        String extension = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        // For example, the title "My clip: part 1!" becomes "My clip part 1".
        String name = title.replaceAll("[^a-zA-Z0-9 .-]", "").trim();
        // The millisecond suffix keeps repeated downloads of one title from overwriting each
        // other. For example, a video/mp4 with that title gives "My clip part 1_<millis>.mp4".
        String fileName = (name.isEmpty() ? (image ? "Image" : "Video") : name) + "_" + System.currentTimeMillis()
                + "." + (extension != null ? extension : (image ? "jpg" : "mp4"));
        File folder = new File(image ? imageFolder() : videoFolder());
        folder.mkdirs();
        // The same path the request writes to, kept for the media scan.
        File file = new File(folder, fileName);

        Toast.makeText(this, "Download started", Toast.LENGTH_SHORT).show();
        // Both callbacks arrive on the main thread, so the toasts can be shown directly.
        FileDownloader.newRequest(url, folder.getPath(), fileName).build().setListener(new DownloadListener() {
            @Override
            public void onError(DownloadError error) {
                AppLog.error(TAG, "download failed: " + error.getException());
                Toast.makeText(SearchActivityDataaa.this, "Download failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // The scan puts the file into MediaStore, which the downloads tabs query.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, null, null);
                Toast.makeText(SearchActivityDataaa.this, "Download complete", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDownloadRequest(String url, String mimeType) {
        // An offered download that is a video or image is kept and the sheet opens at once. Other
        // types get only a toast.
        if (addMedia(url, mimeType)) {
            offerMedia();
        } else {
            Toast.makeText(this, "Only videos and images can be downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String url, String description) {
        Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageFinish(WebView webView) {
        progressBar.setVisibility(View.GONE);
        // Every finished page load adds a history entry.
        new HistoryAdapter(this, null, null, null).addHistory(this, webView.getUrl(), pageTitle());
    }

    @Override
    public void onPageStart(WebView webView) {
        progressBar.setVisibility(View.VISIBLE);
        // The media found belong to the page that was left.
        mediaLabels.clear();
        mediaUrls.clear();
        mediaTypes.clear();
    }

    @Override
    public void onTitleUpdate(String title, String url) {
        // Both updates write the same view. The URL shows from page start until the page's title
        // arrives.
        titleText.setText(title);
    }

    @Override
    public void onUrlUpdate(String url, String title) {
        titleText.setText(url);
    }

    /**
     * The list sheet returns the chosen label, the simple sheet the url itself. The media are
     * copied, as the page may change while the sheet is open.
     */
    class MediaSheetCallback implements DownloadSheet.SheetCallback {
        /**
         * Copied when the callback is built in offerMedia, before the sheet shows, so later page
         * changes cannot alter the result.
         */
        final HashMap<String, String> urls = new HashMap<>(mediaUrls);
        final HashMap<String, String> types = new HashMap<>(mediaTypes);

        @Override
        public void onSheetResult(String value, String title) {
            // A value found as a label maps to its url. Otherwise it is the url itself. When types
            // has no entry, download gets a null type and saves as a video with mp4.
            String url = urls.containsKey(value) ? urls.get(value) : value;
            download(url, types.get(url), title);
        }

        @Override
        public void onSheetDismiss() {
        }
    }

    class BrowserClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The order matters: onPageStart clears the lists, so the page's own URL must be added
            // after it or it would be wiped.
            onUrlUpdate(url, view.getTitle());
            onPageStart(view);
            // A link straight to a video or image opens as a page of its own.
            addMedia(url, null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageFinish(view);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Every subresource the page fetches is checked, which is how embedded videos and
            // images are found.
            addMedia(url, null);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Failures surface only as a toast of the description.
            SearchActivityDataaa.this.onError(failingUrl, description);
        }
    }

    class BrowserChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The URL argument is passed through, but onTitleUpdate uses only the title.
            onTitleUpdate(title, view.getUrl());
        }
    }
}
