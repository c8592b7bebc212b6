// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served; its push cloud
// can't be reached): the base of the app's push receiver. The push service delivers to it by
// broadcast within the app: a notification shown (ACTION_PUSH_MESSAGE, with its title and
// content) and a notification tapped (ACTION_FEEDBACK), each with its custom content in
// XGPushManager.EXTRA_CUSTOM_CONTENT.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_TITLE = "com.tencent.android.tpush.title";
    public static final String EXTRA_CONTENT = "com.tencent.android.tpush.content";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String customContent = intent.getStringExtra(XGPushManager.EXTRA_CUSTOM_CONTENT);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onNotifactionShowedResult(context, new XGNotifaction(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), customContent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            onNotifactionClickedResult(context, new XGPushClickedResult(customContent));
        }
    }

    public abstract void onNotifactionShowedResult(Context context, XGNotifaction notifaction);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);
}
