/*
 * Looks up each of KQResultFragment's seven annotated views by id and assigns them to its fields;
 * unbind sets them back to null and drops the target. No click handling is wired here, because
 * queryPayResult sets the result button's listener in code on every query result.
 * findRequiredViewAsType throws when an id is missing from the fragment_kq_result layout or has
 * another view type, so all seven views must be present.
 */
package com.alronor.csewallet.nfc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class KQResultFragment_ViewBinding<T extends KQResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KQResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.resultIconTxt = Utils.findRequiredViewAsType(source, R.id.resultIconTxt, "field 'resultIconTxt'", IconTextView.class);
    target.resultTipTxt = Utils.findRequiredViewAsType(source, R.id.resultTipTxt, "field 'resultTipTxt'", TextView.class);
    target.resultNameTxt = Utils.findRequiredViewAsType(source, R.id.resultNameTxt, "field 'resultNameTxt'", TextView.class);
    target.resultWayTxt = Utils.findRequiredViewAsType(source, R.id.resultWayTxt, "field 'resultWayTxt'", TextView.class);
    target.resultMoneyTxt = Utils.findRequiredViewAsType(source, R.id.resultMoneyTxt, "field 'resultMoneyTxt'", TextView.class);
    target.payInfoLinear = Utils.findRequiredViewAsType(source, R.id.payInfoLinear, "field 'payInfoLinear'", LinearLayout.class);
    target.resultBtn = Utils.findRequiredViewAsType(source, R.id.resultBtn, "field 'resultBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultIconTxt = null;
    target.resultTipTxt = null;
    target.resultNameTxt = null;
    target.resultWayTxt = null;
    target.resultMoneyTxt = null;
    target.payInfoLinear = null;
    target.resultBtn = null;

    this.target = null;
  }
}
