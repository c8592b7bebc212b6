/*
 * Looks up each of RechargeResultFragment's seven annotated views in the inflated layout and
 * assigns it to the matching field, failing if a view is missing or of the wrong type. unbind
 * clears them again and may run only once.
 */
package com.alronor.csewallet.ui.recharge.fragment;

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

public class RechargeResultFragment_ViewBinding<T extends RechargeResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The type check uses IconTextView, so the layout must use that widget for resultIconTxt.
    target.resultIconTxt = Utils.findRequiredViewAsType(source, R.id.resultIconTxt, "field 'resultIconTxt'", IconTextView.class);
    target.resultTipTxt = Utils.findRequiredViewAsType(source, R.id.resultTipTxt, "field 'resultTipTxt'", TextView.class);
    target.resultNameTxt = Utils.findRequiredViewAsType(source, R.id.resultNameTxt, "field 'resultNameTxt'", TextView.class);
    target.resultWayTxt = Utils.findRequiredViewAsType(source, R.id.resultWayTxt, "field 'resultWayTxt'", TextView.class);
    target.resultMoneyTxt = Utils.findRequiredViewAsType(source, R.id.resultMoneyTxt, "field 'resultMoneyTxt'", TextView.class);
    target.payInfoLinear = Utils.findRequiredViewAsType(source, R.id.payInfoLinear, "field 'payInfoLinear'", LinearLayout.class);
    // No click listener is set here; the fragment sets resultBtn's listener itself once a query
    // result arrives.
    target.resultBtn = Utils.findRequiredViewAsType(source, R.id.resultBtn, "field 'resultBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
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
