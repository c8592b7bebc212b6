// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk, not served): page progress callback.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
