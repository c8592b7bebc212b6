/*
 * Wires the title bar's left button to the activity's onClick through a debouncing listener, and
 * detaches it on unbind. The button is kept in a field because unbind has to remove the listener,
 * while the activity has no field of its own for it.
 */
package com.alronor.csewallet.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View titleLeftbtn;
    // A required lookup, so a layout without titleLeftbtn throws here during binding.
    titleLeftbtn = Utils.findRequiredView(source, R.id.titleLeftbtn, "method 'onClick'");
    titleLeftView = titleLeftbtn;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not call finish twice.
    titleLeftbtn.setOnClickListener(new DebouncingOnClickListener() {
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

    // Removing the listener breaks the link from the view back to the target activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
