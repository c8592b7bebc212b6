/*
 * Binds GestureErrorFragment's password field and routes taps on its close and password-check
 * controls to onClick(View) through debounced listeners. unbind() nulls the field, removes both
 * listeners, and throws if called a second time.
 */
package com.alronor.csewallet.ui.mine.safe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class GestureErrorFragment_ViewBinding<T extends GestureErrorFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the close listener.
   */
  private View viewClose;

  private View viewValidatePwd;

  @UiThread
  public GestureErrorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks pwdExt or if that view is not a YiEditText.
    target.pwdExt = Utils.findRequiredViewAsType(source, R.id.pwdExt, "field 'pwdExt'", YiEditText.class);
    view = Utils.findRequiredView(source, R.id.closeTxt, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.validatePwdTxt, "method 'onClick'");
    viewValidatePwd = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind() fail at the check above.
    this.target = null;

    target.pwdExt = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewValidatePwd.setOnClickListener(null);
    viewValidatePwd = null;
  }
}
