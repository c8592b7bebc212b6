/*
 * Binds an AboutActivity to its layout. Six views are looked up and stored in the activity's
 * fields, and six rows get debouncing listeners that all call target.onClick(View). unbind()
 * clears those fields, detaches each listener and drops the target, and it throws if run a second
 * time.
 */
package com.alronor.csewallet.ui.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

/**
 * The type parameter lets subclasses of AboutActivity reuse this binding.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    private View viewVersionGridLayout;

    private View viewAdviseGridLayout;

    private View viewBelongingInfoGridLayout;

    private View viewOfficeSiteTxt;

    private View viewRuleTxt;

    private View viewServiceGridLayout;

    /**
     * A missing id or a view of the wrong type makes the lookup throw here, with the field or
     * method name in the message.
     */
    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.versionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
        target.versionTipTxt = Utils.findRequiredViewAsType(source, R.id.versionTipTxt, "field 'versionTipTxt'", TextView.class);
        // The activity field is phoneTxt, but the layout id is setvicePhoneTxt; a rename on either
        // side must update this line.
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.setvicePhoneTxt, "field 'phoneTxt'", TextView.class);
        target.copyRightTxt = Utils.findRequiredViewAsType(source, R.id.copyRightTxt, "field 'copyRightTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.versionGridLayout, "method 'onClick'");
        viewVersionGridLayout = view;
        // Each listener captures target, keeping the activity reachable from the view until
        // unbind() removes it. AboutActivity.onClick tells the six sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.adviseGridLayout, "method 'onClick'");
        viewAdviseGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Routed to the same onClick as the other rows; the activity's switch decides what a tap
        // on this id does.
        view = Utils.findRequiredView(source, R.id.belongingInfoGridLayout, "method 'onClick'");
        viewBelongingInfoGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.officeSiteTxt, "method 'onClick'");
        viewOfficeSiteTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruleTxt, "method 'onClick'");
        viewRuleTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviceGridLayout, "method 'onClick'");
        viewServiceGridLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run, so a repeat call throws instead of
        // dereferencing cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled first, and then listeners are removed, so neither the activity nor the
        // views hold the other.
        target.avatarImg = null;
        target.nameTxt = null;
        target.versionTxt = null;
        target.versionTipTxt = null;
        target.phoneTxt = null;
        target.copyRightTxt = null;

        viewVersionGridLayout.setOnClickListener(null);
        viewVersionGridLayout = null;
        viewAdviseGridLayout.setOnClickListener(null);
        viewAdviseGridLayout = null;
        viewBelongingInfoGridLayout.setOnClickListener(null);
        viewBelongingInfoGridLayout = null;
        viewOfficeSiteTxt.setOnClickListener(null);
        viewOfficeSiteTxt = null;
        viewRuleTxt.setOnClickListener(null);
        viewRuleTxt = null;
        viewServiceGridLayout.setOnClickListener(null);
        viewServiceGridLayout = null;

        // Cleared last, so that the guard above catches every later call.
        this.target = null;
    }
}
