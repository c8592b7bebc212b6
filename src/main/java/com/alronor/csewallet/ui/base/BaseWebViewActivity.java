/*
 * Base for activities that show a web page. After the base onCreate, initWebView finds the web
 * view and progress bar and wires progress updates. It then calls the subclass's onWebViewReady,
 * where content can be loaded. onDestroy tears the web view down before the base class's own
 * teardown.
 */
package com.alronor.csewallet.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.X5WebView;

public abstract class BaseWebViewActivity extends BaseActivity {
    protected X5WebView webView;
    protected ProgressBar progressBar;
    protected boolean useWebTitle = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public abstract void onWebViewReady();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }


    protected void initWebView() {
        getBackTextButton().setText(R.string.icon_zuojiantou);
        webView = (X5WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int progress) {
                super.onProgressChanged(view, progress);
                // Each update is posted to the handler from createHandler instead of being applied
                // inline. Once progress reaches 100 the bar is hidden, and nothing here shows it
                // again. The page title is copied to the title bar only while useWebTitle is
                // false.
                createHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!useWebTitle) {
                            getTitleTextView().setText(view.getTitle());
                        }
                        if (progress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setProgress(progress);
                        }
                    }
                });
            }
        });
        // Called last, so the web view, the bar and the chrome client all exist when subclasses
        // use them.
        onWebViewReady();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Hidden and destroyed before super.onDestroy, and the field is nulled so the null
            // check skips any second teardown.
            webView.setVisibility(View.GONE);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
