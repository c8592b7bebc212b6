/*
 * Shows one web page chosen by a WebPageType passed as the "type" extra, and optionally shows a
 * title bar. onWebViewReady reads the extras, sets the bar and loads either a fixed address or a
 * URL taken from the extras. For BCSPAY_H5 pages, the back key and the back text button both go
 * through exitPage, which asks for confirmation. A WebViewClient can also watch for a notice URL
 * and then post PayResultEvent and close. pageType and syncNoticeUrl are set in onWebViewReady and
 * read later by the key, exit and URL-watch paths.
 */
package com.alronor.csewallet.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lms.support.widget.DialogHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.base.BaseWebViewActivity;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.ApiClient;

public class CommonWebActivity extends BaseWebViewActivity {

    public enum WebPageType {
        OFFICE_SITE, // 官网
        SERVICE_RULE, // 服务协议
        REGISTER_RULE, // 注册协议
        CARD_RULE, // 交通卡协议
        DY_MENU,
        OPERATION_MANUAL, // 操作手册
        NFC_MANUAL, // NFC操作手册
        HOMEPAGE_BANNER, // 首页的Banner
        CMPAY_H5,
        BCSPAY_H5,
        SWITCH_CITY
    }

    /**
     * Intent extra keys; note that DY_MENU reads the key "url", which differs from EXTRA_URL only
     * in case.
     */
    public static final String EXTRA_SHOW_TITLE = "IS_SHOW_TITLE";
    public static final String EXTRA_HTML_TITLE = "IS_HTML_TITLE";
    public static final String EXTRA_URL = "URL";

    /**
     * Stays null until onWebViewReady runs, so exitPage and onKeyDown take the plain finish and
     * default paths before then.
     */
    private WebPageType pageType;

    private String syncNoticeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the on-screen back button through exitPage so a BCSPAY_H5 page gets the same
        // confirmation as the hardware back key.
        getBackTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }

    @Override
    public void onWebViewReady() {
        Intent intent = getIntent();
        // The intent must carry a WebPageType under "type", because the switch below throws
        // NullPointerException on a null enum.
        pageType = (WebPageType) intent.getSerializableExtra("type");

        if (intent.hasExtra(EXTRA_SHOW_TITLE) && intent.getBooleanExtra(EXTRA_SHOW_TITLE, false)) {
            useWebTitle = false;
            getSupportActionBar().show();
        } else getSupportActionBar().hide();

        // This block runs after the show-title check and wins over it. Example: with both extras
        // set, the bar is shown, useWebTitle ends true and the title text is the EXTRA_HTML_TITLE
        // value.
        if (intent.hasExtra(EXTRA_HTML_TITLE)) {
            useWebTitle = true;
            getSupportActionBar().show();
            getTitleTextView().setText(intent.getStringExtra(EXTRA_HTML_TITLE));
        }

        switch (pageType) {
            case CARD_RULE:
                // Fixed addresses go through ApiClient.resolve, while URLs taken from extras are
                // loaded as given.
                webView.loadUrl(ApiClient.resolve("http://docs.wallet-service.example:28080/agreement/trafficcardagreement.html"));
                break;
            case DY_MENU:
                if (intent.hasExtra("url"))
                    webView.loadUrl(intent.getStringExtra("url"));
                break;
            case NFC_MANUAL:
                webView.loadUrl(ApiClient.resolve("http://docs.wallet-service.example:28080/manual/index.html#d_nfc"));
                break;
            case OFFICE_SITE:
                webView.loadUrl(ApiClient.resolve("http://www.wallet-home.example/"));
                break;
            case OPERATION_MANUAL:
                webView.loadUrl(ApiClient.resolve("http://docs.wallet-service.example:28080/manual/index.html"));
                break;
            case REGISTER_RULE:
                webView.loadUrl(ApiClient.resolve("http://docs.wallet-service.example:28080/agreement/userserviceagreement.html"));
                break;
            // SERVICE_RULE and REGISTER_RULE load the same document.
            case SERVICE_RULE:
                webView.loadUrl(ApiClient.resolve("http://docs.wallet-service.example:28080/agreement/userserviceagreement.html"));
                break;
            case HOMEPAGE_BANNER:
                if (intent.hasExtra(EXTRA_URL))
                    webView.loadUrl(intent.getStringExtra(EXTRA_URL));
                break;
            case CMPAY_H5:
                if (intent.hasExtra(EXTRA_URL))
                    webView.loadUrl(intent.getStringExtra(EXTRA_URL));
                break;
            case BCSPAY_H5:
                // A missing or empty URL loads nothing. The notice watcher is installed only for a
                // non-empty notice URL, because url.contains("") is true for every URL and would
                // close the page on its first navigation.
                if (intent.hasExtra(EXTRA_URL)) {
                    String url = intent.getStringExtra(EXTRA_URL);
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                        if (intent.hasExtra("bcspaySyncNoticeUrl")) {
                            syncNoticeUrl = intent.getStringExtra("bcspaySyncNoticeUrl");
                            if (!TextUtils.isEmpty(syncNoticeUrl)) {
                                watchPayNotice();
                            }
                        }
                    }
                }
                break;
            // SWITCH_CITY has no case of its own and lands here, loading the same address as
            // OFFICE_SITE.
            default:
                webView.loadUrl(ApiClient.resolve("http://www.wallet-home.example/"));
        }

    }

    @Override
    protected void onDestroy() {
        // 避免WebView退出时内存泄露
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume;
        // Only BCSPAY_H5 intercepts the back key; returning true stops the default back handling
        // so the dialog can decide, and all other keys and pages go to the superclass.
        if (pageType == WebPageType.BCSPAY_H5 && keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            consume = true;
        } else consume = super.onKeyDown(keyCode, event);
        return consume;
    }

    private void exitPage() {
        if (pageType == WebPageType.BCSPAY_H5) {
            // Both dialog callbacks close the page; only onPositive also posts PayResultEvent for
            // listeners on the default EventBus.
            DialogHelper.showConfirmDialog(this,
                    getString(R.string.bcspay_recharge_back_title),
                    getString(R.string.bcspay_recharge_back_content),
                    getString(R.string.bcspay_uncompleted),
                    getString(R.string.bcspay_completed), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            EventBus.getDefault().post(new PayResultEvent());
                            finish();
                        }

                        @Override
                        public void onNegative() {
                            finish();
                        }
                    });
        } else finish();
    }

    /**
     * Replaces the web view's current client, and syncNoticeUrl must be non-null before a URL
     * loads or contains throws. Returning false lets the web view load each URL itself, while a
     * URL containing syncNoticeUrl also posts PayResultEvent and finishes the activity.
     */
    public void watchPayNotice() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(syncNoticeUrl)) {
                    EventBus.getDefault().post(new PayResultEvent());
                    finish();
                }
                return false;
            }
        });
    }
}
