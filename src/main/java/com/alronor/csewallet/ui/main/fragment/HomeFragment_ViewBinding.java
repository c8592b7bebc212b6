/*
 * Wires the home fragment's views to its fields and click handler, and undoes that wiring on
 * unbind. The constructor looks up each view by id in the inflated layout, stores four of them in
 * the fragment's fields, and routes clicks on eleven views to the fragment's single onClick. It
 * keeps its own reference to every clickable view so that unbind can detach each listener later,
 * even though seven of them are never stored in the fragment. Create it once per inflated view,
 * after inflation, and call unbind at most once.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alronor.csewallet.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held until unbind, which sets it back to null; a null value is how a second unbind call is
   * detected.
   */
  protected T target;

  private View viewNoticeIconTxt;

  private View viewNoticeLinear;

  private View viewAvatarImg;

  private View viewLoginTipsText;

  private View viewByBusBtn;

  private View viewWalletLayout;

  private View viewNfcLayout;

  private View viewTrafficLayout;

  private View viewQaLayout;

  private View viewBankLayout;

  private View viewInvitationLayout;

  /**
   * Each lookup throws if the id is missing from source, and the description string names the
   * field or method that needed it in that error. Each listener captures target, so the views keep
   * the fragment reachable until unbind clears them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.noticeIconTxt, "field 'noticeIconTxt' and method 'onClick'");
    target.noticeIconTxt = Utils.castView(view, R.id.noticeIconTxt, "field 'noticeIconTxt'", BGABadgeTextView.class);
    viewNoticeIconTxt = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is only clickable; no fragment field receives it, so the private field is the only
    // handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.busNoticeLinear, "method 'onClick'");
    viewNoticeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_avatar_img, "field 'mAvatarImg' and method 'onClick'");
    target.mAvatarImg = Utils.castView(view, R.id.home_avatar_img, "field 'mAvatarImg'", ImageView.class);
    viewAvatarImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_login_tips_text, "field 'mNameText' and method 'onClick'");
    target.mNameText = Utils.castView(view, R.id.home_login_tips_text, "field 'mNameText'", TextView.class);
    viewLoginTipsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is stored in a field but gets no click listener, which is why unbind clears it
    // and has no private view field for it.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.byBusBtn, "method 'onClick'");
    viewByBusBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_wallet_layout, "method 'onClick'");
    viewWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_nfc_layout, "method 'onClick'");
    viewNfcLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_traffic_layout, "method 'onClick'");
    viewTrafficLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_qa_layout, "method 'onClick'");
    viewQaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_bank_layout, "method 'onClick'");
    viewBankLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_invitation_layout, "method 'onClick'");
    viewInvitationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the four fragment fields, then removes each listener, so that views outliving the
   * fragment no longer reference it. A second call throws IllegalStateException instead of failing
   * on the already nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeIconTxt = null;
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mBanner = null;

    viewNoticeIconTxt.setOnClickListener(null);
    viewNoticeIconTxt = null;
    viewNoticeLinear.setOnClickListener(null);
    viewNoticeLinear = null;
    viewAvatarImg.setOnClickListener(null);
    viewAvatarImg = null;
    viewLoginTipsText.setOnClickListener(null);
    viewLoginTipsText = null;
    viewByBusBtn.setOnClickListener(null);
    viewByBusBtn = null;
    viewWalletLayout.setOnClickListener(null);
    viewWalletLayout = null;
    viewNfcLayout.setOnClickListener(null);
    viewNfcLayout = null;
    viewTrafficLayout.setOnClickListener(null);
    viewTrafficLayout = null;
    viewQaLayout.setOnClickListener(null);
    viewQaLayout = null;
    viewBankLayout.setOnClickListener(null);
    viewBankLayout = null;
    viewInvitationLayout.setOnClickListener(null);
    viewInvitationLayout = null;

    // Cleared last, so a failure partway through leaves target set and the state is not reported
    // as already cleared.
    this.target = null;
  }
}
