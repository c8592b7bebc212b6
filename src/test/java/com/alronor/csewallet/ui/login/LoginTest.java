/*
 * Runs the account screens against the stub server's user store. Every test starts from the main
 * screen reached through Host.reachMain(server), except the countdown test, which builds
 * RegisterActivity alone. Outcomes are judged by what the tests can see: toasts, counts of
 * requests in the server log, the session state, the stored private key and whether ApiSigner can
 * sign. backToMain waits for the finishing screen and then redelivers its MainActivity intent to
 * the existing main controller, so the home views refresh. SMS codes are read back from
 * server.users.smsCode, so no real message is needed.
 */
package com.alronor.csewallet.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.util.ApiSigner;
import com.alronor.csewallet.util.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

import io.swagger.client.api.UsersApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens from the home tab's login tip: password login, the SMS step, registration,
 * password reset, and the SMS code countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000000";
    /**
     * The request-log entry for a login; the empty-field checks expect it to appear zero times.
     */
    private static final String LOGIN = "POST /api/users/login";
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        Host.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen finished and the app went back to the (single-task) main screen. */
    private static void backToMain(ActivityController<? extends Activity> main, Activity from) {
        Host.waitFor("the return to the main screen", from::isFinishing);
        // The intent is delivered through newIntent and the controller is restarted and resumed,
        // so the main screen refreshes its views; idling the looper runs posted updates before any
        // assertion.
        main.newIntent(Host.next(from, MainActivity.class)).restart().resume();
        ShadowLooper.idleMainLooper();
    }

    private int requests(String request) {
        // Counts repeated entries too, so the result is the exact number of matching requests in
        // the log.
        return Collections.frequency(server.requests(), request);
    }

    @Test
    public void logsInWithTheServersKeyAfterRefusingEmptyFieldsAndAWrongPassword() throws Exception {
        ActivityController<? extends Activity> main = Host.reachMain(server);
        // Before any login there is no key, so the signed query comes back empty; after login the
        // same call must return a non-empty result.
        assertTrue(ApiSigner.buildSignedQuery("/users/userinfo", new HashMap<String, String>()).isEmpty());
        Activity login = Host.openLogin(main);
        Host.assertApart(login.findViewById(R.id.phoneExt), login.findViewById(R.id.passwordExt), login.findViewById(R.id.loginBtn));

        Host.tap(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.phoneExt, PHONE);
        Host.tap(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.register_pwd_no_empty), ShadowToast.getTextOfLatestToast());
        // Both refusals happen locally, because no login request has reached the server.
        assertEquals(0, requests(LOGIN));

        Host.type(login, R.id.passwordExt, "654321");
        Host.tap(login, R.id.loginBtn);
        waitForToast("wrong password");
        // The server's refusal leaves the session logged out.
        assertFalse(UserSession.getInstance().isLoggedIn());

        Host.type(login, R.id.passwordExt, "123456");
        Host.tap(login, R.id.loginBtn);
        backToMain(main, login);

        assertEquals("Demo", text(main.get(), R.id.home_login_tips_text));
        assertTrue(UserSession.getInstance().isLoggedIn());
        String key = new UserDao().getCurrentUser().getPrivatekey();
        // The stored key is Base64 text that must decode to bytes RsaKeyHelper can parse as a
        // private key.
        assertNotNull(RsaKeyHelper.parsePrivateKey(Base64.decode(key, Base64.DEFAULT)));
        assertFalse(ApiSigner.buildSignedQuery("/users/userinfo", new HashMap<String, String>()).isEmpty());
    }

    @Test
    public void aNewDeviceLogsInWithTheSmsCode() throws Exception {
        // the user last logged in on another phone
        new UsersApi().userLogin(PHONE, Md5Util.md5("123456"), 0, "", null, "other-phone");
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Activity login = Host.openLogin(main);
        Host.type(login, R.id.phoneExt, PHONE);
        Host.type(login, R.id.passwordExt, "123456");
        Host.tap(login, R.id.loginBtn);
        // peekNextStartedActivity leaves the intent in place, so Host.next can still take it on
        // the following line.
        Host.waitFor("the SMS step", () -> shadowOf(login).peekNextStartedActivity() != null);

        Activity sms = Host.open(Host.next(login, SmsLoginActivity.class)).get();
        // The countdown is already running when the SMS screen opens, and its label reads 89 plus
        // the seconds string.
        assertEquals("89" + sms.getString(R.string.second), text(sms, R.id.verificationClickTxt));
        Host.type(sms, R.id.verificationExt, String.valueOf(server.users.smsCode(PHONE, 3)));
        Host.tap(sms, R.id.nextBtn);
        backToMain(main, sms);

        // The password screen closes as well, so going back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("Demo", text(main.get(), R.id.home_login_tips_text));
    }

    @Test
    public void registersWithTheSmsCodeAndEndsLoggedIn() {
        String phone = "13900000009";
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Activity login = Host.openLogin(main);
        assertEquals("register", text(login, R.id.registerTxt));
        Host.tapOnScreen(login, R.id.registerTxt);
        Activity register = Host.open(Host.next(login, RegisterActivity.class)).get();

        Host.type(register, R.id.phoneExt, phone);
        assertEquals(register.getString(R.string.get_verification_code), text(register, R.id.verificationClickTxt));
        Host.tap(register, R.id.verificationClickTxt);
        Host.waitFor("the SMS code", () -> server.users.smsCode(phone, 1) != null);
        int code = server.users.smsCode(phone, 1);
        // A wrong code is made by adding 1 and wrapping 999999 to 100000, so it always has six
        // digits and never equals the real one; for example 123456 becomes 123457.
        Host.type(register, R.id.verificationExt, String.valueOf(code == 999999 ? 100000 : code + 1));
        Host.type(register, R.id.passwordExt, "abc123");
        ((CheckBox) register.findViewById(R.id.dealCheckBox)).setChecked(true);
        Host.tap(register, R.id.submitBtn);
        // The wrong code is refused with this toast, and the screen stays open for a retry.
        waitForToast(register.getString(R.string.register_error_tip2));

        Host.type(register, R.id.verificationExt, String.valueOf(code));
        Host.tap(register, R.id.submitBtn);
        backToMain(main, register);

        assertTrue(login.isFinishing());
        assertEquals(phone, UserSession.getInstance().getPhone());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() {
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Activity login = Host.openLogin(main);
        assertEquals("forget password", text(login, R.id.forgetPwdTxt));
        Host.tapOnScreen(login, R.id.forgetPwdTxt);
        Intent toReset = Host.next(login, ForgetPwdActivity.class);
        Activity reset = Host.open(toReset).get();

        Host.type(reset, R.id.phoneExt, PHONE);
        Host.tap(reset, R.id.verificationClickTxt);
        Host.waitFor("the SMS code", () -> server.users.smsCode(PHONE, 2) != null);
        Host.type(reset, R.id.verificationExt, String.valueOf(server.users.smsCode(PHONE, 2)));
        Host.type(reset, R.id.passwordExt, "abc456");
        Host.tap(reset, R.id.submitBtn);
        Host.waitFor("the reset", reset::isFinishing);
        // The reset screen's result is handed back to the login screen by hand, and that is what
        // fills in the phone field.
        shadowOf(login).receiveResult(toReset, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        assertEquals(PHONE, text(login, R.id.phoneExt));

        Host.type(login, R.id.passwordExt, "123456");
        Host.tap(login, R.id.loginBtn);
        // The old password is refused after the reset.
        waitForToast("wrong password");
        Host.type(login, R.id.passwordExt, "abc456");
        Host.tap(login, R.id.loginBtn);
        backToMain(main, login);
        assertEquals("Demo", text(main.get(), R.id.home_login_tips_text));
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private static void touch(View view) {
        // Both events are at 1,1 and 10 ms apart, which lands inside any laid-out view; idling the
        // looper runs whatever the click posts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCodeCountdownResumesAfterRecreationAndRefusesASecondRequest() {
        // RegisterActivity is built on its own, without a main screen, since only the countdown is
        // under test.
        ActivityController<RegisterActivity> register = org.robolectric.Robolectric
                .buildActivity(RegisterActivity.class).setup();
        Host.type(register.get(), R.id.phoneExt, "13900000009");
        touch(register.get().findViewById(R.id.verificationClickTxt));
        Host.waitFor("the code request", () -> requests("POST /api/users/sendsmscode") == 1);
        Host.pass(30000);
        // If the count starts at 89 as on the SMS screen, after 30 s it reads 89 - 30 = 59.
        assertEquals("59" + register.get().getString(R.string.second), text(register.get(), R.id.verificationClickTxt));

        // After recreation, the new activity must carry on the running count rather than start
        // over.
        register.recreate();
        Host.pass(10000);
        // parseInt fails if the label no longer holds a number; 10 s after the 59 reading, a value
        // near 49 is expected, and the open range of 45 to 50 allows a few seconds of slack.
        int left = Integer.parseInt(text(register.get(), R.id.verificationClickTxt).replace(register.get().getString(R.string.second), ""));
        assertTrue("left " + left, left > 45 && left < 50);
        touch(register.get().findViewById(R.id.verificationClickTxt));
        Host.pass(1000);
        // A touch during the countdown sends no request, so the log still holds exactly one.
        assertEquals(1, requests("POST /api/users/sendsmscode"));
    }
}
