/*
 * Connects NearFragment's siteRecycler and refreshLayout fields to the views with those ids. The
 * constructor fails if either view is missing or has a different type. unbind nulls both fields
 * and the target, so a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.bus.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class NearFragment_ViewBinding<T extends NearFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NearFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.siteRecycler = Utils.findRequiredViewAsType(source, R.id.siteRecycler, "field 'siteRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.siteRecycler = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
