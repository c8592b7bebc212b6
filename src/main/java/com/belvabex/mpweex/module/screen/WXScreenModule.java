/*
 * Exposes system screen brightness and activity orientation to JS. Brightness uses a 0 to 1 scale
 * in JS and is stored by the system as 0 to 255. From Android M onward, writing needs the
 * write-settings permission, so set parks the value and callback in fields and opens the system
 * settings page; onActivityResult then resumes the write or reports the unchanged value.
 * setBrightness leaves automatic mode before writing, and every successful change is reported back
 * through get.
 */
package com.belvabex.mpweex.module.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WXScreenModule extends WXSDKEngine.DestroyableModule {

    /**
     * Lets onActivityResult recognise the return from the write-settings screen.
     */
    private static final int WRITE_SETTINGS_REQUEST_CODE = 1507;

    private static final String ANY = "any";
    private static final String LANDSCAPE_PRIMARY = "landscape-primary";
    private static final String PORTRAIT_PRIMARY = "portrait-primary";
    private static final String LANDSCAPE = "landscape";
    private static final String PORTRAIT = "portrait";
    private static final String LANDSCAPE_SECONDARY = "landscape-secondary";
    private static final String PORTRAIT_SECONDARY = "portrait-secondary";

    /**
     * mBritness and mSetBritnessCallback carry one pending request across the permission screen;
     * only onActivityResult reads them.
     */
    private float mBritness;
    private JSCallback mSetBritnessCallback;

    @JSMethod(uiThread = true)
    public void set(float brightness, JSCallback callback) {
        // Clamps the input, for example 1.5 becomes 1 and -0.2 becomes 0. Values just below 0.0001
        // also snap to 0.
        if (brightness > 1.0001f) {
            brightness = 1f;
        } else if (brightness < 0.0001f) {
            brightness = 0f;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(mWXSDKInstance.getContext())) {
                setBrightness(brightness, callback);
            } else {
                // A second set call made before the settings screen returns overwrites this
                // pending value and callback.
                mSetBritnessCallback = callback;
                mBritness = brightness;
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mWXSDKInstance.getContext().getPackageName()));
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
            }
        } else {
            setBrightness(brightness, callback);
        }
    }

    @JSMethod(uiThread = true)
    public void get(JSCallback callback) {
        if (callback != null) {
            try {
                // The stored value is divided by 255, for example 128 gives about 0.502. If the
                // setting is missing, the exception is swallowed and the callback is never
                // invoked.
                float brightness = Settings.System.getInt(mWXSDKInstance.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                Map<String, Float> ret = new HashMap<>();
                ret.put("brightness", brightness);
                callback.invoke(ret);
            } catch (Settings.SettingNotFoundException e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user returns without granting the permission, get sends the current, unchanged
        // brightness to the waiting callback.
        if (requestCode == WRITE_SETTINGS_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(mWXSDKInstance.getContext())) {
                setBrightness(mBritness, mSetBritnessCallback);
            } else {
                get(mSetBritnessCallback);
            }
        }
    }

    private void setBrightness(float brightness, JSCallback callback) {
        // If the mode setting is missing, auto stays 0, which is not the automatic value, so the
        // mode is left alone.
        int auto = 0;
        try {
            auto = Settings.System.getInt(mWXSDKInstance.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
        }

        // The written level is meant to be used as the manual brightness, so automatic mode is
        // switched off first.
        if (auto == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            setScreenMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }

        // The cast truncates, for example 0.5 gives 127.5 and is stored as 127, so get then
        // reports about 0.498.
        Settings.System.putInt(mWXSDKInstance.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, (int) (brightness * 255));

        if (callback != null) {
            get(callback);
        }
    }

    private void setScreenMode(int mode) {
        Settings.System.putInt(mWXSDKInstance.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    @JSMethod
    public void getOrientation(JSCallback callback) {
        // Only landscape is detected explicitly; any other configuration value is reported as
        // portrait.
        String orientation = mWXSDKInstance.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
        Map<String, String> result = new HashMap<>();
        result.put("orientation", orientation);
        if (callback != null) {
            callback.invoke(result);
        }
    }

    @JSMethod
    public void lockOrientation(String orientation, JSCallback callback) {
        // Nothing is changed when callback is null.
        if (callback != null) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            // "primary" names map to the fixed orientations and plain names to the sensor-driven
            // ones that allow either direction. "secondary" names map to the reversed
            // orientations. Unknown strings behave like "any".
            if (orientation.equals(ANY)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else if (orientation.equals(LANDSCAPE_PRIMARY)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation.equals(PORTRAIT_PRIMARY)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation.equals(LANDSCAPE)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (orientation.equals(PORTRAIT)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else if (orientation.equals(LANDSCAPE_SECONDARY)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (orientation.equals(PORTRAIT_SECONDARY)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            getOrientation(callback);
        }
    }

    @JSMethod
    public void unlockOrientation(JSCallback callback) {
        if (callback != null) {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            getOrientation(callback);
        }
    }

    /**
     * Nothing is released, and a brightness callback still pending is not invoked.
     */
    @Override
    public void destroy() {
    }
}
