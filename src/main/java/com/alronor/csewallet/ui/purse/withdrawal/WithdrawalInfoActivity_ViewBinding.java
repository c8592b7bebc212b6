/*
 * Connects WithdrawalInfoActivity to its layout by assigning seven views to the activity's fields.
 * Clicks on the detail row go to onViewClick through a debouncing listener. unbind detaches that
 * listener and nulls the fields and target, so it may run only once.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalInfoActivity_ViewBinding<T extends WithdrawalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can still reach the clickable view after the activity's RL_to_detail field
   * is cleared.
   */
  private View viewToDetail;

  @UiThread
  public WithdrawalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_bus_company = Utils.findRequiredViewAsType(source, R.id.tv_bus_company, "field 'tv_bus_company'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The detail row is found once and used for both the RL_to_detail field and the listener, so
    // onViewClick receives this same view and can switch on its id.
    view = Utils.findRequiredView(source, R.id.RL_to_detail, "field 'RL_to_detail' and method 'onViewClick'");
    target.RL_to_detail = Utils.castView(view, R.id.RL_to_detail, "field 'RL_to_detail'", RelativeLayout.class);
    viewToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_trading_time = Utils.findRequiredViewAsType(source, R.id.tv_trading_time, "field 'tv_trading_time'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_business_order_num = Utils.findRequiredViewAsType(source, R.id.tv_business_order_num, "field 'tv_business_order_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_logo = null;
    target.tv_bus_company = null;
    target.tv_price = null;
    target.RL_to_detail = null;
    target.tv_trading_time = null;
    target.tv_order_num = null;
    target.tv_business_order_num = null;

    // Detaching the listener drops the anonymous listener's reference to the activity before the
    // view reference is released.
    viewToDetail.setOnClickListener(null);
    viewToDetail = null;

    this.target = null;
  }
}
