/*
 * Binds the two edit fields of an AdviseRepotActivity and routes debounced taps on submitBtn to
 * its no-argument onClick(). unbind() clears the fields, detaches the listener and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.alronor.csewallet.ui.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class AdviseRepotActivity_ViewBinding<T extends AdviseRepotActivity> implements Unbinder {
    protected T target;

    private View viewSubmitBtn;

    @UiThread
    public AdviseRepotActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.contentExt = Utils.findRequiredViewAsType(source, R.id.contentExt, "field 'contentExt'", YiEditText.class);
        target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", YiEditText.class);
        view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
        viewSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no View because this binding wires exactly one
                // button to it.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contentExt = null;
        target.phoneExt = null;

        // Removing the listener releases its captured reference to the activity.
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;

        this.target = null;
    }
}
