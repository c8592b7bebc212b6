/*
 * Binds and releases the three TextView fields of NfcRecordAdapter.ViewHolder. The constructor
 * looks each one up by id in the item view and stores it on the holder. unbind nulls them and
 * drops the holder reference, so unbind can succeed only once per binding.
 */
package com.alronor.csewallet.nfc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NfcRecordAdapter$ViewHolder_ViewBinding<T extends NfcRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NfcRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nfcTradeTitle = Utils.findRequiredViewAsType(source, R.id.nfc_trade_title, "field 'nfcTradeTitle'", TextView.class);
    target.nfcTradeSubTitle = Utils.findRequiredViewAsType(source, R.id.nfc_trade_subtitle, "field 'nfcTradeSubTitle'", TextView.class);
    target.nfcTradeMoney = Utils.findRequiredViewAsType(source, R.id.nfc_trade_money, "field 'nfcTradeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nfcTradeTitle = null;
    target.nfcTradeSubTitle = null;
    target.nfcTradeMoney = null;

    this.target = null;
  }
}
