/*
 * Robolectric tests of topping up the wallet against the stub server: choosing an amount tile and
 * a channel, handing off to the channel's pay SDK or bank page, the result screen with the new
 * balance, the maintenance window that blocks a submit, and the standalone channel picker. Each
 * SDK's paid flag decides whether the payment succeeds and is reset after every test. The top-up
 * screen's controller is kept in a static field so that the after step can destroy it. The clock
 * is pinned at 12:00 unless a test moves it, and the default time zone is reset afterwards.
 */
package com.alronor.csewallet.ui.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.wxapi.WXPayEntryActivity;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.TimeZone;

import io.swagger.client.model.PaycompanyModel;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet top-up from the wallet: amounts, channels, the channel's pay SDK, the result screen and
 * the maintenance window; and the channel picker.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private StubServer server;
    /** The top-up screen of the test, ended after it so that it hears no later test's events. */
    private static ActivityController<? extends Activity> recharge;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
        Host.clockAt(12, 0);
    }

    @After
    public void stop() {
        if (recharge != null) {
            // Destroying the screen ends it before the next test, so it can no longer react to
            // that test's events.
            recharge.pause().stop().destroy();
            recharge = null;
        }
        PayTask.setPaid(false);
        MocamOpenPayManager.getInstance().setPaid(false);
        WXAPIFactory.setPaid(false);
        TimeZone.setDefault(null);
        DbManager.getInstance().close();
        server.stop();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The list is filled asynchronously; the 100 ms pass after it is non-empty lets the rows
        // lay out before view holders are looked up.
        Host.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Host.pass(100);
        return list;
    }

    /** Taps a row of a list, scrolled to it. */
    private static void tapRow(Activity activity, int id, int position) {
        RecyclerView list = list(activity, id);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled into view and given time to lay out first.
        list.scrollToPosition(position);
        Host.pass(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the wallet to the top-up screen, with its amounts and the server's channels shown. */
    private static Activity openRecharge() {
        Activity purse = Host.open(Host.reachPurse()).get();
        Host.tap(purse, R.id.qr_recharge_layout);
        recharge = Host.open(Host.next(purse, RechargeActivity.class));
        Activity screen = recharge.get();
        // The screen offers 8 amount tiles and 4 channels from the server; positions 1, 2 and 3
        // are WeChat, the CMCC wallet and the bank page in the tests below.
        assertEquals(8, list(screen, R.id.gridRecycler).getAdapter().getItemCount());
        assertEquals(4, list(screen, R.id.payWayRecycler).getAdapter().getItemCount());
        return screen;
    }

    /** Pays the first amount (5.00) with WeChat; WeChat's answer comes back to the app's entry screen. */
    private static Activity topUpWithWechat() {
        // The WeChat package is reported as installed before the channel is picked.
        Host.install("com.tencent.mm");
        Activity recharge = openRecharge();
        tapRow(recharge, R.id.payWayRecycler, 1);
        Host.tap(recharge, R.id.submitBtn);
        Host.waitFor("WeChat", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        // WeChat's answer is delivered by opening WXPayEntryActivity, which passes it back to the
        // still-open top-up screen.
        Host.open(Host.next(recharge, WXPayEntryActivity.class));
        return recharge;
    }

    /** The fill colour of an amount tile. */
    private static int fill(RecyclerView tiles, int position) {
        return ((GradientDrawable) tiles.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor().getDefaultColor();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the result screen to show the tip. */
    private static void waitForResult(Activity recharge, int tip) {
        Host.waitFor("the result", () -> recharge.findViewById(R.id.resultTipTxt) != null
                && text(recharge, R.id.resultTipTxt).equals(recharge.getString(tip)));
    }

    @Test
    public void anUnpaidTopUpReachesTheResultScreenAsUnpaid() {
        Activity recharge = topUpWithWechat();

        waitForResult(recharge, R.string.recharge_again);
        assertEquals(recharge.getString(R.string.weixin), text(recharge, R.id.resultWayTxt));
        // The balance is in cents: an unpaid top-up leaves the 5000 (50.00) the user started with.
        assertEquals(5000, (int) new UserDao().getCurrentUser().getBalance());
    }

    @Test
    public void aPaidTopUpReachesTheResultScreenAsPaidAndRaisesTheBalance() {
        WXAPIFactory.setPaid(true);
        Activity recharge = topUpWithWechat();

        waitForResult(recharge, R.string.recharge_success);
        assertEquals("5.00元", text(recharge, R.id.resultMoneyTxt));
        // The first tile's 5.00 adds 500 cents: 5000 + 500 = 5500.
        assertEquals(5500, (int) new UserDao().getCurrentUser().getBalance());
    }

    @Test
    public void alipayPaysTheChosenAmount() {
        Host.install("com.eg.android.AlipayGphone");
        PayTask.setPaid(true);
        Activity recharge = openRecharge();
        // Tile 4 is 50.00, so a paid top-up doubles the balance to 10000 cents.
        tapRow(recharge, R.id.gridRecycler, 4);
        RecyclerView tiles = list(recharge, R.id.gridRecycler);
        int normal = fill(tiles, 0);
        TextView normalText = (TextView) tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moneyTxt);
        // 4.5 is the WCAG contrast ratio for normal text; the selected tile must also be filled in
        // a different colour.
        assertTrue("an unselected amount is readable", ColorUtils.calculateContrast(normalText.getCurrentTextColor(), normal) >= 4.5);
        assertNotEquals(normal, fill(tiles, 4));
        Host.tap(recharge, R.id.submitBtn);

        waitForResult(recharge, R.string.recharge_success);
        assertEquals("50.00元", text(recharge, R.id.resultMoneyTxt));
        assertEquals(10000, (int) new UserDao().getCurrentUser().getBalance());
    }

    @Test
    public void cmccPaysThroughItsWallet() {
        MocamOpenPayManager.getInstance().setPaid(true);
        Activity recharge = openRecharge();
        tapRow(recharge, R.id.payWayRecycler, 2);
        Host.tap(recharge, R.id.submitBtn);

        waitForResult(recharge, R.string.recharge_success);
        assertEquals(recharge.getString(R.string.cmpay), text(recharge, R.id.resultWayTxt));
    }

    @Test
    public void theBankPageReachesTheResultScreenWhenLeftAsCompleted() {
        Activity recharge = openRecharge();
        tapRow(recharge, R.id.payWayRecycler, 3);
        Host.tap(recharge, R.id.submitBtn);
        Host.waitFor("the bank's page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent toPage = Host.next(recharge, CommonWebActivity.class);
        // The bank page is opened with a URL on the stub server that carries a trade number
        // starting with "T".
        assertTrue(toPage.getStringExtra("URL").startsWith(server.basePath() + "/pay/bcspage?tradeno=T"));

        Activity page = Host.open(toPage).get();
        // Pressing back on the bank page opens a confirm dialog; its positive button leaves the
        // page as completed, and since nothing was paid the result screen offers to recharge
        // again.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForResult(recharge, R.string.recharge_again);
    }

    @Test
    public void theMaintenanceWindowBlocksASubmit() {
        Host.install("com.eg.android.AlipayGphone");
        Activity recharge = openRecharge();
        // The clock is moved only after the screen has loaded, so the loading itself runs outside
        // the maintenance window and only the submit is blocked.
        Host.clockAt(23, 45);
        Host.tap(recharge, R.id.submitBtn);

        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(limit.isShowing());
        // The dialog holds just the maintenance message and one button.
        assertEquals(Arrays.asList("每天23：30-0：30是交易维护时间,请您稍后在来哦！～", "我知道了"), Host.texts(limit.getWindow()));
        Host.pass(500);
        // After 500 ms the stub server has still seen no Alipay request, and no result screen was
        // shown, so the submit never got past the check.
        assertFalse(server.requests().toString().contains("/pay/alipay"));
        assertTrue(recharge.findViewById(R.id.resultTipTxt) == null);
    }

    @Test
    public void thePickerReturnsTheChosenChannel() {
        // Opened on its own, the picker loads the channels itself and returns the choice as a
        // result rather than paying.
        Activity picker = Host.open(new Intent(Host.app(), PayWayActivity.class)).get();
        tapRow(picker, R.id.payWayRecycler, 2);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen channel comes back as a serializable extra; row 2 is the one whose payno is
        // "cmpay".
        PaycompanyModel chosen = (PaycompanyModel) shadowOf(picker).getResultIntent().getSerializableExtra("paycompanyModel");
        assertEquals("cmpay", chosen.getPayno());
    }
}
