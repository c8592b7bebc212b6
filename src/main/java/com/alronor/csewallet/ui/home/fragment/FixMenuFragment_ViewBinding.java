package com.alronor.csewallet.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

/**
 * Binds menuRecyclerView to the fragment and releases it on unbind.
 */
public class FixMenuFragment_ViewBinding<T extends FixMenuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FixMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuRecyclerView, "field 'menuRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuRecyclerView = null;

    this.target = null;
  }
}
