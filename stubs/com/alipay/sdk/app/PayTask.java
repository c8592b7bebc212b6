// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served; billing). No Alipay app
// or account can be had, so a payment answers "cancelled by the user" (resultStatus 6001) in the
// SDK's result format, unless a test's own call to setPaid(true) makes the next ones paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paid;

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
