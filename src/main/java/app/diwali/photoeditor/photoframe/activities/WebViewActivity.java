/*
 * Full-screen activity that shows the page named by the "URL" intent extra in a WebView. A
 * progress bar shows while navigation runs and hides once a page is committed. PageLoadClient
 * keeps every followed link inside the same WebView. FullscreenChromeClient moves HTML5 fullscreen
 * video into the window's decor view in landscape and undoes this on exit. The back key walks the
 * WebView history before it leaves the activity.
 */
package app.diwali.photoeditor.photoframe.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.diwali.photoeditor.photoframe.R;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public String URL = null;

    public final class FullscreenChromeClient extends WebChromeClient {

        /**
         * Non-null only while a fullscreen view is attached; the poster, show and hide callbacks
         * all branch on it.
         */
        public View viewCenterCustom;
        public WebChromeClient.CustomViewCallback centerCustomViewCallback;
        /**
         * Decor-view system UI flags saved when fullscreen starts and restored when it ends.
         */
        public int secUIVisibility;

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // A poster bitmap is returned only while a custom view is showing; otherwise null.
            if (viewCenterCustom == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebViewActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public final void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.viewCenterCustom);
            this.viewCenterCustom = null;
            getWindow().getDecorView().setSystemUiVisibility(this.secUIVisibility);
            // Returns to portrait (1) on exit, whatever orientation was in effect before
            // fullscreen.
            setRequestedOrientation(1);
            // Tells the WebView the custom view is gone, then drops the callback so it is used
            // only once.
            this.centerCustomViewCallback.onCustomViewHidden();
            this.centerCustomViewCallback = null;
        }

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // A second show request while one is active closes the current view instead of
            // stacking another; the new view is not shown.
            if (this.viewCenterCustom != null) {
                onHideCustomView();
                return;
            }
            this.viewCenterCustom = view;
            this.secUIVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // Forces landscape (0) while the video fills the window.
            setRequestedOrientation(0);
            this.centerCustomViewCallback = customViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.viewCenterCustom, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

    }

    public final class PageLoadClient extends WebViewClient {
        @Override
        public final void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Shows progress on each followed link; onPageCommitVisible hides it again.
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(str);
            // Loading the URL here and returning true keeps navigation inside this WebView.
            return true;
        }

    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key. With no history left it gets the default handling, which
        // finishes the activity.
        if (i != 4 || !webView.canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        webView.goBack();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        this.webView = (WebView) findViewById(R.id.webview);
        this.progressBar = (ProgressBar) findViewById(R.id.pbLoading);
        this.webView.setWebViewClient(new PageLoadClient());
        this.webView.setWebChromeClient(new FullscreenChromeClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A page loads only when the intent carries extras. The bar then stays visible until
        // PageLoadClient hides it.
        if (getIntent().getExtras() != null) {
            this.URL = getIntent().getExtras().getString("URL");
            this.progressBar.setVisibility(View.VISIBLE);
            this.webView.loadUrl(this.URL);
        }
    }

}
