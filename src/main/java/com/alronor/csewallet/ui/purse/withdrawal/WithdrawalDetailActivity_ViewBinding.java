/*
 * Connects WithdrawalDetailActivity to its layout by looking up fifteen views by id and assigning
 * each to the matching activity field; unbind clears those fields again. It attaches no listeners,
 * so the view lookups are the whole setup. The constructor must run before showRecord touches any
 * field. unbind may run only once, since it nulls target and a second call throws.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalDetailActivity_ViewBinding<T extends WithdrawalDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field description, if the id is absent or the
    // view has another type, rather than leaving the field null.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.RL_trade_amount = Utils.findRequiredViewAsType(source, R.id.RL_trade_amount, "field 'RL_trade_amount'", RelativeLayout.class);
    target.tv_trade_amount = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount, "field 'tv_trade_amount'", TextView.class);
    target.RL_paymentat = Utils.findRequiredViewAsType(source, R.id.RL_paymentat, "field 'RL_paymentat'", RelativeLayout.class);
    target.tv_paymentat = Utils.findRequiredViewAsType(source, R.id.tv_paymentat, "field 'tv_paymentat'", TextView.class);
    target.RL_fail = Utils.findRequiredViewAsType(source, R.id.RL_fail, "field 'RL_fail'", RelativeLayout.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    // The view id is tv_account while the field is tv_acount; the quoted description names the
    // field, so a lookup error reports tv_acount.
    target.tv_acount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_acount'", TextView.class);
    target.LL_remark = Utils.findRequiredViewAsType(source, R.id.LL_remark, "field 'LL_remark'", LinearLayout.class);
    target.tv_remark_time = Utils.findRequiredViewAsType(source, R.id.tv_remark_time, "field 'tv_remark_time'", TextView.class);
    target.tv_remark_message = Utils.findRequiredViewAsType(source, R.id.tv_remark_message, "field 'tv_remark_message'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tradeno = Utils.findRequiredViewAsType(source, R.id.tv_tradeno, "field 'tv_tradeno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the check turns a repeat call into an immediate
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_status = null;
    target.tv_amount = null;
    target.RL_trade_amount = null;
    target.tv_trade_amount = null;
    target.RL_paymentat = null;
    target.tv_paymentat = null;
    target.RL_fail = null;
    target.tv_fail = null;
    target.tv_channel = null;
    target.tv_acount = null;
    target.LL_remark = null;
    target.tv_remark_time = null;
    target.tv_remark_message = null;
    target.tv_time = null;
    target.tv_tradeno = null;

    this.target = null;
  }
}
