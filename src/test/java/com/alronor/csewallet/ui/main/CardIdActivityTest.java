/*
 * Robolectric tests that drive the ride QR account form against a stub server. Each test reaches
 * the main screen, logs in and opens CardIdActivity. It then fills the name and ID fields and taps
 * the open button. The success test reads the result back from the stored current user. The
 * refusal test checks two things: blank or malformed input is stopped on the phone before any
 * request, and a number that passes that check is sent to the server, which rejects it. Teardown
 * closes the database singleton and then stops the stub, so each test starts with its own server.
 */
package com.alronor.csewallet.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.swagger.client.model.UsersModel;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ride QR account form: name and ID number to the server, which opens the account.
 */
@RunWith(RobolectricTestRunner.class)
public class CardIdActivityTest {

    /**
     * The request line in the form the stub records it; the refusal test looks for it to tell
     * whether any input got past the phone's own checks.
     */
    private static final String OPEN_CALL = "POST /api/qrcode/openqrcode";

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

    private Activity loggedInForm() {
        ActivityController<? extends Activity> main = Host.reachMain();
        // Logging in waits until home has sent its update check, the same gate the other tests in
        // this package use before calling Host.logIn.
        Host.waitFor("home's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.logIn(main, "13800000000", "123456");
        // The form is opened only after login, because a successful open is written onto the
        // stored current user.
        return Host.open(new Intent(main.get(), CardIdActivity.class)).get();
    }

    private static void submit(Activity form, String name, String id) {
        ((TextView) form.findViewById(R.id.home_cardid_name_edit)).setText(name);
        ((TextView) form.findViewById(R.id.home_cardid_id_edit)).setText(id);
        // The tap submits both fields at once; every outcome the tests check shows up either as a
        // toast or as the form finishing.
        Host.tap(form, R.id.home_cardid_open_btn);
    }

    @Test
    public void opensTheAccountAndKeepsItOnTheStoredUser() {
        final Activity form = loggedInForm();
        submit(form, "Li Lei", "11010519491231002X");
        // The form finishing is the only sign of success that the test waits on; the stored user
        // is read only after that.
        Host.waitFor("the account", form::isFinishing);

        UsersModel user = new UserDao().getCurrentUser();
        // On success the stored user gets isqrcode 1 and keeps the submitted name and ID, so later
        // screens can read them without another call.
        assertEquals(1, (int) user.getIsqrcode());
        assertEquals("Li Lei", user.getRealname());
        assertEquals("11010519491231002X", user.getAccountno());
        assertEquals(form.getString(R.string.home_cardid_open_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesMissingAndWrongInput() {
        final Activity form = loggedInForm();
        // A whitespace-only name counts as missing and gets the first tip, even though the ID is
        // well formed.
        submit(form, "  ", "11010519491231002X");
        assertEquals(form.getString(R.string.home_cardid_open_tips), ShadowToast.getTextOfLatestToast());
        // The ID ends in a character that is neither a digit nor X, so the second tip is shown
        // instead.
        submit(form, "Li Lei", "1101051949123100\u5b57");
        assertEquals(form.getString(R.string.home_cardid_open_tips1), ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertFalse(server.requests().contains(OPEN_CALL));

        // Five digits pass the phone's check, so the stub sees the request and answers with an
        // error whose message becomes the toast.
        submit(form, "Li Lei", "12345");
        Host.waitFor("the server's answer", () -> "not an ID number".equals(ShadowToast.getTextOfLatestToast()));
        // On a server refusal the form stays open and the stored user keeps isqrcode 0.
        assertFalse(form.isFinishing());
        assertEquals(0, (int) new UserDao().getCurrentUser().getIsqrcode());
        assertTrue(server.requests().contains(OPEN_CALL));
    }
}
