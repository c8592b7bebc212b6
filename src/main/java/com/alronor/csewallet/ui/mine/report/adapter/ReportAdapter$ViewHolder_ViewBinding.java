/*
 * Binds the four text views of one report list row to the fields of ReportAdapter's row holder,
 * and clears them on unbind; the fields are valid only between construction and unbind, and unbind
 * works once.
 */
package com.alronor.csewallet.ui.mine.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class ReportAdapter$ViewHolder_ViewBinding<T extends ReportAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReportAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup throws if the row layout lacks the id or holds a different view class there.
        target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", TextView.class);
        target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeTxt = null;
        target.statusTxt = null;
        target.contentTxt = null;
        target.timeTxt = null;

        // Clearing target makes any later unbind throw.
        this.target = null;
    }
}
