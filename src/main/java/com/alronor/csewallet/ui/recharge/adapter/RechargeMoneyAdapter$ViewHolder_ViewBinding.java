/*
 * Looks up the amount TextView of a RechargeMoneyAdapter row by id, stores it in the holder and
 * nulls it on unbind; unbinding twice throws because the first call clears target.
 */
package com.alronor.csewallet.ui.recharge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RechargeMoneyAdapter$ViewHolder_ViewBinding<T extends RechargeMoneyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RechargeMoneyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails when the holder is created if the item layout has no TextView with the id
        // moneyTxt.
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moneyTxt = null;

        this.target = null;
    }
}
