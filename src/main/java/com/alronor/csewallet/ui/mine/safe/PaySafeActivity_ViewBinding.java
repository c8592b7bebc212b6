/*
 * Connects a PaySafeActivity to its layout. The constructor finds each required view by id and
 * stores the three switches and two containers in the activity's fields. Clicks on the three
 * switches and the change-gesture row are routed to the activity's onClick(View) through
 * debouncing listeners, and that single method tells the four apart by view id. unbind clears
 * every field and listener, and it throws if called a second time.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.alronor.csewallet.R;

public class PaySafeActivity_ViewBinding<T extends PaySafeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields is kept only so unbind can detach the listener it was given.
   */
  private View viewFingerSwitch;

  private View viewGestureVSwitch;

  private View viewShowGestureSwitch;

  private View viewChangeGePwdGridLayout;

  @UiThread
  public PaySafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.figerRelative = Utils.findRequiredViewAsType(source, R.id.figerRelative, "field 'figerRelative'", RelativeLayout.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // really is a SwitchButton before it is stored.
    view = Utils.findRequiredView(source, R.id.fingerSwitch, "field 'fingerSwitch' and method 'onClick'");
    target.fingerSwitch = Utils.castView(view, R.id.fingerSwitch, "field 'fingerSwitch'", SwitchButton.class);
    viewFingerSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gestureVSwitch, "field 'gestureVSwitch' and method 'onClick'");
    target.gestureVSwitch = Utils.castView(view, R.id.gestureVSwitch, "field 'gestureVSwitch'", SwitchButton.class);
    viewGestureVSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showGestureSwitch, "field 'showGestureSwitch' and method 'onClick'");
    target.showGestureSwitch = Utils.castView(view, R.id.showGestureSwitch, "field 'showGestureSwitch'", SwitchButton.class);
    viewShowGestureSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gestureLinear = Utils.findRequiredViewAsType(source, R.id.gestureLinear, "field 'gestureLinear'", LinearLayout.class);
    // This row is bound only for clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.changeGePwdGridLayout, "method 'onClick'");
    viewChangeGePwdGridLayout = view;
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
    // target is set to null at the end of unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.figerRelative = null;
    target.fingerSwitch = null;
    target.gestureVSwitch = null;
    target.showGestureSwitch = null;
    target.gestureLinear = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity after unbind.
    viewFingerSwitch.setOnClickListener(null);
    viewFingerSwitch = null;
    viewGestureVSwitch.setOnClickListener(null);
    viewGestureVSwitch = null;
    viewShowGestureSwitch.setOnClickListener(null);
    viewShowGestureSwitch = null;
    viewChangeGePwdGridLayout.setOnClickListener(null);
    viewChangeGePwdGridLayout = null;

    this.target = null;
  }
}
