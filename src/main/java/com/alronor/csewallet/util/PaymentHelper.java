/*
 * Starts a top-up payment through Alipay or a second payment app, using the card number, amount,
 * shop id and city code set beforehand through the setters. Each pay method checks that the target
 * app is installed and that every field is set, shows a loading dialog, and runs one request on
 * the caller's CallbackTask. In that request, getResult calls the server API and setResult handles
 * the outcome. Only the card number and amount are passed to the API; the shop id and city code
 * just have to be set. The optional PaymentCallback receives the server's trade number before the
 * payment app is opened.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.PayResult;
import com.alronor.csewallet.model.event.PayResultEvent;

import com.lms.support.task.CallbackTask;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.PackageUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.config.ErrorMessages;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.ApiException;
import io.swagger.client.model.AlipayModel;
import io.swagger.client.model.WxpayModel;

public class PaymentHelper {

    /**
     * Fields stay set across payments until a setter changes them. All four must be non-null
     * before either pay method sends anything.
     */
    private Integer amount;
    private Integer shopId;
    private Integer cityCode;
    private String cardNo;

    /**
     * Checks run in a fixed order (Alipay app, amount, shop, card number, city code) and only the
     * first failure is shown; nothing is sent unless all pass.
     */
    public void payWithAlipay(final Activity activity, CallbackTask callbackTask, final PaymentCallback callback) {
        if (!PackageUtils.isAppInstalled(activity, "com.eg.android.AlipayGphone")) {
            DialogHelper.showMessage(activity, activity.getString(R.string.alipay_no_support));
            return;
        }
        if (amount == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }
        if (shopId == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }
        if (cardNo == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip3));
            return;
        }
        if (cityCode == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip4));
            return;
        }

        LoadingDialog.showLoading(activity);
        TaskRequest request = new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                io.swagger.client.api.CsnfcApi api = new io.swagger.client.api.CsnfcApi();
                try {
                    // Asks the server to create the order. The reply carries the trade number and
                    // the parameter string that the Alipay SDK needs.
                    AlipayModel result = api.aliPay(cardNo, amount);
                    if (callback != null) {
                        // On this path onTradeNo runs inside getResult, before the Alipay app
                        // opens, not in setResult.
                        callback.onTradeNo(result.getTradeno());
                    }
                    // PayTask.pay returns only after the Alipay flow ends, giving a raw result
                    // string that PayResult parses. The true argument asks the SDK to show its own
                    // loading indicator.
                    String payResult = new PayTask(activity).pay(result.getUrlparam(), true);
                    return (T) new PayResult(payResult);
                } catch (ApiException e) {
                    e.printStackTrace();
                    // The exception is returned as the result, not thrown, so that setResult can
                    // tell it apart by its type.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(activity);
                // Any result that is not a PayResult, including a returned ApiException, goes to
                // the generic error toast built by ErrorMessages.
                if (data instanceof PayResult) {
                    PayResult payResult = (PayResult) data;
                    YiLogger.getInstance().infoFormat("payResult:%s", payResult.toString());

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is broadcast on the default EventBus for other screens to
                        // handle. Any other status shows the memo text from the SDK.
                        EventBus.getDefault().post(new PayResultEvent());
                    } else {
                        ToastUtils.showToast(activity, payResult.getMemo());
                    }
                } else {
                    ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(data));
                }
            }
        });
        callbackTask.execute(new TaskRequest[]{request});
    }

    public void payWithWechat(final Activity activity, CallbackTask callbackTask, final PaymentCallback callback) {
        // Same checks, order and messages as payWithAlipay, except for the installed-app check and
        // its message.
        if (!PackageUtils.isAppInstalled(activity, "com.tencent.mm")) {
            DialogHelper.showMessage(activity, activity.getString(R.string.wxpay_no_support));
            return;
        }
        if (amount == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip1));
            return;
        }
        if (shopId == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip2));
            return;
        }
        if (cardNo == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip3));
            return;
        }
        if (cityCode == null) {
            DialogHelper.showMessage(activity, activity.getString(R.string.pay_tip4));
            return;
        }

        LoadingDialog.showLoading(activity);
        TaskRequest request = new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                io.swagger.client.api.CsnfcApi api = new io.swagger.client.api.CsnfcApi();
                try {
                    WxpayModel result = api.wxPay(cardNo, amount);
                    // Unlike the Alipay path, getResult only fetches the order here. The payment
                    // app is opened later, in setResult, through WechatPayHelper.
                    return (T) result;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(activity);
                if (data instanceof WxpayModel) {
                    WxpayModel result = (WxpayModel) data;
                    if (callback != null) {
                        // Here the trade number is reported from setResult, after the loading
                        // dialog has been dismissed.
                        callback.onTradeNo(result.getTradeno());
                    }

                    WechatPayHelper wechatPayHelper = new WechatPayHelper();
                    wechatPayHelper.startWechatPay(activity, result);
                } else {
                    ToastUtils.showToast(activity, ErrorMessages.getErrorMessage(data));
                }
            }
        });
        callbackTask.execute(new TaskRequest[]{request});
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public interface PaymentCallback {
        void onTradeNo(String tradeNo);
    }
}
