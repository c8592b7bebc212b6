/*
 * Shows one pass-ride record fetched from the server by its refund number, and can share a
 * configured message from the title bar. onCreate reads the refund number and the xg flag from the
 * intent, sets the title, and calls loadRecordInfo. That method runs the request through getTask
 * and, on success, hands the model to showRecordInfo, which fills the bound views. The record
 * request and the share request both deliver failures as ApiException results, which are shown as
 * toasts.
 */
package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.ShareConfigApi;
import io.swagger.client.api.TicketApi;
import io.swagger.client.model.PayTicketRecordInfoModel;
import io.swagger.client.model.ShareModel;
import com.alronor.csewallet.util.ShareHelper;

public class PayTicketRecordInfoActivity extends BaseActivity {

    @BindView(R.id.avatarImg)
    ImageView avatarImg;

    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;

    @BindView(R.id.priceTxt)
    TextView priceTxt;

    @BindView(R.id.statusTxt)
    TextView statusTxt;

    @BindView(R.id.payWayTxt)
    TextView payWayTxt;

    @BindView(R.id.lineTxt)
    TextView lineTxt;

    @BindView(R.id.directionTxt)
    TextView directionTxt;

    @BindView(R.id.cityTxt)
    TextView cityTxt;

    @BindView(R.id.ticketTypeTxt)
    TextView ticketTypeTxt;

    @BindView(R.id.carTypeTxt)
    TextView carTypeTxt;

    @BindView(R.id.carNumTxt)
    TextView carNumTxt;

    @BindView(R.id.startPlatformTxt)
    TextView startPlatformTxt;

    @BindView(R.id.startPlatformTimeTxt)
    TextView startPlatformTimeTxt;

    @BindView(R.id.endPlatformLineView)
    View endPlatformLineView;

    /**
     * These end-stop views are made visible only by showRecordInfo, for rides whose ispart is 2;
     * otherwise they keep the visibility the layout gives them.
     */
    @BindView(R.id.endPlatformGrid)
    GridLayout endPlatformGrid;

    @BindView(R.id.endPlatformTxt)
    TextView endPlatformTxt;

    @BindView(R.id.endPlatformTimeLineView)
    View endPlatformTimeLineView;

    @BindView(R.id.endPlatformTimeTxt)
    TextView endPlatformTimeTxt;

    @BindView(R.id.endPlatformTimeGrid)
    GridLayout endPlatformTimeGrid;

    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;

    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;

    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;

    @BindView(R.id.orderArrowTxt)
    IconTextView orderArrowTxt;

    @BindView(R.id.orderTimeLinear)
    LinearLayout orderTimeLinear;

    @BindView(R.id.orderLine1View)
    View orderLine1View;

    @BindView(R.id.orderNumLinear)
    LinearLayout orderNumLinear;

    @BindView(R.id.orderLine2View)
    View orderLine2View;

    @BindView(R.id.businessOrderNumLinear)
    LinearLayout businessOrderNumLinear;

    @BindView(R.id.orderLine3View)
    View orderLine3View;

    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;

    /**
     * Taken from the refundno extra and passed to the API as is; it is null when the intent
     * carries no such extra.
     */
    String refundNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_ticket_record_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        refundNo = getIntent().getStringExtra("refundno");
        // With xg true the screen presents itself as a payment result and labels the right title
        // button as share. Otherwise it shows the plain trading-info title.
        if (getIntent().hasExtra("xg") && getIntent().getBooleanExtra("xg", false)) {
            getTitleTextView().setText(R.string.pay_success);
            getRightTextButton().setText(R.string.share);
        } else {
            getTitleTextView().setText(R.string.trading_info2);
        }
        loadRecordInfo(refundNo);
    }

    /**
     * Fills the screen from the server's record of the pass ride refundNo names.
     */
    public void loadRecordInfo(final String refundNo) {
        LoadingDialog.showLoading(this);
        // The request carries the session token. An ApiException is returned from getResult as the
        // result, so setResult receives it and shows a toast.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    return (T) new TicketApi().getPayTicketRecordInfo(UserSession.getInstance().getToken(), refundNo);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(PayTicketRecordInfoActivity.this);
                // Only a PayTicketRecordInfoModel fills the screen. Any other result, including
                // the exception, leaves the views as the layout drew them.
                if (data instanceof PayTicketRecordInfoModel) {
                    showRecordInfo((PayTicketRecordInfoModel) data);
                } else {
                    ToastUtils.showToast(PayTicketRecordInfoActivity.this, ErrorMessages.getMessage(data));
                }
            }
        }));
    }

    private void showRecordInfo(PayTicketRecordInfoModel info) {
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(info.getLogo()), avatarImg);
        busCompanyTxt.setText(info.getCname());
        // The sign comes from isplus, followed by the ride count. isplus 1 with count 3 gives +3次;
        // any other isplus with count 2 gives -2次.
        priceTxt.setText((info.getIsplus() == 1 ? "+" : "-") + info.getCount() + "次");
        payWayTxt.setText(info.getPayname());
        cityTxt.setText(":" + info.getCityname());
        lineTxt.setText(":" + info.getLinename());
        directionTxt.setText(":" + info.getDrivingdirection());
        carTypeTxt.setText(info.getBustypename());
        carNumTxt.setText(":" + info.getBuscode());
        startPlatformTxt.setText(info.getUpstationname());
        // The boarding time uses the date-and-time format, while the alighting time below uses the
        // time-only format.
        startPlatformTimeTxt.setText(DateFormatter.formatDateTime(info.getGetonat()));
        // Rides with ispart equal to 2 reveal the alighting stop and time rows. Any other value
        // leaves those rows untouched.
        if (info.getIspart() == 2) {
            endPlatformLineView.setVisibility(View.VISIBLE);
            endPlatformGrid.setVisibility(View.VISIBLE);
            endPlatformTxt.setText(info.getDownstationname());
            endPlatformTimeLineView.setVisibility(View.VISIBLE);
            endPlatformTimeGrid.setVisibility(View.VISIBLE);
            endPlatformTimeTxt.setText(DateFormatter.formatTime(info.getGetoffat()));
        }
        tradingTimeTxt.setText(DateFormatter.formatDateTime(info.getCreatat()));
        orderNumTxt.setText(info.getRefundno());
        businessOrderNumTxt.setText(info.getOrderid());
    }

    /**
     * Runs for any tap on the right title button. It fetches the share configuration and passes a
     * ShareModel to ShareHelper.
     */
    @OnClick(R.id.titleRightBtn)
    public void onClick() {
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                // An ApiException is caught and returned as the result object, so setResult can
                // show its message.
                Object object = null;
                try {
                    object = new ShareConfigApi().getShareConfigInfo(2);
                } catch (ApiException e) {
                    object = e;
                    e.printStackTrace();
                }
                return (T) object;
            }

            @Override
            public <T> void setResult(T t) {
                // Dismissed before branching, so the dialog closes on success and failure alike.
                LoadingDialog.dismissLoading(PayTicketRecordInfoActivity.this);
                // Only a ShareModel starts sharing; everything else, including exceptions,
                // becomes a toast.
                if (t instanceof ShareModel) {
                    ShareModel model = (ShareModel) t;
                    ShareHelper helper = new ShareHelper(PayTicketRecordInfoActivity.this, model);
                    helper.share();
                } else {
                    ToastUtils.showToast(PayTicketRecordInfoActivity.this, ErrorMessages.getMessage(t));
                }
            }
        }));
    }
}
