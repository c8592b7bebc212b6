/*
 * Assigns the transaction screen's list and refresh layout from the source view by id. Each lookup
 * throws if the id is missing or the view has another class. unbind nulls both fields and then the
 * target.
 */
package com.alronor.csewallet.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class TransactionActivity_ViewBinding<T extends TransactionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tradingRecycler = Utils.findRequiredViewAsType(source, R.id.tradingRecycler, "field 'tradingRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradingRecycler = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
