/*
 * Builds a wallet with known trades and walks the records screens. holdTrades runs first in every
 * test: it opens the purse and stores toPurse, which toTrading later reads, then uses the app's
 * own API client to bind a card and to add a paid top-up and an optional withdrawal. From the
 * purse, trading() waits for the first page of 10. filter and pick choose a trade type from the
 * title's dialog, and openRow opens the top row's detail screen. The remaining tests cover paging
 * past the cache, each detail screen, ride reviews, the push's payment page and records opened by
 * intent.
 */
package com.alronor.csewallet.ui.trading;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.TradeRecordDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalDetailActivity;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalInfoActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.CardApi;
import io.swagger.client.api.PayApi;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.AlipayModel;
import io.swagger.client.model.TradeRecordModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trade records from the wallet: the list with its cache, filter and paging, each row's detail,
 * a ride's review, the review orders, the push's payment page and the records opened by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingActivityTest {

    /**
     * PHONE receives the SMS code and CARD is the card that code binds; both tie the send and the
     * bind to the same request.
     */
    private static final String PHONE = "13800000000";
    private static final String CARD = "31000000000001";

    private StubServer server;
    /**
     * Set only by holdTrades, so toTrading and trading() fail if called before it.
     */
    private Intent toPurse;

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

    /**
     * Passes 100 after the lookup, so every waitFor that polls through list also lets that much
     * time pass per poll.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.tradingRecycler);
        Host.pass(100);
        return recycler;
    }

    /**
     * Logged in from the start with the home's service stored; the user then holds, through the
     * app's own client, a bound card with 12 rides, a paid 10.00 top-up and a 5.00 withdrawal,
     * besides the seed's refunded ride: 15 records.
     */
    private void holdTrades() throws ApiException {
        holdTrades(true);
    }

    /**
     * With withdraw false the withdrawal is skipped, leaving 14 records and no record of trade
     * type 3.
     */
    private void holdTrades(boolean withdraw) throws ApiException {
        toPurse = Host.reachPurse();
        // The card calls below need the home's service stored first, so this waits until
        // ServiceDao loads it.
        Host.waitFor("the service", () -> new ServiceDao().load() != null);
        new SmsApi().sendMsg(PHONE, 7, CARD);
        // The bind uses the code the stub issued for the same phone and type 7 as the send above.
        new CardApi().bindCard(CARD, PHONE, server.users.smsCode(PHONE, 7));
        // The amount is in cents: 1000 is shown later as +10.00, and the 500 transfer as -5.00.
        AlipayModel order = new PayApi().aliPay(1000);
        // The paid flag is set only around this one pay and cleared straight after, so later
        // PayTask calls are not marked paid.
        PayTask.setPaid(true);
        new PayTask(null).pay(order.getUrlparam(), true);
        PayTask.setPaid(false);
        // Checking the order after the pay is what turns the top-up into a paid record.
        new PayApi().checkOrder(order.getTradeno(), "alipay");
        if (withdraw) {
            // The transfer to wxpay follows a third-party auth for wxpay.
            new UsersApi().setThirdUserAuth("o-wechat-1", "wxpay", "token-1");
            new PayApi().setTransfers("wxpay", 500);
        }
    }

    /** The wallet's records entry. */
    private Intent toTrading() {
        Activity purse = Host.open(toPurse).get();
        Host.tap(purse, R.id.purse_right_btn);
        return Host.next(purse, TradingActivity.class);
    }

    private Activity trading() {
        Activity trading = Host.open(toTrading()).get();
        // The first page holds 10 of the 15 records, which is how the page size shows up here.
        Host.waitFor("the first page", () -> list(trading).getAdapter().getItemCount() == 10);
        return trading;
    }

    /** Picks a filter item; the list then holds count records, all of that trade type. */
    private static void filter(Activity trading, int item, int type, int count) {
        pick(trading, item);
        List<TradeRecordModel> trades = ((TradingActivity) trading).trades;
        // The wait also needs a drawn child, so openRow's getChildAt(0) has a row to click; a type
        // check on every record confirms the filter took effect.
        Host.waitFor("the filtered records", () -> trades.size() == count && list(trading).getChildCount() > 0
                && trades.stream().allMatch(trade -> trade.getTradetype() == type));
    }

    private static void pick(Activity trading, int item) {
        Host.tap(trading, R.id.titleRight1Btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Idling the main looper lets the dialog's click reach the activity before the caller
        // waits.
        ShadowLooper.idleMainLooper();
    }

    private static Activity openRow(Activity from, Class<? extends Activity> screen) {
        // Always the first row, so each caller filters first to put the wanted record on top.
        list(from).getChildAt(0).findViewById(R.id.rootLinear).performClick();
        return Host.open(Host.next(from, screen)).get();
    }

    private static void loadMore(Activity trading) {
        RecyclerView recycler = list(trading);
        // Scrolling to the last item triggers the next page; the 2000 pass gives that request time
        // to return.
        recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        Host.pass(2000);
    }

    @Test
    public void showsTheCacheThenPagesTheServersRecordsToTheEnd() throws Exception {
        holdTrades();
        TradeRecordModel cached = new TradeRecordModel();
        cached.setId(42);
        cached.setTradetype(1);
        cached.setIsplus(1);
        cached.setAmount(300);
        cached.setCreatat("2026-01-01 10:00:00");
        // The cache is written before the activity is created, so create alone must show it.
        new TradeRecordDao().saveRecords(Collections.singletonList(cached));

        ActivityController<TradingActivity> controller = Robolectric.buildActivity(TradingActivity.class, toTrading()).create();
        TradingActivity trading = controller.get();
        // After create only, the adapter holds the single cached record with id 42, before any
        // server page.
        assertEquals(1, trading.adapter.getItemCount());
        assertEquals(42, (int) trading.trades.get(0).getId());

        controller.start().resume().visible();
        Host.waitFor("the first page", () -> list(trading).getAdapter().getItemCount() == 10);
        // The server's first page replaces the cache rather than being added to it.
        assertFalse(trading.trades.contains(cached));
        loadMore(trading);
        // The second page brings 10 + 5 = 15, all the records held.
        Host.waitFor("the second page", () -> list(trading).getAdapter().getItemCount() == 15);
        loadMore(trading);
        // A third request finds nothing more and shows no_more_data while the count stays at 15.
        Host.waitFor("the end", () -> trading.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, list(trading).getAdapter().getItemCount());
    }

    @Test
    public void theFilterAsksForItsTradeType() throws Exception {
        holdTrades(false);
        Activity trading = trading();
        // Item 4 asks for withdrawals; with holdTrades(false) none exist, so no_data is shown
        // while the title still switches to trading_if7.
        pick(trading, 4);
        Host.waitFor("no withdrawals", () -> trading.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(trading.getString(R.string.trading_if7), text(trading, R.id.titleTxt));
        // The 12 rides give a first page of 10 of type 2; the single top-up of type 1 follows.
        filter(trading, 1, 2, 10);
        filter(trading, 2, 1, 1);
        assertEquals("+10.00", text(list(trading).getChildAt(0), R.id.priceTxt));
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowOpensItsDetail() throws Exception {
        holdTrades();
        Activity trading = trading();

        filter(trading, 2, 1, 1);
        Activity recharge = openRow(trading, RechargeInfoActivity.class);
        Host.waitFor("the top-up", () -> text(recharge, R.id.priceTxt).startsWith("+10.00"));
        String tradeno = ((TradingActivity) trading).trades.get(0).getOuttradeno();
        assertEquals(tradeno, text(recharge, R.id.orderNumTxt));
        // The business order number is the order number prefixed with the pay channel used in
        // holdTrades.
        assertEquals("alipay-" + tradeno, text(recharge, R.id.businessOrderNumTxt));

        filter(trading, 1, 2, 10);
        Activity ride = openRow(trading, PayRecordInfoActivity.class);
        // The ride's values come from the stub's records, which is why this waits for them to
        // load.
        Host.waitFor("the ride", () -> text(ride, R.id.lineTxt).equals(":Line 3"));
        assertEquals("Market Square", text(ride, R.id.startPlatformTxt));
        assertEquals(":2.00", text(ride, R.id.basePriceTxt));

        filter(trading, 4, 3, 1);
        Activity withdrawal = openRow(trading, WithdrawalInfoActivity.class);
        // The list entry shows -5.00 with a sign, while the withdrawal detail below shows 5.00
        // without one.
        assertEquals("-5.00", text(withdrawal, R.id.tv_price));
        Host.tap(withdrawal, R.id.RL_to_detail);
        Activity detail = Host.open(Host.next(withdrawal, WithdrawalDetailActivity.class)).get();
        Host.waitFor("the withdrawal", () -> text(detail, R.id.tv_amount).equals("5.00"));

        filter(trading, 3, 4, 1);
        Activity refund = openRow(trading, PayRefundInfoActivity.class);
        // The refund is the stub's seeded record, not one made by holdTrades.
        assertEquals("+1.80", text(refund, R.id.priceTxt));
        assertEquals("Refund of a fare charged twice", text(refund, R.id.refundInfoTxt));
        Host.tap(refund, R.id.associationOrderTxt);
        Intent toRide = Host.next(refund, PayRecordInfoActivity.class);
        // The associated order is passed on to the ride screen in the outtradeno extra.
        assertEquals("R2026120102", toRide.getStringExtra("outtradeno"));
    }

    @Test
    public void aRideIsReviewedOnceThenListedAmongTheReviewOrders() throws Exception {
        holdTrades();
        Activity trading = trading();
        filter(trading, 1, 2, 10);
        Activity ride = openRow(trading, PayRecordInfoActivity.class);
        TextView apply = ((BaseActivity) ride).getRightTextButton();
        // The entry must be enabled and show apply_review before the click, or the click would go
        // nowhere.
        Host.waitFor("the review entry", () -> apply.isEnabled() && ride.getString(R.string.apply_review).equals(apply.getText().toString()));

        apply.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchC)).setText("Charged but I walked");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the review applied", () -> "订单复核申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful review disables the entry at once.
        assertFalse(apply.isEnabled());

        TextView again = ((BaseActivity) openRow(trading, PayRecordInfoActivity.class)).getRightTextButton();
        // Reopening the same top row's ride finds the entry disabled, so a ride is reviewed only
        // once.
        Host.waitFor("the entry refused", () -> !again.isEnabled());

        Host.tap(trading, R.id.titleRight2Btn);
        Activity reviews = Host.open(Host.next(trading, ReviewOrderActivity.class)).get();
        // Three orders are expected: the two the stub already holds and this new one.
        Host.waitFor("the review orders", () -> list(reviews).getAdapter().getItemCount() == 3);
        assertEquals("复核中", text(list(reviews).getChildAt(0), R.id.reviewStatusTxt));
        // The new order is first, shown with the in-review status and the ride's 2.00 fare.
        assertEquals("-yuan 2.00", text(list(reviews).getChildAt(0), R.id.priceTxt));
    }

    @Test
    public void aReviewOrderOpensItsDetailAndItsRide() throws Exception {
        holdTrades();
        Activity trading = trading();
        Host.tap(trading, R.id.titleRight2Btn);
        Activity reviews = Host.open(Host.next(trading, ReviewOrderActivity.class)).get();
        // Two orders without a new review; the child count is awaited too so openRow has a drawn
        // row.
        Host.waitFor("the review orders", () -> list(reviews).getAdapter().getItemCount() == 2 && list(reviews).getChildCount() == 2);
        assertEquals("驳回", text(list(reviews).getChildAt(0), R.id.reviewStatusTxt));

        // The first row is the rejected order checked above, so its detail shows the same status.
        Activity review = openRow(reviews, PayReviewInfoActivity.class);
        assertEquals("I got off at the first stop.", text(review, R.id.applyDescTxt));
        assertEquals("The card was read at University", text(review, R.id.reviewDescTxt));
        assertEquals("驳回", text(review, R.id.statusTxt));
        Host.tap(review, R.id.associationOrderTxt);
        Activity ride = Host.open(Host.next(review, PayRecordInfoActivity.class)).get();
        Host.waitFor("the ride", () -> text(ride, R.id.lineTxt).equals(":Line 8"));
        assertEquals("T2026120205", text(ride, R.id.orderNumTxt));
        assertEquals(":University", text(ride, R.id.directionTxt));
        assertEquals(":D-8012", text(ride, R.id.carNumTxt));
    }

    @Test
    public void thePushsPaymentPageShowsItStoresTheBalanceAndShares() throws Exception {
        holdTrades();
        final long settled = System.currentTimeMillis() + 500;
        // Waits 500 past now so the user refresh asked for earlier lands first; otherwise it could
        // overwrite the balance the push screen stores.
        Host.waitFor("the tabs' refresh of the user, asked before the trades, to land", () -> System.currentTimeMillis() > settled);
        Intent push = new Intent(Host.app(), PaySuccessActivity.class);
        // The money and balance are in cents: 180 is shown as ¥1.80 and 5320 as 53.20.
        push.putExtra("customContent", "{\"type\":1,\"money\":180,\"balance\":5320,\"tradedesc\":\"Line 8\","
                + "\"tradeno\":\"T2026120102\",\"outtradeno\":\"R2026120102\",\"completeat\":\"2026-12-01 12:35:00\"}");
        Activity paid = Host.open(push).get();
        assertEquals("¥1.80", text(paid, R.id.feeTxt));
        assertEquals("53.20", text(paid, R.id.meBalanceTxt));
        // The push's balance is also written to the current user in the database.
        assertEquals(5320, (int) new UserDao().getCurrentUser().getBalance());

        Host.tap(paid, R.id.shareTxt);
        Host.waitFor("the share", () -> shadowOf(paid).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(paid).getNextStartedActivity();
        // Sharing starts a chooser; the ACTION_SEND intent sits inside it under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Paid with CSE Wallet."));

        Host.tap(paid, R.id.viewDetailTxt);
        assertEquals("R2026120102", Host.next(paid, PayRecordInfoActivity.class).getStringExtra("outtradeno"));
    }

    @Test
    public void passAndInsuranceRecordsShowThroughTheirIntents() throws Exception {
        holdTrades();
        // These screens take their record by the refundno extra, not from a list row.
        Activity secure = Host.open(new Intent(Host.app(), PaySecureInfoActivity.class).putExtra("refundno", "SC202611200001")).get();
        Host.waitFor("the insurance fee", () -> text(secure, R.id.priceTxt).equals("-10.00"));
        assertEquals("Demo Insurance", text(secure, R.id.secureCompanayTxt));
        assertEquals("Student", text(secure, R.id.cardTypeTxt));

        Activity ride = Host.open(new Intent(Host.app(), PayTicketRecordInfoActivity.class).putExtra("refundno", "TR202612050001")).get();
        Host.waitFor("the pass ride", () -> text(ride, R.id.priceTxt).equals("-1次"));
        assertEquals("Market Square", text(ride, R.id.endPlatformTxt));
        assertEquals(":D-3021", text(ride, R.id.carNumTxt));

        Activity bought = Host.open(new Intent(Host.app(), RechargeTicketInfoActivity.class).putExtra("refundno", "TK202611280001")).get();
        Host.waitFor("the pass bought", () -> text(bought, R.id.balanceTxt).startsWith("-92.00"));
        assertEquals("A202611280001", text(bought, R.id.businessOrderNumTxt));
        assertEquals("Demo Insurance", text(bought, R.id.secureNameTxt));

        // No record exists for this refundno, so the screen shows a refusal toast instead of
        // details.
        Host.open(new Intent(Host.app(), RechargeTicketInfoActivity.class).putExtra("refundno", "TK-none"));
        Host.waitFor("the refusal", () -> "no such record".equals(ShadowToast.getTextOfLatestToast()));
    }
}
