/*
 * Binds FingerValidationFragment's icon, tip text, both layouts and password field, and sends taps
 * on the close and password-check controls to its onClick(View). The constructor throws if any
 * required view is missing or has another type. unbind() nulls the fields, detaches both
 * listeners, and may run only once.
 */
package com.alronor.csewallet.ui.mine.safe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class FingerValidationFragment_ViewBinding<T extends FingerValidationFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the close listener; the dialog has no field for this view.
   */
  private View viewClose;

  private View viewValidatePwd;

  @UiThread
  public FingerValidationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iconTxt = Utils.findRequiredViewAsType(source, R.id.iconTxt, "field 'iconTxt'", IconTextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.fingerLayout = Utils.findRequiredViewAsType(source, R.id.fingerLayout, "field 'fingerLayout'", LinearLayout.class);
    target.pwdExt = Utils.findRequiredViewAsType(source, R.id.pwdExt, "field 'pwdExt'", YiEditText.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeTxt, "method 'onClick'");
    viewClose = view;
    // Debounced, so a fast double tap reaches onClick only once.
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
    // The target is cleared first, so a repeat call fails here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTxt = null;
    target.tipTxt = null;
    target.fingerLayout = null;
    target.pwdExt = null;
    target.pwdLayout = null;

    // Removing the listeners stops these views from calling into the dialog after the binding is
    // released.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewValidatePwd.setOnClickListener(null);
    viewValidatePwd = null;
  }
}
