/*
 * Binds a list row holder's question and answer text views to their views in an inflated row, and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helper, so a
 * row layout missing either id fails at bind time rather than later at setText.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalQAActivity$ViewHolder_ViewBinding<T extends WithdrawalQAActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalQAActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind nulls the target at the end, so a second unbind on the same binding lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_question = null;
    target.tv_answer = null;

    this.target = null;
  }
}
