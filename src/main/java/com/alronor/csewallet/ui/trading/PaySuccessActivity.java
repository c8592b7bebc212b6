/*
 * Shows the result of a completed payment from a JSON string passed in the launching intent and
 * saves the new balance on the current user. It then offers two follow-ups: opening the record
 * details or sharing. onCreate binds views and calls loadPayInfo, which fills payInfo; onClick
 * later reads order fields from that same object. Sharing fetches a share configuration through
 * getTask and hands a ShareModel to ShareHelper. onActivityResult passes every result on to the
 * Umeng share API.
 */
package com.alronor.csewallet.ui.trading;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.model.event.MessageEventModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.ShareHelper;
import com.umeng.socialize.UMShareAPI;

import io.swagger.client.ApiException;
import io.swagger.client.api.ShareConfigApi;
import io.swagger.client.model.ShareModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.feeTxt)
    TextView feeTxt;

    @BindView(R.id.meBalanceTxt)
    TextView meBalanceTxt;

    @BindView(R.id.payDescribeTxt)
    TextView payDescribeTxt;
    /**
     * Its stored balance is overwritten with the one from the payment. It comes from the intent
     * when provided, otherwise from userStore.
     */
    UsersModel currentUser;
    UserDao userStore;
    /**
     * Parsed payment data, set in loadPayInfo and read again by the view-detail click.
     */
    JSONObject payInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.pay_success);
        // The DAO must exist before loadPayInfo runs, because that method reads and updates the
        // current user through it.
        userStore = new UserDao();
        loadPayInfo();
    }

    public void loadPayInfo() {
        try {
            String content = getIntent().getStringExtra("customContent");
            // A null extra is replaced before parsing. A JSONException from parsing or from any
            // missing key below is caught at the end, so every step after the failing one is
            // skipped, including the balance update and the event.
            payInfo = new JSONObject(content != null ? content : "");
            // The amount is read as an int and formatted by MoneyFormatter, then the ¥ sign is
            // prepended.
            feeTxt.setText("¥" + MoneyFormatter.format(payInfo.getInt("money")));
            meBalanceTxt.setText(MoneyFormatter.format(payInfo.getInt("balance")));
            payDescribeTxt.setText(payInfo.getString("tradedesc"));
            if (getIntent().hasExtra("usersModel")) {
                currentUser = (UsersModel) getIntent().getSerializableExtra("usersModel");
            } else {
                currentUser = userStore.getCurrentUser();
            }
            // Only a user found by one of the two routes gets the new balance written back through
            // userStore.
            if (currentUser != null) {
                currentUser.setBalance(payInfo.getInt("balance"));
                userStore.update(currentUser);
            }
            // The balance from the JSON goes to EventBus subscribers whether or not a user was
            // found to update.
            EventBus.getDefault().post(new MessageEventModel(1, payInfo.getInt("balance")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.viewDetailTxt, R.id.shareTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewDetailTxt:
                try {
                    Intent intent = new Intent(this, PayRecordInfoActivity.class);
                    intent.putExtra("xg", true);
                    // Each key is required. A missing one throws JSONException, which is caught,
                    // so the details screen is not opened.
                    intent.putExtra("tradeno", payInfo.getString("tradeno"));
                    intent.putExtra("outtradeno", payInfo.getString("outtradeno"));
                    intent.putExtra("completeat", payInfo.getString("completeat"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shareTxt:
                LoadingDialog.showLoading(this);
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        Object object = null;
                        try {
                            // An ApiException is returned as the result instead of being thrown,
                            // so setResult can report it.
                            object = new ShareConfigApi().getShareConfigInfo(2);
                        } catch (ApiException e) {
                            object = e;
                            e.printStackTrace();
                        }
                        return (T) object;
                    }

                    @Override
                    public <T> void setResult(T t) {
                        // The loading dialog shown before the request is dismissed first, whatever
                        // the outcome.
                        LoadingDialog.dismissLoading(PaySuccessActivity.this);
                        if (t instanceof ShareModel) {
                            ShareModel model = (ShareModel) t;
                            ShareHelper helper = new ShareHelper(PaySuccessActivity.this, model);
                            helper.share();
                        } else {
                            // Any result that is not a ShareModel, including the caught
                            // exception, is turned into a toast message.
                            ToastUtils.showToast(PaySuccessActivity.this, ErrorMessages.getMessage(t));
                        }
                    }
                }));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the base class handles it, every result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }
}
