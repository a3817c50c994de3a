/*
 * Shows a web page in a full-screen WebView, keeps every followed link inside it and walks its
 * history on back.
 */
package holi.photo.frame.editor.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import holi.photo.frame.editor.R;

public class WebViewActivity extends AppCompatActivity {

    WebView webView; ProgressBar progressBar; String url;
    /**
     * The URL comes from the webString extra; JavaScript is on, file access and file-URL cross
     * access are off, and the spinner shows before loading starts.
     */
    @Override protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); setContentView(R.layout.activity_web_view); webView = findViewById(R.id.webview); progressBar = findViewById(R.id.pbLoading); url = getIntent().getStringExtra("webString"); webView.getSettings().setJavaScriptEnabled(true); webView.setWebViewClient(new PageClient()); webView.getSettings().setAllowFileAccess(false); webView.getSettings().setAllowFileAccessFromFileURLs(false); webView.getSettings().setAllowUniversalAccessFromFileURLs(false); progressBar.setVisibility(View.VISIBLE); webView.loadUrl(url);
    }

    /**
     * Hides the spinner once page content first becomes visible; for each link it shows the
     * spinner, loads the URL in the same view and returns true so no other app handles it.
     */
    class PageClient extends WebViewClient { @Override public void onPageCommitVisible(WebView view, String url) { super.onPageCommitVisible(view, url); progressBar.setVisibility(View.GONE);

        } @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { progressBar.setVisibility(View.VISIBLE); webView.loadUrl(url); return true;
        }
    }

    /**
     * Back steps through page history and finishes only when no earlier page remains; returning
     * true consumes the key.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { if (event.getAction() == KeyEvent.ACTION_DOWN) { switch (keyCode) { case KeyEvent.KEYCODE_BACK: if (webView.canGoBack()) { webView.goBack();
                    } else { finish();
                    } return true;
            }
        } return super.onKeyDown(keyCode, event);
    }
}
