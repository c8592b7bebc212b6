/*
 * Connects SmsLoginActivity's code field and resend label to the layout, and routes clicks on the
 * resend label and the next button through debouncing listeners to target.onClick. unbind nulls
 * the fields, removes both listeners and clears target, so a second call throws.
 */
package com.alronor.csewallet.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class SmsLoginActivity_ViewBinding<T extends SmsLoginActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can take their listeners off.
   */
  private View verificationClickTxtView;

  private View nextBtnView;

  @UiThread
  public SmsLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", YiEditText.class);
    // Looked up once as a view and kept for its listener, then cast into the activity's TextView
    // field.
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    verificationClickTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verificationExt = null;
    target.verificationClickTxt = null;

    verificationClickTxtView.setOnClickListener(null);
    verificationClickTxtView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
