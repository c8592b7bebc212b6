/*
 * Connects TransferNoteFragment's noteRecycler field to the view with id noteRecycler in the
 * layout, and clears that field again on unbind.
 */
package com.alronor.csewallet.ui.bus.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TransferNoteFragment_ViewBinding<T extends TransferNoteFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public TransferNoteFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Fails with a message naming the field if the layout lacks this id or the view is not a
        // RecyclerView.
        target.noteRecycler = Utils.findRequiredViewAsType(source, R.id.noteRecycler, "field 'noteRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // target is set to null by the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noteRecycler = null;

        this.target = null;
    }
}
