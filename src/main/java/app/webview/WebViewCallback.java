/*
 * Events a WebView host reports: download requests, load errors, page start and finish, and title
 * or URL changes.
 */
package app.webview;

import android.webkit.WebView;

public interface WebViewCallback {
    void onDownloadRequest(String url, String mimeType);

    void onError(String url, String description);

    void onPageFinish(WebView webView);

    void onPageStart(WebView webView);

    /**
     * The two update methods take their strings in opposite orders: title then URL here, URL then
     * title below.
     */
    void onTitleUpdate(String title, String url);

    void onUrlUpdate(String url, String title);
}
