/*
 * Connects a CreateGestureActivity to its layout. The constructor looks up the indicator, the
 * message text and the pattern view by id and stores them in the activity's fields. It also wires
 * the reset button to the activity's no-argument onClick. unbind reverses every step and may be
 * called only once.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.LockPatternIndicator;
import com.alronor.csewallet.widget.LockPatternView;

public class CreateGestureActivity_ViewBinding<T extends CreateGestureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the reset button.
   */
  private View viewResetBtn;

  @UiThread
  public CreateGestureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lockPatterIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatterIndicator'", LockPatternIndicator.class);
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.messageTxt, "field 'messageTxt'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    // A missing view makes this lookup fail at once rather than leaving a null that would surface
    // later on a click.
    view = Utils.findRequiredView(source, R.id.resetBtn, "method 'onClick'");
    viewResetBtn = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps triggers one reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lockPatterIndicator = null;
    target.messageTxt = null;
    target.lockPatternView = null;

    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;

    this.target = null;
  }
}
