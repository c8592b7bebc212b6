/*
 * Binds the line search screen's views into LineSeachActivity. The search box and result list are
 * written to its fields, and the cancel and search buttons both call its single onClick. The
 * constructor needs the activity's content view to exist already. unbind undoes all of it by
 * clearing the fields, removing the listeners and dropping the target.
 */
package com.alronor.csewallet.ui.bus.line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

/**
 * Binds the search views and routes clicks on both buttons to onClick; DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
public class LineSeachActivity_ViewBinding<T extends LineSeachActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that has already been
   * released.
   */
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewCancelTxt;

  private View viewSearchTxt;

  @UiThread
  public LineSeachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change fails at bind time and not later.
    target.searchExt = Utils.findRequiredViewAsType(source, R.id.searchExt, "field 'searchExt'", YiEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelTxt, "method 'onClick'");
    viewCancelTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons reach the same handler, which has to tell them apart by the view it is
        // given.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTxt, "method 'onClick'");
    viewSearchTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target and the views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchExt = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // released target.
    viewCancelTxt.setOnClickListener(null);
    viewCancelTxt = null;
    viewSearchTxt.setOnClickListener(null);
    viewSearchTxt = null;

    this.target = null;
  }
}
