/*
 * Shows one completed payment record. onCreate reads three intent extras and starts two
 * independent background requests. loadRecord fetches the record by the outer trade number and
 * fills the views together with the service info held in ServiceDao. loadReviewStatus sets the
 * right title button either to "apply review" or to an empty, disabled state. A click on that
 * button branches on its current text: it either submits a review request with a reason typed in a
 * dialog or fetches share settings and shares. Each request returns the API model on success or
 * the caught ApiException, and setResult tells the two apart with instanceof.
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
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.ShareHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.ComplaintsApi;
import io.swagger.client.api.PayApi;
import io.swagger.client.api.ShareConfigApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.CompleteRecordModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.ShareModel;

public class PayRecordInfoActivity extends BaseActivity {

    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.startPlatformTxt)
    TextView startPlatformTxt;
    @BindView(R.id.startPlatformTimeTxt)
    TextView startPlatformTimeTxt;
    @BindView(R.id.endPlatformTxt)
    TextView endPlatformTxt;
    @BindView(R.id.pay_record_info_city_layout)
    LinearLayout mcityLayout;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.pay_record_info_line_layout)
    LinearLayout mlineLayout;
    @BindView(R.id.lineTxt)
    TextView lineTxt;
    @BindView(R.id.pay_record_info_direction_layout)
    LinearLayout mdirectionLayout;
    @BindView(R.id.directionTxt)
    TextView directionTxt;
    @BindView(R.id.pay_record_info_carnum_layout)
    LinearLayout mcarnumLayout;
    @BindView(R.id.carNumTxt)
    TextView carNumTxt;
    @BindView(R.id.pay_record_info_price_layout)
    LinearLayout mpriceLayout;
    @BindView(R.id.basePriceTxt)
    TextView basePriceTxt;
    @BindView(R.id.pay_record_info_discount_layout)
    LinearLayout mdiscountLayout;
    @BindView(R.id.cardDiscoutTxt)
    TextView cardDiscoutTxt;
    @BindView(R.id.orderArrowTxt)
    IconTextView orderArrowTxt;
    @BindView(R.id.orderTimeLinear)
    LinearLayout orderTimeLinear;
    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;
    @BindView(R.id.orderNumLinear)
    LinearLayout orderNumLinear;
    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.businessOrderNumLinear)
    LinearLayout businessOrderNumLinear;
    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    @BindView(R.id.payWayTxt)
    TextView payWayTxt;
    @BindView(R.id.carTypeTxt)
    TextView carTypeTxt;
    @BindView(R.id.endPlatformTimeTxt)
    TextView endPlatformTimeTxt;
    @BindView(R.id.orderLine1View)
    View orderLine1View;
    @BindView(R.id.orderLine2View)
    View orderLine2View;
    @BindView(R.id.orderLine3View)
    View orderLine3View;
    @BindView(R.id.endPlatformLineView)
    View endPlatformLineView;
    @BindView(R.id.endPlatformTimeLineView)
    View endPlatformTimeLineView;
    @BindView(R.id.endPlatformGrid)
    GridLayout endPlatformGrid;
    @BindView(R.id.endPlatformTimeGrid)
    GridLayout endPlatformTimeGrid;
    @BindView(R.id.changeDiscoutTxt)
    TextView changeDiscoutTxt;
    @BindView(R.id.ticketTypeTxt)
    TextView ticketTypeTxt;
    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;
    /**
     * Read from the "tradeno", "outtradeno" and "completeat" intent extras. Each is null when its
     * extra is absent.
     */
    String tradeNo;
    String outTradeNo;
    String completeAt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.trading_info1);

        tradeNo = getIntent().getStringExtra("tradeno");
        outTradeNo = getIntent().getStringExtra("outtradeno");
        completeAt = getIntent().getStringExtra("completeat");
        // The two requests run independently, so either may finish first. They touch different
        // views, so their order does not matter.
        loadRecord(outTradeNo);
        loadReviewStatus();
    }

    /**
     * The parameter shadows the tradeNo field. onCreate passes outTradeNo, so the record is looked
     * up by the outer trade number.
     */
    public void loadRecord(final String tradeNo) {
        // Dismissed in setResult on both the success and the error path, so the dialog never stays
        // open after a reply.
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                PayApi api = new PayApi();
                try {
                    // The unchecked cast lets getResult hand back either the model or, below, the
                    // exception. setResult sorts them out.
                    return (T) api.getCompleteRecordInfo(tradeNo);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(PayRecordInfoActivity.this);
                // Anything other than a CompleteRecordModel, including an ApiException or a null
                // result, is passed to ErrorMessages and shown as a toast.
                if (data instanceof CompleteRecordModel) {
                    CompleteRecordModel completeRecordModel = (CompleteRecordModel) data;
                    bindRecord(completeRecordModel);
                } else {
                    ToastUtils.showToast(PayRecordInfoActivity.this, ErrorMessages.getErrorMessage(data));
                }
            }
        }));
    }

    /**
     * The company logo, name and city come from the stored ServiceModel, not from the record.
     * serviceDao.load() is used without a null check, so a stored service must exist.
     */
    private void bindRecord(CompleteRecordModel completeRecordModel) {
        ServiceDao serviceDao = new ServiceDao();
        ServiceModel serviceModel = serviceDao.load();
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(serviceModel.getServicelog()), avatarImg);
        busCompanyTxt.setText(serviceModel.getServicename());
        // The paid amount is shown with a leading "-" in front of the MoneyFormatter output.
        priceTxt.setText("-" + MoneyFormatter.format(completeRecordModel.getPrice()));
        startPlatformTxt.setText(completeRecordModel.getUpstationname());
        startPlatformTimeTxt.setText(DateFormatter.formatDateTime(completeRecordModel.getGetonat()));
        cityTxt.setText(":" + serviceModel.getCityname());
        lineTxt.setText(":" + completeRecordModel.getLinename());
        directionTxt.setText(":" + completeRecordModel.getDirection());
        carNumTxt.setText(":" + completeRecordModel.getBuscode());
        basePriceTxt.setText(":" + MoneyFormatter.format(completeRecordModel.getOldprice()));
        cardDiscoutTxt.setText(":" + MoneyFormatter.format(completeRecordModel.getGivemoney()));
        // The alighting station, its time and their divider rows become visible only when
        // getIspart() returns 2. Otherwise they keep the visibility set in the layout.
        if (completeRecordModel.getIspart() == 2) {
            endPlatformLineView.setVisibility(View.VISIBLE);
            endPlatformGrid.setVisibility(View.VISIBLE);
            endPlatformTxt.setText(completeRecordModel.getDownstationname());
            endPlatformTimeLineView.setVisibility(View.VISIBLE);
            endPlatformTimeGrid.setVisibility(View.VISIBLE);
            endPlatformTimeTxt.setText(DateFormatter.formatTime(completeRecordModel.getGetoffat()));
        }
        // This uses the same boarding time as startPlatformTimeTxt, but formatTime rather than
        // formatDateTime.
        tv_ByBus.setText(DateFormatter.formatTime(completeRecordModel.getGetonat()));
        // These three values come from the intent extras, not from the fetched record.
        tradingTimeTxt.setText(completeAt);
        orderNumTxt.setText(tradeNo);
        businessOrderNumTxt.setText(outTradeNo);
    }

    /**
     * A CommonModel reply enables the button as "apply review", and an ApiException clears and
     * disables it. Any other result, such as null, leaves the button unchanged.
     */
    public void loadReviewStatus() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                ComplaintsApi complaintsApi = new ComplaintsApi();
                try {
                    return (T) complaintsApi.checkComplaints(tradeNo, outTradeNo);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T object) {
                if (object instanceof CommonModel) {
                    getRightTextButton().setText(R.string.apply_review);
                    getRightTextButton().setEnabled(true);
                } else if (object instanceof ApiException) {
                    getRightTextButton().setText("");
                    getRightTextButton().setEnabled(false);
                }
            }
        }));
    }

    /**
     * The button's text acts as its state. Only text equal to R.string.apply_review or
     * R.string.share does anything, so empty text makes a click a no-op.
     */
    @OnClick(R.id.rightTxt)
    public void onClick() {
        String title = getRightTextButton().getText().toString();
        if (getString(R.string.apply_review).equals(title)) {
            DialogHelper.showInputDialog(this, getString(R.string.apply_review), "", new DialogHelper.InputListener() {
                @Override
                public void onConfirm(final String reason) {
                    LoadingDialog.showLoading(PayRecordInfoActivity.this);
                    getTask().execute(new TaskRequest(new ObjectCallback() {
                        @Override
                        public <T> T getResult() {
                            ComplaintsApi complaintsApi = new ComplaintsApi();
                            try {
                                // Sends the typed reason and both trade numbers. The remaining
                                // arguments are passed as 0 and empty strings.
                                return (T) complaintsApi.addComplaints(reason, 0, "", "", "", "", tradeNo, outTradeNo);
                            } catch (ApiException e) {
                                e.printStackTrace();
                                return (T) e;
                            }
                        }

                        @Override
                        public <T> void setResult(T data) {
                            LoadingDialog.dismissLoading(PayRecordInfoActivity.this);
                            if (data instanceof CommonModel) {
                                // After a successful submission the text is cleared, so later
                                // clicks match neither branch and the request cannot be sent
                                // twice.
                                getRightTextButton().setText("");
                                getRightTextButton().setEnabled(false);
                                ToastUtils.showToast(PayRecordInfoActivity.this, "订单复核申请成功");
                            } else {
                                ToastUtils.showToast(PayRecordInfoActivity.this, ErrorMessages.getErrorMessage(data));
                            }
                        }
                    }));
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (getString(R.string.share).equals(title)) {
            LoadingDialog.showLoading(this);
            getTask().execute(new TaskRequest(new ObjectCallback() {
                @Override
                public <T> T getResult() {
                    ShareConfigApi api = new ShareConfigApi();
                    try {
                        // Requests the share configuration with the argument 2. A ShareModel reply
                        // is handed to ShareHelper, and anything else is shown as an error toast.
                        return (T) api.getShareConfigInfo(2);
                    } catch (ApiException e) {
                        e.printStackTrace();
                        return (T) e;
                    }
                }

                @Override
                public <T> void setResult(T data) {
                    LoadingDialog.dismissLoading(PayRecordInfoActivity.this);
                    if (data instanceof ShareModel) {
                        ShareModel shareConfigModel = (ShareModel) data;
                        ShareHelper shareHelper = new ShareHelper(PayRecordInfoActivity.this, shareConfigModel);
                        shareHelper.share();
                    } else {
                        ToastUtils.showToast(PayRecordInfoActivity.this, ErrorMessages.getErrorMessage(data));
                    }
                }
            }));
        }
    }
}
