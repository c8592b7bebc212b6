/*
 * Provides one-shot and continuous location through the Weex instance's LocationProvider, asking
 * for fine and coarse location permission when missing. With permission held, get and watch call
 * getLocationInterval directly. Without it, they store the callback, plus the options for watch,
 * and request permission under a separate code, and onPermissionsGranted later resumes the
 * matching path. getLocationInfo turns each fix into a result map. A one-shot request stops the
 * provider after its first fix, while a watch keeps its callback alive. watch and clearWatch stop
 * the provider first, and destroy stops it and then destroys it.
 */
package com.belvabex.mpweex.module.geo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.location.LocationProvider;
import com.belvabex.mpweex.easypermissions.EasyPermissions;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.List;

public class WXGeoModule extends WXSDKEngine.DestroyableModule implements EasyPermissions.PermissionCallbacks {

    /**
     * Set only on the permission-request path and read by onPermissionsGranted and
     * onPermissionsDenied; a later pending request replaces it.
     */
    private JSCallback mCallback;
    private JSONObject mOptions;
    private String[] mPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * The two request codes tell onPermissionsGranted whether to resume a one-shot get or a watch
     * with the stored options.
     */
    private static final int REQUEST_GEO_CODE_ONECE = 257;
    private static final int REQUEST_GEO_CODE_INTERVAL = 258;

    @JSMethod(uiThread = true)
    public void get(JSCallback callback) {
        if (EasyPermissions.hasPermissions(mWXSDKInstance.getContext(), mPerms)) {
            getLocationInterval(null, callback, true);
        } else {
            mCallback = callback;
            EasyPermissions.requestPermissions((AppCompatActivity)mWXSDKInstance.getContext(),
                    mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_geo_perms),
                    REQUEST_GEO_CODE_ONECE, mPerms);
        }
    }

    @JSMethod(uiThread = true)
    public void watch(JSONObject options, JSCallback callback) {
        // Stops any running provider before starting, so a new watch begins from a stopped state.
        clearListener();

        if (EasyPermissions.hasPermissions(mWXSDKInstance.getContext(), mPerms)) {
            getLocationInterval(options, callback, false);
        } else {
            mOptions = options;
            mCallback = callback;
            EasyPermissions.requestPermissions((AppCompatActivity)mWXSDKInstance.getContext(),
                    mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_geo_perms),
                    REQUEST_GEO_CODE_INTERVAL, mPerms);
        }
    }

    @JSMethod(uiThread = true)
    public void clearWatch() {
        clearListener();
    }

    private HashMap<String, Object> getLocationInfo(Location location) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", "ok");
        params.put("provider", location.getProvider());
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());
        params.put("speed", location.getSpeed());
        params.put("accuracy", location.getAccuracy());
        params.put("bearing", location.getBearing());
        // getBearingAccuracyDegrees exists only from API 26, so older devices get no
        // "bearingAccuracyDegrees" key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.put("bearingAccuracyDegrees", location.getBearingAccuracyDegrees());
        }

        return params;
    }

    @SuppressLint("MissingPermission")
    private void getLocationInterval(final JSONObject options, final JSCallback callback,
                                     final boolean once) {
        // When the instance returns no provider, the callback gets an error result at once.
        LocationProvider locationProvider = mWXSDKInstance.getLocationProvider();
        if (null != locationProvider) {
            locationProvider.start(mWXSDKInstance.getContext(), options, once, new LocationProvider.LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    // once is captured by the anonymous callback, so each start keeps its own mode
                    // for every fix it delivers.
                    if (once) {
                        if (null != callback) {
                            callback.invoke(getLocationInfo(location));
                        }
                        // Stops the provider after the first fix, so get reports a single
                        // location.
                        clearListener();
                    } else {
                        if (null != callback) {
                            callback.invokeAndKeepAlive(getLocationInfo(location));
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // errorCode and msg are not forwarded; the script sees only result "error",
                    // delivered with invoke rather than kept alive.
                    if (null != callback) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("result", "error");
                        callback.invoke(params);
                    }
                }
            });
        } else {
            if (null != callback) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "error");
                callback.invoke(params);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to EasyPermissions with this module as the PermissionCallbacks
        // receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void clearListener() {
        LocationProvider locationProvider = mWXSDKInstance.getLocationProvider();
        if (null != locationProvider) {
            locationProvider.stop(mWXSDKInstance.getContext());
        }
    }

    @Override
    public void destroy() {
        // Stops the provider before destroying it, both with the same context.
        clearListener();
        LocationProvider locationProvider = mWXSDKInstance.getLocationProvider();
        if (null != locationProvider) {
            locationProvider.destroy(mWXSDKInstance.getContext());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Re-checks that both permissions in mPerms are held before resuming either request.
        if (EasyPermissions.hasPermissions(mWXSDKInstance.getContext(), mPerms)) {
            if (requestCode == REQUEST_GEO_CODE_ONECE) {
                getLocationInterval(null, mCallback, true);
            } else if (requestCode == REQUEST_GEO_CODE_INTERVAL) {
                getLocationInterval(mOptions, mCallback, false);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Sends only result "error", with no message, to the stored callback for either request
        // code.
        if (null != mCallback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "error");
            mCallback.invoke(params);
        }
    }
}
