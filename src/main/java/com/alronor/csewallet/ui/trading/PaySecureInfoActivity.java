/*
 * Shows a special-card fee record fetched from the server by refund number. onCreate binds the
 * views, sets the title, reads "refundno" from the intent and calls loadSecureInfo. That method
 * shows a loading dialog and submits a task. The task's getResult calls PayApi; its setResult
 * dismisses the dialog and then either fills the views through showSecureInfo or shows an error
 * toast. The views hold no record data until setResult has run.
 */
package com.alronor.csewallet.ui.trading;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.CardSecuremoneyInfoModel;

public class PaySecureInfoActivity extends BaseActivity {
    /**
     * These fields stay non-private so Butter Knife's generated binding can set them.
     */
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.secureCompanayTxt)
    TextView secureCompanayTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.secureFeeTxt)
    TextView secureFeeTxt;
    @BindView(R.id.cardTypeTxt)
    TextView cardTypeTxt;
    @BindView(R.id.effectiveTxt)
    TextView effectiveTxt;
    @BindView(R.id.payWayTxt)
    TextView payWayTxt;
    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;
    @BindView(R.id.orderArrowTxt)
    IconTextView orderArrowTxt;
    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.orderNumLinear)
    LinearLayout orderNumLinear;
    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;
    @BindView(R.id.businessOrderNumLinear)
    LinearLayout businessOrderNumLinear;
    @BindView(R.id.orderLine1View)
    View orderLine1View;
    @BindView(R.id.orderLine2View)
    View orderLine2View;
    @BindView(R.id.orderTimeLinear)
    LinearLayout orderTimeLinear;
    @BindView(R.id.orderLine3View)
    View orderLine3View;
    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;

    /**
     * Set in onCreate; the task captures the method parameter rather than this field.
     */
    String refundNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_secure_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.special_card_fee);

        Intent intent = getIntent();
        refundNo = intent.getStringExtra("refundno");

        loadSecureInfo(refundNo);
    }

    /**
     * Receives refundNo as read in onCreate, which may be null; the server's fee record fills the
     * screen.
     */
    public void loadSecureInfo(final String refundNo) {
        // The dialog is shown before the request and dismissed first in setResult, on both the
        // success and the error path.
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                // Returning the caught ApiException as the result lets setResult report it. The
                // unchecked cast passes for either object because T is erased. Other exception
                // types are not caught here.
                try {
                    return (T) new PayApi().getCardSecuremoneyInfo(refundNo);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(PaySecureInfoActivity.this);
                // Anything other than the fee model, including the ApiException from getResult,
                // goes to ErrorMessages for the toast text.
                if (data instanceof CardSecuremoneyInfoModel) {
                    showSecureInfo((CardSecuremoneyInfoModel) data);
                } else {
                    ToastUtils.showToast(PaySecureInfoActivity.this, ErrorMessages.getMessage(data));
                }
            }
        }));
    }

    private void showSecureInfo(CardSecuremoneyInfoModel info) {
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(info.getLogo()), avatarImg);
        busCompanyTxt.setText(info.getCname());
        // An isplus of 1 shows a plus sign and any other value a minus, so isplus 0 puts "-"
        // before the formatted money.
        priceTxt.setText((info.getIsplus() == 1 ? "+" : "-") + MoneyFormatter.format(info.getMoney()));
        // The fee is formatted first and then inserted into the R.string.yuan template as its
        // argument.
        secureFeeTxt.setText(getString(R.string.yuan, MoneyFormatter.format(info.getSecuremoney())));
        secureCompanayTxt.setText(info.getSecurecompany());
        cardTypeTxt.setText(info.getMaincardname());
        // afterat is shown exactly as received, while creatat goes through DateFormatter.
        effectiveTxt.setText(info.getAfterat());
        payWayTxt.setText(info.getPayname());
        tradingTimeTxt.setText(DateFormatter.formatDateTime(info.getCreatat()));
        // The refund number fills the order number row and the order id fills the business order
        // row.
        orderNumTxt.setText(info.getRefundno());
        businessOrderNumTxt.setText(info.getOrderid());
    }
}
