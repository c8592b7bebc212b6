/*
 * Fills the three view fields of a PayWayAdapter row holder from its item view and clears them
 * again on unbind. The lookups must run before onBindViewHolder reads the fields, and unbind may
 * run only once for each binding.
 */
package com.alronor.csewallet.ui.recharge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class PayWayAdapter$ViewHolder_ViewBinding<T extends PayWayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PayWayAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.logoImg = null;
        target.nameTxt = null;
        target.contentTxt = null;

        this.target = null;
    }
}
