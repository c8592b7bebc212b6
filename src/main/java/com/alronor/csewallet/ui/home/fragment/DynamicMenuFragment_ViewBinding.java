/*
 * Fills and clears the fragment's menuRecyclerView field for ButterKnife. The constructor looks
 * the view up in the inflated layout and fails if it is missing or is not a RecyclerView. unbind
 * nulls the field and drops the target, and a second call throws.
 */
package com.alronor.csewallet.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class DynamicMenuFragment_ViewBinding<T extends DynamicMenuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuRecyclerView, "field 'menuRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuRecyclerView = null;

    this.target = null;
  }
}
