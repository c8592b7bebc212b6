/*
 * A base class for list rows: subclasses pass their layout id and fill in bindData.
 */
package com.alronor.csewallet.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A list row that inflates its own layout into the parent and binds one item of type T.
 */
public abstract class CommonViewHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutResId) {
        // Passing the parent with attachToRoot false applies the XML layout params while
        // RecyclerView adds the view itself.
        super(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void bindData(T data);
}
