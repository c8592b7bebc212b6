/*
 * Connects RealTimeFragment's lineRecycler field to the view with that id, failing in the
 * constructor if the view is missing or is not a RecyclerView. unbind clears the field and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.alronor.csewallet.ui.bus.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RealTimeFragment_ViewBinding<T extends RealTimeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RealTimeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lineRecycler = Utils.findRequiredViewAsType(source, R.id.lineRecycler, "field 'lineRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineRecycler = null;

    this.target = null;
  }
}
