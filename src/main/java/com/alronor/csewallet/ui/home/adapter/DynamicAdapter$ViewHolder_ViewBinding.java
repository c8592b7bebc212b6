/*
 * Finds the icon, name and container views of a dynamic menu item by resource id and stores them
 * in the holder's fields, then clears them again in unbind. The constructor fills every field
 * before returning. unbind may run only once for each binding, because it nulls target and a
 * second call throws.
 */
package com.alronor.csewallet.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class DynamicAdapter$ViewHolder_ViewBinding<T extends DynamicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is missing from the item
    // layout, so a layout mismatch fails here rather than later as a null field.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImg = null;
    target.nameTxt = null;
    target.linear = null;

    // Clearing target here is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
