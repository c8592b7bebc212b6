/*
 * Binds the single titleTxt field of NumPassBuyAdapter.TitleViewHolder to the title row and nulls
 * it on unbind; a missing or mistyped titleTxt throws at bind time, and a second unbind throws.
 */
package com.alronor.csewallet.ui.mine.numpass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NumPassBuyAdapter$TitleViewHolder_ViewBinding<T extends NumPassBuyAdapter.TitleViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NumPassBuyAdapter$TitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTxt = null;

        this.target = null;
    }
}
