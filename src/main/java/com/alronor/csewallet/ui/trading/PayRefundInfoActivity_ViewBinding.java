/*
 * Assigns PayRefundInfoActivity's view fields from the inflated layout and routes clicks on
 * associationOrderTxt to onViewClicked, then undoes both in unbind. Construction looks up each id
 * under the given root and fails with IllegalStateException if a required view is missing or of
 * the wrong class. unbind nulls the fields, removes the listener and clears the target, so a
 * second call throws.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class PayRefundInfoActivity_ViewBinding<T extends PayRefundInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View associationOrderView;

  @UiThread
  public PayRefundInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.refundInfoTxt = Utils.findRequiredViewAsType(source, R.id.refundInfoTxt, "field 'refundInfoTxt'", TextView.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.associationOrderTxt, "method 'onViewClicked'");
    associationOrderView = view;
    // The debouncing listener drops clicks that come before it re-enables itself. target is the
    // captured parameter, so removing this listener in unbind is what stops calls into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.priceTxt = null;
    target.refundInfoTxt = null;
    target.tradingTimeTxt = null;
    target.orderNumTxt = null;
    target.businessOrderNumTxt = null;
    // Must precede the next line, which discards the only reference to the view holding the
    // listener.
    associationOrderView.setOnClickListener(null);
    associationOrderView = null;
    this.target = null;
  }
}
