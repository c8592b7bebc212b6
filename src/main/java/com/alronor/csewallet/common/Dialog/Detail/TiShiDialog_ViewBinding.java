/*
 * Binding helper that copies the dialog's three views from an inflated layout into its fields and
 * later clears them. The constructor fails when a view id is missing or has the wrong type, and
 * the field name is passed in for the error message.
 */
package com.alronor.csewallet.common.Dialog.Detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class TiShiDialog_ViewBinding<T extends TiShiDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TiShiDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_Detail = Utils.findRequiredViewAsType(source, R.id.tv_Detail, "field 'tv_Detail'", TextView.class);
    target.btn_Success = Utils.findRequiredViewAsType(source, R.id.btn_Success, "field 'btn_Success'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Title = null;
    target.tv_Detail = null;
    target.btn_Success = null;

    this.target = null;
  }
}
