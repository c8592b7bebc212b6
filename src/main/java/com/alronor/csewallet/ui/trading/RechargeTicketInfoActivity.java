/*
 * Shows the details of one ticket recharge transaction. onCreate binds the views, reads the
 * "refundno" extra, sets the title and calls loadTicketInfo. loadTicketInfo shows a loading dialog
 * and fetches the record with the session token in a task. When the task finishes, setResult
 * dismisses the dialog and either fills the screen through showTicketInfo or shows an error toast.
 * The views must be bound before the load starts, because setResult writes to them.
 */
package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.TicketApi;
import io.swagger.client.model.RechargeTicketInfoModel;

/**
 * 充月票
 * 交易记录详情
 */
public class RechargeTicketInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_ticket_info;
    }


    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.distanceTimeTxt)
    TextView distanceTimeTxt;
    @BindView(R.id.secureCostTxt)
    TextView secureCostTxt;
    @BindView(R.id.secureNameTxt)
    TextView secureNameTxt;
    @BindView(R.id.secureLinear)
    LinearLayout secureLinear;
    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;
    @BindView(R.id.orderArrowTxt)
    IconTextView orderArrowTxt;
    @BindView(R.id.orderTimeLinear)
    LinearLayout orderTimeLinear;
    @BindView(R.id.orderLine1View)
    View orderLine1View;
    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.orderNumLinear)
    LinearLayout orderNumLinear;
    @BindView(R.id.orderLine2View)
    View orderLine2View;
    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;
    @BindView(R.id.businessOrderNumLinear)
    LinearLayout businessOrderNumLinear;
    @BindView(R.id.payWayTxt)
    TextView payWayTxt;
    @BindView(R.id.orderLine3View)
    View orderLine3View;

    /**
     * Set once in onCreate from the intent extra and passed unchanged to the request; it is null
     * when the extra is absent.
     */
    String refundNo;
    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before loadTicketInfo, since the result callback writes into these
        // fields.
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);

        // getStringExtra returns null for a missing key, and that null is sent to the API as the
        // record id.
        refundNo = getIntent().getStringExtra("refundno");

        getTitleTextView().setText(R.string.trading_info4);

        loadTicketInfo(refundNo);
    }


    public void loadTicketInfo(final String refundNo) {
        // Both branches of setResult dismiss this dialog, so it closes on success and on
        // ApiException alike.
        LoadingDialog.showLoading(this);
        // The request runs on the task executor, off the UI thread; setResult is where the views
        // are touched.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    // The unchecked cast lets the model travel as the generic result; the token is
                    // read when the task runs, not when loadTicketInfo is called.
                    return (T) new TicketApi().getRechargeTicketInfo(UserSession.getInstance().getToken(), refundNo);
                } catch (ApiException e) {
                    e.printStackTrace();
                    // An ApiException is returned as the result instead of thrown, so setResult
                    // receives either the model or the exception.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(RechargeTicketInfoActivity.this);
                // Any value other than the model, including the returned ApiException, goes to
                // ErrorMessages.getMessage to build the toast text.
                if (data instanceof RechargeTicketInfoModel) {
                    RechargeTicketInfoModel rechargeticketinfomodel = (RechargeTicketInfoModel) data;
                    showTicketInfo(rechargeticketinfomodel);
                } else {
                    ToastUtils.showToast(RechargeTicketInfoActivity.this, ErrorMessages.getMessage(data));
                }
            }

        }));
    }

    private void showTicketInfo(RechargeTicketInfoModel rechargeticketinfomodel) {
        //充值金额
        ImageLoader.loadImage(this, OssManager.getInstance().getMediumUrl(rechargeticketinfomodel.getLogo()), avatarImg);
        busCompanyTxt.setText(rechargeticketinfomodel.getCname());
        // The headline amount is price plus securemoney, shown as negative; for example, price 100
        // and securemoney 5 give "-" followed by the formatted 105 and the yuan2 unit.
        SpannableStringBuilder balanceStr = MoneyFormatter.buildAmountText("-" + MoneyFormatter.format(rechargeticketinfomodel.getSecuremoney() + rechargeticketinfomodel.getPrice()), getString(R.string.yuan2), 20);
        balanceTxt.setText(balanceStr);

        //应付
        priceTxt.setText(getString(R.string.yuan, MoneyFormatter.format(rechargeticketinfomodel.getPrice())));

        //支付方式
        payWayTxt.setText(rechargeticketinfomodel.getPayname());

        //月票类型
        String ticketname = null;
        // Types 1 to 4 pick the month, season, year and count labels; any other value leaves
        // ticketname null, and the concatenation below then prints "null".
        switch (rechargeticketinfomodel.getTickettype()) {

            case 1:
                ticketname = getString(R.string.numpass_month);
                break;
            case 2:
                ticketname = getString(R.string.numpass_season);
                break;
            case 3:
                ticketname = getString(R.string.numpass_year);
                break;
            case 4:
                ticketname = getString(R.string.numpass_count);
                break;
            default:
                break;
        }
        // A validcount of 9999 is shown as "不限次". Any other count is printed with "次", so 30 gives
        // the label, a tab and "30次".
        if (rechargeticketinfomodel.getValidcount() == 9999) {
            nameTxt.setText(ticketname + "\t" + "不限次");
        } else {
            nameTxt.setText(ticketname + "\t" + rechargeticketinfomodel.getValidcount() + "次");
        }

        //有效期
        distanceTimeTxt.setText(rechargeticketinfomodel.getBeginat() + "至\n" + rechargeticketinfomodel.getEndat());

        // The secure-cost row is only made visible and filled when securemoney is positive;
        // otherwise it keeps the visibility the layout gives it.
        if (rechargeticketinfomodel.getSecuremoney() > 0) {
            secureLinear.setVisibility(View.VISIBLE);
            secureCostTxt.setText(getString(R.string.yuan, MoneyFormatter.format(rechargeticketinfomodel.getSecuremoney())));
            secureNameTxt.setText(rechargeticketinfomodel.getSecurecompany());
        }

        //交易时间
        tradingTimeTxt.setText(DateFormatter.formatDateTime(rechargeticketinfomodel.getCreatat()));
        orderNumTxt.setText(rechargeticketinfomodel.getRefundno());
        businessOrderNumTxt.setText(rechargeticketinfomodel.getOrderid());

        // Passes the order-time row and its arrow, together with the three divider lines and the
        // three detail rows, to ExpandToggle.bindToggle with a false flag; what happens on a tap
        // is decided there.
        ExpandToggle orderHelper = new ExpandToggle();
        orderHelper.bindToggle(orderTimeLinear, orderArrowTxt, orderLine1View, orderLine2View, orderLine3View,
                orderNumLinear, businessOrderNumLinear, LL_ByBus, false);
    }


}
