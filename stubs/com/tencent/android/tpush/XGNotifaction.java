// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): a received
// notification (the SDK's own spelling), carrying the sender's custom JSON content.
package com.tencent.android.tpush;

public class XGNotifaction {

    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGNotifaction [title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
