/*
 * Connects a PaySecureInfoActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id inside source and stores it in the matching field of target. unbind
 * sets those same fields back to null. The constructor must run before target reads any of those
 * fields. unbind may run only once per binding, because it nulls its own target reference and a
 * second call throws.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

/**
 * The type parameter lets one binding serve PaySecureInfoActivity or any subclass of it. Fields
 * are written directly from this class, so they must not be private in the target.
 */
public class PaySecureInfoActivity_ViewBinding<T extends PaySecureInfoActivity> implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Meant for the main thread, as the annotation marks; every lookup and field write happens once,
   * here.
   */
  @UiThread
  public PaySecureInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class. A
    // layout missing any of these twenty views therefore fails here at bind time rather than at
    // first use. The quoted text only labels the field in that error.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", TextView.class);
    target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
    target.effectiveTxt = Utils.findRequiredViewAsType(source, R.id.effectiveTxt, "field 'effectiveTxt'", TextView.class);
    target.secureFeeTxt = Utils.findRequiredViewAsType(source, R.id.secureFeeTxt, "field 'secureFeeTxt'", TextView.class);
    target.secureCompanayTxt = Utils.findRequiredViewAsType(source, R.id.secureCompanayTxt, "field 'secureCompanayTxt'", TextView.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderArrowTxt = Utils.findRequiredViewAsType(source, R.id.orderArrowTxt, "field 'orderArrowTxt'", IconTextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.orderNumLinear = Utils.findRequiredViewAsType(source, R.id.orderNumLinear, "field 'orderNumLinear'", LinearLayout.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
    target.businessOrderNumLinear = Utils.findRequiredViewAsType(source, R.id.businessOrderNumLinear, "field 'businessOrderNumLinear'", LinearLayout.class);
    // Separator views are kept as plain View, so only their presence is checked.
    target.orderLine1View = Utils.findRequiredView(source, R.id.orderLine1View, "field 'orderLine1View'");
    target.orderLine2View = Utils.findRequiredView(source, R.id.orderLine2View, "field 'orderLine2View'");
    target.orderTimeLinear = Utils.findRequiredViewAsType(source, R.id.orderTimeLinear, "field 'orderTimeLinear'", LinearLayout.class);
    target.orderLine3View = Utils.findRequiredView(source, R.id.orderLine3View, "field 'orderLine3View'");
    target.LL_ByBus = Utils.findRequiredViewAsType(source, R.id.LL_ByBus, "field 'LL_ByBus'", LinearLayout.class);
    target.tv_ByBus = Utils.findRequiredViewAsType(source, R.id.tv_ByBus, "field 'tv_ByBus'", TextView.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this version too, so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.priceTxt = null;
    target.payWayTxt = null;
    target.cardTypeTxt = null;
    target.effectiveTxt = null;
    target.secureFeeTxt = null;
    target.secureCompanayTxt = null;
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

    // Dropping the reference last lets the guard above reject any later call.
    this.target = null;
  }
}
