/*
 * ButterKnife binding for WriteResultFragment. The constructor looks up each view by id in the
 * inflated root and assigns it to the matching fragment field. unbind clears those fields so the
 * fragment stops holding the views. A binding is used once: after unbind its target is null and a
 * second unbind throws.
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

public class WriteResultFragment_ViewBinding<T extends WriteResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WriteResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent from the
    // layout or the view has a different type. The layout and the field types must stay in step.
    target.resultIconTxt = Utils.findRequiredViewAsType(source, R.id.resultIconTxt, "field 'resultIconTxt'", IconTextView.class);
    target.resultTipTxt = Utils.findRequiredViewAsType(source, R.id.resultTipTxt, "field 'resultTipTxt'", TextView.class);
    target.resultNameTxt = Utils.findRequiredViewAsType(source, R.id.resultNameTxt, "field 'resultNameTxt'", TextView.class);
    target.resultWayTxt = Utils.findRequiredViewAsType(source, R.id.resultWayTxt, "field 'resultWayTxt'", TextView.class);
    target.resultMoneyTxt = Utils.findRequiredViewAsType(source, R.id.resultMoneyTxt, "field 'resultMoneyTxt'", TextView.class);
    target.oldMoneyTxt = Utils.findRequiredViewAsType(source, R.id.oldMoneyTxt, "field 'oldMoneyTxt'", TextView.class);
    target.newMoneyTxt = Utils.findRequiredViewAsType(source, R.id.newMoneyTxt, "field 'newMoneyTxt'", TextView.class);
    target.payInfoLinear = Utils.findRequiredViewAsType(source, R.id.payInfoLinear, "field 'payInfoLinear'", LinearLayout.class);
    target.resultBtn = Utils.findRequiredViewAsType(source, R.id.resultBtn, "field 'resultBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so adding a bound view means adding it in
    // both places.
    target.resultIconTxt = null;
    target.resultTipTxt = null;
    target.resultNameTxt = null;
    target.resultWayTxt = null;
    target.resultMoneyTxt = null;
    target.oldMoneyTxt = null;
    target.newMoneyTxt = null;
    target.payInfoLinear = null;
    target.resultBtn = null;

    // Clearing target is what makes a repeated unbind throw IllegalStateException.
    this.target = null;
  }
}
