// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, WeChat Pay; billing: no WeChat app or
// account can be had). Receives WeChat's answers that handleIntent reads from WeChat's intent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
