/*
 * Binds the two text fields and the code button of ChangePhone2Fragment to its fields, and routes
 * taps on the code button and the submit button to its onClick(View). The constructor fills the
 * fields; unbind() nulls them, detaches both listeners, and may run only once.
 */
package com.alronor.csewallet.ui.mine.safe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class ChangePhone2Fragment_ViewBinding<T extends ChangePhone2Fragment> implements Unbinder {
  protected T target;

  private View viewSubmit;

  private View viewVerificationClick;

  @UiThread
  public ChangePhone2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", YiEditText.class);
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", YiEditText.class);
    // One lookup serves both the field and the click listener; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    viewVerificationClick = view;
    // Debounced, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    viewSubmit = view;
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
    // Clearing the target first makes a second call fail here rather than on views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneExt = null;
    target.verificationExt = null;
    target.verificationClickTxt = null;

    viewVerificationClick.setOnClickListener(null);
    viewVerificationClick = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
