/*
 * Fills the four view fields of a nearby-station row holder by looking up IDs in the inflated row,
 * and clears them again on unbind. The constructor must run before onBindViewHolder touches those
 * fields.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class NearAdapter$ViewHolder_ViewBinding<T extends NearAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the row or the view is not of the
    // given class, so a mismatched layout shows up as soon as the row is created.
    target.siteNameTxt = Utils.findRequiredViewAsType(source, R.id.siteNameTxt, "field 'siteNameTxt'", TextView.class);
    target.navTxt = Utils.findRequiredViewAsType(source, R.id.navTxt, "field 'navTxt'", IconTextView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.distanceTxt, "field 'distanceTxt'", TextView.class);
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.lineTxt, "field 'lineTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.siteNameTxt = null;
    target.navTxt = null;
    target.distanceTxt = null;
    target.lineTxt = null;

    this.target = null;
  }
}
