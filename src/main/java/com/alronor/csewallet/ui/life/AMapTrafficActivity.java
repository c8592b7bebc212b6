/*
 * Shows a map with the traffic layer on, centred first on a fixed point and then on the device
 * location. Camera moves travel as MSG_MOVE_CAMERA handler messages carrying a LatLng. One is sent
 * at once from onCreate, and another follows 3 s after each location fix. Location permission is
 * requested at start and a denial closes the screen. The MapView receives each lifecycle callback
 * forwarded below.
 */
package com.alronor.csewallet.ui.life;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.alronor.csewallet.util.PermissionHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;

public class AMapTrafficActivity extends BaseActivity {
  @BindView(R.id.map) MapView mapView;

  AMap aMap;
  PermissionHelper permissionHelper;

  private static final int MSG_MOVE_CAMERA = 1;

  /**
   * Each message jumps the camera to its point at zoom 15, so every location fix recentres the map
   * over any pan made since.
   */
  @Override
  public void onMessage(Message msg) {
    switch (msg.what) {
      case MSG_MOVE_CAMERA:
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) msg.obj, 15));
        break;
      default:
        super.onMessage(msg);
        break;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_amap_traffic;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    requestLocationPermission();

    getBackTextButton().setText(R.string.icon_zuojiantou);
    getTitleTextView().setText(R.string.life_tmc);

    // mapView.onCreate must run with the saved state before getMap and the later lifecycle
    // forwards.
    mapView.onCreate(savedInstanceState);
    aMap = mapView.getMap();
    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    aMap.setTrafficEnabled(true);
    aMap.setMyLocationEnabled(true);

    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(0);
    aMap.setMyLocationStyle(myLocationStyle);

    // This message is sent at once, not delayed, so the map has a centre before the first location
    // fix arrives.
    Message msg = createHandler().obtainMessage(MSG_MOVE_CAMERA, new LatLng(28.16116, 113.04737));
    createHandler().sendMessage(msg);

    aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
      @Override public void onMyLocationChange(Location location) {
        // Pending moves are not removed here, so each fix yields its own camera move 3 s after it
        // arrives.
        Message msg = createHandler().obtainMessage(MSG_MOVE_CAMERA, new LatLng(location.getLatitude(), location.getLongitude()));
        createHandler().sendMessageDelayed(msg, 3000);
      }
    });

    // 设置默认定位按钮是否显示，非必需设置。
    UiSettings settings = aMap.getUiSettings();
    settings.setZoomControlsEnabled(true);
    settings.setCompassEnabled(true);
    settings.setMyLocationButtonEnabled(true);
    settings.setScaleControlsEnabled(true);
    settings.setLogoPosition(0);
  }

  /**
   * The callback is replaced on every call. A grant needs no action because the map is already set
   * up, while a denial shows a toast and finishes.
   */
  private void requestLocationPermission() {
    if (permissionHelper == null) {
      permissionHelper = new PermissionHelper(this);
    }
    permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
      @Override public void onGranted() {

      }

      @Override public void onDenied() {
        ToastUtils.showLongToast(AMapTrafficActivity.this, R.string.home_permission_denied);
        finish();
      }
    });
    permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION});
  }

  /**
   * The helper sees the grant result and fires its callback only through this forwarding.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * 方法必须重写
   */
  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  /**
   * 方法必须重写
   */
  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  /**
   * 方法必须重写
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  /**
   * 方法必须重写
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }
}
