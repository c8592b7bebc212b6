/*
 * Binds the payment-method RecyclerView to the activity's field with a required lookup, and clears
 * it on unbind.
 */
package com.alronor.csewallet.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class PayWayActivity_ViewBinding<T extends PayWayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayWayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.payWayRecycler = Utils.findRequiredViewAsType(source, R.id.payWayRecycler, "field 'payWayRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since target is nulled at the end of unbind, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payWayRecycler = null;

    this.target = null;
  }
}
