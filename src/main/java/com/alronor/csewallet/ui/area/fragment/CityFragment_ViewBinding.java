/*
 * Connects the fragment's recyclerView field to the view with that id in the inflated layout, and
 * clears the field again on unbind.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is dropped at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
