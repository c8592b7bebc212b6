/*
 * Connects the search-header holder of the nearby-stations list to its layout. The constructor
 * looks up two views in the inflated row and stores them in the holder's fields, and unbind later
 * releases them.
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

public class NearAdapter$SearchViewHolder_ViewBinding<T extends NearAdapter.SearchViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearAdapter$SearchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.searchLinear = Utils.findRequiredViewAsType(source, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipTxt = null;
    target.searchLinear = null;

    this.target = null;
  }
}
