/*
 * Connects NumPassBuyActivity to its layout. The constructor assigns numPassRecycler and routes
 * clicks on the right title button to the activity's no-argument onClick. unbind detaches that
 * listener and clears the field and the target. Unlike NumPassActivity's binding, this one sets no
 * listener on the left title button.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NumPassBuyActivity_ViewBinding<T extends NumPassBuyActivity> implements Unbinder {
    protected T target;

    private View titleRightBtn;

    @UiThread
    public NumPassBuyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.numPassRecycler = Utils.findRequiredViewAsType(source, R.id.numPassRecycler, "field 'numPassRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
        titleRightBtn = view;
        // The debouncing listener keeps rapid repeated taps from calling onClick more than once
        // per handled click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.numPassRecycler = null;

        titleRightBtn.setOnClickListener(null);
        titleRightBtn = null;

        this.target = null;
    }
}
