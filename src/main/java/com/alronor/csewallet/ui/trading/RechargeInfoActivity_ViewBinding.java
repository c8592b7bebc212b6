/*
 * Connects RechargeInfoActivity's seven @BindView fields to views in its layout and later releases
 * them: the constructor looks up each id under source and assigns the cast view to the target, and
 * unbind nulls the same fields and drops the target.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RechargeInfoActivity_ViewBinding<T extends RechargeInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type, rather than leaving the field null.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", TextView.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.priceTxt = null;
    target.payWayTxt = null;
    target.tradingTimeTxt = null;
    target.orderNumTxt = null;
    target.businessOrderNumTxt = null;

    this.target = null;
  }
}
