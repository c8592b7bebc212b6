/*
 * Connects SmsFragment to its layout: it fills the code box and code button fields and sends
 * clicks on the code button and the next button to the fragment's onClick. unbind clears the
 * fields and listeners so the fragment keeps no views. A second unbind throws.
 */
package com.alronor.csewallet.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class SmsFragment_ViewBinding<T extends SmsFragment> implements Unbinder {
  protected T target;

  private View verificationClickView;

  private View nextBtnView;

  @UiThread
  public SmsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", YiEditText.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    verificationClickView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button only gets a click listener and has no field.
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verificationExt = null;
    target.verificationClickTxt = null;

    verificationClickView.setOnClickListener(null);
    verificationClickView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
