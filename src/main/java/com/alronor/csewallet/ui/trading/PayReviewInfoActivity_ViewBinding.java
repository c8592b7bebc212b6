/*
 * Wires PayReviewInfoActivity's seventeen annotated fields to views of the inflated layout and
 * hooks clicks on associationOrderTxt to onViewClicked. The constructor does all the lookups in
 * one pass and installs the listener. unbind clears every field, detaches the listener and nulls
 * the target reference, which also marks the binding as finished.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

/**
 * T accepts the activity or a subclass of it. The fields are assigned directly, so they must stay
 * non-private within this package.
 */
public class PayReviewInfoActivity_ViewBinding<T extends PayReviewInfoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is how unbind detects a repeated
   * call.
   */
  protected T target;

  private View associationOrderView;

  /**
   * The root must hold every id looked up below, each in a view of the requested type, or Butter
   * Knife throws IllegalStateException citing the quoted field. Fields assigned before a failing
   * lookup stay set.
   */
  @UiThread
  public PayReviewInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.applyDescTxt = Utils.findRequiredViewAsType(source, R.id.applyDescTxt, "field 'applyDescTxt'", TextView.class);
    target.reviewDescTxt = Utils.findRequiredViewAsType(source, R.id.reviewDescTxt, "field 'reviewDescTxt'", TextView.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderArrowTxt = Utils.findRequiredViewAsType(source, R.id.orderArrowTxt, "field 'orderArrowTxt'", IconTextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.orderNumLinear = Utils.findRequiredViewAsType(source, R.id.orderNumLinear, "field 'orderNumLinear'", LinearLayout.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
    target.businessOrderNumLinear = Utils.findRequiredViewAsType(source, R.id.businessOrderNumLinear, "field 'businessOrderNumLinear'", LinearLayout.class);
    // Divider views use findRequiredView without a type, so no cast is checked.
    target.orderLine1View = Utils.findRequiredView(source, R.id.orderLine1View, "field 'orderLine1View'");
    target.orderLine2View = Utils.findRequiredView(source, R.id.orderLine2View, "field 'orderLine2View'");
    target.orderTimeLinear = Utils.findRequiredViewAsType(source, R.id.orderTimeLinear, "field 'orderTimeLinear'", LinearLayout.class);
    target.orderLine3View = Utils.findRequiredView(source, R.id.orderLine3View, "field 'orderLine3View'");
    target.LL_ByBus = Utils.findRequiredViewAsType(source, R.id.LL_ByBus, "field 'LL_ByBus'", LinearLayout.class);
    target.tv_ByBus = Utils.findRequiredViewAsType(source, R.id.tv_ByBus, "field 'tv_ByBus'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    // Here the quoted text names the handler method, for the error message only.
    view = Utils.findRequiredView(source, R.id.associationOrderTxt, "method 'onViewClicked'");
    associationOrderView = view;
    // Repeated clicks before the debouncer re-enables itself are dropped. target inside doClick is
    // the captured parameter, so only removing the listener stops the calls.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.applyDescTxt = null;
    target.reviewDescTxt = null;
    target.tradingTimeTxt = null;
    target.orderArrowTxt = null;
    target.orderNumTxt = null;
    target.orderNumLinear = null;
    target.businessOrderNumTxt = null;
    target.businessOrderNumLinear = null;
    target.orderLine1View = null;
    target.orderLine2View = null;
    target.orderTimeLinear = null;
    target.orderLine3View = null;
    target.LL_ByBus = null;
    target.tv_ByBus = null;
    target.statusTxt = null;
    // Detaching uses the saved view, so this must precede nulling that reference.
    associationOrderView.setOnClickListener(null);
    associationOrderView = null;

    this.target = null;
  }
}
