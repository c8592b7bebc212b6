/*
 * Fills a row holder's address and time text views from the row view by id, throwing if either id
 * is missing. unbind clears both fields and then the target.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class AnnualTrialAdapter$ViewHolder_ViewBinding<T extends AnnualTrialAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnnualTrialAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressTxt = null;
    target.timeTxt = null;

    this.target = null;
  }
}
