/*
 * Wraps an AMap location client that reports positions to one LocationCallback. The constructor
 * sets options for high-accuracy, network-first updates every five seconds with addresses, and
 * registers this object as the listener. startLocation or startOnceLocation then applies those
 * options and starts the client. onLocationChanged turns each result into a PositionModel or an
 * error message. setCallback must be called before any result arrives, because onLocationChanged
 * uses the callback without a null check. After destroy the client field is null, so only
 * stopLocation and destroy can still be called.
 */
package com.alronor.csewallet.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alronor.csewallet.App;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.PositionModel;

import com.lms.support.util.YiLogger;

public class LocationHelper implements AMapLocationListener {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private LocationCallback callback;

    public LocationHelper() {
        locationClient = new AMapLocationClient(App.getContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(5000);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
    }

    public void startOnceLocation() {
        // The once flag is written into the shared option object and nothing shown resets it, so a
        // later startLocation on the same helper also runs only once.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroy() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            YiLogger.getInstance().info(amapLocation.toString());
            if (amapLocation.getErrorCode() == 0) {
                PositionModel positionModel = new PositionModel();
                positionModel.setLatitue(amapLocation.getLatitude());
                positionModel.setCity(amapLocation.getCity());
                positionModel.setLongitude(amapLocation.getLongitude());
                positionModel.setCity(amapLocation.getCityCode());
                String address = amapLocation.getAddress();
                // Keeps only the part of the address after the first 市 character. When there is
                // none, indexOf returns -1, the substring starts at 0 and the whole address is
                // kept.
                positionModel.setAddress(address.substring(address.indexOf("市") +  1, address.length()));
                callback.onLocated(positionModel);
            } else {
                callback.onLocationError(amapLocation.getErrorInfo());
            }
        } else {
            // A null location is reported as a network error, using the app's string resource as
            // the message.
            callback.onLocationError(App.getContext().getString(R.string.no_network));
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public interface LocationCallback {
        void onLocated(PositionModel positionModel);
        void onLocationError(String errorMessage);
    }
}
