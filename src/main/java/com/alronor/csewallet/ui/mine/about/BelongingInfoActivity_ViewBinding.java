/*
 * Binds BelongingInfoActivity's four text views and sends debounced taps on the introduction and
 * service rows to onViewClicked(View), which tells them apart by id. unbind() clears the fields,
 * removes both listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class BelongingInfoActivity_ViewBinding<T extends BelongingInfoActivity> implements Unbinder {
    protected T target;

    private View viewIntroductionGrid;

    private View viewServiceGridLayout;

    @UiThread
    public BelongingInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
        target.companyTxt = Utils.findRequiredViewAsType(source, R.id.companyTxt, "field 'companyTxt'", TextView.class);
        target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
        // The activity reads this view's text both for the dialog entry and for the tel: number it
        // dials.
        target.setvicePhoneTxt = Utils.findRequiredViewAsType(source, R.id.setvicePhoneTxt, "field 'setvicePhoneTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.introductionGrid, "method 'onViewClicked'");
        viewIntroductionGrid = view;
        // The listener captures target, so the activity stays reachable from this view until
        // unbind() detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceGridLayout, "method 'onViewClicked'");
        viewServiceGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cityTxt = null;
        target.companyTxt = null;
        target.addressTxt = null;
        target.setvicePhoneTxt = null;

        viewIntroductionGrid.setOnClickListener(null);
        viewIntroductionGrid = null;
        viewServiceGridLayout.setOnClickListener(null);
        viewServiceGridLayout = null;

        // Cleared last, so the guard at the top rejects any later unbind().
        this.target = null;
    }
}
