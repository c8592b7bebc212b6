/*
 * Declares the contract a location source implements: start begins updates using options, a
 * one-shot flag and a callback that receives either an error code with a message or Location
 * fixes, and stop ends them.
 */
package com.belvabex.mpweex.location;

import android.content.Context;
import android.location.Location;

import com.alibaba.fastjson.JSONObject;

/**
 * 定位提供者
 */

public interface LocationProvider {
    /**
     * 启动定位
     *
     * @param context
     * @param options
     * @param oneShot
     * @param callback
     */
    void start(Context context, JSONObject options, boolean oneShot, LocationProvider.LocationCallback callback);

    /**
     * 停止定位
     */
    void stop(Context context);

    void destroy(Context context);


    /**
     * 定位回调
     */
    interface LocationCallback {
        void onError(int code, String msg);

        void onLocation(Location location);
    }

}
