/*
 * Starts payment of one order through Alipay, WeChat Pay, CMPay or a BCS web payment. Callers set
 * the order fields first, then call one pay method. That method validates the fields, shows a
 * loading dialog and passes a TaskRequest to the supplied CallbackTask. Its getResult asks PayApi
 * for channel data and returns either the channel model or the caught ApiException, and setResult
 * dismisses the dialog. setResult then tells the two apart with instanceof, and every non-model
 * result goes through the same error-toast logic.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.lms.support.task.CallbackTask;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.PackageUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.model.PayResult;
import com.alronor.csewallet.model.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.AlipayModel;
import io.swagger.client.model.BcspayModel;
import io.swagger.client.model.CmpayModel;
import io.swagger.client.model.WxpayModel;

/**
 * Holds order state set through the setters; each pay method checks orderId and channelId and
 * shows a dialog when either is null. payType, subject, body, source and businessId are stored but never read.
 */
public class PayManager {

    private Integer orderId;

    private Integer payType = 0;
    private String subject = "";
    private String body = "";
    /**
     * Only tested for null; its value is never sent to PayApi.
     */
    private Integer channelId;
    private Integer source = 0;
    private Integer businessId;

    /**
     * Most of the Alipay flow runs inside getResult. It fetches the order's Alipay parameters,
     * reports the trade number and runs the SDK's PayTask there, so setResult only sees the final
     * Alipay result string wrapped in PayResult.
     */
    public void payAlipay(Activity activity, CallbackTask CallbackTask, TradeNoCallback callback) {

        // Alipay app package; without it the method stops before any network call.
        if (!PackageUtils.isAppInstalled(activity, "com.eg.android.AlipayGphone")) {

            DialogHelper.showMessage(activity, activity.getString(R.string.alipay_no_support));
            return;
        }

        if (orderId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }

        if (channelId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }

        LoadingDialog.showLoading(activity);

        CallbackTask.execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                PayApi payApi = new PayApi();

                T payResult = null;

                try {
                    AlipayModel alipayModel = payApi.aliPay(orderId);

                    // Reported inside getResult before payment starts, whereas the other channels
                    // report the trade number in setResult.
                    if (callback != null)
                        callback.onTradeNo(alipayModel.getTradeno());

                    PayTask alipay = new PayTask(activity);
                    // pay blocks until the Alipay SDK returns its result string; true asks the SDK
                    // to show its own loading view.
                    String result = alipay.pay(alipayModel.getUrlparam(), true);

                    PayResult alipayResult = new PayResult(result);
                    payResult = (T) alipayResult;

                } catch (ApiException e) {
                    e.printStackTrace();
                    // The exception itself becomes the result so setResult can turn its code into
                    // a message.
                    payResult = (T) e;

                }

                return payResult;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(activity);

                if (result instanceof PayResult) {
                    PayResult payResult = (PayResult) result;
                    YiLogger.getInstance().infoFormat("payResult:%s", payResult.toString());
                    // 9000 is Alipay's success status; only then is PayResultEvent posted, and any
                    // other status shows the SDK's memo text.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        EventBus.getDefault().post(new PayResultEvent());

                    } else {
                        ToastUtils.showToast(activity, payResult.getMemo());
                    }
                } else {
                    // Any result that is not a PayResult is the ApiException from getResult. The
                    // withdrawal-auditing code gets its own long toast, and every other code gets
                    // the message from ErrorMessages.
                    if (((ApiException) result).getCode() == ErrorMessages.WITHDRAW_AUDITING.getCode()) {

                        ToastUtils.showLongToast(activity, R.string.recharge_withdrawal_manage);
                    } else {
                        ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(result));
                    }
                }

            }
        }));
    }

    /**
     * Fetches the order's WeChat Pay parameters. setResult then reports the trade number and hands
     * the model to WechatPayHelper to open WeChat; the payment outcome is not handled in this
     * class.
     */
    public void payWxpay(Activity activity, CallbackTask CallbackTask, TradeNoCallback callback) {
        // WeChat app package; without it the method stops before any network call.
        if (!PackageUtils.isAppInstalled(activity, "com.tencent.mm")) {
            DialogHelper.showMessage(activity, activity.getString(R.string.wxpay_no_support));
            return;
        }

        if (orderId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }

        if (channelId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }

        LoadingDialog.showLoading(activity);

        CallbackTask.execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                PayApi payApi = new PayApi();

                T payResult = null;

                try {
                    payResult = (T) payApi.wxPay(orderId);

                } catch (ApiException e) {
                    e.printStackTrace();
                    payResult = (T) e;

                }

                return payResult;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(activity);

                if (result instanceof WxpayModel) {
                    WxpayModel wxPayModel = (WxpayModel) result;

                    if (callback != null)
                        callback.onTradeNo(wxPayModel.getTradeno());

                    WechatPayHelper payHelper = new WechatPayHelper();
                    payHelper.startWechatPay(activity, wxPayModel);
                } else {
                    if (((ApiException) result).getCode() == ErrorMessages.WITHDRAW_AUDITING.getCode()) {

                        ToastUtils.showLongToast(activity, R.string.recharge_withdrawal_manage);
                    } else {
                        ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(result));
                    }
                }

            }
        }));

    }

    /**
     * No installed-app check for this channel. After PayApi returns, setResult reports the trade
     * number and passes payparam and tradeno to MocamOpenPayManager to launch the payment.
     */
    public void payCmpay(Activity activity, CallbackTask CallbackTask, TradeNoCallback callback) {

        if (orderId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }

        if (channelId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }

        LoadingDialog.showLoading(activity);

        CallbackTask.execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                PayApi payApi = new PayApi();

                T payResult = null;

                try {
                    payResult = (T) payApi.cmPay(orderId);

                } catch (ApiException e) {
                    e.printStackTrace();
                    payResult = (T) e;

                }

                return payResult;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(activity);

                if (result instanceof CmpayModel) {

                    CmpayModel cmpayModel = (CmpayModel) result;

                    if (callback != null)
                        callback.onTradeNo(cmpayModel.getTradeno());

                    MocamOpenPayManager.getInstance().pay(activity, cmpayModel.getPayparam(), cmpayModel.getTradeno());
                } else {
                    if (((ApiException) result).getCode() == ErrorMessages.WITHDRAW_AUDITING.getCode()) {

                        ToastUtils.showLongToast(activity, R.string.recharge_withdrawal_manage);
                    } else {
                        ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(result));
                    }
                }

            }
        }));

    }

    /**
     * Launches nothing itself. On success it only hands the trade number, web pay URL and
     * synchronous notify URL to BcsPayCallback, so with a null callback a success just closes the
     * loading dialog.
     */
    public void payBcspay(Activity activity, CallbackTask CallbackTask, BcsPayCallback callback) {

        if (orderId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }

        if (channelId == null) {

            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }

        LoadingDialog.showLoading(activity);

        CallbackTask.execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                PayApi payApi = new PayApi();

                T payResult = null;

                try {
                    payResult = (T) payApi.bcsPay(orderId);

                } catch (ApiException e) {
                    e.printStackTrace();
                    payResult = (T) e;

                }

                return payResult;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(activity);

                if (result instanceof BcspayModel) {

                    BcspayModel bcspayModel = (BcspayModel) result;

                    if (callback != null)
                        callback.onPayInfo(bcspayModel.getTradeno(), bcspayModel.getWebpayurl(), bcspayModel.getSynchronotifyurl());

                } else {
                    if (((ApiException) result).getCode() == ErrorMessages.WITHDRAW_AUDITING.getCode()) {

                        ToastUtils.showLongToast(activity, R.string.recharge_withdrawal_manage);
                    } else {
                        ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(result));
                    }
                }

            }
        }));

    }

    /**
     * The id sent to every PayApi call; it must be set before any pay method runs.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Any non-null value lets the pay methods proceed.
     */
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    /**
     * Gets the server's trade number for Alipay, WeChat Pay and CMPay, and only when PayApi
     * succeeded.
     */
    public interface TradeNoCallback {
        void onTradeNo(String tradeNo);
    }

    /**
     * Gives the caller what it needs to open the BCS web payment page itself.
     */
    public interface BcsPayCallback {
        void onPayInfo(String tradeNo, String webPayUrl, String synchroNotifyUrl);
    }
}
