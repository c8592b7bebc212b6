/*
 * Drives the ride-code screen against a fresh stub server and checks three behaviours. First, the
 * QR image decodes to the server's code, and after 30000 ms a second code request arrives and the
 * image changes. Second, no further request is made once the activity is destroyed. Third, a
 * seeded limit balance brings up a list dialog offering the recharge. openRideCode is the shared
 * way in, going through Home as the user would, and codeCalls counts the code request in the
 * server's request log. After each test the DbManager instance is closed before the server stops,
 * so no database or stub state carries into the next test.
 */
package com.alronor.csewallet.ui.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.home.fragment.DriveTipFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ride QR code from Home's ride entry: the server's code drawn as a QR image, renewed every
 * 30 s while the screen is open, the recharge choice when the balance is too low.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveByQrActivityTest {

    /**
     * The exact request-log entry for the code call; codeCalls counts occurrences of this string,
     * so it must match the log's method-and-path form character for character.
     */
    private static final String CODE_CALL = "GET /api/qrcode/oldqrcodeinfo";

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

    /** Logged in with a QR account, through Home's ride entry. */
    private ActivityController<? extends Activity> openRideCode() {
        ActivityController<? extends Activity> main = Host.reachMain();
        // Home's own startup requests must have reached the server before logging in, and the
        // update check is the one the test waits for.
        Host.waitFor("home's calls", () -> server.requests().contains("GET /api/appversion/checkappupdate"));
        Host.logIn(main, "13800000000", "123456");
        Host.openQrAccount(main.get());
        Host.tap(main.get(), R.id.byBusBtn);
        // The ride screen is opened from the intent Home starts for DriveByQrActivity, so it
        // receives whatever extras Home puts there.
        return Host.open(Host.next(main.get(), DriveByQrActivity.class));
    }

    private int codeCalls() {
        // Duplicates count, so after one renewal the log holds this entry twice and the result is
        // 2.
        return Collections.frequency(server.requests(), CODE_CALL);
    }

    /** The text of the QR image, read as a scanner does (its light parts are transparent). */
    private static String scan(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // Pixels whose alpha byte is 0 become opaque white, because RGBLuminanceSource ignores
            // alpha and a transparent pixel would otherwise be judged by its colour bits alone;
            // for example 0x00000000 becomes 0xffffffff while 0xff000000 stays dark.
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xffffffff : pixels[i];
        }
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // ISO-8859-1 maps each byte to one char, so the expected prefix, including its NUL char,
        // can be compared as plain text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.CHARACTER_SET, "ISO-8859-1")).getText();
    }

    @Test
    public void showsTheServersCodeAsAQrImageAndRenewsIt() throws Exception {
        Activity ride = openRideCode().get();
        final ImageView qr = (ImageView) ride.findViewById(R.id.qrImg);
        // The code arrives asynchronously from the server, so scanning must wait until the
        // ImageView has a drawable.
        Host.waitFor("the code", () -> qr.getDrawable() != null);
        String first = scan(qr);
        assertTrue(first, first.startsWith("http://wallet.example\0TXM11010519491231002X|"));

        Host.pass(30000);
        // Both conditions are needed, since a second request alone does not show that the image
        // was redrawn; scanQuietly lets the wait keep polling instead of failing when a frame
        // cannot be decoded.
        Host.waitFor("the renewed code", () -> codeCalls() == 2 && !first.equals(scanQuietly(qr)));

        Host.tap(ride, R.id.scanTipTxt);
        assertTrue(ride.getFragmentManager().findFragmentByTag("DriveTipFragment") instanceof DriveTipFragment);
    }

    private static String scanQuietly(ImageView qr) {
        try {
            return scan(qr);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void stopsRenewingWhenTheScreenCloses() throws Exception {
        ActivityController<? extends Activity> ride = openRideCode();
        Host.waitFor("the code", () -> ((ImageView) ride.get().findViewById(R.id.qrImg)).getDrawable() != null);
        // Runs the activity through its whole teardown, so any renewal it scheduled has to stop
        // here for the count to stay at 1.
        ride.pause().stop().destroy();

        // 90 s spans three renewal periods; the real sleep and the further pass give background
        // work time to send a request, which would then show in the log.
        Host.pass(90000);
        Thread.sleep(500);
        Host.pass(1000);
        assertEquals(1, codeCalls());
    }

    @Test
    public void tooLowABalanceOffersTheRecharge() {
        // Raising limitbalance in the seeded qrcode object is what makes the balance too low for
        // this test.
        server.seed.getAsJsonObject("qrcode").addProperty("limitbalance", 10000);
        Activity ride = openRideCode().get();

        Host.waitFor("the recharge choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ride.getString(R.string.recharge), dialog.getListView().getAdapter().getItem(0).toString());
        // Only the first code call has been made once the dialog is up; the low-balance path asks
        // for no renewal.
        assertEquals(1, codeCalls());
    }
}
