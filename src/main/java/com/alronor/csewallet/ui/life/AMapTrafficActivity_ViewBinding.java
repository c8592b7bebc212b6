/*
 * Binds and clears the activity's single mapView field for ButterKnife. The constructor fails if
 * the layout has no MapView with that id, and unbind may run only once and throws on a second
 * call.
 */
package com.alronor.csewallet.ui.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alronor.csewallet.R;

public class AMapTrafficActivity_ViewBinding<T extends AMapTrafficActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AMapTrafficActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;

    this.target = null;
  }
}
