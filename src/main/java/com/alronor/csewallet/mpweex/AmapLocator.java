/*
 * Supplies device locations to the mpweex location layer through the AMap client and converts each
 * fix from GCJ-02 to WGS-84 before passing it on as an android.location.Location. start lazily
 * builds one client and one option object that later calls reuse, applies the config flags, stores
 * the callback and begins locating; onLocationChanged then answers on that callback. stop drops
 * the callback so any late fix is ignored. destroy releases the client, so the next start creates
 * a new one.
 */
package com.alronor.csewallet.mpweex;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.belvabex.mpweex.location.LocationProvider;

public class AmapLocator implements AMapLocationListener, LocationProvider {
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;
    private LocationCallback callback;
    private boolean onceLocation;

    @Override
    public void start(Context context, JSONObject config, boolean onceLocation, LocationCallback callback) {
        // Created once and reused by later starts until destroy clears it; this object is its
        // listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this);
        }
        // Built only once, so these defaults persist: 10 s HTTP timeout, 1 s between fixes, no
        // address lookup, mock locations refused.
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            locationOption.setHttpTimeOut(10000);
            locationOption.setInterval(1000);
            locationOption.setNeedAddress(false);
            locationOption.setMockEnable(false);
        }

        String locationMode = "highAccuracy";
        if (config != null) {
            try {
                // A non-String model value makes the cast throw, and the catch keeps highAccuracy.
                locationMode = config.containsKey("model") ? (String) config.get("model") : "highAccuracy";
            } catch (Exception ex) {
            }
        }
        // Any other model value leaves the mode as it was, including a mode set by an earlier
        // start, because the option is shared.
        if (locationMode.equals("highAccuracy")) {
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }

        if (config != null && config.containsKey("gpsFirst")) {
            locationOption.setGpsFirst(config.getBooleanValue("gpsFirst"));
        }

        locationOption.setOnceLocation(onceLocation);
        locationClient.setLocationOption(locationOption);
        // Callback and once flag are stored before startLocation, so they are in place before any
        // fix can arrive.
        this.callback = callback;
        this.onceLocation = onceLocation;

        locationClient.startLocation();
    }

    @Override
    public void stop(Context context) {
        if (locationClient != null) {
            // Clearing the callback first makes onLocationChanged drop any fix delivered after
            // stopping.
            callback = null;
            locationClient.stopLocation();
        }
    }

    @Override
    public void destroy(Context context) {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (callback != null && aMapLocation != null) {
            int errorCode = aMapLocation.getErrorCode();
            if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                DPoint wgs84 = gcj02ToWgs84(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                Location location = new Location(aMapLocation.getProvider());
                location.setAccuracy(aMapLocation.getAccuracy());
                location.setBearing(aMapLocation.getBearing());
                location.setSpeed(aMapLocation.getSpeed());
                location.setLongitude(wgs84.getLongitude());
                location.setLatitude(wgs84.getLatitude());

                // setBearingAccuracyDegrees exists only from API 26 (Android O).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    location.setBearingAccuracyDegrees(aMapLocation.getBearingAccuracyDegrees());
                }
                callback.onLocation(location);
            } else {
                callback.onError(errorCode, aMapLocation.getErrorInfo());
            }
        }

        // Runs even when the fix failed or no callback is set, so once mode stops after the first
        // update of any kind; stop ignores its context, hence null.
        if (onceLocation) {
            stop(null);
        }
    }


    //a Ellipsoid system
    private static final double PI = 3.14159265358979324;
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    // GCJ-02 -> WGS-84: subtract the offset, then refine it once at the estimated WGS-84 point
    public static DPoint gcj02ToWgs84(double ggLat, double ggLng) {
        DPoint ggPoint = transformLatLng(ggLat, ggLng);
        double curWgsLat = ggLat - ggPoint.getLatitude();
        double curWgsLng = ggLng - ggPoint.getLongitude();

        // A bound of 1 gives exactly one refinement, so the offset is evaluated twice; outside the
        // box both offsets are zero and the input is returned unchanged, e.g. (48.85, 2.35) stays
        // (48.85, 2.35).
        for (int i = 0; i < 1; i++) {
            ggPoint = transformLatLng(curWgsLat, curWgsLng);

            curWgsLat = ggLat - ggPoint.getLatitude();
            curWgsLng = ggLng - ggPoint.getLongitude();
        }
        return new DPoint(curWgsLat, curWgsLng);
    }

    // returns the GCJ-02 offset (latitude, longitude) at the given point
    private static DPoint transformLatLng(double wgLat, double wgLon) {
        double dx, dy, radLat, sqrtMagic;
        double magic;

        if (isOutOfChina(wgLat, wgLon)) {
            return (new DPoint(0.0d, 0.0d));
        }

        // Both polynomials take degrees relative to 105°E, 35°N; dx ends up as the latitude offset
        // and dy as the longitude offset, matching DPoint(latitude, longitude).
        dx = transformLat(wgLon - 105.0, wgLat - 35.0);
        dy = transformLng(wgLon - 105.0, wgLat - 35.0);

        radLat = wgLat / 180.0 * PI;

        magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        sqrtMagic = Math.sqrt(magic);

        // magic times sqrtMagic is (1 - e² sin² lat)^1.5, so the divisor is the meridian radius of
        // curvature times PI/180, turning a length into degrees of latitude.
        dx = (dx * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
        // For longitude the divisor is the parallel radius, a / sqrtMagic times cos(lat), times
        // PI/180.
        dy = (dy * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);

        return new DPoint(dx, dy);
    }

    // 判断经纬度是否在中国国内
    private static boolean isOutOfChina(double lat, double lon) {
        // A plain bounding box with inclusive edges; a longitude of exactly 72.004 counts as
        // inside.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    private static double transformLat(double x, double y) {
        double ret = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3;
        ret += (20 * Math.sin(y * PI) + 40 * Math.sin(y / 3 * PI)) * 2 / 3;
        ret += (160 * Math.sin(y / 12 * PI) + 320 * Math.sin(y * PI / 30)) * 2 / 3;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20 * Math.sin(6 * x * PI) + 20 * Math.sin(2 * x * PI)) * 2 / 3;
        ret += (20 * Math.sin(x * PI) + 40 * Math.sin(x / 3 * PI)) * 2 / 3;
        ret += (150 * Math.sin(x / 12 * PI) + 300 * Math.sin(x / 30 * PI)) * 2 / 3;
        return ret;
    }
}
