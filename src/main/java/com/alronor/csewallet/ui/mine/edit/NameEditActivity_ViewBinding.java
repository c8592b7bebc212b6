/*
 * Connects NameEditActivity to its layout. The constructor fills the activity's editText field and
 * routes clicks on submitBtn to onClick. unbind clears both so the activity and its views stop
 * referencing each other.
 */
package com.alronor.csewallet.ui.mine.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class NameEditActivity_ViewBinding<T extends NameEditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View submitBtn;

    @UiThread
    public NameEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", YiEditText.class);
        View view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
        submitBtn = view;
        // The debouncing listener drops a second click that comes in before the first is handled,
        // so a quick double tap submits once.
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
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;


        submitBtn.setOnClickListener(null);
        submitBtn = null;

        this.target = null;
    }
}
