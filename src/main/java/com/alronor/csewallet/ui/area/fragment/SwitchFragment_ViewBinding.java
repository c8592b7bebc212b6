/*
 * Binds the fragment's logo, city, company and checkbox fields to the layout, and sends taps on
 * dealTxt and switchBtn to the same onViewClicked, which tells them apart by view id. unbind
 * clears the fields, removes both listeners and drops the target, after which a further unbind
 * throws.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SwitchFragment_ViewBinding<T extends SwitchFragment> implements Unbinder {
  protected T target;

  private View dealTxtView;

  private View switchBtnView;

  @UiThread
  public SwitchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
    target.dealCheckBox = Utils.findRequiredViewAsType(source, R.id.dealCheckBox, "field 'dealCheckBox'", CheckBox.class);
    // Both clickable views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.dealTxt, "method 'onViewClicked'");
    dealTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because one handler serves both ids.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchBtn, "method 'onViewClicked'");
    switchBtnView = view;
    // A debouncing listener ignores further taps within the same frame until the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.dealCheckBox = null;

    dealTxtView.setOnClickListener(null);
    dealTxtView = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;

    this.target = null;
  }
}
