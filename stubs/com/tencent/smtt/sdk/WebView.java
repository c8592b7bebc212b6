// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk.WebView, not served; its browser
// core is a native download). Without the X5 core the SDK falls back to the system web view; this
// stand-in always does: it holds an android.webkit.WebView and passes the X5 clients through.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView systemWebView;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new android.webkit.WebView(context);
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public String getTitle() {
        return systemWebView.getTitle();
    }

    public void setWebChromeClient(final WebChromeClient client) {
        // Only page progress reaches the X5 client here; the system client's other callbacks keep
        // their defaults, unlike X5, whose client also hears of titles, alerts and other page
        // events.
        systemWebView.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void setWebViewClient(final WebViewClient client) {
        systemWebView.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void destroy() {
        removeView(systemWebView);
        systemWebView.destroy();
    }
}
