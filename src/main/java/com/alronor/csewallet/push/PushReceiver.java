/*
 * Forwards the XG notification and click objects unchanged to the default EventBus. Subscribers
 * choose events by parameter type, so one that listens for XGPushClickedResult sees only taps.
 */
package com.alronor.csewallet.push;

import android.content.Context;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's XG push receiver: hands each notification shown and each one tapped to the screens on
 * the event bus, where MainActivity opens the page of its type.
 */
public class PushReceiver extends XGPushBaseReceiver {

    @Override
    public void onNotifactionShowedResult(Context context, XGNotifaction notifaction) {
        // Posts on the thread that runs this callback; each subscriber's own thread mode decides
        // where it is delivered.
        EventBus.getDefault().post(notifaction);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        EventBus.getDefault().post(result);
    }
}
