/*
 * Wires the life fragment's three layout fields and routes clicks on four entry views to its
 * onViewClicked, then undoes both on unbind. Each lookup throws if its id is missing from source,
 * and a debouncing listener drops a repeat click that arrives before the first has been handled.
 * The four clickable views are kept in private fields only so that unbind can remove their
 * listeners, which would otherwise keep the fragment reachable. Create it once per inflated view,
 * and call unbind at most once, since a second call throws.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class LifeFragment_ViewBinding<T extends LifeFragment> implements Unbinder {
  protected T target;

  private View viewDrivingSchoolLinear;

  private View viewSaLinear;

  private View viewTmcLinear;

  private View viewPetrolLinear;

  @UiThread
  public LifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three views have no click handler, so they are stored only in the fragment and cleared
    // there on unbind.
    target.advFrame = Utils.findRequiredViewAsType(source, R.id.advFrame, "field 'advFrame'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pointsLinear = Utils.findRequiredViewAsType(source, R.id.pointsLinear, "field 'pointsLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.drivingSchoolLinear, "method 'onViewClicked'");
    viewDrivingSchoolLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saLinear, "method 'onViewClicked'");
    viewSaLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tmcLinear, "method 'onViewClicked'");
    viewTmcLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.petrolLinear, "method 'onViewClicked'");
    viewPetrolLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.advFrame = null;
    target.viewPager = null;
    target.pointsLinear = null;

    viewDrivingSchoolLinear.setOnClickListener(null);
    viewDrivingSchoolLinear = null;
    viewSaLinear.setOnClickListener(null);
    viewSaLinear = null;
    viewTmcLinear.setOnClickListener(null);
    viewTmcLinear = null;
    viewPetrolLinear.setOnClickListener(null);
    viewPetrolLinear = null;

    this.target = null;
  }
}
