/*
 * Fills the fragment's logo, city and company views from the layout, and routes taps on loginBtn
 * to onViewClicked through a debouncing listener. unbind clears the fields and the listener.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class ConfirmFragment_ViewBinding<T extends ConfirmFragment> implements Unbinder {
  protected T target;

  private View loginBtnView;

  @UiThread
  public ConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has another type.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
    // The button view is kept in a field only so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoImg = null;
    target.cityTxt = null;
    target.companyTxt = null;

    // Removing the listener stops a late tap from reaching the fragment after its views are
    // cleared.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
