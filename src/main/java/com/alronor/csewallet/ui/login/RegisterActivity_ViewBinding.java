/*
 * Connects RegisterActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view in the source view, casts it to the field's type and assigns it to
 * the target. It gives the code button, submit button and terms link a debouncing click listener
 * that forwards to target.onClick. unbind reverses all of this by nulling the fields and
 * listeners, and it may be called only once.
 */
package com.alronor.csewallet.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.NormalEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected and
   * rejected with an exception.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View verificationClickTxtView;

  private View submitBtnView;

  private View dealTxtView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", NormalEditText.class);
    target.verificationExt = Utils.findRequiredViewAsType(source, R.id.verificationExt, "field 'verificationExt'", EditText.class);
    target.passwordExt = Utils.findRequiredViewAsType(source, R.id.passwordExt, "field 'passwordExt'", NormalEditText.class);
    target.dealCheckBox = Utils.findRequiredViewAsType(source, R.id.dealCheckBox, "field 'dealCheckBox'", CheckBox.class);
    // This view is both a field and a click source, so it is found once, kept for its listener,
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.verificationClickTxt, "field 'verificationClickTxt' and method 'onClick'");
    target.verificationClickTxt = Utils.castView(view, R.id.verificationClickTxt, "field 'verificationClickTxt'", TextView.class);
    verificationClickTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealTxt, "method 'onClick'");
    dealTxtView = view;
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

    target.phoneExt = null;
    target.verificationExt = null;
    target.passwordExt = null;
    target.dealCheckBox = null;
    target.verificationClickTxt = null;

    // Removing the listeners drops the references they hold to the activity.
    verificationClickTxtView.setOnClickListener(null);
    verificationClickTxtView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    dealTxtView.setOnClickListener(null);
    dealTxtView = null;

    this.target = null;
  }
}
