/*
 * Binds TradingActivity's title button, title text, recycler and refresh layout, and routes clicks
 * on titleLeftbtn, titleTxt, titleRight1Btn and titleRight2Btn to its onClick. The four clickable
 * views are kept in private fields so unbind can remove their listeners; the two right buttons
 * have no target field and are reached only through these fields.
 */
package com.alronor.csewallet.ui.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class TradingActivity_ViewBinding<T extends TradingActivity> implements Unbinder {
  protected T target;

  private View titleLeftbtnView;

  private View titleTxtView;

  private View titleRight1BtnView;

  private View titleRight2BtnView;

  @UiThread
  public TradingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftbtn, "field 'titleLeftbtn' and method 'onClick'");
    target.titleLeftbtn = Utils.castView(view, R.id.titleLeftbtn, "", Button.class);
    titleLeftbtnView = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only when another click
    // is not already being handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTxt, "field 'titleTxt' and method 'onClick'");
    target.titleTxt = Utils.castView(view, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    titleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tradingRecycler = Utils.findRequiredViewAsType(source, R.id.tradingRecycler, "field 'tradingRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Only a click handler is bound here, yet a missing titleRight1Btn still makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.titleRight1Btn, "method 'onClick'");
    titleRight1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRight2Btn, "method 'onClick'");
    titleRight2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftbtn = null;
    target.titleTxt = null;
    target.tradingRecycler = null;
    target.refreshLayout = null;

    // Listeners are cleared before the view references are dropped, so a view that outlives the
    // binding no longer calls into the activity.
    titleLeftbtnView.setOnClickListener(null);
    titleLeftbtnView = null;
    titleTxtView.setOnClickListener(null);
    titleTxtView = null;
    titleRight1BtnView.setOnClickListener(null);
    titleRight1BtnView = null;
    titleRight2BtnView.setOnClickListener(null);
    titleRight2BtnView = null;

    this.target = null;
  }
}
