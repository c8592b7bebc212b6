/*
 * Binds the history row's holder to its item view: historyTxt is looked up by id once, when the
 * binding is built, and the holder keeps it for onBindViewHolder to fill. unbind drops the view
 * reference and then the target, and a null target is what marks the bindings as already cleared.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class TransferAdapter$HistoryViewHolder_ViewBinding<T extends TransferAdapter.HistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransferAdapter$HistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.historyTxt = Utils.findRequiredViewAsType(source, R.id.historyTxt, "field 'historyTxt'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyTxt = null;

    this.target = null;
  }
}
