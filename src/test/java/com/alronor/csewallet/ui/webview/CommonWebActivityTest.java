/*
 * Checks which address the web page screen loads for each page type, and the bank pay page's
 * return. Addresses are built on root, the stub server's base path with the API part removed. Most
 * types take a fixed path from the server's setting and need no extra; DY_MENU takes its address
 * from the "url" extra, and HOMEPAGE_BANNER and CMPAY_H5 from EXTRA_URL. For the bank pay type the
 * test calls the page's web view client directly and watches the event bus through PayResults.
 */
package com.alronor.csewallet.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.webview.CommonWebActivity.WebPageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screen: the page of each type in the X5 web view, its addresses on the server the
 * setting names, and the bank pay page's return.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        DbManager.getInstance().close();
        server.stop();
    }

    /** Receives the pay results on the bus. */
    public static class PayResults {
        /**
         * Events are appended in order of arrival, so the count after each navigation shows what
         * that step alone posted.
         */
        final List<PayResultEvent> received = new ArrayList<PayResultEvent>();

        @Subscribe
        public void onResult(PayResultEvent event) {
            received.add(event);
        }
    }

    private static WebView page(Activity web) {
        // The activity puts its web view as the first child of the R.id.webview container, so that
        // child is taken as the page.
        return (WebView) ((ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
    }

    private static Activity open(WebPageType type, String extra, String url) {
        Intent intent = new Intent(Host.app(), CommonWebActivity.class).putExtra("type", type);
        // A null extra leaves the intent with only the type, as the fixed-path types need.
        if (extra != null) {
            intent.putExtra(extra, url);
        }
        return Host.open(intent).get();
    }

    @Test
    public void eachPageTypeLoadsItsPageFromTheServerSetting() {
        String root = server.basePath().replace(StubServer.API, "");
        String[][] pages = {
                {"CARD_RULE", "/agreement/trafficcardagreement.html"},
                {"NFC_MANUAL", "/manual/index.html#d_nfc"},
                {"OFFICE_SITE", "/"},
                {"OPERATION_MANUAL", "/manual/index.html"},
                {"REGISTER_RULE", "/agreement/userserviceagreement.html"},
                {"SERVICE_RULE", "/agreement/userserviceagreement.html"},
                {"SWITCH_CITY", "/"}};
        for (String[] page : pages) {
            Activity web = open(WebPageType.valueOf(page[0]), null, null);
            // The type's name is the assertion message, so a failure names the page type that
            // loaded the wrong address.
            assertEquals(page[0], root + page[1], shadowOf(page(web)).getLastLoadedUrl());
        }
        // DY_MENU reads its address from "url", not from EXTRA_URL.
        assertEquals(root + "/menu.html", shadowOf(page(open(WebPageType.DY_MENU, "url", root + "/menu.html"))).getLastLoadedUrl());
        for (WebPageType type : new WebPageType[]{WebPageType.HOMEPAGE_BANNER, WebPageType.CMPAY_H5}) {
            assertEquals(root + "/pay.html", shadowOf(page(open(type, CommonWebActivity.EXTRA_URL, root + "/pay.html"))).getLastLoadedUrl());
        }
    }

    @Test
    public void bankPayPageReturnsTheResultAtTheNoticeAddress() {
        String root = server.basePath().replace(StubServer.API, "");
        Intent intent = new Intent(Host.app(), CommonWebActivity.class).putExtra("type", WebPageType.BCSPAY_H5)
                .putExtra(CommonWebActivity.EXTRA_URL, root + "/bcspay.html")
                .putExtra("bcspaySyncNoticeUrl", root + "/bcspay/notice");
        Activity web = Host.open(intent).get();
        WebView view = page(web);
        assertEquals(root + "/bcspay.html", shadowOf(view).getLastLoadedUrl());
        PayResults results = new PayResults();
        // Registered only after the page has loaded, so only the navigations below can post to it.
        EventBus.getDefault().register(results);
        try {
            // An address that is not the notice address posts nothing and leaves the page open.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, root + "/bcspay/step2");
            assertEquals(0, results.received.size());
            // An address starting with the notice address, even with a query, posts one result and
            // finishes the screen.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, root + "/bcspay/notice?tradeno=1");
            assertEquals(1, results.received.size());
            assertTrue(web.isFinishing());
        } finally {
            // Unregistering in finally keeps the subscriber off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(results);
        }
    }
}
