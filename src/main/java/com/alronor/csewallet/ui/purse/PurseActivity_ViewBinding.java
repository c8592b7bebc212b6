/*
 * Connects PurseActivity's views to its fields and routes the clicks of nine views to its single
 * onViewClicked method, which tells them apart by the clicked view. The constructor looks up every
 * view in source and fails at once if one is missing. Each clickable view is kept in its own field
 * because unbind needs it to remove the listener. After unbind the target's fields are null and
 * target itself is cleared, which is how a second call is detected.
 */
package com.alronor.csewallet.ui.purse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

/**
 * Binds the wallet home's views and sends its nine clicks to target.onViewClicked.
 * unbind() undoes this and may run only once.
 */
public class PurseActivity_ViewBinding<T extends PurseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the other eight view
   * fields below.
   */
  private View viewLookCoupon;

  private View viewRecharge;

  private View viewWithdraw;

  private View viewTiXian;

  private View viewPurseRight;

  private View viewLookFrozen;

  private View viewPurseLeft;

  private View viewNumpass;

  private View viewBuyNumpass;

  @UiThread
  public PurseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted field name in its message, if the id is absent or
    // the view has another type. A layout change therefore breaks binding at screen start rather
    // than later.
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balanceTxt, "field 'balanceTxt'", TextView.class);
    target.frozenBalanceTxt = Utils.findRequiredViewAsType(source, R.id.frozenBalanceTxt, "field 'frozenBalanceTxt'", TextView.class);
    target.tv_withdrawal_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tv_withdrawal_balance'", TextView.class);
    target.mCouponNumText = Utils.findRequiredViewAsType(source, R.id.couponNumText, "field 'mCouponNumText'", TextView.class);
    target.numPassRecycler = Utils.findRequiredViewAsType(source, R.id.numPassRecycler, "field 'numPassRecycler'", RecyclerView.class);
    // This view is both stored on the target and wired for clicks. It is looked up once as a plain
    // View and then cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.lookCouponTxt, "field 'mLookCouponTxt' and method 'onViewClicked'");
    target.mLookCouponTxt = Utils.castView(view, R.id.lookCouponTxt, "field 'mLookCouponTxt'", TextView.class);
    viewLookCoupon = view;
    // Every listener is debounced, so a quick repeat tap is dropped. All nine listeners pass the
    // clicked view itself to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_recharge_layout, "field 'mRechargeLayout' and method 'onViewClicked'");
    target.mRechargeLayout = Utils.castView(view, R.id.qr_recharge_layout, "field 'mRechargeLayout'", LinearLayout.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only get a click listener; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.qr_withdraw_layout, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TiXian, "method 'onViewClicked'");
    viewTiXian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_right_btn, "method 'onViewClicked'");
    viewPurseRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookFrozenTxt, "method 'onViewClicked'");
    viewLookFrozen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purse_left_btn, "method 'onViewClicked'");
    viewPurseLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.numpassTxt, "method 'onViewClicked'");
    viewNumpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNumpassTxt, "method 'onViewClicked'");
    viewBuyNumpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the check and the clearing work on one reference.
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are nulled so the activity no longer holds the released layout.
    target.balanceTxt = null;
    target.frozenBalanceTxt = null;
    target.tv_withdrawal_balance = null;
    target.mCouponNumText = null;
    target.numPassRecycler = null;
    target.mLookCouponTxt = null;
    target.mRechargeLayout = null;

    // Each listener is removed before its view reference is dropped, because once the field is
    // null the listener could no longer be reached.
    viewLookCoupon.setOnClickListener(null);
    viewLookCoupon = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewTiXian.setOnClickListener(null);
    viewTiXian = null;
    viewPurseRight.setOnClickListener(null);
    viewPurseRight = null;
    viewLookFrozen.setOnClickListener(null);
    viewLookFrozen = null;
    viewPurseLeft.setOnClickListener(null);
    viewPurseLeft = null;
    viewNumpass.setOnClickListener(null);
    viewNumpass = null;
    viewBuyNumpass.setOnClickListener(null);
    viewBuyNumpass = null;

    this.target = null;
  }
}
