/*
 * Binds NoticeActivity's refresh layout and recycler fields and forwards taps on the title text
 * and the right title button to its onClick. It keeps those two clickable views so unbind can
 * detach their listeners. unbind clears the fields and listeners and throws if called a second
 * time.
 */
package com.alronor.csewallet.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.RefreshLayout;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  private View viewTitleTxt;

  private View viewTitleRightBtn;

  @UiThread
  public NoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.noticeRecycler = Utils.findRequiredViewAsType(source, R.id.noticeRecycler, "field 'noticeRecycler'", RecyclerView.class);
    // Both click targets share the activity's single onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.titleTxt, "method 'onClick'");
    viewTitleTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onClick'");
    viewTitleRightBtn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.noticeRecycler = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity.
    viewTitleTxt.setOnClickListener(null);
    viewTitleTxt = null;
    viewTitleRightBtn.setOnClickListener(null);
    viewTitleRightBtn = null;

    this.target = null;
  }
}
