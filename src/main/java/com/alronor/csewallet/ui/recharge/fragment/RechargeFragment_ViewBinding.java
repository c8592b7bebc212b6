/*
 * Connects RechargeFragment's annotated fields to views in the inflated layout and routes
 * submit-button clicks to its onClick. unbind undoes each step and may run only once.
 */
package com.alronor.csewallet.ui.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  private View viewSubmitBtn;

  @UiThread
  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridRecycler = Utils.findRequiredViewAsType(source, R.id.gridRecycler, "field 'gridRecycler'", RecyclerView.class);
    target.payWayRecycler = Utils.findRequiredViewAsType(source, R.id.payWayRecycler, "field 'payWayRecycler'", RecyclerView.class);
    // The submit view is also kept in viewSubmitBtn, so unbind can remove its click listener after
    // the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submitBtn, "field 'mSubmitBtn'", Button.class);
    viewSubmitBtn = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.gridRecycler = null;
    target.payWayRecycler = null;
    target.mSubmitBtn = null;

    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;

    this.target = null;
  }
}
