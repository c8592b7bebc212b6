// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, WeChat Pay; billing: no WeChat app or
// account can be had). The handle it makes plays the WeChat app: a payment request is answered by
// starting the app's WXPayEntryActivity, as WeChat does, and the answer is "not paid" unless a
// test's own call to setPaid(true) makes the next ones paid. WeChat's record of the prepay ids it
// paid is what a backend asks about an order: hasPaid.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WXAPIFactory {

    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";
    private static volatile boolean paid;
    private static final Set<String> paidPrepayIds = ConcurrentHashMap.newKeySet();

    public static void setPaid(boolean paid) {
        WXAPIFactory.paid = paid;
    }

    public static boolean hasPaid(String prepayId) {
        return paidPrepayIds.contains(prepayId);
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only payment requests are handled; any other request is refused with false
                // rather than passed to a WeChat app.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String prepayId = ((PayReq) req).prepayId;
                if (paid) {
                    paidPrepayIds.add(prepayId);
                }
                Intent answer = new Intent().setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                context.startActivity(answer.putExtra(EXTRA_PREPAY_ID, prepayId));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_PREPAY_ID)) {
                    return false;
                }
                // The answer is a bare BaseResp with no result code or prepay id, unlike WeChat,
                // which hands back a PayResp, so the outcome is known only through hasPaid.
                handler.onResp(new BaseResp());
                return true;
            }
        };
    }
}
