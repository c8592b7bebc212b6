/*
 * Runs the wallet home screen. onCreate shows the balances cached in UserDao right away and starts
 * one coupon load. That load fills the coupon count and the list later passed to CouponActivity.
 * On every resume, loadUserInfo fetches the user, updates the cache, and only then calls
 * loadBalance to refresh the balance texts. onViewClicked opens the matching screen for each
 * tapped view. A tap on recharge during the maintenance window shows a notice dialog instead.
 */
package com.alronor.csewallet.ui.purse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.Dialog.TiShiDialogController;
import com.alronor.csewallet.config.LimitConfig;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.numpass.NumPassActivity;
import com.alronor.csewallet.ui.mine.numpass.NumPassBuyActivity;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalActivity;
import com.alronor.csewallet.ui.recharge.RechargeActivity;
import com.alronor.csewallet.ui.trading.TradingActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.ApiException;
import io.swagger.client.api.ConcessionaryApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.BalanceModel;
import io.swagger.client.model.ConcessionaryModel;
import io.swagger.client.model.UsersModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurseActivity extends BaseActivity {

    /**
     * Used as the page size of the single coupon request, so the shown count never exceeds 200.
     */
    public static final int MAX_COUPON_COUNT = 200;

    @BindView(R.id.balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.frozenBalanceTxt)
    TextView frozenBalanceTxt;
    UserDao userManager;
    @BindView(R.id.tv_withdrawal_balance)
    TextView tv_withdrawal_balance;
    @BindView(R.id.couponNumText)
    TextView mCouponNumText;
    @BindView(R.id.lookCouponTxt)
    TextView mLookCouponTxt;
    @BindView(R.id.qr_recharge_layout)
    LinearLayout mRechargeLayout;
    /**
     * Filled by loadCoupons and sent whole as the extra for CouponActivity.
     */
    private List<ConcessionaryModel> coupons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_purse;
    }
    @BindView(R.id.numPassRecycler)
    RecyclerView numPassRecycler;
    private TiShiDialogController dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        dialog = new TiShiDialogController(this);
        // The action bar is hidden; back is handled by purse_left_btn, which finishes the
        // activity.
        getSupportActionBar().hide();
        userManager = new UserDao();
        // Cached user data gives the balance texts a value before any network result arrives.
        UsersModel user = userManager.getCurrentUser();
        balanceTxt.setText(MoneyFormatter.format(user.getBalance()));
        frozenBalanceTxt.setText(MoneyFormatter.format(user.getFrozenamount()));
        // Runs only once per creation; returning to this screen refreshes the balances but not the
        // coupons.
        loadCoupons(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return, so balances change after a visit to the recharge or withdrawal
        // screens.
        loadUserInfo();
    }

    @OnClick({R.id.qr_recharge_layout, R.id.qr_withdraw_layout,R.id.tv_TiXian, R.id.purse_right_btn, R.id.lookFrozenTxt,
            R.id.lookCouponTxt, R.id.purse_left_btn, R.id.numpassTxt, R.id.buyNumpassTxt})
    public void onViewClicked(View view) {
        // Stays null for the back button and for the maintenance dialog, and those cases then
        // start nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qr_withdraw_layout:
                intent = new Intent(this, WithdrawalActivity.class);
                break;
            case R.id.purse_right_btn:
                intent = new Intent(this, TradingActivity.class);
                break;
            case R.id.lookFrozenTxt:
                intent = new Intent(this, FrozenActivity.class);
                break;
            case R.id.lookCouponTxt:
                intent = new Intent(this, CouponActivity.class);
                // The cast works because coupons is an ArrayList. The link stays unclickable until
                // loadCoupons finishes, so the list is complete when sent.
                intent.putExtra(CouponActivity.EXTRA_COUPON, (Serializable) coupons);
                break;
            case R.id.purse_left_btn:
                finish();
                break;
            case R.id.numpassTxt:
                intent = new Intent(this, NumPassActivity.class);
                break;
            case R.id.buyNumpassTxt:
                intent = new Intent(this, NumPassBuyActivity.class);
                break;
            case R.id.qr_recharge_layout:
                // When the check is true, a notice dialog is shown and intent stays null, so the
                // recharge screen does not open.
                if(DateFormatter.isInMaintenanceWindow(LimitConfig.pageSize,LimitConfig.timeoutSeconds,LimitConfig.retryCount,LimitConfig.pageLimit)){
                    dialog.show2("温馨提示", "每天23：30-0：30是交易维护时间,请您稍后在来哦！～", "我知道了", "");
                }else {
                    intent = new Intent(this, RechargeActivity.class);
                }
                break;
            case R.id.tv_TiXian:
                intent = new Intent(this, WithdrawalActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public void placeholder() {
    }

    /**
     * Both requests fail silently: a failed user fetch skips the balance fetch, and a failed
     * balance fetch leaves the texts unchanged.
     */
    public void loadUserInfo() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi userApi = new UsersApi();
                try {
                    UsersModel model = userApi.getUserInfo();
                    return (T) model;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof UsersModel) {
                    UsersModel model = (UsersModel) result;
                    // Updates the cached user before the balance request, so later reads of
                    // UserDao see the fresh data.
                    userManager.update(model);
                    loadBalance();
                }
            }
        }));
    }

    private void loadBalance() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi api = new UsersApi();
                try {
                    BalanceModel balance = api.getBalance();
                    return (T) balance;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof BalanceModel) {
                    BalanceModel balance = (BalanceModel) result;
                    // The main text shows the balance minus the transfer amount. Example: balance
                    // 100.00 with a transfer amount of 30.00 shows 70.00 here and 30.00 in the
                    // withdrawal line.
                    balanceTxt.setText(MoneyFormatter.format(balance.getBalance() - balance.getTransfersamount()));
                    tv_withdrawal_balance.setText(getString(R.string.withdrawal_balance)
                            + MoneyFormatter.format(balance.getTransfersamount()));
                }
            }
        }));
    }

    private void loadCoupons(final Context context) {
        LoadingDialog.showLoading(context);
        // Disabled until the result arrives, so CouponActivity is not opened with an empty or
        // stale list.
        mLookCouponTxt.setClickable(false);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    // Asks for page 0 with MAX_COUPON_COUNT rows in one request, under status -1.
                    List<ConcessionaryModel> models = new ConcessionaryApi().getConcessionaryList(-1, 0, MAX_COUPON_COUNT);
                    return (T) models;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // The dialog closes and the link is re-enabled on both success and failure.
                LoadingDialog.dismissLoading(context);
                if (result instanceof List) {
                    List<ConcessionaryModel> models = (List<ConcessionaryModel>) result;
                    coupons.clear();
                    coupons.addAll(models);
                } else if (result instanceof ApiException) {
                    // a failed request keeps the previous coupon list
                }
                // On failure the count shows the previous list size, which is 0 on the first load.
                mCouponNumText.setText(coupons.size() + getString(R.string.mine_wallet_coupon_unit));
                mLookCouponTxt.setClickable(true);
            }
        }));
    }
}
