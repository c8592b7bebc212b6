/*
 * Exercises the page activities end to end under Robolectric. Two tests start from the app's home
 * screen and tap its cards; the third opens pages directly through MpWeexLauncher and explicit
 * intents. Each launch reads the started intent with Host.next and builds the activity from it
 * with Host.open. Assertions read the toolbar's title, colours and icons, the Weex instance's page
 * URL and the about screens' text. icons() and clickIcon() rely on the capsule's option and close
 * buttons being the toolbar's last two shown ImageViews.
 */
package com.belvabex.mpweex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.db.DbManager;
import com.belvabex.mpweex.MpWeexLauncher;
import com.taobao.weex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Mini-program pages: the entry page opened from home with its toolbar, theme and capsule, and
 * the screens a page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WXIndexActivityTest {

    /**
     * Its base path also locates the entry page's script, as the page URL check shows.
     */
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

    /** Taps the text in the dialog that shows it (home's own dialogs may show too). */
    static void tapInDialog(String text) {
        // Collects matches from every open dialog and requires exactly one, so an ambiguous text
        // fails the test instead of clicking an arbitrary view.
        ArrayList<View> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeOpensTheMiniProgramWithItsToolbarThemeAndCapsule() {
        Activity main = Host.reachMain().get();
        Host.tap(main, com.alronor.csewallet.R.id.home_card_invitation_layout);
        WXIndexActivity page = (WXIndexActivity) Host.open(Host.next(main, WXIndexActivity.class)).get();
        // Idles so the page's work posted to the main thread has run before the toolbar is read.
        ShadowLooper.idleMainLooper();

        assertEquals("小程序邀请函", page.titleView.getText().toString());
        // The theme gives black title text on a white bar.
        assertEquals(0xFF000000, page.titleView.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) page.toolbar.getBackground()).getColor());
        assertEquals("no back button, the capsule's option and close", 2, icons(page).size());
        // The script sits beside the server's API path: basePath with "/api" replaced by
        // "/mpweex/invitation.js".
        assertEquals(server.basePath().replace("/api", "/mpweex/invitation.js"), page.weexInstance.getPageUrl());
        // One root in the content container and a loading view no longer visible show that the
        // render finished.
        assertEquals(1, page.contentContainer.getChildCount());
        assertNotEquals(View.VISIBLE, page.loadingView.getVisibility());

        // the capsule's option button: the sheet's "about" entry opens the about page
        clickIcon(page, 0);
        // The about entry's label is a format string filled with the program name, so the same
        // string is rebuilt here to find it.
        tapInDialog(page.getString(R.string.mpweex_option_menu_about, "小程序邀请函"));
        WXMpAboutActivity about = (WXMpAboutActivity) Host.open(Host.next(page, WXMpAboutActivity.class)).get();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.mpweex_option_menu_about, "小程序邀请函"), about.titleView.getText().toString());
        assertEquals("the back button only", 1, icons(about).size());
        assertTrue(about.weexInstance.getPageUrl().endsWith("/about.js"));
        assertEquals("the opener's theme", 0xFFFFFFFF, ((ColorDrawable) about.toolbar.getBackground()).getColor());

        // the capsule's close button closes every screen of the mini program
        clickIcon(page, 1);
        // Closing from the entry page also finishes the about screen opened on top of it.
        assertTrue(page.isFinishing());
        assertTrue(about.isFinishing());
    }

    @Test
    public void theBankPageLocatesOnceAndRendersTheChargePage() {
        Activity main = Host.reachMain().get();
        Host.tap(main, com.alronor.csewallet.R.id.home_card_bank_layout);
        final WXIndexActivity page = (WXIndexActivity) Host.open(Host.next(main, WXIndexActivity.class)).get();
        ShadowLooper.idleMainLooper();

        // without a fix the page stays and the user reads why
        page.weexInstance.getMPWeexAdapter().bankActive();
        ShadowLooper.idleMainLooper();
        // Without location properties the adapter answers with a toast and leaves the page on
        // bank.js.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no location fix"));
        assertTrue(page.weexInstance.getPageUrl().endsWith("/bank.js"));

        System.setProperty("csewallet.location.latitude", "28.196");
        System.setProperty("csewallet.location.longitude", "113.008");
        System.setProperty("csewallet.location.cityCode", "0731");
        // The properties are cleared in finally, so a timeout in waitFor cannot leave a location
        // behind for later tests.
        try {
            page.weexInstance.getMPWeexAdapter().bankActive();
            Host.waitFor("the charge page", () -> page.weexInstance.getPageUrl().endsWith("/charge.js"));
        } finally {
            System.clearProperty("csewallet.location.latitude");
            System.clearProperty("csewallet.location.longitude");
            System.clearProperty("csewallet.location.cityCode");
        }
        // The fix reaches the charge page through its params, and the city code becomes its title.
        assertEquals(28.196, page.pageParams.getDoubleValue("latitude"), 1e-9);
        assertEquals(113.008, page.pageParams.getDoubleValue("longitude"), 1e-9);
        assertEquals("0731", page.titleView.getText().toString());
    }

    /** The toolbar's icons on screen: the back button on the left, the capsule's two on the right. */
    private static List<ImageView> icons(WXAbstractActivity page) {
        List<ImageView> icons = new ArrayList<>();
        collectIcons(page.toolbar, icons);
        return icons;
    }

    /** The capsule's icons, option (0) and close (1), are the toolbar's last two. */
    private static void clickIcon(WXAbstractActivity page, int index) {
        List<ImageView> icons = icons(page);
        // size - 2 + index picks the option button at index 0 and close at 1; when a back button
        // shows, the list has three icons and these are still the last two.
        icons.get(icons.size() - 2 + index).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collectIcons(View view, List<ImageView> into) {
        // isShown leaves out icons hidden on this page, such as the entry page's back button, so
        // the counts in the tests see only visible ones.
        if (view instanceof ImageView && view.isShown()) {
            into.add((ImageView) view);
        }
        // Walks children depth-first in their order, which is the order clickIcon's indexes count
        // in.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIcons(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void aPageTakesItsPathFromAPageUriColoursFromItsOpenerAndTheAboutScreenShowsDetails() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MpWeexLauncher.getInstance().openPage(host, "com.belvabex.mpweex.cslivebus", "http://203.0.113.20/livebus", "", "{}");
        Intent toIndex = Host.next(host, WXIndexActivity.class);
        WXIndexActivity index = (WXIndexActivity) Host.open(toIndex).get();

        // a colour the opener passes on overrides the theme of the page it opens
        index.startActivity(new Intent(index, WXPageActivity.class).putExtra("paramsStr", "{\"navBarBgColor\": \"#FF00AA00\"}"));
        WXPageActivity child = (WXPageActivity) Host.open(Host.next(index, WXPageActivity.class)).get();
        assertEquals(0xFF00AA00, ((ColorDrawable) child.toolbar.getBackground()).getColor());
        assertEquals("掌上公交", child.titleView.getText().toString());

        // without a page in its params, the page is the path of the page: URI
        Intent byUri = new Intent(Intent.ACTION_VIEW, Uri.parse("page:/detail.js"), host, WXPageActivity.class);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("baseUrl", "http://127.0.0.1:1/pages");
        params.put("mpid", "com.belvabex.mpweex.cslivebus");
        WXPageActivity byUriPage = (WXPageActivity) Host.open(byUri.putExtra("params", params)).get();
        assertEquals("http://127.0.0.1:1/pages/detail.js", byUriPage.weexInstance.getPageUrl());

        // the about screen shows the mini program's details
        WXAboutActivity details = (WXAboutActivity) Host.open(new Intent(toIndex).setClass(host, WXAboutActivity.class)).get();
        assertEquals("掌上公交", ((TextView) details.findViewById(R.id.mpweexNameTxt)).getText().toString());
        assertEquals("样例公交运营商，掌上公交", ((TextView) details.findViewById(R.id.mpweexDescTxt)).getText().toString());
        assertEquals("官方小程序", ((TextView) details.findViewById(R.id.mpweexCategoryTxt)).getText().toString());
        assertEquals("样例公交运营商", ((TextView) details.findViewById(R.id.mpweexCompanyTxt)).getText().toString());
    }
}
