/*
 * Vibrates the device for 500 ms on request, cancelling any vibration already running first.
 */
package com.belvabex.mpweex.module.vibration;

import android.app.Service;
import android.os.Vibrator;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;

public class WXVibrationModule extends WXSDKEngine.DestroyableModule {

    @JSMethod(uiThread = true)
    public void vibrate() {
        Vibrator vibrator = (Vibrator) mWXSDKInstance.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        vibrator.vibrate(500L);
    }

    @Override
    public void destroy() {
        // Stops any pulse still running so it does not outlast the page.
        Vibrator vibrator = (Vibrator) mWXSDKInstance.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
