/*
 * Binds the five views of a PayWayNewAdapter row, including the check mark and the activity line,
 * into its holder, and clears them on unbind. The lookups by id run once per holder, when it is
 * created, so later binds only read the fields; unbind drops the holder reference, so a second
 * call throws.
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

public class PayWayNewAdapter$ViewHolder_ViewBinding<T extends PayWayNewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PayWayNewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
        // The checkImg field is bound from the payway_check_mark id rather than an id of the same
        // name, so renaming either side means changing the other as well.
        target.checkImg = Utils.findRequiredViewAsType(source, R.id.payway_check_mark, "field 'checkImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
        target.activeTxt = Utils.findRequiredViewAsType(source, R.id.activeTxt, "field 'activeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.logoImg = null;
        target.checkImg = null;
        target.nameTxt = null;
        target.contentTxt = null;
        target.activeTxt = null;

        this.target = null;
    }
}
