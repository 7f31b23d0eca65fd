/*
 * Builds its layout in code: a WebView fills a frame, with a centred spinner on top. The spinner
 * shows while a page loads and hides once progress reaches 100. The URL extra is read after the
 * views and the Back handler are set up. Without the extra, the screen closes before anything
 * loads. The WebView is destroyed together with the activity.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page given in extra KEY_URL in a full-screen WebView. Links open inside it, and Back
 * steps through the page history before closing the screen.
 */
public class WebActivity extends AppCompatActivity {

    public static final String KEY_URL = "KEY_URL";

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        mWebView = new WebView(this);
        final ProgressBar progress = new ProgressBar(this);
        root.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        // Script and DOM storage are switched on so that pages needing them work. A plain
        // WebViewClient keeps navigation in this view instead of handing links to another app.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        // Registered with this activity as its lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        String url = getIntent().getStringExtra(KEY_URL);
        // With no URL there is nothing to show, so the screen closes instead of loading a blank
        // page.
        if (url == null) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
