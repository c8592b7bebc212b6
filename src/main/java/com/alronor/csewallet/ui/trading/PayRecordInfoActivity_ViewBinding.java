/*
 * Connects PayRecordInfoActivity's view fields and its title-right button to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each field's view by
 * resource id under the given root, and casts it where a specific type is requested. It also
 * installs a click listener that calls the activity's onClick. unbind reverses both steps and
 * drops the activity reference, so construction must come first and unbind can succeed only once.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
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
 * T admits PayRecordInfoActivity or any subclass, so the same lookups fill the fields a subclass
 * inherits. The fields are written directly, so they must stay visible within this package.
 */
public class PayRecordInfoActivity_ViewBinding<T extends PayRecordInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a second unbind sees that null and
   * throws.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener installed in the constructor. Without it, the
   * button would keep calling into the activity after unbinding.
   */
  private View titleRightBtnView;

  /**
   * The root passed in must contain every id looked up below. Butter Knife's findRequiredView
   * throws IllegalStateException naming the quoted field when an id is absent.
   * findRequiredViewAsType also throws when the view is not of the requested class. One missing or
   * retyped view in the layout therefore stops the binding part way, and fields assigned before
   * that lookup stay set.
   */
  @UiThread
  public PayRecordInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", TextView.class);
    target.basePriceTxt = Utils.findRequiredViewAsType(source, R.id.basePriceTxt, "field 'basePriceTxt'", TextView.class);
    target.cardDiscoutTxt = Utils.findRequiredViewAsType(source, R.id.cardDiscoutTxt, "field 'cardDiscoutTxt'", TextView.class);
    target.changeDiscoutTxt = Utils.findRequiredViewAsType(source, R.id.changeDiscoutTxt, "field 'changeDiscoutTxt'", TextView.class);
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.lineTxt, "field 'lineTxt'", TextView.class);
    target.directionTxt = Utils.findRequiredViewAsType(source, R.id.directionTxt, "field 'directionTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.ticketTypeTxt = Utils.findRequiredViewAsType(source, R.id.ticketTypeTxt, "field 'ticketTypeTxt'", TextView.class);
    target.carTypeTxt = Utils.findRequiredViewAsType(source, R.id.carTypeTxt, "field 'carTypeTxt'", TextView.class);
    target.carNumTxt = Utils.findRequiredViewAsType(source, R.id.carNumTxt, "field 'carNumTxt'", TextView.class);
    target.startPlatformTxt = Utils.findRequiredViewAsType(source, R.id.startPlatformTxt, "field 'startPlatformTxt'", TextView.class);
    target.startPlatformTimeTxt = Utils.findRequiredViewAsType(source, R.id.startPlatformTimeTxt, "field 'startPlatformTimeTxt'", TextView.class);
    // Divider views use findRequiredView without a type, so no cast is checked and a view of any
    // class with this id is accepted.
    target.endPlatformLineView = Utils.findRequiredView(source, R.id.endPlatformLineView, "field 'endPlatformLineView'");
    target.endPlatformGrid = Utils.findRequiredViewAsType(source, R.id.endPlatformGrid, "field 'endPlatformGrid'", GridLayout.class);
    target.endPlatformTxt = Utils.findRequiredViewAsType(source, R.id.endPlatformTxt, "field 'endPlatformTxt'", TextView.class);
    target.endPlatformTimeLineView = Utils.findRequiredView(source, R.id.endPlatformTimeLineView, "field 'endPlatformTimeLineView'");
    target.endPlatformTimeTxt = Utils.findRequiredViewAsType(source, R.id.endPlatformTimeTxt, "field 'endPlatformTimeTxt'", TextView.class);
    target.endPlatformTimeGrid = Utils.findRequiredViewAsType(source, R.id.endPlatformTimeGrid, "field 'endPlatformTimeGrid'", GridLayout.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
    target.orderArrowTxt = Utils.findRequiredViewAsType(source, R.id.orderArrowTxt, "field 'orderArrowTxt'", IconTextView.class);
    target.orderTimeLinear = Utils.findRequiredViewAsType(source, R.id.orderTimeLinear, "field 'orderTimeLinear'", LinearLayout.class);
    target.orderLine1View = Utils.findRequiredView(source, R.id.orderLine1View, "field 'orderLine1View'");
    target.orderNumLinear = Utils.findRequiredViewAsType(source, R.id.orderNumLinear, "field 'orderNumLinear'", LinearLayout.class);
    target.orderLine2View = Utils.findRequiredView(source, R.id.orderLine2View, "field 'orderLine2View'");
    target.businessOrderNumLinear = Utils.findRequiredViewAsType(source, R.id.businessOrderNumLinear, "field 'businessOrderNumLinear'", LinearLayout.class);
    // From here the resource ids no longer match the field names. The lookup relies only on the
    // id; the quoted name appears only in the failure message.
    target.mcityLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_city_layout,"field 'mcityLayout'",LinearLayout.class);
    target.mlineLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_line_layout,"field 'mlineLayout'",LinearLayout.class);
    target.mdirectionLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_direction_layout,"field 'mdirectionLayout'",LinearLayout.class);
    target.mcarnumLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_carnum_layout,"field 'mcarnumLayout'",LinearLayout.class);
    target.mpriceLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_price_layout,"field 'mpriceLayout'",LinearLayout.class);
    target.mdiscountLayout = Utils.findRequiredViewAsType(source,R.id.pay_record_info_discount_layout,"field 'mdiscountLayout'",LinearLayout.class);
    target.orderLine3View = Utils.findRequiredView(source, R.id.orderLine3View, "field 'orderLine3View'");
    target.LL_ByBus=Utils.findRequiredViewAsType(source, R.id.LL_ByBus,"field 'LL_ByBus'",LinearLayout.class);
    target.tv_ByBus=Utils.findRequiredViewAsType(source, R.id.tv_ByBus, "field 'tv_ByBus'", TextView.class);
    // The quoted text names the handler method and is used only in the error message if
    // titleRightBtn is missing.
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
    titleRightBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a later
    // pass of the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the constructor's final parameter, not the field, so this call would
        // still reach the activity after unbind clears the field; removing the listener in unbind
        // is what stops it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.priceTxt = null;
    target.statusTxt = null;
    target.payWayTxt = null;
    target.basePriceTxt = null;
    target.cardDiscoutTxt = null;
    target.changeDiscoutTxt = null;
    target.lineTxt = null;
    target.directionTxt = null;
    target.cityTxt = null;
    target.ticketTypeTxt = null;
    target.carTypeTxt = null;
    target.carNumTxt = null;
    target.startPlatformTxt = null;
    target.startPlatformTimeTxt = null;
    target.endPlatformLineView = null;
    target.endPlatformGrid = null;
    target.endPlatformTxt = null;
    target.endPlatformTimeLineView = null;
    target.endPlatformTimeTxt = null;
    target.endPlatformTimeGrid = null;
    target.tradingTimeTxt = null;
    target.orderNumTxt = null;
    target.businessOrderNumTxt = null;
    target.orderArrowTxt = null;
    target.orderTimeLinear = null;
    target.orderLine1View = null;
    target.orderNumLinear = null;
    target.orderLine2View = null;
    target.businessOrderNumLinear = null;
    target.mcityLayout=null;
    target.mlineLayout=null;
    target.mdirectionLayout=null;
    target.mcarnumLayout=null;
    target.mpriceLayout=null;
    target.mdiscountLayout=null;
    target.orderLine3View=null;
    target.LL_ByBus=null;
    target.tv_ByBus=null;
    // Removing the listener uses the saved reference, so it must come before the reference is
    // nulled on the next line.
    titleRightBtnView.setOnClickListener(null);
    titleRightBtnView = null;

    this.target = null;
  }
}
