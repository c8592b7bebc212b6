/*
 * Finds the icon, name and container views of a fixed menu item by resource id and stores them in
 * the holder's fields, then clears them again in unbind. unbind may run only once for each
 * binding, because a second call finds target already null and throws.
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

public class FixAdapter$ViewHolder_ViewBinding<T extends FixAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FixAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is absent or the view has
    // another type.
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

    // Nulling target here makes the null check above reject any later unbind.
    this.target = null;
  }
}
