/*
 * Finds each of KQFragment's bound views by id, assigns it to the matching field, and routes pay
 * button clicks to onClick. unbind reverses this, so the fragment no longer holds views or a click
 * listener after teardown.
 */
package com.alronor.csewallet.nfc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class KQFragment_ViewBinding<T extends KQFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View payBtnView;

  @UiThread
  public KQFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, so the inflated
    // layout must contain every one of these views.
    target.cardNoTxt = Utils.findRequiredViewAsType(source, R.id.cardNoTxt, "field 'cardNoTxt'", TextView.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balanceTxt, "field 'balanceTxt'", TextView.class);
    target.expireTxt = Utils.findRequiredViewAsType(source, R.id.expireTxt, "field 'expireTxt'", TextView.class);
    target.gridRecycler = Utils.findRequiredViewAsType(source, R.id.gridRecycler, "field 'gridRecycler'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    payBtnView = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick, which limits
    // repeated payment starts from a double tap.
    payBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardNoTxt = null;
    target.balanceTxt = null;
    target.expireTxt = null;
    target.gridRecycler = null;
    target.mRecyclerView = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;

    this.target = null;
  }
}
