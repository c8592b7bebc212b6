// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk, not served): decides whether the app
// handles a URL itself (true) or the web view loads it (false, the default).
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
