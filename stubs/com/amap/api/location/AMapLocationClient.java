// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient; its positioning
// is native code and a cloud service). The position comes from settings (system properties):
// csewallet.location.latitude / .longitude (GCJ-02, as AMap gives), .city, .cityCode, .address.
// Without a latitude/longitude setting each result is error 12. Results arrive on the main thread,
// once or every interval until stopLocation, as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener target = listener;
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (target != null) {
                target.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    public void stopLocation() {
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        handler.removeCallbacks(locateTask);
        listener = null;
    }

    /** The current position from the settings, shared with the map stand-in's my-location. */
    public static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty("csewallet.location.latitude");
        String longitude = System.getProperty("csewallet.location.longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location fix: csewallet.location.latitude/longitude not set");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.setCity(System.getProperty("csewallet.location.city", ""));
        location.setCityCode(System.getProperty("csewallet.location.cityCode", ""));
        location.setAddress(System.getProperty("csewallet.location.address", ""));
        return location;
    }
}
