// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): the result of a
// tapped push notification, as XGPushManager.onActivityStarted returns it.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [customContent=" + customContent + "]";
    }
}
