/*
 * Binds PaySuccessActivity's three text views and routes clicks on the view-detail and share views
 * to its onClick(View), which tells them apart by id. The clickable views are kept in fields so
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set below.
   */
  private View viewDetailView;

  private View shareView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.feeTxt, "field 'feeTxt'", TextView.class);
    target.meBalanceTxt = Utils.findRequiredViewAsType(source, R.id.meBalanceTxt, "field 'meBalanceTxt'", TextView.class);
    target.payDescribeTxt = Utils.findRequiredViewAsType(source, R.id.payDescribeTxt, "field 'payDescribeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewDetailTxt, "method 'onClick'");
    viewDetailView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has processed
    // the first one. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTxt, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feeTxt = null;
    target.meBalanceTxt = null;
    target.payDescribeTxt = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
