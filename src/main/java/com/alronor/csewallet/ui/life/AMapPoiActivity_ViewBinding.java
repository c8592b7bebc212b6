/*
 * Connects the activity's views and clicks for ButterKnife. The constructor finds the map, detail
 * panel, texts and both buttons in source, failing fast if one is missing or has the wrong type,
 * and sends clicks on the call and navigation buttons to onBtnClick. unbind undoes this once: it
 * clears the target's fields, detaches both listeners and drops the target.
 */
package com.alronor.csewallet.ui.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alronor.csewallet.R;

public class AMapPoiActivity_ViewBinding<T extends AMapPoiActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View telBtnView;
  private View naviBtnView;

  @UiThread
  public AMapPoiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.poiDetail = Utils.findRequiredViewAsType(source, R.id.poiDetail, "field 'poiDetail'", LinearLayout.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);

    View telBtn = Utils.findRequiredView(source, R.id.telBtn, "field 'telBtn' and method 'onBtnClick'");
    target.telBtn = Utils.castView(telBtn, R.id.telBtn, "field 'telBtn'", ImageButton.class);
    this.telBtnView = telBtn;
    // DebouncingOnClickListener lets only the first of several rapid clicks through. One quick
    // double tap therefore does not start two permission requests or open two dialogs.
    telBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnClick(view);
      }
    });

    View naviBtn = Utils.findRequiredView(source, R.id.naviBtn, "field 'naviBtn' and method 'onBtnClick'");
    target.naviBtn = Utils.castView(naviBtn, R.id.naviBtn, "field 'naviBtn'", ImageButton.class);
    this.naviBtnView = naviBtn;
    naviBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.poiDetail = null;
    target.nameTxt = null;
    target.addressTxt = null;
    target.telBtn = null;
    target.naviBtn = null;

    this.telBtnView.setOnClickListener(null);
    this.telBtnView = null;
    this.naviBtnView.setOnClickListener(null);
    this.naviBtnView = null;

    this.target = null;
  }
}
