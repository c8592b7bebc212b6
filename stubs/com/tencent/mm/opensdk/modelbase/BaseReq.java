// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, WeChat Pay; billing: no WeChat app or
// account can be had). The base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
