/*
 * Connects NFCSelectActivity's layout to its fields and click handler. rewriteBtn, payBtn and
 * tv_Record are stored in the activity and their clicks are passed to onClick, while tv_Money and
 * tv_CardNumber are only stored. The three clickable views are also held here so unbind can remove
 * their listeners before clearing the activity's fields; a second unbind throws.
 */
package com.alronor.csewallet.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class NFCSelectActivity_ViewBinding<T extends NFCSelectActivity> implements Unbinder {
  protected T target;

  private View view2131231223;

  private View view2131231155;

  private View view2131231385;

  @UiThread
  public NFCSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rewriteBtn, "field 'rewriteBtn' and method 'onClick'");
    // rewriteBtn is a plain View field, so it needs no cast, unlike payBtn and tv_Record, which
    // are cast to their widget types.
    target.rewriteBtn = view;
    view2131231223 = view;
    // Debouncing listeners filter rapid repeated clicks; every click they pass on reaches the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Money = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tv_Money'", TextView.class);
    target.tv_CardNumber = Utils.findRequiredViewAsType(source, R.id.tv_CardNumber, "field 'tv_CardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Record, "field 'tv_Record' and method 'onClick'");
    target.tv_Record = Utils.castView(view, R.id.tv_Record, "field 'tv_Record'", TextView.class);
    view2131231385 = view;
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

    target.rewriteBtn = null;
    target.payBtn = null;
    target.tv_Money = null;
    target.tv_CardNumber = null;
    target.tv_Record = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;

    this.target = null;
  }
}
