/*
 * Connects ForgetPwdActivity's @BindView fields and @OnClick handler to the inflated layout. The
 * constructor looks up each view by id, writes it into the activity's fields, and routes taps on
 * the code button and the submit button into onClick; unbind undoes all of it. The phone, code and
 * password inputs are type-checked as they are assigned, and submitBtn gets a click listener but
 * no field.
 */
package com.alronor.csewallet.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.NormalEditText;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  private View viewVerificationClickTxt;

  private View viewSubmitBtn;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a wrong view type fails here with the quoted
    // description, before the activity can use a null field.
    target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", NormalEditText.class);
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", EditText.class);
    target.passwordExt = Utils.findRequiredViewAsType(source, R.id.passwordExt, "field 'passwordExt'", NormalEditText.class);
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    viewVerificationClickTxt = view;
    // Both clicks go to the same onClick, which branches on the view id; the debouncing listener
    // drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    viewSubmitBtn = view;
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
    // A second unbind throws, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneExt = null;
    target.verificationExt = null;
    target.passwordExt = null;
    target.verificationClickTxt = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    viewVerificationClickTxt.setOnClickListener(null);
    viewVerificationClickTxt = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;

    this.target = null;
  }
}
