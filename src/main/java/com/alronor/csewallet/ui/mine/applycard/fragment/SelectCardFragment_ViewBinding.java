/*
 * Binds the fragment's RecyclerView by id when constructed, and fails at once if the layout lacks
 * it or holds another view type. unbind() nulls the field and the target, so a second call throws
 * IllegalStateException.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class SelectCardFragment_ViewBinding<T extends SelectCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCardFragment_ViewBinding(T target, View source) {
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
