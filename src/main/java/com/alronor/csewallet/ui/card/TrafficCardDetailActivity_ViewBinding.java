/*
 * Wires the card detail screen's views to the activity. The constructor looks up each view by id
 * in the source view and assigns seven view fields on the target. It sends clicks on five views to
 * the target's single onViewClicked handler. unbind undoes this: it nulls the target's fields,
 * removes every click listener it set, and drops the target, so a second call throws.
 */
package com.alronor.csewallet.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TrafficCardDetailActivity_ViewBinding<T extends TrafficCardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These five private references keep each clickable view so unbind can remove its listener.
   * Three of them are never stored on the target, so this class holds the only reference to them.
   */
  private View logoImgView;

  private View lossTxtView;

  private View transactionsGridLayoutView;

  private View annualTrialGridLayoutView;

  private View jieTieTxtView;

  @UiThread
  public TrafficCardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description, when the id is
    // not in the layout. A layout that loses one of these ids therefore fails at bind time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.logoImg, "field 'logoImg' and method 'onViewClicked'");
    target.logoImg = Utils.castView(view, R.id.logoImg, "field 'logoImg'", ImageView.class);
    logoImgView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. All five views share onViewClicked, which has to tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
    target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
    target.cardTipTxt = Utils.findRequiredViewAsType(source, R.id.cardTipTxt, "field 'cardTipTxt'", TextView.class);
    target.cardNoTxt = Utils.findRequiredViewAsType(source, R.id.cardNoTxt, "field 'cardNoTxt'", TextView.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balanceTxt, "field 'balanceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lossTxt, "field 'lossTxt' and method 'onViewClicked'");
    target.lossTxt = Utils.castView(view, R.id.lossTxt, "field 'lossTxt'", TextView.class);
    lossTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionsGridLayout, "method 'onViewClicked'");
    transactionsGridLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.annualTrialGridLayout, "method 'onViewClicked'");
    annualTrialGridLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieTieTxt, "method 'onViewClicked'");
    jieTieTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of a successful unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoImg = null;
    target.companyTxt = null;
    target.cardTypeTxt = null;
    target.cardTipTxt = null;
    target.cardNoTxt = null;
    target.balanceTxt = null;
    target.lossTxt = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the target, so this stops the views from holding on to the activity.
    logoImgView.setOnClickListener(null);
    logoImgView = null;
    lossTxtView.setOnClickListener(null);
    lossTxtView = null;
    transactionsGridLayoutView.setOnClickListener(null);
    transactionsGridLayoutView = null;
    annualTrialGridLayoutView.setOnClickListener(null);
    annualTrialGridLayoutView = null;
    jieTieTxtView.setOnClickListener(null);
    jieTieTxtView = null;

    this.target = null;
  }
}
