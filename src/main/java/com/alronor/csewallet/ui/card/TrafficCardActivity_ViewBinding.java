/*
 * Connects the activity's recyclerView field and routes clicks on titleRightBtn to onViewClicked
 * through a debouncing listener. Unbind clears the field and removes that click listener.
 */
package com.alronor.csewallet.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TrafficCardActivity_ViewBinding<T extends TrafficCardActivity> implements Unbinder {
  protected T target;

  /**
   * The title button is kept here so that unbind can remove its listener again.
   */
  private View view2131231353;

  @UiThread
  public TrafficCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onViewClicked'");
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removing the listener stops the view from calling into the activity after unbind.
    view2131231353.setOnClickListener(null);
    view2131231353 = null;

    this.target = null;
  }
}
