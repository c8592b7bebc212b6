/*
 * Attaches the six text views of a real-time line row to its holder's fields by ID lookup when the
 * row is created. Unbind nulls them so the holder no longer keeps those views.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RealTimeAdapter$ContentViewHolder_ViewBinding<T extends RealTimeAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RealTimeAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, which findRequiredViewAsType puts
    // into the error it raises when the view is missing or of the wrong type.
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.lineTxt, "field 'lineTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.startSiteTxt = Utils.findRequiredViewAsType(source, R.id.startSiteTxt, "field 'startSiteTxt'", TextView.class);
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.startTimeTxt, "field 'startTimeTxt'", TextView.class);
    target.endSiteTxt = Utils.findRequiredViewAsType(source, R.id.endSiteTxt, "field 'endSiteTxt'", TextView.class);
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.endTimeTxt, "field 'endTimeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineTxt = null;
    target.priceTxt = null;
    target.startSiteTxt = null;
    target.startTimeTxt = null;
    target.endSiteTxt = null;
    target.endTimeTxt = null;

    this.target = null;
  }
}
