/*
 * Connects FrozenDetailActivity's seven view fields to views found in a root view: the logo image
 * and six text views. The constructor looks up each id and casts it to its type. unbind sets every
 * field to null and then clears the target. A binding object can be unbound only once.
 */
package com.alronor.csewallet.ui.purse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class FrozenDetailActivity_ViewBinding<T extends FrozenDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FrozenDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the layout lacks that id or the view is not of the given type, so
    // activity_frozen_detail must define all seven.
    target.iv_Logo = Utils.findRequiredViewAsType(source, R.id.iv_Logo, "field 'iv_Logo'", ImageView.class);
    target.tv_CompanyName = Utils.findRequiredViewAsType(source, R.id.tv_CompanyName, "field 'tv_CompanyName'", TextView.class);
    target.tv_Status = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tv_Status'", TextView.class);
    target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_Price'", TextView.class);
    target.tv_Remark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tv_Remark'", TextView.class);
    target.tv_CreatTime = Utils.findRequiredViewAsType(source, R.id.tv_CreatTime, "field 'tv_CreatTime'", TextView.class);
    target.tv_ShopTid = Utils.findRequiredViewAsType(source, R.id.tv_ShopTid, "field 'tv_ShopTid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, so the activity must not touch these views after unbind.
    target.iv_Logo = null;
    target.tv_CompanyName = null;
    target.tv_Status = null;
    target.tv_Price = null;
    target.tv_Remark = null;
    target.tv_CreatTime = null;
    target.tv_ShopTid = null;

    this.target = null;
  }
}
