/*
 * Tests the "me" screen that opens from home's avatar, under Robolectric with a stub server.
 * Before the app starts, the stub is seeded with one card application for the test phone. The test
 * then logs in, taps the avatar and opens MyActivity from the intent that tap started. It checks
 * the user's name and the formatted application status, then taps each entry and checks which
 * activity it starts.
 */
package com.alronor.csewallet.ui.main;

import android.app.Activity;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.mine.PersonInfoActivity;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.util.MoneyFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The me page from Home's avatar: the user, the card application's status and the entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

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

    @Test
    public void showsTheUserAndTheApplicationUnderReviewAndOpensItsEntries() {
        JsonObject application = new JsonObject();
        application.addProperty("phoneno", "13800000000");
        application.addProperty("status", 1);
        // JsonObject.add replaces any existing list, so the stub holds exactly this one
        // application, with status 1, for the test phone.
        server.seed.add("cardapplications", new JsonArray());
        server.seed.getAsJsonArray("cardapplications").add(application);
        ActivityController<? extends Activity> main = Host.reachMain();
        Host.waitFor("home's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.logIn(main, "13800000000", "123456");

        Host.tapOnScreen(main.get(), R.id.home_avatar_img);
        // Host.next returns the intent the tap started, and Host.open launches it as a real
        // activity.
        final Activity me = Host.open(Host.next(main.get(), MyActivity.class)).get();
        assertEquals("Demo", ((TextView) me.findViewById(R.id.nameTxt)).getText().toString());
        // The expected text is built the same way the screen builds it: the status string for
        // status 1, passed through MoneyFormatter.formatStatus.
        final String underReview = MoneyFormatter.formatStatus(me, me.getString(R.string.audit_status1)).toString();
        // The status comes from a server call after the screen opens, so the test waits for it
        // instead of reading it at once.
        Host.waitFor("the application's status",
                () -> underReview.equals(((TextView) me.findViewById(R.id.applyStatusTxt)).getText().toString()));

        // Each entry is checked by the class of the activity it starts next.
        Host.tapOnScreen(me, R.id.applyCardGridLayout);
        Host.next(me, SelectCardActivity.class);
        Host.tapOnScreen(me, R.id.tradingGridLayout);
        Host.next(me, PurseActivity.class);
        Host.tapOnScreen(me, R.id.personArrrowLayout);
        Host.next(me, PersonInfoActivity.class);
        Host.tapOnScreen(me, R.id.manualGridLayout);
        // The manual entry opens the common web page with OPERATION_MANUAL as its "type" extra
        // rather than a URL of its own.
        assertEquals(CommonWebActivity.WebPageType.OPERATION_MANUAL,
                Host.next(me, CommonWebActivity.class).getSerializableExtra("type"));
    }
}
