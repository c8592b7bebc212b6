/*
 * Fills a CityAdapter.ViewHolder's areaTxt from the row view and clears it again in unbind. The
 * constructor throws if the view is missing or is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.alronor.csewallet.ui.area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class CityAdapter$ViewHolder_ViewBinding<T extends CityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The descriptive string is what appears in the error raised when the view is absent.
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.areaTxt = null;

    this.target = null;
  }
}
