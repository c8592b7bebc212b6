/*
 * Connects the audit fragment to its layout. The constructor finds six display views and four
 * action texts by id and stores them in the fragment's fields. It gives each action text a
 * debounced click listener that calls the fragment's onClick with the clicked view. The action
 * views are also kept here so unbind() can remove their listeners after clearing the fragment's
 * fields. unbind() then drops the target, so a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class AuditInfoFragment_ViewBinding<T extends AuditInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the three view fields below serve
   * the same purpose.
   */
  private View errorLookTxtView;

  private View infoEditTxtView;

  private View patSeuTxtView;

  private View cancelApplyTxtView;

  @UiThread
  public AuditInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or holds a view of another
    // type, so layout ids and field types must stay in step.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", IconTextView.class);
    target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.errorLookTxt, "field 'errorLookTxt' and method 'onClick'");
    target.errorLookTxt = Utils.castView(view, R.id.errorLookTxt, "field 'errorLookTxt'", TextView.class);
    errorLookTxtView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap runs one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoEditTxt, "field 'infoEditTxt' and method 'onClick'");
    target.infoEditTxt = Utils.castView(view, R.id.infoEditTxt, "field 'infoEditTxt'", TextView.class);
    infoEditTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patSeuTxt, "field 'patSeuTxt' and method 'onClick'");
    target.patSeuTxt = Utils.castView(view, R.id.patSeuTxt, "field 'patSeuTxt'", TextView.class);
    patSeuTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelApplyTxt, "field 'cancelApplyTxt' and method 'onClick'");
    target.cancelApplyTxt = Utils.castView(view, R.id.cancelApplyTxt, "field 'cancelApplyTxt'", TextView.class);
    cancelApplyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Valid once per binding: it clears the ten view fields, detaches the four click listeners and
   * finally drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImg = null;
    target.nameTxt = null;
    target.cardTypeTxt = null;
    target.logoImg = null;
    target.companyTxt = null;
    target.statusTxt = null;
    target.errorLookTxt = null;
    target.infoEditTxt = null;
    target.patSeuTxt = null;
    target.cancelApplyTxt = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    errorLookTxtView.setOnClickListener(null);
    errorLookTxtView = null;
    infoEditTxtView.setOnClickListener(null);
    infoEditTxtView = null;
    patSeuTxtView.setOnClickListener(null);
    patSeuTxtView = null;
    cancelApplyTxtView.setOnClickListener(null);
    cancelApplyTxtView = null;

    this.target = null;
  }
}
