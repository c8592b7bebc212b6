/*
 * Tests the wallet's pass screens against a stub server: the user's passes and one pass's rides,
 * and buying a pass on sale. Lists load asynchronously, so list waits for an exact item count and
 * row scrolls a position into view before reading its texts. The pay screen is recorded in
 * screens, and teardown ends it before the paid flag, the database and the server are reset.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Passes from the wallet: the user's passes and a pass's rides, the passes on sale and buying one.
 */
@RunWith(RobolectricTestRunner.class)
public class NumPassActivityTest {

    private StubServer server;
    /** Screens that listen on the event bus, ended after the test. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        PayTask.setPaid(false);
        DbManager.getInstance().close();
        server.stop();
    }

    private static RecyclerView list(Activity activity, int id, int count) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The wait ends only at the exact expected count. The 100 ms that follow let the rows be
        // laid out before they are read.
        Host.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        Host.pass(100);
        return list;
    }

    /** A row of a list, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position is scrolled into view first.
        list.scrollToPosition(position);
        Host.pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersPassesWithTheRidesLeftAndOpensAPasssRides() {
        Activity purse = Host.open(Host.reachPurse()).get();
        Host.tap(purse, R.id.numpassTxt);
        Activity passes = Host.open(Host.next(purse, NumPassActivity.class)).get();

        RecyclerView list = list(passes, R.id.numPassRecycler, 2);
        assertEquals(passes.getString(R.string.numpass_month), text(list, 0, R.id.typeTxt));
        // The month pass shows "不限次" with surrounding spaces, which is why it is trimmed. The
        // count pass at position 1 shows "9次".
        assertEquals("不限次", text(list, 0, R.id.countTxt).trim());
        assertEquals(passes.getString(R.string.numpass_count), text(list, 1, R.id.typeTxt));
        assertEquals("9次", text(list, 1, R.id.countTxt));
        assertEquals("Demo City Transit", text(list, 1, R.id.busCompanyTxt));

        row(list, 1).performClick();
        // Clicking the count pass opens its ride records, and the seed holds one ride.
        Activity rides = Host.open(Host.next(passes, TickectTradingActivity.class)).get();
        RecyclerView records = list(rides, R.id.tradingRecycler, 1);
        assertEquals("Line 8 Market Square - University", text(records, 0, R.id.ruleTxt));
    }

    @Test
    public void buysAPassOnSaleThroughTheChosenChannel() {
        Host.install("com.eg.android.AlipayGphone");
        PayTask.setPaid(true);
        Activity purse = Host.open(Host.reachPurse()).get();
        Host.tap(purse, R.id.buyNumpassTxt);
        Activity onSale = Host.open(Host.next(purse, NumPassBuyActivity.class)).get();
        // The seed offers five passes on sale.
        RecyclerView list = list(onSale, R.id.numPassRecycler, 5);
        // The fourth pass's title is num_pass_unlocal formatted with the session's city name.
        assertEquals(onSale.getString(R.string.num_pass_unlocal, UserSession.getInstance().getCityName()), text(list, 3, R.id.titleTxt));
        assertEquals("Harbor Bus", text(list, 4, R.id.busCompanyTxt));

        row(list, 1).performClick();
        // The pay screen is recorded so that teardown ends it.
        ActivityController<? extends Activity> payScreen = Host.open(Host.next(onSale, NumPassPayActivity.class));
        screens.add(payScreen);
        final Activity pay = payScreen.get();
        assertEquals("Month pass", text(pay, R.id.nameTxt));
        assertEquals(pay.getString(R.string.yuan, "2.00"), text(pay, R.id.secureCostTxt));

        Host.tap(pay, R.id.selectTimeGridLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The first time option spans from the first day of a month to its last day, for example
        // "2024-02-01 - 2024-02-29". The pattern accepts any year and month and a last day from 28
        // to 31, because the month depends on the day the test runs.
        assertTrue(text(pay, R.id.distanceTimeTxt).matches("\\d{4}-\\d{2}-01 - \\d{4}-\\d{2}-(28|29|30|31)"));
        Host.tap(pay, R.id.payWayGridLayout);
        // The first pay way is Alipay, and the result shows the zhifubao label.
        Host.pickPayWay(pay, 0);
        Host.tap(pay, R.id.submitBtn);

        Host.waitFor("the paid result", () -> pay.findViewById(R.id.resultTipTxt) != null
                && text(pay, R.id.resultTipTxt).equals(pay.getString(R.string.recharge_success)));
        assertEquals("92.00元", text(pay, R.id.resultMoneyTxt));
        assertEquals(pay.getString(R.string.zhifubao), text(pay, R.id.resultWayTxt));
    }
}
