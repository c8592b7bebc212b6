/*
 * Connects a PayTicketRecordInfoActivity to its layout. The constructor finds each view by id in
 * source, stores it in the same-named field of target, and attaches a click listener to the right
 * title button that calls target.onClick(). unbind undoes both steps, nulling every field and
 * removing the listener. It may be called only once; a second call throws because target has
 * already been cleared. The activity creates this binding through ButterKnife.bind in onCreate,
 * before loadRecordInfo can fill the views.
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
 * The type parameter lets the binding serve the activity or a subclass. Fields are assigned
 * directly, so they must not be private in the target.
 */
public class PayTicketRecordInfoActivity_ViewBinding<T extends PayTicketRecordInfoActivity> implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on that.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View titleRightView;

  /**
   * Meant for the main thread, as the annotation marks; all lookups and listener setup happen
   * once, here.
   */
  @UiThread
  public PayTicketRecordInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used only for the one view that needs a listener, after all fields are bound.
    View view;
    // Every lookup throws when the id is missing from source or the view has another class. A
    // layout lacking any of these thirty-one views therefore fails at bind time. The quoted text
    // labels the field in that error.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", TextView.class);
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.lineTxt, "field 'lineTxt'", TextView.class);
    target.directionTxt = Utils.findRequiredViewAsType(source, R.id.directionTxt, "field 'directionTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.ticketTypeTxt = Utils.findRequiredViewAsType(source, R.id.ticketTypeTxt, "field 'ticketTypeTxt'", TextView.class);
    target.carTypeTxt = Utils.findRequiredViewAsType(source, R.id.carTypeTxt, "field 'carTypeTxt'", TextView.class);
    target.carNumTxt = Utils.findRequiredViewAsType(source, R.id.carNumTxt, "field 'carNumTxt'", TextView.class);
    target.startPlatformTxt = Utils.findRequiredViewAsType(source, R.id.startPlatformTxt, "field 'startPlatformTxt'", TextView.class);
    target.startPlatformTimeTxt = Utils.findRequiredViewAsType(source, R.id.startPlatformTimeTxt, "field 'startPlatformTimeTxt'", TextView.class);
    // Divider views are fetched untyped, so only their presence is checked.
    target.endPlatformLineView = Utils.findRequiredView(source, R.id.endPlatformLineView, "field 'endPlatformLineView'");
    // Checked against the support-library GridLayout, which must match the class used in the
    // layout, or the typed lookup throws.
    target.endPlatformGrid = Utils.findRequiredViewAsType(source, R.id.endPlatformGrid, "field 'endPlatformGrid'", GridLayout.class);
    target.endPlatformTxt = Utils.findRequiredViewAsType(source, R.id.endPlatformTxt, "field 'endPlatformTxt'", TextView.class);
    target.endPlatformTimeLineView = Utils.findRequiredView(source, R.id.endPlatformTimeLineView, "field 'endPlatformTimeLineView'");
    target.endPlatformTimeTxt = Utils.findRequiredViewAsType(source, R.id.endPlatformTimeTxt, "field 'endPlatformTimeTxt'", TextView.class);
    target.endPlatformTimeGrid = Utils.findRequiredViewAsType(source, R.id.endPlatformTimeGrid, "field 'endPlatformTimeGrid'", GridLayout.class);
    target.tradingTimeTxt = Utils.findRequiredViewAsType(source, R.id.tradingTimeTxt, "field 'tradingTimeTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.orderNumTxt, "field 'orderNumTxt'", TextView.class);
    target.businessOrderNumTxt = Utils.findRequiredViewAsType(source, R.id.businessOrderNumTxt, "field 'businessOrderNumTxt'", TextView.class);
    // The custom IconTextView class is required here, not just any TextView.
    target.orderArrowTxt = Utils.findRequiredViewAsType(source, R.id.orderArrowTxt, "field 'orderArrowTxt'", IconTextView.class);
    target.orderTimeLinear = Utils.findRequiredViewAsType(source, R.id.orderTimeLinear, "field 'orderTimeLinear'", LinearLayout.class);
    target.orderLine1View = Utils.findRequiredView(source, R.id.orderLine1View, "field 'orderLine1View'");
    target.orderNumLinear = Utils.findRequiredViewAsType(source, R.id.orderNumLinear, "field 'orderNumLinear'", LinearLayout.class);
    target.orderLine2View = Utils.findRequiredView(source, R.id.orderLine2View, "field 'orderLine2View'");
    target.businessOrderNumLinear = Utils.findRequiredViewAsType(source, R.id.businessOrderNumLinear, "field 'businessOrderNumLinear'", LinearLayout.class);
    target.orderLine3View = Utils.findRequiredView(source, R.id.orderLine3View, "field 'orderLine3View'");
    target.LL_ByBus = Utils.findRequiredViewAsType(source, R.id.LL_ByBus, "field 'LL_ByBus'", LinearLayout.class);
    target.tv_ByBus = Utils.findRequiredViewAsType(source, R.id.tv_ByBus, "field 'tv_ByBus'", TextView.class);
    // The quoted text names the bound method in the error thrown if the title button is missing.
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
    titleRightView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the first one,
    // so a double tap starts one share request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  /**
   * CallSuper obliges an overriding subclass to call this version, so the fields and the listener
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the binding keeps no view alive
    // through the activity.
    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.priceTxt = null;
    target.statusTxt = null;
    target.payWayTxt = null;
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
    target.orderLine3View = null;
    target.LL_ByBus = null;
    target.tv_ByBus = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    // Cleared last, so the guard above catches any further call.
    this.target = null;
  }
}
