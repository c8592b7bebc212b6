/*
 * Binds the Q&A screen's explanation text view and its list view to the activity's fields, and
 * clears them on unbind. Both views are required lookups, so a layout missing either id fails at
 * bind time instead of leaving a null field.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alronor.csewallet.R;

public class WithdrawalQAActivity_ViewBinding<T extends WithdrawalQAActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalQAActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_copyright_explaint = Utils.findRequiredViewAsType(source, R.id.tv_copyright_explaint, "field 'tv_copyright_explaint'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared below, so only the first unbind succeeds and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_copyright_explaint = null;
    target.mListView = null;

    this.target = null;
  }
}
