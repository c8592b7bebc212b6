/*
 * Binds the five views of RewriteRecordAdapter.ViewHolder by looking each id up in the item view:
 * the three text fields shared with the trade-record row, plus the clickable root layout and the
 * hint text. unbind nulls every field and the stored holder.
 */
package com.alronor.csewallet.nfc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class RewriteRecordAdapter$ViewHolder_ViewBinding<T extends RewriteRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RewriteRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nfcTradeTitle = Utils.findRequiredViewAsType(source, R.id.nfc_trade_title, "field 'nfcTradeTitle'", TextView.class);
    target.nfcTradeSubTitle = Utils.findRequiredViewAsType(source, R.id.nfc_trade_subtitle, "field 'nfcTradeSubTitle'", TextView.class);
    target.nfcTradeMoney = Utils.findRequiredViewAsType(source, R.id.nfc_trade_money, "field 'nfcTradeMoney'", TextView.class);
    // findRequiredViewAsType fails if the layout lacks either of these ids or holds a view of
    // another type there, so the item layout must define both.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.rootRelative, "field 'rootRelative'", RelativeLayout.class);
    target.tv_TiShi = Utils.findRequiredViewAsType(source, R.id.tv_TiShi, "field 'tv_TiShi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nfcTradeTitle = null;
    target.nfcTradeSubTitle = null;
    target.nfcTradeMoney = null;
    target.rootRelative = null;
    target.tv_TiShi = null;

    this.target = null;
  }
}
