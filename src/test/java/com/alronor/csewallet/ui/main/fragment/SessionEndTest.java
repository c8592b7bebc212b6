/*
 * Tests for the two ways a session ends, under Robolectric with a stub server. In the first, the
 * user logs out from the mine tab; the test then checks the session, the push token and the texts
 * that both tabs show. In the second, a login for the same phone from another device is made
 * straight through the generated API. The next start of the main screen must then end on the login
 * screen, which shows the conflict message.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.util.Md5Util;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.swagger.client.api.UsersApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The end of a session: logging out from the mine tab, and the login conflict the home tab meets
 * when the user has logged in on another phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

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

    private ActivityController<? extends Activity> loggedIn() {
        // This helper uses the reachMain overload that takes the server.
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Host.logIn(main, "13800000000", "123456");
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggingOutFromTheMineTabShowsTheLoggedOutState() {
        ActivityController<? extends Activity> main = loggedIn();
        // Logging in gives the app a push token; logging out must clear it.
        assertNotNull(XGPushConfig.getToken(main.get()));
        Host.tap(main.get(), R.id.mimeTabBtn);
        Host.tap(main.get(), R.id.exitGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Logging out starts MainActivity again; that intent is handed to the running controller
        // through newIntent, and the looper is idled once more so the tabs redraw.
        main.newIntent(Host.next(main.get(), MainActivity.class));
        ShadowLooper.idleMainLooper();

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(XGPushConfig.getToken(main.get()));
        assertEquals(main.get().getString(R.string.click_by_login), text(main.get(), R.id.nameTxt));
        // The exit entry is hidden once the user has logged out.
        assertFalse(main.get().findViewById(R.id.exitGridLayout).isShown());
        Host.tap(main.get(), R.id.homeTabBtn);
        assertEquals(main.get().getString(R.string.login_not_yet), text(main.get(), R.id.home_login_tips_text));
    }

    @Test
    public void aLoginOnAnotherPhoneSendsTheNextStartToTheLoginScreenWithTheConflict() throws Exception {
        loggedIn();
        // The same phone and password are logged in with "other-phone" as the last argument,
        // leaving the stub with a newer login than the app's.
        new UsersApi().userLogin("13800000000", Md5Util.md5("123456"), 0, "", null, "other-phone");

        // A new start of the main screen meets the conflict during home's calls and must start
        // LoginActivity, so the test waits for that start.
        Activity restarted = Host.reachMain().get();
        Host.waitFor("the login screen", () -> shadowOf(restarted).peekNextStartedActivity() != null);
        Activity login = Host.open(Host.next(restarted, LoginActivity.class)).get();

        // The conflict also ends the local session.
        assertFalse(UserSession.getInstance().isLoggedIn());
        String conflict = login.getString(R.string.connect_conflict);
        assertTrue("no dialog shows " + conflict, ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            // Not every shown dialog has a message view, so a null view just fails the match for
            // that dialog.
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            return message != null && conflict.equals(message.getText().toString());
        }));
    }
}
