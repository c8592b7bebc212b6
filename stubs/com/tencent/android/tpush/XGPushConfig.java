// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): gives the device
// token that XGPushManager.registerPush stored on this device (null before registration).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    static final String PREFS_NAME = "xg_push_standin";
    static final String KEY_TOKEN = "token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
