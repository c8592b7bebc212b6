/*
 * Assigns a transaction row holder's date, time, price and rule text views, its root layout and
 * its avatar image from the row view by id. Each lookup throws if the id is missing or the view
 * has the wrong class. unbind nulls those six fields and then the target, so calling it twice
 * throws IllegalStateException.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TransactionAdapter$ViewHolder_ViewBinding<T extends TransactionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionAdapter$ViewHolder_ViewBinding(T target, View source) {
    // target is the holder that receives every field, and source is that holder's item view.
    this.target = target;

    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.ruleTxt, "field 'ruleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check relies on target being nulled last, below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTxt = null;
    target.rootLinear = null;
    target.timeTxt = null;
    target.avatarImg = null;
    target.priceTxt = null;
    target.ruleTxt = null;

    this.target = null;
  }
}
