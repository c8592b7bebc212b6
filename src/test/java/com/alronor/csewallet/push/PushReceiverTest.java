/*
 * Drives the app's push receiver by broadcasting what the push service would deliver, then reads
 * which activity the receiver starts. Each test first brings up the main screen and waits until
 * the service record is stored. push returns the activity started once the main looper has run the
 * receiver, or null when none is started. Messages and tapped notifications arrive under different
 * actions but map the type field to the same pages.
 */
package com.alronor.csewallet.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.trading.PayRefundInfoActivity;
import com.alronor.csewallet.ui.trading.PaySuccessActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import io.swagger.client.model.TradeRecordModel;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered by the push service to the app's receiver open the page of their type on the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * A type 3 push with a full refund record; both tests expect it to open the refund page with a
     * TradeRecordModel built from these fields.
     */
    private static final String REFUND = "{\"type\":3,\"refundno\":\"R1\",\"tradeno\":\"T1\",\"outtradeno\":\"O1\","
            + "\"amount\":150,\"productdesc\":\"Refund of a ride\",\"creatat\":\"2026-12-01 10:00:00\"}";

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

    /** The main screen running, the service it shows on pages stored. */
    private void mainRunning() {
        Host.reachMain();
        Host.waitFor("the service", () -> new ServiceDao().load() != null);
        // Clearing what was started so far lets push return only the activity the push itself
        // starts.
        shadowOf(Host.app()).clearNextStartedActivities();
    }

    /** The push service hands a notification shown, or one tapped, to the app. */
    private static Intent push(String action, String customContent) {
        // Setting the package limits the broadcast to the app's own receivers. The JSON goes in
        // the push library's custom-content extra.
        Host.app().sendBroadcast(new Intent(action).setPackage(Host.app().getPackageName())
                .putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, customContent));
        // Broadcast receivers run on the main looper, so it is idled before the started activity
        // is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void messagesOpenTheRefundWithItsRecordTheCardApplicationOrTheRideDialog() {
        mainRunning();

        Intent refund = push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, REFUND);
        assertOpens(PayRefundInfoActivity.class, refund);
        Activity page = Host.open(refund).get();
        // The refund record travels as a serializable extra named data and keeps the push's trade
        // number.
        assertEquals("T1", ((TradeRecordModel) refund.getSerializableExtra("data")).getTradeno());
        assertEquals("Refund of a ride", ((TextView) page.findViewById(R.id.refundInfoTxt)).getText().toString());

        assertOpens(SelectCardActivity.class, push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, "{\"type\":2}"));

        // Type 4 starts no activity and instead shows an alert naming the up station.
        assertNull(push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, "{\"type\":4,\"upstationname\":\"Station A\"}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.main_message_dialog_tips_paysucceed, "Station A"),
                ((TextView) dialog.findViewById(R.id.dialog_bus_stop_txt)).getText().toString());
    }

    @Test
    public void aTappedNotificationOpensItsPageOnce() {
        mainRunning();

        String paid = "{\"type\":1,\"money\":200,\"balance\":4800,\"tradedesc\":\"Ride\"}";
        Intent success = push(XGPushBaseReceiver.ACTION_FEEDBACK, paid);
        assertOpens(PaySuccessActivity.class, success);
        // A tapped payment push passes its JSON on unchanged as the customContent extra.
        assertEquals(paid, success.getStringExtra("customContent"));
        // Null here shows the tap started its page once and not twice.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        Intent refund = push(XGPushBaseReceiver.ACTION_FEEDBACK, REFUND);
        assertOpens(PayRefundInfoActivity.class, refund);
        // The amount 150 from the JSON reaches the record, so a tapped refund carries the same
        // data as a message.
        assertEquals(150, (int) ((TradeRecordModel) refund.getSerializableExtra("data")).getAmount());
    }
}
