/*
 * Connects three tap targets in a SafeActivity layout to the activity's single onClick(View)
 * handler, which tells them apart by view id. The constructor looks up each view in the source
 * hierarchy and installs a debounced listener. unbind() reverses this and may run only once per
 * binding.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SafeActivity_ViewBinding<T extends SafeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener; the activity holds no field for these views.
   */
  private View viewChangePhone;

  private View viewChangePwd;

  private View viewPaySafe;

  @UiThread
  public SafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the onClick method named in the message, so the
    // layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.changePhoneGridLayout, "method 'onClick'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePwdeGridLayout, "method 'onClick'");
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paySafeGridLayout, "method 'onClick'");
    viewPaySafe = view;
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
    // A second unbind() fails here instead of dereferencing the view fields it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewPaySafe.setOnClickListener(null);
    viewPaySafe = null;
  }
}
