/*
 * Connects the seven view fields of one review-order row holder to the views inside that row. The
 * constructor finds each id under source and assigns it to target; Utils throws if a view is
 * missing or has the wrong class. unbind nulls all seven fields and then target, so calling it
 * twice throws IllegalStateException.
 */
package com.alronor.csewallet.ui.trading.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class ReviewOrderAdapter$ViewHolder_ViewBinding<T extends ReviewOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReviewOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.ruleTxt, "field 'ruleTxt'", TextView.class);
    target.reviewStatusTxt = Utils.findRequiredViewAsType(source, R.id.reviewStatusTxt, "field 'reviewStatusTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the row was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTxt = null;
    target.rootLinear = null;
    target.timeTxt = null;
    target.avatarImg = null;
    target.priceTxt = null;
    target.ruleTxt = null;
    target.reviewStatusTxt = null;

    this.target = null;
  }
}
