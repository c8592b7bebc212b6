/*
 * Robolectric tests drive the mine tab's security screens end to end against a local stub server:
 * changing the login password and the phone by SMS code, and turning pay-safety gesture and
 * fingerprint locks on and off. Each test reaches its screen from app start through reachSafe or
 * reachPaySafe, then acts on views through Host and reads back what was stored through
 * UserSettingDao. The gesture helpers turn cell indexes of the 3x3 pattern grid into touch
 * strokes, and into the MD5 digest the app is expected to store. The stub server is started before
 * each test; it is stopped and the database closed after each test, so no state carries over.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserSettingDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.model.UserSettingModel;
import com.alronor.csewallet.ui.login.ForgetPwdActivity;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.widget.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import io.swagger.client.api.UsersApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's security screens: login password, phone, and pay safety with fingerprint and
 * gesture.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    private static final String PHONE = "13800000000";
    /**
     * Cells are numbered row by row from 0 at top left to 8 at bottom right, so Z runs along the
     * top row, through the centre and along the bottom row. L runs down the left column and then
     * along the bottom row; the two patterns differ, so either can serve as the wrong one.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private static final int[] L = {0, 3, 6, 7, 8};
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

    /** From the start, logged in, through the mine tab's security entry. */
    private Activity reachSafe() {
        // The login uses the same password that the password checks in later tests type, "123456".
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Host.logIn(main, PHONE, "123456");
        Host.tap(main.get(), R.id.mimeTabBtn);
        Host.tap(main.get(), R.id.safeGridLayout);
        return Host.open(Host.next(main.get(), SafeActivity.class)).get();
    }

    private FragmentActivity reachPaySafe() {
        Activity safe = reachSafe();
        Host.tap(safe, R.id.paySafeGridLayout);
        return (FragmentActivity) Host.open(Host.next(safe, PaySafeActivity.class)).get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    private static UserSettingModel setting() {
        return new UserSettingDao().getCurrent();
    }

    /**
     * Joins the cell indexes as decimal digits with no separator and hashes the result: Z gives
     * "0124678" and L gives "03678". Tests compare the stored gesture with this digest.
     */
    private static String md5Of(int... cells) {
        StringBuilder sb = new StringBuilder();
        for (int cell : cells) {
            sb.append(cell);
        }
        return Md5Util.md5(sb.toString());
    }

    /** A finger's stroke through the given cells of a pattern grid. */
    private static void draw(View root, int... cells) {
        LockPatternView view = (LockPatternView) root.findViewById(R.id.lockPatternView);
        // With zero size every computed coordinate would be 0 and the whole stroke would land in
        // cell 0, so a grid that was never laid out fails here rather than passing silently.
        assertTrue("the grid has no size", view.getWidth() > 0 && view.getHeight() > 0);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        // Sends cells.length + 1 events, 50 ms apart: DOWN on the first cell, MOVE on each later
        // cell, then UP repeated on the last cell, which is why the index is clamped with
        // Math.min. For {4} it sends DOWN and UP both on the centre. An empty array throws,
        // because cells[-1] is read.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Touches the centre of a cell. For a 300x300 view w = h = 100, so cell 7 (column 1,
            // row 2) is hit at x = 150, y = 250.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, w * (cell % 3 + 0.5f), h * (cell / 3 + 0.5f), 0));
        }
        // Runs whatever the view posted in reply to the stroke, so that messages and stored
        // settings are up to date when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Fragment shown(FragmentActivity activity, String tag) {
        // Idling first lets pending fragment transactions commit; a fragment that is still being
        // removed counts as not shown, so callers can assert that a dialog is gone with
        // assertNull.
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() ? fragment : null;
    }

    /** The pay-safety screen's gesture switch, answered by drawing the pattern twice. */
    private static void turnGestureOn(FragmentActivity paySafe, int... cells) {
        // Drawing the same pattern twice confirms it, and the create screen must then finish; a
        // mismatch leaves it open, as aWrongSecondPatternIsNotStored shows.
        Host.tap(paySafe, R.id.gestureVSwitch);
        Activity create = Host.open(Host.next(paySafe, CreateGestureActivity.class)).get();
        draw(create.getWindow().getDecorView(), cells);
        draw(create.getWindow().getDecorView(), cells);
        assertTrue(create.isFinishing());
    }

    /**
     * Reports the fingerprint feature, detected hardware and one enrolled fingerprint, so the
     * pay-safety screen offers fingerprint pay. The shadow is returned so that tests can make the
     * next authentication fail or succeed.
     */
    private static ShadowFingerprintManager fingerprintHardware() {
        shadowOf(Host.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager hardware = Shadow.extract(Host.app().getSystemService(FingerprintManager.class));
        hardware.setIsHardwareDetected(true);
        hardware.setDefaultFingerprints(1);
        return hardware;
    }

    @Test
    public void changesTheLoginPasswordWithAnSmsCode() throws Exception {
        Activity safe = reachSafe();
        Host.tap(safe, R.id.changePwdeGridLayout);
        Intent toChange = Host.next(safe, ForgetPwdActivity.class);
        // The same ForgetPwdActivity serves both flows; the "type" extra picks the change-password
        // variant, and -1 would show that no extra was sent.
        assertEquals(ForgetPwdActivity.CHANGE_PWD_TYPE, toChange.getIntExtra("type", -1));
        Activity change = Host.open(toChange).get();

        Host.type(change, R.id.phoneExt, PHONE);
        Host.tap(change, R.id.verificationClickTxt);
        // The code is read back from the stub server's record for this phone, so the test never
        // has to guess it.
        Host.waitFor("the SMS code", () -> server.users.smsCode(PHONE, 2) != null);
        Host.type(change, R.id.verificationExt, String.valueOf(server.users.smsCode(PHONE, 2)));
        Host.type(change, R.id.passwordExt, "abc456");
        Host.tap(change, R.id.submitBtn);
        Host.waitFor("the change", change::isFinishing);

        // The change is proved by logging in against the stub server with the MD5 of the new
        // password; userLogin returning a non-null result means that password is accepted.
        assertNotNull(new UsersApi().userLogin(PHONE, Md5Util.md5("abc456"), 0, "", null, null));
    }

    @Test
    public void changesThePhoneAndOpensTheLoginWithTheNewOne() {
        String phone = "13900000011";
        Activity safe = reachSafe();
        Host.tap(safe, R.id.changePhoneGridLayout);
        Activity change = Host.open(Host.next(safe, ChangePhoneActivity.class)).get();

        Host.tap(change, R.id.verificationClickTxt);
        // The first step sends a code to the current phone, and its form is replaced by the
        // changePhone2Fragment form, which asks for the new number.
        Host.waitFor("the SMS code to the old phone", () -> server.users.smsCode(PHONE, 4) != null);
        Host.type(change, R.id.verificationExt, String.valueOf(server.users.smsCode(PHONE, 4)));
        Host.tap(change, R.id.nextBtn);
        Host.waitFor("the new phone's form", () -> shown((FragmentActivity) change, "changePhone2Fragment") != null);

        Host.type(change, R.id.phoneExt, phone);
        Host.tap(change, R.id.verificationClickTxt);
        Host.waitFor("the SMS code to the new phone", () -> server.users.smsCode(phone, 5) != null);
        Host.type(change, R.id.verificationExt, String.valueOf(server.users.smsCode(phone, 5)));
        Host.tap(change, R.id.submitBtn);
        Host.waitFor("the change", change::isFinishing);

        // After the change the login screen is started with the new number filled in, and the old
        // password still works with it.
        Activity login = Host.open(Host.next(change, LoginActivity.class)).get();
        assertEquals(phone, text(login.getWindow().getDecorView(), R.id.phoneExt));
        Host.type(login, R.id.passwordExt, "123456");
        Host.tap(login, R.id.loginBtn);
        Host.waitFor("the login", login::isFinishing);
        Host.next(login, MainActivity.class);
        assertEquals(phone, UserSession.getInstance().getPhone());
    }

    @Test
    public void theGestureSwitchStoresAPatternDrawnTwiceAndAsksForItToTurnOff() {
        FragmentActivity paySafe = reachPaySafe();
        // The gesture options below the switch stay hidden until a gesture is stored.
        assertEquals(View.GONE, paySafe.findViewById(R.id.gestureLinear).getVisibility());

        turnGestureOn(paySafe, Z);
        assertEquals(md5Of(Z), setting().getGesture());
        assertEquals(1, setting().getIsGesture());
        assertTrue(checked(paySafe, R.id.gestureVSwitch));
        assertEquals(View.VISIBLE, paySafe.findViewById(R.id.gestureLinear).getVisibility());

        // Turning the gesture off is not immediate: the switch stays on until the
        // gestureCheckActivity dialog accepts the stored pattern.
        Host.tap(paySafe, R.id.gestureVSwitch);
        assertTrue(checked(paySafe, R.id.gestureVSwitch));
        draw(shown(paySafe, "gestureCheckActivity").getView(), Z);
        assertNull(shown(paySafe, "gestureCheckActivity"));
        assertFalse(checked(paySafe, R.id.gestureVSwitch));
        assertEquals(0, setting().getIsGesture());
    }

    @Test
    public void aWrongSecondPatternIsNotStored() {
        FragmentActivity paySafe = reachPaySafe();
        Host.tap(paySafe, R.id.gestureVSwitch);
        Activity create = Host.open(Host.next(paySafe, CreateGestureActivity.class)).get();
        View root = create.getWindow().getDecorView();

        draw(root, Z);
        assertEquals(create.getString(R.string.gesture_draw_again), text(root, R.id.messageTxt));
        draw(root, L);
        assertEquals(create.getString(R.string.gesture_mismatch), text(root, R.id.messageTxt));
        assertFalse(create.isFinishing());
        // A mismatch stores nothing at all; no setting row exists yet, so setting() returns null.
        assertNull(setting());
        assertFalse(checked(paySafe, R.id.gestureVSwitch));

        // after a reset the second pattern starts over
        Host.tap(create, R.id.resetBtn);
        draw(root, L);
        draw(root, L);
        assertTrue(create.isFinishing());
        assertEquals(md5Of(L), setting().getGesture());
    }

    @Test
    public void fiveWrongGesturesOpenThePasswordCheckWhichResetsTheCount() {
        FragmentActivity paySafe = reachPaySafe();
        turnGestureOn(paySafe, Z);

        Host.tap(paySafe, R.id.gestureVSwitch);
        View check = shown(paySafe, "gestureCheckActivity").getView();
        // Every wrong pattern raises the stored count by one, and for the first four the check
        // dialog stays open and shows the mismatch message.
        for (int i = 1; i <= 4; i++) {
            draw(check, L);
            assertEquals(i, setting().getGestureCheckCount());
        }
        assertEquals(paySafe.getString(R.string.gesture_mismatch), text(check, R.id.messageTxt));
        assertNull(shown(paySafe, "GestureErrorFragment"));
        // The fifth wrong pattern closes the check dialog and opens GestureErrorFragment, which
        // asks for the login password.
        draw(check, L);
        assertNull(shown(paySafe, "gestureCheckActivity"));
        assertEquals(5, setting().getGestureCheckCount());

        // the right gesture no longer helps: the password check comes at once
        DialogFragment error = (DialogFragment) shown(paySafe, "GestureErrorFragment");
        error.dismiss();
        // The stored count is still 5, so the switch now skips the gesture check and goes straight
        // to the password dialog.
        Host.tap(paySafe, R.id.gestureVSwitch);
        assertNull(shown(paySafe, "gestureCheckActivity"));
        View password = shown(paySafe, "GestureErrorFragment").getView();
        ((TextView) password.findViewById(R.id.pwdExt)).setText("123456");
        password.findViewById(R.id.validatePwdTxt).performClick();
        Host.waitFor("the password check", () -> shown(paySafe, "GestureErrorFragment") == null);

        // The correct password both resets the count to 0 and completes the turn-off the switch
        // had asked for.
        assertEquals(0, setting().getGestureCheckCount());
        assertFalse(checked(paySafe, R.id.gestureVSwitch));
        assertEquals(0, setting().getIsGesture());
    }

    @Test
    public void fingerprintPayTurnsOnOnlyAfterTheFingerIsVerified() {
        ShadowFingerprintManager hardware = fingerprintHardware();
        FragmentActivity paySafe = reachPaySafe();
        assertTrue(Host.texts(paySafe.getWindow()).contains("fingerprint pay"));

        Host.tap(paySafe, R.id.fingerSwitch);
        View dialog = shown(paySafe, "fingerValidationFragment").getView();
        // A failed match only updates the tip; the switch stays off and the dialog stays open for
        // another try.
        hardware.authenticationFails();
        ShadowLooper.idleMainLooper();
        assertEquals(paySafe.getString(R.string.fingerprint_not_recognized), text(dialog, R.id.tipTxt));
        assertFalse(checked(paySafe, R.id.fingerSwitch));

        hardware.authenticationSucceeds();
        // After success 800 ms of clock are let pass before the dialog is expected to be gone and
        // the switch on.
        Host.pass(800);
        assertNull(shown(paySafe, "fingerValidationFragment"));
        assertTrue(checked(paySafe, R.id.fingerSwitch));
        assertEquals(1, setting().getIsFingerPrint());
    }

    @Test
    public void aFingerprintLockoutFallsBackToTheLoginPassword() {
        fingerprintHardware();
        FragmentActivity paySafe = reachPaySafe();
        // The first pass types a wrong password and the second the correct one, so the switch is
        // expected off after the first and on after the second.
        for (String password : new String[]{"654321", "123456"}) {
            Host.tap(paySafe, R.id.fingerSwitch);
            View dialog = shown(paySafe, "fingerValidationFragment").getView();
            // Until the sensor fails, the dialog shows only the fingerprint part; the password
            // part is hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.pwdLayout).getVisibility());
            // the host's sensor locks out; its shadow has no call for that, so its callback is told
            FingerprintManager.AuthenticationCallback callback = ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "locked out");
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, dialog.findViewById(R.id.fingerLayout).getVisibility());

            ((TextView) dialog.findViewById(R.id.pwdExt)).setText(password);
            dialog.findViewById(R.id.validatePwdTxt).performClick();
            Host.waitFor("the password check", () -> shown(paySafe, "fingerValidationFragment") == null);
            assertEquals(password.equals("123456"), checked(paySafe, R.id.fingerSwitch));
        }
        // The wrong password's error toast is still the latest one after the loop, so the correct
        // password shows no toast of its own.
        assertEquals(paySafe.getString(R.string.validate_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, setting().getIsFingerPrint());
    }

    @Test
    public void showGestureAndChangeGestureActOnTheStoredSettings() {
        FragmentActivity paySafe = reachPaySafe();
        turnGestureOn(paySafe, Z);
        assertTrue(Host.texts(paySafe.getWindow()).containsAll(Arrays.asList("gesture password", "show gesture")));
        assertTrue(checked(paySafe, R.id.showGestureSwitch));
        // The tap turns show gesture off, which the reopened screen must read back from storage.
        Host.tap(paySafe, R.id.showGestureSwitch);

        Host.tap(paySafe, R.id.changeGePwdGridLayout);
        Activity create = Host.open(Host.next(paySafe, CreateGestureActivity.class)).get();
        draw(create.getWindow().getDecorView(), L);
        draw(create.getWindow().getDecorView(), L);
        assertEquals(md5Of(L), setting().getGesture());

        // A fresh PaySafeActivity has no in-memory state from the first one, so its switches can
        // only reflect the stored settings: show gesture off, gesture still on.
        Activity again = Host.open(new Intent(paySafe, PaySafeActivity.class)).get();
        assertFalse(checked(again, R.id.showGestureSwitch));
        assertTrue(checked(again, R.id.gestureVSwitch));
    }
}
