/*
 * Wires SelectCardActivity's title left button to its no-argument onClick through a debounced
 * listener. unbind removes that listener and drops the view and the activity, and it throws if
 * called a second time. The constructor needs an inflated root that contains titleLeftbtn, or the
 * lookup throws.
 */
package com.alronor.csewallet.ui.mine.applycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SelectCardActivity_ViewBinding<T extends SelectCardActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeftbtn;

  @UiThread
  public SelectCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftbtn, "method 'onClick'");
    viewTitleLeftbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewTitleLeftbtn.setOnClickListener(null);
    viewTitleLeftbtn = null;

    this.target = null;
  }
}
