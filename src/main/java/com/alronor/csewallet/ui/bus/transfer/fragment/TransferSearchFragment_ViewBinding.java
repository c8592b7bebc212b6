/*
 * Wires TransferSearchFragment to its layout. The constructor looks up searchExt and
 * resultRecycler by id and attaches a click listener to five views, each forwarding to the
 * fragment's onClick, which switches on the view id. unbind undoes both steps so the fragment and
 * its views stop referring to each other, and it may run only once.
 */
package com.alronor.csewallet.ui.bus.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class TransferSearchFragment_ViewBinding<T extends TransferSearchFragment> implements Unbinder
{
    protected T target;

    /**
     * The clicked views are kept here because unbind has to remove the listeners from them, and
     * the fragment has no fields holding these five views.
     */
    private View cancelTxtView;
    private View searchTxtView;
    private View locationLinearView;
    private View pointsLinearView;
    private View mapSelectLinearView;

    @UiThread
    public TransferSearchFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        // Each lookup fails with a message naming the field if the layout lacks the id or the view
        // has the wrong type.
        target.searchExt = Utils.findRequiredViewAsType(source, R.id.searchExt, "field 'searchExt'", YiEditText.class);
        target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.resultRecycler, "field 'resultRecycler'", RecyclerView.class);
        // The description names the target method, so a missing view produces an error pointing at
        // onClick.
        cancelTxtView = Utils.findRequiredView(source, R.id.cancelTxt, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick. Passing the
        // clicked view on lets the single onClick dispatch by id, and target is final so the
        // anonymous classes can capture it.
        cancelTxtView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        searchTxtView = Utils.findRequiredView(source, R.id.searchTxt, "method 'onClick'");
        searchTxtView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        locationLinearView = Utils.findRequiredView(source, R.id.locationLinear, "method 'onClick'");
        locationLinearView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        pointsLinearView = Utils.findRequiredView(source, R.id.pointsLinear, "method 'onClick'");
        pointsLinearView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        mapSelectLinearView = Utils.findRequiredView(source, R.id.mapSelectLinear, "method 'onClick'");
        mapSelectLinearView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // The first unbind sets target to null, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's hold on the old view tree once its view is torn
        // down.
        target.searchExt = null;
        target.resultRecycler = null;

        // Listeners are cleared before the references are dropped, so a tap on a view that is
        // still alive cannot call into the fragment.
        cancelTxtView.setOnClickListener(null);
        cancelTxtView = null;
        searchTxtView.setOnClickListener(null);
        searchTxtView = null;
        locationLinearView.setOnClickListener(null);
        locationLinearView = null;
        pointsLinearView.setOnClickListener(null);
        pointsLinearView = null;
        mapSelectLinearView.setOnClickListener(null);
        mapSelectLinearView = null;

        // Clearing target last is what makes the check above reject a second unbind.
        this.target = null;
    }
}
