/*
 * Connects TickectTradingActivity to its layout by assigning tradingRecycler and refreshLayout
 * from the source view. No click listeners are bound, so unbind only clears the two fields and the
 * target.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class TickectTradingActivity_ViewBinding<T extends TickectTradingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TickectTradingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both views.
        target.tradingRecycler = Utils.findRequiredViewAsType(source, R.id.tradingRecycler, "field 'tradingRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tradingRecycler = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
