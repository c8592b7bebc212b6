/*
 * Drives the wallet's withdrawal flow under Robolectric against a fresh stub server: binding a
 * WeChat account, applying, the two refusals, the record list and detail, and the Q&A. Binding
 * works by handing UMShareAPI a ready profile, which is cleared after each test along with the
 * database and the server. Tests edit the stub's stored withdrawals directly and then pause and
 * resume the screens, so the screens fetch again and show the change. The order of steps inside
 * each test matters, because each server answer depends on the records left by the step before.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.db.DbManager;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Pay;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing the balance to WeChat: binding, applying, the refusals, the records and the Q&A.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    private StubServer server;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        // Clears the profile so that a later test starts unbound.
        UMShareAPI.setProfile(null);
        DbManager.getInstance().close();
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The withdrawal screen from the wallet, with WeChat bound through the sign-in stand-in. */
    private static ActivityController<? extends Activity> openBound() {
        Activity purse = Host.open(Host.reachPurse()).get();
        Host.tap(purse, R.id.qr_withdraw_layout);
        ActivityController<? extends Activity> controller = Host.open(Host.next(purse, WithdrawalActivity.class));
        Activity withdrawal = controller.get();
        // The seeded balance of 50.00 and the unbound status must both load before binding starts.
        Host.waitFor("the balance", () -> text(withdrawal, R.id.tv_withdrawal_money).equals("50.00"));
        Host.waitFor("the binding", () -> text(withdrawal, R.id.tv_wechat_status).equals(withdrawal.getString(R.string.wechat_unbind)));

        // UMShareAPI returns this profile to the app's WeChat sign-in, so tapping the WeChat row
        // binds openid o-wechat-1 with no real login.
        Map<String, String> profile = new HashMap<String, String>();
        profile.put("openid", "o-wechat-1");
        profile.put("access_token", "token-1");
        UMShareAPI.setProfile(profile);
        Host.tap(withdrawal, R.id.RL_wechat);
        Host.waitFor("WeChat bound", () -> shadowOf(withdrawal).peekNextStartedActivity() != null);
        // Binding ends by starting the account screen; taking that intent off the queue keeps it
        // out of later checks of started activities.
        Host.next(withdrawal, WechatUserActivity.class);
        // Pausing and resuming makes the screen load the binding again, after which the check mark
        // shows and the status shows the openid.
        controller.pause().resume();
        Host.waitFor("the binding", () -> withdrawal.findViewById(R.id.iv_check).getVisibility() == View.VISIBLE);
        assertEquals("o-wechat-1", text(withdrawal, R.id.tv_wechat_status));
        return controller;
    }

    /** Applies for a withdrawal of what can be withdrawn; the apply dialog shows. */
    private static void apply(Activity withdrawal) {
        Host.tap(withdrawal, R.id.btn_withdraw);
        // The dialog is a fragment, so it is found by its tag in the support fragment manager
        // rather than through ShadowDialog.
        Host.waitFor("the apply dialog", () -> ((FragmentActivity) withdrawal).getSupportFragmentManager()
                .findFragmentByTag("WithdrawalApplyDialog") != null);
    }

    private static void applyAndWaitForToast(Activity withdrawal, int text) {
        Host.tap(withdrawal, R.id.btn_withdraw);
        // Polls until the latest toast matches the expected refusal string.
        Host.waitFor("the answer", () -> withdrawal.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindsAndUnbindsWechat() {
        ActivityController<? extends Activity> controller = openBound();
        Activity withdrawal = controller.get();
        Host.tap(withdrawal, R.id.RL_wechat);
        Activity user = Host.open(Host.next(withdrawal, WechatUserActivity.class)).get();
        Host.waitFor("the account", () -> text(user, R.id.tv_name).equals("o-wechat-1"));
        // Unbinding asks for confirmation; accepting sends the request, and the account screen
        // finishes when the answer arrives.
        Host.tap(user, R.id.tv_unBind);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the unbinding", user::isFinishing);

        controller.pause().resume();
        // After resume the binding loads empty, so the check mark is gone.
        Host.waitFor("the binding", () -> withdrawal.findViewById(R.id.iv_check).getVisibility() == View.GONE);
    }

    @Test
    public void bindsWechatAppliesAndShowsTheRecords() {
        Activity withdrawal = openBound().get();
        apply(withdrawal);

        // The stub keeps withdrawals per user number; the test edits the returned list and expects
        // the next fetch to reflect those edits.
        List<Pay.Withdrawal> applied = server.pay.withdrawals(new UserDao().getCurrentUser().getUno());
        // Gives the new application a transfer time so that its record has a date to show.
        applied.get(0).transferat = "2026-01-05 10:00:00";
        Host.tap(withdrawal, R.id.titleRightBtn);
        ActivityController<? extends Activity> listScreen = Host.open(Host.next(withdrawal, WithdrawalListActivity.class));
        Activity list = listScreen.get();
        RecyclerView records = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        Host.waitFor("the records", () -> records.getAdapter().getItemCount() == 1);
        // Gives the RecyclerView time to lay out its rows before row views are read.
        Host.pass(100);
        // The whole balance of 50.00 was applied for, and the list shows it as a negative amount.
        assertEquals("-50.00", ((TextView) records.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
        records.getChildAt(0).performClick();
        Activity detail = Host.open(Host.next(list, WithdrawalDetailActivity.class)).get();
        Host.waitFor("the detail", () -> text(detail, R.id.tv_amount).equals("50.00"));
        assertEquals(detail.getString(R.string.withdrawal_apply_1), text(detail, R.id.tv_status));

        // Adds a second, paid-out record with a later transfer time; after resume the list has two
        // rows, and the second row holds the earlier record with its date visible.
        Pay.Withdrawal newer = new Pay.Withdrawal();
        newer.paychannel = "wxpay";
        newer.status = 2;
        newer.transferat = "2026-02-01 09:00:00";
        applied.add(newer);
        listScreen.pause().resume();
        Host.waitFor("the newer record", () -> records.getAdapter().getItemCount() == 2);
        Host.pass(100);
        assertEquals("2026-01-05", ((TextView) records.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, records.getChildAt(1).findViewById(R.id.tv_date).getVisibility());

        Host.tap(withdrawal, R.id.tv_question);
        Activity qa = Host.open(Host.next(withdrawal, WithdrawalQAActivity.class)).get();
        // The Q&A list holds six entries.
        assertEquals(6, ((ListView) qa.findViewById(R.id.mListView)).getAdapter().getCount());
    }

    @Test
    public void refusesWhileOneIsAuditedAndAfterOneWasPaidOutToday() {
        Activity withdrawal = openBound().get();
        apply(withdrawal);

        // A second application made while the first is still pending is refused.
        applyAndWaitForToast(withdrawal, R.string.withdrawal_error_manage);

        // Setting the stored application's status to 2 changes the refusal to the already-applied
        // one, which the test name ties to a payout made today.
        server.pay.withdrawals(new UserDao().getCurrentUser().getUno()).get(0).status = 2;
        applyAndWaitForToast(withdrawal, R.string.withdrawal_already_apply);
    }
}
