/*
 * Tests the home tab's use of server data under Robolectric with a stub server: adverts in the
 * banner, the service entry, the notice badge and popup, the logged-in user, the Weex bank
 * entries, and the update download. Tests wait on requests the stub has recorded or on views
 * changing, because the calls finish on other threads. Relative URLs seeded in the stub are
 * expected back resolved against the stub's root, which is the base path with the API prefix
 * removed. Several tests log in only after home has sent its update check.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.belvabex.mpweex.ui.WXIndexActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's data from the server: adverts, service, notices, the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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

    /**
     * Banner is a library view whose pager is one of its children; the first ViewPager child is
     * returned, and if there is none the test fails with a plain message.
     */
    private static ViewPager bannerPager(Activity main) {
        Banner banner = (Banner) main.findViewById(R.id.home_banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("the banner has no pager");
    }

    @Test
    public void showsTheServersAdvertsNoticesAndTheLoggedInUser() {
        ActivityController<? extends Activity> main = Host.reachMain();
        final Activity activity = main.get();
        TextView name = (TextView) activity.findViewById(R.id.home_login_tips_text);
        // Before login the tips text shows login_not_yet.
        assertEquals(activity.getString(R.string.login_not_yet), name.getText().toString());

        // The stub's default data has two adverts, so the adapter count reaching 2 means the
        // adverts answer has been applied.
        Host.waitFor("the adverts", () -> bannerPager(activity).getAdapter().getCount() == 2);
        // For example, a seeded "/pages/ride.html" is expected as root + "/pages/ride.html".
        String root = server.basePath().replace(StubServer.API, "");
        // Clicking the first banner page opens the common web page with that advert's link as the
        // "URL" extra.
        bannerPager(activity).getChildAt(0).performClick();
        assertEquals(root + "/pages/ride.html", Host.next(activity, CommonWebActivity.class).getStringExtra("URL"));
        Host.waitFor("the notice badge", () -> ((BGABadgeTextView) activity.findViewById(R.id.noticeIconTxt)).isShowBadge());
        Host.waitFor("the service", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        assertEquals("Demo City Transit", new ServiceDao().load().getServicename());
        // The service is stored through ServiceDao; its serviceurl field is read by reflection,
        // and the relative path must come back resolved against the root.
        assertEquals(root + "/pages/service.html", ReflectionHelpers.getField(new ServiceDao().load(), "serviceurl"));

        Host.logIn(main, "13800000000", "123456");

        assertEquals("Demo", name.getText().toString());
        // Logging in makes home ask for the user info as well as show the name.
        Host.waitFor("the user info", () -> server.requests().contains("GET /api/users/userinfo"));
    }

    @Test
    public void keepsItsOwnPictureWhenTheServerHasNoAdverts() {
        // An empty advert list replaces the stub's default adverts.
        server.seed.add("adverts", new JsonArray());
        final Activity main = Host.reachMain().get();

        Host.waitFor("the adverts answer", () -> server.requests().contains("GET /api/advertisement"));
        Host.waitFor("the calls after it", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        // Idling the main looper runs any UI work posted after the responses, so the count below
        // is final rather than a state in between.
        ShadowLooper.idleMainLooper();

        // With no adverts the banner keeps a single page of its own and stays visible.
        assertEquals(1, bannerPager(main).getAdapter().getCount());
        assertTrue(main.findViewById(R.id.home_banner).isShown());
    }

    @Test
    public void aPopupNoticeArrivingAfterHomeIsLeftWaitsForItsReturn() {
        ActivityController<? extends Activity> main = Host.reachMain();
        // Home goes through pause, state save and stop, as when the user leaves it, before the
        // notices arrive.
        main.pause().saveInstanceState(new Bundle()).stop();
        final Activity activity = main.get();
        // The badge still updates while home is stopped.
        Host.waitFor("the notice badge", () -> ((BGABadgeTextView) activity.findViewById(R.id.noticeIconTxt)).isShowBadge());

        main.restart().resume();
        ShadowLooper.idleMainLooper();
        // The popup that arrived while home was stopped is shown only after restart and resume;
        // idling the looper lets the deferred show run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logged in, after Home's first calls. */
    private ActivityController<? extends Activity> loggedIn() {
        ActivityController<? extends Activity> main = Host.reachMain();
        Host.waitFor("home's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.logIn(main, "13800000000", "123456");
        return main;
    }

    /** The Weex page the entry opened: its page, the params and the page's own params. */
    private static Intent weexPage(Activity main, String page) {
        // The Weex page starts only after a server call, so the test waits for any started
        // activity before Host.next checks that it is WXIndexActivity.
        Host.waitFor("the bank page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = Host.next(main, WXIndexActivity.class);
        // The "params" extra is a serializable map whose "page" entry names the script the Weex
        // page runs.
        assertEquals(page, ((Map<?, ?>) intent.getSerializableExtra("params")).get("page"));
        return intent;
    }

    @Test
    public void rideEntryOpensTheBankAccountThenWalletOpensTheBankWithAToken() throws Exception {
        ActivityController<? extends Activity> main = loggedIn();

        Host.tapOnScreen(main.get(), R.id.byBusBtn);
        Intent opening = weexPage(main.get(), "/bank_page.js");
        String root = server.basePath().replace(StubServer.API, "");
        // The bank page's baseUrl is the stub's root plus "/lpms-frontendapi".
        assertEquals(root + "/lpms-frontendapi", ((Map<?, ?>) opening.getSerializableExtra("params")).get("baseUrl"));
        // pageParams is a JSON string; its href must point at the stub's openaccount page with a
        // query string.
        String href = com.alibaba.fastjson.JSON.parseObject(opening.getStringExtra("pageParams")).getString("href");
        assertTrue(href, href.startsWith(root + "/bank/openaccount?"));

        // Opening the href and reading one byte makes the stub handle the account-opening page, as
        // the browser inside the Weex page would.
        try (InputStream page = new URL(href).openStream()) {
            page.read();
        }
        main.pause().resume();
        // After a pause and resume the stored user is expected to reach isiii 1, which is what
        // lets the wallet entry open the bank itself.
        Host.waitFor("the opened account", () -> new UserDao().getCurrentUser().getIsiii() == 1);

        Host.tapOnScreen(main.get(), R.id.home_card_wallet_layout);
        Intent bank = weexPage(main.get(), "/index.js");
        // The wallet entry passes pageParams as exactly {"token": "<word characters>"} and nothing
        // else.
        assertTrue(bank.getStringExtra("pageParams").matches("\\{\"token\": \"\\w+\"\\}"));
    }

    @Test
    public void anErrorCodeOfTheBankShowsWithItsMessage() throws Exception {
        ActivityController<? extends Activity> main = loggedIn();
        // The app stays logged in while the stub is replaced by a fresh one.
        server.stop();
        server = StubServer.start();

        Host.tapOnScreen(main.get(), R.id.home_card_wallet_layout);
        // The fresh stub answers the wallet call with code 1000, and the toast shows it as
        // "[code]: message".
        Host.waitFor("the error", () -> "[1000]: not logged in".equals(ShadowToast.getTextOfLatestToast()));
        // After the error no activity is started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * Returns the first AlertDialog that is showing among the dialogs shown so far, or null while
     * none is up, which lets the wait below poll it.
     */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledWhenTheDownloadCompletes() {
        // deepCopy leaves the seeded version untouched; the copy with versioncode 25 and a
        // relative download URL becomes the newer version the check finds.
        JsonObject newer = server.seed.getAsJsonArray("appversions").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("versioncode", 25);
        newer.addProperty("url", "/download/csewallet-25.apk");
        server.seed.getAsJsonArray("appversions").add(newer);
        final Activity main = Host.reachMain().get();

        Host.waitFor("the update dialog", () -> updateDialog() != null);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting the update starts no activity. The download goes through DownloadManager, and
        // its id is kept in the default shared preferences under the EXTRA_DOWNLOAD_ID key; -1
        // means it was never stored.
        assertNull(shadowOf(main).getNextStartedActivity());
        long id = PreferenceManager.getDefaultSharedPreferences(main).getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf((DownloadManager) main.getSystemService(
                android.content.Context.DOWNLOAD_SERVICE)).getRequest(id));
        // The request's URI is the relative download path resolved against the stub's root.
        assertEquals(server.basePath().replace(StubServer.API, "") + "/download/csewallet-25.apk", download.getUri().toString());

        // The install waits for this broadcast: the download is marked successful, then completion
        // is announced with the same id and limited to the app's own package.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(main.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        // The install intent is read from the application's shadow, not the activity's.
        Intent install = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install opens the downloaded file's own path with the APK MIME type.
        assertEquals(download.getDestination().getPath(), install.getData().getPath());
    }
}
