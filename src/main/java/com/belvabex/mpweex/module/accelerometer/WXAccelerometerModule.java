/*
 * Weex module that gives scripts the device accelerometer, either as a single reading (get) or as
 * a continuous stream (watch). Both entry points store the callback and a one-shot flag, then
 * register the module as a sensor listener. onSensorChanged packs x, y and z into a map with
 * result "ok". A one-shot reading unregisters before replying and invokes the callback once. A
 * watch keeps the callback alive until clearWatch or destroy unregisters the listener.
 */
package com.belvabex.mpweex.module.accelerometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WXAccelerometerModule extends WXSDKEngine.DestroyableModule implements SensorEventListener {
    private SensorManager mSensorManager = null;
    private JSCallback mCallback = null;
    /**
     * True for get, so the next event unregisters the listener and the callback is not kept alive.
     */
    private boolean mOnece = false;

    @JSMethod
    public void get(JSCallback callback) {
        mOnece = true;
        mCallback = callback;
        invoke();
    }

    @JSMethod
    public void watch(JSONObject options, JSCallback callback) {
        mOnece = false;
        mCallback = callback;
        invoke();
    }

    @JSMethod
    public void clearWatch() {
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
            mOnece = true;
            mCallback = null;
        }
    }

    private void invoke() {
        if (null == mSensorManager) {
            // Looked up lazily from the instance's getContext() and reused, so repeated calls don't fetch
            // the service again.
            mSensorManager = (SensorManager) mWXSDKInstance.getContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (null != mSensorManager) {
            Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void destroy() {
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The listener is removed before the callback runs, so a single get produces only one
            // reading.
            if (mOnece) {
                mSensorManager.unregisterListener(this);
            }

            if (null != mCallback) {
                Map<String, Object> result = new HashMap<>();
                result.put("result", "ok");
                // Indexes 0, 1 and 2 hold acceleration along the device's x, y and z axes.
                result.put("x", event.values[0]);
                result.put("y", event.values[1]);
                result.put("z", event.values[2]);
                if (mOnece) {
                    mCallback.invoke(result);
                } else {
                    mCallback.invokeAndKeepAlive(result);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
