/*
 * Binds the clear-history row's holder: the constructor finds clearHistoryTxt by id in the item
 * view and assigns it, and ButterKnife's Utils fails the lookup if the view is absent or of
 * another type. unbind clears the field and the target, so a second call throws
 * IllegalStateException because target is then null.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class TransferAdapter$ClearViewHolder_ViewBinding<T extends TransferAdapter.ClearViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransferAdapter$ClearViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.clearHistoryTxt = Utils.findRequiredViewAsType(source, R.id.clearHistoryTxt, "field 'clearHistoryTxt'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearHistoryTxt = null;

    this.target = null;
  }
}
