/*
 * Connects SiteDetailActivity's siteDetailRecycler field to the view with that id, failing in the
 * constructor if the view is missing or is not a RecyclerView. unbind nulls the field and the
 * target, so a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.bus.site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SiteDetailActivity_ViewBinding<T extends SiteDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SiteDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.siteDetailRecycler = Utils.findRequiredViewAsType(source, R.id.siteDetailRecycler, "field 'siteDetailRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.siteDetailRecycler = null;

    this.target = null;
  }
}
