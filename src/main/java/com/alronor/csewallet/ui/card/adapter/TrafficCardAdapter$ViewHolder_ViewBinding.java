/*
 * Binds a card row holder's logo image and three text views from the row view by id. Each lookup
 * throws if the id is missing or the view is not of the stated class. unbind nulls all four fields
 * and then the target, so a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TrafficCardAdapter$ViewHolder_ViewBinding<T extends TrafficCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrafficCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
    target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
    target.cardNoTxt = Utils.findRequiredViewAsType(source, R.id.cardNoTxt, "field 'cardNoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoImg = null;
    target.companyTxt = null;
    target.cardTypeTxt = null;
    target.cardNoTxt = null;

    // Clearing target last is what lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
