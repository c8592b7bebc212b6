/*
 * Copies a server-signed WeChat Pay order field by field into a PayReq and sends it to the WeChat
 * app. WeChat's answer arrives later through WXPayEntryActivity, not through this call.
 */
package com.alronor.csewallet.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.swagger.client.model.WxpayModel;

/**
 * Hands a WeChat Pay order from the server to the WeChat app.
 */
public class WechatPayHelper {

    public void startWechatPay(Activity activity, WxpayModel model) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, model.getAppid());
        // The app is registered under the order's appid before the request is sent under that same
        // id.
        api.registerApp(model.getAppid());
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = model.getPackage();
        req.sign = model.getSign();
        api.sendReq(req);
    }
}
