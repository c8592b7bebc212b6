/*
 * Connects DriveByQrActivity's view fields to the views in its layout and routes taps on the QR
 * image, the scan tip and the recharge area to its single onClick. The constructor looks up each
 * required view and assigns the fields. It also keeps the clickable views so that unbind can
 * remove their listeners and null every reference; unbind may run only once.
 */
package com.alronor.csewallet.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class DriveByQrActivity_ViewBinding<T extends DriveByQrActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach its listener; qrImg is both a bound field and a click
   * target.
   */
  private View viewQrImg;

  private View viewScanTipTxt;

  private View viewQrRechargeLayout;

  @UiThread
  public DriveByQrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names which field or method needed this id, and it appears in the
    // error if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.qrImg, "field 'qrImg' and method 'onClick'");
    target.qrImg = Utils.castView(view, R.id.qrImg, "field 'qrImg'", ImageView.class);
    viewQrImg = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", IconTextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanTipTxt, "method 'onClick'");
    viewScanTipTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_recharge_layout, "method 'onClick'");
    viewQrRechargeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrImg = null;
    target.avatarImg = null;
    target.nameTxt = null;
    target.cityTxt = null;

    viewQrImg.setOnClickListener(null);
    viewQrImg = null;
    viewScanTipTxt.setOnClickListener(null);
    viewScanTipTxt = null;
    viewQrRechargeLayout.setOnClickListener(null);
    viewQrRechargeLayout = null;

    this.target = null;
  }
}
