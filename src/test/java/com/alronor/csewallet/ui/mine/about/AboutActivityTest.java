/*
 * Drives the about screen, the feedback screen and the company-information screen under
 * Robolectric, against a stub server that each test starts fresh and seeds. Each test reaches its
 * screen the way a user would, by tapping through the logged-in mine tab, and then checks the
 * displayed text, the dialogs and the intents the screens start, which it reads from the shadow
 * activity in order. Seed data is edited before a screen opens, so that screen's first requests
 * see the change. After every test the database singleton is closed and the server is stopped, so
 * no state carries over between tests.
 */
package com.alronor.csewallet.ui.mine.about;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.util.PermissionHelper;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About, its update offer, links and service call; feedback; the company information.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * A new server is started in each setup, so seed edits and recorded requests belong to one
     * test only.
     */
    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        // Closes the shared database singleton before the server stops, so that no open database
        // carries into the next test.
        DbManager.getInstance().close();
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in, opens the mine tab and taps its about entry, then opens the AboutActivity that the
     * tap started.
     */
    private Activity about() {
        Activity main = Host.mineTabLoggedIn(server).get();
        Host.tap(main, R.id.aboutGridLayout);
        return Host.open(Host.next(main, AboutActivity.class)).get();
    }

    @Test
    public void offersTheNewerVersionOpensTheSitesAndDialsTheService() {
        // Copies an existing version entry so its other fields stay valid, gives the copy version
        // code 25 and a relative download path, and appends it; the about screen's version check
        // should then report an update.
        JsonObject newer = server.seed.getAsJsonArray("appversions").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("versioncode", 25);
        newer.addProperty("url", "/download/csewallet-25.apk");
        server.seed.getAsJsonArray("appversions").add(newer);
        final Activity about = about();
        assertEquals("CSE Wallet", text(about, R.id.nameTxt));
        assertEquals("0000-0000000", text(about, R.id.setvicePhoneTxt));
        // The version check runs asynchronously, so the test polls until the tip reads new instead
        // of asserting at once.
        Host.waitFor("the version check", () -> "new".equals(text(about, R.id.versionTipTxt)));

        Host.tap(about, R.id.versionGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the click run before the started intent
        // is read.
        ShadowLooper.idleMainLooper();
        Intent update = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The link is the relative url joined to the server root: the API prefix is stripped from
        // the base path and the seeded path is appended.
        assertEquals(server.basePath().replace(StubServer.API, "") + "/download/csewallet-25.apk", update.getDataString());

        Host.tap(about, R.id.officeSiteTxt);
        assertEquals(CommonWebActivity.WebPageType.OFFICE_SITE, Host.next(about, CommonWebActivity.class).getSerializableExtra("type"));
        Host.tap(about, R.id.ruleTxt);
        assertEquals(CommonWebActivity.WebPageType.SERVICE_RULE, Host.next(about, CommonWebActivity.class).getSerializableExtra("type"));

        // The permission is granted up front so that choosing the number dials right away; the
        // last test covers the path where the permission is requested instead.
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.tap(about, R.id.serviceGridLayout);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the first entry of the number list; the dial intent must carry the same number
        // the screen shows.
        call.getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
    }

    @Test
    public void feedbackIsSentAndEmptyContentRefused() {
        Activity about = about();
        Host.tap(about, R.id.adviseGridLayout);
        final Activity advise = Host.open(Host.next(about, AdviseRepotActivity.class)).get();

        // Submitting with no content is refused with a toast, and the screen stays open.
        Host.tap(advise, R.id.submitBtn);
        assertEquals(advise.getString(R.string.advice_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(advise.isFinishing());

        ((TextView) advise.findViewById(R.id.contentExt)).setText("More buses at night");
        ((TextView) advise.findViewById(R.id.phoneExt)).setText("13800000001");
        // With content and a phone number filled in, the submission is sent; the screen finishes
        // once the answer arrives, and the stub records exactly one entry holding both fields.
        Host.tap(advise, R.id.submitBtn);
        Host.waitFor("the feedback to be sent", advise::isFinishing);
        assertEquals(advise.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("[{\"content\":\"More buses at night\",\"phoneno\":\"13800000001\"}]", server.complaints.feedback().toString());
    }

    @Test
    public void belongingInfoShowsTheCompanyAndOpensItsIntroduction() {
        // This screen is built directly rather than tapped to, so the app is first brought to its
        // main screen, and the update-check request is taken as the sign that startup requests
        // have run.
        Host.reachMain();
        Host.waitFor("the service", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Activity info = Robolectric.buildActivity(BelongingInfoActivity.class).setup().get();
        assertEquals("Demo City", text(info, R.id.cityTxt));
        assertEquals("Demo City Transit", text(info, R.id.companyTxt));
        assertEquals("1 Station Road", text(info, R.id.addressTxt));

        Host.tap(info, R.id.introductionGrid);
        Activity introduction = Host.open(Host.next(info, IntroductionActivity.class)).get();
        // The introduction shows its text in place and starts no further activity.
        assertTrue(introduction.findViewById(R.id.contentTxt).isShown());
        assertNull(shadowOf(introduction).getNextStartedActivity());

        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.tap(info, R.id.serviceGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
    }

    @Test
    public void opensWithNoServiceStoredAndTakesAPermissionAnswerAfterARestart() {
        // With the service entry removed from the seed, the phone number field is empty.
        server.seed.remove("service");
        Activity main = Host.mineTabLoggedIn(server).get();
        Host.tap(main, R.id.aboutGridLayout);
        ActivityController<? extends Activity> about = Host.open(Host.next(main, AboutActivity.class));
        assertEquals("", text(about.get(), R.id.setvicePhoneTxt));

        Host.tap(about.get(), R.id.serviceGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Without the permission, choosing the number asks for it. The request code is kept so the
        // answer can be delivered after recreate, as happens when the activity is rebuilt while
        // the permission prompt is open.
        int request = shadowOf(about.get()).getLastRequestedPermission().requestCode;
        about.recreate();
        about.get().onRequestPermissionsResult(request, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});

        // The company screen gets the same answer through the helper's shared request code; the
        // test passes as long as neither activity throws.
        Activity info = Robolectric.buildActivity(BelongingInfoActivity.class).setup().get();
        info.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
    }
}
