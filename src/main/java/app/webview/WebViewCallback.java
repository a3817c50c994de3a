package app.webview;

import android.webkit.WebView;

/**
 * Receives page lifecycle events from a WebView. Every method must be implemented, since none has
 * a default.
 */
public interface WebViewCallback {
    void onDownloadRequest(String str, String str2);

    void onError(String str, String str2);

    void onPageFinish(WebView webView);

    void onPageStart(WebView webView);

    void onTitleUpdate(String str, String str2);

    void onUrlUpdate(String str, String str2);
}
