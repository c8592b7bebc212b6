/*
 * Lets the user withdraw their balance to a linked WeChat account. Each resume starts two
 * requests: the balance result sets withdrawAmount and canWithdraw, and the link check sets
 * wechatBound and the button colour. The withdraw button sends a request only when both flags
 * hold; otherwise it explains what is missing. Tapping the WeChat row opens the linked-account
 * screen if an account is linked, or runs WeChat authorization and sends the returned openid and
 * access token to the server. A successful request shows a confirmation dialog, and confirming it
 * closes the screen.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.Dialog.Withdrawal.WithdrawalApplyDialog;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.MoneyFormatter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.BalanceModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ThirduserauthModel;

import java.util.Map;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_wechat_status)
    TextView tv_wechat_status;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_withdrawal_money)
    TextView tv_withdrawal_money;
    @BindView(R.id.tv_withdrawal_tip)
    TextView tv_withdrawal_tip;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;

    // Wechat
    private boolean wechatBound = false;
    /**
     * Starts true and changes only when a balance result arrives. Until then, only wechatBound
     * decides whether the button sends a request.
     */
    private boolean canWithdraw = true;
    /**
     * Holds the value sent to setTransfers. It is computed in updateWithdrawAmount and never goes
     * above 100000.
     */
    private int withdrawAmount;

    /**
     * These keys read the openid and access token out of the map that WeChat authorization
     * returns.
     */
    private final String openIdKey = "openid";
    private final String accessTokenKey = "access_token";

    /**
     * Makes sure the loading dialog is shown once per bind attempt and dismissed once when its
     * result arrives.
     */
    private boolean bindingInProgress = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.withdrawal_title);
        getRightTextButton().setText(R.string.withdrawal_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        checkWechatBinding("wxpay");
    }

    @OnClick({R.id.btn_withdraw, R.id.titleRightBtn, R.id.RL_wechat, R.id.tv_question})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw: // 确认提现
                // When a condition fails, each failing condition shows its own toast, so both may
                // appear one after the other.
                if(wechatBound&&canWithdraw) {
                    applyWithdrawal(withdrawAmount);
                }
                else {
                    if(!canWithdraw) {
                        ToastUtils.showLongToast(WithdrawalActivity.this, R.string.withdrawal_disable);
                    }
                    if(!wechatBound) {
                        ToastUtils.showLongToast(WithdrawalActivity.this, R.string.withdrawal_wechat_unbind);
                    }
                }
                break;
            case R.id.titleRightBtn: // 提现详情
                WithdrawalListActivity.start(WithdrawalActivity.this);
                break;
            case R.id.RL_wechat:
                // A linked account opens its detail screen. Without one, the same tap starts
                // authorization instead.
                if(wechatBound) {
                    WechatUserActivity.start(this);
                }
                else {
                    startWechatAuth();
                }
                break;
            case R.id.tv_question:
                WithdrawalQAActivity.start(WithdrawalActivity.this);
                break;
        }
    }

    private void checkWechatBinding(String channel) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    ThirduserauthModel model = usersApi.getThirduserauth(channel);
                    return (T)model;
                } catch (ApiException e) {
                    return (T)e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if(result instanceof ThirduserauthModel) {
                    ThirduserauthModel model = (ThirduserauthModel)result;
                    // A null or blank openid counts as unbound.
                    if(model == null|| model.getOpenid() == null || TextUtils.isEmpty(model.getOpenid().trim())) {
                        wechatBound = false;
                        tv_wechat_status.setText(R.string.wechat_unbind);
                        iv_check.setVisibility(View.GONE);
                    }
                    else {
                        wechatBound = true;
                        tv_wechat_status.setText(model.getNickname());
                        iv_check.setVisibility(View.VISIBLE);
                    }
                }
                else if(result instanceof ApiException) {
                    // A failed lookup is treated the same as having no linked account.
                    wechatBound = false;
                    tv_wechat_status.setText(R.string.wechat_unbind);
                    iv_check.setVisibility(View.GONE);
                }
                // The colour uses canWithdraw as it stands when this result arrives, which may
                // come before or after the balance result.
                if(wechatBound&&canWithdraw) {
                    btn_withdraw.setBackground(getResources().getDrawable(R.drawable.shape_blue_24));
                }
                else {
                    btn_withdraw.setBackground(getResources().getDrawable(R.drawable.shape_grey_24));
                }
            }
        }));
    }

    private void startWechatAuth() {
        // Only a completed authorization leads anywhere. Errors and cancellation return without
        // any message.
        UMShareAPI.get(this).getPlatformInfo(WithdrawalActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                bindWechatAccount(map, "wxpay");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    private void bindWechatAccount(Map<String, String> info, String channel) {
        if(!bindingInProgress) {
            bindingInProgress = true;
            LoadingDialog.showLoading(this);
        }
        // A key missing from the map gives null, and that value is sent to the server as it is.
        String openId = info.get(openIdKey);
        String accessToken = info.get(accessTokenKey);

        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    CommonModel model = usersApi.setThirdUserAuth(openId, channel, accessToken);
                    return (T)model;
                } catch (ApiException e) {
                    return (T)e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // A failed bind shows no message. In both cases the loading dialog is dismissed
                // below.
                if(result instanceof CommonModel) {
                    ToastUtils.showToast(WithdrawalActivity.this, R.string.wechat_bind_success);
                    WechatUserActivity.start(WithdrawalActivity.this);
                }
                if(bindingInProgress) {
                    bindingInProgress = false;
                    LoadingDialog.dismissLoading(WithdrawalActivity.this);
                }
            }
        }));
    }

    private void applyWithdrawal(int amount) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                PayApi payApi = new PayApi();
                try {
                    CommonModel model = payApi.setTransfers("wxpay", amount);
                    return (T)model;
                } catch (ApiException e) {
                    return (T)e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if(result instanceof CommonModel) {
                    showApplyDialog();
                }
                else if(result instanceof ApiException) {
                    ApiException e = (ApiException)result;
                    // Two server error codes get their own messages, and every other ApiException
                    // uses the shared error lookup. A result that is neither type shows nothing.
                    if(e.getCode() == ErrorMessages.WITHDRAW_ERROR.getCode()) {
                        ToastUtils.showLongToast(WithdrawalActivity.this, R.string.withdrawal_already_apply);
                    }
                    else if(e.getCode() == ErrorMessages.WITHDRAW_AUDITING.getCode()) {
                        ToastUtils.showLongToast(WithdrawalActivity.this, R.string.withdrawal_error_manage);
                    }
                    else {
                        ToastUtils.showLongToast(WithdrawalActivity.this, ErrorMessages.getMessage(result));
                    }
                }
            }
        }));
    }

    private void loadBalance()
    {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    BalanceModel result = usersApi.getBalance();
                    return (T) result;
                } catch (ApiException e) {
                    return (T)e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Any other result is ignored, so the previous amount, tip and canWithdraw stay as
                // they were.
                if(result instanceof BalanceModel) {
                    BalanceModel model = (BalanceModel) result;
                    updateWithdrawAmount(model);
                }
            }
        }));
    }

    private void updateWithdrawAmount(BalanceModel model) {
        UserDao userDao = new UserDao();
        // The withdrawable amount is the locally stored user balance minus the transfersamount
        // reported by the server. For example, a balance of 500 with 200 already in transfers
        // gives 300, which falls in the allowed range.
        withdrawAmount = userDao.getCurrentUser().getBalance();
        withdrawAmount -= model.getTransfersamount().intValue();

        // Below 200 withdrawal is disabled; above 100000 the amount is capped, e.g. 250000 becomes
        // 100000. In between withdrawal is enabled and the tip text cleared.
        if(withdrawAmount < 200) {
            tv_withdrawal_tip.setText(R.string.withdrawal_money_below);
            canWithdraw = false;
        }
        else if(withdrawAmount > 100000) {
            tv_withdrawal_tip.setText(R.string.withdrawal_money_above);
            canWithdraw = true;
            withdrawAmount = 100000;
        }
        else {
            tv_withdrawal_tip.setText("");
            canWithdraw = true;
        }
        // Shows the amount after the cap, which is the same value a withdrawal request will send.
        tv_withdrawal_money.setText(MoneyFormatter.format(withdrawAmount));
    }

    private void showApplyDialog() {
        WithdrawalApplyDialog dialog = new WithdrawalApplyDialog();
        // Confirming the dialog closes this screen. The tag names the dialog within the fragment
        // manager.
        dialog.setListener(new WithdrawalApplyDialog.OnWithdrawalConfirmListener() {
            @Override
            public void onConfirmed() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "WithdrawalApplyDialog");
    }
}
