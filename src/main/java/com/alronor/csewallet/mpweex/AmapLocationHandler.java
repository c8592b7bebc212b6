/*
 * Each call builds a fresh AMap client set to locate once, attaches a listener, and starts it. The
 * answer comes back through the callback from inside that listener, and the client is destroyed
 * there. The result is either a JSON object with latitude and longitude plus the city code, or the
 * error text.
 */
package com.alronor.csewallet.mpweex;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belvabex.mpweex.location.LocationHandler;

/**
 * The bank page's location step: locates once through AMap and answers the position and its city
 * code, or the error.
 */
public class AmapLocationHandler implements LocationHandler {
    private final Context context;

    public AmapLocationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void setLocationProvider(final ResultCallback callback) {
        // A new client per request keeps calls independent; it is final so the listener can reach
        // it and destroy it.
        final AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is destroyed before the result is handled, so it is released on both
                // the success path and the error path.
                locationClient.onDestroy();
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Only the two coordinates go into the JSON; the city code goes to the
                    // callback as its own argument.
                    JSONObject location = new JSONObject();
                    location.put("latitude", aMapLocation.getLatitude());
                    location.put("longitude", aMapLocation.getLongitude());
                    callback.onSuccess(location, aMapLocation.getCityCode());
                } else {
                    callback.onError(aMapLocation.getErrorInfo());
                }
            }
        });
        locationClient.startLocation();
    }
}
