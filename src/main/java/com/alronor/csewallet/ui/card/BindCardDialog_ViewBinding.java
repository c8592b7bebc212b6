/*
 * Links the dialog's six input and button fields to the views with matching IDs in the given
 * layout. Unbind clears every one of them so the dialog stops holding the views.
 * findRequiredViewAsType throws when a view is absent or of another class, so the layout must
 * contain all six IDs with those types.
 */
package com.alronor.csewallet.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class BindCardDialog_ViewBinding<T extends BindCardDialog> implements Unbinder {
  protected T target;


  @UiThread
  public BindCardDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.et_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_PhoneNumber, "field 'et_PhoneNumber'", EditText.class);
    target.et_Cord = Utils.findRequiredViewAsType(source, R.id.et_Cord, "field 'et_Cord'", EditText.class);
    target.tv_Send = Utils.findRequiredViewAsType(source, R.id.tv_Send, "field 'tv_Send'", TextView.class);
    target.btn_Bind = Utils.findRequiredViewAsType(source, R.id.btn_Bind, "field 'btn_Bind'", Button.class);
    target.et_Card = Utils.findRequiredViewAsType(source, R.id.et_Card, "field 'et_Card'", EditText.class);
    target.iv_Close = Utils.findRequiredViewAsType(source, R.id.iv_Close, "field 'iv_Close'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_PhoneNumber = null;
    target.et_Cord = null;
    target.tv_Send = null;
    target.btn_Bind = null;
    target.et_Card = null;
    target.iv_Close = null;

    this.target = null;
  }
}
