/*
 * Butter Knife binding for MainActivity. It fills the radio group and the three tab buttons from
 * the layout. It adds no click listeners, because MainActivity attaches its own checked-change
 * listener. unbind nulls the four fields.
 */
package com.alronor.csewallet.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the field description.
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.mainRadioGroup, "field 'mainRadioGroup'", RadioGroup.class);
    target.homeTabBtn = Utils.findRequiredViewAsType(source, R.id.homeTabBtn, "field 'homeTabBtn'", RadioButton.class);
    target.lifeTabBtn = Utils.findRequiredViewAsType(source, R.id.lifeTabBtn, "field 'lifeTabBtn'", RadioButton.class);
    target.mimeTabBtn = Utils.findRequiredViewAsType(source, R.id.mimeTabBtn, "field 'mimeTabBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRadioGroup = null;
    target.homeTabBtn = null;
    target.lifeTabBtn = null;
    target.mimeTabBtn = null;
  }
}
