/*
 * Hands the intent WeChat starts it with to the WeChat API, which delivers the answer to onResp,
 * and then closes at once. onResp posts an empty PayResultEvent, so listeners learn only that
 * WeChat answered, not the outcome.
 */
package com.alronor.csewallet.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alronor.csewallet.model.event.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's result screen, which WeChat starts with its answer: the answer goes on as a
 * PayResultEvent, and the result screen asks the server whether the order was paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The resp, including its error code, is not read.
        EventBus.getDefault().post(new PayResultEvent());
    }
}
