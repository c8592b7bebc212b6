/*
 * ButterKnife binding for CompanyFragment. The constructor assigns the RecyclerView found by id to
 * the fragment, failing if it is absent or of another type. unbind sets it back to null and clears
 * the target, so unbinding twice throws.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class CompanyFragment_ViewBinding<T extends CompanyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
