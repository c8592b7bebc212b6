/*
 * Butter Knife binding for CardIdActivity. It fills the two edit fields and the submit button from
 * the layout, and sends clicks on the submit button and the agreement text to onViewClick. unbind
 * undoes this by clearing the fields and detaching both listeners.
 */
package com.alronor.csewallet.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.NormalEditText;

public class CardIdActivity_ViewBinding<T extends CardIdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View submitView;

  private View agreementView;

  @UiThread
  public CardIdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.home_cardid_name_edit, "field 'mNameText'", YiEditText.class);
    target.mIDText = Utils.findRequiredViewAsType(source, R.id.home_cardid_id_edit, "field 'mIDText'", NormalEditText.class);
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.home_cardid_open_btn, "field 'mSubmitBtn' and method 'onViewClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.home_cardid_open_btn, "field 'mSubmitBtn'", Button.class);
    submitView = view;
    // The debouncing listener drops a repeat click that comes before the first one has been
    // handled. This guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cardid_open_agreement_text, "method 'onViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mIDText = null;
    target.mSubmitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
