/*
 * Connects the four views of a BusStepBusRailItem layout to the holder's fields and releases them
 * again. The constructor looks up stepTxt, numberTxt, arrowTxt and expandLinear by id in source.
 * unbind nulls the same fields and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class BusStepBusRailItem_ViewBinding<T extends BusStepBusRailItem> implements Unbinder {
    protected T target;

    @UiThread
    public BusStepBusRailItem_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when an id is missing or the
        // view has a different class.
        target.stepTxt = Utils.findRequiredViewAsType(source, R.id.stepTxt, "field 'stepTxt'", TextView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.numberTxt, "field 'numberTxt'", TextView.class);
        target.arrowTxt = Utils.findRequiredViewAsType(source, R.id.arrowTxt, "field 'arrowTxt'", IconTextView.class);
        target.expandLinear = Utils.findRequiredViewAsType(source, R.id.expandLinear, "field 'expandLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stepTxt = null;
        target.numberTxt = null;
        target.arrowTxt = null;
        target.expandLinear = null;

        this.target = null;
    }
}
