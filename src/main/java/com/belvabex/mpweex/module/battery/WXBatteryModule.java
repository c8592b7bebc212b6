/*
 * Reads the battery state once and passes the charge level and plug status to the script's
 * callback as a map. destroy has nothing to release.
 */
package com.belvabex.mpweex.module.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class WXBatteryModule extends WXSDKEngine.DestroyableModule {

    @JSMethod(uiThread = true)
    public void status(JSCallback callback) {
        if (null != callback) {
            // Registering a null receiver for the battery-changed action returns the last sticky
            // broadcast at once, so no listener stays registered.
            Intent intent = mWXSDKInstance.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            HashMap<String, Object> params = new HashMap<>();
            params.put("level", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            // EXTRA_PLUGGED is 0 on battery and positive for any power source, so the -1 default
            // also yields false.
            params.put("isPlugged", intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0);
            callback.invoke(params);
        }
    }

    @Override
    public void destroy() {

    }
}
