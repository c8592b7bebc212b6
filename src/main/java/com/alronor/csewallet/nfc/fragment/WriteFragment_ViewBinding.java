/*
 * Assigns WriteFragment's status image and tip text by id and clears them in unbind.
 * findRequiredViewAsType throws if either id is missing from the layout or has a different view
 * type.
 */
package com.alronor.csewallet.nfc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WriteFragment_ViewBinding<T extends WriteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WriteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusImg = null;
    target.tipTxt = null;

    this.target = null;
  }
}
