/*
 * Binds the two text views of a card row holder by looking each up by id in the row view and
 * storing it in the holder's fields. unbind() clears them and drops the target, so a second call
 * finds no target and throws IllegalStateException.
 */
package com.alronor.csewallet.ui.mine.applycard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SelectCardAdapter$ViewHolder_ViewBinding<T extends SelectCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view there is not a
    // TextView.
    target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
    target.typeNeedsTxt = Utils.findRequiredViewAsType(source, R.id.typeNeedsTxt, "field 'typeNeedsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardTypeTxt = null;
    target.typeNeedsTxt = null;

    this.target = null;
  }
}
