/*
 * Connects NumPassActivity to its layout. The constructor assigns numPassRecycler and sends clicks
 * on the left and right title buttons to onClick, passing the clicked view. onClick then switches
 * on that view's id. unbind removes both listeners and clears the field and the target.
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

public class NumPassActivity_ViewBinding<T extends NumPassActivity> implements Unbinder {
    protected T target;

    private View titleLeftBtn;
    private View titleRightBtn;

    @UiThread
    public NumPassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.numPassRecycler = Utils.findRequiredViewAsType(source, R.id.numPassRecycler, "field 'numPassRecycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.titleLeftbtn, "method 'onClick'");
        titleLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so that onClick can tell the two buttons apart by id.
                target.onClick(p0);
            }
        });
        // Reuses the local variable for the second button; each button still keeps its own field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
        titleRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a repeated call, since the first unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.numPassRecycler = null;

        titleLeftBtn.setOnClickListener(null);
        titleLeftBtn = null;
        titleRightBtn.setOnClickListener(null);
        titleRightBtn = null;

        this.target = null;
    }
}
