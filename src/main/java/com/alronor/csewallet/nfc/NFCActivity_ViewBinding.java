/*
 * Connects NFCActivity's layout to its fields and click handler: the constructor looks up each
 * required view, stores it in the activity, and sends clicks on openNfcTxt and nfcManualTxt to
 * onClick. The two click views are also kept here so unbind can remove their listeners; unbind
 * then clears the activity's fields and can run only once.
 */
package com.alronor.csewallet.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NFCActivity_ViewBinding<T extends NFCActivity> implements Unbinder {
  protected T target;

  private View view2131231135;

  private View view2131231109;

  @UiThread
  public NFCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that quotes the given field or method text if the
    // layout lacks the id.
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openNfcTxt, "field 'openNfcTxt' and method 'onClick'");
    target.openNfcTxt = Utils.castView(view, R.id.openNfcTxt, "field 'openNfcTxt'", TextView.class);
    view2131231135 = view;
    // The debouncing listener filters rapid repeated clicks before passing them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nfcManualTxt, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusImg = null;
    target.tipTxt = null;
    target.openNfcTxt = null;

    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;

    this.target = null;
  }
}
