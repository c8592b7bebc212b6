/*
 * Wires PaySecureFragment's six view fields and its two click targets to the inflated layout, and
 * undoes all of it on unbind.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

/**
 * Created by the fragment's ButterKnife.bind call with the fragment and its root view; unbind can
 * succeed only once per instance.
 */
public class PaySecureFragment_ViewBinding<T extends PaySecureFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View payWayGridLayoutView;
    private View submitBtnView;

    @UiThread
    public PaySecureFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type; the quoted text
        // names the field in that error.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
        target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.busCompanyTxt, "field 'busCompanyTxt'", TextView.class);
        target.cardTypeTxt = Utils.findRequiredViewAsType(source, R.id.cardTypeTxt, "field 'cardTypeTxt'", TextView.class);
        target.secureCostTxt = Utils.findRequiredViewAsType(source, R.id.secureCostTxt, "field 'secureCostTxt'", TextView.class);
        target.secureCompanayTxt = Utils.findRequiredViewAsType(source, R.id.secureCompanayTxt, "field 'secureCompanayTxt'", TextView.class);
        target.payWayTxt = Utils.findRequiredViewAsType(source, R.id.payWayTxt, "field 'payWayTxt'", IconTextView.class);
        view = Utils.findRequiredView(source, R.id.payWayGridLayout, "method 'onViewClicked'");
        payWayGridLayoutView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick second tap on either view is ignored; both views go to onViewClicked, which tells
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws instead of nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatarImg = null;
        target.busCompanyTxt = null;
        target.cardTypeTxt = null;
        target.secureCostTxt = null;
        target.secureCompanayTxt = null;
        target.payWayTxt = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views stop
        // referencing the fragment.
        payWayGridLayoutView.setOnClickListener(null);
        payWayGridLayoutView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        this.target = null;
    }
}
