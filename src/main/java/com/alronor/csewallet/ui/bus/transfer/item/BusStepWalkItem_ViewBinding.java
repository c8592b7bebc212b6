/*
 * Looks up imgTxt and tipTxt of a BusStepWalkItem in its root view and nulls them again on unbind.
 * Each lookup throws if the id is absent or the view is not the expected class. unbind also clears
 * target, so calling it twice throws IllegalStateException.
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class BusStepWalkItem_ViewBinding<T extends BusStepWalkItem> implements Unbinder {
    protected T target;

    @UiThread
    public BusStepWalkItem_ViewBinding(T target, View source) {
        this.target = target;

        target.imgTxt = Utils.findRequiredViewAsType(source, R.id.imgTxt, "field 'imgTxt'", IconTextView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the holder's references to the views.
        target.imgTxt = null;
        target.tipTxt = null;

        this.target = null;
    }
}
