// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served; billing). No Alipay app
// or account can be had, so a payment answers "cancelled by the user" (resultStatus 6001) in the
// SDK's result format, unless a test's own call to setPaid(true) makes the next ones paid (9000).
// Alipay's own record of the trades it paid (out_trade_no of the order info) is what a backend
// asks about an order: hasPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {

    private static volatile boolean paid;
    private static final Set<String> paidTrades = ConcurrentHashMap.newKeySet();

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public static boolean hasPaid(String tradeNo) {
        return paidTrades.contains(tradeNo);
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paid) {
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("out_trade_no=")) {
                    paidTrades.add(pair.substring("out_trade_no=".length()).replace("\"", ""));
                }
            }
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
