/*
 * Binds the profile tab: nine views go into MineFragment fields, and ten views get a click
 * listener that forwards to the fragment's single onClick. A view that is both a field and a click
 * target is looked up once and then cast. Click-only views are kept just in the binding. The
 * constructor runs once per created view tree, and unbind must follow when that tree is destroyed.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

/**
 * Binds the profile tab's views and click handlers. Each listed id must exist in the layout, or
 * findRequiredView throws.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. The listeners reach the fragment through the final
   * constructor parameter, not through this field, so clearing it alone would not free the
   * fragment.
   */
  protected T target;

  /**
   * One field is kept per clicked view so that unbind can detach its listener. The numbers in the
   * names are the bound resource ids.
   */
  private View view2131230778;

  private View view2131230790;

  private View view2131231210;

  private View view2131230742;

  private View view2131231280;

  private View view2131230847;

  private View view2131231170;

  private View view2131231242;

  private View view2131231364;

  private View view2131231325;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so the exception for a missing view says which field and
    // which handler needed it.
    view = Utils.findRequiredView(source, R.id.avatarImg, "field 'avatarImg' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so changing the layout to another
    // view type fails at bind time.
    target.avatarImg = Utils.castView(view, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    view2131230778 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick, which must tell the views apart from the one it
        // is passed.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and typed in one call and get no stored view, because
    // unbind has no listener to detach from them.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyCardGridLayout, "field 'applyCardGridLayout' and method 'onClick'");
    target.applyCardGridLayout = Utils.castView(view, R.id.applyCardGridLayout, "field 'applyCardGridLayout'", GridLayout.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitGridLayout, "field 'exitGridLayout' and method 'onClick'");
    target.exitGridLayout = Utils.castView(view, R.id.exitGridLayout, "field 'exitGridLayout'", GridLayout.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field personEditLayout is filled from the view with id personArrrowLayout; the two names
    // differ, so a search for either one finds only one side.
    target.personEditLayout = Utils.findRequiredViewAsType(source, R.id.personArrrowLayout, "field 'personEditLayout'", LinearLayout.class);
    target.applyCardTxt = Utils.findRequiredViewAsType(source, R.id.applyCardTxt, "field 'applyCardTxt'", TextView.class);
    target.applyCardIcon = Utils.findRequiredViewAsType(source, R.id.applyCardIcon, "field 'applyCardIcon'", IconTextView.class);
    // applyStatusTxt must be an IconTextView in the layout, like applyCardIcon, or the cast fails.
    target.applyStatusTxt = Utils.findRequiredViewAsType(source, R.id.applyStatusTxt, "field 'applyStatusTxt'", IconTextView.class);
    // These views only have click handlers and no fragment field; they are reached through the
    // stored view fields alone.
    view = Utils.findRequiredView(source, R.id.tradingGridLayout, "method 'onClick'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safeGridLayout, "method 'onClick'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheGridLayout, "method 'onClick'");
    view2131230742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutGridLayout, "method 'onClick'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchAreaGridLayout, "method 'onClick'");
    view2131231364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareGridLayout, "method 'onClick'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportGridLayout, "method 'onClick'");
    view2131231325 = view;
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
    // The local copy keeps the fragment reachable after the field is cleared, so its view fields
    // can still be nulled below.
    T target = this.target;
    // A second unbind is rejected, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above instead of touching
    // null views.
    this.target = null;

    // Only the nine fields written in the constructor are cleared; other fields of the fragment
    // are left as they are.
    target.avatarImg = null;
    target.nameTxt = null;
    target.cityTxt = null;
    target.applyCardGridLayout = null;
    target.exitGridLayout = null;
    target.personEditLayout = null;
    target.applyCardTxt = null;
    target.applyCardIcon = null;
    target.applyStatusTxt = null;

    // Listeners are removed so the views no longer hold references to the fragment after unbind.
    view2131230778.setOnClickListener(null);
    // Each stored view is nulled after its listener is removed, so the binding itself keeps no
    // view alive either.
    view2131230778 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    // A click view added in the constructor needs its own clearing pair here as well; one left out
    // keeps its listener after unbind.
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131230742.setOnClickListener(null);
    view2131230742 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
  }
}
