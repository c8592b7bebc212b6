/*
 * Connects PayConfirmFragment to its layout through ButterKnife. The constructor looks up each
 * required view by id and writes it into the fragment's matching field. It also routes clicks on
 * three views to the fragment's single onClick, which switches on the view id. unbind reverses all
 * of this: it clears the fields and listeners and drops the target, so a second unbind fails.
 */
package com.alronor.csewallet.ui.mine.numpass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class PayConfirmFragment_ViewBinding<T extends PayConfirmFragment> implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what rejects a repeated unbind.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View selectTimeGridView;

  private View payWayGridView;

  private View submitView;

  @UiThread
  public PayConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookup fails when the layout lacks the id or holds another view type. The
    // quoted text names the field in that failure message.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balanceTxt, "field 'balanceTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.selectTipTxt = Utils.findRequiredViewAsType(source, R.id.selectTipTxt, "field 'selectTipTxt'", TextView.class);
    target.selectTimeTxt = Utils.findRequiredViewAsType(source, R.id.selectTimeTxt, "field 'selectTimeTxt'", TextView.class);
    target.distanceTimeTxt = Utils.findRequiredViewAsType(source, R.id.distanceTimeTxt, "field 'distanceTimeTxt'", TextView.class);
    target.secureLinear = Utils.findRequiredViewAsType(source, R.id.secureLinear, "field 'secureLinear'", LinearLayout.class);
    target.secureCostTxt = Utils.findRequiredViewAsType(source, R.id.secureCostTxt, "field 'secureCostTxt'", TextView.class);
    target.secureNameTxt = Utils.findRequiredViewAsType(source, R.id.secureNameTxt, "field 'secureNameTxt'", TextView.class);
    target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", IconTextView.class);
    selectTimeGridView = Utils.findRequiredView(source, R.id.selectTimeGridLayout, "method 'onClick'");
    // The debouncing listener keeps a fast double tap from running onClick twice, for example
    // starting two payments.
    selectTimeGridView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    payWayGridView = Utils.findRequiredView(source, R.id.payWayGridLayout, "method 'onClick'");
    payWayGridView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.busCompanyTxt = null;
    target.balanceTxt = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.selectTipTxt = null;
    target.selectTimeTxt = null;
    target.distanceTimeTxt = null;
    target.secureLinear = null;
    target.secureCostTxt = null;
    target.secureNameTxt = null;
    target.payWayTxt = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    selectTimeGridView.setOnClickListener(null);
    selectTimeGridView = null;
    payWayGridView.setOnClickListener(null);
    payWayGridView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
