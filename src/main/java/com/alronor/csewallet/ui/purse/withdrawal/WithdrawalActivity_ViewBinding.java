/*
 * Wires a WithdrawalActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It then attaches debouncing click listeners to four views, and
 * all four forward to the activity's single onViewClicked method. The clickable views are kept in
 * private fields so that unbind can detach their listeners later; a second unbind throws, because
 * the target is already cleared.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener after the activity's field is cleared; the
   * other three view fields serve the same role.
   */
  private View viewBtnWithdraw;

  private View viewQuestion;

  private View viewWechat;

  private View viewTitleRight;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, naming the quoted field, if the id is absent or the
    // view has another type, so a layout mismatch surfaces here rather than as a later null.
    target.tv_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tv_withdrawal_money'", TextView.class);
    target.tv_withdrawal_tip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tv_withdrawal_tip'", TextView.class);
    target.tv_wechat_status = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tv_wechat_status'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // The withdraw button is both a field and a click target, so the view is found once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onViewClicked'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    viewBtnWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining three views are click targets only, so onViewClicked must tell them apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.RL_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onViewClicked'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    viewQuestion = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_withdrawal_money = null;
    target.tv_withdrawal_tip = null;
    target.tv_wechat_status = null;
    target.iv_check = null;
    target.btn_withdraw = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;

    this.target = null;
  }
}
