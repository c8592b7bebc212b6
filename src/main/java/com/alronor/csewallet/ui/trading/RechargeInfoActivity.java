/*
 * Shows the details of one recharge record. onCreate reads the record number from the intent extra
 * "refundno", loadRechargeInfo fetches the record through PayApi behind a loading dialog, and
 * showRechargeInfo fills the bound views from the result, adding the service name and logo read
 * from ServiceDao. The number kept in refundNo is both the lookup key and the text shown as the
 * order number.
 */
package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.RechargeInfoModel;

public class RechargeInfoActivity extends BaseActivity {

    @BindView(R.id.avatarImg)
    ImageView avatarImg;

    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;

    @BindView(R.id.priceTxt)
    TextView priceTxt;

    @BindView(R.id.payWayTxt)
    TextView payWayTxt;

    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;

    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;

    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;

    /**
     * Set once in onCreate from the intent; showRechargeInfo reads it for orderNumTxt, so it must
     * be assigned before loadRechargeInfo runs.
     */
    String refundNo;

  @Override
  public int getLayoutId() {
    return R.layout.activity_charge_info;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

      // Fills the @BindView fields; it must run before any of them is used, since they stay null
      // until then.
      ButterKnife.bind(this);

      getBackTextButton().setText(R.string.icon_zuojiantou);
      getTitleTextView().setText(R.string.trading_info3);

      refundNo = getIntent().getStringExtra("refundno");
      loadRechargeInfo(refundNo);
  }

    public void loadRechargeInfo(final String refundNo){
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    RechargeInfoModel info = new PayApi().getRechargeInfo(refundNo);
                    return (T) info;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }

            }

            @Override
            public <T> void setResult(T data) {

                // The dialog is dismissed before branching, so it closes on success and on error
                // alike.
                LoadingDialog.dismissLoading(RechargeInfoActivity.this);

                if(data instanceof RechargeInfoModel){
                    RechargeInfoModel info = (RechargeInfoModel) data;
                    showRechargeInfo(info);
                }else{
                    // Anything other than a RechargeInfoModel, including the ApiException from
                    // getResult, is turned into a message by ErrorMessages.
                    ToastUtils.showToast(RechargeInfoActivity.this, ErrorMessages.getMessage(data));
                }
            }
        }));

    }

    private void showRechargeInfo(RechargeInfoModel info) {
        ServiceDao dao = new ServiceDao();
        // Logo and name come from the stored service record, not from the recharge model;
        // OssManager turns the stored logo into a medium image URL.
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(dao.load().getServicelog()), avatarImg);
        busCompanyTxt.setText(dao.load().getServicename());

        // The formatted amount gets a leading "+" before the yuan2 string is added; e.g. if format
        // returns "10.00" the text passed on is "+10.00".
        SpannableStringBuilder ssb = MoneyFormatter.buildAmountText("+" + MoneyFormatter.format(info.getAmount()), getString(R.string.yuan2), 20);
        priceTxt.setText(ssb);

        String payWay = "";
        // getPaychannel() must not be null, since switching on a null String throws
        // NullPointerException; a channel matching no case leaves payWay at its initial value.
        switch (info.getPaychannel()){
            case "alipay": payWay = ""; break;
            case "cmpay": payWay = ""; break;
            case "bcspay": payWay = "长沙银行呼啦支付"; break;
            case "wxpay": payWay = ""; break;
        }
        payWayTxt.setText(payWay);
        tradingTimeTxt.setText(DateFormatter.formatDateTime(info.getCreatat()));
        orderNumTxt.setText(refundNo);
        businessOrderNumTxt.setText(info.getThirdorder());

    }
}
