/*
 * Robolectric tests of the wallet home against the stub server: the balance shown from the local
 * user record and then the server's, the entry points to the other wallet screens, the coupon list
 * and the frozen-order list with its detail. The clock is pinned at 12:00 before each test and the
 * default time zone is reset after it. openPurse waits until the coupon count has loaded, so the
 * list tests start from a settled screen.
 */
package com.alronor.csewallet.ui.purse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.mine.numpass.NumPassActivity;
import com.alronor.csewallet.ui.mine.numpass.NumPassBuyActivity;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalActivity;
import com.alronor.csewallet.ui.recharge.RechargeActivity;
import com.alronor.csewallet.ui.trading.TradingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import io.swagger.client.model.UsersModel;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The wallet home, its coupons and its frozen orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PurseActivityTest {

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
        Host.clockAt(12, 0);
    }

    @After
    public void stop() {
        // Passing null makes the JVM fall back to its own default zone, undoing any zone
        // Host.clockAt set for the test.
        TimeZone.setDefault(null);
        DbManager.getInstance().close();
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The wallet, opened and with its coupon count loaded. */
    private static Activity openPurse() {
        Activity purse = Host.open(Host.reachPurse()).get();
        // The count is loaded asynchronously; the stub server holds two coupons, so the text
        // starts with "2" once it arrives.
        Host.waitFor("the coupons", () -> text(purse, R.id.couponNumText).startsWith("2"));
        return purse;
    }

    @Test
    public void showsTheStoredBalanceThenTheServersAndOpensEachEntry() {
        Intent toPurse = Host.reachPurse();
        // The stored user is changed before the activity is created, so the first values shown
        // come from the database rather than the server.
        UserDao users = new UserDao();
        UsersModel stored = users.getCurrentUser();
        stored.setBalance(1234);
        users.update(stored);
        ActivityController<PurseActivity> controller = Robolectric.buildActivity(PurseActivity.class, toPurse).create();
        Activity purse = controller.get();
        // The balance is kept in cents: 1234 is shown as "12.34".
        assertEquals("12.34", text(purse, R.id.balanceTxt));
        assertEquals("5.00", text(purse, R.id.frozenBalanceTxt));

        // Only once the activity is started and resumed does the server's balance replace the
        // stored one, 5000 cents shown as "50.00".
        controller.start().resume().visible();
        Host.waitFor("the server's balance", () -> text(purse, R.id.balanceTxt).equals("50.00"));
        assertEquals(purse.getString(R.string.withdrawal_balance) + "0.00", text(purse, R.id.tv_withdrawal_balance));

        // Entries and screens are paired by index; both qr_withdraw_layout and tv_TiXian lead to
        // WithdrawalActivity.
        int[] entries = {R.id.qr_recharge_layout, R.id.qr_withdraw_layout, R.id.tv_TiXian, R.id.purse_right_btn,
                R.id.lookFrozenTxt, R.id.numpassTxt, R.id.buyNumpassTxt};
        Class<?>[] screens = {RechargeActivity.class, WithdrawalActivity.class, WithdrawalActivity.class,
                TradingActivity.class, FrozenActivity.class, NumPassActivity.class, NumPassBuyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Host.tap(purse, entries[i]);
            Host.next(purse, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void listsTheCouponsItIsGiven() {
        Activity purse = openPurse();
        Host.tap(purse, R.id.lookCouponTxt);
        Activity coupons = Host.open(Host.next(purse, CouponActivity.class)).get();

        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(coupons.getString(R.string.yuan, "1.00"),
                ((TextView) list.getChildAt(0).findViewById(R.id.moneyTxt)).getText().toString());
    }

    @Test
    public void listsTheFrozenOrdersAndOpensOne() {
        Activity purse = openPurse();
        Host.tap(purse, R.id.lookFrozenTxt);
        Activity frozen = Host.open(Host.next(purse, FrozenActivity.class)).get();

        RecyclerView list = (RecyclerView) frozen.findViewById(R.id.tradingRecycler);
        // The two orders arrive asynchronously; the 100 ms pass lets the list lay out its rows
        // before getChildAt is used.
        Host.waitFor("the frozen orders", () -> list.getAdapter().getItemCount() == 2);
        Host.pass(100);
        list.getChildAt(1).performClick();
        Activity detail = Host.open(Host.next(frozen, FrozenDetailActivity.class)).get();
        // Opening the second row shows that order's own trade number, so the detail follows the
        // row that was tapped.
        assertEquals("B202612090002", text(detail, R.id.tv_ShopTid));
    }
}
