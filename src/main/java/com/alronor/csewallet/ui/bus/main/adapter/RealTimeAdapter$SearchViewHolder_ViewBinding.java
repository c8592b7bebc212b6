/*
 * Binds the search header row of the real-time lines list. The constructor stores the tip text and
 * the clickable search area from the inflated row in the holder, and unbind clears both.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RealTimeAdapter$SearchViewHolder_ViewBinding<T extends RealTimeAdapter.SearchViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RealTimeAdapter$SearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against releasing twice: once target is null, unbind throws IllegalStateException
    // rather than touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipTxt = null;
    target.searchLinear = null;

    this.target = null;
  }
}
