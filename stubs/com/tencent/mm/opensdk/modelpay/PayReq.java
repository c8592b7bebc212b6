// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, WeChat Pay; billing: no WeChat app or
// account can be had). The payment request, with the SDK's field names.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
