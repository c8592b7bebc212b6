// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served; its push cloud
// can't be reached). Registering makes a device token and keeps it on the device; unregistering
// drops it. A notification tap is the launching intent's EXTRA_CUSTOM_CONTENT.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    /** Intent extra with the custom content of the notification that started the activity. */
    public static final String EXTRA_CUSTOM_CONTENT = "com.tencent.android.tpush.custom_content";

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }

    /**
     * This always succeeds, with a token made on the device and flag 0, and onFail is never
     * called. The SDK registers with its push service instead and can fail.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(XGPushConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        final String registered = token;
        if (callback != null) {
            // The SDK answers asynchronously, on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(registered, 0);
                }
            });
        }
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(XGPushConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .remove(XGPushConfig.KEY_TOKEN).apply();
    }
}
