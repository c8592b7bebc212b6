/*
 * Connects RepotAddActivity to its layout through ButterKnife. It fills the two text inputs, the
 * image list and the type label. It also sends clicks on the type row and the submit button to
 * onViewClicked, which switches on the view id. unbind clears the fields and listeners and drops
 * the target, so a second call fails.
 */
package com.alronor.csewallet.ui.mine.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;

public class RepotAddActivity_ViewBinding<T extends RepotAddActivity> implements Unbinder {
  /**
   * Cleared by unbind, and its null value rejects a repeated unbind.
   */
  protected T target;

  private View typeGridView;

  private View submitView;

  @UiThread
  public RepotAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails when the layout lacks the id or holds another view type. The quoted text names the
    // field in that failure message.
    target.contentExt = Utils.findRequiredViewAsType(source, R.id.contentExt, "field 'contentExt'", YiEditText.class);
    target.phoneExt = Utils.findRequiredViewAsType(source, R.id.phoneExt, "field 'phoneExt'", YiEditText.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.typeTxt, "field 'typeTxt'", TextView.class);
    typeGridView = Utils.findRequiredView(source, R.id.typeGridLayout, "method 'onViewClicked'");
    // The debouncing listener keeps a double tap from opening the type dialog twice.
    typeGridView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    // Debounced as well, so a fast double tap does not call submitReport twice.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentExt = null;
    target.phoneExt = null;
    target.imagesRecyclerView = null;
    target.typeTxt = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    typeGridView.setOnClickListener(null);
    typeGridView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
