/*
 * Shows a map and searches nearby places of the kind picked by the "type" extra, pins the results,
 * and opens a detail panel with call and navigation buttons for a tapped pin. Every search goes
 * through a MSG_LOCATION handler message. A fixed start point is sent at once, location fixes 3 s
 * late, and camera stops 1 s late when the centre has moved over 1 km. onMessage records
 * lastCenter and calls searchPoi, and onPoiSearched swaps markers only for the latest query. Each
 * lifecycle callback is forwarded to the MapView.
 */
package com.alronor.csewallet.ui.life;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.util.PermissionHelper;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.PoiMarkerManager;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.ui.base.BaseActivity;

import java.util.List;

public class AMapPoiActivity extends BaseActivity implements AMap.OnMarkerClickListener,
    PoiSearch.OnPoiSearchListener {
  /**
   * These are the values of the "type" extra. Any other value leaves the title unset but searches
   * and pins like TYPE_DRIVER_SCHOOL, since both later switches start from that default.
   */
  public static final int TYPE_DRIVER_SCHOOL = 1;
  public static final int TYPE_SA = 2;
  public static final int TYPE_PETROL = 3;

  private final int defaultPoiType = TYPE_DRIVER_SCHOOL;
  private static final int MSG_LOCATION = 1;

  @BindView(R.id.map) MapView mapView;
  @BindView(R.id.poiDetail) LinearLayout poiDetail;
  @BindView(R.id.nameTxt) TextView nameTxt;
  @BindView(R.id.addressTxt) TextView addressTxt;
  @BindView(R.id.telBtn) ImageButton telBtn;
  @BindView(R.id.naviBtn) ImageButton naviBtn;

  AMap aMap;
  PermissionHelper permissionHelper;



  private PoiResult poiResult; // poi返回的结果
  private List<PoiItem> poiItems;// poi数据
  private PoiMarkerManager poiOverlay;
  /**
   * This is the POI whose details were last shown, and the call and navigation buttons read it.
   * Hiding the panel does not clear it.
   */
  private PoiItem selectedPoi;

  PoiSearch.Query searchQuery;
  PoiSearch poiSearch;

  private int poiType;
  /**
   * Holds the point of the latest handled search. While it is still null, any camera stop starts a
   * search.
   */
  private LatLng lastCenter;

  /**
   * arg1 chooses whether to recentre. The value 1, used by the start point and by location fixes,
   * moves the camera to zoom 15. The value 0, used by camera stops, leaves the view where the user
   * put it. lastCenter is set before searching so later camera stops measure from this point.
   */
  @Override
  public void onMessage(Message msg) {
    switch (msg.what) {
      case MSG_LOCATION:
        LatLonPoint latLonPoint = (LatLonPoint) msg.obj;
        lastCenter = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        if (msg.arg1 == 1) {
          aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastCenter, 15));
        }
        searchPoi(latLonPoint);
        break;
      default:
        super.onMessage(msg);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // Location permission is requested before the map is set up, but the setup below does not wait
    // for the answer. A denial shows a toast and finishes the activity.
    requestLocationPermission();

    poiType = getIntent().getIntExtra("type", defaultPoiType);
    getBackTextButton().setText(R.string.icon_zuojiantou);
    switch (poiType) {
      case TYPE_DRIVER_SCHOOL:
        getTitleTextView().setText(R.string.life_driver_school);
        break;
      case TYPE_SA:
        getTitleTextView().setText(R.string.life_sa);
        break;
      case TYPE_PETROL:
        getTitleTextView().setText(R.string.life_petrol);
        break;
    }

    // The MapView needs onCreate with the saved state before getMap is used.
    mapView.onCreate(savedInstanceState);
    aMap = mapView.getMap();
    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    aMap.setMyLocationEnabled(true);

    aMap.setOnMarkerClickListener(this);
    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
      @Override
      public void onMapClick(LatLng latLng) {
        setPoiDetailVisible(false);
      }
    });

    aMap.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
      @Override
      public void onMapLongClick(LatLng latLng) {
        setPoiDetailVisible(false);
      }
    });

    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {

      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        // search again on first move or once the map center moved more than 1 km
        boolean flag = lastCenter == null ? true : false;
        if (lastCenter != null) {
          // The result is compared with 1*1000 metres. For example, a 1200 m pan searches again
          // and an 800 m pan does not.
          if (MoneyFormatter.calculateDistance(lastCenter.latitude, lastCenter.longitude, target.latitude,
              target.longitude) > 1*1000) {
            flag = true;
          }
        }

        if (flag) {
          // Removing pending messages first debounces the stops, so a burst of camera stops yields
          // one search 1 s after the last one. It also cancels a pending location-fix message.
          createHandler().removeMessages(MSG_LOCATION);
          Message msg = createHandler().obtainMessage(MSG_LOCATION, new LatLonPoint(target.latitude, target.longitude));
          msg.arg1 = 0;
          createHandler().sendMessageDelayed(msg, 1000);
        }
      }
    });

    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(0);
    aMap.setMyLocationStyle(myLocationStyle);

    // The fixed start point is queued at once with arg1 = 1, so the map is centred and searched
    // before any location fix arrives.
    Message msg = createHandler().obtainMessage(MSG_LOCATION, new LatLonPoint(28.16116, 113.04737));
    msg.arg1 = 1;
    createHandler().sendMessage(msg);

    aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
      @Override public void onMyLocationChange(Location location) {
        // Each fix cancels pending MSG_LOCATION messages and queues its own 3 s later. Only the
        // last fix of a burst closer than 3 s reaches onMessage.
        createHandler().removeMessages(MSG_LOCATION);
        Message msg =
            createHandler().obtainMessage(MSG_LOCATION, new LatLonPoint(location.getLatitude(), location.getLongitude()));
        msg.arg1 = 1;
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
   * This reuses any existing helper but always replaces its callback. onGranted is empty because
   * map setup has already run.
   */
  private void requestLocationPermission() {
    if (permissionHelper == null) {
      permissionHelper = new PermissionHelper(this);
    }
    permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
      @Override public void onGranted() {

      }

      @Override public void onDenied() {
        ToastUtils.showLongToast(AMapPoiActivity.this, R.string.home_permission_denied);
        finish();
      }
    });
    permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION});
  }

  /**
   * The helper learns the outcome only through this forwarding. permissionHelper is the instance
   * created last, which after a call-button tap is the CALL_PHONE one.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_amap_poi;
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

  /**
   * Builds a new keyword query from poiType: TYPE_SA uses its own keyword string and the others
   * use their title strings. The query asks for page 0 with up to 30 items inside a 5000 m circle
   * around point. The query is stored in searchQuery before the search starts, so onPoiSearched
   * can tell stale results apart.
   */
  protected void searchPoi(LatLonPoint point) {
    int labelId = R.string.life_driver_school;
    switch (poiType) {
      case TYPE_SA:
        labelId = R.string.life_sa_keyword;
        break;
      case TYPE_PETROL:
        labelId = R.string.life_petrol;
        break;
    }
    searchQuery = new PoiSearch.Query(getString(labelId), "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
    searchQuery.setPageSize(30);// 设置每页最多返回多少条poi item
    searchQuery.setPageNum(0);// 设置查第一页

    searchQuery.setCityLimit(false);
    poiSearch = new PoiSearch(this, searchQuery);
    poiSearch.setOnPoiSearchListener(this);
    poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));
    //设置搜索区域为以point点为圆心，其周围5000米范围
    poiSearch.searchPOIAsyn();// 异步poi查询
  }

  private void setPoiDetailVisible(boolean visible) {
    if (visible) {
      poiDetail.setVisibility(View.VISIBLE);
    } else {
      poiDetail.setVisibility(View.GONE);
    }
  }

  /**
   * Only code 1000 is handled. Other codes, null results, results from an older query and empty
   * pages leave the markers and panel as they are. Otherwise the old markers go, the panel closes,
   * and a new PoiMarkerManager draws the page with poiType's pin icon.
   */
  @Override public void onPoiSearched(PoiResult result, int rCode) {
    if (rCode == 1000) {
      if (result != null && result.getQuery() != null) {// 搜索poi的结果
        if (result.getQuery().equals(searchQuery)) {// 是否是同一条
          poiResult = result;
          poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
          if (poiItems != null && poiItems.size() > 0) {
            setPoiDetailVisible(false);
            if (poiOverlay != null) {
              poiOverlay.removeMarkers();
            }
            int res = R.mipmap.icon_map_pin_ds;
            switch (poiType) {
              case TYPE_SA:
                res = R.mipmap.icon_map_pin_garage;
                break;
              case TYPE_PETROL:
                res = R.mipmap.icon_map_pin_gas;
                break;
            }
            poiOverlay = new PoiMarkerManager(this, aMap, poiItems, res);
            poiOverlay.addMarkers();
          }
        }
      }
    }
  }

  @Override public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  /**
   * A marker with no attached object hides the panel. Both branches return true, marking the click
   * as handled by this listener.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    Object obj = marker.getObject();
    if (obj != null) {
      setPoiDetailVisible(true);
      try {
        PoiItem item = (PoiItem) obj;
        showPoiDetail(item);
      } catch (Exception e) {

      }
    } else {
      setPoiDetailVisible(false);
    }
    return true;
  }

  /**
   * The call button is hidden when the POI has no phone number.
   */
  private void showPoiDetail(PoiItem poiItem) {
    selectedPoi = poiItem;
    nameTxt.setText(selectedPoi.getTitle());
    addressTxt.setText(selectedPoi.getSnippet());
    if (TextUtils.isEmpty(selectedPoi.getTel())) {
      telBtn.setVisibility(View.GONE);
    } else {
      telBtn.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({ R.id.telBtn, R.id.naviBtn }) public void onBtnClick(View view) {
    if (view.getId() == R.id.telBtn) {
      // A new helper replaces the location one, so later permission results go to this CALL_PHONE
      // callback. On grant, ACTION_CALL dials the selected POI's number, or the fixed number when
      // no POI is selected. A denial does nothing.
      permissionHelper = new PermissionHelper(this);
      permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
        @Override public void onGranted() {
          YiLogger.getInstance().info("onRequestSuccess");
          Intent intent = new Intent(Intent.ACTION_CALL);
          intent.setData(Uri.parse("tel:" + (selectedPoi != null ? selectedPoi.getTel() : "96789")));
          startActivity(intent);
        }

        @Override public void onDenied() {

        }
      });
      permissionHelper.requestPermissions(new String[]{Manifest.permission.CALL_PHONE});
      return;
    }

    if (view.getId() == R.id.naviBtn) {
      // The order of items matters: index 0 goes to navigateByBaidu and any other index to
      // navigateByGaode, both with the selected POI's coordinates.
      CharSequence[] items = {
          getString(R.string.baidu_map), getString(R.string.gaode_map)
      };
      DialogHelper.showListDialog(this, getString(R.string.select_nav), items,
          new DialogHelper.ItemSelectListener() {
            @Override public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
              NavigationHelper helper = new NavigationHelper();
              if (which == 0) {
                helper.navigateByBaidu(AMapPoiActivity.this, selectedPoi.getLatLonPoint().getLatitude(),
                    selectedPoi.getLatLonPoint().getLongitude());
                return;
              }
              helper.navigateByGaode(AMapPoiActivity.this, selectedPoi.getLatLonPoint().getLatitude(),
                  selectedPoi.getLatLonPoint().getLongitude());
            }
          });
    }
  }
}
