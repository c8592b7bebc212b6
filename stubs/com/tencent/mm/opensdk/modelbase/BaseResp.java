// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, WeChat Pay; billing: no WeChat app or
// account can be had). An answer of WeChat; whether it paid is asked of the backend.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
}
