/*
 * Wires the titleLeftbtn view of an AreaActivity to its onClick method and undoes that in unbind.
 * The constructor throws if the view is missing. unbind may run only once: it clears the listener
 * and both references, and a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class AreaActivity_ViewBinding<T extends AreaActivity> implements Unbinder {
  protected T target;

  private View view2131624103;

  @UiThread
  public AreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftbtn, "method 'onClick'");
    view2131624103 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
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

    view2131624103.setOnClickListener(null);
    view2131624103 = null;

    this.target = null;
  }
}
