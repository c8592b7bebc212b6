/*
 * Connects IntroductionActivity's contentTxt field to the R.id.contentTxt view inside the given
 * source view, and clears it again on unbind; the constructor must run first, and unbind may run
 * only once.
 */
package com.alronor.csewallet.ui.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class IntroductionActivity_ViewBinding<T extends IntroductionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntroductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTxt = null;

    this.target = null;
  }
}
