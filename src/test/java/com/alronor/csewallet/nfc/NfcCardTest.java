/*
 * Robolectric tests that drive the NFC card screens from the home tab with a SimCard shadow and a
 * stub server, then check the screens, the requests the stub logged and the simulated card's
 * balance. Each test starts a fresh stub and a noon clock, and the After undoes every piece of
 * shared static state: the payment screen, PayTask's paid flag, the card on the reader, the
 * default time zone, the database and the stub. The helpers build on each other. openNfc reaches
 * the read screen, read taps a card there, and openWrite continues to the write screen for the
 * card's first load. written then waits for that write's result.
 */
package com.alronor.csewallet.nfc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.App;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.CsnfcconfirmDao;
import com.alronor.csewallet.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.TimeZone;

import io.swagger.client.ApiClient;
import io.swagger.client.model.CsnfcquancunrecordModel;
import stubserver.Csnfc;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NFC card jobs from the home tab's NFC entry, with a simulated card: read, its records, the
 * top-up payment and writing the load to the card; a card that is not read, a card refusing the
 * load, a card lost mid-write, a confirm the server did not get, and the maintenance window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimCard.Field.class)
public class NfcCardTest {

    /**
     * Cards seen by the stub server with no load waiting to be written.
     */
    private static final String CARD = "5510000000000001";

    /** A card with a load paid before the start (seed "nfcloads"). */
    private static final String PAID_CARD = "5510000000000002";

    /**
     * Started fresh in each test; its csnfc part holds the loads that the assertions read.
     */
    private StubServer server;
    /**
     * Kept after openNfc so that the maintenance test can tap the home tab's NFC entry a second
     * time.
     */
    private ActivityController<? extends Activity> main;
    /** The payment screen of a test, ended after it so that it hears no later test's events. */
    private ActivityController<? extends Activity> pay;

    /**
     * The clock is set to 12:00, which is outside the window that the maintenance test reaches at
     * 23:45.
     */
    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
        Host.clockAt(12, 0);
    }

    @After
    public void stop() {
        // Only the top-up test opens a payment screen, so pay stays null in the others.
        if (pay != null) {
            pay.pause().stop().destroy();
        }
        // PayTask's flag is static, so a paid state left by the top-up test would carry into the
        // next test.
        PayTask.setPaid(false);
        // The simulated card is static too; it is taken off the reader so that no later test
        // starts with it in place.
        SimCard.takeAway();
        // Passing null makes the JVM fall back to its default zone the next time the default is
        // read.
        TimeZone.setDefault(null);
        DbManager.getInstance().close();
        server.stop();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the start, logged in, through the home tab's NFC entry to the read screen, NFC on. */
    private ActivityController<? extends Activity> openNfc() {
        main = Host.reachMain(server);
        Host.logIn(main, "13800000000", "123456");
        // Through shadows, the package manager reports the NFC feature and the default adapter
        // reports NFC enabled; both are set before the entry is tapped.
        shadowOf(Host.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(Host.app())).setEnabled(true);
        Host.tap(main.get(), R.id.home_card_nfc_layout);
        return Host.open(Host.next(main.get(), NFCActivity.class));
    }

    /** Reads the card on the read screen: the card's screen that opens. */
    private static ActivityController<? extends Activity> read(ActivityController<? extends Activity> nfc, SimCard card) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so Host.next can still take it and
        // check that it is for NFCSelectActivity.
        card.tapOn(nfc);
        Host.waitFor("the card's screen", () -> shadowOf(nfc.get()).peekNextStartedActivity() != null);
        return Host.open(Host.next(nfc.get(), NFCSelectActivity.class));
    }

    /** The list's row at position, once the list shows rows. */
    private static View row(Activity activity, int id, int position) {
        // The wait needs more than position items, because findViewHolderForAdapterPosition
        // returns null for rows not yet bound; the 100 ms pass gives the list time to lay them
        // out.
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        Host.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Host.pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a dialog showing the message. */
    private static void waitForDialog(Activity activity, int message) {
        // A missing dialog, or one that is no longer showing, counts as not yet shown; the message
        // is compared with the resolved string, not with a resource id.
        Host.waitFor("the dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
            return shown != null && shown.getText().toString().equals(activity.getString(message));
        });
    }

    /** The card's screen, its loads to write, and the write screen for the first. */
    private ActivityController<? extends Activity> openWrite(SimCard card) throws Exception {
        // The rewrite button is tapped only after the stub has logged the load-list request, so
        // the list screen opens with data to show; row 0 is the first load.
        Activity select = read(openNfc(), card).get();
        Host.waitFor("the card's loads", () -> server.requests().contains("GET /api/csnfc/quancunrecordlist"));
        Host.tap(select, R.id.rewriteBtn);
        Activity loads = Host.open(Host.next(select, NFCReWriteActivity.class)).get();
        row(loads, R.id.tradingRecycler, 0).findViewById(R.id.rootRelative).performClick();
        return Host.open(Host.next(loads, NFCWriteActivity.class));
    }

    /** Waits for the result of a write. */
    private static Activity written(ActivityController<? extends Activity> write) {
        // The result counts as shown once newMoneyTxt exists in the write screen's current layout.
        Host.waitFor("the written load", () -> write.get().findViewById(R.id.newMoneyTxt) != null);
        return write.get();
    }

    /**
     * Returns the stub's first load for the card and throws if the card has none.
     */
    private Csnfc.Load load(String cardno) {
        return server.csnfc.loads(cardno).get(0);
    }

    @Test
    public void readsTheCardsNumberBalanceAndRecords() throws Exception {
        ActivityController<? extends Activity> nfc = openNfc();
        assertEquals(nfc.get().getString(R.string.nfc_ok_tip), text(nfc.get(), R.id.tipTxt));

        // Starting at 5000 in cents, a trade of -200 leaves 4800, which the screen shows as
        // "48.00".
        Activity card = read(nfc, new SimCard(server, CARD, 5000).trade(-200)).get();
        assertEquals(CARD, text(card, R.id.tv_CardNumber));
        assertEquals("48.00", text(card, R.id.tv_Money));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_Record).getVisibility());
        assertTrue(card.findViewById(R.id.payBtn).isEnabled());
    }

    @Test
    public void aCardWithoutTheCityApplicationIsNotRead() throws Exception {
        ActivityController<? extends Activity> nfc = openNfc();
        // The card is set up to refuse with (0xA4, 0x6A82). The read-failed dialog must appear,
        // and no screen may be started.
        new SimCard(server, CARD, 5000).refuse(0xA4, 0x6A82).tapOn(nfc);

        waitForDialog(nfc.get(), R.string.nfc_read_failed);
        assertNull(shadowOf(nfc.get()).getNextStartedActivity());
    }

    @Test
    public void recordsShowLoadsInGreenAndRidesInOrange() throws Exception {
        // A load of 1000 is traded before a ride of -200, so row 0 holding "-2.00" and row 1
        // holding "+10.00" shows the most recent trade is listed first.
        Activity card = read(openNfc(), new SimCard(server, CARD, 5000).trade(1000).trade(-200)).get();
        Host.tap(card, R.id.tv_Record);
        Activity records = Host.open(Host.next(card, NFCRecordActivity.class)).get();

        TextView ride = (TextView) row(records, R.id.tradingRecycler, 0).findViewById(R.id.nfc_trade_money);
        TextView load = (TextView) row(records, R.id.tradingRecycler, 1).findViewById(R.id.nfc_trade_money);
        assertEquals("-2.00", ride.getText().toString());
        assertEquals(0xFFFF9900, ride.getCurrentTextColor());
        assertEquals("+10.00", load.getText().toString());
        assertEquals(0xFF1AB667, load.getCurrentTextColor());
    }

    @Test
    public void aPaidTopUpBecomesALoadToWriteToTheCard() throws Exception {
        // The package name is installed and PayTask's flag is set to paid, so the payment returns
        // as successful.
        Host.install("com.eg.android.AlipayGphone");
        PayTask.setPaid(true);
        Activity card = read(openNfc(), new SimCard(server, CARD, 5000)).get();
        Host.tap(card, R.id.payBtn);
        pay = Host.open(Host.next(card, NFCPayActivity.class));
        Activity screen = pay.get();

        // The wait for row 1 makes sure at least two amounts are listed before row 0 is chosen.
        // Row 0 becomes a 10.00元 order, which the stub stores as 1000.
        row(screen, R.id.mRecyclerView, 1);
        row(screen, R.id.mRecyclerView, 0).performClick();
        Host.tap(screen, R.id.payBtn);
        // The result button exists before payment finishes, so the wait also requires its text to
        // have changed to the go-to-write-card string.
        Host.waitFor("the paid order", () -> screen.findViewById(R.id.resultBtn) != null && text(screen, R.id.resultBtn).equals(screen.getString(R.string.nfc_go_write_card)));
        assertEquals("10.00元", text(screen, R.id.resultMoneyTxt));
        assertEquals(1000, load(CARD).money);

        Host.tap(screen, R.id.resultBtn);
        Activity loads = Host.open(Host.next(screen, NFCReWriteActivity.class)).get();
        // The loads screen starts the write screen by itself. The test checks that the "record"
        // extra carries the order id of the load the stub just created.
        Host.waitFor("the write screen", () -> shadowOf(loads).peekNextStartedActivity() != null);
        Intent write = Host.next(loads, NFCWriteActivity.class);
        assertEquals(load(CARD).orderid, ((CsnfcquancunrecordModel) write.getSerializableExtra("record")).getOrderid());
    }

    @Test
    public void writesTheLoadToTheCardAndConfirmsIt() throws Exception {
        // The seeded 20.00 load on a 50.00 balance yields 5000 + 2000 = 7000 cents, shown as
        // "70.00元".
        SimCard card = new SimCard(server, PAID_CARD, 5000);
        ActivityController<? extends Activity> write = openWrite(card);
        card.tapOn(write);

        Activity result = written(write);
        assertEquals("20.00元", text(result, R.id.resultMoneyTxt));
        assertEquals("50.00元", text(result, R.id.oldMoneyTxt));
        assertEquals("70.00元", text(result, R.id.newMoneyTxt));
        assertEquals(7000, card.balance);
        // The confirm can reach the stub after the result is shown, so status 2 is waited for
        // rather than asserted at once.
        Host.waitFor("the confirm", () -> load(PAID_CARD).status == 2);
    }

    @Test
    public void aSecondTapWhileTheLoadIsUnderWayIsIgnored() throws Exception {
        SimCard card = new SimCard(server, PAID_CARD, 5000);
        ActivityController<? extends Activity> write = openWrite(card);
        // Two taps, yet the balance ends at 7000 rather than 9000, and exactly one auth request
        // reaches the stub.
        card.tapOn(write);
        card.tapOn(write);

        written(write);
        assertEquals(7000, card.balance);
        Host.waitFor("the confirm", () -> load(PAID_CARD).status == 2);
        assertEquals(1, Collections.frequency(server.requests(), "POST /api/csnfc/auth"));
    }

    @Test
    public void aCardRefusingTheLoadGetsNoMac() throws Exception {
        // The card refuses (0x50, 0x6985), so the write fails before any auth request; the load
        // keeps status 1 and the balance stays 5000.
        SimCard card = new SimCard(server, PAID_CARD, 5000).refuse(0x50, 0x6985);
        ActivityController<? extends Activity> write = openWrite(card);
        card.tapOn(write);

        waitForDialog(write.get(), R.string.nfc_write_failed);
        assertFalse(server.requests().contains("POST /api/csnfc/auth"));
        assertEquals(1, load(PAID_CARD).status);
        assertEquals(5000, card.balance);
    }

    @Test
    public void aCardLostBeforeTheCreditLeavesTheLoadAuthorisedUntilWrittenAgain() throws Exception {
        // The card is taken away just before it would receive 0x52. After the auth, the load is
        // left at status 5, with no confirm and no credit.
        SimCard card = new SimCard(server, PAID_CARD, 5000).before(0x52, SimCard::takeAway);
        ActivityController<? extends Activity> write = openWrite(card);
        card.tapOn(write);

        waitForDialog(write.get(), R.string.nfc_write_failed);
        assertEquals(5, load(PAID_CARD).status);
        assertEquals(5000, card.balance);
        assertFalse(server.requests().contains("POST /api/csnfc/confirm"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(100);
        card.tapOn(write);
        written(write);
        assertEquals(7000, card.balance);
        Host.waitFor("the confirm", () -> load(PAID_CARD).status == 2);
    }

    @Test
    public void aConfirmTheServerDidNotGetIsKeptAndSentLater() throws Exception {
        // Just before 0x52, the API base path is moved to port 1 on loopback, so the write
        // completes on the card but the confirm call fails.
        SimCard card = new SimCard(server, PAID_CARD, 5000).before(0x52, () -> ApiClient.setBasePath("http://127.0.0.1:1/api"));
        ActivityController<? extends Activity> write = openWrite(card);
        card.tapOn(write);

        written(write);
        // A pending row in CsnfcconfirmDao shows the confirm was stored on the phone, while the
        // stub still has the load at status 5.
        Host.waitFor("the kept confirm", () -> new CsnfcconfirmDao().queryPending(10) != null);
        assertEquals(5, load(PAID_CARD).status);

        // With the stub's path restored, processPendingConfirms sends the stored confirm; the wait
        // requires status 2 and an empty pending queue.
        ApiClient.setBasePath(server.basePath());
        App.getInstance().processPendingConfirms();
        Host.waitFor("the confirm", () -> load(PAID_CARD).status == 2 && new CsnfcconfirmDao().queryPending(10) == null);
    }

    @Test
    public void theMaintenanceWindowBlocksTopUpsAndTheNfcEntry() throws Exception {
        ActivityController<? extends Activity> nfc = openNfc();
        // The clock moves to 23:45 after the read screen opened at noon, so only the card screen
        // and the second tap fall in the window.
        Host.clockAt(23, 45);
        Activity card = read(nfc, new SimCard(server, CARD, 5000)).get();
        Button payBtn = (Button) card.findViewById(R.id.payBtn);
        assertFalse(payBtn.isEnabled());
        assertEquals(card.getString(R.string.nfc_keep_tip), payBtn.getText().toString());

        Host.tap(main.get(), R.id.home_card_nfc_layout);
        // The second tap starts no screen and instead adds a fragment tagged "tag" to the main
        // screen.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNotNull(main.get().getFragmentManager().findFragmentByTag("tag"));
    }
}
