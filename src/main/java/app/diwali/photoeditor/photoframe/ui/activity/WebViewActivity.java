/*
 * Shows a web page in a WebView, loading the address passed in the launching intent's "URL" extra.
 * The page-load client shows the progress bar whenever a link is followed and hides it once the
 * new page becomes visible. The chrome client attaches fullscreen custom views to the window's
 * decor view, changing the requested orientation and system UI flags, then removes them and
 * restores the saved flags on exit. The back key walks the WebView history before falling back to
 * the default key handling.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.diwali.photoeditor.photoframe.R;

public class WebViewActivity extends AppCompatActivity {

    WebView webView;
    String url;
    /**
     * Shared with the page-load client, which toggles its visibility; it is assigned in onCreate
     * before any load starts.
     */
    ProgressBar progressBar;

    class PageLoadClient extends WebViewClient {
        PageLoadClient() {
        }

        @Override
        public void onPageCommitVisible(WebView webView, String str) {
            super.onPageCommitVisible(webView, str);
            WebViewActivity.this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Every link is loaded by this same WebView, and returning true cancels the original
            // navigation. The bar is shown again here and hidden by onPageCommitVisible.
            WebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(str);
            return true;
        }
    }

    private class FullscreenChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;
        private int originalUiVisibility;

        FullscreenChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Supplies a poster bitmap only while a fullscreen view is showing and returns null
            // otherwise.
            return this.customView == null ? null : BitmapFactory.decodeResource(WebViewActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Undoes onShowCustomView and expects the view and callback it stored. Notifying the
         * callback tells the WebView the fullscreen view is gone. Clearing both fields lets the
         * next show request start fresh.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
            // Sets a fixed orientation value rather than restoring whatever was requested before
            // the view was shown.
            WebViewActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one is active dismisses the current view instead of
            // stacking, and the new view is not added.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before the flags are replaced below so onHideCustomView can restore them.
            this.originalUiVisibility = WebViewActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            WebViewActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) this.findViewById(R.id.pbLoading);

        webView.setWebViewClient(new WebViewActivity.PageLoadClient());
        webView.setWebChromeClient(new WebViewActivity.FullscreenChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);

        // Without extras no page is requested. When extras exist but lack "URL", url is null.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("URL");

            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates inside the WebView only when it has a previous page; any other key, or
        // back on the first page, gets the default handling.
        if ((keyCode != KeyEvent.KEYCODE_BACK) || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webView.goBack();
        return true;
    }
}
