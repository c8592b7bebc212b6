/*
 * Finds the report detail screen's views in a source view by id, casts each to its expected widget
 * type and assigns it to the matching field of the target activity. The constructor fills the
 * fields and unbind nulls the same set, so the activity may use them only between those two calls,
 * and unbind can succeed once per binding.
 */
package com.alronor.csewallet.ui.mine.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RepotDetailActivity_ViewBinding<T extends RepotDetailActivity> implements Unbinder {
    /**
     * Held only so unbind knows whose fields to clear; it is null after unbind.
     */
    protected T target;

    @UiThread
    public RepotDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that error message.
        target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
        target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
        target.statusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxt, "field 'statusTxt'", TextView.class);
        target.noteTxt = Utils.findRequiredViewAsType(source, R.id.noteTxt, "field 'noteTxt'", TextView.class);
        target.handerTimeTxt = Utils.findRequiredViewAsType(source, R.id.handerTimeTxt, "field 'handerTimeTxt'", TextView.class);
        target.handlerLinear = Utils.findRequiredViewAsType(source, R.id.handlerLinear, "field 'handlerLinear'", LinearLayout.class);
        target.imagesLinear = Utils.findRequiredViewAsType(source, R.id.imagesLinear, "field 'imagesLinear'", LinearLayout.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // A second unbind call lands here, because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imagesRecyclerView = null;
        target.contentTxt = null;
        target.typeTxt = null;
        target.timeTxt = null;
        target.statusTxt = null;
        target.noteTxt = null;
        target.handerTimeTxt = null;
        target.handlerLinear = null;
        target.imagesLinear = null;

        this.target = null;
    }
}
