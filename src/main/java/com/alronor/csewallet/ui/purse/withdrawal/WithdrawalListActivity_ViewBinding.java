/*
 * Looks up the refresh layout and the recycler view by id and stores them in
 * WithdrawalListActivity's fields, with no listeners. unbind clears both fields and target, so a
 * second unbind throws.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class WithdrawalListActivity_ViewBinding<T extends WithdrawalListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if a view is absent or has another type, so onCreate can use the fields
    // without null checks.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
