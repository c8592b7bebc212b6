/*
 * Binds the six view fields of NumPassBuyAdapter.ContentViewHolder, including the tipTxt that the
 * buy list fills for count tickets, and clears them on unbind.
 */
package com.alronor.csewallet.ui.mine.numpass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

/**
 * Created when ContentViewHolder's constructor calls ButterKnife.bind, so once per content holder.
 */
public class NumPassBuyAdapter$ContentViewHolder_ViewBinding<T extends NumPassBuyAdapter.ContentViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NumPassBuyAdapter$ContentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // All six lookups are required: a missing id or a view of another type throws during
        // holder creation.
        target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.countTxt, "field 'countTxt'", TextView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
        target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", TextView.class);
        target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
        target.conditionTxt = Utils.findRequiredViewAsType(source, R.id.conditionTxt, "field 'conditionTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rootLinear = null;
        target.countTxt = null;
        target.tipTxt = null;
        target.typeTxt = null;
        target.busCompanyTxt = null;
        target.conditionTxt = null;

        this.target = null;
    }
}
