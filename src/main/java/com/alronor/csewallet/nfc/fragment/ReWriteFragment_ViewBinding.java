/*
 * Assigns ReWriteFragment's record list and tip text views by id, and clears both in unbind.
 * findRequiredViewAsType throws when either id is missing from the inflated layout.
 */
package com.alronor.csewallet.nfc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class ReWriteFragment_ViewBinding<T extends ReWriteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReWriteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tradingRecycler = Utils.findRequiredViewAsType(source, R.id.tradingRecycler, "field 'tradingRecycler'", RecyclerView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tradingRecycler = null;
    target.tipTxt = null;

    this.target = null;
  }
}
