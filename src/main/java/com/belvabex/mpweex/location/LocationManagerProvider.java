/*
 * Provides location updates through the platform LocationManager. start reads optional settings,
 * picks the best enabled provider for the chosen accuracy at low power, and registers one listener
 * that forwards each fix to the callback; stop unregisters it. The listener field is the only
 * shared state. Because start calls stop before registering, this instance has at most one
 * listener registered, and a one-shot request removes itself after the first fix.
 */
package com.belvabex.mpweex.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * 定位提供者，用于获取定位信息
 * <p>
 * 使用LocationManager获取位置，指定context
 */
public class LocationManagerProvider implements LocationProvider {
    //定位监听器
    private LocationListener locationListener;

    /**
     * 启动定位
     *
     * @param context  上下文
     * @param options  启动选项参数
     * @param oneShot  是否是单次定位
     * @param callback 定位回调
     */
    @SuppressLint("MissingPermission")
    @Override
    public void start(final Context context, JSONObject options, final boolean oneShot, final LocationCallback callback) {
        //初始化默认参数
        int minTime = 0;
        // Defaults are a minimum time of 0 ms and high accuracy. A "maximumAge" value becomes the
        // minimum time between updates in milliseconds, and any "model" other than "highAccuracy"
        // selects coarse accuracy.
        String model = "highAccuracy";
        // If a value has an unexpected type, the cast throws, the exception is swallowed, and the
        // settings read before it are kept.
        try {
            if (options != null) {
                if (options.containsKey("maximumAge")) {
                    minTime = (int) options.get("maximumAge");
                }
                if (options.containsKey("model")) {
                    model = (String) options.get("model");
                }
            }
        } catch (Exception e) {

        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(model.equals("highAccuracy") ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
        //设置功耗方式，这里设置成低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // Passing true limits the choice to enabled providers. A null or empty result reports
        // error code -1 and registers nothing.
        String provider = locationManager.getBestProvider(criteria, true);
        if (TextUtils.isEmpty(provider)) {
            if (callback != null) {
                callback.onError(-1, "provider is empty");
            }
            return;
        }
        // 设置监听器，自动更新的最小时间间隔为minTime
        stop(context);
        // Any earlier listener was removed just above, so replacing the field does not leave an
        // earlier registration behind.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (callback != null) {
                    callback.onLocation(location);
                }
                //单次定位的话，需要在获取位置后  停止定位
                if (oneShot) {
                    stop(context);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // A distance threshold of 0 means updates are limited only by minTime.
        locationManager.requestLocationUpdates(provider, minTime, 0, locationListener);
    }


    /**
     * 停止定位
     */
    @Override
    public void stop(Context v) {
        // The field holds only the latest listener; start removes any earlier listener before
        // registering a new one.
        if (locationListener != null) {
            LocationManager locationManager = (LocationManager) v.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    @Override
    public void destroy(Context context) {

    }
}
