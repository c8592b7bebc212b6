/*
 * Connects the seven view fields of a TradingAdapter.ViewHolder to the views inside one row and
 * later clears them. The constructor looks up each id under the source view and stores the typed
 * view in the holder. unbind nulls the same fields and then drops its own reference, so each
 * binding can be undone only once.
 */
package com.alronor.csewallet.ui.trading.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TradingAdapter$ViewHolder_ViewBinding<T extends TradingAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public TradingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has a different
    // type, and the quoted field description goes into that error.
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.ruleTxt, "field 'ruleTxt'", TextView.class);
    target.rideBusTimeTxt = Utils.findRequiredViewAsType(source, R.id.rideBusTimeTxt, "field 'rideBusTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently, because target was set to null at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTxt = null;
    target.rootLinear = null;
    target.timeTxt = null;
    target.avatarImg = null;
    target.priceTxt = null;
    target.ruleTxt = null;
    target.rideBusTimeTxt = null;

    this.target = null;
  }
}
