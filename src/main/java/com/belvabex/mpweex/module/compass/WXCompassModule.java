/*
 * Reports the device heading in degrees from accelerometer and magnetic-field readings. get and
 * watch store the callback and the one-shot flag, then register this module for both sensors.
 * onSensorChanged keeps the latest reading of each sensor and, once both exist, derives the
 * azimuth. After that it either stops listening following one report or keeps the callback alive
 * for repeated reports. clearWatch and destroy unregister the listener.
 */
package com.belvabex.mpweex.module.compass;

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

public class WXCompassModule extends WXSDKEngine.DestroyableModule implements SensorEventListener {

    /**
     * Fetched on the first invoke and reused by later calls, clearWatch and destroy.
     */
    private SensorManager mSensorManager = null;
    private float[] accelerometerValues = null;
    private float[] magneticFieldValues = null;
    private JSCallback mCallback = null;
    /**
     * True after get or clearWatch and false while a watch runs; it decides between a single
     * invoke and a kept-alive callback.
     */
    private boolean mOnece = false;

    @JSMethod
    public void get(JSCallback callback) {
        mOnece = true;
        mCallback = callback;

        invoke();
    }

    @JSMethod
    public void watch(JSONObject json, JSCallback callback) {
        mOnece = false;
        mCallback = callback;

        invoke();
    }

    @JSMethod
    public void clearWatch() {
        // Does nothing before the first get or watch, because the sensor manager is created only
        // there.
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
            mOnece = true;
            mCallback = null;
        }
    }

    private void invoke() {
        if (null == mSensorManager) {
            mSensorManager = (SensorManager) mWXSDKInstance.getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (null != mSensorManager) {
            Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); //加速度传感器
            Sensor magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD); //地磁场传感器
            mSensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }



    @Override
    public void destroy() {
        if(null != mSensorManager) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Each event replaces that sensor's last reading, and neither array is reset, so later
            // headings reuse the other sensor's last known value.
            magneticFieldValues = event.values;
        }
        else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            accelerometerValues = event.values;
        }

            // No heading is produced until both sensors have reported at least once.
            if (magneticFieldValues != null && accelerometerValues != null) {

                float[] values = new float[3];
                float[] R = new float[9];
                // 计算旋转矩阵
                SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
                // 计算方向
                SensorManager.getOrientation(R, values);
                // 弧度转角度
                values[0] = (float) Math.toDegrees(values[0]);

                if (mOnece) {
                    // In one-shot mode both sensors are unregistered together, ahead of the single
                    // report.
                    mSensorManager.unregisterListener(this);
                }

                if (null != mCallback) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "ok");
                    params.put("heading", values[0]);
                    if (mOnece) {
                        mCallback.invoke(params);
                    } else {
                        // invokeAndKeepAlive leaves the callback usable for the next sensor event,
                        // whereas invoke is a final reply.
                        mCallback.invokeAndKeepAlive(params);
                    }
                }
            }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
