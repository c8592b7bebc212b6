/*
 * Connects BusActivity to its layout: it fills the tab layout, both title buttons, the title bar
 * and the view pager, and sends clicks on both title buttons to the activity's onClick. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind nulls the activity's
 * view fields and the listeners, then clears target, so a second call throws.
 */
package com.alronor.csewallet.ui.bus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class BusActivity_ViewBinding<T extends BusActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public BusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both title buttons are looked up once, cast for their fields, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.titleLeftbtn, "field 'titleLeftbtn' and method 'onClick'");
    target.titleLeftbtn = Utils.castView(view, R.id.titleLeftbtn, "field 'titleLeftbtn'", Button.class);
    titleLeftView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and get no listeners.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "field 'titleRightBtn' and method 'onClick'");
    target.titleRightBtn = Utils.castView(view, R.id.titleRightBtn, "field 'titleRightBtn'", Button.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftbtn = null;
    target.tabLayout = null;
    target.titleRightBtn = null;
    target.titleBar = null;
    target.viewPager = null;

    // Listeners are removed so the buttons keep no reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
