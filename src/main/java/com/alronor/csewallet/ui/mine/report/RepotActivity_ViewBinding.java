/*
 * Connects RepotActivity to its layout through ButterKnife. It fills the recycler and refresh
 * fields and sends clicks on the right title button to onViewClicked. unbind clears both fields
 * and the listener and drops the target, so a second call fails.
 */
package com.alronor.csewallet.ui.mine.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class RepotActivity_ViewBinding<T extends RepotActivity> implements Unbinder {
  protected T target;

  private View titleRightView;

  @UiThread
  public RepotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Kept so unbind can remove the listener it sets.
    titleRightView = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onViewClicked'");
    // The debouncing listener keeps a double tap from opening RepotAddActivity twice.
    titleRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
