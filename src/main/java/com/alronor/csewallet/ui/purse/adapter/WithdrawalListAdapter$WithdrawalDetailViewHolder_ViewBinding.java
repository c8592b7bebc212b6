/*
 * Copies the five text views of a withdrawal row into the holder's fields by resource id, then
 * clears them on unbind. Each lookup fails at once if its id is absent from the row or the view is
 * not a TextView.
 */
package com.alronor.csewallet.ui.purse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalListAdapter$WithdrawalDetailViewHolder_ViewBinding<T extends WithdrawalListAdapter.WithdrawalDetailViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public WithdrawalListAdapter$WithdrawalDetailViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
		target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
		target.tv_withdrawal_time = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tv_withdrawal_time'", TextView.class);
		target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
		target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The target is nulled at the end of unbind, so a second call lands here and throws
		// instead of clearing fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields stops the holder from keeping its views alive after unbinding.
		target.tv_date = null;
		target.tv_channel = null;
		target.tv_withdrawal_time = null;
		target.tv_amount = null;
		target.tv_status = null;

		this.target = null;
	}
}
