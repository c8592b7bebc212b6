/*
 * Binds the tradingRecycler view from the layout into NFCRecordActivity and clears that field
 * again in unbind; a second unbind call throws because the target is already null.
 */
package com.alronor.csewallet.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NFCRecordActivity_ViewBinding<T extends NFCRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NFCRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout has no tradingRecycler.
    target.tradingRecycler = Utils.findRequiredViewAsType(source, R.id.tradingRecycler, "field 'tradingRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradingRecycler = null;

    this.target = null;
  }
}
