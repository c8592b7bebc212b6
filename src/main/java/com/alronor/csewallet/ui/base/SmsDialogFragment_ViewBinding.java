/*
 * ButterKnife binding for SmsDialogFragment. It assigns the two edit fields and the code button,
 * and routes clicks on the code button and the next button to the fragment's onClick, which tells
 * them apart by id. unbind nulls the fields, removes both listeners and clears the target; a
 * second unbind throws.
 */
package com.alronor.csewallet.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class SmsDialogFragment_ViewBinding<T extends SmsDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. nextBtn has no field
   * on the fragment.
   */
  private View nextBtnView;

  private View verificationClickView;

  @UiThread
  public SmsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", YiEditText.class);
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", YiEditText.class);
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    verificationClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneExt = null;
    target.verificationExt = null;
    target.verificationClickTxt = null;

    // Removing the listeners stops them from keeping a reference to the fragment after unbind.
    verificationClickView.setOnClickListener(null);
    verificationClickView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
