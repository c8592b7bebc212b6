/*
 * Binds the picture view and delete button of one image cell to ReportImagesAdapter's holder
 * fields, and clears both on unbind, which may run only once per binding.
 */
package com.alronor.csewallet.ui.mine.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class ReportImagesAdapter$ViewHolder_ViewBinding<T extends ReportImagesAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReportImagesAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Either lookup throws if the cell layout lacks the id or holds a different view class
        // there.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.deleteImageView = null;

        this.target = null;
    }
}
