package com.alronor.csewallet.nfc;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NFC card jobs from the home tab's NFC entry, with a simulated card: read, its records, the
 * top-up payment and writing the load to the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SimCard.Field.class)
public class NfcCardTest {

    private static final String CARD = "5510000000000001";

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
        Host.clockAt(12, 0);
    }

    @After
    public void stop() {
        SimCard.takeAway();
        TimeZone.setDefault(null);
        DbManager.getInstance().close();
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the start, logged in, through the home tab's NFC entry to the read screen, NFC on. */
    private ActivityController<? extends Activity> openNfc() {
        ActivityController<? extends Activity> main = Host.reachMain(server);
        Host.logIn(main, "13800000000", "123456");
        shadowOf(Host.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(Host.app())).setEnabled(true);
        Host.tap(main.get(), R.id.home_card_nfc_layout);
        return Host.open(Host.next(main.get(), NFCActivity.class));
    }

    /** Reads the card on the read screen: the card's screen that opens. */
    private static ActivityController<? extends Activity> read(ActivityController<? extends Activity> nfc, SimCard card) throws Exception {
        card.tapOn(nfc);
        Host.waitFor("the card's screen", () -> shadowOf(nfc.get()).peekNextStartedActivity() != null);
        return Host.open(Host.next(nfc.get(), NFCSelectActivity.class));
    }

    @Test
    public void readsTheCardsNumberBalanceAndRecords() throws Exception {
        ActivityController<? extends Activity> nfc = openNfc();
        assertEquals(nfc.get().getString(R.string.nfc_ok_tip), text(nfc.get(), R.id.tipTxt));

        Activity card = read(nfc, new SimCard(server, CARD, 5000).trade(-200)).get();
        assertEquals(CARD, text(card, R.id.tv_CardNumber));
        assertEquals("48.00", text(card, R.id.tv_Money));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_Record).getVisibility());
        assertTrue(card.findViewById(R.id.payBtn).isEnabled());
    }
}
