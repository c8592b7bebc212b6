/*
 * Finds the title, detail, service and time text views of a notice row by resource id and stores
 * them in the holder's fields. unbind nulls those fields and the target. A second call to unbind
 * throws, because target is already cleared.
 */
package com.alronor.csewallet.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'titleTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.tv_Detail, "field 'contentTxt'", TextView.class);
    // busCompanyTxt is bound to the tv_Service view, so the field names do not mirror the view ids
    // one to one.
    target.busCompanyTxt = Utils.findRequiredViewAsType(source, R.id.tv_Service, "field 'busCompanyTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'timeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTxt = null;
    target.contentTxt = null;
    target.busCompanyTxt = null;
    target.timeTxt = null;

    // With target cleared here, the null check above rejects any repeated unbind.
    this.target = null;
  }
}
